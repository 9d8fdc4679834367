package com.obdeza.ops.model.printprofile;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *
 * Holds spinner value, minimum and maximum in one object.
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SpinnerDTO {
    /**
     * The setters accept any value; min and max are not enforced here.
     */
    private float value;
    private float min;
    private float max;
}
