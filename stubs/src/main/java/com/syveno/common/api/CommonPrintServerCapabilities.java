// Stand-in for the missing printing SDK: the media a print server offers.
package com.syveno.common.api;

import com.syveno.common.api.resources.CommonRoll;
import com.syveno.common.api.resources.CommonSheet;
import java.util.Set;

/** Rolls and sheets of a print server; each set is empty, never null, when there are none. */
public interface CommonPrintServerCapabilities {

    Set<CommonRoll> getRolls();

    Set<CommonSheet> getPortraitSheets();

    Set<CommonSheet> getLandscapeSheets();
}
