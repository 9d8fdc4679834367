/*
 * Turns a media size choice into a settings object that
 * MediaSizeHelper.computeNewMediaSelectionProfile reads to build a new media selection profile.
 * The static factories start from a print profile, a template, or an item picked in the media
 * selection list. The cut-method factories first derive a base object with createFromPrintProfile
 * and then rebuild it with an explicit cut flag. The selection factory matches translated "any"
 * labels or unpacks a Map of resource fields into a RollSize or a CutSheetSize. Each constructor
 * stores only one of the two sizes.
 */
package com.obdeza.ops.service.settings;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.syveno.lombok.business.resources.CutSheetSize;
import com.syveno.lombok.business.resources.CutSheetSizeAttributes;
import com.syveno.lombok.business.resources.ResourceDescription;
import com.syveno.lombok.business.resources.RollSize;
import com.syveno.lombok.business.resources.RollSizeAttributes;
import com.syveno.publisher.client.data.resources.TranslationUtilities;
import com.syveno.publisher.client.data.template.MediaSizeCutPolicy;
import com.syveno.publisher.client.data.template.MediaSizeSelectionPolicy;
import com.syveno.publisher.client.data.template.MediaSourceSelectionProfile;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.Template;

import java.util.Map;

import org.springframework.util.StringUtils;

public class MediaSizeSettings {
	
	/**
	 * Translation keys; the picked item's toString() is compared with their translated text, so a
	 * label matches only in the current language.
	 */
	private static final String ANY_LOADED_SIZE = "settings.selectMediaSize.anyLoadedSize";
	private static final String ANY_SIZE = "settings.selectMediaSize.anySize";
	
	/**
	 * Keys of the Map that a picked list item arrives as, read by the extract and get methods
	 * below.
	 */
	public static final String VERSION_NUMBER = "versionNumber";
	public static final String ATTRIBUTES     = "attributes";
	public static final String DESCRIPTION    = "description";
	public static final String UNIQUE_ID      = "uniqueId";
	public static final String ROLL           = "roll";
    public static final String FRIENDLY_NAME  = "friendlyName";
    public static final String FRIENDLY_ANNOTATION  = "friendlyAnnotation";
	// roll size
	public static final String WIDTH = "width";

	// sheet size
	public static final String SIZE_1 = "size1";
	public static final String SIZE_2 = "size2";
	
	/**
	 * not null only if RollSize
	 */
	private RollSize rollSize;
	/**
	 * Set only by the cut-sheet constructor, just as rollSize is set only by the roll constructor,
	 * so at most one of them is non-null.
	 */
	private CutSheetSize cutSheetSize;
	
	/**
	 * Tri-state: null means no cut method was chosen, so MediaSizeHelper.getCutPolicy falls back
	 * to the old profile's policies. The field is package-private and read directly by that
	 * helper.
	 */
	final Boolean isCutToDrawingSize;
	
	private MediaSizeSelection sizeSelection;
		
	/**
	 * the selected standard size we were before entering in 
	 * mediasize dialog pane. Read by 
	 * {@link MediaSizeHelper#computeNewMediaSelectionProfile}
	 */
	private Object selectedStandardSize;

	/**
	 * Defaults to true; the cut-method factories and the manual cut sheet case set it to false so
	 * the helper keeps the old media source profile.
	 */
	private boolean shouldResetMediaSource = true;
	
	private MediaSizeSettings(final RollSize rollSize, final Boolean isCutToDrawingSize, final MediaSizeSelection sizeSelection, final Object selectedStandardSize) {
		this.rollSize = rollSize;
		this.isCutToDrawingSize = isCutToDrawingSize;
		this.selectedStandardSize = selectedStandardSize;
		// The selection goes through the setter, the same as in the cut-sheet constructor.
		setSizeSelectionPolicy(sizeSelection);
	}

