/*
 * Turns a media source picked in the UI (the automatic choice, manual feed, or a feeder status
 * object) into a MediaSelectionProfile, and keeps the rendering and finishing settings consistent
 * with the new media. Feeder objects are converted to FeederStatusDTO with the caller's
 * ObjectMapper and resolved in the media catalogue by media type and size names. TDT compliance is
 * read from the hardware constraints of the printer's first submission queue. When the source
 * moves between roll and sheet, strip edge settings are swapped between the current and previous
 * slots so that they come back on the return trip. The file also builds feeder labels and looks up
 * roll cut sheets and roll sizes.
 */
package com.obdeza.ops.utils;

import com.obdeza.ops.model.printprofile.FeederStatusDTO;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.lombok.business.resources.RollCutSheet;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.publisher.client.data.feedback.FeederStatus;
import com.syveno.publisher.client.data.feedback.FeederType;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.resources.TranslationUtilities;
import com.syveno.publisher.client.data.resources.TrayCutSheet;
import com.syveno.publisher.client.data.server.HardwareConstraints;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.server.SubmissionQueue;
import com.syveno.publisher.client.data.setting.definition.Quality;
import com.syveno.publisher.client.data.setting.definition.RenderingPrintTarget;
import com.syveno.publisher.client.data.setting.traits.RenderingPrintTargetTraits;
import com.syveno.publisher.client.data.settings.MediaSelection;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import com.syveno.publisher.client.data.template.MediaSizeMatchingPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile.MediaSourceSelectionPolicy;
import com.syveno.publisher.client.data.template.MediaTypeSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.RenderingProfile;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.Arrays;
import java.util.List;

import org.springframework.util.StringUtils;

public class MediaHelper {

	/**
	 * Orientation words appended to sheet sizes in feeder labels; they are compared
	 * case-insensitively so a size that already names its orientation is not tagged twice.
	 */
	private static final String PORTRAIT = TranslationUtilities.getString("image.imageOrientation.portraitChoice");
	private static final String LANDSCAPE = TranslationUtilities.getString("image.imageOrientation.landscapeChoice");

	/**
	 * Selections are matched by toString() equality against these translated texts, so a string
	 * choice is recognised only in the active translation.
	 */
	public static final String AUTOMATIC_MEDIA_SOURCE = TranslationUtilities.getString("HorizontalAlignmentAutomatic");
	public static final String MANUAL_FEED_ID = TranslationUtilities.getString("ManualFeederRadioLabel");
	/**
	 * An item whose toString() is in this list is a plain string choice, and any other item is
	 * treated as a feeder status object.
	 */
	public static final List<String> STRING_SOURCES = Arrays.asList(AUTOMATIC_MEDIA_SOURCE, MANUAL_FEED_ID);

	/**
	 * Label prefixes: roll feeders get ROLL_ID and every other feeder type gets TRAY_ID.
	 */
	private static final String ROLL_ID = TranslationUtilities.getString("CutSheetSourceRoll");
	private static final String TRAY_ID = TranslationUtilities.getString("CutSheetSourceTray");

	private static final String SPACE_SEPARATOR = " ";
	private static final String LINE_SEPARATOR = " - ";

	/**
	 * The result is true unless the unique id appears in the un-TDT-able media type list; the scan
	 * stops at the first match, and an id not in the list counts as compliant.
	 */
	public static boolean isMediaTypeCompliantWithTdt(final String mediaTypeId, final String printerId) {
		ContextManager ctxt = PublisherContextManager.getInstance(printerId);
		boolean isNotTdtable = false;

		HardwareConstraints hardwareConstraints = getDefaultHardwareConstraints(ctxt.getServerConfiguration());

		for (MediaType mediaType : hardwareConstraints.getUnTDTAbleMediaTypeList()) {
			if (mediaType.getUniqueId().equals(mediaTypeId)) {
				isNotTdtable = true;
				break;
			}
		}
		return !isNotTdtable;
	}

