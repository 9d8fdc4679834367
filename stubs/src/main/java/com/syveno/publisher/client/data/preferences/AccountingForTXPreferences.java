// Stand-in for the missing printing SDK: the printer preferences for TX accounting.
package com.syveno.publisher.client.data.preferences;

public class AccountingForTXPreferences {

    private final boolean enabled;
    private final String accountId;
    private final String departamentId;
    private final String projectId;

    public AccountingForTXPreferences(boolean enabled, String accountId, String departamentId, String projectId) {
        this.enabled = enabled;
        this.accountId = accountId;
        this.departamentId = departamentId;
        this.projectId = projectId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getDepartamentId() {
        return departamentId;
    }

    public String getProjectId() {
        return projectId;
    }
}
