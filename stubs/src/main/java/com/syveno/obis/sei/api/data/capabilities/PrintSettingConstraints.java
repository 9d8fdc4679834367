// Stand-in for the missing printing SDK: the constraints on a queue's settings.
package com.syveno.obis.sei.api.data.capabilities;

import java.util.ArrayList;
import java.util.List;

public class PrintSettingConstraints {

    private List<PrintSettingConstraint> printConstraint = new ArrayList<>();

    public List<PrintSettingConstraint> getPrintConstraint() {
        return printConstraint;
    }
}
