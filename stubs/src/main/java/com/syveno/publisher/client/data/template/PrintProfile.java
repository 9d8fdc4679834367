// Stand-in for the missing printing SDK: the print settings a template or document asks for.
package com.syveno.publisher.client.data.template;

import com.syveno.lombok.business.settings.SettingUnits;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.setting.definition.BindingStrip;
import com.syveno.publisher.client.data.setting.definition.BindingStripOption;
import com.syveno.publisher.client.data.setting.definition.BlackPointCompensation;
import com.syveno.publisher.client.data.setting.definition.CadOrientationMode;
import com.syveno.publisher.client.data.setting.definition.CorrectionMode;
import com.syveno.publisher.client.data.setting.definition.DeviceEmulationMode;
import com.syveno.publisher.client.data.setting.definition.FoldDelivery;
import com.syveno.publisher.client.data.setting.definition.FoldLegendPosition;
import com.syveno.publisher.client.data.setting.definition.FoldMethod;
import com.syveno.publisher.client.data.setting.definition.FoldOrientation;
import com.syveno.publisher.client.data.setting.definition.FoldPacketLength;
import com.syveno.publisher.client.data.setting.definition.FoldPacketLengthOption;
import com.syveno.publisher.client.data.setting.definition.FoldPacketWidth;
import com.syveno.publisher.client.data.setting.definition.FoldPacketWidthOption;
import com.syveno.publisher.client.data.setting.definition.FoldType;
import com.syveno.publisher.client.data.setting.definition.ImageOrientation;
import com.syveno.publisher.client.data.setting.definition.LegendPosition;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import com.syveno.publisher.client.data.setting.definition.MirrorMode;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.setting.definition.PrintContent;
import com.syveno.publisher.client.data.setting.definition.Quality;
import com.syveno.publisher.client.data.setting.definition.RenderingMode;
import com.syveno.publisher.client.data.setting.definition.RenderingPrintTarget;
import com.syveno.publisher.client.data.setting.definition.StampFont;
import com.syveno.publisher.client.data.setting.definition.StampFontColorComponent;
import com.syveno.publisher.client.data.setting.definition.StampFontSize;
import com.syveno.publisher.client.data.setting.definition.StampFontStyle;
import com.syveno.publisher.client.data.setting.definition.StampHorizontalShift;
import com.syveno.publisher.client.data.setting.definition.StampKeyword;
import com.syveno.publisher.client.data.setting.definition.StampPosition;
import com.syveno.publisher.client.data.setting.definition.StampRotationAngle;
import com.syveno.publisher.client.data.setting.definition.StampVerticalShift;
import com.syveno.publisher.client.data.settings.ColorManagement;
import com.syveno.publisher.client.data.settings.ImageAlignment;
import com.syveno.publisher.client.data.settings.InputOrientation;
import com.syveno.publisher.client.data.settings.PdfParameters;

import java.io.Serializable;

/** Keeps its parts as given; clone() copies them deeply (immutable parts are shared). */
public class PrintProfile implements Cloneable, Serializable {

    private final MediaSelectionProfile mediaSelectionProfile;
    private final TransformationProfile transformationProfile;
    private final InputOrientationProfile inputOrientationProfile;
    private final EmulationsProfile emulationsProfile;
    private final LayoutProfile layoutProfile;
    private final RenderingProfile renderingProfile;
    private final FinishingProfile finishingProfile;
    private final StampingProfile stampingProfile;

    public PrintProfile(MediaSelectionProfile mediaSelectionProfile, TransformationProfile transformationProfile,
                        InputOrientationProfile inputOrientationProfile, EmulationsProfile emulationsProfile,
                        LayoutProfile layoutProfile, RenderingProfile renderingProfile,
                        FinishingProfile finishingProfile, StampingProfile stampingProfile) {
        this.mediaSelectionProfile = mediaSelectionProfile;
        this.transformationProfile = transformationProfile;
        this.inputOrientationProfile = inputOrientationProfile;
        this.emulationsProfile = emulationsProfile;
        this.layoutProfile = layoutProfile;
        this.renderingProfile = renderingProfile;
        this.finishingProfile = finishingProfile;
        this.stampingProfile = stampingProfile;
    }

    /** Scale factor 1.0 in setting units. */
    private static final int UNIT_SCALE = SettingUnits.UNITS_PER_COEFFICIENT;

