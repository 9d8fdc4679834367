/*
 * Legend placement: a position mode, plus the fixed position used when a manual position is
 * chosen.
 */
package com.obdeza.ops.model.document.properties;

import com.syveno.publisher.client.data.setting.definition.LegendPosition;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LegendPositionDTO {
    private LegendPositionMode.Value legendPosition;
    private LegendPosition.Value manualValue;
}
