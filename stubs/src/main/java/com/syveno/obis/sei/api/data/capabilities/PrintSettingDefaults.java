// Stand-in for the missing printing SDK: the default values of a queue's settings.
package com.syveno.obis.sei.api.data.capabilities;

import java.util.ArrayList;
import java.util.List;

public class PrintSettingDefaults {

    private List<PrintSettingDefault> printDefault = new ArrayList<>();

    public List<PrintSettingDefault> getPrintDefault() {
        return printDefault;
    }
}
