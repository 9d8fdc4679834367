/*
 * Serializable pair of a file UUID and a name, with Lombok accessors, equality on both fields and
 * both constructors.
 */
package com.obdeza.ops.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A document imported from a job archive: its UUID and its name.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OjzDocInfo implements Serializable {
    private String fileUUID;
    private String name;
}