    /**
     * The profile a new template of a queue holds: every setting at the default of the queue's
     * traits; media: any type, automatic size (next larger then next smaller, cut to image size),
     * loaded media; 1:1 transformation with the orientation left to the printer; automatic
     * alignment without shift, scale to fit; HP-GL/2 and PDF parameters 0 (PDF media box, no
     * overprint); device colour management; no fold program, stamping off.
     */
    public static PrintProfile createDefault(QueueCapabilities q) {
        MediaSelectionProfile media = MediaSelectionProfile.createProfile(MediaTypeSelectionProfile.anyMediaType(),
                MediaSizeSelectionProfile.automaticMediaSizeSelection(MediaSizeMatchingPolicy.NextLargerThenNextSmaller,
                        MediaSizeCutPolicy.CutToImageSize),
                MediaSourceSelectionProfile.loadedMediaOnly());
        InputOrientation orientation = new InputOrientation(q.createSetting(ImageOrientation.class),
                q.createSetting(CadOrientationMode.class), q.createSetting(CorrectionMode.class),
                q.createSetting(MirrorMode.class), q.createSetting(LegendPosition.class),
                q.createSetting(LegendPositionMode.class), false, false);
        EmulationsProfile emulations = new EmulationsProfile(new EmulationsProfile.Hpgl2ParameterProfile(0, 0, 0, 0),
                new EmulationsProfile.PDFParameterProfile(PdfParameters.PageSize.MediaBox.ordinal(), false));
        LayoutProfile layout = new LayoutProfile(
                new LayoutProfile.AlignmentProfile(ImageAlignment.Automatic, false, 0, 0, false),
                new LayoutProfile.ScaleProfile(3, UNIT_SCALE, 0, null, 0, 0), new LayoutProfile.MarginsProfile(false));
        RenderingMode renderingMode = q.createSetting(RenderingMode.class);
        RenderingProfile rendering = new RenderingProfile(
                new RenderingProfile.ColorModeProfile(renderingMode, q.createSetting(RenderingPrintTarget.class),
                        q.createSetting(BlackPointCompensation.class),
                        ColorManagement.deviceWithCustomForEnhanced(null)),
                new RenderingProfile.PrintModeProfile(q.createSetting(Quality.class),
                        q.createSetting(PrintContent.class), q.createSetting(DeviceEmulationMode.class)),
                !renderingMode.getSettingTraits().isValueSupported(RenderingMode.Value.Color));
        FinishingProfile finishing = new FinishingProfile(q.createSetting(OutputDelivery.class),
                new FinishingProfile.FinishingOptionsProfile(q.createSetting(FoldType.class), null,
                        q.createSetting(FoldLegendPosition.class), q.createSetting(FoldPacketWidthOption.class),
                        q.createSetting(FoldPacketWidth.class), q.createSetting(FoldPacketLengthOption.class),
                        q.createSetting(FoldPacketLength.class), q.createSetting(FoldOrientation.class),
                        q.createSetting(FoldMethod.class), q.createSetting(FoldDelivery.class),
                        q.createSetting(BindingStripOption.class), q.createSetting(BindingStrip.class)));
        StampFontColorComponent grey = q.createSetting(StampFontColorComponent.class);
        StampingProfile stamping = new StampingProfile("", q.createSetting(StampFont.class),
                q.createSetting(StampFontSize.class), q.createSetting(StampFontStyle.class), grey, grey, grey,
                q.createSetting(StampPosition.class), q.createSetting(StampRotationAngle.class), false, false,
                q.createSetting(StampHorizontalShift.class), q.createSetting(StampVerticalShift.class),
                q.createSetting(StampKeyword.class), false);
        return new PrintProfile(media, TransformationProfile.exact(UNIT_SCALE, ImageOrientationPolicy.DontCare, 0, false),
                new InputOrientationProfile(orientation), emulations, layout, rendering, finishing, stamping);
    }

    public MediaSelectionProfile getMediaSelectionProfile() {
        return mediaSelectionProfile;
    }

    public MediaTypeSelectionProfile getMediaTypeSelectionProfile() {
        return mediaSelectionProfile.getMediaTypeSelectionProfile();
    }

    public MediaSizeSelectionProfile getMediaSizeSelectionProfile() {
        return mediaSelectionProfile.getMediaSizeSelectionProfile();
    }

    public TransformationProfile getTransformationProfile() {
        return transformationProfile;
    }

    public InputOrientationProfile getInputOrientationProfile() {
        return inputOrientationProfile;
    }

    public EmulationsProfile getEmulationsProfile() {
        return emulationsProfile;
    }

    public LayoutProfile getLayoutProfile() {
        return layoutProfile;
    }

    public RenderingProfile getRenderingProfile() {
        return renderingProfile;
    }

    public FinishingProfile getFinishingProfile() {
        return finishingProfile;
    }

    public StampingProfile getStampingProfile() {
        return stampingProfile;
    }

    /** Deep copy. */
    @Override
    public PrintProfile clone() {
        return new PrintProfile(mediaSelectionProfile == null ? null : mediaSelectionProfile.clone(),
                transformationProfile, // immutable
                inputOrientationProfile, // immutable
                emulationsProfile == null ? null : emulationsProfile.clone(),
                layoutProfile == null ? null : layoutProfile.clone(),
                renderingProfile == null ? null : renderingProfile.clone(),
                finishingProfile == null ? null : finishingProfile.clone(),
                stampingProfile); // immutable
    }
}
