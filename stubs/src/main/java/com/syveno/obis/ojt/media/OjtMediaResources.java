// Stand-in for the missing printing SDK: the rolls and sheets offered to the OJT client.
package com.syveno.obis.ojt.media;

/** Lookups by media type id and size id; each gives null when the catalogue lacks the media. */
public interface OjtMediaResources {

    OjtRoll getOjtRoll(String mediaTypeId, String rollSizeId);

    OjtSheet getOjtSheet(String sheetId);

    OjtSheet getOjtPortraitSheetFromTray(String mediaTypeId, String sheetSizeId);

    OjtSheet getOjtLandscapeSheetFromTray(String mediaTypeId, String sheetSizeId);

    OjtSheet getOjtPortraitSheetFromManualFeed(String mediaTypeId, String sheetSizeId);

    OjtSheet getOjtLandscapeSheetFromManualFeed(String mediaTypeId, String sheetSizeId);
}
