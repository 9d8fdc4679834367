// Stand-in for the missing printing SDK: assignment of a document to one named queue.
package com.syveno.publisher.client.data.composition;

public class SpecifiedQueueAssignation extends QueueAssignation {

    private final String queueName;
    private final boolean colorPrintingPreferred;

    public SpecifiedQueueAssignation(String queueName, boolean colorPrintingPreferred, String printerName) {
        super(printerName);
        this.queueName = queueName;
        this.colorPrintingPreferred = colorPrintingPreferred;
    }

    @Override
    public int getAssignationMode() {
        return 0;
    }

    public String getQueueName() {
        return queueName;
    }

    public boolean isColorPrintingPreferred() {
        return colorPrintingPreferred;
    }
}
