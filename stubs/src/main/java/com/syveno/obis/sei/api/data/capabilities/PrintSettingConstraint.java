// Stand-in for the missing printing SDK: a named constraint on a queue's settings.
package com.syveno.obis.sei.api.data.capabilities;

public class PrintSettingConstraint {

    private String constraintName;
    private String constraintValue;

    public String getConstraintName() {
        return constraintName;
    }

    public void setConstraintValue(String constraintValue) {
        this.constraintValue = constraintValue;
    }
}
