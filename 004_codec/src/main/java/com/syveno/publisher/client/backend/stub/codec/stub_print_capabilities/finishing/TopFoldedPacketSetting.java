package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSetting;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TopFoldedPacketSetting.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TopFoldedPacketSetting", propOrder = {
        "supportedValue",
        "defaultValue"
})
public class TopFoldedPacketSetting
        extends StubPrintSetting {

    // Left null until first read. JAXB fills it through the field, and getSupportedValue creates
    // an empty list on demand.
    @XmlElement(required = true)
    protected List<StubTopFoldedPacket> supportedValue;
    // Held separately from supportedValue; this class does not check that the default is among the
    // supported values.
    @XmlElement(required = true)
    protected StubTopFoldedPacket defaultValue;

    /**
     * Gets the value of the supportedValue property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the supportedValue property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSupportedValue().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StubTopFoldedPacket }
     */
    public List<StubTopFoldedPacket> getSupportedValue() {
        // Never returns null. An absent element and an empty list both read as empty, and the
        // returned list is the stored one, so edits persist.
        if (supportedValue == null) {
            supportedValue = new ArrayList<>();
        }
        return this.supportedValue;
    }

    /**
     * Gets the value of the defaultValue property.
     *
     * @return possible object is
     * {@link StubTopFoldedPacket }
     */
    public StubTopFoldedPacket getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     *
     * @param value allowed object is
     *              {@link StubTopFoldedPacket }
     */
    public void setDefaultValue(StubTopFoldedPacket value) {
        this.defaultValue = value;
    }

}
