// Stand-in for the missing printing SDK: a sheet, a media type on a sheet size.
package com.syveno.common.api.resources;

public interface CommonSheet {

    String getId();

    CommonMediaType getMediaType();

    CommonSheetSize getMediaSize();
}
