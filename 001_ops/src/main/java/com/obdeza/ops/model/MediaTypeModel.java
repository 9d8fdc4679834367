/*
 * An id and name pair that can be built whole, or built empty and then filled through setters.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A media type offered for the banner page: its unique id and its friendly name.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MediaTypeModel {
    private String id;
    private String name;
}
