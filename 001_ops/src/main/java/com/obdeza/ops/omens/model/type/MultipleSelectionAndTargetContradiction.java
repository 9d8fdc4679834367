/*
 * Follows the quality case, but pairs the media type tile with the print target tile; the warning
 * carries only the separate-editing message key.
 */
package com.obdeza.ops.omens.model.type;

import com.obdeza.ops.omens.model.message.IpfWarning;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;

public class MultipleSelectionAndTargetContradiction extends TileContradiction {

	private static final String CONTRADICTION_EDIT_SEPARATLY = "settings.contradiction.edit.separatly";

	public MultipleSelectionAndTargetContradiction(boolean isMultipleSelection) {
		tiles.add(new SettingTile(SettingType.MEDIA_TYPE));
		tiles.add(new SettingTile(SettingType.PRINT_TARGET));
		tileContradictionWarning = new IpfWarning (isMultipleSelection, tiles);
		// As in every class here that forces a type, the type is set before the message is
		// generated.
		tileContradictionWarning.setExplicitWarningType(WarningType.REVERTALL);
		((IpfWarning)tileContradictionWarning).generateWarningMessage(CONTRADICTION_EDIT_SEPARATLY);
	}
}
