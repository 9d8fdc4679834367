// Stand-in for the missing printing SDK: a roll, a media type on a roll size.
package com.syveno.common.api.resources;

public interface CommonRoll {

    String getId();

    CommonMediaType getMediaType();

    CommonRollSize getMediaSize();
}
