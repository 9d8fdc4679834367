// Stand-in for the missing printing SDK: what a printer's feeders hold.
package com.syveno.publisher.client.logic.status;

import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.feedback.FeederState;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.FeederType;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.resources.TrayCutSheet;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A source index is the feeder's number among the printer's feeders of its kind (roll or sheet),
 * from 1, as the printer names them (Roll 1, Roll 2, Tray 1).
 */
public final class FeederHelper {
    private FeederHelper() {
    }

    /** The size loaded in the feeder of that type and index, or null. */
    public static MediaSize getMediaSizeForSource(int sourceIndex, FeederType feederType, String printerName) {
        FeederStatus feeder = feeder(sourceIndex, feederType, printerName);
        return feeder == null ? null : catalogue(printerName).lookupMediaSize(feeder.getAssignedMediaSizeName());
    }

    /** The type loaded in the feeder of that type and index, or null. */
    public static MediaType getMediaTypeForSource(int sourceIndex, FeederType feederType, String printerName) {
        FeederStatus feeder = feeder(sourceIndex, feederType, printerName);
        return feeder == null ? null : catalogue(printerName).lookupMediaType(feeder.getAssignedMediaTypeName());
    }

    /** Whether the roll feeder of that index holds that roll. */
    public static boolean isRollFeederValid(Roll roll, int sourceIndex, String printerName) {
        return roll != null && roll.equals(held(feeder(sourceIndex, FeederType.RollFeeder, printerName), printerName));
    }

    /** Whether the tray of that index holds that sheet. */
    public static boolean isTrayFeederValid(TrayCutSheet trayCutSheet, int sourceIndex, String printerName) {
        return trayCutSheet != null && trayCutSheet.equals(held(feeder(sourceIndex, FeederType.PortraitSheetFeeder, printerName), printerName));
    }

    /**
     * Points the document's media source at the feeder that now holds its roll or tray sheets;
     * at the loaded media when none does.
     */
    public static void updateMediaSourceOn(ComposedDocument document, String printerName) {
        PrintProfile profile = document.getPrintIntent().getPrintProfile();
        MediaSourceSelectionProfile source = profile.getMediaSelectionProfile().getMediaSourceSelectionProfile();
        Object media = source.getRoll() != null ? source.getRoll() : source.getTrayCutSheet();
        FeederType kind = source.getRoll() != null ? FeederType.RollFeeder : FeederType.PortraitSheetFeeder;
        MediaSourceSelectionProfile found = MediaSourceSelectionProfile.loadedMediaOnly();
        List<FeederStatus> feeders = feeders(kind, printerName);
        for (int i = 0; i < feeders.size(); i++) {
            if (media != null && media.equals(held(feeders.get(i), printerName))) {
                found = media instanceof Roll roll ? MediaSourceSelectionProfile.explicitRoll(roll, i + 1)
                        : MediaSourceSelectionProfile.explicitTray((TrayCutSheet) media, i + 1);
                break;
            }
        }
        MediaSelectionProfile selection = MediaSelectionProfile.createProfile(profile.getMediaTypeSelectionProfile(),
                profile.getMediaSizeSelectionProfile(), found);
        document.getPrintIntent().setPrintProfile(new PrintProfile(selection, profile.getTransformationProfile(),
                profile.getInputOrientationProfile(), profile.getEmulationsProfile(), profile.getLayoutProfile(),
                profile.getRenderingProfile(), profile.getFinishingProfile(), profile.getStampingProfile()), false);
    }

    /** The roll or tray sheets a loaded feeder holds, from the catalogue; null when none. */
    private static Object held(FeederStatus feeder, String printerName) {
        if (feeder == null || feeder.getState() != FeederState.Loaded) {
            return null;
        }
        MediaCatalogue catalogue = catalogue(printerName);
        String type = feeder.getAssignedMediaTypeName();
        String size = feeder.getAssignedMediaSizeName();
        return feeder.getType() == FeederType.RollFeeder ? catalogue.lookupRollByNames(type, size)
                : catalogue.lookupTrayCutSheetByNames(type, size, feeder.getType() == FeederType.PortraitSheetFeeder);
    }

    private static FeederStatus feeder(int sourceIndex, FeederType feederType, String printerName) {
        List<FeederStatus> feeders = feeders(feederType, printerName);
        return sourceIndex >= 1 && sourceIndex <= feeders.size() ? feeders.get(sourceIndex - 1) : null;
    }

    /** The printer's roll feeders, or its sheet feeders (either orientation), in order. */
    private static List<FeederStatus> feeders(FeederType kind, String printerName) {
        List<FeederStatus> feeders = new ArrayList<>();
        for (FeederStatus feeder : PublisherContextManager.getInstance(printerName).requireConnection().getFeederStatuses()) {
            if ((feeder.getType() == FeederType.RollFeeder) == (kind == FeederType.RollFeeder)) {
                feeders.add(feeder);
            }
        }
        return feeders;
    }

    private static MediaCatalogue catalogue(String printerName) {
        return PublisherContextManager.getInstance(printerName).getServerConfiguration().getServerMediaCatalogue();
    }
}
