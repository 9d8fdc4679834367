package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.CutSheetDTO;
import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.CutSheetSizeAttributes;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.ResourceDescription;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.lombok.business.resources.RollCutSheet;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import com.syveno.publisher.client.data.template.MediaSizeMatchingPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.ArrayList;
import java.util.List;

public class MediaSizeHelper {

	/**
	 * Unique id of the placeholder entry that always heads getCutSheetSizesInRollSize.
	 */
	public static final String AUTOMATIC_ID = "Automatic";
	public static final String AUTOMATIC_FRIENDLYNAME = "ops.TransformationAutomaticChoice";
	
	/**
	 * The media type profile is always carried over from the old profile. Only the size profile is
	 * rebuilt, plus the source profile when the settings ask for a reset. The old profile and its
	 * size profile must be non-null.
	 */
	public static MediaSelectionProfile computeNewMediaSelectionProfile(final MediaSizeSettings settings,
			final MediaSelectionProfile oldMediaSelectionProfile) {

		MediaSizeSelectionProfile oldMediaSizeSelectionProfile = oldMediaSelectionProfile
				.getMediaSizeSelectionProfile();
		// The cut policy is resolved once, before branching, because both automatic branches and
		// the explicit branch need it.
		MediaSizeCutPolicy cutPolicy = getCutPolicy(settings, oldMediaSizeSelectionProfile);
		MediaSizeSelectionProfile mediaSizeSelectionProfile = null;

		MediaSourceSelectionProfile mediaSourceSelectionProfile = oldMediaSelectionProfile
				.getMediaSourceSelectionProfile();

		if (settings.getSizeSelectionPolicy() == MediaSizeSelection.ANY_LOADED) {
			// any loaded size, i.e. automatic
			mediaSizeSelectionProfile = MediaSizeSelectionProfile
					.automaticMediaSizeSelection(oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy(), cutPolicy);
			if (settings.shouldResetMediaSource()) {
				// only if has not been set by previous method calls
				mediaSourceSelectionProfile = MediaSourceSelectionProfile.loadedMediaOnly();
			}

		} else if (settings.getSizeSelectionPolicy() == MediaSizeSelection.ANY) {

			// any_size , i.e. automatic
			mediaSizeSelectionProfile = MediaSizeSelectionProfile
					.automaticMediaSizeSelection(oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy(), cutPolicy);
			if (settings.shouldResetMediaSource()) {
				// only if has not been set by previous method calls
				mediaSourceSelectionProfile = MediaSourceSelectionProfile.allAvailableMedia();
			}

		} else {

			// ROLL, TRAY, MANUAL, UNDEFINED and a null policy all land here.
			mediaSizeSelectionProfile = getMediaSelectionProfile(cutPolicy, settings, oldMediaSizeSelectionProfile);
			
			if (settings.shouldResetMediaSource()) {
				//in case media source was set before
				mediaSourceSelectionProfile = MediaSourceSelectionProfile.loadedMediaOnly();
			}
		}

		MediaSelectionProfile newMediaSelectionProfile = MediaSelectionProfile.createProfile(
				oldMediaSelectionProfile.getMediaTypeSelectionProfile(), mediaSizeSelectionProfile,
				mediaSourceSelectionProfile);
		return newMediaSelectionProfile;
	}

	private static MediaSizeSelectionProfile getMediaSelectionProfile(MediaSizeCutPolicy cutPolicy,
			final MediaSizeSettings settings, MediaSizeSelectionProfile oldMediaSizeSelectionProfile)
	{
		MediaSizeSelectionProfile mediaSizeSelectionProfile = null;
		// Only CutToImageSize takes the image path; any other policy, including null, takes the
		// standard-size path.
		if (cutPolicy == MediaSizeCutPolicy.CutToImageSize) {
			// Cut to image size: no standard size is specified
			mediaSizeSelectionProfile = getMediaSizeSelectionProfileImage(cutPolicy, settings,
					oldMediaSizeSelectionProfile);
		} else {// Cut to fill/standard size: the standard size comes from the settings
			mediaSizeSelectionProfile = getMediaSizeSelectionProfileStandard(cutPolicy, settings,
					oldMediaSizeSelectionProfile);
		}
		return mediaSizeSelectionProfile;
	}

