/*
 * Groups the seven rendering capability settings into one XML element, written in the fixed
 * propOrder sequence: print content, quality, color mode, print target, rendering mode, color
 * feel, toner saving. Each field is a plain reference with a getter and setter and no checks, so a
 * new instance holds all nulls until it is set. Field access lets JAXB populate the fields
 * directly when unmarshalling.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.rendering;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rendering", propOrder = {
    "printContent", 
    "printQuality", 
    "colorMode", 
    "printTarget", 
    "renderingMode", 
    "colorFeel", 
    "tonerSaving"
})
public class Rendering {

    // required = true marks each element as mandatory in the schema JAXB derives from this class;
    // the setters below still accept null.
    @XmlElement(required = true)
    protected PrintContentSetting printContent;
    @XmlElement(required = true)
    protected PrintQualitySetting printQuality;
    @XmlElement(required = true)
    protected ColorModeSetting colorMode;
    @XmlElement(required = true)
    protected RenderingPrintTargetSetting printTarget;
    @XmlElement(required = true)
    protected RenderingModeSetting renderingMode;
    @XmlElement(required = true)
    protected ColorFeel colorFeel;
    @XmlElement(required = true)
    protected TonerSavingSetting tonerSaving;

    // Returns the stored reference rather than a copy, so changes made to the returned setting
    // show up in this object.
    public PrintContentSetting getPrintContent() {
        return printContent;
    }

    public void setPrintContent(PrintContentSetting value) {
        this.printContent = value;
    }

    public PrintQualitySetting getPrintQuality() {
        return printQuality;
    }

    public void setPrintQuality(PrintQualitySetting value) {
        this.printQuality = value;
    }

    public ColorModeSetting getColorMode() {
        return colorMode;
    }

    public void setColorMode(ColorModeSetting value) {
        this.colorMode = value;
    }

    public RenderingPrintTargetSetting getPrintTarget() {
        return printTarget;
    }

    public void setPrintTarget(RenderingPrintTargetSetting value) {
        this.printTarget = value;
    }

    public RenderingModeSetting getRenderingMode() {
        return renderingMode;
    }

    public void setRenderingMode(RenderingModeSetting value) {
        this.renderingMode = value;
    }

    public ColorFeel getColorFeel() {
        return this.colorFeel;
    }

    public void setColorFeel(ColorFeel value) {
        this.colorFeel = value;
    }

    public TonerSavingSetting getTonerSaving() {
        return this.tonerSaving;
    }

    public void setTonerSaving(TonerSavingSetting value) {
        this.tonerSaving = value;
    }

}
