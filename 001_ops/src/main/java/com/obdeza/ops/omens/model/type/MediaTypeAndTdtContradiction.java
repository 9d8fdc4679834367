/*
 * Builds a location warning for a media type that the chosen delivery cannot take. It marks the
 * media type and delivery tiles, plus media source when asked, and calls the setters through the
 * base warning type. When the delivery cannot be reset, the overrule is empty and the type is
 * REVERT; otherwise the overrule is a delivery label. The current delivery label is always set,
 * and the message uses the multiple-argument generator.
 */
package com.obdeza.ops.omens.model.type;

import com.obdeza.ops.omens.model.message.LocationWarning;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;

import java.util.Collections;

public class MediaTypeAndTdtContradiction extends TileContradiction {

	private static final String CONTRADICTION_MEDIA_NOT_DELIVERED = "settings.contradiction.mediaNotDelivered";
	private static final String CONTRADICTION_OVERRULLING_ONE_PARAMETER = "settings.contradiction.overrulingOneParameter";

	public MediaTypeAndTdtContradiction(boolean isMultipleSelection, boolean deliveryCanBeReset, boolean markSourceTile, String printerModel, OutputDelivery contradictionValue, com.syveno.publisher.client.data.setting.definition.OutputDelivery.Value outputDelivery ) {
		tiles.add(new SettingTile(SettingType.MEDIA_TYPE));
		tiles.add(new SettingTile(SettingType.PRINT_DELIVERY));
		if (markSourceTile){
			tiles.add(new SettingTile(SettingType.MEDIA_SOURCE));
		}
		tileContradictionWarning = new LocationWarning (isMultipleSelection, tiles);

		if (!deliveryCanBeReset) {
			tileContradictionWarning.setExplicitWarningType(WarningType.REVERT);
			tileContradictionWarning.setOverruleString(Collections.singletonList(""));
		}
		else {
			String overruleDelivery = ("ops.settings.finishing."+printerModel+".outputDelivery."+outputDelivery.name());
			tileContradictionWarning.setOverruleString(Collections.singletonList(overruleDelivery));
		}
		// Unlike the overrule, this key is built on both branches, so contradictionValue and its
		// value must be non-null even in the REVERT case.
		String contradictionDelivery = "ops.settings.finishing."+printerModel+".outputDelivery."+ contradictionValue.getValue().name();
		tileContradictionWarning.setContradictionValueString(Collections.singletonList(contradictionDelivery));
		tileContradictionWarning.generateWarningMessageWithMultipleArgument(CONTRADICTION_MEDIA_NOT_DELIVERED, CONTRADICTION_OVERRULLING_ONE_PARAMETER);
	}
}
