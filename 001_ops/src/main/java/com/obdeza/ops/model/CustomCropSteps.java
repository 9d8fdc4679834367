/*
 * Lombok data holder for four crop step amounts, one for each direction.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CustomCropSteps {
    double upStep;
    double leftStep;
    double rightStep;
    double downStep;

}
