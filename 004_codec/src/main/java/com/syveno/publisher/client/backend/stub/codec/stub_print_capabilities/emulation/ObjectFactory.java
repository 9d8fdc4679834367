package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Emulation }
     * 
     */
    public Emulation createEmulation() {
        // JAXB discovers this package's types through this XmlRegistry class when a context is
        // built from the package name. A new type needs a create method here to be found. Each
        // call returns a fresh object, and nothing is cached.
        return new Emulation();
    }

    /**
     * Create an instance of {@link HPGLPrintAreaSetting }
     * 
     */
    public HPGLPrintAreaSetting createHPGLPrintAreaSetting() {
        // The new setting has a null default and no list until getSupportedValue creates one on
        // first use.
        return new HPGLPrintAreaSetting();
    }

    /**
     * Create an instance of {@link HPGLSpeofSetting }
     * 
     */
    public HPGLSpeofSetting createHPGLSpeofSetting() {
        return new HPGLSpeofSetting();
    }

    /**
     * Create an instance of {@link CalcompStepSizeSetting }
     * 
     */
    public CalcompStepSizeSetting createCalcompStepSizeSetting() {
        return new CalcompStepSizeSetting();
    }

    /**
     * Create an instance of {@link CALCOMP }
     * 
     */
    public CALCOMP createCALCOMP() {
        return new CALCOMP();
    }

    /**
     * Create an instance of {@link PdfPageSizeSetting }
     * 
     */
    public PdfPageSizeSetting createPdfPageSizeSetting() {
        // As with the other settings, both fields start unset. The default value stays null until
        // setDefaultValue is called.
        return new PdfPageSizeSetting();
    }

    /**
     * Create an instance of {@link CalcompThirdFontSetting }
     * 
     */
    public CalcompThirdFontSetting createCalcompThirdFontSetting() {
        return new CalcompThirdFontSetting();
    }

    /**
     * Create an instance of {@link HPGL }
     * 
     */
    public HPGL createHPGL() {
        return new HPGL();
    }

    /**
     * Create an instance of {@link HPGLPSClipSetting }
     * 
     */
    public HPGLPSClipSetting createHPGLPSClipSetting() {
        return new HPGLPSClipSetting();
    }

    /**
     * Create an instance of {@link CalcompColorModeSetting }
     * 
     */
    public CalcompColorModeSetting createCalcompColorModeSetting() {
        return new CalcompColorModeSetting();
    }

    /**
     * Create an instance of {@link HPGLLineEndingSetting }
     * 
     */
    public HPGLLineEndingSetting createHPGLLineEndingSetting() {
        return new HPGLLineEndingSetting();
    }

    /**
     * Create an instance of {@link EmulationTypeSetting }
     * 
     */
    public EmulationTypeSetting createEmulationTypeSetting() {
        return new EmulationTypeSetting();
    }

    /**
     * Create an instance of {@link Pdf }
     * 
     */
    public Pdf createPdf() {
        // The new Pdf has no page size. Its getter returns null until setPageSize is called, and a
        // null page size is left out of marshalled XML.
        return new Pdf();
    }

    /**
     * Create an instance of {@link HPGLKanjiVersionSetting }
     * 
     */
    public HPGLKanjiVersionSetting createHPGLKanjiVersionSetting() {
        return new HPGLKanjiVersionSetting();
    }

    /**
     * Create an instance of {@link TiffPhotoMetricSetting }
     * 
     */
    public TiffPhotoMetricSetting createTiffPhotoMetricSetting() {
        // Starts with a null default and a lazily created supported-value list.
        return new TiffPhotoMetricSetting();
    }

    /**
     * Create an instance of {@link HPGLPrintEmulationSetting }
     * 
     */
    public HPGLPrintEmulationSetting createHPGLPrintEmulationSetting() {
        return new HPGLPrintEmulationSetting();
    }

    /**
     * Create an instance of {@link HPGLPenZeroModeSetting }
     * 
     */
    public HPGLPenZeroModeSetting createHPGLPenZeroModeSetting() {
        return new HPGLPenZeroModeSetting();
    }

    /**
     * Create an instance of {@link CalcompKanjiVersionSetting }
     * 
     */
    public CalcompKanjiVersionSetting createCalcompKanjiVersionSetting() {
        return new CalcompKanjiVersionSetting();
    }

    /**
     * Create an instance of {@link CalcompCheckSumSetting }
     * 
     */
    public CalcompCheckSumSetting createCalcompCheckSumSetting() {
        return new CalcompCheckSumSetting();
    }

    /**
     * Create an instance of {@link HPGLColorModeSetting }
     * 
     */
    public HPGLColorModeSetting createHPGLColorModeSetting() {
        return new HPGLColorModeSetting();
    }

    /**
     * Create an instance of {@link Tiff }
     * 
     */
    public Tiff createTiff() {
        // The new Tiff has no photo metric setting. getPhotoMetric returns null until
        // setPhotoMetric or unmarshalling assigns one.
        return new Tiff();
    }

    /**
     * Create an instance of {@link HPGL2 }
     * 
     */
    public HPGL2 createHPGL2() {
        // Returns a new instance on every call, so callers never share state through the factory.
        return new HPGL2();
    }

}
