/*
 * Wraps one roll size value of any type so that it prints as that value's own text.
 */
package com.obdeza.ops.model.printprofile;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Holds rollsize information.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RollSizeItem {
    private Object rollSize;

    @Override
    public String toString() {
        // A null rollSize, as left by the no-args constructor, makes this throw
        // NullPointerException.
        return rollSize.toString();
    }

}
