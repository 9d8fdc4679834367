/*
 * Detects contradictions in a template's print profile by comparing its delivery, media size and
 * media type against the default hardware constraints of the named printer. Findings are recorded
 * on the inherited tile contradiction model. checkForContradiction dispatches on the changed
 * setting to one of three checks, and each check reads the profile again and adds at most one
 * warning. Media types are matched against the constraint lists by unique id. In the size check
 * and the delivery-side checks, a null roll size or media type counts as any value and raises no
 * warning for that dimension. The two checkForOutputDeliveryTdt overloads differ by parameter
 * order: the media-side one reports MediaTypeAndTdtContradiction with the reset value, and the
 * delivery-side one reports TdtAndMediaTypeContradiction.
 */
package com.obdeza.ops.omens.logic;

import com.obdeza.ops.omens.model.TileContradictionModel;
import com.obdeza.ops.omens.model.type.FoldAndMediaSizeAndTypeContradiction;
import com.obdeza.ops.omens.model.type.FoldAndMediaSizeContradiction;
import com.obdeza.ops.omens.model.type.FoldAndMediaTypeContradiction;
import com.obdeza.ops.omens.model.type.MediaSizeAndFoldContradiction;
import com.obdeza.ops.omens.model.type.MediaTypeAndFoldContradiction;
import com.obdeza.ops.omens.model.type.MediaTypeAndTdtContradiction;
import com.obdeza.ops.omens.model.type.TdtAndMediaTypeContradiction;
import com.obdeza.ops.service.settings.SettingType;
import com.obdeza.ops.utils.SettingsHelper;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.publisher.client.data.server.HardwareConstraints;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.template.MediaTypeSelectionPolicy;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;

/**
 * This class is used to detect contradiction on a template
 *
 */
public class TemplateSettingsContradictionHelper extends SettingsContradictionHelper {
	private final Template template;

	public TemplateSettingsContradictionHelper(Template template, TileContradictionModel tileContradictionModel, String printerName, OutputDelivery.Value deliveryReset,
			String printerModel) {
		super(tileContradictionModel, printerName, deliveryReset, printerModel);
		this.template = template;
	}

	/**
	 * Settings other than delivery, folding, media size, media type and media source are ignored.
	 */
	public void checkForContradiction(SettingType settingType) {
		if (SettingType.PRINT_DELIVERY.equals(settingType) || SettingType.FOLDING_PLC.equals(settingType)) {
			checkDeliveryTemplateContradiction(template);
		} else if (SettingType.MEDIA_SIZE.equals(settingType)) {
			checkMediaSizeTemplateContradiction(template);
		} else if (SettingType.MEDIA_TYPE.equals(settingType) || SettingType.MEDIA_SOURCE.equals(settingType)) {
			checkMediaTypeTemplateContradiction(template);
		}
	}

	/**
	 * Skipped entirely when the type policy is AnyMediaType. Otherwise the FoldedDelivery test
	 * comes first and sends the type to the foldability check, while a TDT delivery goes to the
	 * TDT check. Any other delivery adds nothing.
	 */
	private void checkMediaTypeTemplateContradiction(Template template) {
		final PrintProfile printProfile = template.getPrintProfile();
		final HardwareConstraints hardwareConstraints = SettingsHelper.getDefaultHardwareConstraints(printerName);
		final OutputDelivery outputDelivery = printProfile.getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();
		final MediaType mediaType = printProfile.getMediaSelectionProfile().getMediaTypeSelectionProfile().getMediaType();

		if (printProfile.getMediaTypeSelectionProfile().getSelectionPolicy() != MediaTypeSelectionPolicy.AnyMediaType) {

			if (OutputDelivery.Value.FoldedDelivery.equals(outputDelivery.getValue())) {
				checkForFoldedDelivery(printProfile, hardwareConstraints, mediaType);
			} else if (SettingsHelper.isOutputDeliveryTdt(outputDelivery)) {
				checkForOutputDeliveryTdt(printProfile, hardwareConstraints, outputDelivery, mediaType);
			}
		}
	}

	/**
	 * Media-side TDT check. A match of the media type's unique id in the un-TDT-able list adds a
	 * warning that offers the delivery reset. The media type is dereferenced inside the loop, so
	 * it must be non-null whenever that list is non-empty.
	 */
	private void checkForOutputDeliveryTdt(PrintProfile printProfile, HardwareConstraints hardwareConstraints, OutputDelivery outputDelivery,
			MediaType mediaType) {
		boolean isNotTdtable = false;
		for (MediaType mt : hardwareConstraints.getUnTDTAbleMediaTypeList()) {
			if (mt.getUniqueId().equals(mediaType.getUniqueId())) {
				isNotTdtable = true;
				break;
			}
		}

		if (isNotTdtable) {
			tileContradictionModel.addWarning(new MediaTypeAndTdtContradiction(false, canDeliveryBeRest, shouldHighlightMediaSource(
					printProfile), printerModel, outputDelivery, deliveryResetValue));
		}
	}

	/**
	 * Warns when the type's unique id is absent from the foldable list, so an empty list always
	 * warns. The media type must be non-null whenever the list is non-empty.
	 */
	private void checkForFoldedDelivery(PrintProfile printProfile, HardwareConstraints hardwareConstraints, MediaType mediaType) {
		boolean isTypeFoldable = false;
		for (MediaType mt : hardwareConstraints.getFoldableMediaTypeList()) {
			if (mt.getUniqueId().equals(mediaType.getUniqueId())) {
				isTypeFoldable = true;
				break;
			}
		}

		if (!isTypeFoldable) {
			tileContradictionModel.addWarning(new MediaTypeAndFoldContradiction(false, canDeliveryBeRest, shouldHighlightMediaSource(printProfile),
					printerModel, deliveryResetValue));
		}
	}

