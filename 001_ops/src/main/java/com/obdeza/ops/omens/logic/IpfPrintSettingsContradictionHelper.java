package com.obdeza.ops.omens.logic;

import com.obdeza.ops.omens.model.TileContradictionModel;
import com.obdeza.ops.omens.model.type.MediaTypeAndTdtContradiction;
import com.obdeza.ops.omens.model.type.MultipleSelectionAndQualityContradiction;
import com.obdeza.ops.omens.model.type.MultipleSelectionAndTargetContradiction;
import com.obdeza.ops.omens.model.type.TdtAndMediaTypeContradiction;
import com.obdeza.ops.service.settings.SettingType;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.able.OutputRestriction;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.setting.definition.Quality;
import com.syveno.publisher.client.data.setting.definition.RenderingPrintTarget;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.RenderingProfile;

/**
 * IPF contradiction checks. Quality and print target are matched against the document's media and
 * the printer driver. Media type and delivery are matched against the output restriction.
 */
public class IpfPrintSettingsContradictionHelper extends JobEditionSettingsContradictionHelper {
	/** Prefix of the icon of the IPF - PA Tz  */
	public static final String IPF_TZ_PREFIX = "ipftz";
	/** Prefix of the icon of the IPF - Ipfus Tx */
	public static final String IPF_TX_PREFIX = "ipftx";

	/**
	 * Passed to RenderingPrintTarget.isSupported in every quality and print target check.
	 */
	private final String printerDriver;

	/**
	 * Constructor
	 * @param areMultipledocumentsSelected true if multiple documents are selected
	 * @param tileContradictionModel tileContrdiction model of the view
	 * @param printerName name of the printer
	 * @param printerModel model of the printer
	 * @param printerDriver driver of the printer
	 * @param canDeliveryBeRest output delivery value
	 */
	public IpfPrintSettingsContradictionHelper(boolean areMultipledocumentsSelected,
			TileContradictionModel tileContradictionModel, String printerName, String printerModel,
			String printerDriver,
			OutputDelivery.Value canDeliveryBeRest ) {
		super(areMultipledocumentsSelected, tileContradictionModel, printerName, printerModel, canDeliveryBeRest);
		this.printerDriver = printerDriver;
	}

	@Override
	protected void checkContradictionForSingleDocument(ComposedDocument composedDocument, SettingType settingType) {
		// This is read before any branching. The print intent and print profile must therefore be
		// non-null even when only media type or delivery changed.
		RenderingProfile renderingProfile = composedDocument.getPrintIntent().getPrintProfile().getRenderingProfile();
		if(SettingType.PRINT_QUALITY.equals(settingType)) {
			checkForQualityContradiction(renderingProfile, composedDocument);
        }else if(SettingType.PRINT_TARGET.equals(settingType)) {
        	checkForPrintTargetcontradiction(renderingProfile, composedDocument);
        }
        // This is a second chain, independent of the quality and target one. Setting types matched
        // by neither chain add no warning.
        if(SettingType.MEDIA_TYPE.equals(settingType)) {
			checkMediaTypeContradiction(composedDocument, printerName);
		}else if (SettingType.PRINT_DELIVERY.equals(settingType)) {
			checkDeliveryContradiction(composedDocument, printerName);
		}
	}

	/**
	 * Check if there is a contradiction for the quality setting
	 * @param renderingProfile renderingProfile used to check for contradiction
	 * @param composedDocument composedDocument used to check for contradiction
	 */
	private void checkForQualityContradiction(RenderingProfile renderingProfile, ComposedDocument composedDocument) {
		if(areNotSupportedQualitySettingsByDocument(renderingProfile, composedDocument)) {
			tileContradictionModel.addWarning(new MultipleSelectionAndQualityContradiction(areMultipledocumentsSelected));
		}
	}

	/**
	 * Check if there is a contradiction for the Print Target setting
	 * @param renderingProfile renderingProfile used to check for contradiction
	 * @param composedDocument composedDocument used to check for contradiction
	 */
	private void checkForPrintTargetcontradiction(RenderingProfile renderingProfile, ComposedDocument composedDocument) {
		if(areNotSupportedPrintTargetSettingsByDocument(renderingProfile, composedDocument)) {
			tileContradictionModel.addWarning(new MultipleSelectionAndTargetContradiction(areMultipledocumentsSelected));
    	}
	}

	/**
	 * Check if printTarget is supported for the given media
	 * @param cd {@link ComposedDocument} : media is available in this {@link ComposedDocument}
	 * @param printTarget {@link RenderingPrintTarget.Value} : to check
	 * @param driverName the driver name for which compatibility has to be checked
	 * @return <code>true</code> if the print target is supported, <code>false</code> otherwise
	 */
	public static boolean isSupported(final ComposedDocument cd, RenderingPrintTarget.Value printTarget, String driverName) {
		MediaType mediaType = cd.getPrintSpecification().getMediaSpecification().getMediaSelection().getMediaType();
		Quality.Value quality = (Quality.Value) cd.getPrintSpecification().getRenderingSpecification().getQuality().getValue();
		// Only the print target is the candidate here. Media type and quality come from the
		// document's current print specification.
		boolean supported = RenderingPrintTarget.isSupported(mediaType, printTarget, quality, driverName);
		return supported;
	}

