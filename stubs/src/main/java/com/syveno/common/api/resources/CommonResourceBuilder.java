// Stand-in for the missing printing SDK: builds resource collections.
package com.syveno.common.api.resources;

import java.util.List;

public final class CommonResourceBuilder {

    private CommonResourceBuilder() {
    }

    /** Colour resources holding a copy of the given profiles, in their order. */
    public static CommonColorResources colorResources(List<? extends CommonColorProfile> profiles) {
        List<CommonColorProfile> held = List.copyOf(profiles);
        return () -> held;
    }
}
