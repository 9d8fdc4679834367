// Stand-in for the missing printing SDK: the display name and annotation of a printer resource.
package com.syveno.lombok.business.resources;

import java.io.Serializable;

public class ResourceDescription implements Serializable {

    private final String friendlyName;
    private final String friendlyAnnotation;

    public ResourceDescription(String friendlyName) {
        this(friendlyName, null);
    }

    public ResourceDescription(String friendlyName, String friendlyAnnotation) {
        this.friendlyName = friendlyName;
        this.friendlyAnnotation = friendlyAnnotation;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getFriendlyAnnotation() {
        return friendlyAnnotation;
    }

    @Override
    public String toString() {
        return friendlyName;
    }
}
