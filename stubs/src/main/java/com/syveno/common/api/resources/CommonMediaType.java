// Stand-in for the missing printing SDK: a media type (paper, film...) a printer offers.
package com.syveno.common.api.resources;

public interface CommonMediaType {

    String getId();

    String getShortDescription();
}