	/**
	 * A null roll size means any size and is not checked. A set size under folded delivery warns
	 * when the hardware cannot fold it, and the warning offers the delivery reset.
	 */
	private void checkMediaSizeTemplateContradiction(Template template) {
		final HardwareConstraints hardwareConstraints = SettingsHelper.getDefaultHardwareConstraints(printerName);
		final PrintProfile printProfile = template.getPrintProfile();
		final OutputDelivery outputDelivery = printProfile.getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();
		final RollSize rollSize = printProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile().getRollSize();

		if (rollSize != null && OutputDelivery.Value.FoldedDelivery.equals(outputDelivery.getValue())) {
			if (!hardwareConstraints.isFoldable(rollSize)) {
				tileContradictionModel.addWarning(new MediaSizeAndFoldContradiction(false, printerModel, outputDelivery, deliveryResetValue));
			}
		}
	}

	/**
	 * Folded delivery checks the foldability of both size and type. Every other delivery may go to
	 * the TDT check instead.
	 */
	private void checkDeliveryTemplateContradiction(Template template) {
		final HardwareConstraints hardwareConstraints = SettingsHelper.getDefaultHardwareConstraints(printerName);
		final PrintProfile printProfile = template.getPrintProfile();
		final OutputDelivery outputDelivery = printProfile.getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();
		final MediaType mediaType = printProfile.getMediaSelectionProfile().getMediaTypeSelectionProfile().getMediaType();
		final RollSize rollSize = printProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile().getRollSize();

		if (!OutputDelivery.Value.FoldedDelivery.equals(outputDelivery.getValue())) {
			checkForNormalDeliveries(hardwareConstraints, printProfile, outputDelivery, mediaType);
		} else {
			checkForFoldedDeliveries(hardwareConstraints, printProfile, mediaType, rollSize);
		}
	}

	/**
	 * A null size or type means any value and blocks a warning for that dimension. Precedence runs
	 * from both unfoldable, which gives the combined warning, to the type alone and then the size
	 * alone. Example: an unfoldable size with a null type gives only
	 * FoldAndMediaSizeContradiction, while a foldable size with an unfoldable type gives
	 * FoldAndMediaTypeContradiction.
	 */
	private void checkForFoldedDeliveries(final HardwareConstraints hardwareConstraints, final PrintProfile printProfile, final MediaType mediaType,
			final RollSize rollSize) {
		boolean isSizeUnFoldable = false;
		boolean notAnySize = (rollSize != null);
		if(rollSize != null)
		{
			isSizeUnFoldable = !hardwareConstraints.isFoldable(rollSize);
		}
		boolean isTypeFoldable = false;
		boolean notAnyType = (mediaType != null);
		if (mediaType != null) {
			for (MediaType mt : hardwareConstraints.getFoldableMediaTypeList()) {
				if (mt.getUniqueId().equals(mediaType.getUniqueId())) {
					isTypeFoldable = true;
					break;
				}
			}
		}

		if (isSizeUnFoldable && notAnySize && !isTypeFoldable && notAnyType) {
			tileContradictionModel.addWarning(new FoldAndMediaSizeAndTypeContradiction(false, shouldHighlightMediaSource(printProfile), rollSize,
					mediaType));
		} else if (!isTypeFoldable && notAnyType) {
			tileContradictionModel.addWarning(new FoldAndMediaTypeContradiction(false, shouldHighlightMediaSource(printProfile), mediaType));
		} else if (isSizeUnFoldable && notAnySize) {
			tileContradictionModel.addWarning(new FoldAndMediaSizeContradiction(false, rollSize));
		}
	}

	private void checkForNormalDeliveries(HardwareConstraints hardwareConstraints, PrintProfile printProfile, OutputDelivery outputDelivery,
			MediaType mediaType) {
		// External delivery is excluded before SettingsHelper is asked whether the delivery is
		// TDT.
		if (!OutputDelivery.Value.External.equals(outputDelivery.getValue()) && SettingsHelper.isOutputDeliveryTdt(outputDelivery)) {
			//delivery TDT and media type TDT contradiction
			checkForOutputDeliveryTdt(hardwareConstraints, printProfile, outputDelivery, mediaType);
		}
	}

	/**
	 * Delivery-side TDT check. The media type starts as TDT-able and a null type stays so, and
	 * only an id match in the un-TDT-able list warns, naming the delivery and type with no reset
	 * value.
	 */
	private void checkForOutputDeliveryTdt(HardwareConstraints hardwareConstraints, PrintProfile printProfile, OutputDelivery outputDelivery,
			MediaType mediaType) {
		boolean isTdtable = true;
		if (mediaType != null) {
			for (MediaType mt : hardwareConstraints.getUnTDTAbleMediaTypeList()) {
				if (mt.getUniqueId().equals(mediaType.getUniqueId())) {
					isTdtable = false;
					break;
				}
			}
		}

		if (!isTdtable) {
			tileContradictionModel.addWarning(new TdtAndMediaTypeContradiction(false, shouldHighlightMediaSource(printProfile), printerModel,
					outputDelivery, mediaType));
		}
	}

}
