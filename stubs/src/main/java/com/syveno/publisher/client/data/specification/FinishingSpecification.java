// Stand-in for the missing printing SDK: the delivery a document is printed to (immutable).
package com.syveno.publisher.client.data.specification;

import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.settings.FoldProgramName;

public class FinishingSpecification {

    private final OutputDelivery outputDelivery;
    private final FoldProgramName foldProgramName;

    public FinishingSpecification(OutputDelivery outputDelivery, FoldProgramName foldProgramName) {
        this.outputDelivery = outputDelivery;
        this.foldProgramName = foldProgramName;
    }

    public OutputDelivery getOutputDelivery() {
        return outputDelivery;
    }

    public FoldProgramName getFoldProgramName() {
        return foldProgramName;
    }
}
