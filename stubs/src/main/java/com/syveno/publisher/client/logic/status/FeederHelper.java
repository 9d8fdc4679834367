// Stand-in for the missing printing SDK: what a printer's feeders hold.
package com.syveno.publisher.client.logic.status;

import com.syveno.lombok.business.resources.MediaSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.feedback.FeederType;
import com.syveno.publisher.client.data.resources.TrayCutSheet;

public final class FeederHelper {
    private FeederHelper() {
    }

    /** The size loaded in the feeder of that type and index, or null. */
    public static MediaSize getMediaSizeForSource(int sourceIndex, FeederType feederType, String printerName) {
        throw new UnsupportedOperationException("FeederHelper.getMediaSizeForSource");
    }

    /** The type loaded in the feeder of that type and index, or null. */
    public static MediaType getMediaTypeForSource(int sourceIndex, FeederType feederType, String printerName) {
        throw new UnsupportedOperationException("FeederHelper.getMediaTypeForSource");
    }

    /** Whether the roll feeder of that index holds that roll. */
    public static boolean isRollFeederValid(Roll roll, int sourceIndex, String printerName) {
        throw new UnsupportedOperationException("FeederHelper.isRollFeederValid");
    }

    /** Whether the tray of that index holds that sheet. */
    public static boolean isTrayFeederValid(TrayCutSheet trayCutSheet, int sourceIndex, String printerName) {
        throw new UnsupportedOperationException("FeederHelper.isTrayFeederValid");
    }

    /** Points the document's media source at the feeder that now holds its media. */
    public static void updateMediaSourceOn(ComposedDocument document, String printerName) {
        throw new UnsupportedOperationException("FeederHelper.updateMediaSourceOn");
    }
}
