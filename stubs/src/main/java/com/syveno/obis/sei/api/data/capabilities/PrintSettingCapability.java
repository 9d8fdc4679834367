// Stand-in for the missing printing SDK: one print setting a queue offers, with its range.
package com.syveno.obis.sei.api.data.capabilities;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

public class PrintSettingCapability {

    private String settingName;

    /** A PrintSettingSupportedConstants or a PrintSettingSupportedResources. */
    @XmlElements({
        @XmlElement(name = "supportedConstants", type = PrintSettingSupportedConstants.class),
        @XmlElement(name = "supportedResources", type = PrintSettingSupportedResources.class)
    })
    private Object settingRange;

    public String getSettingName() {
        return settingName;
    }

    public Object getSettingRange() {
        return settingRange;
    }

    public void setSettingRange(Object settingRange) {
        this.settingRange = settingRange;
    }
}