	/**
	 * Only the first queue's constraints count; a null or empty queue array yields null.
	 */
	public static HardwareConstraints getDefaultHardwareConstraints(final ServerConfiguration serverConfiguration) {
		final SubmissionQueue[] queues = serverConfiguration.getSubmissionQueues();
		HardwareConstraints hardwareConstraints;
		if (queues == null || queues.length == 0) {
			hardwareConstraints = null;
		} else {
			hardwareConstraints = queues[0].getHardwareConstraints();
		}
		return hardwareConstraints;
	}

	/**
	 * With a single possible print target, the old profile's rendering profile instance is
	 * returned unchanged. Otherwise the print target is corrected first, because the quality check
	 * below is made against the possibly reset target.
	 */
	public static RenderingProfile buildRenderingProfile(final MediaType mediaType, final PrintProfile oldPrintProfile,
			final String printerModel) {

		RenderingProfile newRenderingProfile = oldPrintProfile.getRenderingProfile();

		if (dependsOnPrintTarget(oldPrintProfile)) {
			// Cloning keeps the edits below off the rendering profile still held by
			// oldPrintProfile.
			newRenderingProfile = oldPrintProfile.getRenderingProfile().clone();
			RenderingPrintTarget printTarget = newRenderingProfile.getColorModeProfile().getRenderingPrintTarget();
			if (!RenderingPrintTarget.isSupported(mediaType, printTarget.getValue(), printerModel)) {
				// First switch back to the default rendering print target
				RenderingProfile.ColorModeProfile newColorModeProfile = newRenderingProfile.getColorModeProfile();
				printTarget = printTarget.createNewValue(RenderingPrintTarget.Value.Default);
				newColorModeProfile.setRenderingPrintTarget(printTarget);
				newRenderingProfile.setColorModeProfile(newColorModeProfile);
			}

			// Now switch to a supported print quality
			RenderingProfile.PrintModeProfile newPrintModeProfile = newRenderingProfile.getPrintModeProfile();
			// An unsupported quality for this media, target and model falls back to Normal if that
			// is supported, and otherwise to NormalMinus without a further check.
			Quality quality = newPrintModeProfile.getPrintQuality();
			if (!RenderingPrintTarget.isSupported(mediaType, printTarget.getValue(), quality.getValue(), printerModel)) {
				if (RenderingPrintTarget.isSupported(mediaType, printTarget.getValue(), Quality.Value.Normal,
						printerModel)) {
					newPrintModeProfile.setPrintQuality(quality.createNewValue(Quality.Value.Normal));
				} else {
					newPrintModeProfile.setPrintQuality(quality.createNewValue(Quality.Value.NormalMinus));
				}
				newRenderingProfile.setPrintModeProfile(newPrintModeProfile);
			}
		}

		return newRenderingProfile;
	}

	/**
	 * True only when the target traits list more than one supported value; with zero or one there
	 * is no choice that media could invalidate.
	 */
	public static boolean dependsOnPrintTarget(final PrintProfile printProfile) {
		return ((RenderingPrintTargetTraits) printProfile.getRenderingProfile().getColorModeProfile()
				.getRenderingPrintTarget().getSettingTraits()).getSupportedValues().length > 1;
	}

	/**
	 * Returns early when leading and trailing edges are zero in both the current and previous
	 * slots, since a swap would change nothing. Otherwise it dispatches on the old policy,
	 * roll-like versus sheet. The FinishingProfile returned is the same instance held by
	 * oldPrintProfile, modified in place.
	 */
	public static FinishingProfile resetStrips(final PrintProfile oldPrintProfile,
			final MediaSourceSelectionProfile.MediaSourceSelectionPolicy newMediaSourcePolicy) {

		FinishingProfile finishingProfile = oldPrintProfile.getFinishingProfile();
		if (finishingProfile.getAddtionalEdgesProfile().getLeadingEdge() == 0
				&& finishingProfile.getAddtionalEdgesProfile().getTrailingEdge() == 0
				&& finishingProfile.getPreviousAddtionalEdgesProfile().getLeadingEdge() == 0
				&& finishingProfile.getPreviousAddtionalEdgesProfile().getTrailingEdge() == 0) {
			return finishingProfile;
		}

		MediaSourceSelectionProfile.MediaSourceSelectionPolicy oldMediaSourcePolicy = oldPrintProfile
				.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy();

		switch (oldMediaSourcePolicy) {
		case LoadedMediaOnly:
		case AllAvailableMedia:
		case ExplicitRoll:
			return resetStripWhenSwitchingFromRoll(finishingProfile, newMediaSourcePolicy);
		case ExplicitTray:
		case ManualFeed:
			return resetStripsWhenSwitchingFromSheet(finishingProfile, newMediaSourcePolicy);
		default:
			return finishingProfile;
		}
	}

