package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.queue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Describes one queue and its printer as eleven text elements, written in this propOrder sequence.
 * Field names double as element names, so renaming any field, documentationRessourcesUrl included,
 * changes what is read and written. The list must match the field names exactly, or context
 * creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrintQueue", propOrder = {
        "queueId",
        "queueFriendlyName",
        "queueFriendlyAnnotation",
        "printerFriendlyName",
        "printerFriendlyAnnotation",
        "printerLocation",
        "printApplicationUrl",
        "suppliesApplicationUrl",
        "supportResourcesUrl",
        "downloadResourcesUrl",
        "documentationRessourcesUrl"
})
public class PrintQueue {

    // All eleven fields are required only in the schema. Without validation, a missing element
    // leaves its field null, and a null field is left out when marshalling.
    @XmlElement(required = true)
    protected String queueId;
    // The friendly names and annotations are free text. Nothing here checks them against queueId
    // or against each other.
    @XmlElement(required = true)
    protected String queueFriendlyName;
    @XmlElement(required = true)
    protected String queueFriendlyAnnotation;
    @XmlElement(required = true)
    protected String printerFriendlyName;
    @XmlElement(required = true)
    protected String printerFriendlyAnnotation;
    // printerLocation is plain text with no format imposed here.
    @XmlElement(required = true)
    protected String printerLocation;
    // The Url fields are plain strings. Nothing here parses them, checks them as URLs, or rejects
    // an empty value.
    @XmlElement(required = true)
    protected String printApplicationUrl;
    @XmlElement(required = true)
    protected String suppliesApplicationUrl;
    @XmlElement(required = true)
    protected String supportResourcesUrl;
    @XmlElement(required = true)
    protected String downloadResourcesUrl;
    @XmlElement(required = true)
    protected String documentationRessourcesUrl;

    /**
     * Gets the value of the queueId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQueueId() {
        // This may return null for a document lacking queueId, so callers needing an identifier
        // must check.
        return queueId;
    }

    /**
     * Sets the value of the queueId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQueueId(String value) {
        // This accepts any text, including null and empty. Nothing here checks uniqueness across
        // queues.
        this.queueId = value;
    }

    /**
     * Gets the value of the queueFriendlyName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQueueFriendlyName() {
        return queueFriendlyName;
    }

    /**
     * Sets the value of the queueFriendlyName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQueueFriendlyName(String value) {
        this.queueFriendlyName = value;
    }

    /**
     * Gets the value of the queueFriendlyAnnotation property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getQueueFriendlyAnnotation() {
        return queueFriendlyAnnotation;
    }

    /**
     * Sets the value of the queueFriendlyAnnotation property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setQueueFriendlyAnnotation(String value) {
        this.queueFriendlyAnnotation = value;
    }

    /**
     * Gets the value of the printerFriendlyName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPrinterFriendlyName() {
        return printerFriendlyName;
    }

    /**
     * Sets the value of the printerFriendlyName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPrinterFriendlyName(String value) {
        this.printerFriendlyName = value;
    }

    /**
     * Gets the value of the printerFriendlyAnnotation property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPrinterFriendlyAnnotation() {
        return printerFriendlyAnnotation;
    }

    /**
     * Sets the value of the printerFriendlyAnnotation property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPrinterFriendlyAnnotation(String value) {
        this.printerFriendlyAnnotation = value;
    }

    /**
     * Gets the value of the printerLocation property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPrinterLocation() {
        return printerLocation;
    }

    /**
     * Sets the value of the printerLocation property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPrinterLocation(String value) {
        this.printerLocation = value;
    }

    /**
     * Gets the value of the printApplicationUrl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getPrintApplicationUrl() {
        return printApplicationUrl;
    }

    /**
     * Sets the value of the printApplicationUrl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPrintApplicationUrl(String value) {
        this.printApplicationUrl = value;
    }

    /**
     * Gets the value of the suppliesApplicationUrl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSuppliesApplicationUrl() {
        return suppliesApplicationUrl;
    }

    /**
     * Sets the value of the suppliesApplicationUrl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSuppliesApplicationUrl(String value) {
        this.suppliesApplicationUrl = value;
    }

    /**
     * Gets the value of the supportResourcesUrl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSupportResourcesUrl() {
        return supportResourcesUrl;
    }

    /**
     * Sets the value of the supportResourcesUrl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSupportResourcesUrl(String value) {
        this.supportResourcesUrl = value;
    }

    /**
     * Gets the value of the downloadResourcesUrl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDownloadResourcesUrl() {
        return downloadResourcesUrl;
    }

    /**
     * Sets the value of the downloadResourcesUrl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDownloadResourcesUrl(String value) {
        this.downloadResourcesUrl = value;
    }

    /**
     * Gets the value of the documentationRessourcesUrl property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDocumentationRessourcesUrl() {
        return documentationRessourcesUrl;
    }

    /**
     * Sets the value of the documentationRessourcesUrl property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDocumentationRessourcesUrl(String value) {
        // This follows the same rule as the other setters: any value is stored as given, null
        // included.
        this.documentationRessourcesUrl = value;
    }

}