	private static MediaSizeSelectionProfile getMediaSizeSelectionProfileImage(MediaSizeCutPolicy cutPolicy,
			final MediaSizeSettings settings, MediaSizeSelectionProfile oldMediaSizeSelectionProfile) {
		// Case CutToImageSize
		MediaSizeSelectionProfile mediaSizeSelectionProfile = null;

		// A roll size wins when both a roll size and a cut sheet size are set.
		if (settings.getRollSize() != null) {
			mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedRollSize(settings.getRollSize(),
					oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy());
		} else {
			mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(settings.getCutSheetSize(),
					oldMediaSizeSelectionProfile.getMediaSizeCutPolicy(), MediaSizeCutPolicy.CutToStandardSize);
		}
		return mediaSizeSelectionProfile;
	}

	private static MediaSizeSelectionProfile getMediaSizeSelectionProfileStandard(MediaSizeCutPolicy cutPolicy,
			final MediaSizeSettings settings, MediaSizeSelectionProfile oldMediaSizeSelectionProfile) {

		MediaSizeSelectionProfile mediaSizeSelectionProfile = null;
		// Case CutToStandardSize
		if (settings.getRollSize() != null) {
			mediaSizeSelectionProfile = getMediaSizeSelectionProfileFromRoll(settings, oldMediaSizeSelectionProfile);
		} else {
			mediaSizeSelectionProfile = getMediaSizeSelectionProfileFromSheet(settings, oldMediaSizeSelectionProfile);
		}
		return mediaSizeSelectionProfile;
	}

	private static MediaSizeSelectionProfile getMediaSizeSelectionProfileFromSheet(final MediaSizeSettings settings,
			MediaSizeSelectionProfile oldMediaSizeSelectionProfile) {
		MediaSizeSelectionProfile mediaSizeSelectionProfile;
		if (settings.getCutSheetSize() == null) {
			// No cut sheet size has been specified: keep the matching policy and just request
			// the roll size we get
			if (settings.getRollSize() != null) {
				mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(settings.getRollSize(), null,
						oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy());
			} else {
				mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(settings.getRollSize(),
						(CutSheetSize) settings.getSelectedSheetSize(),
						MediaSizeMatchingPolicy.NextLargerThenNextSmaller);
			}
		} else if (settings.getSizeSelectionPolicy() == MediaSizeSelection.MANUAL) {
			// If there was no previous cut setting, we don't want to cut to the previous selected size,
			// we want to cut to standard.
			mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(settings.getCutSheetSize(),
					oldMediaSizeSelectionProfile.getPreviousCutPolicy(), MediaSizeCutPolicy.CutToStandardSize);
		} else {// Sheet
			// A cut sheet size has been specified: keep both previous cut policies
			// and just request the given cut sheet size

			mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(settings.getCutSheetSize(),
					oldMediaSizeSelectionProfile.getPreviousCutPolicy(),
					oldMediaSizeSelectionProfile.getMediaSizeCutPolicy());
		}
		return mediaSizeSelectionProfile;
	}

	private static MediaSizeSelectionProfile getMediaSizeSelectionProfileFromRoll(final MediaSizeSettings settings,
			MediaSizeSelectionProfile oldMediaSizeSelectionProfile) {
		MediaSizeSelectionProfile mediaSizeSelectionProfile;
		// The selected size may be a String, the Automatic label, which means no sheet. Any other
		// non-null value is cast below and must be a CutSheetSize.
		if ((settings.getSelectedSheetSize() != null) && !(settings.getSelectedSheetSize() instanceof String)) {
			// A standard cut sheet size has been selected: request it on the roll
			mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(settings.getRollSize(),
					(CutSheetSize) settings.getSelectedSheetSize(),
					oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy());
		} else {
			// No cut sheet size selected (none, or Automatic): request the roll only
			mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(settings.getRollSize(), null,
					oldMediaSizeSelectionProfile.getMediaSizeMatchingPolicy());
		}
		return mediaSizeSelectionProfile;
	}

