// Stand-in for the missing printing SDK: the constraints of a print queue.
package com.syveno.obis.sei.api.data.capabilities;

public class QueueConstraints {

    private PrintSettingConstraints queue;

    public PrintSettingConstraints getQueue() {
        return queue;
    }
}
