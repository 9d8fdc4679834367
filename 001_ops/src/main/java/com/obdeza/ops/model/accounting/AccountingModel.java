/*
 * Holds the list of accounting settings. The constructor and setter keep the given list reference,
 * with no copy and no null check.
 */
package com.obdeza.ops.model.accounting;

import java.util.List;

public class AccountingModel {

    private List<AccountingSetting> settings;

    public AccountingModel(List<AccountingSetting> settings) {
        this.settings = settings;
    }

    public List<AccountingSetting> getSettings() {
        return settings;
    }

    public void setSettings(List<AccountingSetting> settings) {
        this.settings = settings;
    }
}
