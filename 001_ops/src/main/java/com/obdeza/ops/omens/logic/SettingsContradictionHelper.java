/*
 * Holds the state that the contradiction helpers share and turns the warnings they collect into a
 * popup description. Subclasses fill the tile contradiction model. showWarning then reads the
 * model's contradictions, message, warning type and tiles, and builds OK and cancel buttons from
 * the warning type. It attaches to each button the setting tile to apply when that button is
 * pressed. shouldHighlightMediaSource gives subclasses the source-highlight flag that their
 * warning constructors take.
 */
package com.obdeza.ops.omens.logic;

import com.obdeza.ops.model.printprofile.warning.contradiction.ContradictionButton;
import com.obdeza.ops.model.printprofile.warning.contradiction.ContradictionDTO;
import com.obdeza.ops.omens.model.TileContradictionModel;
import com.obdeza.ops.omens.model.type.FoldAndMediaSizeAndTypeContradiction;
import com.obdeza.ops.omens.model.type.TileContradiction;
import com.obdeza.ops.omens.model.type.WarningType;
import com.obdeza.ops.service.settings.SettingTile;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;

import java.util.List;

public abstract class SettingsContradictionHelper implements ISettingsContradictionHelper {
	protected final TileContradictionModel tileContradictionModel;
	protected final String printerName;
	protected final String printerModel;
	protected final boolean canDeliveryBeRest;
	protected final OutputDelivery.Value deliveryResetValue;

	protected SettingsContradictionHelper(TileContradictionModel tileContradictionModel, String printerName, OutputDelivery.Value deliveryResetValue, String printerModel) {
		this.tileContradictionModel = tileContradictionModel;
		this.printerName = printerName;
		// Delivery can be reset exactly when a reset value was supplied, and a null reset value
		// means no reset is offered.
		this.canDeliveryBeRest = (deliveryResetValue != null);
		this.deliveryResetValue = deliveryResetValue;
		this.printerModel = printerModel;
	}

	/**
	 * Chooses the value the OK button applies to the target setting. Media size and source fall
	 * back to fixed choices, media type is cleared to null, and delivery or folding go back to the
	 * given reset value. settingType must be non-null, because a switch on a null enum throws
	 * NullPointerException.
	 */
	private void addOkButton(ContradictionButton okButton, SettingType settingType, OutputDelivery.Value deliveryResetValue) {
		Object value;
		switch (settingType) {
		case MIRROR:
			//composite value used for the size-and-type contradiction
			value = "null|||ANY_SIZE";
			break;
		case MEDIA_SIZE:
			value = "ANY_SIZE";	//don't do anything but select "anysize"
			break;
		case MEDIA_SOURCE:
			value = "AUTOMATIC";	//don't do anything but select "automatic"
			break;
		case MEDIA_TYPE:
			value = null;
			break;
		case PRINT_DELIVERY:
		case FOLDING_PLC:
			value = deliveryResetValue;
			break;
		default:
			value = "Nothing else matters";
		}
		okButton.setSettingTile(new SettingTile(settingType, value));
	}

	/**
	 * Returns null when the model holds no contradictions. Otherwise cancel restores the previous
	 * tile. A visible OK button targets MIRROR when the first contradiction is the combined fold,
	 * size and type one; otherwise it takes the second tile's setting when there are two or more
	 * tiles, or else the only tile's. Example: tiles [PRINT_DELIVERY, MEDIA_TYPE] give MEDIA_TYPE,
	 * so OK applies a null media type. The OK button uses the deliveryResetValue parameter, not
	 * the field.
	 */
	public ContradictionDTO showWarning(SettingTile previousSettingTile, OutputDelivery.Value deliveryResetValue) {
		ContradictionDTO result = null;
		final List<TileContradiction> contradictions = tileContradictionModel.getContradictions();

		if (!contradictions.isEmpty()) {
			final String warningMessage = tileContradictionModel.getWarningMessage();
			final WarningType warningType = tileContradictionModel.getWarningType();
			ContradictionDTO contradictionDTO = mapTypeToPopupbuttons(warningType);

			ContradictionButton cancelButton = contradictionDTO.getCancelButton();
			cancelButton.setSettingTile(previousSettingTile);
			final ContradictionButton okButton = contradictionDTO.getOkButton();
			if (okButton.isVisible()) {
				List<SettingTile> tileNames = tileContradictionModel.getTiles();
				SettingType contradictionTarget = null;
				TileContradiction tileContradiction = contradictions.get(0);
				if (tileContradiction instanceof FoldAndMediaSizeAndTypeContradiction) {
					contradictionTarget = SettingType.MIRROR;
				} else {
					if (tileNames.size() > 1) {
						contradictionTarget = tileNames.get(1).getSettingType();
					} else if (tileNames.size() == 1) {
						contradictionTarget = tileNames.get(0).getSettingType();
					}
				}
				addOkButton(okButton, contradictionTarget, deliveryResetValue);
			}
			contradictionDTO.setLabel(warningMessage);
			result = contradictionDTO;
		}
		return result;
	}

	/**
	 * Text keys set on the popup buttons.
	 */
	private static final String TEXT_RETRY = "general.retry";
	private static final String TEXT_OK_BUTTON = "general.ok";
	private static final String TEXT_REVERT_BUTTON = "general.revert";
	private static final String TEXT_REVERT_ALL_BUTTON = "general.revert.all";
	/**
	 * Builds new buttons for one warning type. OK carries the OK key unless OKRETRY relabels it,
	 * and only REVERTALL and OKREVERTALL put the revert-all key on cancel. Types without a case
	 * leave both buttons at their own default visibility.
	 */
	private ContradictionDTO mapTypeToPopupbuttons(WarningType type) {

		ContradictionDTO contradictionDTO = new ContradictionDTO();
		ContradictionButton cancelButton = new ContradictionButton();
		ContradictionButton okButton = new ContradictionButton();
		okButton.setText(TEXT_OK_BUTTON);
		switch (type) {
		case OK:
			cancelButton.setText(TEXT_REVERT_BUTTON);
			cancelButton.setVisible(false);
			okButton.setVisible(true);
			break;
		case OKREVERT:
			cancelButton.setText(TEXT_REVERT_BUTTON);
			cancelButton.setVisible(true);
			okButton.setVisible(true);
			break;
		case REVERT:
			cancelButton.setText(TEXT_REVERT_BUTTON);
			cancelButton.setVisible(true);
			okButton.setVisible(false);
			break;
		case REVERTALL:
			cancelButton.setText(TEXT_REVERT_ALL_BUTTON);
			cancelButton.setVisible(true);
			okButton.setVisible(false);
			break;
		case OKREVERTALL:
			cancelButton.setText(TEXT_REVERT_ALL_BUTTON);
			cancelButton.setVisible(true);
			okButton.setVisible(true);
			break;
		case OKRETRY:
			cancelButton.setText(TEXT_REVERT_BUTTON);
			cancelButton.setVisible(true);
			okButton.setText(TEXT_RETRY);
			okButton.setVisible(true);
			break;
		default:
			break;
		}
		contradictionDTO.setCancelButton(cancelButton);
		contradictionDTO.setOkButton(okButton);
		return contradictionDTO;
	}

	/**
	 * True only when the source policy is an explicit roll or an explicit tray.
	 */
	protected boolean shouldHighlightMediaSource(final PrintProfile printProfile) {
		final MediaSourceSelectionProfile.MediaSourceSelectionPolicy policy = printProfile.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy();
		return (policy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ExplicitRoll) || (policy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ExplicitTray);
	}
}
