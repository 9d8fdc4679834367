/*
 * Holds the HPGL2 emulation options: the same colour, pen-zero and kanji settings as HPGL, an
 * optional speof setting, and required settings for print emulation, resolution, print area, PS
 * clip and line ending. JAXB reads and writes the fields directly and emits them in the order
 * given by propOrder. Callers reach each setting through its getter and setter pair.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Adding or renaming a field requires a matching change here, because JAXB refuses to build a
 * context when a field is missing from a non-empty propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HPGL2", propOrder = {
    "colorMode",
    "penZeroMode",
    "kanjiVersion",
    "speof",
    "printEmulation",
    "resolution",
    "printArea",
    "psClip",
    "lineEnding"
})
public class HPGL2 {

    // These three reuse the setting types of HPGL, so a change to those classes affects both
    // emulations.
    @XmlElement(required = true)
    protected HPGLColorModeSetting colorMode;
    @XmlElement(required = true)
    protected HPGLPenZeroModeSetting penZeroMode;
    @XmlElement(required = true)
    protected HPGLKanjiVersionSetting kanjiVersion;
    // With no required flag, speof is optional and may be null after unmarshalling. Its type is
    // HPGLSpeofSetting, while HPGL stores a bare HPGLSpeof.
    protected HPGLSpeofSetting speof;
    @XmlElement(required = true)
    protected HPGLPrintEmulationSetting printEmulation;
    // Resolution is the only numeric setting here; it is typed as StubPrintSettingNumberic rather
    // than a dedicated HPGL setting class.
    @XmlElement(required = true)
    protected StubPrintSettingNumberic resolution;
    @XmlElement(required = true)
    protected HPGLPrintAreaSetting printArea;
    @XmlElement(required = true)
    protected HPGLPSClipSetting psClip;
    @XmlElement(required = true)
    protected HPGLLineEndingSetting lineEnding;

    
    public HPGLColorModeSetting getColorMode() {
        return colorMode;
    }

    
    public void setColorMode(HPGLColorModeSetting value) {
        this.colorMode = value;
    }

    
    public HPGLPenZeroModeSetting getPenZeroMode() {
        return penZeroMode;
    }

    
    public void setPenZeroMode(HPGLPenZeroModeSetting value) {
        this.penZeroMode = value;
    }

    
    public HPGLKanjiVersionSetting getKanjiVersion() {
        return kanjiVersion;
    }

    
    public void setKanjiVersion(HPGLKanjiVersionSetting value) {
        this.kanjiVersion = value;
    }

    
    public HPGLSpeofSetting getSpeof() {
        return speof;
    }

    
    public void setSpeof(HPGLSpeofSetting value) {
        this.speof = value;
    }

    
    public HPGLPrintEmulationSetting getPrintEmulation() {
        return printEmulation;
    }

    
    public void setPrintEmulation(HPGLPrintEmulationSetting value) {
        this.printEmulation = value;
    }

    
    public StubPrintSettingNumberic getResolution() {
        return resolution;
    }

    
    public void setResolution(StubPrintSettingNumberic value) {
        this.resolution = value;
    }

    
    public HPGLPrintAreaSetting getPrintArea() {
        return printArea;
    }

    
    public void setPrintArea(HPGLPrintAreaSetting value) {
        this.printArea = value;
    }

    
    public HPGLPSClipSetting getPsClip() {
        return psClip;
    }

    
    public void setPsClip(HPGLPSClipSetting value) {
        this.psClip = value;
    }

    
    public HPGLLineEndingSetting getLineEnding() {
        return lineEnding;
    }

    
    public void setLineEnding(HPGLLineEndingSetting value) {
        this.lineEnding = value;
    }

}
