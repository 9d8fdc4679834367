/*
 * Pairs the stored path with the image bytes; Lombok's equals compares the byte array by content.
 */
package com.obdeza.ops.model.printerpreferences;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * An uploaded banner logo: where it was stored and its bytes, as BannerPreferences holds them.
 */
@Data
@AllArgsConstructor
public class BannerLogo {
    private String companyLogoPath;
    private byte[] imageData;
}
