// Stand-in for the missing printing SDK: the print settings a queue offers.
package com.syveno.obis.sei.api.data.capabilities;

import java.util.ArrayList;
import java.util.List;

public class PrintSettingCapabilities {

    private List<PrintSettingCapability> printCapability = new ArrayList<>();

    public List<PrintSettingCapability> getPrintCapability() {
        return printCapability;
    }
}
