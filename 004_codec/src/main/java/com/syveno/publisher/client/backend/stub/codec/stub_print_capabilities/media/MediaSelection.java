package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.media;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so each XML element name is the field name, and unmarshalling fills
 * the fields without calling these accessors. propOrder fixes the output order of the elements. It
 * must name every bound field exactly, or creating the JAXBContext fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MediaSelection", propOrder = {
        "unFoldableMediaTypeID",
        "unFoldableRollSizeID",
        "unTDTAbleMediaTypeID",
        "mediaSelection"
})
public class MediaSelection {

    // Each entry becomes one repeated element. An empty or null list writes none.
    @XmlElement(required = true)
    protected List<String> unFoldableMediaTypeID;
    @XmlElement(required = true)
    protected List<String> unFoldableRollSizeID;
    @XmlElement(required = true)
    protected List<String> unTDTAbleMediaTypeID;
    // required only marks the element as mandatory in the schema. Without schema validation, a
    // document lacking it unmarshals with this field null.
    @XmlElement(required = true)
    protected MediaSelectionSetting mediaSelection;

    /**
     * Gets the value of the unFoldableMediaTypeID property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the unFoldableMediaTypeID property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUnFoldableMediaTypeID().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getUnFoldableMediaTypeID() {
        // This never returns null. A new object, or a document without these elements, gets an
        // empty list that later adds go into.
        if (unFoldableMediaTypeID == null) {
            unFoldableMediaTypeID = new ArrayList<>();
        }
        return this.unFoldableMediaTypeID;
    }

    /**
     * Gets the value of the unFoldableRollSizeID property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the unFoldableRollSizeID property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUnFoldableRollSizeID().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getUnFoldableRollSizeID() {
        // Same lazy rule as above. An absent list reads back as empty, not null.
        if (unFoldableRollSizeID == null) {
            unFoldableRollSizeID = new ArrayList<>();
        }
        return this.unFoldableRollSizeID;
    }

    /**
     * Gets the value of the unTDTAbleMediaTypeID property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the unTDTAbleMediaTypeID property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUnTDTAbleMediaTypeID().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getUnTDTAbleMediaTypeID() {
        // Same lazy rule. Callers can add directly without checking for null first.
        if (unTDTAbleMediaTypeID == null) {
            unTDTAbleMediaTypeID = new ArrayList<>();
        }
        return this.unTDTAbleMediaTypeID;
    }

    /**
     * Gets the value of the mediaSelection property.
     *
     * @return possible object is
     * {@link MediaSelectionSetting }
     */
    public MediaSelectionSetting getMediaSelection() {
        return mediaSelection;
    }

    /**
     * Sets the value of the mediaSelection property.
     *
     * @param value allowed object is
     *              {@link MediaSelectionSetting }
     */
    public void setMediaSelection(MediaSelectionSetting value) {
        this.mediaSelection = value;
    }

}