	private static MediaSizeCutPolicy getCutPolicy(final MediaSizeSettings settings,
			final MediaSizeSelectionProfile oldMediaSizeSelectionProfile) {
		MediaSizeCutPolicy cutPolicy;
		// An explicit cut method always overrides whatever the old profile holds.
		if (settings.isCutToDrawingSize != null) {
			// the cut method has been chosen explicitly, so it is defined for sure.
			cutPolicy = settings.isCutToDrawingSize ? MediaSizeCutPolicy.CutToImageSize
					: MediaSizeCutPolicy.CutToStandardSize;
		} else {
			// When any, any loaded or roll has been selected, we want to keep the previous cut
			// policy because cut policy is undefined at this point
			if (MediaSizeSelection.ANY == settings.getSizeSelectionPolicy()
					|| MediaSizeSelection.ANY_LOADED == settings.getSizeSelectionPolicy()
					|| MediaSizeSelection.ROLL == settings.getSizeSelectionPolicy()) {
				// ANY, ANY_LOADED and ROLL read the previous cut policy, while TRAY, MANUAL,
				// UNDEFINED and a null policy read the current one.
				cutPolicy = oldMediaSizeSelectionProfile.getPreviousCutPolicy();
			} else {
				cutPolicy = oldMediaSizeSelectionProfile.getMediaSizeCutPolicy();
			}
		}
		return cutPolicy;
	}

	/**
	 * The result is never empty. Index 0 is always the Automatic placeholder, with a 1 x 1 size
	 * and version 1, followed by the roll's portrait sheets and then its landscape sheets. With no
	 * roll size, or no roll found in the catalogue, only the placeholder is returned. Duplicates
	 * are kept.
	 */
	public static CutSheetSize[] getCutSheetSizesInRollSize(final String printerId, final MediaType mediaType,
			final RollSize rollSize) {

		MediaCatalogue mediaCatalogue = PublisherContextManager.getInstance(printerId).getServerConfiguration()
				.getServerMediaCatalogue();
		Roll roll = null;
		if (rollSize != null) {
			if (mediaType != null) {
				roll = mediaCatalogue.lookupRoll(mediaType.getUniqueId(), rollSize.getUniqueId());
			} else {
				// no media type given:
				// by default choose the mediatype of the given roll
				MediaType[] mediaTypes = mediaCatalogue.getMediaTypes(rollSize);
				// Takes the first media type the catalogue reports for this roll size, so that
				// array needs at least one entry.
				roll = mediaCatalogue.lookupRoll(mediaTypes[0].getUniqueId(), rollSize.getUniqueId());
			}
		}

		List<CutSheetSize> result = new ArrayList<>();
		CutSheetSize cutSheetSize = new CutSheetSize(AUTOMATIC_ID, new ResourceDescription(AUTOMATIC_FRIENDLYNAME),
				new CutSheetSizeAttributes(1, 1), 1L);

		result.add(cutSheetSize);

		if (roll != null) {
			for (RollCutSheet rollCutSheet : roll.getPortraitRollCutSheets()) {
				result.add(rollCutSheet.getCutSheetSize());
			}
			for (RollCutSheet rollCutSheet : roll.getLandscapeRollCutSheets()) {
				result.add(rollCutSheet.getCutSheetSize());
			}
		}

		return result.toArray(new CutSheetSize[0]);
	}

	/**
	 * Keeps array order, so the Automatic placeholder stays first. A null array throws.
	 */
	public static CutSheetDTO[] convertToDTO(CutSheetSize[] cutSheetSizes) {
		List<CutSheetDTO> result = new ArrayList<>();
		for (CutSheetSize cutSheetSize : cutSheetSizes) {
			result.add(new CutSheetDTO(cutSheetSize.getUniqueId(), cutSheetSize.getDescription()));
		}
		return result.toArray(new CutSheetDTO[0]);
	}

	/**
	 * Rebuilds the list and matches by unique id, so AUTOMATIC_ID returns the synthetic
	 * placeholder rather than a catalogue size. Returns null when nothing matches. cutSheetId must
	 * be non-null, since String.compareTo throws on null.
	 */
	public static CutSheetSize getCutSheetSizeFromDTO(final String printerId, final MediaType mediaType,
			final RollSize rollSize, final String cutSheetId) {

		CutSheetSize[] cutSheetSizes = getCutSheetSizesInRollSize(printerId, mediaType, rollSize);

		for (CutSheetSize cutSheetSize : cutSheetSizes) {
			if (cutSheetSize.getUniqueId().compareTo(cutSheetId) == 0) {
				return cutSheetSize;
			}
		}
		return null;
	}
}
