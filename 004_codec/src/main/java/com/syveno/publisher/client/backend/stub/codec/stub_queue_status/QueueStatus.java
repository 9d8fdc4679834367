package com.syveno.publisher.client.backend.stub.codec.stub_queue_status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Document type for the whole queue status of the stub.
 *             
 * 
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "feederStatus",
    "inkesStatus"
})
@XmlRootElement(name = "QueueStatus")
public class QueueStatus {

    // Without required, FeederStatus may be missing, so this field and its getter may be null.
    @XmlElement(name = "FeederStatus")
    protected FeederConfiguration feederStatus;
    // The element name is InkesStatus exactly as spelled. Changing it stops existing documents
    // from binding.
    @XmlElement(name = "InkesStatus")
    protected InkConfiguration inkesStatus;

    /**
     * Gets the value of the feederStatus property.
     * 
     * @return
     *     possible object is
     *     {@link FeederConfiguration }
     *     
     */
    public FeederConfiguration getFeederStatus() {
        // Returns null when the element was absent; no empty object is created.
        return feederStatus;
    }

    /**
     * Sets the value of the feederStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link FeederConfiguration }
     *     
     */
    public void setFeederStatus(FeederConfiguration value) {
        this.feederStatus = value;
    }

    /**
     * Gets the value of the inkesStatus property.
     * 
     * @return
     *     possible object is
     *     {@link InkConfiguration }
     *     
     */
    public InkConfiguration getInkesStatus() {
        return inkesStatus;
    }

    /**
     * Sets the value of the inkesStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link InkConfiguration }
     *     
     */
    public void setInkesStatus(InkConfiguration value) {
        this.inkesStatus = value;
    }

}
