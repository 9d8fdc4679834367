// Stand-in for the missing printing SDK: scale limits of a document on its printer.
package com.syveno.publisher.client.logic.composition;

import com.syveno.publisher.client.data.composition.ComposedDocument;

public final class DocumentScaleHelper {
    private DocumentScaleHelper() {
    }

    /** The largest scale (percent) at which the document still fits the printer's widest media. */
    public static int getMaximumScale(ComposedDocument document) {
        throw new UnsupportedOperationException("DocumentScaleHelper.getMaximumScale");
    }
}
