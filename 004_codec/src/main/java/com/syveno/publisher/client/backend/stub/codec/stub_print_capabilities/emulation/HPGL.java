/*
 * Holds the HPGL emulation options: three required settings for colour mode, pen-zero handling and
 * kanji version, plus an optional speof value. Each is marshalled in propOrder order.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HPGL", propOrder = {
    "colorMode",
    "penZeroMode",
    "kanjiVersion",
    "speof"
})
public class HPGL {

    // required=true marks the element as mandatory in a schema generated from this class; plain
    // unmarshalling without a schema does not reject a missing element.
    @XmlElement(required = true)
    protected HPGLColorModeSetting colorMode;
    @XmlElement(required = true)
    protected HPGLPenZeroModeSetting penZeroMode;
    @XmlElement(required = true)
    protected HPGLKanjiVersionSetting kanjiVersion;
    // Unlike the other fields, this one carries no required flag, so it may be null. Its type is
    // HPGLSpeof, whereas HPGL2 uses HPGLSpeofSetting for the same element.
    protected HPGLSpeof speof;

    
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

    
    public HPGLSpeof getSpeof() {
        return speof;
    }

    
    public void setSpeof(HPGLSpeof value) {
        this.speof = value;
    }

}
