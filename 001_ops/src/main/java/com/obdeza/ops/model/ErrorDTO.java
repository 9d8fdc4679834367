/*
 * Holds an error's message and details, with Lombok accessors and a two-argument constructor.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Body of every error response: the message and its details.
 */
@Data
@AllArgsConstructor
public class ErrorDTO {
    private String message;
    private String details;
}
