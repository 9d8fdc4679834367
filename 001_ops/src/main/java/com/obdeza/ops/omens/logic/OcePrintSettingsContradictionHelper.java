/*
 * Checks one composed document for contradictions between its delivery, folding and media settings
 * after a setting changes, and records what it finds as warnings on the inherited tile
 * contradiction model. The entry point first looks for a media restriction saying no media suits
 * the delivery. Only when that restriction is absent does it dispatch on the changed setting to
 * the delivery, media size or media type check. Those checks read fold restrictions through
 * getFoldRestriction and output restrictions through the inherited getOutputRestriction, then
 * choose one warning class for each case. Delivery-side changes report Fold or TDT warnings that
 * name the media, while media-side changes report warnings that carry the delivery reset value.
 */
package com.obdeza.ops.omens.logic;

import com.obdeza.ops.omens.model.TileContradictionModel;
import com.obdeza.ops.omens.model.type.FoldAndMediaSizeAndTypeContradiction;
import com.obdeza.ops.omens.model.type.FoldAndMediaSizeContradiction;
import com.obdeza.ops.omens.model.type.FoldAndMediaTypeContradiction;
import com.obdeza.ops.omens.model.type.MediaAndDeliveryContradiction;
import com.obdeza.ops.omens.model.type.MediaSizeAndFoldContradiction;
import com.obdeza.ops.omens.model.type.MediaTypeAndFoldContradiction;
import com.obdeza.ops.omens.model.type.MediaTypeAndTdtContradiction;
import com.obdeza.ops.omens.model.type.TdtAndMediaTypeContradiction;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.publisher.client.data.able.FoldRestriction;
import com.syveno.publisher.client.data.able.MediaRestriction;
import com.syveno.publisher.client.data.able.OutputRestriction;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.logic.api.AutoBehaviorManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.Arrays;
import java.util.List;

public class OcePrintSettingsContradictionHelper extends JobEditionSettingsContradictionHelper {

	/**
	 * All arguments pass unchanged to the superclass, and this class adds no state of its own.
	 */
	public OcePrintSettingsContradictionHelper(boolean areMultipledocumentsSelected, TileContradictionModel tileContradictionModel, String printerName, String printerModel, OutputDelivery.Value canDeliveryBeRest) {
		super(areMultipledocumentsSelected, tileContradictionModel, printerName, printerModel, canDeliveryBeRest);

	}

	/**
	 * Each call adds at most one warning. A media/delivery contradiction takes precedence and
	 * suppresses the setting-specific checks, and setting types other than delivery, folding,
	 * media size, media type and media source add nothing. For example, a MEDIA_SOURCE change with
	 * no media restriction runs the media type check.
	 */
	@Override
	protected void checkContradictionForSingleDocument(ComposedDocument composedDocument, SettingType settingTypeChanged) {
		if (hasMediaAndDeliveryContradiction(composedDocument)) {
			tileContradictionModel.addWarning(new MediaAndDeliveryContradiction(false, printerModel, deliveryResetValue));
		} else {
			if (SettingType.PRINT_DELIVERY.equals(settingTypeChanged) || SettingType.FOLDING_PLC.equals(settingTypeChanged)) {
				checkDeliveryContradiction(composedDocument, printerName);
			} else if (SettingType.MEDIA_SIZE.equals(settingTypeChanged)) {
				checkMediaSizeContradiction(composedDocument, printerName);
			} else if (SettingType.MEDIA_TYPE.equals(settingTypeChanged) || SettingType.MEDIA_SOURCE.equals(settingTypeChanged)) {
				checkMediaTypeContradiction(composedDocument, printerName);
			}	
		}
	}

	/**
	 * Handles a delivery or folding change. Fold restrictions are tested first, so the TDT check
	 * runs only when the fold restriction is null or another value. getFoldRestriction returns
	 * null for any delivery that is not folded. Warnings added here always pass false for multiple
	 * documents.
	 */
	private void checkDeliveryContradiction(final ComposedDocument composedDocument, String printerName) {
		FoldRestriction fr = getFoldRestriction(composedDocument, printerName);
		boolean hasMultipleDocuments = false;
		OutputRestriction outputRestriction = getOutputRestriction(composedDocument, printerName);

		PrintProfile printProfile = composedDocument.getPrintIntent().getPrintProfile();
		OutputDelivery outputDelivery = printProfile.getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();
		MediaType mediaType = printProfile.getMediaTypeSelectionProfile().getMediaType();
		RollSize rollSize = printProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile().getRollSize();

		// Both size and type block folding. A null media type means the type is automatic, so only
		// the size is reported. Otherwise a null roll size means the size is automatic, so only
		// the type is reported. When both are set, the combined warning names both.
		if (fr == FoldRestriction.CannotFoldMediaTypeAndSize) {
			if (isMediaTypeAutomaticForDoc(composedDocument)) {
				tileContradictionModel.addWarning(new FoldAndMediaSizeContradiction(hasMultipleDocuments, rollSize));
			} else if(isMediaSizeAutomaticForDoc(composedDocument)) {
				tileContradictionModel.addWarning(new FoldAndMediaTypeContradiction(hasMultipleDocuments, shouldHighlightMediaSource(printProfile), mediaType));
			} else {
				tileContradictionModel.addWarning(new FoldAndMediaSizeAndTypeContradiction(hasMultipleDocuments, shouldHighlightMediaSource(printProfile), rollSize, mediaType));
			}
		} else if (fr == FoldRestriction.CannotFoldMediaSize) {
			tileContradictionModel.addWarning(new FoldAndMediaSizeContradiction(hasMultipleDocuments, rollSize));
		} else if (fr == FoldRestriction.CannotFoldMediaType) {
			tileContradictionModel.addWarning(new FoldAndMediaTypeContradiction(hasMultipleDocuments, shouldHighlightMediaSource(printProfile), mediaType));
		} else if (outputRestriction == OutputRestriction.CannotTDTMediaType) {
			tileContradictionModel.addWarning(new TdtAndMediaTypeContradiction(hasMultipleDocuments, shouldHighlightMediaSource(printProfile), printerModel, outputDelivery, mediaType));
		}
	}

