// Stand-in for the missing printing SDK: folding facts of a document on a folder.
package com.syveno.publisher.client.logic.able;

import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.setting.definition.FoldLegendPosition;

public final class FoldingHelper {
    private FoldingHelper() {
    }

    /** The corner the legend ends on in the folded packet on a PLC folder, or null. */
    public static FoldLegendPosition.Value getFoldCornerForPLCs(ComposedDocument document, String printerName) {
        // This stub always throws, whereas the library's helper returns the corner the legend ends
        // on, or null.
        throw new UnsupportedOperationException("FoldingHelper.getFoldCornerForPLCs");
    }
}
