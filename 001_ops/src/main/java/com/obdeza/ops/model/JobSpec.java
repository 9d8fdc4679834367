/*
 * Mutable holder of job production settings, with Lombok-generated accessors, equality and
 * constructors.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.service.settings.JobProductionType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class JobSpec {

	private JobProductionType jobProductionType;

	/**
	 * Starts true only through the no-argument constructor; the all-argument constructor sets it
	 * from its argument.
	 */
	private boolean collate = true;
	
	private boolean pageOrder;
	
	private DestinationDTO destination;

	private BannerTileSettingsDTO bannerTileSettingsDTO;

}
