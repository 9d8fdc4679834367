// Stand-in for the missing printing SDK: the defaults of a print queue.
package com.syveno.obis.sei.api.data.capabilities;

public class QueueDefaults {

    private PrintSettingDefaults queue;

    public PrintSettingDefaults getQueue() {
        return queue;
    }
}