	private MediaSizeSettings(final CutSheetSize cutSheetSize, final Boolean isCutToDrawingSize, final MediaSizeSelection sizeSelection, final Object selectedStandardSize) {
		this.cutSheetSize = cutSheetSize;
		this.isCutToDrawingSize = isCutToDrawingSize;
		this.selectedStandardSize = selectedStandardSize;
		setSizeSelectionPolicy(sizeSelection);
	}
		
	/**
	 * A standard cut with a CutSheetSize object forces ROLL and takes the roll size straight from
	 * the profile. Any other case, for example drawing-size cut or a String selection, keeps the
	 * roll size and the policy derived by createFromPrintProfile.
	 */
	public static MediaSizeSettings createMediaSizeSettingsFromCutMethod(final PrintProfile printProfile, final boolean isCutToDrawingSize, Object selectedStandardSize) {
		
		// Only the roll size and selection policy of this base are used; its cut flag is replaced
		// by the argument.
		MediaSizeSettings settings = createFromPrintProfile(printProfile);
		
		MediaSizeSettings mediaSizeSettings;
		if (!isCutToDrawingSize && (selectedStandardSize instanceof CutSheetSize)) {
			//if cut sheet to standard has been selected
			mediaSizeSettings = new MediaSizeSettings(printProfile.getMediaSelectionProfile()
					.getMediaSizeSelectionProfile().getRollSize(), isCutToDrawingSize, MediaSizeSelection.ROLL, selectedStandardSize);
		} else {
			mediaSizeSettings = new MediaSizeSettings(settings.getRollSize(), isCutToDrawingSize, settings.getSizeSelectionPolicy(),selectedStandardSize);
		}

		mediaSizeSettings.setShouldResetMediaSource(false);
		return mediaSizeSettings;
	}
	
	/**
	 * Unlike the PrintProfile overload, the selection policy is always taken from the base. The
	 * constructor is chosen by whether the base holds a roll size.
	 */
	public static MediaSizeSettings createMediaSizeSettingsFromCutMethod(final Template template, final boolean isCutToDrawingSize, Object selectedStandardSize) {
		
		PrintProfile printProfile = template.getPrintProfile();
		MediaSizeSettings settings = createFromPrintProfile(printProfile);
		
		MediaSizeSettings mediaSizeSettings;
		if (settings.getRollSize() != null) {
			mediaSizeSettings = new MediaSizeSettings(settings.getRollSize(), isCutToDrawingSize, settings.getSizeSelectionPolicy(),selectedStandardSize);
		} else {
			mediaSizeSettings = new MediaSizeSettings(settings.getCutSheetSize(), isCutToDrawingSize, settings.getSizeSelectionPolicy(),selectedStandardSize);
		}
		
		mediaSizeSettings.setShouldResetMediaSource(false);
		return mediaSizeSettings;
	}

