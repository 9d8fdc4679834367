// Stand-in for the missing printing SDK: the layout choices (cut policies, rotations) of a printer.
package com.syveno.publisher.client.logic.service.model.layout;

import java.util.List;

public class LayoutModel {
    private final String printerName;

    public LayoutModel(String printerName) {
        this.printerName = printerName;
    }

    public List<CutTileItem> getCutPolicyList() {
        throw new UnsupportedOperationException("LayoutModel.getCutPolicyList");
    }

    public List<RotationTileItem> getRotationList() {
        throw new UnsupportedOperationException("LayoutModel.getRotationList");
    }
}
