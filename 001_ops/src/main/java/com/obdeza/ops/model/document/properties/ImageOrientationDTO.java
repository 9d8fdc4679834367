/*
 * Image orientation settings: an extra-rotation flag and the chosen orientation and CAD
 * orientation mode values.
 */
package com.obdeza.ops.model.document.properties;

import com.syveno.publisher.client.data.setting.definition.CadOrientationMode;
import com.syveno.publisher.client.data.setting.definition.ImageOrientation;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ImageOrientationDTO {
    /**
     * Lombok names this boolean's accessors isExtraRotation and setExtraRotation.
     */
    private boolean extraRotation;
    private ImageOrientation.Value imageOrientation;
    private CadOrientationMode.Value cadValue;
}
