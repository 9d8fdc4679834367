// Stand-in for the missing printing SDK: a catalogue of media types, sizes, rolls and sheets.
package com.syveno.publisher.client.data.resources;

import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.lombok.business.resources.RollCutSheet;
import com.syveno.lombok.business.resources.RollSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Lookups by "id" accept a unique id or a friendly name; they return null when nothing matches.
 * Roll cut sheets have feed orientation 0 when fed short edge first.
 */
public class MediaCatalogue {

    private final MediaType[] mediaTypes;
    private final MediaType defaultMediaType;
    private final RollSize[] rollSizes;
    private final CutSheetSize[] cutSheetSizes;
    private final Roll[] rolls;
    private final TrayCutSheet[] trayCutSheets;
    private final ManualCutSheet[] manualCutSheets;

    public MediaCatalogue(MediaType[] mediaTypes, MediaType defaultMediaType, RollSize[] rollSizes,
                          CutSheetSize[] cutSheetSizes, Roll[] rolls, TrayCutSheet[] trayCutSheets,
                          ManualCutSheet[] manualCutSheets) {
        this.mediaTypes = mediaTypes.clone();
        this.defaultMediaType = defaultMediaType;
        this.rollSizes = rollSizes.clone();
        this.cutSheetSizes = cutSheetSizes.clone();
        this.rolls = rolls.clone();
        this.trayCutSheets = trayCutSheets.clone();
        this.manualCutSheets = manualCutSheets.clone();
    }

    public MediaType[] getMediaTypes() {
        return mediaTypes.clone();
    }

    /** The media types of the rolls of this width. */
    public MediaType[] getMediaTypes(RollSize rollSize) {
        return Arrays.stream(rolls).filter(roll -> Objects.equals(roll.getRollSize(), rollSize))
                .map(Roll::getMediaType).distinct().toArray(MediaType[]::new);
    }

    public MediaType getDefaultMediaType() {
        return defaultMediaType;
    }

    public RollSize[] getRollSizes() {
        return rollSizes.clone();
    }

    public CutSheetSize[] getCutSheetSizes() {
        return cutSheetSizes.clone();
    }

    public TrayCutSheet[] getTrayCutSheets() {
        return trayCutSheets.clone();
    }

    public ManualCutSheet[] getManualCutSheets() {
        return manualCutSheets.clone();
    }

    /** Every roll cut sheet of every roll, once per roll size, sheet size and orientation. */
    public RollCutSheet[] getRollCutSheets() {
        Map<String, RollCutSheet> sheets = new LinkedHashMap<>();
        for (Roll roll : rolls) {
            for (RollCutSheet sheet : allCutSheets(roll)) {
                sheets.putIfAbsent(sheet.getRollSize().getUniqueId() + '|' + sheet.getCutSheetSize().getUniqueId()
                        + '|' + sheet.getFeedOrientation(), sheet);
            }
        }
        return sheets.values().toArray(new RollCutSheet[0]);
    }

    /** Every medium of the catalogue: rolls, tray cut sheets and manual cut sheets. */
    public Object[] getMedias() {
        List<Object> medias = new ArrayList<>(Arrays.asList(rolls));
        medias.addAll(Arrays.asList(trayCutSheets));
        medias.addAll(Arrays.asList(manualCutSheets));
        return medias.toArray();
    }

    public boolean containsMediaType(MediaType mediaType) {
        return Arrays.asList(mediaTypes).contains(mediaType);
    }

    public boolean containsMediaSize(RollSize rollSize) {
        return Arrays.asList(rollSizes).contains(rollSize);
    }

    public MediaType lookupMediaType(String idOrName) {
        for (MediaType type : mediaTypes) {
            if (matches(type.getUniqueId(), type.getFriendlyName(), idOrName)) {
                return type;
            }
        }
        return null;
    }

    /** A roll size or cut sheet size of the catalogue. */
    public MediaSize lookupMediaSize(String idOrName) {
        List<MediaSize> sizes = new ArrayList<>(Arrays.asList(rollSizes));
        sizes.addAll(Arrays.asList(cutSheetSizes));
        for (MediaSize size : sizes) {
            if (matches(size.getUniqueId(), size.getFriendlyName(), idOrName)) {
                return size;
            }
        }
        return null;
    }

    public Roll lookupRoll(String mediaTypeId, String rollSizeId) {
        for (Roll roll : rolls) {
            if (Objects.equals(roll.getMediaType().getUniqueId(), mediaTypeId)
                    && Objects.equals(roll.getRollSize().getUniqueId(), rollSizeId)) {
                return roll;
            }
        }
        return null;
    }

    public Roll lookupRollByNames(String mediaTypeName, String rollSizeName) {
        for (Roll roll : rolls) {
            if (matches(roll.getMediaType().getUniqueId(), roll.getMediaType().getFriendlyName(), mediaTypeName)
                    && matches(roll.getRollSize().getUniqueId(), roll.getRollSize().getFriendlyName(), rollSizeName)) {
                return roll;
            }
        }
        return null;
    }

    public RollCutSheet lookupRollCutSheet(String mediaTypeId, String cutSheetSizeId, boolean shortEdgeFirst) {
        int orientation = shortEdgeFirst ? 0 : 1;
        for (Roll roll : rolls) {
            if (Objects.equals(roll.getMediaType().getUniqueId(), mediaTypeId)) {
                for (RollCutSheet sheet : allCutSheets(roll)) {
                    if (Objects.equals(sheet.getCutSheetSize().getUniqueId(), cutSheetSizeId)
                            && sheet.getFeedOrientation() == orientation) {
                        return sheet;
                    }
                }
            }
        }
        return null;
    }

    public TrayCutSheet lookupTrayCutSheet(String mediaTypeId, String cutSheetSizeId, boolean shortEdgeFirst) {
        for (TrayCutSheet sheet : trayCutSheets) {
            if (Objects.equals(sheet.getMediaType().getUniqueId(), mediaTypeId)
                    && Objects.equals(sheet.getCutSheetSize().getUniqueId(), cutSheetSizeId)
                    && sheet.isShortEdgeFirst() == shortEdgeFirst) {
                return sheet;
            }
        }
        return null;
    }

    public TrayCutSheet lookupTrayCutSheetByNames(String mediaTypeName, String cutSheetSizeName, boolean shortEdgeFirst) {
        for (TrayCutSheet sheet : trayCutSheets) {
            if (matches(sheet.getMediaType().getUniqueId(), sheet.getMediaType().getFriendlyName(), mediaTypeName)
                    && matches(sheet.getCutSheetSize().getUniqueId(), sheet.getCutSheetSize().getFriendlyName(), cutSheetSizeName)
                    && sheet.isShortEdgeFirst() == shortEdgeFirst) {
                return sheet;
            }
        }
        return null;
    }

    private static List<RollCutSheet> allCutSheets(Roll roll) {
        List<RollCutSheet> sheets = new ArrayList<>(Arrays.asList(roll.getPortraitRollCutSheets()));
        sheets.addAll(Arrays.asList(roll.getLandscapeRollCutSheets()));
        return sheets;
    }

    private static boolean matches(String id, String name, String wanted) {
        return wanted != null && (wanted.equals(id) || wanted.equals(name));
    }
}
