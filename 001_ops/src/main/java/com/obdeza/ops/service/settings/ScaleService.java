/*
 * Converts between a printer's print profile and the ScaleDTO shown in a scale settings form, and
 * writes the user's choice back as a new print profile. setScale reads the profile's scale mode,
 * custom scale and custom width. It then computes width limits from the printer's scale capability
 * and maximum printable width, builds the list of cut sheet sizes, picks one, and fills a caption.
 * The two updateScale overloads map the chosen radio-button key to a ScaleMode and a value, and
 * pass them to buildNewPrintProfile, which builds a new PrintProfile from clones of the old layout
 * and transformation profiles. The width limits, the sheet size list and the selected sheet are
 * instance fields that setScale fills and updateScale reads, so setScale must run first for the
 * same printer before the custom width or fit-to-sheet choices are written back.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.model.printprofile.ScaleDTO;
import com.obdeza.ops.model.printprofile.SheetSizeDTO;
import com.obdeza.ops.service.ContextManagerProvider;
import com.obdeza.ops.service.ScaleMode;
import com.obdeza.ops.utils.Utils;
import com.syveno.lombok.business.capabilities.CapabilitiesManager;
import com.syveno.lombok.business.capabilities.Capability;
import com.syveno.lombok.business.capabilities.ConstrainedSettingRange;
import com.syveno.lombok.business.capabilities.NumericValueRange;
import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.lombok.business.resources.Roll;
import com.syveno.lombok.business.resources.RollCutSheet;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.lombok.business.settings.SettingUnits;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.layout.PrintLayout;
import com.syveno.publisher.client.data.layout.RotationAppliedOnPrinter;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.resources.TranslationUtilities;
import com.syveno.publisher.client.data.resources.unit.InchConverter;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.settings.proxima.LayoutSettings;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.template.ImageOrientationPolicy;
import com.syveno.publisher.client.data.template.LayoutProfile;
import com.syveno.publisher.client.data.template.MediaSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;
import com.syveno.publisher.client.data.template.TransformationProfile;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScaleService {
	private static final Logger log = LoggerFactory.getLogger(ScaleService.class);

	/**
	 * Used only when the fit-to-sheet mode is written back, to rebuild the media selection
	 * profile.
	 */
	private MediaSizeService mediaSizeService;
	private final ContextManagerProvider contextManagerProvider;

	/**
	 * Scale value written for the automatic choice on a document; it equals a form value of 100
	 * multiplied by DEFAULT_CUSTOM_SCALE_DIVIDE.
	 */
	private static int DEFAULT_SCALE_VALUE = 100000;
	/**
	 * Factor between the custom scale shown in the form and the stored scale value: a form value
	 * of 150 is stored as 150000, and a capability maximum of 400000 is shown as 400.
	 */
	private static final int DEFAULT_CUSTOM_SCALE_DIVIDE = 1000;
	protected static final float COEFFICIENT_TO_PERCENTAGE = 100f;
	/**
	 * Marks an unset edge length or scale value; buildNewPrintProfile writes no scale value or
	 * custom width when the value is negative.
	 */
	protected static final int INVALID = -1;

	private static final String PERCENTAGE = " %";
	
	private static String TRANSFORMATION_AUTOMATIC = "Automatic (to media)";
	private static String TRANSFORMATION_CUSTOM_SCALE_CHOICE = "Custom";
	private static String TRANSFORMATION_CUSTOM_WIDTH_SCALE_CHOICE = "Image to custom width";
	private static String TRANSLATION_TRANSFORMATION_SCALE_FIT_TO_SHEET = "settings.scaleSettings.fitToSize";

	/**
	 * Radio-button keys held in ScaleDTO.currentSelectedScale; every switch in this class compares
	 * against these exact strings.
	 */
	private static final String AUTOMATIC_RB = "scaleAutomaticRB";
	private static final String CUSTOM_RB = "scaleCustomRB";
	private static final String TO_SHEET_SIZE_RB = "scaleToSheetSizeRB";
	private static final String IMAGE_TO_CUSTOM_WIDTH_RB = "scaleImageToCustomWidthRB";
	private static final double PERCENTAGE_100 = 100.0;
	private static final String DECIMAL_FORMAT = "##.##";

	/**
	 * Lower bounds for the custom width; setCustomWidthRange picks one by the user's metrics unit
	 * and converts it to internal units.
	 */
	private static final double INCH_DEFAULT_MIN_VALUE = 0.1d;
	private static final int MM_DEFAULT_MIN_VALUE = 1;
	/**
	 * Millimeter amount converted to units and used as the maximum scale when the capability range
	 * is not numeric.
	 */
	private static final float COEFFICIENT_TO_UNIT = 400f;
	/**
	 * Custom width limits and default in internal units, set by setCustomWidthRange and read later
	 * when the form's width is converted back.
	 */
	private int minCustomWidth, maxCustomWidth, defaultCustomWidth;
	private static final String SHORT_MM = "mm";
	private static final String SHORT_INCH = "''";
	/**
	 * Step by which the form changes the custom width, chosen to match the displayed unit.
	 */
	private static final int INCREMENT_STEP_MM = 1;
	private static final float INCREMENT_STEP_INCH = 0.1f;

	/**
	 * Every sheet size offered for fit-to-sheet, with loaded sizes first; updateSheetSizes
	 * rebuilds it and getCutSheetSize searches it by name.
	 */
	private List<CutSheetSize> allPrinterSheetSizes = new ArrayList<>();
	/**
	 * Sheet size preselected by the most recent setScale call; it is replaced on each call when a
	 * profile is given.
	 */
	private SheetSizeDTO selectedSheetSize;

	@Autowired
	public ScaleService(ContextManagerProvider contextManagerProvider, MediaSizeService mediaSizeService) {
		this.contextManagerProvider = contextManagerProvider;
		this.mediaSizeService = mediaSizeService;
	}

	/**
	 * Builds a new profile from the form's scale choice and stores it through
	 * updateDocumentSettings under the document's starred template name.
	 */
	public void updateScale(String printerName, ComposedDocument composedDocument, PrintProfileLite printProfileLite) {

		ScaleDTO selectedScale = printProfileLite.getScale();

		// Assuming the invalid case is when there is no scale
		// So nothing to set
		if (selectedScale != null) {
			PrintProfile printProfile = updatePrintProfiles(printerName, composedDocument, selectedScale);
			composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), printProfile);
		}
	}

	/**
	 * Works like the document overload, except that the automatic choice leaves the stored default
	 * scale value unchanged, and the new profile replaces the template's own profile.
	 */
	public void updateScale(Template template, ScaleDTO inputScale) {
		PrintProfile printProfile = updatePrintProfilesTemplate(template, inputScale);
		template.setPrintProfile(printProfile);
	}

	/**
	 * Fills a fresh ScaleDTO from the profile and the printer's capabilities, and attaches it to
	 * printProfileLite. The order matters: the width range must be set before the width value and
	 * bounds, and the sheet list must be rebuilt before it is read.
	 */
	public void setScale(String printerName, PrintProfile printProfile,
			PrintSpecification printSpecification, PrintProfileLite printProfileLite) {
		String inputScale = getSelectedScalePropertyRB(printProfile);

		ScaleDTO scale = new ScaleDTO();

		scale.setCurrentSelectedScale(inputScale);
		//Set custom value from profile (or default)
		scale.setCustomValue(getCustomValue(printProfile));

		//Set additional info
		setCustomWidthRange(printerName);
		
		//Set custom width value
		scale.setCustomWidthValue(getCustomWidthValue(printProfile));

		// Set Min/Max range & Range Tooltip depending on the Metrics Unit
		String metricsUnit = PublisherContextManager.getUserPreferences().getMetricsUnit();
		// The minimum and maximum here come from setCustomWidthRange above, converted to whichever
		// unit the user prefers for display.
		if (Objects.equals(metricsUnit, "Millimeter")) {
			scale.setCustomWidthValueMinRange(TranslationUtilities.getMillimeterValue(minCustomWidth));
			scale.setCustomWidthValueMaxRange(TranslationUtilities.getMillimeterValue(maxCustomWidth));
			scale.setCustomWidthScaleValueRangeTooltip(formatMillimeterRange(minCustomWidth, maxCustomWidth));
			scale.setCustomWidthIncrementStep(INCREMENT_STEP_MM);
		} else {
			scale.setCustomWidthValueMinRange(TranslationUtilities.getInchValue(minCustomWidth));
			scale.setCustomWidthValueMaxRange(TranslationUtilities.getInchValue(maxCustomWidth));
			scale.setCustomWidthScaleValueRangeTooltip(formatInchRange(minCustomWidth, maxCustomWidth));
			scale.setCustomWidthIncrementStep(INCREMENT_STEP_INCH);
		}
		
		//Set custom scale values
		NumericValueRange customScaleRange = getCustomValueRange(printerName);
		// The capability range is stored in scaled units, and integer division by 1000 gives the
		// form's bounds, e.g. 400000 becomes 400.
		scale.setScaleCustomRangeMin(customScaleRange.getMin() / DEFAULT_CUSTOM_SCALE_DIVIDE);
		scale.setScaleCustomRangeMax(customScaleRange.getMax() / DEFAULT_CUSTOM_SCALE_DIVIDE);
		
		printProfileLite.setScale(scale);

		// Refreshes allPrinterSheetSizes and selectedSheetSize, which the next two lines read.
		updateSheetSizes(printProfile, printerName);
		scale.setSheetSizes(getSheetSizesText(printerName));
		scale.setSheetSizeSelected(selectedSheetSize);
		
		// Set the Setting caption message
		String captionText = setTileCaptionProperty(printSpecification, printProfile, inputScale);
		// The caption uses the mode key chosen above, so it matches the selected radio button.
		scale.setCaptionValue(captionText);
		
	}
	
	/**
	 * Turns allPrinterSheetSizes into name and loaded-flag pairs in the same order; a size counts
	 * as loaded when it equals one in the printer's loaded media catalogue.
	 */
	private List<SheetSizeDTO> getSheetSizesText(String printerName) {
		List<SheetSizeDTO> sheetSizesText = new LinkedList<>();
		List<CutSheetSize> loadedSizes = Arrays.asList(contextManagerProvider
				.getContextManager(printerName).getStatusManager().getLoadedMediaCatalogue().getCutSheetSizes());

		for (CutSheetSize css: allPrinterSheetSizes) {
			sheetSizesText.add(new SheetSizeDTO(css.getFriendlyName(), isSheetLoaded(css, loadedSizes)));
		}

		return sheetSizesText;
	}

	/**
	 * Linear search by friendly name. It returns null when no size matches, which includes the
	 * case where updateSheetSizes has not run for this printer yet.
	 */
	private CutSheetSize getCutSheetSize(String name) {
		// Convert name to CutSheetSize
		for (CutSheetSize css: allPrinterSheetSizes) {
			if (css.getFriendlyName().equals(name)) {
				return css;
			}
		}
		return null;
	}

	/**
	 * Rebuilds the sheet size list for a printer: loaded sizes first in catalogue order, then
	 * every other cut sheet size from all roll sizes, sorted by friendly name. It then preselects
	 * one size when a profile is given.
	 */
	private void updateSheetSizes(PrintProfile printProfile, String printerName) {
		allPrinterSheetSizes.clear();
		
		List<CutSheetSize> loadedSizes = Arrays.asList(contextManagerProvider
				.getContextManager(printerName).getStatusManager().getLoadedMediaCatalogue().getCutSheetSizes());

		List<CutSheetSize> sheetSizes = new ArrayList<>();
		RollSize[] rollSizes = contextManagerProvider.getContextManager(printerName)
				.getServerConfiguration().getServerMediaCatalogue().getRollSizes();
		// The same cut sheet size can come from several rolls; the contains check keeps one copy.
		for (RollSize rollSize: rollSizes) {
			CutSheetSize[] cutSheetSizesInRollSize = getCutSheetSizesInRollSize(printerName, null, rollSize);
			for (CutSheetSize css: cutSheetSizesInRollSize) {
				if (!sheetSizes.contains(css)) {
					sheetSizes.add(css);
				}
			}
		}
		sheetSizes.sort(new CutSheetSizeComparator());
		// Loaded sizes are added before the sorted list, so they stay at the top, and the contains
		// check below skips those already present.
		allPrinterSheetSizes.addAll(loadedSizes);
		for (CutSheetSize size: sheetSizes) {
			if (!allPrinterSheetSizes.contains(size)) {
				allPrinterSheetSizes.add(size);
			}
		}

		// With a null profile, selectedSheetSize keeps its previous value.
		if (printProfile != null) {
			selectScaleToFitChoice(printProfile, allPrinterSheetSizes, loadedSizes);		
		}
	}
	
	/**
	 * Collects the portrait cut sheet sizes of one roll and then its landscape ones. When no media
	 * type is given, it uses the roll of the first media type listed for the roll size. This
	 * method does not remove duplicates.
	 */
	private static CutSheetSize[] getCutSheetSizesInRollSize(final String printerId, final MediaType mediaType, final RollSize rollSize) {

		MediaCatalogue mediaCatalogue = PublisherContextManager.getInstance(printerId).getServerConfiguration().getServerMediaCatalogue();
		Roll roll;
		if(mediaType != null){
			roll = mediaCatalogue.lookupRoll(mediaType.getUniqueId(), rollSize.getUniqueId());
		} else {
			MediaType[] mediaTypes = mediaCatalogue.getMediaTypes(rollSize);
			roll = mediaCatalogue.lookupRoll(mediaTypes[0].getUniqueId(), rollSize.getUniqueId());
		}

		List<CutSheetSize> result = new ArrayList<>();

		for (RollCutSheet rollCutSheet : roll.getPortraitRollCutSheets())
			result.add(rollCutSheet.getCutSheetSize());

		for (RollCutSheet rollCutSheet : roll.getLandscapeRollCutSheets())
			result.add(rollCutSheet.getCutSheetSize());

		return result.toArray(new CutSheetSize[0]);
	}
	
	/**
	 * Creates a new DTO on each call. It picks the first size whose short and long edges both
	 * equal the profile's stored standard edges; otherwise it picks the first entry in the list.
	 * With an empty list the DTO keeps no name.
	 */
	private void selectScaleToFitChoice(PrintProfile printProfile, List<CutSheetSize> sheetSizes,
			final List<CutSheetSize> loadedSizes) {

		selectedSheetSize = new SheetSizeDTO();
		int longEdge = printProfile.getLayoutProfile().getScaleProfile().getStandardSizeLongEdge();
		int shortEdge = printProfile.getLayoutProfile().getScaleProfile().getStandardSizeShortEdge();

		if (longEdge != INVALID && shortEdge != INVALID) {
			for (CutSheetSize size: sheetSizes) {
				if (size.getShortEdgeWidth() == shortEdge && size.getLongEdgeLength() == longEdge) {
					selectedSheetSize.setName(size.getFriendlyName());
					selectedSheetSize.setLoaded(isSheetLoaded(size, loadedSizes));
					return;
				}
			}
		}

		if (sheetSizes.size() > 0) {
			selectedSheetSize.setName(sheetSizes.get(0).getFriendlyName());
			selectedSheetSize.setLoaded(isSheetLoaded(sheetSizes.get(0), loadedSizes));
		}
	}
	
	
	/**
	 * Membership is decided by CutSheetSize.equals through List.contains.
	 */
	private boolean isSheetLoaded(final CutSheetSize css, final List<CutSheetSize> loadedSizes) {
		boolean isLoaded = false;
		if (loadedSizes.contains(css)) {
			isLoaded = true;
		}
		return isLoaded;
	}
	
	

	/**
	 * Orders by friendly name using String.compareTo, so the order is case-sensitive and uppercase
	 * names sort before lowercase ones.
	 */
	private class CutSheetSizeComparator implements Comparator<CutSheetSize> {
		@Override
		public int compare(CutSheetSize o1, CutSheetSize o2) {
			return o1.getFriendlyName().compareTo(o2.getFriendlyName());
		}
	}

	/**
	 * Reads the allowed scale range from the default submission queue's capabilities, in the same
	 * scaled units as the stored scale value.
	 */
	private NumericValueRange getCustomValueRange(String printerName) {
		LayoutSettings ls = LayoutSettings.createLayoutSettings(
				contextManagerProvider.getContextManager(printerName).getServerConfiguration()
					.getDefaultSubmissionQueue().getQueueCapabilities());
		NumericValueRange numericValueRange = ls.importScaleRange();
		return numericValueRange;
	}

	/**
	 * Converts the profile's stored scale value into the percentage shown in the form, rounded to
	 * two decimals and never below 1.
	 */
	private float getCustomValue(PrintProfile printProfile) {
		float customScale = printProfile.getLayoutProfile().getScaleProfile().getDefaultScaleValue();
		return getDisplayValue(customScale);
	}

	/**
	 * A stored width of zero or less counts as unset. The fallback defaultCustomWidth is set by
	 * setCustomWidthRange, so that method must run first.
	 */
	private float getCustomWidthValue(PrintProfile printProfile) {
		// In case custom width value isn't set, we assign the default custom width
		// value
		int customWidthFromProfile = printProfile.getLayoutProfile().getScaleProfile().getCustomWidthValue();
		int customWidth = customWidthFromProfile > 0 ? customWidthFromProfile : defaultCustomWidth;

		// Setting depending on the Metrics Unit
		String metricsUnit = PublisherContextManager.getUserPreferences().getMetricsUnit();

		float customWidthValue;
		if (Objects.equals(metricsUnit, "Millimeter")) {
			customWidthValue = TranslationUtilities.getMillimeterValue(customWidth);
		} else {
			customWidthValue = TranslationUtilities.getInchValue(customWidth);
		}
		return customWidthValue;
	}

	private String getSelectedScalePropertyRB(PrintProfile printProfile) {
		// Scale profile modes: 3 automatic, 4 custom width, 5 fit to sheet
		int scaleMode = printProfile.getLayoutProfile().getScaleProfile().getDefaultScaleMode();
		switch (scaleMode) {
		case 3:
			return AUTOMATIC_RB;
		case 4:
			return IMAGE_TO_CUSTOM_WIDTH_RB;
		case 5:
			return TO_SHEET_SIZE_RB;
		// Mode values 0, 1 and 2 (one-to-one, custom, reduce-to-fit) all show as the custom radio
		// button.
		default:
			return CUSTOM_RB;
		}
	}

	/**
	 * Maps the form's radio key to a mode and value for a template. Automatic and unknown keys
	 * give INVALID, so the template's default scale value stays as it was.
	 */
	private PrintProfile updatePrintProfilesTemplate(Template template, ScaleDTO inputScale) {
		CutSheetSize standardSize = null;
		int value;
		ScaleMode scaleMode;

		switch (inputScale.getCurrentSelectedScale()) {

		case AUTOMATIC_RB:
			value = INVALID;
			scaleMode = ScaleMode.SCALE_TO_FIT;
			break;

		case CUSTOM_RB:
			// Turns the form percentage into the stored value, e.g. 150 becomes 150000; the int
			// cast drops anything beyond three decimals.
			value = (int) (inputScale.getCustomValue() * DEFAULT_CUSTOM_SCALE_DIVIDE);
			scaleMode = ScaleMode.CUSTOM;
			break;

		case IMAGE_TO_CUSTOM_WIDTH_RB:
			// Converts the form's width back to internal units, using the limits stored by the
			// last setScale call.
			value = Utils.convertMetricsToUnit(inputScale.getCustomWidthValue(), minCustomWidth, maxCustomWidth);
			scaleMode = ScaleMode.TO_CUSTOM_WIDTH;
			break;

		case TO_SHEET_SIZE_RB:
			value = (int) (inputScale.getCustomValue() * DEFAULT_CUSTOM_SCALE_DIVIDE);
			// Looks the selected name up in allPrinterSheetSizes; buildNewPrintProfile needs a
			// match here, because it reads the size's edges.
			standardSize = getCutSheetSize(inputScale.getSheetSizeSelected().getName());
			scaleMode = ScaleMode.SCALE_FIT_TO_SHEET;
			break;

		default:
			value = INVALID;
			scaleMode = ScaleMode.SCALE_TO_FIT;
			break;

		}

		return buildNewPrintProfile(template, value, scaleMode, true, standardSize);
	}

	/**
	 * Same mapping as the template version, except that automatic and unknown keys store
	 * DEFAULT_SCALE_VALUE instead of INVALID.
	 */
	private PrintProfile updatePrintProfiles(String printerName, ComposedDocument cd, ScaleDTO inputScale){
		CutSheetSize standardSize = null;
		int value;
		ScaleMode scaleMode;

		switch (inputScale.getCurrentSelectedScale()) {

		case AUTOMATIC_RB:
			value = DEFAULT_SCALE_VALUE;
			scaleMode = ScaleMode.SCALE_TO_FIT;
			break;
		case CUSTOM_RB:
			value = (int) (inputScale.getCustomValue() * DEFAULT_CUSTOM_SCALE_DIVIDE);
			scaleMode = ScaleMode.CUSTOM;
			break;
		case IMAGE_TO_CUSTOM_WIDTH_RB:
			value = Utils.convertMetricsToUnit(inputScale.getCustomWidthValue(), minCustomWidth, maxCustomWidth);
			scaleMode = ScaleMode.TO_CUSTOM_WIDTH;
			break;
		case TO_SHEET_SIZE_RB:
			value = (int) (inputScale.getCustomValue() * DEFAULT_CUSTOM_SCALE_DIVIDE);
			scaleMode = ScaleMode.SCALE_FIT_TO_SHEET;
			standardSize = getCutSheetSize(inputScale.getSheetSizeSelected().getName());
			break;
		default:
			value = DEFAULT_SCALE_VALUE;
			scaleMode = ScaleMode.SCALE_TO_FIT;
			break;

		}

		return buildNewPrintProfile(cd, value, scaleMode, false, standardSize);
	}

	/**
	 * Builds the replacement profile. Source must be a ComposedDocument or a Template. The
	 * rotation is read only from a document; it stays null for a template, which is harmless
	 * because the template path never reads it.
	 */
	private PrintProfile buildNewPrintProfile(Object source, int value, ScaleMode scaleMode, boolean applyOnTemplate, CutSheetSize standardSize){
		PrintProfile oldPrintProfile = null;
		RotationAppliedOnPrinter rotationAppliedOnPrinter = null;
		if (source instanceof ComposedDocument) {
			oldPrintProfile = ((ComposedDocument) source).getPrintIntent().getPrintProfile();
			rotationAppliedOnPrinter = ((ComposedDocument) source).getPrintSpecification().getAbleData().getPrintLayout().rotationAppliedOnPrinter;
		}
		if (source instanceof Template) {
			oldPrintProfile = ((Template) source).getPrintProfile();
		}

		TransformationProfile oldTransformationProfile = oldPrintProfile.getTransformationProfile();
		LayoutProfile oldLayoutProfile = oldPrintProfile.getLayoutProfile();

		// Changes are made on clones of the old layout and transformation profiles; every other
		// sub-profile is passed to the constructor as it is.
		LayoutProfile newLayoutProfile = oldLayoutProfile.clone();
		TransformationProfile newTransformationProfile = oldTransformationProfile.clone();

		// A negative value leaves the custom width and the transformation profile as cloned.
		if (scaleMode.equals(ScaleMode.TO_CUSTOM_WIDTH) && value >= 0) {
			newTransformationProfile = buildTransformationProfile(oldTransformationProfile, rotationAppliedOnPrinter, applyOnTemplate);
			newLayoutProfile.getScaleProfile().setCustomWidthValue(value);;
		}

		// Both the custom and the automatic modes store their value as the default scale value,
		// but only when it is not negative.
		if ((scaleMode.equals(ScaleMode.CUSTOM) || scaleMode.equals(ScaleMode.SCALE_TO_FIT)) && value >= 0) {
			newLayoutProfile.getScaleProfile().setDefaultScaleValue(value);
		}

		MediaSelectionProfile msp = oldPrintProfile.getMediaSelectionProfile();
		// For fit-to-sheet, the edges and name of the chosen size are stored, and the media
		// selection profile is taken from mediaSizeService rather than the old profile.
		if (scaleMode.equals(ScaleMode.SCALE_FIT_TO_SHEET)) {
			newLayoutProfile.getScaleProfile().setStandardSizeLongEdge(standardSize.getLongEdgeLength());
			newLayoutProfile.getScaleProfile().setStandardSizeShortEdge(standardSize.getShortEdgeWidth());
			newLayoutProfile.getScaleProfile().setStandardSizeID(standardSize.getFriendlyName());

			if (source instanceof ComposedDocument) {
				msp = mediaSizeService.getMediaSelectionProfile((ComposedDocument)source,false,null);
			}
			else {
				msp = mediaSizeService.getMediaSelectionProfileForCutSize((Template)source,false,null);
			}
		}

		// Store the selected scale mode in the layout profile
		newLayoutProfile.getScaleProfile().setDefaultScaleMode(scaleModeToTransformation(scaleMode));

		// Only the media selection, transformation and layout parts can differ from the old
		// profile.
		PrintProfile newPrintProfile = new PrintProfile(msp,
				(TransformationProfile) newTransformationProfile,
				oldPrintProfile.getInputOrientationProfile(),
				oldPrintProfile.getEmulationsProfile(),
				(LayoutProfile)newLayoutProfile,
				oldPrintProfile.getRenderingProfile(),
				oldPrintProfile.getFinishingProfile(),
				oldPrintProfile.getStampingProfile());

		return newPrintProfile;
	}

	/**
	 * Keeps the scale factor, orientation preference and productive flag, and changes only the
	 * image orientation policy. For a document, the printer's rotation decides the policy. For a
	 * template, DontCare, PrintLongEdgeFirst and PrintShortEdgeFirst become Rotate0, and any other
	 * policy is kept.
	 */
	private TransformationProfile buildTransformationProfile(TransformationProfile oldTransformationProfile, RotationAppliedOnPrinter rotationAppliedOnPrinter, boolean templateEdition) {

		ImageOrientationPolicy oldImageOrientationPolicy = ((TransformationProfile) oldTransformationProfile).getImageOrientationPolicy();
		ImageOrientationPolicy newImageOrientationPolicy = oldImageOrientationPolicy;

		if (!templateEdition) {
			newImageOrientationPolicy = getNewImageOrientationPolicy(oldImageOrientationPolicy, rotationAppliedOnPrinter);
		} else if (oldImageOrientationPolicy == ImageOrientationPolicy.DontCare || oldImageOrientationPolicy == ImageOrientationPolicy.PrintLongEdgeFirst || oldImageOrientationPolicy == ImageOrientationPolicy.PrintShortEdgeFirst) {
			newImageOrientationPolicy = ImageOrientationPolicy.Rotate0;
		} else {
			newImageOrientationPolicy = oldImageOrientationPolicy;
		}

		return TransformationProfile.exact(oldTransformationProfile.getScaleFactor(), newImageOrientationPolicy, oldTransformationProfile.getOrientationPreference(), oldTransformationProfile.isProductiveCapable());
	}

	/**
	 * Only the three free policies (DontCare, PrintLongEdgeFirst, PrintShortEdgeFirst) are
	 * replaced, each by the fixed rotation the printer applies, e.g. Rotate90 gives Rotate90. A
	 * fixed policy is returned unchanged.
	 */
	private ImageOrientationPolicy getNewImageOrientationPolicy(ImageOrientationPolicy oldImageOrientationPolicy, RotationAppliedOnPrinter rotationAppliedOnPrinter) {

		ImageOrientationPolicy newImageOrientationPolicy = oldImageOrientationPolicy;

		if (oldImageOrientationPolicy == ImageOrientationPolicy.DontCare || oldImageOrientationPolicy == ImageOrientationPolicy.PrintLongEdgeFirst || oldImageOrientationPolicy == ImageOrientationPolicy.PrintShortEdgeFirst) {
			switch (rotationAppliedOnPrinter) {
			case Rotate0:
				newImageOrientationPolicy = ImageOrientationPolicy.Rotate0;
				break;
			case Rotate90:
				newImageOrientationPolicy = ImageOrientationPolicy.Rotate90;
				break;
			case Rotate180:
				newImageOrientationPolicy = ImageOrientationPolicy.Rotate180;
				break;
			case Rotate270:
				newImageOrientationPolicy = ImageOrientationPolicy.Rotate270;
				break;
			}
		}

		return newImageOrientationPolicy;
	}

	// Maps the scale mode to the scale profile mode value
	private int scaleModeToTransformation(final ScaleMode scaleMode) {
		// 3 is the fallback for any mode outside the switch. getSelectedScalePropertyRB reads
		// these numbers back when setScale runs.
		int transformation = 3;
		switch (scaleMode) {
		case ONE_TO_ONE:
			transformation = 0;
			break;
		case CUSTOM:
			transformation = 1;
			break;
		case REDUCE_TO_FIT:
			transformation = 2;
			break;
		case SCALE_TO_FIT:
			transformation = 3;
			break;
		case TO_CUSTOM_WIDTH:
			transformation = 4;
			break;
		case SCALE_FIT_TO_SHEET:
			transformation = 5;
			break;
		}
		return transformation;
	}


	/**
	 * Builds the short text shown with the scale setting. It shows a percentage for custom and
	 * custom width, the laid-out scale for automatic, and the stored sheet name for fit-to-sheet.
	 * Any other key gives an empty string.
	 */
	public String setTileCaptionProperty(final PrintSpecification currentPrintSpecification, PrintProfile printProfile, String inputScale) {

		String captionText = "";

		LayoutProfile.ScaleProfile scaleProfile = printProfile.getLayoutProfile().getScaleProfile();
		if (CUSTOM_RB.equals(inputScale)) {
			float customScale = scaleProfile.getDefaultScaleValue();
			float scaleValueInPercent = getDisplayValue(customScale);
			// The pattern drops trailing zeros, so 150.0 shows as "150 %" and 12.35 as "12.35 %".
			captionText = new DecimalFormat(DECIMAL_FORMAT).format(scaleValueInPercent) + PERCENTAGE;
		} else if (IMAGE_TO_CUSTOM_WIDTH_RB.equals(inputScale)) {
			int scaleToCustomWidthValue = scaleProfile.getScaleToCustomWidthValue();
			float scaleToCustomWidthValueInPercent = getDisplayValue(scaleToCustomWidthValue);
			// A custom-width scale of zero or less has not been computed yet, so the caption stays
			// empty.
			captionText = (scaleToCustomWidthValue > 0) ? new DecimalFormat(DECIMAL_FORMAT).format(scaleToCustomWidthValueInPercent) + PERCENTAGE : "";
		} else if (AUTOMATIC_RB.equals(inputScale)) {
			captionText = "";
			// A result of -1 means no layout is available, and the caption then stays empty.
			double scaleFactor = applyComputedImageScaleFactor(currentPrintSpecification);
			if (scaleFactor > -1f) {
				captionText = new DecimalFormat(DECIMAL_FORMAT).format(scaleFactor) + PERCENTAGE;
			}
		}else if(TO_SHEET_SIZE_RB.equals(inputScale)) {
			// The caption is the sheet's friendly name as stored by buildNewPrintProfile.
			captionText = scaleProfile.getStandardSizeID();
		}

		return captionText;

	}
	
	/**
	 * Reads the scale factor of the current print layout and turns it into a percentage. It
	 * returns -1 when the layout is null or any part of the chain throws NullPointerException.
	 */
	private double applyComputedImageScaleFactor(final PrintSpecification currentPrintSpecification){
		try{
			PrintLayout printLayout = currentPrintSpecification.getAbleData().getPrintLayout();			
			if (printLayout == null){
				return -1f;
			}
			int realImageScaleFactor = printLayout.imageScaleFactor;
			// The coefficient from SettingUnits is multiplied by 100, so a coefficient of 0.5
			// gives 50.
			return SettingUnits.unitToCoefficient(new Double(realImageScaleFactor).intValue()) * COEFFICIENT_TO_PERCENTAGE;
		} catch (NullPointerException e1){
			log.error("Could not retrieve automatic scale value" + e1.getLocalizedMessage());
		}
		return -1f;
	}

	// Converts a scale unit value to a percentage rounded to two decimals, at least 1
	private static Float getDisplayValue(final float customScale) {

	  // Worked example: a coefficient of 0.123456 becomes 1234.56, is rounded to 1235 and divided
	  // back to 12.35; a coefficient of 0.001 gives 0.1, which is raised to 1.
	  Float scaleValue = SettingUnits.unitToCoefficient(customScale);
	  scaleValue = scaleValue * COEFFICIENT_TO_PERCENTAGE * 100;
	  scaleValue = (float) Math.round(scaleValue);
	  scaleValue = scaleValue / COEFFICIENT_TO_PERCENTAGE;
	  scaleValue = Math.max(1, scaleValue);
	  return new Float(scaleValue);
	}
	
	/**
	 * Sets the width limits and default for a printer. The default is the queue's maximum
	 * printable width in units. The maximum is that width multiplied by the first allowed scale
	 * range's maximum, taken as a percentage and divided by 100. The minimum is 0.1 inch or 1 mm
	 * by preference.
	 */
	private void setCustomWidthRange(String printerName){
		ConstrainedSettingRange[] leadingSettingRange = getAllowedRanges(printerName);
		float maxPrintableWidthInInches = contextManagerProvider.getContextManager(printerName).getServerConfiguration().getDefaultSubmissionQueue().getHardwareConstraints().getMaxPrintableWidthInInches();
		maxCustomWidth = (int) (getDisplayValue(getMaximumValue(leadingSettingRange[0])) / PERCENTAGE_100) * SettingUnits.inchToUnit(maxPrintableWidthInInches);
		defaultCustomWidth = SettingUnits.inchToUnit(maxPrintableWidthInInches);
		String metricsUnit = PublisherContextManager.getUserPreferences().getMetricsUnit();
		if(Objects.equals(metricsUnit, "Inch")){
			minCustomWidth= SettingUnits.inchToUnit((float) INCH_DEFAULT_MIN_VALUE);
		} else {
			minCustomWidth= SettingUnits.mmToUnit(MM_DEFAULT_MIN_VALUE);
		}
	}
	
	
	/**
	 * Reads the allowed ranges of the "ID_ScaleFactor" capability from the default capabilities
	 * manager; setCustomWidthRange reads only the first range.
	 */
	private ConstrainedSettingRange[] getAllowedRanges(String printerName) {
		ContextManager contextManager = contextManagerProvider.getContextManager(printerName);
		ServerConfiguration serverConfiguration = contextManager.getServerConfiguration();
		QueueCapabilities defaultQueueCapabilities = Utils.getDefaultCapabilitiesManager(serverConfiguration);
		CapabilitiesManager capabilitiesManager = defaultQueueCapabilities.getCapabilitiesManager();
		Capability scaleCapability = capabilitiesManager.getCapability("ID_ScaleFactor");
		return scaleCapability.getAllowedRanges();
	}
	
	/**
	 * Returns the range's maximum when it is numeric; for any other range type it returns the 400
	 * mm fallback in units.
	 */
	private int getMaximumValue(final ConstrainedSettingRange settingRange) {

		assert settingRange != null;
		int max = SettingUnits.mmToUnit(COEFFICIENT_TO_UNIT);
		if (settingRange instanceof NumericValueRange) {
			NumericValueRange numericValueRange = (NumericValueRange) settingRange;
			max = numericValueRange.getMax();
		}
		return max;
	}
	
	/**
	 * Formats both limits as whole millimeters, e.g. limits of 1 and 1118 mm give "(1 - 1118 mm)".
	 */
	private static final String formatMillimeterRange(final int minUnit,
	  																					   final int maxUnit) {

	 StringBuffer buffer = new StringBuffer();
	 Integer minMillimeter = TranslationUtilities.getMillimeterValue(minUnit);
	 Integer maxMillimeter = TranslationUtilities.getMillimeterValue(maxUnit);
	 buffer.append("(");
	 buffer.append(minMillimeter.intValue());
	 buffer.append(" - ");
	 buffer.append(maxMillimeter.intValue());
	 buffer.append(" " + SHORT_MM);
	 buffer.append(")");
	
	 return buffer.toString();
	}
	
	/**
	 * Formats both limits in inches with exactly two decimals using the default locale's number
	 * format, e.g. "(0.10 - 44.00 '')".
	 */
	private static final String formatInchRange(final int minUnit,
																			final int maxUnit) {
		
		StringBuffer buffer = new StringBuffer();
		InchConverter converter = new InchConverter();
		Double min = converter.unitToValue(minUnit);
		Double max = converter.unitToValue(maxUnit);
		NumberFormat format =
			NumberFormat.getInstance();
		format.setMaximumFractionDigits( 2 ); // At most 2 digits after the decimal point
		format.setMinimumFractionDigits( 2 ); // At least 2 digits after the decimal point
		buffer.append("(");
		buffer.append(format.format(min));
		buffer.append(" - ");
		buffer.append(format.format(max));
		buffer.append(" " + SHORT_INCH);
		buffer.append(")");
		
		return buffer.toString();
	}
}
