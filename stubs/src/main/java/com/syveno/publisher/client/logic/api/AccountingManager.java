// Stand-in for the missing printing SDK: the accounting the printer asks for with each job.
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.accounting.AccountingConfiguration;
import com.syveno.publisher.client.logic.api.accounting.AccountingDataChecker;

public class AccountingManager {
    private final ContextManager contextManager;

    AccountingManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    public boolean isAccountingEnabled() {
        throw new UnsupportedOperationException("AccountingManager.isAccountingEnabled");
    }

    /** The printer's accounting attributes. */
    public AccountingConfiguration getAccountingCapabilities() {
        throw new UnsupportedOperationException("AccountingManager.getAccountingCapabilities");
    }

    public AccountingDataChecker getAccountingDataChecker() {
        return new AccountingDataChecker(getAccountingCapabilities());
    }
}
