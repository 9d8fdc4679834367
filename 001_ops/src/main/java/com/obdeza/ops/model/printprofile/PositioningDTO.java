/*
 * Holds an image alignment plus optional horizontal and vertical shifts, each with an enable flag,
 * and margin and fold flags.
 */
package com.obdeza.ops.model.printprofile;

import com.syveno.publisher.client.data.settings.ImageAlignment;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PositioningDTO {
    private ImageAlignment position;
    private Float horizontalShift;
    private Float verticalShift;
    private boolean horizontalShiftEnabled;
    private boolean verticalShiftEnabled;
    private boolean hasMargins;
    private boolean foldOn;

    /**
     * Sets only the alignment, so both shifts stay null and every flag false.
     */
    public PositioningDTO(ImageAlignment imageAlignment) {
        this.position = imageAlignment;
    }
}
