// Stand-in for the missing printing SDK: a colour profile, a named set of rendering settings.
package com.syveno.common.api.resources;

import com.syveno.common.api.settings.CommonSettings;

public interface CommonColorProfile {

    String getId();

    String getShortDescription();

    CommonSettings getSettings();
}
