/*
 * Three flags give the option's state, support and disabled status, next to the password itself.
 * When built empty, the flags start false and the password null.
 */
package com.obdeza.ops.model;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Password print option of the destination tile. The password travels only from the GUI to the
 * job, where it is stored encoded.
 */
@Data
@NoArgsConstructor
public class PasswordPrintDTO {
    private boolean passwordPrintState;
    private boolean passwordPrintSupported;
    private boolean passwordPrintDisabled;
    private String password;
}
