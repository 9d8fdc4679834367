/*
 * Declares the abstract JAXB base type StubPrintSetting, which is bound to the schema complex type
 * of the same name and carries no fields or XML content of its own. The numeric, boolean and
 * supported-constants setting classes in this package extend it, so their elements come only from
 * their own fields. The @XmlSeeAlso list names those classes and the setting classes from the
 * emulation, finishing, image, job, layout, media, rendering and stamping packages. A JAXBContext
 * created from StubPrintSetting therefore also binds every listed class, and a setting held
 * through a StubPrintSetting reference can be written and read as its concrete type.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.CalcompCheckSumSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.CalcompColorModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.CalcompKanjiVersionSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.CalcompStepSizeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.CalcompThirdFontSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.EmulationTypeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.HPGLColorModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.HPGLKanjiVersionSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.HPGLLineEndingSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.HPGLPSClipSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.HPGLPenZeroModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.HPGLPrintAreaSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.HPGLPrintEmulationSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.HPGLSpeofSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.PdfPageSizeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation.TiffPhotoMetricSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.CutMethodSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.CutSheetOrientationSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.FoldDeliverySetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.FoldMethodSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.FoldModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.FoldOrientationSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.FoldTypeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.OptionSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.OutputDeliverySetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing.TopFoldedPacketSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image.CADOrientationSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image.ExtraRotationSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image.ImageOrientationTypeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image.LegendDetectionTimeoutEnabledSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image.LegendManualPositionSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image.LegendPositionModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.BannerAlignmentSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.BannerModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.BannerOrientationSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.DocBoxModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.DocBoxSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.JobCollateSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job.ReverseOrderSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout.ImageAlignmentSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout.MirrorModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout.OutputOrientationSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout.TransformationModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.media.MediaSelectionSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.ColorFeelEnhancedCmykSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.ColorFeelEnhancedIntentSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.ColorFeelEnhancedRgbSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.ColorFeelPenPolicySetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.ColorFeelPredefinedSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.ColorFeelTypeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.ColorModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.PrintContentSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.PrintQualitySetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.RenderingModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.RenderingPrintTargetSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering.TonerSavingSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping.FontStyleTypeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping.FontTypeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping.StampModeSetting;
import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping.StampPositionTypeSetting;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubPrintSetting complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StubPrintSetting">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StubPrintSetting")
@XmlSeeAlso({
    // JAXB uses this list to find subtypes that no field refers to. A new setting class that is
    // handled as a StubPrintSetting must be added here, or to the classes given when the context
    // is built. If it is missing, a context created from StubPrintSetting alone does not know it.
    // Marshalling an instance through the base type then fails, and on unmarshalling the type
    // named in the XML cannot be mapped to that class. The import block above has to name each
    // entry that comes from another package.
    HPGLPrintAreaSetting.class,
    HPGLSpeofSetting.class,
    CalcompStepSizeSetting.class,
    PdfPageSizeSetting.class,
    CalcompThirdFontSetting.class,
    HPGLPSClipSetting.class,
    CalcompColorModeSetting.class,
    HPGLLineEndingSetting.class,
    EmulationTypeSetting.class,
    HPGLKanjiVersionSetting.class,
    TiffPhotoMetricSetting.class,
    HPGLPrintEmulationSetting.class,
    HPGLPenZeroModeSetting.class,
    CalcompKanjiVersionSetting.class,
    CalcompCheckSumSetting.class,
    HPGLColorModeSetting.class,
    StubPrintSettingNumberic.class,
    StubPrintSettingBoolean.class,
    StubPrintSettingSupportedConstants.class,
    FoldTypeSetting.class,
    TopFoldedPacketSetting.class,
    FoldOrientationSetting.class,
    OutputDeliverySetting.class,
    FoldModeSetting.class,
    CutMethodSetting.class,
    FoldDeliverySetting.class,
    OptionSetting.class,
    FoldMethodSetting.class,
    CutSheetOrientationSetting.class,
    LegendDetectionTimeoutEnabledSetting.class,
    LegendPositionModeSetting.class,
    ExtraRotationSetting.class,
    LegendManualPositionSetting.class,
    CADOrientationSetting.class,
    ImageOrientationTypeSetting.class,
    JobCollateSetting.class,
    BannerOrientationSetting.class,
    DocBoxSetting.class,
    BannerAlignmentSetting.class,
    BannerModeSetting.class,
    DocBoxModeSetting.class,
    ReverseOrderSetting.class,
    ImageAlignmentSetting.class,
    OutputOrientationSetting.class,
    MirrorModeSetting.class,
    TransformationModeSetting.class,
    MediaSelectionSetting.class,
    PrintQualitySetting.class,
    TonerSavingSetting.class,
    RenderingModeSetting.class,
    ColorFeelEnhancedIntentSetting.class,
    ColorFeelPenPolicySetting.class,
    ColorFeelEnhancedCmykSetting.class,
    ColorFeelTypeSetting.class,
    PrintContentSetting.class,
    ColorFeelEnhancedRgbSetting.class,
    ColorModeSetting.class,
    RenderingPrintTargetSetting.class,
    ColorFeelPredefinedSetting.class,
    FontTypeSetting.class,
    StampModeSetting.class,
    FontStyleTypeSetting.class,
    StampPositionTypeSetting.class
})
public abstract class StubPrintSetting {

}
