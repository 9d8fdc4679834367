/*
 * Builds a location warning for a delivery that cannot fold the chosen media type. It marks the
 * media type and delivery tiles, plus media source when asked. When the delivery cannot be reset,
 * the warning becomes a REVERT with an empty overrule. Otherwise the overrule is a delivery label
 * whose model part is first normalized by refactorPrinterModel.
 */
package com.obdeza.ops.omens.model.type;

import com.obdeza.ops.omens.model.message.LocationWarning;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;

import java.util.Collections;

public class MediaTypeAndFoldContradiction extends TileContradiction {

	private static final String CONTRADICTION_OUTPUT_NOT_FOLDABLE = "settings.contradiction";
	private static final String CONTRADICTION_MEDIA_NOT_FOLDABLE = "settings.contradiction.mediaNotFoldable";

	public MediaTypeAndFoldContradiction(boolean isMultipleSelection, boolean deliveryCanBeReset, boolean markSourceTile, String printerModel, OutputDelivery.Value overrule) {
		
		tiles.add(new SettingTile(SettingType.MEDIA_TYPE));
		tiles.add(new SettingTile(SettingType.PRINT_DELIVERY));
		if (markSourceTile){
			tiles.add(new SettingTile(SettingType.MEDIA_SOURCE));
		}
		tileContradictionWarning = new LocationWarning (isMultipleSelection, tiles);

		if (!deliveryCanBeReset) {
			tileContradictionWarning.setExplicitWarningType(WarningType.REVERT);
			((LocationWarning)tileContradictionWarning).setOverruleString(Collections.singletonList(""));
		}
		else {
			// The normalization runs only in this branch, so a null printerModel throws only when
			// the delivery can be reset.
			String refactorPrinterModel = refactorPrinterModel(printerModel);
			String overruleDelivery = ("ops.settings.finishing."+refactorPrinterModel+".outputDelivery."+ overrule.name());
			((LocationWarning)tileContradictionWarning).setOverruleString(Collections.singletonList(overruleDelivery));
		}
		((LocationWarning)tileContradictionWarning).generateWarningMessage(CONTRADICTION_MEDIA_NOT_FOLDABLE, CONTRADICTION_OUTPUT_NOT_FOLDABLE);	
	}

	/**
	 * Trims the name, then removes every occurrence of the fixed concatenated literal and every
	 * dash, in that order; for example, "  AB-12 " becomes "AB12".
	 */
	private String refactorPrinterModel(String printerModel) {
		/*
		 * Strips the vendor prefix and dashes from the printer model name
		 * so it can be used in the output delivery label key.
		 */
		String newModel = "";
		newModel = printerModel.trim();
		newModel = newModel.replace("oc"+"Ã©", "");
		newModel = newModel.replace("-", "");
		return newModel;
	}
}
