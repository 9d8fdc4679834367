// Stand-in for the missing printing SDK: the accounting the printer asks for with each job.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.accounting.AccountingAttribute;
import com.syveno.publisher.client.data.accounting.AccountingConfiguration;
import com.syveno.publisher.client.logic.api.accounting.AccountingDataChecker;

public class AccountingManager {
    private final ContextManager contextManager;

    AccountingManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /** Whether the connected printer asks for accounting with each job. */
    public boolean isAccountingEnabled() {
        return contextManager.requireConnection().getAccountingConfiguration() != null;
    }

    /** The connected printer's accounting attributes (none when accounting is disabled). */
    public AccountingConfiguration getAccountingCapabilities() {
        AccountingConfiguration configuration = contextManager.requireConnection().getAccountingConfiguration();
        return configuration != null ? configuration : new AccountingConfiguration(new AccountingAttribute[0], new String[0]);
    }

    public AccountingDataChecker getAccountingDataChecker() {
        return new AccountingDataChecker(getAccountingCapabilities());
    }
}
