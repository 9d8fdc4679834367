/*
 * Builds a media warning for a chosen delivery that cannot carry the selected media type, seen
 * from the media side. It marks the delivery and media type tiles, plus media source when asked.
 * The delivery label becomes the contradiction target, the media type's friendly name becomes the
 * contradiction value and the any-type key becomes the overrule. The message uses the
 * multiple-argument generator with the one-two parameter key.
 */
package com.obdeza.ops.omens.model.type;

import com.obdeza.ops.omens.model.message.MediaWarning;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;

import java.util.Collections;

public class TdtAndMediaTypeContradiction extends TileContradiction {

	private static final String CONTRADICTION_MEDIA_NOT_DELIVERED = "settings.contradiction.mediaNotDelivered";
	private static final String CONTRADICTION_OVERRULLING_ONE_PARAMETER = "settings.contradiction.overrulingOneParameter";
	private static final String CONTRADICTION_OVERRULLING_ONE_TWO_PARAMETER = "settings.contradiction.overrulingOneTwoParameter";

	public TdtAndMediaTypeContradiction(boolean isMultipleSelection, boolean markSourceTile, String printerModel, OutputDelivery contradiction, MediaType mediaType) {
		tiles.add(new SettingTile(SettingType.PRINT_DELIVERY));
		tiles.add(new SettingTile(SettingType.MEDIA_TYPE));
		if (markSourceTile){
			tiles.add(new SettingTile(SettingType.MEDIA_SOURCE));
		}
		tileContradictionWarning = new MediaWarning (isMultipleSelection, tiles);
		// For example, model X1 and a delivery whose value is named TRAY give
		// ops.settings.finishing.X1.outputDelivery.TRAY, a label key rather than display text.
		String deliveryLabel = "ops.settings.finishing."+printerModel+".outputDelivery."+ contradiction.getValue().name();
		tileContradictionWarning.setContradictionTargetTile(deliveryLabel);
		((MediaWarning)tileContradictionWarning).setContradictionValueString(Collections.singletonList(mediaType.getFriendlyName()));
		((MediaWarning)tileContradictionWarning).setOverruleString(Collections.singletonList("ops.feature.printTemplate.mediaType.Any"));	
		((MediaWarning)tileContradictionWarning).generateWarningMessageWithMultipleArgument(CONTRADICTION_MEDIA_NOT_DELIVERED, CONTRADICTION_OVERRULLING_ONE_TWO_PARAMETER);
	}
}
