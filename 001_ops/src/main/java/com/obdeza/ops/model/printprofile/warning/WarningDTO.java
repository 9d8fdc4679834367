package com.obdeza.ops.model.printprofile.warning;

import com.obdeza.ops.model.printprofile.warning.contradiction.ContradictionDTO;
import com.obdeza.ops.service.settings.SettingType;
import lombok.Data;

import java.util.List;

/**
 * Result of a contradiction check for the view: the toasts to show, whether a contradiction
 * exists, its details and the tiles to colour.
 */
@Data
public class WarningDTO {
	/** Toast to throw to signal the contradiction to the user */
	private List<ToastDTO> toasts;
	/** true if a contradiction has been found */
	private boolean isContradiction;
	/** Details of the contradiction */
	private ContradictionDTO contradictionDTO;
	/** Tile to highlight */
	private List<SettingType> tilesToColour;

}
