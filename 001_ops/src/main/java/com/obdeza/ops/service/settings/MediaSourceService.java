/*
 * Translates a user's media source choice into print settings, and turns the current settings back
 * into a display caption. Both updateMediaSource overloads first check the raw selection with
 * MediaHelper and then call buildNewPrintProfile. That method rebuilds the media selection,
 * finishing and rendering profiles from the printer's context and carries the other sub-profiles
 * over. The result is stored on the composed document under its starred template name, or set on
 * the template. setMediaSource works the other way, turning the profile's source policy into one
 * caption string through getMediaSourceCaption.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.utils.MediaHelper;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.feedback.FeederType;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.RenderingProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MediaSourceService {
	private static final Logger log = LoggerFactory.getLogger(MediaSourceService.class);

	/**
	 * Resolves the per-printer ContextManager, which supplies the driver name and the server media
	 * catalogue used when rebuilding profiles.
	 */
	private final ContextManagerProvider contextManagerProvider;
	/**
	 * Handed to MediaHelper together with the raw selection object whenever that selection is
	 * checked or interpreted.
	 */
	private final ObjectMapper objectMapper;

	@Autowired
	public MediaSourceService(ContextManagerProvider contextManagerProvider, ObjectMapper objectMapper) {
		this.contextManagerProvider = contextManagerProvider;
		this.objectMapper = objectMapper;
	}

	/**
	 * Returns true and leaves the document unchanged when the profile carries no media source. It
	 * returns false only when a source is given but fails the validity check, and the document is
	 * then also left as it was.
	 */
	protected boolean updateMediaSource(String printerName, ComposedDocument composedDocument, PrintProfileLite newPrintProfile) {
		boolean result = true;
		Object selectedMediaSource = newPrintProfile.getMediaSource();
		if (selectedMediaSource != null) {
			if(MediaHelper.isMediaSourceValid(selectedMediaSource, printerName, objectMapper)) {
				// The new profile is derived from the document's current print intent, so settings
				// chosen earlier survive the source change.
				PrintProfile printProfile = buildNewPrintProfile(composedDocument.getPrintIntent().getPrintProfile(), selectedMediaSource, printerName);
				composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), printProfile);
			}
			else {
				result = false;
			}
		}
		return result;
	}

	/**
	 * The same caption is stored as both the media source value and its caption; when printProfile
	 * is null both become null.
	 */
	public void setMediaSource(PrintProfile printProfile, PrintSpecification printSpecification, PrintProfileLite printProfileLite) {
		String mediaSourceCaption = null;
		if (printProfile != null) {
			MediaSourceSelectionProfile mediaSourceSelectionProfile = printProfile.getMediaSelectionProfile()
					.getMediaSourceSelectionProfile();
			mediaSourceCaption = getMediaSourceCaption(mediaSourceSelectionProfile);
		}
		printProfileLite.setMediaSource(mediaSourceCaption);
		printProfileLite.setMediaSourceCaption(mediaSourceCaption);
	}

	/**
	 * The media selection must be built first, because the finishing reset reads its new source
	 * policy and the rendering profile reads its new media type. Transformation, orientation,
	 * emulation, layout and stamping profiles pass from the old profile unchanged.
	 */
	protected PrintProfile buildNewPrintProfile(final PrintProfile oldPrintProfile, final Object selectedItem, String printerName) {
		ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
		String printerDriverName = contextManager.getPrinterDriverName();

		MediaSelectionProfile oldMediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
		MediaCatalogue mediaCatalogue = contextManager.getServerConfiguration().getServerMediaCatalogue();
		MediaSelectionProfile mediaSelectionProfile = MediaHelper.buildMediaSelectionProfileFromMediaSource(selectedItem,
				 oldMediaSelectionProfile, mediaCatalogue, printerName, objectMapper);

		FinishingProfile finishingProfile = MediaHelper.resetStrips(oldPrintProfile, mediaSelectionProfile.getMediaSourceSelectionProfile().getPolicy());

		//Build new rendering profile based on new selected media type and new selected MediaSource
		RenderingProfile newRenderingProfile = MediaHelper.buildRenderingProfile(
				mediaSelectionProfile.getMediaTypeSelectionProfile().getMediaType(), oldPrintProfile, printerDriverName);

		PrintProfile newPrintProfile = new PrintProfile(mediaSelectionProfile, oldPrintProfile.getTransformationProfile(),
				oldPrintProfile.getInputOrientationProfile(), oldPrintProfile.getEmulationsProfile(), oldPrintProfile.getLayoutProfile(),
				newRenderingProfile, finishingProfile, oldPrintProfile.getStampingProfile());

		return newPrintProfile;
	}

	/**
	 * Both automatic policies share one caption. Explicit roll and tray captions name the feeder,
	 * slot index, media type and size, manual feed gets a fixed id, and any other policy yields
	 * null.
	 */
	private String getMediaSourceCaption(MediaSourceSelectionProfile mediaSourceSelectionProfile) {
		String settingCaption = null;
		MediaSourceSelectionProfile.MediaSourceSelectionPolicy mediaSourceSelectionPolicy = mediaSourceSelectionProfile.getPolicy();
		int sourceIndex = mediaSourceSelectionProfile.getSourceIndex();

		switch (mediaSourceSelectionPolicy) {
		case AllAvailableMedia:
		case LoadedMediaOnly:
				settingCaption = MediaHelper.AUTOMATIC_MEDIA_SOURCE;
				break;
			 
			 case ExplicitRoll: {
				 	String mediaTypeName = mediaSourceSelectionProfile.getRoll().getMediaType().getFriendlyName();
				 	String mediaSizeName = mediaSourceSelectionProfile.getRoll().getMediaSize().getFriendlyName();
				 	settingCaption = MediaHelper.getTextForFeeder(FeederType.RollFeeder, sourceIndex, mediaTypeName, mediaSizeName);
				  	break;
			 }

			 case ExplicitTray: {
				 // A cut sheet fed short edge first is reported as a portrait feeder, and
				 // otherwise as a landscape feeder.
				 FeederType feederType = (mediaSourceSelectionProfile.getTrayCutSheet().isShortEdgeFirst() ? FeederType.PortraitSheetFeeder
							: FeederType.LandscapeSheetFeeder);
				 String mediaSizeName = mediaSourceSelectionProfile.getTrayCutSheet().getMediaSize().getFriendlyName();
				 String mediaTypeName = mediaSourceSelectionProfile.getTrayCutSheet().getMediaType().getFriendlyName();
				 settingCaption = MediaHelper.getTextForFeeder(feederType, sourceIndex, mediaTypeName, mediaSizeName);				
				  break;
			 }

			 case ManualFeed:
				  settingCaption = MediaHelper.MANUAL_FEED_ID;
				  break;
			  default:
				  /** Ignore **/    
				  break;
		}
		return settingCaption;
	}

	/**
	 * Unlike the document overload, a null source is not skipped here, so the validity check alone
	 * decides whether the template's profile is replaced.
	 */
	public boolean updateMediaSource(String printerName, Template template, Object mediaSource) {
		boolean result = true;
		if (MediaHelper.isMediaSourceValid(mediaSource, printerName, objectMapper)) {
			PrintProfile printProfile = buildNewPrintProfile(template.getPrintProfile(), mediaSource, printerName);
			template.setPrintProfile(printProfile);
		}
		else {
			result = false;
		}
		return result;
	}
}
