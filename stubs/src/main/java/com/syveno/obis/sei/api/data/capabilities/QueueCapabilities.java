// Stand-in for the missing printing SDK: the capabilities of a print queue.
package com.syveno.obis.sei.api.data.capabilities;

public class QueueCapabilities {

    private PrintSettingCapabilities queue;

    public PrintSettingCapabilities getQueue() {
        return queue;
    }
}
