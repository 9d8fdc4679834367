/*
 * Groups banner tile settings, the printer's banner preferences and a support flag into one
 * transfer object. Lombok supplies both constructors, equals, hashCode and toString. The explicit
 * accessors have the same names and types @Data would generate, so Lombok does not add its own.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.model.printerpreferences.BannerPreferences;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BannerSettingsDTO {

    private BannerTileSettingsDTO bannerTileSettingsDTO;
    private BannerPreferences bannerPrinterPreferences;
    /**
     * Under the no-argument constructor this is false and both object references are null, so
     * callers must set them before use.
     */
    private boolean bannerSupported;

    public BannerTileSettingsDTO getBannerTileSettingsDTO() {
        return bannerTileSettingsDTO;
    }

    public BannerPreferences getBannerPrinterPreferences() {
        return bannerPrinterPreferences;
    }

    public boolean isBannerSupported() {
        return bannerSupported;
    }

    public void setBannerTileSettingsDTO(final BannerTileSettingsDTO bannerTileSettingsDTO) {
        this.bannerTileSettingsDTO = bannerTileSettingsDTO;
    }

    public void setBannerPrinterPreferences(final BannerPreferences bannerPrinterPreferences) {
        this.bannerPrinterPreferences = bannerPrinterPreferences;
    }

    public void setBannerSupported(final boolean bannerSupported) {
        this.bannerSupported = bannerSupported;
    }
}