	/**
	 * Roll to sheet parks the current edges in the previous slot and then installs an empty
	 * AdditionalEdgesProfile; saving must come first or the edges are lost. Example: leading 5,
	 * trailing 3, moving to ExplicitTray leaves previous at 5/3 and current fresh. Roll to roll
	 * leaves everything as is.
	 */
	private static FinishingProfile resetStripWhenSwitchingFromRoll(final FinishingProfile finishingProfile,
			final MediaSourceSelectionProfile.MediaSourceSelectionPolicy newMediaSourcePolicy) {

		switch (newMediaSourcePolicy) {
		case ExplicitTray:
		case ManualFeed:
			finishingProfile.setPreviousAdditionalEdgesProfile(finishingProfile.getAddtionalEdgesProfile());
			finishingProfile.setAdditionalEdgesProfile(new FinishingProfile.AdditionalEdgesProfile());
			break;
		case ExplicitRoll:
		case LoadedMediaOnly:
		case AllAvailableMedia:
		default:
			break;
		}
		return finishingProfile;
	}

	/**
	 * Sheet to roll restores the parked edges as current and then empties the previous slot;
	 * moving between sheet sources changes nothing.
	 */
	private static FinishingProfile resetStripsWhenSwitchingFromSheet(final FinishingProfile finishingProfile,
			final MediaSourceSelectionProfile.MediaSourceSelectionPolicy newMediaSourcePolicy) {

		switch (newMediaSourcePolicy) {
		case ExplicitRoll:
		case LoadedMediaOnly:
		case AllAvailableMedia:
			finishingProfile.setAdditionalEdgesProfile(finishingProfile.getPreviousAddtionalEdgesProfile());
			finishingProfile.setPreviousAdditionalEdgesProfile(new FinishingProfile.AdditionalEdgesProfile());
			break;
		case ExplicitTray:
		case ManualFeed:
		default:
			break;
		}
		return finishingProfile;
	}

	/**
	 * Builds "<prefix> <number> - <size> <type>". Sheet feeders add their orientation word unless
	 * the size already contains it, and an empty size skips that step. Example:
	 * PortraitSheetFeeder, 2, "Plain", "A4" gives TRAY_ID + " 2 - A4 " + PORTRAIT + " Plain".
	 */
	public static String getTextForFeeder(final FeederType feederType, final int feederNumber, final String mediaType,
			final String mediaSize) {
		String orientedMediaSize = mediaSize;
		if (!mediaSize.isEmpty()) {
			if (feederType.equals(FeederType.PortraitSheetFeeder)
					&& !mediaSize.toLowerCase().contains(PORTRAIT.toLowerCase())) {
				orientedMediaSize = mediaSize + SPACE_SEPARATOR + PORTRAIT;
			} else if (feederType.equals(FeederType.LandscapeSheetFeeder)
					&& !mediaSize.toLowerCase().contains(LANDSCAPE.toLowerCase())) {
				orientedMediaSize = mediaSize + SPACE_SEPARATOR + LANDSCAPE;
			}
		}
		return (feederType == FeederType.RollFeeder ? ROLL_ID : TRAY_ID) + SPACE_SEPARATOR + feederNumber
				+ LINE_SEPARATOR + orientedMediaSize + SPACE_SEPARATOR + mediaType;

	}

