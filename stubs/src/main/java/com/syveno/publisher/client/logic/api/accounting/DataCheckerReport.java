// Stand-in for the missing printing SDK: the result of an accounting data check.
package com.syveno.publisher.client.logic.api.accounting;

public class DataCheckerReport {
    private final String[] invalidAttributeIds;

    public DataCheckerReport(String[] invalidAttributeIds) {
        this.invalidAttributeIds = invalidAttributeIds.clone();
    }

    public String[] getInvalidAttributeIds() {
        return invalidAttributeIds.clone();
    }
}
