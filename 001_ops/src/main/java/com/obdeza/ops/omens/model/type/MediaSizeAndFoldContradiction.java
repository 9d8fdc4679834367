/*
 * Builds a location warning for a delivery that cannot fold the chosen media size, marking only
 * the delivery tile. The current delivery and the suggested overrule both become label keys with
 * the same model-based prefix. The message is then generated from the media-not-foldable key and
 * the generic contradiction key.
 */
package com.obdeza.ops.omens.model.type;

import com.obdeza.ops.omens.model.message.LocationWarning;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;

import java.util.Collections;

public class MediaSizeAndFoldContradiction extends TileContradiction {

	private static final String CONTRADICTION_OUTPUT_NOT_FOLDABLE = "settings.contradiction";
	private static final String CONTRADICTION_MEDIA_NOT_FOLDABLE = "settings.contradiction.mediaNotFoldable";

	public MediaSizeAndFoldContradiction(boolean isMultipleSelection, String printerModel, OutputDelivery contradictionValue, OutputDelivery.Value overrule) {
		
		tiles.add(new SettingTile(SettingType.PRINT_DELIVERY));
		
		tileContradictionWarning = new LocationWarning (isMultipleSelection, tiles);
		
		// getValue() turns the current delivery into a Value, so both keys end in a constant name;
		// a null here throws a NullPointerException.
		String contradictionDelivery = "ops.settings.finishing."+printerModel+".outputDelivery."+ contradictionValue.getValue().name();
		((LocationWarning)tileContradictionWarning).setContradictionValueString(Collections.singletonList(contradictionDelivery));
		
		String overruleDelivery = ("ops.settings.finishing."+printerModel+".outputDelivery."+ overrule.name());
		((LocationWarning)tileContradictionWarning).setOverruleString(Collections.singletonList(overruleDelivery));
		((LocationWarning)tileContradictionWarning).generateWarningMessage(CONTRADICTION_MEDIA_NOT_FOLDABLE, CONTRADICTION_OUTPUT_NOT_FOLDABLE);	}

}
