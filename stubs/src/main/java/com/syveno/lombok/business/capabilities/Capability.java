// Stand-in for the missing printing SDK: one printer capability with its allowed value ranges.
package com.syveno.lombok.business.capabilities;

public class Capability {

    private final String id;
    private final ConstrainedSettingRange[] allowedRanges;

    public Capability(String id, ConstrainedSettingRange... allowedRanges) {
        this.id = id;
        this.allowedRanges = allowedRanges.clone();
    }

    public String getId() {
        return id;
    }

    public ConstrainedSettingRange[] getAllowedRanges() {
        return allowedRanges.clone();
    }
}
