// Stand-in for the missing printing SDK: the default value of a queue's setting.
package com.syveno.obis.sei.api.data.capabilities;

public class PrintSettingDefault {

    private String settingName;
    private String settingValue;

    public String getSettingName() {
        return settingName;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }
}
