package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingBoolean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access writes these five elements in exactly this order, so reordering propOrder changes
 * the XML sequence. mediaType and notes are free strings with no value check, unlike orientation
 * and alignment, which use enum-backed settings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BannerSettings", propOrder = {
    "orientation",
    "mediaType",
    "alignment",
    "notes",
    "enabled"
})
public class BannerSettings {

    // Every element here is required in the schema only. The setters accept null, and nothing in
    // this class checks for presence before marshalling.
    @XmlElement(required = true)
    protected BannerOrientationSetting orientation;
    @XmlElement(required = true)
    protected String mediaType;
    @XmlElement(required = true)
    protected BannerAlignmentSetting alignment;
    @XmlElement(required = true)
    protected String notes;
    // enabled uses the shared boolean setting type from generictypes rather than a type declared
    // in this package.
    @XmlElement(required = true)
    protected StubPrintSettingBoolean enabled;

    /**
     * Gets the value of the orientation property.
     * 
     * @return
     *     possible object is
     *     {@link BannerOrientationSetting }
     *     
     */
    public BannerOrientationSetting getOrientation() {
        return orientation;
    }

    /**
     * Sets the value of the orientation property.
     * 
     * @param value
     *     allowed object is
     *     {@link BannerOrientationSetting }
     *     
     */
    public void setOrientation(BannerOrientationSetting value) {
        this.orientation = value;
    }

    /**
     * Gets the value of the mediaType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMediaType() {
        return mediaType;
    }

    /**
     * Sets the value of the mediaType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMediaType(String value) {
        this.mediaType = value;
    }

    /**
     * Gets the value of the alignment property.
     * 
     * @return
     *     possible object is
     *     {@link BannerAlignmentSetting }
     *     
     */
    public BannerAlignmentSetting getAlignment() {
        return alignment;
    }

    /**
     * Sets the value of the alignment property.
     * 
     * @param value
     *     allowed object is
     *     {@link BannerAlignmentSetting }
     *     
     */
    public void setAlignment(BannerAlignmentSetting value) {
        this.alignment = value;
    }

    /**
     * Gets the value of the notes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Sets the value of the notes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNotes(String value) {
        this.notes = value;
    }

    /**
     * Gets the value of the enabled property.
     * 
     * @return
     *     possible object is
     *     {@link StubPrintSettingBoolean }
     *     
     */
    public StubPrintSettingBoolean getEnabled() {
        return enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubPrintSettingBoolean }
     *     
     */
    public void setEnabled(StubPrintSettingBoolean value) {
        this.enabled = value;
    }

}
