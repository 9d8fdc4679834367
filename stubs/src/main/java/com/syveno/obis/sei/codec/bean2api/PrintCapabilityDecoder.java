// Stand-in for the missing printing SDK: decodes a print server configuration into its media.
package com.syveno.obis.sei.codec.bean2api;

import com.syveno.common.api.CommonPrintServerCapabilities;
import com.syveno.common.api.resources.CommonMediaType;
import com.syveno.common.api.resources.CommonRoll;
import com.syveno.common.api.resources.CommonRollSize;
import com.syveno.common.api.resources.CommonSheet;
import com.syveno.common.api.resources.CommonSheetSize;
import com.syveno.obis.sei.api.data.capabilities.MediaCatalogue;
import com.syveno.obis.sei.api.data.resources.MediaType;
import com.syveno.obis.sei.api.data.resources.Resource;
import com.syveno.obis.sei.api.data.resources.Roll;
import com.syveno.obis.sei.api.data.resources.RollSize;
import com.syveno.obis.sei.api.data.resources.Sheet;
import com.syveno.obis.sei.api.data.resources.SheetSize;
import com.syveno.obis.sei.api.service.capabilities.GetPrintServerConfigurationResponse;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns the media catalogue's roll and sheet ids into rolls and sheets, reading each one's media
 * type and size from the print resources. An id whose roll or sheet, media type or size is not
 * among the resources is left out. The sets keep the catalogue's order and are never null.
 */
public final class PrintCapabilityDecoder {

    private PrintCapabilityDecoder() {
    }

    public static CommonPrintServerCapabilities decodeServerCapabilities(GetPrintServerConfigurationResponse response) {
        Map<String, Resource> resources = new HashMap<>();
        if (response.getPrintResources() != null) {
            for (Resource resource : response.getPrintResources().getResource()) {
                resources.put(key(resource.getClass(), resource.getResourceId()), resource);
            }
        }
        MediaCatalogue media = response.getMedia() != null ? response.getMedia() : new MediaCatalogue();
        Set<CommonRoll> rolls = new LinkedHashSet<>();
        for (String id : media.getRollId()) {
            Roll roll = find(resources, Roll.class, id);
            if (roll != null) {
                MediaType type = find(resources, MediaType.class, roll.getMediaTypeId());
                RollSize size = find(resources, RollSize.class, roll.getRollSizeId());
                if (type != null && size != null) {
                    rolls.add(new DecodedRoll(id, mediaType(type),
                            new DecodedRollSize(size.getResourceId(), size.getShortDescription(), size.getRollWidth())));
                }
            }
        }
        return new DecodedCapabilities(rolls, sheets(resources, media.getPortraitSheetId()),
                sheets(resources, media.getLandscapeSheetId()));
    }

    private static Set<CommonSheet> sheets(Map<String, Resource> resources, List<String> ids) {
        Set<CommonSheet> sheets = new LinkedHashSet<>();
        for (String id : ids) {
            Sheet sheet = find(resources, Sheet.class, id);
            if (sheet != null) {
                MediaType type = find(resources, MediaType.class, sheet.getMediaTypeId());
                SheetSize size = find(resources, SheetSize.class, sheet.getSheetSizeId());
                if (type != null && size != null) {
                    sheets.add(new DecodedSheet(id, mediaType(type),
                            new DecodedSheetSize(size.getResourceId(), size.getShortEdgeWidth(), size.getLongEdgeLength())));
                }
            }
        }
        return sheets;
    }

    private static CommonMediaType mediaType(MediaType type) {
        return new DecodedMediaType(type.getResourceId(), type.getShortDescription());
    }

    private static String key(Class<?> type, String id) {
        return type.getSimpleName() + ":" + id;
    }

    private static <T extends Resource> T find(Map<String, Resource> resources, Class<T> type, String id) {
        return type.cast(resources.get(key(type, id)));
    }

    private record DecodedCapabilities(Set<CommonRoll> rolls, Set<CommonSheet> portraitSheets,
            Set<CommonSheet> landscapeSheets) implements CommonPrintServerCapabilities {
        public Set<CommonRoll> getRolls() {
            return rolls;
        }

        public Set<CommonSheet> getPortraitSheets() {
            return portraitSheets;
        }

        public Set<CommonSheet> getLandscapeSheets() {
            return landscapeSheets;
        }
    }

    private record DecodedMediaType(String id, String shortDescription) implements CommonMediaType {
        public String getId() {
            return id;
        }

        public String getShortDescription() {
            return shortDescription;
        }
    }

    private record DecodedRollSize(String id, String shortDescription, int rollWidth) implements CommonRollSize {
        public String getId() {
            return id;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public int getRollWidth() {
            return rollWidth;
        }
    }

    private record DecodedSheetSize(String id, int shortEdgeWidth, int longEdgeLength) implements CommonSheetSize {
        public String getId() {
            return id;
        }

        public int getShortEdgeWidth() {
            return shortEdgeWidth;
        }

        public int getLongEdgeLength() {
            return longEdgeLength;
        }
    }

    private record DecodedRoll(String id, CommonMediaType mediaType, CommonRollSize mediaSize) implements CommonRoll {
        public String getId() {
            return id;
        }

        public CommonMediaType getMediaType() {
            return mediaType;
        }

        public CommonRollSize getMediaSize() {
            return mediaSize;
        }
    }

    private record DecodedSheet(String id, CommonMediaType mediaType, CommonSheetSize mediaSize) implements CommonSheet {
        public String getId() {
            return id;
        }

        public CommonMediaType getMediaType() {
            return mediaType;
        }

        public CommonSheetSize getMediaSize() {
            return mediaSize;
        }
    }
}
