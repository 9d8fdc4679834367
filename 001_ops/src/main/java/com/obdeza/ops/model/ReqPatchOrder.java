/*
 * Lombok all-args holder of an op, from indexes, an int path and string values.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ReqPatchOrder {
    String op;
    int[] from;
    int path;
    String[] value;
}
