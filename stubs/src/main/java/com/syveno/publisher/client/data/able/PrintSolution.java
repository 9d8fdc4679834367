// Stand-in for the missing printing SDK: the media and layout the automatic behaviour chose for a document.
package com.syveno.publisher.client.data.able;

import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.settings.MediaSelection;

public class PrintSolution {

    private final MediaSelection mediaSelection;
    private final PrintLayout printLayout;

    public PrintSolution(MediaSelection mediaSelection, PrintLayout printLayout) {
        this.mediaSelection = mediaSelection;
        this.printLayout = printLayout;
    }

    public MediaSelection getMediaSelection() {
        return mediaSelection;
    }

    public PrintLayout getPrintLayout() {
        return printLayout;
    }
}
