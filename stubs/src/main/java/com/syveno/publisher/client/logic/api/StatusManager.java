// Stand-in for the missing printing SDK: the media the printer has loaded, by queue.
package com.syveno.publisher.client.logic.api;

import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.lombok.business.resources.RollCutSheet;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.publisher.client.data.feedback.FeederState;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.FeederType;
import com.syveno.publisher.client.data.resources.ManualCutSheet;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.resources.TrayCutSheet;

import java.util.LinkedHashSet;
import java.util.Set;

public class StatusManager {
    private final ContextManager contextManager;

    StatusManager(ContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /** The media loaded on the printer's default queue. */
    public MediaCatalogue getLoadedMediaCatalogue() {
        return feederCatalogue(FeederState.Loaded);
    }

    /** The media loaded on the named queue: a simulated printer has a single queue. */
    public MediaCatalogue getLoadedMediaCatalogue(String queueName) {
        return getLoadedMediaCatalogue();
    }

    /** The media assigned to the printer's feeders, loaded or not. */
    public MediaCatalogue getAssignedMediaCatalogue() {
        return feederCatalogue(null);
    }

    /** The media of the feeders that are empty. */
    public MediaCatalogue getEmptyMediaCatalogue() {
        return feederCatalogue(FeederState.Empty);
    }

    /**
     * The rolls and tray sheets of the server catalogue held by the feeders in that state (any state
     * for null), with
     * their media types and sizes (a roll's sizes include the sheets cut from it); no manual sheets.
     */
    private MediaCatalogue feederCatalogue(FeederState state) {
        PrinterConnection connection = contextManager.requireConnection();
        MediaCatalogue all = connection.getServerConfiguration().getServerMediaCatalogue();
        Set<MediaType> types = new LinkedHashSet<>();
        Set<RollSize> rollSizes = new LinkedHashSet<>();
        Set<CutSheetSize> sheetSizes = new LinkedHashSet<>();
        Set<Roll> rolls = new LinkedHashSet<>();
        Set<TrayCutSheet> trays = new LinkedHashSet<>();
        for (FeederStatus feeder : connection.getFeederStatuses()) {
            if (state != null && feeder.getState() != state) {
                continue;
            }
            String type = feeder.getAssignedMediaTypeName();
            String size = feeder.getAssignedMediaSizeName();
            if (feeder.getType() == FeederType.RollFeeder) {
                Roll roll = all.lookupRollByNames(type, size);
                if (roll != null && rolls.add(roll)) {
                    types.add(roll.getMediaType());
                    rollSizes.add(roll.getRollSize());
                    for (RollCutSheet sheet : roll.getPortraitRollCutSheets()) {
                        sheetSizes.add(sheet.getCutSheetSize());
                    }
                    for (RollCutSheet sheet : roll.getLandscapeRollCutSheets()) {
                        sheetSizes.add(sheet.getCutSheetSize());
                    }
                }
            } else {
                TrayCutSheet tray = all.lookupTrayCutSheetByNames(type, size, feeder.getType() == FeederType.PortraitSheetFeeder);
                if (tray != null && trays.add(tray)) {
                    types.add(tray.getMediaType());
                    sheetSizes.add(tray.getCutSheetSize());
                }
            }
        }
        MediaType defaultType = types.contains(all.getDefaultMediaType()) ? all.getDefaultMediaType()
                : types.stream().findFirst().orElse(null);
        return new MediaCatalogue(types.toArray(new MediaType[0]), defaultType, rollSizes.toArray(new RollSize[0]),
                sheetSizes.toArray(new CutSheetSize[0]), rolls.toArray(new Roll[0]), trays.toArray(new TrayCutSheet[0]),
                new ManualCutSheet[0]);
    }
}
