/*
 * Banner settings holder with the same values as BannerPreferencesModelEntity, minus its back
 * reference; Lombok generates accessors and constructors.
 */
package com.obdeza.ops.model.printerpreferences;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BannerPreferences {

	private Long id;
	private String pageSize;

	private String companyName;
	private String companyLogoPath;
	private byte[] imageData;

	private boolean enabled;
	private boolean supported;
}
