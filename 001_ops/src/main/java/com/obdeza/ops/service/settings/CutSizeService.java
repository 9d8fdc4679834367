/*
 * Turns a cut-size choice (cut policy plus leading and trailing edge strips) into print settings,
 * and turns print settings back into that choice. The two updateCutSize entry points build a fresh
 * PrintProfile and hand it to a composed document or a template. That profile reuses the current
 * one's sub-profiles, except that media selection, layout alignment and finishing edges may be
 * replaced or adjusted. Edge lengths are carried in the user's preferred display unit (Millimeter
 * or Inch) in CutSizeDTO and as integer setting units inside the profiles; measurementToUnit and
 * unitToMeasurement convert between the two. setCutSize and getCutSizeCaption go the other way,
 * filling the lightweight profile and a two-line caption for display. The nested CutSettingsModel
 * holds one policy and edge pair for a settings view and reads allowed edge ranges from the first
 * submission queue of a printer's server.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.CutSizeDTO;
import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.utils.SettingsHelper;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.syveno.lombok.business.capabilities.CapabilitiesManager;
import com.syveno.lombok.business.capabilities.Capability;
import com.syveno.lombok.business.capabilities.ConstrainedSettingRange;
import com.syveno.lombok.business.capabilities.NumericValueRange;
import com.syveno.lombok.business.settings.SettingUnits;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.resources.TranslationUtilities;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.server.SubmissionQueue;
import com.syveno.publisher.client.data.template.FinishingProfile;
import com.syveno.publisher.client.data.template.LayoutProfile;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CutSizeService {

	private final ContextManagerProvider contextManagerProvider;
	private final MediaSizeService mediaSizeService;
	private final ObjectMapper objectMapper;

	@Autowired
	public CutSizeService(ContextManagerProvider contextManagerProvider, ObjectMapper objectMapper,
			MediaSizeService mediaSizeService) {
		this.contextManagerProvider = contextManagerProvider;
		this.objectMapper = objectMapper;
		this.mediaSizeService = mediaSizeService;
	}

	/**
	 * Does nothing when the lightweight profile carries no cut size. Otherwise the rebuilt profile
	 * is stored under the document's starred template name.
	 */
	protected void updateCutSize(ComposedDocument composedDocument, PrintProfileLite newPrintProfile) {
		CutSizeDTO selectedCutSize = newPrintProfile.getCutSizeDto();
		if (selectedCutSize != null) {
			PrintProfile printProfile = buildNewPrintProfile(composedDocument, selectedCutSize);
			composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), printProfile);
		}
	}

	/**
	 * Unlike the document variant, no null check is made here, so the caller must pass a non-null
	 * cut size.
	 */
	public void updateCutSize(Template template, CutSizeDTO selectedCutSize) {
		final PrintProfile printProfile = buildNewPrintProfile(template, selectedCutSize);
		template.setPrintProfile(printProfile);
	}

	private PrintProfile buildNewPrintProfile(final ComposedDocument composedDocument,
			final CutSizeDTO selectedCutSize) {
		// The layout profile below is the same object the current print intent holds, so the
		// alignment edits further down are made on it before it is placed in the new profile.
		final PrintProfile oldPrintProfile = composedDocument.getPrintIntent().getPrintProfile();
		LayoutProfile newLayoutProfile = oldPrintProfile.getLayoutProfile();
		// add any edge strips
		final FinishingProfile newFinishingProfile;
		// -1 in either edge marks the strips as unset; both must be set for the finishing profile
		// to be recomputed, otherwise the existing one is kept.
		if (selectedCutSize.getLeadingEdge() != -1 && selectedCutSize.getTrailingEdge() != -1) {
			final FinishingProfile oldFinishingProfile = oldPrintProfile.getFinishingProfile();
			newFinishingProfile = computeFinishingProfile(oldFinishingProfile, selectedCutSize);
		} else {
			newFinishingProfile = oldPrintProfile.getFinishingProfile();
		}
		MediaSelectionProfile mediaSelectionProfile;
		// A null policy keeps the existing media selection and leaves alignment untouched; any
		// policy rebuilds the media selection through MediaSizeService.
		if (selectedCutSize.getCutPolicy() != null) {
			// get cut size
			boolean isCutToDrawingSize = CutSettingsModel.isCutToDrawingSize(selectedCutSize.getCutPolicy());
			// No sheet size is passed for a composed document, whereas the template variant passes
			// its current sheet size.
			mediaSelectionProfile = mediaSizeService.getMediaSelectionProfileForCutSize(composedDocument,
					isCutToDrawingSize, null);
			// Only CutToImageSize counts as cutting to drawing size. It turns vertical shift off
			// and derives a new default alignment from the old one; every other policy turns
			// vertical shift back on.
			if (selectedCutSize.getCutPolicy() == MediaSizeCutPolicy.CutToImageSize) {
				newLayoutProfile.getAlignmentProfile().setVerticalShitEnabled(false);
				newLayoutProfile.getAlignmentProfile().setDefaultAlignmentValue(
						SettingsHelper.getNewAlignment(newLayoutProfile.getAlignmentProfile().getDefaultAlignmentValue()));
			} else {
				newLayoutProfile.getAlignmentProfile().setVerticalShitEnabled(true);
			}
		} else {
			mediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
		}

		// Apart from media selection, layout and finishing, each sub-profile is the one taken from
		// the old print profile.
		final PrintProfile newPrintProfile = new PrintProfile(mediaSelectionProfile,
				oldPrintProfile.getTransformationProfile(), oldPrintProfile.getInputOrientationProfile(),
				oldPrintProfile.getEmulationsProfile(), newLayoutProfile, oldPrintProfile.getRenderingProfile(),
				newFinishingProfile, oldPrintProfile.getStampingProfile());
		return newPrintProfile;
	}

	private PrintProfile buildNewPrintProfile(final Template template, final CutSizeDTO selectedCutSize) {
		final PrintProfile oldPrintProfile = template.getPrintProfile().clone();
		LayoutProfile newLayoutProfile = oldPrintProfile.getLayoutProfile();
		// add any edge strips
		final FinishingProfile newFinishingProfile;
		if (selectedCutSize.getLeadingEdge() != -1 && selectedCutSize.getTrailingEdge() != -1) {
			final FinishingProfile oldFinishingProfile = oldPrintProfile.getFinishingProfile();
			newFinishingProfile = computeFinishingProfile(oldFinishingProfile, selectedCutSize);
		} else {
			newFinishingProfile = oldPrintProfile.getFinishingProfile();
		}
		MediaSelectionProfile mediaSelectionProfile;
		if (selectedCutSize.getCutPolicy() != null) {
			// get cut size
			boolean isCutToDrawingSize = CutSettingsModel.isCutToDrawingSize(selectedCutSize.getCutPolicy());
			// The sheet size comes from the template's own profile, not the clone, and is
			// forwarded so the media selection for the cut can take the current sheet into
			// account.
			final Object sheetSize = template.getPrintProfile().getMediaSelectionProfile()
					.getMediaSizeSelectionProfile().getSheetSize();
			mediaSelectionProfile = mediaSizeService.getMediaSelectionProfileForCutSize(template, isCutToDrawingSize,
					sheetSize);
			if (selectedCutSize.getCutPolicy() == MediaSizeCutPolicy.CutToImageSize) {
				newLayoutProfile.getAlignmentProfile().setVerticalShitEnabled(false);
				// Besides disabling vertical shift, this keeps the horizontal shift value and
				// resets the vertical shift to 0, a step the composed-document variant does not
				// take.
				newLayoutProfile.getAlignmentProfile().setShift(true, newLayoutProfile.getAlignmentProfile().getHorizontalShiftValue(), 0);
				newLayoutProfile.getAlignmentProfile().setDefaultAlignmentValue(
						SettingsHelper.getNewAlignment(newLayoutProfile.getAlignmentProfile().getDefaultAlignmentValue()));
			} else {
				newLayoutProfile.getAlignmentProfile().setVerticalShitEnabled(true);
			}
		} else {
			mediaSelectionProfile = oldPrintProfile.getMediaSelectionProfile();
		}

		return new PrintProfile(mediaSelectionProfile, oldPrintProfile.getTransformationProfile(),
				oldPrintProfile.getInputOrientationProfile(), oldPrintProfile.getEmulationsProfile(), newLayoutProfile,
				oldPrintProfile.getRenderingProfile(), newFinishingProfile, oldPrintProfile.getStampingProfile());
	}

	/**
	 * Works on a clone of the finishing profile and sets only the additional edges on it. Both DTO
	 * values are in the user's display unit and are converted to setting units first.
	 */
	private FinishingProfile computeFinishingProfile(final FinishingProfile oldFinishingProfile,
			final CutSizeDTO selectedCutSize) {
		final FinishingProfile newFinishingProfile = oldFinishingProfile.clone();
		int leadingEdgeValue = 0;
		int trailingEdgeValue = 0;

		leadingEdgeValue = measurementToUnit(selectedCutSize.getLeadingEdge());
		trailingEdgeValue = measurementToUnit(selectedCutSize.getTrailingEdge());

		newFinishingProfile.getAddtionalEdgesProfile().setLeadingEdge(leadingEdgeValue);
		newFinishingProfile.getAddtionalEdgesProfile().setTrailingEdge(trailingEdgeValue);
		return newFinishingProfile;
	}

	/**
	 * Copies the profile's cut settings into the lightweight profile for display. A null print
	 * profile leaves any existing DTO as is but clears the caption to null.
	 */
	public void setCutSize(PrintProfile printProfile, PrintProfileLite printProfileLite) {
		String cutSizeCaption = null;
		if (printProfile != null) {
			float leading = unitToMeasurement(
					printProfile.getFinishingProfile().getAddtionalEdgesProfile().getLeadingEdge());
			float trailing = unitToMeasurement(
					printProfile.getFinishingProfile().getAddtionalEdgesProfile().getTrailingEdge());
			// The DTO is created on demand so that edges and policy can be written into it.
			if (printProfileLite.getCutSizeDto() == null) {
				printProfileLite.setCutSizeDto(new CutSizeDTO());
			} 
			printProfileLite.getCutSizeDto().setLeadingEdge(leading);
			printProfileLite.getCutSizeDto().setTrailingEdge(trailing);
			// The policy is read through the profile's direct media size selection accessor, while
			// getCutSizeCaption reaches the same kind of data through getMediaSelectionProfile().
			printProfileLite.getCutSizeDto().setCutPolicy(printProfile.getMediaSizeSelectionProfile().getMediaSizeCutPolicy());
			
			// The same profile is passed for both parameters, so policy and strips in the caption
			// come from one profile.
			cutSizeCaption = getCutSizeCaption(printProfile, printProfile);
			
		} 
		printProfileLite.setCutSizeCaption(cutSizeCaption);

	}

	/**
	 * The first line comes from documentPrintProfile and the strip text from printProfile, so the
	 * caller can mix a document's policy with another profile's edges.
	 */
	public String getCutSizeCaption(PrintProfile documentPrintProfile, PrintProfile printProfile) {
		String result = "";
		// Every policy other than CutToStandardSize is labelled "Synchro", including a null
		// policy.
		if (documentPrintProfile.getMediaSelectionProfile().getMediaSizeSelectionProfile()
				.getMediaSizeCutPolicy() == MediaSizeCutPolicy.CutToStandardSize) {
			result += "Standard\n";
		} else {
			result += "Synchro\n";
		}
		int leading = printProfile.getFinishingProfile().getAddtionalEdgesProfile().getLeadingEdge();
		int trailing = printProfile.getFinishingProfile().getAddtionalEdgesProfile().getTrailingEdge();
		// Zero and negative edges are treated as no strip. Example: leading 0 and trailing edge
		// converting to 10 mm gives "Synchro\n Trailing Strip: 10.0" for an image-size cut, with a
		// leading space because no leading text precedes it.
		if (leading <= 0 && trailing <= 0) {
			result += "No Strip";

		} else {
			if (leading > 0) {
				result += "Leading Strip: " + unitToMeasurement(leading);
			}
			if (trailing > 0) {
				result += " Trailing Strip: " + unitToMeasurement(trailing);
			}
		}
		return result;
	}

	/**
	 * Reads the user's unit preference on every call. Any preference other than "Millimeter" or
	 * "Inch" yields 0, which would silently write a zero-length strip.
	 */
	private int measurementToUnit(final float measure) {
		final String unit = PublisherContextManager.getUserPreferences().getMetricsUnit();
		int converted = 0;
		if (unit.equals("Millimeter")) {
			converted = SettingUnits.mmToUnit(measure);
		} else if (unit.equals("Inch")) {
			converted = SettingUnits.inchToUnit(measure);
		}
		return converted;
	}

	/**
	 * Millimeter results are rounded to whole millimeters, while inch results keep their fraction.
	 * An unrecognised preference yields 0.
	 */
	private float unitToMeasurement(final int unit) {
		final String measure = PublisherContextManager.getUserPreferences().getMetricsUnit();
		float converted = 0;
		if (measure.equals("Millimeter")) {
			converted = Math.round(SettingUnits.unitToMm(unit));
		} else if (measure.equals("Inch")) {
			converted = SettingUnits.unitToInch(unit);
		}
		return converted;
	}

	/**
	 * Holds one cut policy and one edge pair in setting units, plus the spinner ranges for the
	 * edges.
	 */
	public static class CutSettingsModel {

		/**
		 * The following is used if the server doesn't provide specific edge strips
		 * range.
		 */
		private static final int EDGE_MAX_VALUE_RANGE = 400;

		/**
		 * Translation keys; getCutPolicy resolves them to the displayed label for the current
		 * policy.
		 */
		private static final String CUT_METHOD_STANDARD_KEY = "settings.cut.method.standard";
		private static final String CUT_METHOD_SYNCHRO_KEY = "settings.cut.method.synchro";

		private MediaSizeCutPolicy cutPolicy;

		private int leadingEdge;
		private int trailingEdge;

		/**
		 * Starts as all-zero ranges, so the spinner getters report 0 for every bound until
		 * initEdgeStripsRanges replaces them.
		 */
		private EdgeStripsRanges edgeRanges = new EdgeStripsRanges();

		/**
		 * Takes the edges as stored in the profile, in setting units, without converting them to a
		 * display unit.
		 */
		public void initializeWithPrintProfile(final PrintProfile printProfile) {
			this.cutPolicy = printProfile.getMediaSizeSelectionProfile().getMediaSizeCutPolicy();
			this.leadingEdge = printProfile.getFinishingProfile().getAddtionalEdgesProfile().getLeadingEdge();
			this.trailingEdge = printProfile.getFinishingProfile().getAddtionalEdgesProfile().getTrailingEdge();
		}

		/**
		 * Returns a translated label rather than the enum; getCutMethodPolicy returns the enum
		 * itself.
		 */
		public String getCutPolicy() {
			if (cutPolicy == MediaSizeCutPolicy.CutToImageSize) {
				return TranslationUtilities.getString(CUT_METHOD_SYNCHRO_KEY);
			} else {
				return TranslationUtilities.getString(CUT_METHOD_STANDARD_KEY);
			}
		}

		public MediaSizeCutPolicy getCutMethodPolicy() {
			return cutPolicy;
		}

		public boolean isCutToDrawingSize() {
			return isCutToDrawingSize(cutPolicy);
		}

		/**
		 * Shared with CutSizeService, which uses it to decide how the media selection is built for
		 * the cut.
		 */
		public static boolean isCutToDrawingSize(MediaSizeCutPolicy cutPolicy) {
			return (cutPolicy == MediaSizeCutPolicy.CutToImageSize);
		}

		public void setAdditionalEdges(final int leadingEdge, final int trailingEdge) {
			this.leadingEdge = leadingEdge;
			this.trailingEdge = trailingEdge;
		}

		protected Integer getMinSpinnerLeadingEdge() {
			return edgeRanges.minLeadingEdge;
		}

		protected Integer getMaxSpinnerLeadingEdge() {
			return edgeRanges.maxLeadingEdge;
		}

		protected Integer getMinSpinnerTrailingEdge() {
			return edgeRanges.minTrailingEdge;
		}

		protected Integer getMaxSpinnerTrailingEdge() {
			return edgeRanges.maxTrailingEdge;
		}

		private void initEdgeStripsRanges(final String printerName) {
			edgeRanges = retrieveEdgeStripsRanges(printerName);
		}

		/**
		 * Edge strips count as editable when either edge has a non-empty range. With all-zero
		 * ranges, as returned when no queue exists, this is false.
		 */
		private static boolean isEdgeStripsChangeSupported(EdgeStripsRanges edgeRanges) {

			boolean editable = (edgeRanges.minLeadingEdge != edgeRanges.maxLeadingEdge)
					|| (edgeRanges.minTrailingEdge != edgeRanges.maxTrailingEdge);
			return editable;
		}

		public static boolean isEdgeStripsChangeSupported(final String printerName) {
			final EdgeStripsRanges edgeRanges = retrieveEdgeStripsRanges(printerName);
			return isEdgeStripsChangeSupported(edgeRanges);
		}

		public static class EdgeStripsRanges {

			/**
			 * The minimum leading edge value strip.
			 */
			private final int minLeadingEdge;

			/**
			 * The maximum leading edge value strip.
			 */
			private final int maxLeadingEdge;

			/**
			 * The minimum trailing edge value strip.
			 */
			private final int minTrailingEdge;

			/**
			 * The maximum trailing edge value strip.
			 */
			private final int maxTrailingEdge;

			public EdgeStripsRanges(int minLeadingEdge, int maxLeadingEdge, int minTrailingEdge, int maxTrailingEdge) {

				this.minLeadingEdge = minLeadingEdge;
				this.maxLeadingEdge = maxLeadingEdge;
				this.minTrailingEdge = minTrailingEdge;
				this.maxTrailingEdge = maxTrailingEdge;
			}

			/**
			 * All-zero ranges used as the default and when a server has no submission queue.
			 */
			private EdgeStripsRanges() {
				this(0, 0, 0, 0);
			}
		}

		/**
		 * Looks up the context for the printer name and uses only the first submission queue's
		 * capabilities.
		 */
		private static EdgeStripsRanges retrieveEdgeStripsRanges(final String printerName) {

			final ContextManager contextManager = PublisherContextManager.getInstance(printerName);
			final ServerConfiguration serverConfiguration = contextManager.getServerConfiguration();

			final QueueCapabilities defaultQueueCapabilities = getDefaultCapabilitiesManager(serverConfiguration);
			// With no queues, all bounds are 0, which makes edge strips read as not changeable.
			if (defaultQueueCapabilities == null) {
				return new EdgeStripsRanges();
			}
			final CapabilitiesManager capabilitiesManager = defaultQueueCapabilities.getCapabilitiesManager();

			final Capability leadingEdgeCapability = capabilitiesManager.getCapability("ID_LeadingEdge");
			final ConstrainedSettingRange[] leadingSettingRange = leadingEdgeCapability.getAllowedRanges();
			// Only the first allowed range is consulted. When it is null, the bounds fall back to
			// 0 and EDGE_MAX_VALUE_RANGE millimeters converted to setting units.
			final int minLeadingEdge = leadingSettingRange[0] != null ? getMinimumValue(leadingSettingRange[0])
					: SettingUnits.mmToUnit(0);
			final int maxLeadingEdge = leadingSettingRange[0] != null ? getMaximumValue(leadingSettingRange[0])
					: SettingUnits.mmToUnit(EDGE_MAX_VALUE_RANGE);

			final Capability trailingEdgeCapability = capabilitiesManager.getCapability("ID_TrailingEdge");
			final ConstrainedSettingRange[] trialingSettingRange = trailingEdgeCapability.getAllowedRanges();
			final int minTrailingEdge = trialingSettingRange[0] != null ? getMinimumValue(trialingSettingRange[0])
					: SettingUnits.mmToUnit(0);
			final int maxTrailingEdge = trialingSettingRange[0] != null ? getMaximumValue(trialingSettingRange[0])
					: SettingUnits.mmToUnit(EDGE_MAX_VALUE_RANGE);

			return new EdgeStripsRanges(minLeadingEdge, maxLeadingEdge, minTrailingEdge, maxTrailingEdge);
		}

		/**
		 * Returns the capabilities of the first queue in the server's list, or null when the list
		 * is null or empty.
		 */
		private static QueueCapabilities getDefaultCapabilitiesManager(
				final ServerConfiguration serverConfiguration) {

			final QueueCapabilities capabilities;
			final SubmissionQueue[] queues = serverConfiguration.getSubmissionQueues();

			if (queues == null || queues.length == 0) {
				capabilities = null;
			} else {
				capabilities = queues[0].getQueueCapabilities();
			}
			return capabilities;
		}

		/**
		 * Ranges that are not NumericValueRange give a minimum of 0.
		 */
		private static int getMinimumValue(final ConstrainedSettingRange settingRange) {
			assert (settingRange != null);

			int min = 0;

			if (settingRange instanceof NumericValueRange) {
				final NumericValueRange numericValueRange = (NumericValueRange) settingRange;
				min = numericValueRange.getMin();
			}
			return min;
		}

		/**
		 * Ranges that are not NumericValueRange give the EDGE_MAX_VALUE_RANGE millimeter fallback
		 * in setting units.
		 */
		private static int getMaximumValue(final ConstrainedSettingRange settingRange) {
			assert (settingRange != null);

			int max = SettingUnits.mmToUnit(EDGE_MAX_VALUE_RANGE);

			if (settingRange instanceof NumericValueRange) {
				final NumericValueRange numericValueRange = (NumericValueRange) settingRange;
				max = numericValueRange.getMax();
			}
			return max;
		}
	}
}
