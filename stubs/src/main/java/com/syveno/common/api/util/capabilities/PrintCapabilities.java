// Stand-in for the missing printing SDK: a set of print capabilities.
package com.syveno.common.api.util.capabilities;

import com.syveno.common.api.CommonPrintCapabilities;
import com.syveno.common.api.CommonPrintCapability;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Holds capabilities in the given order, by name; a later one replaces an earlier one of that name. */
public final class PrintCapabilities implements CommonPrintCapabilities {

    private final Map<String, CommonPrintCapability> capabilities = new LinkedHashMap<>();

    public PrintCapabilities(CommonPrintCapability... capabilities) {
        for (CommonPrintCapability capability : capabilities) {
            this.capabilities.put(capability.getName(), capability);
        }
    }

    @Override
    public CommonPrintCapability getCapability(String name) {
        return capabilities.get(name);
    }

    @Override
    public Iterator<CommonPrintCapability> iterator() {
        return Collections.unmodifiableCollection(capabilities.values()).iterator();
    }
}