	/**
	 * @param selectedItem
	 * @return the function parses the given object and constructs the corresponding 
	 * MediaSizeSettings instance.
	 * For a manually specified cut sheet size the media source is not reset.
	 */
	@SuppressWarnings("unchecked")
	public static MediaSizeSettings createMediaSizeSettingsFromMediaSelection(final Object selectedItem, final boolean isManualCutSheetSize, ObjectMapper objectMapper) {
		
		RollSize specifiedRollSize = null;
		CutSheetSize specifiedCutSheetSize = null;
		// Stays null only on paths that never reach a return, since every branch below assigns it.
		MediaSizeSelection sizeSelection = null;
		boolean isTray = false;
		// CASE 1
		if (selectedItem.toString().equals(TranslationUtilities.getString(ANY_LOADED_SIZE))) {
			sizeSelection = MediaSizeSelection.ANY_LOADED;
			
		} else if (selectedItem.toString().equals(TranslationUtilities.getString(ANY_SIZE))) {
			// CASE 2
			sizeSelection = MediaSizeSelection.ANY; 
		} else {

			Map<String, Object> itemAsMap = null;
			// here we know that selectedItem is a map of this type
			// Map<String,Object>
			itemAsMap  = (Map<String, Object>) selectedItem;
			String uniqueId = (String) itemAsMap.get(UNIQUE_ID);
			
			// Tested before the uniqueId, so a manual entry wins even when its id contains "roll".
			if (isManualCutSheetSize) {
				// CASE 5
				// manually specified cut sheet size
				specifiedCutSheetSize = extractCutSheetInfo(itemAsMap, objectMapper);
				sizeSelection = MediaSizeSelection.MANUAL;
			} else if (!StringUtils.isEmpty(uniqueId) && uniqueId.contains(ROLL)) {
				// CASE 3
				// a unique id containing "roll" denotes a rollsize
				specifiedRollSize = extractRollSizeInfo(itemAsMap, objectMapper, uniqueId);
				sizeSelection = MediaSizeSelection.ROLL;
			} else {
				// CASE 4
				// otherwise it is a cut sheet size in a tray
				isTray = true;
				specifiedCutSheetSize = extractCutSheetInfo(itemAsMap, objectMapper);
				sizeSelection = MediaSizeSelection.TRAY;
			}
			
		}

		// Manual entries fix a standard cut (false) and keep the media source. Tray entries leave
		// the cut method undefined (null). The rest use the roll constructor, whose roll is null
		// for ANY and ANY_LOADED.
		if (isManualCutSheetSize) {
			
			MediaSizeSettings mediaSizeSettings =  new MediaSizeSettings(specifiedCutSheetSize, false, sizeSelection, null);
			mediaSizeSettings.setShouldResetMediaSource(false);
			return mediaSizeSettings;
		} else if (isTray) {
			return new MediaSizeSettings(specifiedCutSheetSize, null, sizeSelection, null);
		}
		
		return new MediaSizeSettings(specifiedRollSize, null, sizeSelection, null);
	}
	
	private static MediaSizeSettings createFromPrintProfile(final PrintProfile printProfile)
	{
		// Overwritten at once; only cutPolicy decides the flag.
		boolean isCutToDrawingSize = true;
		MediaSizeSettings mediaSizeSettings = null;
		MediaSizeCutPolicy cutPolicy = printProfile.getMediaSizeSelectionProfile().getMediaSizeCutPolicy();
		isCutToDrawingSize = (cutPolicy == MediaSizeCutPolicy.CutToImageSize);

		RollSize rollSize = printProfile.getMediaSizeSelectionProfile().getRollSize();
		
		MediaSizeSelectionPolicy selectionPolicy = printProfile.getMediaSizeSelectionProfile().getMediaSizeSelectionPolicy();
		MediaSourceSelectionProfile.MediaSourceSelectionPolicy mediaSourceSelectionPolicy = printProfile.getMediaSelectionProfile().getMediaSourceSelectionProfile().getPolicy();
		MediaSizeSelection mediaSizeSelection;
		// Automatic sizing maps to ANY when the media source is AllAvailableMedia and to
		// ANY_LOADED otherwise. Any other policy maps to ROLL or TRAY depending on whether the
		// profile names a roll size.
		if (selectionPolicy == MediaSizeSelectionPolicy.Automatic) {
			
			if (mediaSourceSelectionPolicy == MediaSourceSelectionProfile.MediaSourceSelectionPolicy.AllAvailableMedia) {
				mediaSizeSelection = MediaSizeSelection.ANY;
			} else {
				mediaSizeSelection = MediaSizeSelection.ANY_LOADED;
			}
			
			
			
		} else {
			if (rollSize != null) {
				mediaSizeSelection = MediaSizeSelection.ROLL;
			} else {
				mediaSizeSelection = MediaSizeSelection.TRAY;
			}
		}
		
		// Always uses the roll constructor, so the result's cut sheet size is null even for TRAY.
		mediaSizeSettings = new MediaSizeSettings(rollSize, isCutToDrawingSize, mediaSizeSelection, null);
		return mediaSizeSettings;
	}
	
	
	@SuppressWarnings("unchecked")
	private static RollSize extractRollSizeInfo(Map<String, Object> itemAsMap, ObjectMapper objectMapper, String uniqueId) {

		// A missing version yields null, which is passed on to RollSize unchanged.
		Integer versionNumber = (Integer) itemAsMap.get(VERSION_NUMBER);
		
		RollSizeAttributes attributes      = getRollSizeAttributes(itemAsMap);
		ResourceDescription description    = getResourceDescription(itemAsMap);
		
		return new RollSize(uniqueId, 
				description, 
				attributes,
				versionNumber);
	}

