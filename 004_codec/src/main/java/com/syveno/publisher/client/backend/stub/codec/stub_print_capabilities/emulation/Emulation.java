/*
 * Root of the emulation capability tree: a required type setting plus optional parameter blocks
 * for HPGL, HPGL2, CALCOMP, TIFF and PDF. JAXB reads and writes each of them directly through the
 * fields, and the plain getters and setters expose them to other code.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the sequence of child elements when marshalling. A new field must also be added
 * to this list, or JAXB rejects the class when it builds its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Emulation", propOrder = {
    "type",
    "hpglParameters",
    "hpgl2Parameters",
    "calcompParameters",
    "tiffParameters",
    "pdfParameters"
})
public class Emulation {

    @XmlElement(required = true)
    protected EmulationTypeSetting type;
    // The explicit name keeps the uppercase element name HPGLParameters; without it JAXB would use
    // the field name hpglParameters.
    @XmlElement(name = "HPGLParameters")
    protected HPGL hpglParameters;
    @XmlElement(name = "HPGL2Parameters")
    protected HPGL2 hpgl2Parameters;
    // Elements without @XmlElement take the field name and are optional, so any of these three may
    // be null after unmarshalling.
    protected CALCOMP calcompParameters;
    protected Tiff tiffParameters;
    protected Pdf pdfParameters;

    
    public EmulationTypeSetting getType() {
        return type;
    }

    
    public void setType(EmulationTypeSetting value) {
        this.type = value;
    }

    
    public HPGL getHPGLParameters() {
        return hpglParameters;
    }

    
    public void setHPGLParameters(HPGL value) {
        this.hpglParameters = value;
    }

    
    public HPGL2 getHPGL2Parameters() {
        return hpgl2Parameters;
    }

    
    public void setHPGL2Parameters(HPGL2 value) {
        this.hpgl2Parameters = value;
    }

    
    public CALCOMP getCalcompParameters() {
        return calcompParameters;
    }

    
    public void setCalcompParameters(CALCOMP value) {
        this.calcompParameters = value;
    }

    
    public Tiff getTiffParameters() {
        return tiffParameters;
    }

    
    public void setTiffParameters(Tiff value) {
        this.tiffParameters = value;
    }

    
    public Pdf getPdfParameters() {
        return pdfParameters;
    }

    
    public void setPdfParameters(Pdf value) {
        this.pdfParameters = value;
    }

}
