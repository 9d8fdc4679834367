/*
 * Builds a media warning for a fold delivery that conflicts with the chosen media type. The
 * delivery and media type tiles are always marked, and the media source tile only when asked. The
 * warning gets the type's friendly name, the any-type overrule key and the one-parameter message
 * key.
 */
package com.obdeza.ops.omens.model.type;

import com.obdeza.ops.omens.model.message.MediaWarning;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.lombok.business.resources.MediaType;

import java.util.Collections;

public class FoldAndMediaTypeContradiction extends TileContradiction {

	private static final String CONTRADICTION_MEDIA_NOT_FOLDABLE = "settings.contradiction.mediaNotFoldable";
	private static final String CONTRADICTION_OVERRULLING_ONE_PARAMETER = "settings.contradiction.overrulingOneParameter";

	public FoldAndMediaTypeContradiction(boolean isMultipleSelection, boolean markSourceTile, MediaType mediaType) {
		
		tiles.add(new SettingTile(SettingType.PRINT_DELIVERY));
		tiles.add(new SettingTile(SettingType.MEDIA_TYPE));
		if (markSourceTile){
			tiles.add(new SettingTile(SettingType.MEDIA_SOURCE));
		}
		
		tileContradictionWarning = new MediaWarning (isMultipleSelection, tiles);
		((MediaWarning)tileContradictionWarning).setContradictionValueString(Collections.singletonList(mediaType.getFriendlyName()));
		((MediaWarning)tileContradictionWarning).setOverruleString(Collections.singletonList("ops.feature.printTemplate.mediaType.Any"));
		((MediaWarning)tileContradictionWarning).generateWarningMessage(CONTRADICTION_MEDIA_NOT_FOLDABLE, CONTRADICTION_OVERRULLING_ONE_PARAMETER);
	}
}
