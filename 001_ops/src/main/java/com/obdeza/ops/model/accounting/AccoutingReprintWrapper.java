/*
 * Bundles a number of sets with the accounting user updates that go with a reprint.
 */
package com.obdeza.ops.model.accounting;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AccoutingReprintWrapper {
    private int numberOfSets;
    private List<AccountingUserUpdate> userUpdates;
}
