/*
 * Holds the toBeDeleted flag, with Lombok generating accessors, equals, hashCode and toString.
 */
package com.obdeza.ops.model;

import lombok.Data;

@Data
public class AddDocInfo {

    boolean toBeDeleted;

}
