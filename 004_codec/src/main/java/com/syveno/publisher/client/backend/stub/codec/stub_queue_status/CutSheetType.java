package com.syveno.publisher.client.backend.stub.codec.stub_queue_status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CutSheetType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CutSheetType", propOrder = {
    "id",
    "isLoaded",
    "mediaSizeID",
    "mediaTypeID",
    "isPortrait"
})
public class CutSheetType {

    // Written as the element ID rather than id. Required only marks the generated schema;
    // unmarshalling does not reject a document without ID, which leaves the field null.
    @XmlElement(name = "ID", required = true)
    protected String id;
    // The default true applies only when the element is present but empty. If the element is
    // absent, the primitive keeps Java's false.
    @XmlElement(defaultValue = "true")
    protected boolean isLoaded;
    @XmlElement(required = true)
    protected String mediaSizeID;
    @XmlElement(required = true)
    protected String mediaTypeID;
    // Same rule as isLoaded: an empty element reads as true, a missing one as false.
    @XmlElement(defaultValue = "true")
    protected boolean isPortrait;

    /**
     * Gets the value of the id property.
     * 
     */
    public String getID() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setID(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the isLoaded property.
     * 
     */
    public boolean isIsLoaded() {
        return isLoaded;
    }

    /**
     * Sets the value of the isLoaded property.
     * 
     */
    public void setIsLoaded(boolean value) {
        this.isLoaded = value;
    }

    /**
     * Gets the value of the mediaSizeID property.
     * 
     */
    public String getMediaSizeID() {
        return mediaSizeID;
    }

    /**
     * Sets the value of the mediaSizeID property.
     * 
     */
    public void setMediaSizeID(String value) {
        this.mediaSizeID = value;
    }

    /**
     * Gets the value of the mediaTypeID property.
     * 
     */
    public String getMediaTypeID() {
        return mediaTypeID;
    }

    /**
     * Sets the value of the mediaTypeID property.
     * 
     */
    public void setMediaTypeID(String value) {
        this.mediaTypeID = value;
    }

    /**
     * Gets the value of the isPortrait property.
     * 
     */
    public boolean isIsPortrait() {
        return isPortrait;
    }

    /**
     * Sets the value of the isPortrait property.
     * 
     */
    public void setIsPortrait(boolean value) {
        this.isPortrait = value;
    }

}
