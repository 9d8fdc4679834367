/*
 * Applies a user's media type choice to a composed document or template, and produces the caption
 * shown for the current type. Both updateMediaType overloads go through buildNewPrintProfile,
 * which asks buildMediaSelectionProfile for a new media selection. It then resets finishing and
 * rebuilds rendering from that selection for the printer's driver. The selection arrives as a map
 * whose uniqueId is either the ANY_TYPE value or a key into the server media catalogue.
 * setMediaType and getMediaTypeCaption read the type back, preferring the print specification over
 * the profile.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.utils.MediaHelper;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSizeMatchingPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.data.template.MediaTypeSelectionPolicy;
import com.syveno.publisher.client.data.template.MediaTypeSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.RenderingProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MediaTypeService {
	private static final Logger log = LoggerFactory.getLogger(MediaTypeService.class);

	private final ContextManagerProvider contextManagerProvider;
	
	@Autowired
	public MediaTypeService(ContextManagerProvider contextManagerProvider) {
		this.contextManagerProvider = contextManagerProvider;
	}

	/**
	 * A null selection leaves the document untouched; otherwise the rebuilt profile is stored
	 * under the starred template name. Unlike the media source path, no validity check is made on
	 * the type first.
	 */
	protected void updateMediaType(String printerName, ComposedDocument composedDocument, PrintProfileLite newPrintProfile) {
		Object selectedMediaType = newPrintProfile.getMediaType();
		if (selectedMediaType != null) {
			PrintProfile printProfile = buildNewPrintProfile(composedDocument.getPrintIntent().getPrintProfile(), selectedMediaType, printerName);
			composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), printProfile);
		}
	}

	/**
	 * Only the media selection, finishing and rendering sub-profiles change; the other five are
	 * reused from the old profile.
	 */
	protected PrintProfile buildNewPrintProfile(final PrintProfile oldPrintProfile, final Object selectedMediaType, String printerName) {
		// Build MediaSelectionProfile based on new selected media type
		ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
		String printerDriverName = contextManager.getPrinterDriverName();
		
		MediaSelectionProfile oldMediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
		MediaSelectionProfile mediaSelectionProfile = buildMediaSelectionProfile(contextManager.getServerConfiguration().getServerMediaCatalogue(), 
				printerName, selectedMediaType, oldMediaSelectionProfile);

		FinishingProfile finishingProfile = MediaHelper.resetStrips(oldPrintProfile, mediaSelectionProfile.getMediaSourceSelectionProfile().getPolicy());

		// Build new rendering profile based on new selected MediaType and current MediaSourceSelectionProfile
		MediaType mediaType = mediaSelectionProfile.getMediaTypeSelectionProfile().getMediaType();
		RenderingProfile newRenderingProfile = MediaHelper.buildRenderingProfile(mediaType, oldPrintProfile, printerDriverName);

		PrintProfile newPrintProfile = new PrintProfile(mediaSelectionProfile,
				oldPrintProfile.getTransformationProfile(), oldPrintProfile.getInputOrientationProfile(),
				oldPrintProfile.getEmulationsProfile(), oldPrintProfile.getLayoutProfile(), newRenderingProfile,
				finishingProfile, oldPrintProfile.getStampingProfile());
		return newPrintProfile;
	}

	/**
	 * The size and source profiles start as the old ones and are replaced only for explicit roll
	 * or tray sources, so all-available, loaded-only and manual feed keep both. If the catalogue
	 * has no type for the id, the type selection profile stays null and is passed to createProfile
	 * as null.
	 */
	protected MediaSelectionProfile buildMediaSelectionProfile(MediaCatalogue serverMediaCatalogue, String printerName, 
			final Object selectedMediaType, final MediaSelectionProfile oldMediaSelectionProfile) {
		MediaTypeSelectionProfile mediaTypeSelectionProfile = null;
		MediaSourceSelectionProfile mediaSourceSelectionProfile = oldMediaSelectionProfile.getMediaSourceSelectionProfile();
		MediaSizeSelectionProfile mediaSizeSelectionProfile = oldMediaSelectionProfile.getMediaSizeSelectionProfile();

		String mediaUniqueId = getMediaUniqueId(selectedMediaType);
		if (ANY_TYPE.equals(mediaUniqueId)) {
			mediaTypeSelectionProfile = MediaTypeSelectionProfile.anyMediaType();
		}
		else {
			MediaType mediaType = serverMediaCatalogue.lookupMediaType(mediaUniqueId);
			if(mediaType != null) {
				// The second argument comes from MediaHelper's check of the type's friendly name
				// against this printer.
				mediaTypeSelectionProfile = MediaTypeSelectionProfile.requiredMediaType(mediaType, 
						MediaHelper.isMediaTypeCompliantWithTdt(mediaType.getFriendlyName(), printerName));
			}
		}
		
		// An explicit roll or tray falls back to loaded media with automatic size selection
		if ((mediaSourceSelectionProfile.getPolicy() == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ExplicitRoll)
				|| (mediaSourceSelectionProfile.getPolicy() == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ExplicitTray)) {
			mediaSourceSelectionProfile = MediaSourceSelectionProfile.loadedMediaOnly();
			// The previous cut policy is kept while size matching becomes automatic, trying the
			// next larger size and then the next smaller one.
			mediaSizeSelectionProfile = MediaSizeSelectionProfile.automaticMediaSizeSelection(
					MediaSizeMatchingPolicy.NextLargerThenNextSmaller,
					mediaSizeSelectionProfile.getPreviousCutPolicy());
		}

		return MediaSelectionProfile.createProfile(mediaTypeSelectionProfile, mediaSizeSelectionProfile,
				mediaSourceSelectionProfile);
	}

	/**
	 * The selection must be a Map, since any other type throws ClassCastException; a missing
	 * uniqueId key yields null.
	 */
	protected String getMediaUniqueId(Object selectedMediaType) {
		return (String) ((Map) selectedMediaType).get("uniqueId");
	}

	/**
	 * Serves both as the id that requests any media type and as the caption shown for it.
	 */
	protected static final String ANY_TYPE = "Any Type";

	/**
	 * A type found in the print specification wins, and the profile's type is used only when the
	 * specification has none. The caption is computed only when printProfile is present. With a
	 * specification but no profile, the specification's type is stored with a null caption.
	 */
	public void setMediaType(PrintProfile printProfile, PrintSpecification printSpecification, PrintProfileLite printProfileLite) {
		MediaType mediaType = null;
		String mediaTypeCaption = null;
		if(printSpecification != null) {
			mediaType = printSpecification.getMediaSpecification().getMediaSelection().getMediaType();
		}
		if (printProfile != null) {
			if (mediaType == null) {
				MediaTypeSelectionProfile mediaTypeSelectionProfile = printProfile.getMediaSelectionProfile()
						.getMediaTypeSelectionProfile();
				mediaType = mediaTypeSelectionProfile.getMediaType();
			}
			mediaTypeCaption = getMediaTypeCaption(printProfile, mediaType);
		}
		
		printProfileLite.setMediaType(mediaType);
		printProfileLite.setMediaTypeCaption(mediaTypeCaption);
	}


	/**
	 * With no type, the caption is the stored invalid type name, falling back to ANY_TYPE only
	 * under the any-type policy and otherwise staying null. With a type, the any-type policy shows
	 * ANY_TYPE alone for manual feed, and otherwise ANY_TYPE, a line break and the friendly name.
	 * For example, Plain under loaded-media-only gives Any Type on one line and Plain on the next.
	 * A required type shows just its friendly name.
	 */
	protected String getMediaTypeCaption(PrintProfile printProfile, MediaType mediaType) {
		String mediaTypeCaption;
		MediaTypeSelectionProfile mediaTypeSelectionProfile = printProfile.getMediaTypeSelectionProfile();
		MediaTypeSelectionPolicy mediaTypeSelectionPolicy = mediaTypeSelectionProfile.getSelectionPolicy();
		MediaSourceSelectionProfile.MediaSourceSelectionPolicy mediaSourceSelectionPolicy = printProfile.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy();
		
		if(mediaType == null) {
			mediaTypeCaption =  mediaTypeSelectionProfile.getInvalidMediaTypeName();
			if (mediaTypeCaption == null && mediaTypeSelectionPolicy.equals(MediaTypeSelectionPolicy.AnyMediaType)) {
				mediaTypeCaption = ANY_TYPE;
			}
		}
		else {
			String mediaTypeFriendlyName = mediaType.getFriendlyName();
			if(mediaTypeSelectionPolicy.equals(MediaTypeSelectionPolicy.AnyMediaType)) {
				if (mediaSourceSelectionPolicy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.ManualFeed) {
					mediaTypeCaption = ANY_TYPE;
				}
				else {
					mediaTypeCaption =  ANY_TYPE + '\n' + mediaTypeFriendlyName;
				}
			}
			else {
				mediaTypeCaption =  mediaTypeFriendlyName;
			}			
		}
		
		return mediaTypeCaption;
	}

	/**
	 * Rebuilds and sets the template's profile without the null check that the document overload
	 * makes.
	 */
	public void updateMediaType(String printerName, Template template, Object mediaType) {
		PrintProfile printProfile = buildNewPrintProfile(template.getPrintProfile(), mediaType, printerName);
		template.setPrintProfile(printProfile);
	}

}
