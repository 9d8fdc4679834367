/*
 * Pairs a message key with a ToastIconType; it can be built empty or whole, in that order.
 */
package com.obdeza.ops.model.printprofile.warning;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A toast to show to the user: its message key and its icon.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ToastDTO {
    private String message;
    private ToastIconType iconType;
}
