/*
 * Lightweight copy of a layout model that keeps only its cut-policy and rotation lists, with
 * Lombok accessors.
 */
package com.obdeza.ops.model;

import com.syveno.publisher.client.logic.service.model.layout.CutTileItem;
import com.syveno.publisher.client.logic.service.model.layout.LayoutModel;
import com.syveno.publisher.client.logic.service.model.layout.RotationTileItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LayoutModelLite {
    private List<CutTileItem> cutPolicyList;
    private List<RotationTileItem> rotationList;

    /**
     * Package-private. It stores the lists returned by the layout model's getters without copying
     * them here, and a null layoutModel throws NullPointerException.
     */
    LayoutModelLite(LayoutModel layoutModel) {
        cutPolicyList = layoutModel.getCutPolicyList();
        rotationList = layoutModel.getRotationList();
    }
    
    /**
     * Leaves both lists null.
     */
    public LayoutModelLite() {
	};
}
