/*
 * A plain printer-preference holder with Lombok-generated accessors, equals, hashCode, toString
 * and constructors, which nests banner, accounting and hot-folder settings.
 */
package com.obdeza.ops.model.printerpreferences;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PrinterPreference {
    private Long id;
    private String printerName;
    private boolean printerConnected;
    private boolean automaticOrientation;
    private boolean automaticOrientationSupported;
    private boolean backToFront;
    /**
     * Lombok drops the is prefix here, so the accessors are isHFEmpty() and setHFEmpty().
     */
    private boolean isHFEmpty;
    private BannerPreferences banner;
    private AccountingForTX accounting;
    private HotFoldersConfiguration hotFolder;
}
