/*
 * Serializable button state; the all-args constructor takes text, visible and value in that order.
 */
package com.obdeza.ops.model.printprofile.warning.undefinedresource;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A button of the undefined-resource warning: its text key, whether it is shown, and the value
 * sent back with the answer (for OK, whether the fix also updates the model).
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class UndefinedResourceButton implements Serializable {
    private String text;
    private boolean visible;
    /**
     * A primitive, so a button read from a body that leaves it out carries false.
     */
    private boolean value;
}