	@SuppressWarnings("unchecked")
	private static ResourceDescription getResourceDescription(Map<String, Object> itemAsMap) {
		// The description entry must be present; a missing one throws NullPointerException on the
		// next line.
		Map<String,Object> descriptionAsMap= (Map<String, Object>) itemAsMap.get(DESCRIPTION );
		String friendlyName = (String ) descriptionAsMap.get(FRIENDLY_NAME);
		String friendlyAnnotation = (String ) descriptionAsMap.get(FRIENDLY_ANNOTATION);
		ResourceDescription description = new ResourceDescription(friendlyName,friendlyAnnotation);
		
		return description;
	}

	@SuppressWarnings("unchecked")
	private static RollSizeAttributes getRollSizeAttributes(Map<String, Object> itemAsMap) {
		Map<String,Object> attributesAsMap = (Map<String ,Object>) itemAsMap.get(ATTRIBUTES);
		// Unboxing a missing width throws NullPointerException, as do size1 and size2 in the cut
		// sheet variant.
		int width = ((Integer)attributesAsMap.get(WIDTH));
		RollSizeAttributes attributes = new RollSizeAttributes(width);
		
		return attributes;
	}
	
	@SuppressWarnings("unchecked")
	private static CutSheetSize extractCutSheetInfo(Map<String, Object> itemAsMap, ObjectMapper objectMapper) {
		
		// The id is read again here, because the tray and manual cases do not receive it as a
		// parameter.
		String uniqueId = (String) itemAsMap.get(UNIQUE_ID);
		Integer versionNumber = (Integer) itemAsMap.get(VERSION_NUMBER);
		
		CutSheetSizeAttributes attributes      = getCutSheetSizeAttributes(itemAsMap);

		ResourceDescription description = getResourceDescription(itemAsMap);
			
		return new CutSheetSize(uniqueId, 
				description, 
				attributes,
				versionNumber);	
	}

	@SuppressWarnings("unchecked")
	private static CutSheetSizeAttributes getCutSheetSizeAttributes(Map<String, Object> itemAsMap) {
		Map<String,Object> attributesAsMap = (Map<String ,Object>) itemAsMap.get(ATTRIBUTES);
		int size1 = ((Integer)attributesAsMap.get(SIZE_1));
		int size2 = ((Integer)attributesAsMap.get(SIZE_2));
		// size1 and size2 are passed in the order they are read; they are not sorted or checked
		// here.
		CutSheetSizeAttributes attributes = new CutSheetSizeAttributes(size1, size2);
		
		return attributes;
	}
	
	public RollSize getRollSize() {
		return rollSize;
	}

	public CutSheetSize getCutSheetSize() {
		return cutSheetSize;
	}

	public MediaSizeSelection getSizeSelectionPolicy() {
		return sizeSelection;
	}
	
	public void setSizeSelectionPolicy(final MediaSizeSelection sizeSelection) {
		this.sizeSelection = sizeSelection;
	}

	/**
	 * @return the selected standard size we were before entering in 
	 * mediasize dialog pane.
	 */
	public Object getSelectedSheetSize() {
		return selectedStandardSize;
	}

	public boolean shouldResetMediaSource() {
		return this.shouldResetMediaSource;
	}
	
	/**
	 * Must be called before the object is handed to MediaSizeHelper, which reads the flag once per
	 * call.
	 */
	public void setShouldResetMediaSource(boolean shouldResetMediaSource) {
		this.shouldResetMediaSource = shouldResetMediaSource;
	}
	
}
