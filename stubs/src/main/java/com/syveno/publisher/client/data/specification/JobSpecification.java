// Stand-in for the missing printing SDK: the job-level print settings (copies, order, destination, banner, accounting).
package com.syveno.publisher.client.data.specification;

import com.syveno.lombok.business.capabilities.NumericValueRange;
import com.syveno.publisher.client.data.setting.definition.DocBox;
import com.syveno.publisher.client.data.setting.definition.DocBoxMode;
import com.syveno.publisher.client.data.setting.definition.ReverseOrder;
import com.syveno.publisher.client.data.settings.BannerSettings;

public class JobSpecification {

    private final NumericValueRange copyCountRange;
    private final String jobPasswordCapability;
    private final boolean ipftxAccountingOptionPresent;
    private final DocBoxMode docBoxMode;
    private int copyCount = 1;
    private boolean collate = true;
    private ReverseOrder reverseOrder;
    private DocBox docBox;
    private boolean enableJobPassword;
    private String jobPassword;
    private final BannerSettings bannerSettings;
    private boolean ipftxAccountingEnabled;
    private String ipftxAccountId;
    private String ipftxDepartment;
    private String ipftxProjectNumber;

    /**
     * The printer-given parts: copy count range, the reverse order, doc box and doc box mode
     * settings, the job password capability (e.g. "JobPasswordCapable_False") and whether the
     * printer has the TX accounting option. One collated copy, no banner, no password.
     */
    public JobSpecification(NumericValueRange copyCountRange, ReverseOrder reverseOrder, DocBox docBox,
                            DocBoxMode docBoxMode, String jobPasswordCapability,
                            boolean ipftxAccountingOptionPresent) {
        this.copyCountRange = copyCountRange;
        this.reverseOrder = reverseOrder;
        this.docBox = docBox;
        this.docBoxMode = docBoxMode;
        this.jobPasswordCapability = jobPasswordCapability;
        this.ipftxAccountingOptionPresent = ipftxAccountingOptionPresent;
        this.bannerSettings = new BannerSettings();
    }

    /** Deep copy (settings are immutable and shared). */
    public JobSpecification(JobSpecification other) {
        copyCountRange = other.copyCountRange;
        jobPasswordCapability = other.jobPasswordCapability;
        ipftxAccountingOptionPresent = other.ipftxAccountingOptionPresent;
        docBoxMode = other.docBoxMode;
        copyCount = other.copyCount;
        collate = other.collate;
        reverseOrder = other.reverseOrder;
        docBox = other.docBox;
        enableJobPassword = other.enableJobPassword;
        jobPassword = other.jobPassword;
        bannerSettings = new BannerSettings(other.bannerSettings);
        ipftxAccountingEnabled = other.ipftxAccountingEnabled;
        ipftxAccountId = other.ipftxAccountId;
        ipftxDepartment = other.ipftxDepartment;
        ipftxProjectNumber = other.ipftxProjectNumber;
    }

    public NumericValueRange getCopyCountRange() {
        return copyCountRange;
    }

    public int getCopyCount() {
        return copyCount;
    }

    public void setCopyCount(int copyCount) {
        this.copyCount = copyCount;
    }

    public boolean getCollate() {
        return collate;
    }

    public void setCollate(boolean collate) {
        this.collate = collate;
    }

    public ReverseOrder getReverseOrder() {
        return reverseOrder;
    }

    public void setReverseOrder(ReverseOrder reverseOrder) {
        this.reverseOrder = reverseOrder;
    }

    public DocBox getDocBox() {
        return docBox;
    }

    public void setDocBox(DocBox docBox) {
        this.docBox = docBox;
    }

    /** The doc box mode value (the callers compare it with DocBoxMode.Value constants). */
    public DocBoxMode.Value getDocBoxMode() {
        return docBoxMode == null ? null : docBoxMode.getValue();
    }

    public String getJobPasswordCapability() {
        return jobPasswordCapability;
    }

    public boolean isEnableJobPassword() {
        return enableJobPassword;
    }

    public void setEnableJobPassword(boolean enableJobPassword) {
        this.enableJobPassword = enableJobPassword;
    }

    /** The encoded job password. */
    public String getJobPassword() {
        return jobPassword;
    }

    public void setJobPassword(String jobPassword) {
        this.jobPassword = jobPassword;
    }

    public BannerSettings getBannerSettings() {
        return bannerSettings;
    }

    public boolean isIPFTXAccountingOptionPresent() {
        return ipftxAccountingOptionPresent;
    }

    public boolean isIPFTXAccountingEnabled() {
        return ipftxAccountingEnabled;
    }

    public void setIPFTXAccountingEnabled(boolean ipftxAccountingEnabled) {
        this.ipftxAccountingEnabled = ipftxAccountingEnabled;
    }

    public String getIPFTXAccountId() {
        return ipftxAccountId;
    }

    public void setIPFTXAccountId(String ipftxAccountId) {
        this.ipftxAccountId = ipftxAccountId;
    }

    public String getIPFTXDepartment() {
        return ipftxDepartment;
    }

    public void setIPFTXDepartment(String ipftxDepartment) {
        this.ipftxDepartment = ipftxDepartment;
    }

    public String getIPFTXProjectNumber() {
        return ipftxProjectNumber;
    }

    public void setIPFTXProjectNumber(String ipftxProjectNumber) {
        this.ipftxProjectNumber = ipftxProjectNumber;
    }
}
