/*
 * Describes which job settings a CW600 accepts: job and document copy counts, collation order and
 * workflow. Each capability comes from its own overridable method. createJobCapabilities calls the
 * four methods in turn and bundles their results, so changing one method changes the bundled set.
 */
package com.syveno.obis.printer.model.cw600;

import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;
import com.syveno.common.api.util.capabilities.PrintCapabilities;
import com.syveno.common.api.util.capabilities.PrintCapability;
import com.syveno.common.settings.job.CommonJobCollate;
import com.syveno.common.settings.job.CommonJobWorkflow;
import com.syveno.obis.printer.model.ObisJobCapabilitiesBuilder;

/**
 * Job capabilities builder for CW600 printers
 */
class CW600JobCapabilitiesBuilder extends ObisJobCapabilitiesBuilder {

    @Override
    public CommonPrintCapability createJobCopiesCapability() {
        // The copy count capability is keyed "JobCopies", with 1 and 999 passed as its numeric
        // limits.
        return PrintCapability.numericType(
                "JobCopies", 1, 999);

    }

    @Override
    public CommonPrintCapability createJobCollateCapability() {
        // Both collation choices are offered: sorting by set and sorting by document.
        return PrintCapability.constantType(
                "JobCollate",
                CommonJobCollate.SortBySet,
                CommonJobCollate.SortByDoc);
    }

    @Override
    public CommonPrintCapability createDocCopiesCapability() {
        // The key is "JobDocCopies", which differs from the method's name; it uses the same 1 and
        // 999 limits as job copies.
        return PrintCapability.numericType(
                "JobDocCopies", 1, 999);
    }

    @Override
    public CommonPrintCapability createJobWorkflowCapability() {

        CommonPrintCapability capability;

        // The two inherited flags decide which workflows are allowed. Locked and interactive
        // allows only Store, locked alone allows only PrintAndStore, and unlocked allows both
        // whatever the interactive flag says. The combined test must come first, because the
        // locked-only branch would otherwise catch that case.
        if (workflowLocked && interactiveWorkflowEnabled) {
            capability = PrintCapability.constantType(
                    "JobWorkflow", CommonJobWorkflow.Store);
        } else if (workflowLocked) {
            capability = PrintCapability.constantType(
                    "JobWorkflow", CommonJobWorkflow.PrintAndStore);
        } else {
            capability = PrintCapability.constantType(
                    "JobWorkflow",
                    CommonJobWorkflow.Store,
                    CommonJobWorkflow.PrintAndStore);
        }

        return capability;
    }

    @Override
    public CommonPrintCapabilities createJobCapabilities() {

        CommonPrintCapability jobCopies = createJobCopiesCapability();
        CommonPrintCapability jobCollate = createJobCollateCapability();
        CommonPrintCapability docCopies = createDocCopiesCapability();
        CommonPrintCapability jobWorkflow = createJobWorkflowCapability();

        CommonPrintCapabilities jobCapabilities = new PrintCapabilities(
                jobCopies,
                jobCollate,
                docCopies,
                jobWorkflow);

        return jobCapabilities;
    }

}
