package com.syveno.publisher.client.backend.stub.codec.stub_queue_status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RollType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RollType", propOrder = {
    "id",
    "isLoaded",
    "mediaSizeID",
    "mediaTypeID"
})
public class RollType {

    // Written as the element ID. Required is not enforced on unmarshal, so the field can be null.
    @XmlElement(name = "ID", required = true)
    protected String id;
    // The default true applies only to an empty element; a missing one reads as false.
    @XmlElement(defaultValue = "true")
    protected boolean isLoaded;
    // Unlike CutSheetType, rolls have no isPortrait element.
    @XmlElement(required = true)
    protected String mediaSizeID;
    @XmlElement(required = true)
    protected String mediaTypeID;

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

}
