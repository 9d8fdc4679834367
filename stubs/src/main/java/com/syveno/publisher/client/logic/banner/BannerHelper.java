// Stand-in for the missing printing SDK: adds a printer's banner page to a print request.
package com.syveno.publisher.client.logic.banner;

import com.syveno.publisher.client.data.composition.PrintRequest;

public final class BannerHelper {
    private BannerHelper() {
    }

    /** Builds the banner page from the job's banner settings and the printer's banner preferences; nothing to do when the banner is off. */
    public static void commitBannerDataToPrintRequest(PrintRequest request, String printerName) {
        if (!request.getJob().getJobSpecification().getBannerSettings().isBannerEnabled()) {
            return;
        }
        throw new UnsupportedOperationException("BannerHelper.commitBannerDataToPrintRequest");
    }
}
