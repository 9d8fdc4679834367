// Stand-in for the missing printing SDK: the printer preferences for the job banner page.
package com.syveno.publisher.client.data.preferences;

public class BannerPreferences {

    /** Page size of the banner. */
    public enum PageSize {
        A4,
        Letter
    }

    private final PageSize pageSize;
    private final String companyName;
    private final String companyLogoPath;
    private final boolean enabled;

    public BannerPreferences(PageSize pageSize, String companyName, String companyLogoPath, boolean enabled) {
        this.pageSize = pageSize;
        this.companyName = companyName;
        this.companyLogoPath = companyLogoPath;
        this.enabled = enabled;
    }

    public PageSize getPageSize() {
        return pageSize;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogoPath() {
        return companyLogoPath;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
