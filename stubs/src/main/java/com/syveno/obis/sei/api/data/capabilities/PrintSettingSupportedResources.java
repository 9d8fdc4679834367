// Stand-in for the missing printing SDK: a setting range of resource ids.
package com.syveno.obis.sei.api.data.capabilities;

import java.util.ArrayList;
import java.util.List;

public class PrintSettingSupportedResources {

    private List<String> resourceIdentifier = new ArrayList<>();

    public List<String> getResourceIdentifier() {
        return resourceIdentifier;
    }
}
