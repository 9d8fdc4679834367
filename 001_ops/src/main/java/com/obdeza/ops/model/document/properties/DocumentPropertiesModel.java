/*
 * Holds the choices offered for document property settings, taken from the publisher client's
 * enums.
 */
package com.obdeza.ops.model.document.properties;

import com.syveno.publisher.client.data.setting.definition.CadOrientationMode;
import com.syveno.publisher.client.data.setting.definition.ImageOrientation;
import com.syveno.publisher.client.data.setting.definition.LegendPosition;
import lombok.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Data
public class DocumentPropertiesModel {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on this list or the next throws
     * UnsupportedOperationException.
     */
    private List<CadOrientationMode.Value> cadValues = Arrays.asList(CadOrientationMode.Value.values());
    private List<LegendPosition.Value> manualLegendValues = Arrays.asList(LegendPosition.Value.values());
    private List<ImageOrientation.Value> readOrientationValues = new ArrayList<>();

    /**
     * Only Landscape and Portrait are offered for reading orientation, in that order, and this
     * list stays growable.
     */
    public DocumentPropertiesModel() {
        readOrientationValues.add(ImageOrientation.Value.Landscape);
        readOrientationValues.add(ImageOrientation.Value.Portrait);
    }
}
