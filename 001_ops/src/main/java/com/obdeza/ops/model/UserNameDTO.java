/*
 * Single-field value object, built only through its one-argument constructor.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Name of the current user.
 */
@Data
@AllArgsConstructor
public class UserNameDTO {
    private String userName;
}
