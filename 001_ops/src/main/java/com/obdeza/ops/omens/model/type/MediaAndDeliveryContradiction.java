/*
 * Builds a location warning saying no media suits the chosen delivery, marking only the delivery
 * tile. Unlike the fold cases, it sets no contradiction value, forces the OK warning type and
 * offers one overrule delivery label.
 */
package com.obdeza.ops.omens.model.type;

import com.obdeza.ops.omens.model.message.LocationWarning;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;

import java.util.Collections;

public class MediaAndDeliveryContradiction extends TileContradiction {

	private static final String WARNING_NO_MEDIA_COMPATIBLE_WITH_DELIVERY = "warning.noMediaCompatibleWithDelivery";

	public MediaAndDeliveryContradiction(boolean isMultipleSelection, String printerModel, OutputDelivery.Value overrule) {
		
		tiles.add(new SettingTile(SettingType.PRINT_DELIVERY));

		tileContradictionWarning = new LocationWarning (isMultipleSelection, tiles);
		((LocationWarning)tileContradictionWarning).setExplicitWarningType(WarningType.OK);
		// The label key joins the model and the enum constant name; for example, model X1 and a
		// value named TRAY give ops.settings.finishing.X1.outputDelivery.TRAY.
		String overruleDelivery = ("ops.settings.finishing."+printerModel+".outputDelivery."+ overrule.name());
		((LocationWarning)tileContradictionWarning).setOverruleString(Collections.singletonList(overruleDelivery));
		((LocationWarning)tileContradictionWarning).generateWarningMessage(WARNING_NO_MEDIA_COMPATIBLE_WITH_DELIVERY);
	}
}
