// Stand-in for the missing printing SDK: a setting range of constant values.
package com.syveno.obis.sei.api.data.capabilities;

import java.util.ArrayList;
import java.util.List;

public class PrintSettingSupportedConstants {

    private List<String> constant = new ArrayList<>();

    public List<String> getConstant() {
        return constant;
    }
}