	/**
	 * Starts from the old type and size profiles and replaces only what the selected branch needs;
	 * the three branches are the automatic string, the manual feed string, and a feeder object.
	 */
	public static MediaSelectionProfile buildMediaSelectionProfileFromMediaSource(final Object selectedItem,
			final MediaSelectionProfile oldMediaSelectionProfile, final MediaCatalogue mediaCatalogue,
			final String printerId, final ObjectMapper objectMapper) {
		MediaSourceSelectionProfile mediaSourceSelectionProfile = null;
		MediaTypeSelectionProfile mediaTypeSelectionProfile = oldMediaSelectionProfile.getMediaTypeSelectionProfile();
		MediaSizeSelectionProfile mediaSizeSelectionProfile = oldMediaSelectionProfile.getMediaSizeSelectionProfile();
		MediaSourceSelectionPolicy oldMediaSourceSelectionPolicy = oldMediaSelectionProfile
				.getMediaSourceSelectionProfile().getPolicy();

		// Reselecting automatic while already automatic keeps AllAvailableMedia or LoadedMediaOnly
		// and leaves type and size untouched. From any other source it switches to loaded media
		// only, automatic size matching and any media type, carrying over the stored previous cut
		// policy.
		if (selectedItem.toString().equals(AUTOMATIC_MEDIA_SOURCE)) {
			if (oldMediaSourceSelectionPolicy == MediaSourceSelectionPolicy.AllAvailableMedia
					|| oldMediaSourceSelectionPolicy == MediaSourceSelectionPolicy.LoadedMediaOnly) {
				mediaSourceSelectionProfile = oldMediaSourceSelectionPolicy == MediaSourceSelectionPolicy.AllAvailableMedia
						? MediaSourceSelectionProfile.allAvailableMedia()
						: MediaSourceSelectionProfile.loadedMediaOnly();
			} else {
				mediaSourceSelectionProfile = MediaSourceSelectionProfile.loadedMediaOnly();
				mediaSizeSelectionProfile = MediaSizeSelectionProfile.automaticMediaSizeSelection(
						MediaSizeMatchingPolicy.NextLargerThenNextSmaller,
						mediaSizeSelectionProfile.getPreviousCutPolicy());
				mediaTypeSelectionProfile = MediaTypeSelectionProfile.anyMediaType();
			}
		} else if (selectedItem.toString().equals(MANUAL_FEED_ID)) {
			mediaSourceSelectionProfile = MediaSourceSelectionProfile.manualFeed();
			// Entering manual feed from another source makes size selection automatic with
			// CutToStandardSize, keeps the displaced cut policy as the previous one, and allows
			// any media type. Reselecting manual feed keeps the old size profile.
			if (oldMediaSourceSelectionPolicy != MediaSourceSelectionPolicy.ManualFeed) {
				MediaSizeCutPolicy previousCutPolicy = computePreviousCutPolicy(oldMediaSourceSelectionPolicy,
						mediaSizeSelectionProfile);
				mediaSizeSelectionProfile = MediaSizeSelectionProfile.automaticMediaSizeSelection(
						MediaSizeMatchingPolicy.NextLargerThenNextSmaller, previousCutPolicy,
						MediaSizeCutPolicy.CutToStandardSize);
				mediaTypeSelectionProfile = MediaTypeSelectionProfile.anyMediaType();
			} else {
				mediaSizeSelectionProfile = oldMediaSelectionProfile.getMediaSizeSelectionProfile();
			}
		} else {
			// A feeder object is resolved by its type; the media type name falls back as in
			// getMediaTypeName, and the size uses the assigned size name.
			FeederStatusDTO selectedMediaSource = objectMapper.convertValue(selectedItem, FeederStatusDTO.class);
			switch (selectedMediaSource.getType()) {
			case RollFeeder:
				// An explicit roll at the feeder's roll index requires the roll's media type with
				// its TDT flag, and requests the roll's size while keeping the stored previous cut
				// policy.
				Roll roll = mediaCatalogue.lookupRollByNames(getMediaTypeName(selectedMediaSource),
						selectedMediaSource.getAssignedMediaSizeName());
				mediaSourceSelectionProfile = MediaSourceSelectionProfile.explicitRoll(roll,
						selectedMediaSource.getRollIndex());
				mediaTypeSelectionProfile = MediaTypeSelectionProfile.requiredMediaType(roll.getMediaType(),
						isMediaTypeCompliantWithTdt(roll.getMediaType().getUniqueId(), printerId));
				mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedRollSize(roll.getRollSize(),
						MediaSizeMatchingPolicy.NextLargerThenNextSmaller,
						mediaSizeSelectionProfile.getPreviousCutPolicy());
				break;
			// A landscape feeder tries the catalogue with orientation flag false first, then true,
			// and requests the sheet size with CutToStandardSize.
			case LandscapeSheetFeeder:
				TrayCutSheet trayCutSheet = getTrayCutSheet(mediaCatalogue, selectedMediaSource,
						selectedMediaSource.getAssignedMediaSizeName(), false, true);
				mediaSourceSelectionProfile = MediaSourceSelectionProfile.explicitTray(trayCutSheet,
						selectedMediaSource.getRollIndex());
				mediaTypeSelectionProfile = MediaTypeSelectionProfile.requiredMediaType(trayCutSheet.getMediaType(),
						isMediaTypeCompliantWithTdt(trayCutSheet.getMediaType().getUniqueId(), printerId));
				MediaSizeCutPolicy previousCutPolicy = computePreviousCutPolicy(oldMediaSourceSelectionPolicy,
						mediaSizeSelectionProfile);
				mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(
						trayCutSheet.getCutSheetSize(), previousCutPolicy, MediaSizeCutPolicy.CutToStandardSize);
				break;
			// A portrait feeder uses the opposite flag order, true first and then false, and is
			// otherwise the same as the landscape case.
			case PortraitSheetFeeder:
				trayCutSheet = getTrayCutSheet(mediaCatalogue, selectedMediaSource,
						selectedMediaSource.getAssignedMediaSizeName(), true, false);
				mediaSourceSelectionProfile = MediaSourceSelectionProfile.explicitTray(trayCutSheet,
						selectedMediaSource.getRollIndex());
				mediaTypeSelectionProfile = MediaTypeSelectionProfile.requiredMediaType(trayCutSheet.getMediaType(),
						isMediaTypeCompliantWithTdt(trayCutSheet.getMediaType().getUniqueId(), printerId));
				previousCutPolicy = computePreviousCutPolicy(oldMediaSourceSelectionPolicy, mediaSizeSelectionProfile);
				mediaSizeSelectionProfile = MediaSizeSelectionProfile.requestedSheetSize(
						trayCutSheet.getCutSheetSize(), previousCutPolicy, MediaSizeCutPolicy.CutToStandardSize);
				break;
			// Any other feeder type leaves the source profile null and the old type and size
			// profiles in place.
			default:
				break;
			}
		}

		return MediaSelectionProfile.createProfile(mediaTypeSelectionProfile, mediaSizeSelectionProfile,
				mediaSourceSelectionProfile);
	}

