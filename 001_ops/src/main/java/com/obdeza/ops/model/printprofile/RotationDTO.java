/*
 * Carries a rotation as two strings, the rotation and its degrees, with generated accessors,
 * value-based equality and readable toString output.
 */
package com.obdeza.ops.model.printprofile;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Holds rotation information.
 *
 */
@Getter
@Setter
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class RotationDTO {
    private String rotation;
    private String rotationDegrees;
}
