// Stand-in for the missing printing SDK: the colour profiles a printer offers.
package com.syveno.common.api.resources;

import java.util.List;

public interface CommonColorResources {

    List<CommonColorProfile> getColorProfiles();
}
