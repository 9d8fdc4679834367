/*
 * Builds a media warning for a fold delivery that conflicts with both the chosen roll size and the
 * chosen media type. The constructor fills the inherited tile list and hands it to a MediaWarning.
 * It then sets the two friendly names as contradiction values and two label keys as the overrule
 * choices. Last, it generates the message from the media-not-foldable and two-parameter keys.
 */
package com.obdeza.ops.omens.model.type;

import com.obdeza.ops.omens.model.message.MediaWarning;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.RollSize;

import java.util.Arrays;

public class FoldAndMediaSizeAndTypeContradiction extends TileContradiction {

	private static final String CONTRADICTION_MEDIA_NOT_FOLDABLE = "settings.contradiction.mediaNotFoldable";
	private static final String CONTRADICTION_OVERRULLING_TWO_PARAMETER = "settings.contradiction.overrulingTwoParameters";

	
	public FoldAndMediaSizeAndTypeContradiction(boolean isMultipleSelection, boolean markSourceTile, RollSize rollSize, MediaType mediaType) {
		
		tiles.add(new SettingTile(SettingType.PRINT_DELIVERY));
		tiles.add(new SettingTile(SettingType.MEDIA_SIZE));
		tiles.add(new SettingTile(SettingType.MEDIA_TYPE));
		// The media source tile is added only on request, so the list holds three or four tiles.
		if (markSourceTile){
			tiles.add(new SettingTile(SettingType.MEDIA_SOURCE));
		}
		
		tileContradictionWarning = new MediaWarning (isMultipleSelection, tiles);
		((MediaWarning)tileContradictionWarning).setContradictionValueString(Arrays.asList(rollSize.getFriendlyName(), mediaType.getFriendlyName()));
		((MediaWarning)tileContradictionWarning).setOverruleString(Arrays.asList("ops.settings.selectMediaSize.anySize", "ops.feature.printTemplate.mediaType.Any"));
		((MediaWarning)tileContradictionWarning).generateWarningMessage(CONTRADICTION_MEDIA_NOT_FOLDABLE, CONTRADICTION_OVERRULLING_TWO_PARAMETER);
	}
}