	/**
	 * Check if quality is supported for the given media
	 * @param cd {@link ComposedDocument} : media is available in this {@link ComposedDocument}
	 * @param quality {@link Quality.Value} : to check
	 * @param driverName the driver name for which compatibility has to be checked
	 * @return <code>true</code> if the quality is supported, <code>false</code> otherwise
	 */
	public static boolean isSupported(final ComposedDocument cd, Quality.Value quality, String driverName) {
		MediaType mediaType = cd.getPrintSpecification().getMediaSpecification().getMediaSelection().getMediaType();
		RenderingPrintTarget.Value printTarget = (RenderingPrintTarget.Value) cd.getPrintSpecification().getRenderingSpecification()
				.getRenderingPrintTarget().getValue();
		// Only the quality is the candidate here. Media type and print target come from the
		// document's current print specification.
		boolean supported = RenderingPrintTarget.isSupported(mediaType, printTarget, quality, driverName);
		return supported;
	}

	/**
	 * Check if the quality selected is not supported by the document
	 * @param renderingProfile Rendering profile of the selected document
	 * @param composedDocument {@link ComposedDocument}
	 * @return true if the quality selected is not supported
	 */
	private boolean areNotSupportedQualitySettingsByDocument(RenderingProfile renderingProfile, ComposedDocument composedDocument) {
		// The candidate quality comes from the print mode profile. It is then paired with the
		// print target found in the print specification.
		Quality.Value quality = (Quality.Value) renderingProfile.getPrintModeProfile().getPrintQuality().getValue();
		return !isSupported(composedDocument, quality, printerDriver);
	}

	/**
	 * Check if the printTarget selected is not supported by the document
	 * @param renderingProfile Rendering profile of the selected document
	 * @param composedDocument {@link ComposedDocument}
	 * @return true if the printTarget selected is not supported
	 */
	private boolean areNotSupportedPrintTargetSettingsByDocument(RenderingProfile renderingProfile, ComposedDocument composedDocument) {
		// The candidate print target comes from the colour mode profile. It is then paired with
		// the quality found in the print specification.
		RenderingPrintTarget.Value value = (RenderingPrintTarget.Value) renderingProfile.getColorModeProfile().getRenderingPrintTarget().getValue();
		return !isSupported(composedDocument, value, printerDriver);
	}


	/**
	 * for Delivery setting tile
	 * Snow a Toast if when the delivery is modified : the media type TDT
	 * @param document {@link ComposedDocument}
	 */
	private void checkDeliveryContradiction(final ComposedDocument document, String printerName) {
		OutputRestriction restriction = getOutputRestriction(document, printerName);
		// Always false, so the toast is built for a single document whatever
		// areMultipledocumentsSelected holds.
		boolean hasMultipleDocuments = false;
		// A null restriction means no print specification or no output delivery, and adds no
		// warning.
		if(restriction == OutputRestriction.CannotTDTMediaType) {
			PrintProfile printProfile = document.getPrintIntent().getPrintProfile();
			MediaType mediaType = printProfile.getMediaTypeSelectionProfile().getMediaType();
			OutputDelivery outputDelivery = printProfile.getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();
			// This check gets the icon prefix derived from the model. The media type check passes
			// the full printerModel instead.
			tileContradictionModel.addWarning(new TdtAndMediaTypeContradiction(hasMultipleDocuments, shouldHighlightMediaSource(printProfile), getPrinterModelprefix(printerModel) ,outputDelivery, mediaType));
		}
	}

	private String getPrinterModelprefix(String printerModel) {
		// The match is case-sensitive. Only models containing lowercase "tz" get the Tz prefix,
		// and every other model falls back to Tx. A null printerModel throws here.
		if(printerModel.contains("tz")) {
			return IPF_TZ_PREFIX;
		}
		return IPF_TX_PREFIX;
	}

	/**
	 * For Media type contradiction
	 * Snow a Toast or change the delivery selection when the media type and the delivery are not compatible
	 * @param document {@link ComposedDocument}
	 */
	private void checkMediaTypeContradiction(final ComposedDocument document, String printerName) {
		OutputRestriction restriction = getOutputRestriction(document, printerName);
		// Always false, so the toast is built for a single document.
		boolean hasMultipleDocuments = false;
		if(restriction == OutputRestriction.CannotTDTMediaType) {
			PrintProfile printProfile = document.getPrintIntent().getPrintProfile();
			OutputDelivery outputDelivery = printProfile.getFinishingProfile().getDeliveryDestinationProfile().getOutputDelivery();
			// Unlike the delivery check, this passes the full printerModel rather than the icon
			// prefix.
			tileContradictionModel.addWarning(new MediaTypeAndTdtContradiction(hasMultipleDocuments, canDeliveryBeRest, shouldHighlightMediaSource(document.getPrintIntent().getPrintProfile()), printerModel ,outputDelivery, deliveryResetValue));
		}
	}
}