	/**
	 * Only CannotFoldMediaSize triggers a warning here, so the combined size-and-type restriction
	 * adds nothing on a size change. The warning carries the current delivery and its reset value.
	 */
	private void checkMediaSizeContradiction(final ComposedDocument composedDocument, String printerName) {
		FoldRestriction fr = getFoldRestriction(composedDocument, printerName);
		if (fr == FoldRestriction.CannotFoldMediaSize) {
			final PrintProfile printProfile = composedDocument.getPrintIntent().getPrintProfile();
			final OutputDelivery outputDelivery =
					printProfile.getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();
			tileContradictionModel.addWarning(new MediaSizeAndFoldContradiction(false, printerModel, outputDelivery, deliveryResetValue));
		}
	}

	/**
	 * Handles a media type or source change. A fold restriction on the type wins over a TDT
	 * restriction, so at most one warning is added, and either warning carries canDeliveryBeRest
	 * and the reset value.
	 */
	private void checkMediaTypeContradiction(final ComposedDocument composedDocument, String printerName) {
		boolean hasMultipleDocuments = false;
		FoldRestriction fr = getFoldRestriction(composedDocument, printerName);
		OutputRestriction outputRestriction = getOutputRestriction(composedDocument, printerName);
		OutputDelivery outputDelivery =
				composedDocument.getPrintIntent().getPrintProfile().getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();

		if (fr == FoldRestriction.CannotFoldMediaType) {
			tileContradictionModel.addWarning(new MediaTypeAndFoldContradiction(hasMultipleDocuments, canDeliveryBeRest, shouldHighlightMediaSource(
					composedDocument.getPrintIntent().getPrintProfile()), printerModel, deliveryResetValue));
		} else if (outputRestriction == OutputRestriction.CannotTDTMediaType) {
			tileContradictionModel.addWarning(new MediaTypeAndTdtContradiction(hasMultipleDocuments, canDeliveryBeRest, shouldHighlightMediaSource(
					composedDocument.getPrintIntent().getPrintProfile()), printerModel, outputDelivery, deliveryResetValue));
		}
	}

	/**
	 * Returns false when the document has no print specification. Otherwise it returns true
	 * exactly when the able data lists NoMediaCompatibleWithDelivery among its media restrictions.
	 */
	private boolean hasMediaAndDeliveryContradiction(ComposedDocument composedDocument) {
		final PrintSpecification printSpecification = composedDocument.getPrintSpecification();
		if (printSpecification == null) {
			return false;
		}
		final List<MediaRestriction> mediaRestrictionList = Arrays.asList(printSpecification.getAbleData().getMediaRestrictions());
		return mediaRestrictionList.contains(MediaRestriction.NoMediaCompatibleWithDelivery);
	}

	/**
	 * A null roll size, or a null media type in the method below, is read as the value being
	 * chosen automatically.
	 */
	private boolean isMediaSizeAutomaticForDoc(final ComposedDocument composedDocument) {
		return composedDocument.getPrintIntent().getPrintProfile().getMediaSizeSelectionProfile().getRollSize() ==
				null;
	}
	private boolean isMediaTypeAutomaticForDoc(final ComposedDocument composedDocument) {
		return composedDocument.getPrintIntent().getPrintProfile().getMediaTypeSelectionProfile().getMediaType() == null;
	}
	/**
	 * Returns null unless the print specification has a finishing specification whose output
	 * delivery is defined and equals FoldedDelivery. Only then is the printer's auto behavior
	 * manager, looked up by printer id through the publisher context, asked for the restriction.
	 * Callers therefore see null for every delivery that is not folded.
	 */
	private FoldRestriction getFoldRestriction(final ComposedDocument composedDocument, String printerId) {
		final PrintSpecification printSpecification = composedDocument.getPrintSpecification();
		FoldRestriction fr = null;
		if(printSpecification != null) {
			AutoBehaviorManager ableManager = PublisherContextManager.getInstance(printerId).getAutoBehaviorManager();
			if(printSpecification.getFinishingSpecification() != null) {
				OutputDelivery outputDelivery = printSpecification.getFinishingSpecification().getOutputDelivery();
				if (outputDelivery != null && !outputDelivery.isUndefinedValue() && OutputDelivery.Value.FoldedDelivery.equals(outputDelivery.getValue())) {
					fr = ableManager.getFoldRestriction(composedDocument);
				}
			}
		}
		return fr;
	}
}