	/**
	 * Shared by the roll and tray lookups; StringUtils.isEmpty treats both null and "" as missing.
	 */
	private static String getMediaTypeName(FeederStatus selectedMediaSource) {
		String mediaTypeLongName = selectedMediaSource.getMediaTypeLongName();
		// Without a media type long name, fall back to the media type assigned to the feeder
		if (StringUtils.isEmpty(mediaTypeLongName)) {
			mediaTypeLongName = selectedMediaSource.getAssignedMediaTypeName();
		}
		return mediaTypeLongName;
	}

	/**
	 * Tries the first orientation flag, then the second, and returns null if both lookups miss.
	 */
	private static TrayCutSheet getTrayCutSheet(MediaCatalogue mediaCatalogue, FeederStatus selectedMediaSource,
			String mediaSizeLongName, boolean portraitOrientation, boolean landscapeOrientation) {
		String mediaTypeLongName = getMediaTypeName(selectedMediaSource);

		TrayCutSheet trayCutSheet = mediaCatalogue.lookupTrayCutSheetByNames(mediaTypeLongName, mediaSizeLongName,
				portraitOrientation);
		if (trayCutSheet == null) {
			trayCutSheet = mediaCatalogue.lookupTrayCutSheetByNames(mediaTypeLongName, mediaSizeLongName,
					landscapeOrientation);
		}
		return trayCutSheet;
	}

