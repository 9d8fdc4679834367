package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with a fixed propOrder: jobName is written first and reverseOrder last. A new field
 * must also be listed in propOrder, or building the JAXB context fails with an annotation error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobSettings", propOrder = {
    "jobName",
    "jobNotes",
    "jobCollate",
    "jobCopies",
    "bannerMode",
    "bannerSettings",
    "smartInbox",
    "reverseOrder"
})
public class JobSettings {

    @XmlElement(required = true)
    protected String jobName;
    // jobNotes is the only element without required = true, so the schema treats it as optional.
    // Every other field is mandatory in the schema, though the setters still accept null.
    protected String jobNotes;
    @XmlElement(required = true)
    protected JobCollateSetting jobCollate;
    // jobCopies uses StubPrintSettingNumberic from generictypes. The other settings in this class
    // are types declared in this package.
    @XmlElement(required = true)
    protected StubPrintSettingNumberic jobCopies;
    @XmlElement(required = true)
    protected BannerModeSetting bannerMode;
    // bannerSettings carries its own orientation, alignment and enabled settings. It is separate
    // from bannerMode, and neither field is checked against the other.
    @XmlElement(required = true)
    protected BannerSettings bannerSettings;
    // smartInbox nests a name plus a DocBoxSetting and a DocBoxModeSetting, each holding a
    // supported list and a default.
    @XmlElement(required = true)
    protected SmartInbox smartInbox;
    @XmlElement(required = true)
    protected ReverseOrderSetting reverseOrder;

    /**
     * Gets the value of the jobName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobName() {
        return jobName;
    }

    /**
     * Sets the value of the jobName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobName(String value) {
        this.jobName = value;
    }

    /**
     * Gets the value of the jobNotes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJobNotes() {
        return jobNotes;
    }

    /**
     * Sets the value of the jobNotes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJobNotes(String value) {
        this.jobNotes = value;
    }

    /**
     * Gets the value of the jobCollate property.
     * 
     * @return
     *     possible object is
     *     {@link JobCollateSetting }
     *     
     */
    public JobCollateSetting getJobCollate() {
        return jobCollate;
    }

    /**
     * Sets the value of the jobCollate property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobCollateSetting }
     *     
     */
    public void setJobCollate(JobCollateSetting value) {
        this.jobCollate = value;
    }

    /**
     * Gets the value of the jobCopies property.
     * 
     * @return
     *     possible object is
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public StubPrintSettingNumberic getJobCopies() {
        return jobCopies;
    }

    /**
     * Sets the value of the jobCopies property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public void setJobCopies(StubPrintSettingNumberic value) {
        this.jobCopies = value;
    }

    /**
     * Gets the value of the bannerMode property.
     * 
     * @return
     *     possible object is
     *     {@link BannerModeSetting }
     *     
     */
    public BannerModeSetting getBannerMode() {
        return bannerMode;
    }

    /**
     * Sets the value of the bannerMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link BannerModeSetting }
     *     
     */
    public void setBannerMode(BannerModeSetting value) {
        this.bannerMode = value;
    }

    /**
     * Gets the value of the bannerSettings property.
     * 
     * @return
     *     possible object is
     *     {@link BannerSettings }
     *     
     */
    public BannerSettings getBannerSettings() {
        return bannerSettings;
    }

    /**
     * Sets the value of the bannerSettings property.
     * 
     * @param value
     *     allowed object is
     *     {@link BannerSettings }
     *     
     */
    public void setBannerSettings(BannerSettings value) {
        this.bannerSettings = value;
    }

    /**
     * Gets the value of the smartInbox property.
     * 
     * @return
     *     possible object is
     *     {@link SmartInbox }
     *     
     */
    public SmartInbox getSmartInbox() {
        return smartInbox;
    }

    /**
     * Sets the value of the smartInbox property.
     * 
     * @param value
     *     allowed object is
     *     {@link SmartInbox }
     *     
     */
    public void setSmartInbox(SmartInbox value) {
        this.smartInbox = value;
    }

    /**
     * Gets the value of the reverseOrder property.
     * 
     * @return
     *     possible object is
     *     {@link ReverseOrderSetting }
     *     
     */
    public ReverseOrderSetting getReverseOrder() {
        return reverseOrder;
    }

    /**
     * Sets the value of the reverseOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReverseOrderSetting }
     *     
     */
    public void setReverseOrder(ReverseOrderSetting value) {
        this.reverseOrder = value;
    }

}
