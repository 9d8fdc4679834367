/*
 * Builds a media warning for a fold delivery that conflicts only with the chosen roll size,
 * marking the delivery and media size tiles. It is the one-value counterpart of the size-and-type
 * case: one friendly name, one any-size overrule key and the one-parameter message key.
 */
package com.obdeza.ops.omens.model.type;

import com.obdeza.ops.omens.model.message.MediaWarning;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.lombok.business.resources.RollSize;

import java.util.Collections;

public class FoldAndMediaSizeContradiction extends TileContradiction {

	private static final String CONTRADICTION_MEDIA_NOT_FOLDABLE = "settings.contradiction.mediaNotFoldable";
	private static final String CONTRADICTION_OVERRULLING_ONE_PARAMETER = "settings.contradiction.overrulingOneParameter";
	
	public FoldAndMediaSizeContradiction(boolean isMultipleSelection, RollSize rollSize) {

		tiles.add(new SettingTile(SettingType.PRINT_DELIVERY));
		tiles.add(new SettingTile(SettingType.MEDIA_SIZE));
		
		// Tiles are added first so the list handed to the warning already holds both entries.
		tileContradictionWarning = new MediaWarning (isMultipleSelection, tiles);
		((MediaWarning)tileContradictionWarning).setContradictionValueString(Collections.singletonList(rollSize.getFriendlyName()));
		((MediaWarning)tileContradictionWarning).setOverruleString(Collections.singletonList("ops.settings.selectMediaSize.anySize"));
		((MediaWarning)tileContradictionWarning).generateWarningMessage(CONTRADICTION_MEDIA_NOT_FOLDABLE, CONTRADICTION_OVERRULLING_ONE_PARAMETER);
	}
}