	/**
	 * Leaving a tray or manual feed carries the stored previous cut policy forward. Leaving any
	 * roll or automatic source saves the active cut policy as the previous one, which is what
	 * later gets restored.
	 */
	private static MediaSizeCutPolicy computePreviousCutPolicy(
			final MediaSourceSelectionPolicy oldMediaSourceSelectionPolicy,
			final MediaSizeSelectionProfile oldMediaSizeSelectionProfile) {

		return MediaSourceSelectionPolicy.ExplicitTray == oldMediaSourceSelectionPolicy
				|| MediaSourceSelectionPolicy.ManualFeed == oldMediaSourceSelectionPolicy
						? oldMediaSizeSelectionProfile.getPreviousCutPolicy()
						: oldMediaSizeSelectionProfile.getMediaSizeCutPolicy();
	}

	/**
	 * Feed orientation is 0 for short edge first and 1 otherwise. The first entry matching both
	 * size and orientation wins, and no match or an empty array gives null.
	 */
	public static RollCutSheet getRollCutSheet(RollCutSheet[] rollCutSheets, CutSheetSize sheetSize,
			boolean shortEdgeFirst) {
		int feedOrientation = shortEdgeFirst ? 0 : 1;

		for (RollCutSheet rcs : rollCutSheets) {
			if (rcs.getCutSheetSize().equals(sheetSize) && rcs.getFeedOrientation() == feedOrientation) {
				return rcs;
			}
		}
		return null;
	}

	/**
	 * Gives null for a null selection or for automatic size selection, so only an explicit size
	 * choice yields a roll size.
	 */
	public static RollSize getRollSize(MediaSelection mediaSelection) {
		RollSize rollSize = null;
		if (mediaSelection != null) {
			boolean automaticSizeSelection = mediaSelection.isAutomaticSizeSelection();
			if(!automaticSizeSelection) {
				rollSize = mediaSelection.getRollSize();
			}
		}
		return rollSize;
	}

	/**
	 * String choices are always valid. Feeders are checked against the printer's catalogue using
	 * getMediaTypeName and getMediaSizeName, and sheet feeders try flag false and then true.
	 * Feeder types other than roll and sheet stay valid.
	 */
	public static boolean isMediaSourceValid(final Object selectedItem, final String printerId,
			final ObjectMapper objectMapper) {

		boolean isValid = true;

		if (!STRING_SOURCES.contains(selectedItem.toString())) {
			FeederStatusDTO selectedMediaSource = objectMapper.convertValue(selectedItem, FeederStatusDTO.class);

			MediaCatalogue mediaCatalogue = PublisherContextManager
					.getInstance(printerId).getServerConfiguration().getServerMediaCatalogue();
			if (selectedMediaSource.getType() == FeederType.RollFeeder) {
				Roll roll = mediaCatalogue.lookupRollByNames(selectedMediaSource.getMediaTypeName(),
						selectedMediaSource.getMediaSizeName());
				if (roll == null) {
					isValid = false;
				}
			} else if (selectedMediaSource.getType() == FeederType.LandscapeSheetFeeder
					|| selectedMediaSource.getType() == FeederType.PortraitSheetFeeder) {
				TrayCutSheet trayCutSheet = mediaCatalogue.lookupTrayCutSheetByNames(
						selectedMediaSource.getMediaTypeName(), selectedMediaSource.getMediaSizeName(), false);
				if (trayCutSheet == null) {
					trayCutSheet = mediaCatalogue.lookupTrayCutSheetByNames(selectedMediaSource.getMediaTypeName(),
							selectedMediaSource.getMediaSizeName(), true);
				}
				if (trayCutSheet == null) {
					isValid = false;
				}
			}
		}

		return isValid;
	}
}
