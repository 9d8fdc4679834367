// Stand-in for the missing printing SDK: the setting choices a printer offers, for display.
package com.syveno.publisher.client.logic.service.model;

import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.publisher.client.logic.service.model.layout.LayoutModel;
import com.syveno.publisher.client.logic.service.model.media.MediaModel;
import com.syveno.publisher.client.logic.service.model.media.PrintQualityModel;

public class SettingsModel {
    private final String printerName;
    private PrintQualityModel printQualityModel;

    public SettingsModel(String printerName) {
        this.printerName = printerName;
    }

    public String getPrinterName() {
        return printerName;
    }

    public MediaModel getMediaModel() {
        return new MediaModel(printerName);
    }

    public LayoutModel getLayoutModel() {
        return new LayoutModel(printerName);
    }

    /** The qualities for the printer's current template on its default media type; kept once built. */
    public synchronized PrintQualityModel getPrintQualityModel() {
        if (printQualityModel == null) {
            ContextManager cm = PublisherContextManager.getInstance(printerName);
            printQualityModel = new PrintQualityModel(printerName, cm.getPrinterDriverName(),
                    cm.getTemplateManager().getCurrentTemplate().getPrintProfile(),
                    cm.getServerConfiguration().getServerMediaCatalogue().getDefaultMediaType());
        }
        return printQualityModel;
    }
}
