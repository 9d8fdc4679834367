// Stand-in for the missing printing SDK: the capabilities of a queue, looked up by id.
package com.syveno.lombok.business.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

public class CapabilitiesManager {

    private final Map<String, Capability> capabilities = new LinkedHashMap<>();

    public CapabilitiesManager(Capability... capabilities) {
        for (Capability capability : capabilities) {
            this.capabilities.put(capability.getId(), capability);
        }
    }

    /** The capability with this id, or null when the queue does not have it. */
    public Capability getCapability(String id) {
        return capabilities.get(id);
    }
}
