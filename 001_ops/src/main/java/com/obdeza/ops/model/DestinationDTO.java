/*
 * Lombok data holder grouping smart inbox settings, password print settings and two direct print
 * flags.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DestinationDTO {

    private SmartInboxDTO smartInbox;
    private boolean directPrintDisabled;
    private boolean directPrintValue;
    private PasswordPrintDTO passwordPrint;
}
