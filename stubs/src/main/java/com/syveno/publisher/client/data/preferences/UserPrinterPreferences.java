// Stand-in for the missing printing SDK: a user's preferences for one printer.
package com.syveno.publisher.client.data.preferences;

import com.syveno.publisher.client.data.preferences.hotfolder.HotFoldersConfiguration;

/** Carries what is set; everything is null (false) until set. */
public class UserPrinterPreferences {

    private String printerName;
    private AutomaticOrientationPerferences automaticOrientationPreferences;
    private PageOrderPreferences backToFront;
    private boolean emptyHFProperty;
    private BannerPreferences bannerPreferences;
    private AccountingForTXPreferences accountingTXPreferences;
    private HotFoldersConfiguration hotFolderPreferences;

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public AutomaticOrientationPerferences getAutomaticOrientationPreferences() {
        return automaticOrientationPreferences;
    }

    public void setAutomaticOrientationPreferences(AutomaticOrientationPerferences preferences) {
        this.automaticOrientationPreferences = preferences;
    }

    public PageOrderPreferences getBackToFrontOption() {
        return backToFront;
    }

    public void setBackToFront(PageOrderPreferences backToFront) {
        this.backToFront = backToFront;
    }

    /** Whether hot folders are emptied. */
    public boolean isEmptyHFProperty() {
        return emptyHFProperty;
    }

    public void setEmptyHFProperty(boolean emptyHFProperty) {
        this.emptyHFProperty = emptyHFProperty;
    }

    public BannerPreferences getBannerPreferences() {
        return bannerPreferences;
    }

    public void setBannerPreferences(BannerPreferences bannerPreferences) {
        this.bannerPreferences = bannerPreferences;
    }

    public AccountingForTXPreferences getTXAccountingPreferences() {
        return accountingTXPreferences;
    }

    public void setAccountingTXPreferences(AccountingForTXPreferences accountingTXPreferences) {
        this.accountingTXPreferences = accountingTXPreferences;
    }

    public HotFoldersConfiguration getHotFolderPreferences() {
        return hotFolderPreferences;
    }

    public void setHotFolderPreferences(HotFoldersConfiguration hotFolderPreferences) {
        this.hotFolderPreferences = hotFolderPreferences;
    }
}
