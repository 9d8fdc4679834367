package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.printprofile.PrintProfileLite;
import com.obdeza.ops.model.printprofile.StampFontDTO;
import com.obdeza.ops.model.printprofile.StampingDTO;
import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.setting.definition.StampFont;
import com.syveno.publisher.client.data.setting.definition.StampFontColorComponent;
import com.syveno.publisher.client.data.setting.definition.StampFontSize;
import com.syveno.publisher.client.data.setting.definition.StampFontStyle;
import com.syveno.publisher.client.data.setting.definition.StampHorizontalShift;
import com.syveno.publisher.client.data.setting.definition.StampKeyword;
import com.syveno.publisher.client.data.setting.definition.StampPosition;
import com.syveno.publisher.client.data.setting.definition.StampRotationAngle;
import com.syveno.publisher.client.data.setting.definition.StampVerticalShift;
import com.syveno.publisher.client.data.setting.traits.StampFontTraits;
import com.syveno.publisher.client.data.setting.traits.StampKeywordTraits;
import com.syveno.publisher.client.data.specification.PrintSpecification;
import com.syveno.publisher.client.data.specification.StampingSpecification;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.StampingProfile;
import com.syveno.publisher.client.data.template.Template;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Business logic implementation for stamping related functionality.
 */
@Service
public class StampingService {

	private static final Logger log = LoggerFactory.getLogger(StampingService.class);

	/**
	 * Populates the PrintProfileLite object with stamping related properties
	 * taken from the received print profile.
	 *
	 * @param printerName
	 *            printer name
	 * @param printProfile
	 *            printProfile
	 * @param printProfileLite
	 *            printProfileLite
	 */
	public void setStamping(final String printerName, final PrintProfile printProfile,
			PrintProfileLite printProfileLite) {
		if (printProfile != null) {
			// A null profile leaves the stamping data already on printProfileLite untouched.
			printProfileLite.setStamping(initializeStampingDTO(printerName, printProfile));
		}
	}

	/**
	 * Populates a StampingDTO object with the information related to the stamping
	 * functionality (stamping text, horizontal/vertical shift, rotation angle, and
	 * font-related properties) found in the received print profile.
	 * 
	 * @param printerName
	 *            the name of the currently selected printer
	 * @param printprofile
	 *            the print profile from where the information is retrieved
	 * @return the populated StampingDTO object
	 */
	private StampingDTO initializeStampingDTO(final String printerName, final PrintProfile printprofile) {
		StampingDTO stamp = new StampingDTO();
		StampingProfile stampingProfile = printprofile.getStampingProfile();
		/* Set horizontal shift */
		stamp.setHorizontalShift(Utils.convertUnitToMetrics(stampingProfile.getHorizontalShift().getValue()));
		stamp.setHorizontalShiftMin(Utils.convertUnitToMetrics(
				stampingProfile.getHorizontalShift().getSettingTraits().getMinimumValue()));
		stamp.setHorizontalShiftMax(Utils.convertUnitToMetrics(
				stampingProfile.getHorizontalShift().getSettingTraits().getMaximumValue()));
		/* Set vertical shift */
		stamp.setVerticalShift(Utils.convertUnitToMetrics(stampingProfile.getVerticalShift().getValue()));
		stamp.setVerticalShiftMin(Utils.convertUnitToMetrics(
				stampingProfile.getVerticalShift().getSettingTraits().getMinimumValue()));
		stamp.setVerticalShiftMax(Utils.convertUnitToMetrics(
				stampingProfile.getVerticalShift().getSettingTraits().getMaximumValue()));
		/* Set rotation angle */
		stamp.setRotationAngle(stampingProfile.getRotationAngle().getValue());
		stamp.setRotationAngleMin(stampingProfile.getRotationAngle().getSettingTraits().getMinimumValue());
		stamp.setRotationAngleMax(stampingProfile.getRotationAngle().getSettingTraits().getMaximumValue());
		/* Set font size */
		stamp.setFontSize(stampingProfile.getFontSize().getValue());
		stamp.setFontSizeMin(stampingProfile.getFontSize().getSettingTraits().getMinimumValue());
		stamp.setFontSizeMax(stampingProfile.getFontSize().getSettingTraits().getMaximumValue());
		/* Set stamping text */
		stamp.setStampingText(stampingProfile.getText());
		/* Set stamping enabled */
		stamp.setStampEnabled(stampingProfile.isStampingEnabled());
		/* Set position */
		stamp.setPosition(stampingProfile.getPosition().getValue().ordinal() + 1);
		/* Set the font list */
		List<StampFontDTO> stampFontDTO = new LinkedList<>();
		for (StampFont.Value value : ((StampFontTraits) stampingProfile.getFont().getSettingTraits())
				.getSupportedValues()) {
			stampFontDTO.add(createStampFontDTO(stampingProfile.getFont(), value));
		}
		stamp.setStampFonts(stampFontDTO);
		// The selected font entry is built the same way as the list entries.
		stamp.setSelectedStampFont(createStampFontDTO(stampingProfile.getFont(), stampingProfile.getFont().getValue()));

		StampKeyword keyword = stampingProfile.getKeyword();

		stamp.setGrayscaleStamp(StampingHelper.isGrayscaleStamp(printprofile, printerName, isColorCapable(stampingProfile)));
		stamp.setFontColors(StampingHelper.GREY_LEVELS);
		// The blue component is read as the grey level. Saving writes one value to all three
		// channels, so blue stands for the whole grey.
		int greyLevel = stampingProfile.getFontColorBlueComponent().getValue();
		stamp.setSelectedFontColor(StampingHelper.getFontColorSelectedName(greyLevel));

		stamp.setStampingKeywords(StampingHelper.createDisplayedKeywords(keyword.getSettingTraits()));
		return stamp;
	}

	private static boolean isColorCapable(final StampingProfile stampingProfile) {
		// Color counts as supported only when all three channels are supported.
		return stampingProfile.getFontColorRedComponent().isSettingSupported()
				&& stampingProfile.getFontColorGreenComponent().getSettingTraits().isSettingSupported()
				&& stampingProfile.getFontColorBlueComponent().getSettingTraits().isSettingSupported();
	}

	private StampFontDTO createStampFontDTO(StampFont stampFont, StampFont.Value value) {
		String valueName = ((StampFontTraits) stampFont.getSettingTraits()).getValueName(value);
		StampFontDTO stampFontDTO = new StampFontDTO();
		stampFontDTO.setLabel(valueName);
		// The value is parsed back with StampFont.Value.valueOf when saving, so this string has to
		// match a constant name.
		stampFontDTO.setValue(String.valueOf(value));
		return stampFontDTO;
	}

	/**
	 * Populates the PrintProfileLite object with stamping related properties
	 * taken from the received print specification.
	 *
	 * @param printSpecification
	 *            printSpecification
	 * @param printProfileLite
	 *            printProfileLite
	 */
	public void setStamping(final PrintSpecification printSpecification, PrintProfileLite printProfileLite) {
		if (printSpecification != null) {
			printProfileLite.setStamping(updateStampingData(printSpecification));
		}
	}

	/**
	 * to create the stamping data for the PrintProfileLite object from the data
	 * retrieved from PrintSpecification
	 *
	 * @param printSpecification
	 *            printSpecification
	 * @return StampingDTO
	 */
	private StampingDTO updateStampingData(final PrintSpecification printSpecification) {
		StampingDTO stamp = new StampingDTO();
		StampingSpecification stampingSpecification = printSpecification.getStampingSpecification();
		/* Set horizontal shift */
		stamp.setHorizontalShift(Utils.convertUnitToMetrics(stampingSpecification.getHorizontalShift().getValue()));
		stamp.setHorizontalShiftMin(Utils.convertUnitToMetrics(
				stampingSpecification.getHorizontalShift().getSettingTraits().getMinimumValue()));
		stamp.setHorizontalShiftMax(Utils.convertUnitToMetrics(
				stampingSpecification.getHorizontalShift().getSettingTraits().getMaximumValue()));
		/* Set vertical shift */
		stamp.setVerticalShift(Utils.convertUnitToMetrics(stampingSpecification.getVerticalShift().getValue()));
		stamp.setVerticalShiftMin(Utils.convertUnitToMetrics(
				stampingSpecification.getVerticalShift().getSettingTraits().getMinimumValue()));
		stamp.setVerticalShiftMax(Utils.convertUnitToMetrics(
				stampingSpecification.getVerticalShift().getSettingTraits().getMaximumValue()));
		/* Set rotation angle */
		stamp.setRotationAngle(stampingSpecification.getRotationAngle().getValue());
		stamp.setRotationAngleMin(stampingSpecification.getRotationAngle().getSettingTraits().getMinimumValue());
		stamp.setRotationAngleMax(stampingSpecification.getRotationAngle().getSettingTraits().getMaximumValue());

		/* Set font size */
		stamp.setFontSize(stampingSpecification.getFontSize().getValue());
		stamp.setFontSizeMin(stampingSpecification.getFontSize().getSettingTraits().getMinimumValue());
		stamp.setFontSizeMax(stampingSpecification.getFontSize().getSettingTraits().getMaximumValue());
		/* Set stamping text */
		stamp.setStampingText(stampingSpecification.getText());
		/* Set stamping enabled */
		stamp.setStampEnabled(stampingSpecification.isStampEnabled());
		/* Set position */
		stamp.setPosition(stampingSpecification.getPosition().getValue().ordinal() + 1);
		/* Set the font list */
		List<StampFontDTO> stampFontDTO = new LinkedList<>();
		for (StampFont.Value value : ((StampFontTraits) stampingSpecification.getFont().getSettingTraits())
				.getSupportedValues()) {
			stampFontDTO.add(createStampFontDTO(stampingSpecification.getFont(), value));
		}
		stamp.setStampFonts(stampFontDTO);
		stamp.setSelectedStampFont(
				createStampFontDTO(stampingSpecification.getFont(), stampingSpecification.getFont().getValue()));

		StampKeyword keyword = stampingSpecification.getStampKeyword();

		boolean colorCapable = stampingSpecification.getFontColorRedComponent().getSettingTraits().isSettingSupported()
				&& stampingSpecification.getFontColorGreenComponent().getSettingTraits().isSettingSupported()
				&& stampingSpecification.getFontColorBlueComponent().getSettingTraits().isSettingSupported();

		// The specification path leaves the grayscale flag null, while the profile path computes
		// it.
		stamp.setGrayscaleStamp(null);
		stamp.setFontColors(StampingHelper.GREY_LEVELS);
		int greyLevel = stampingSpecification.getFontColorBlueComponent().getValue();
		stamp.setSelectedFontColor(StampingHelper.getFontColorSelectedName(greyLevel));

		stamp.setStampingKeywords(StampingHelper.createDisplayedKeywords(keyword.getSettingTraits()));
		return stamp;
	}

	/**
	 * to update stamping details of the composed document, based on the stamping
	 * DTO object data provided to UI
	 *
	 * @param printerName
	 *            printerName
	 * @param composedDocument
	 *            composedDocument
	 * @param stamping
	 *            Stamping DTO incoming from UI
	 */
	public void updateStamping(final String printerName, ComposedDocument composedDocument, final StampingDTO stamping) {
		// The new profile starts from the document's current print profile and is applied under
		// its starred template name.
		PrintProfile newProfile = generatePrintProfile(composedDocument.getPrintIntent().getPrintProfile(),
				composedDocument, printerName, stamping);
		composedDocument.updateDocumentSettings(composedDocument.getStarredTemplateName(), newProfile);
	}

	/**
	 * to update stamping on a template, based on the stamping DTO object data
	 * provided to UI
	 *
	 * @param printerName
	 *            printerName
	 * @param template
	 *            template
	 * @param stamping
	 *            stamping object data
	 */
	public void updateStamping(final String printerName, Template template, final StampingDTO stamping) {
		// No document is passed, so computeFirstDiagonalAngle returns 0. A template then gets 0
		// for the first diagonal and 360 for the second.
		PrintProfile printProfile = generatePrintProfile(template.getPrintProfile(), null, printerName, stamping);
		template.setPrintProfile(printProfile);
	}

	/**
	 * to generate the PrintProfile object with updated stamping data, based on the
	 * DTO StampingDTO object
	 *
	 * @param oldPrintProfile
	 *            old PrintProfile object already existing in Composed document or
	 *            Template
	 * @param doc
	 *            ComposedDocument
	 * @param printerName
	 *            printerName
	 * @param stampingDTO
	 *            object with fields to be updated in PrintProfile
	 * @return PrintProfile object
	 */
	private PrintProfile generatePrintProfile(final PrintProfile oldPrintProfile, final ComposedDocument doc,
			final String printerName, final StampingDTO stampingDTO) {
		StampingProfile oldStampingProfile = oldPrintProfile.getStampingProfile();
		// Only the stamping part is rebuilt; all other profiles are reused from the old print
		// profile.
		return new PrintProfile(oldPrintProfile.getMediaSelectionProfile(), oldPrintProfile.getTransformationProfile(),
				oldPrintProfile.getInputOrientationProfile(), oldPrintProfile.getEmulationsProfile(),
				oldPrintProfile.getLayoutProfile(), oldPrintProfile.getRenderingProfile(),
				oldPrintProfile.getFinishingProfile(),
				generateStampingProfile(oldPrintProfile, oldStampingProfile, doc, printerName, stampingDTO));
	}

	/**
	 * to generate StampingProfile with updated stamping data, based on the StampDTO
	 * object
	 *
	 * @param printProfile
	 *            PrintProfile
	 * @param oldStampingProfile
	 *            StampingProfile
	 * @param doc
	 *            composedDocument
	 * @param printerName
	 *            printerName
	 * @param stampingDTO
	 *            stampingDTO
	 * @return StampingProfile object, which contains complete information about the
	 *         stamping text and font-related settings
	 */
	private StampingProfile generateStampingProfile(final PrintProfile printProfile,
			final StampingProfile oldStampingProfile, final ComposedDocument doc, final String printerName,
			final StampingDTO stampingDTO) {
		boolean hasGrayscaleLevel = StampingHelper.isGrayscaleStamp(printProfile, printerName,
				isColorCapable(oldStampingProfile));

		// Only null keeps the old text; an empty string replaces it.
		String stampingText = (stampingDTO.getStampingText() == null) ? oldStampingProfile.getText()
				: stampingDTO.getStampingText();
		StampingProfile newStampingProfile = createMergedStampingProfile(oldStampingProfile, stampingText,
				hasGrayscaleLevel, doc, stampingDTO);

		return newStampingProfile;
	}

	/**
	 * Create the stamping profile to be used for the subsequent call. If the
	 * stamping diagonal was configured, then the angle settings are computed based
	 * on the page size of the current document.
	 * 
	 * @param oldStampingProfile
	 *            the stamping profile whose settings are merged with the new ones
	 * @param stampingText
	 *            the stamping text to be used
	 * @param hasGrayscaleLevel
	 *            value which shows if the grey level value can be set
	 * @param doc
	 *            the currently configured document, from which the page size used
	 *            for computing the angle settings will be retrieved
	 * @param stampingDTO
	 *            stampingDTO
	 * @return the stamping profile that will be configured on the selected printer
	 */
	private StampingProfile createMergedStampingProfile(final StampingProfile oldStampingProfile,
			final String stampingText, final boolean hasGrayscaleLevel, final ComposedDocument doc,
			final StampingDTO stampingDTO) {
		// The diagonal settings and angle settings cannot be combined, because they do
		// not make sense together.
		Boolean isFirstDiagonalSelected = oldStampingProfile.isFirstDiagonalSelected();
		Boolean isSecondDiagonalSelected = oldStampingProfile.isSecondDiagonalSelected();
		Boolean firstDiagonal = isFirstDiagonalSelected;
		Boolean secondDiagonal = isSecondDiagonalSelected;
		StampRotationAngle angleValue;
		// Diagonal angles apply only when both flags are known, and the first diagonal wins if
		// both are set. The second diagonal mirrors the first: a 55-degree first diagonal gives
		// 360 - 55 = 305.
		if ((isFirstDiagonalSelected != null) && (isSecondDiagonalSelected != null)) {
			if (isFirstDiagonalSelected) {
				angleValue = oldStampingProfile.getRotationAngle()
						.createNewValue(StampingHelper.computeFirstDiagonalAngle(doc));
			} else if (isSecondDiagonalSelected) {
				angleValue = oldStampingProfile.getRotationAngle()
						.createNewValue(StampingHelper.ANGLE_VALUE_360 - StampingHelper.computeFirstDiagonalAngle(doc));
			} else {
				angleValue = oldStampingProfile.getRotationAngle().createNewValue(stampingDTO.getRotationAngle());
			}
		} else {
			// The diagonal selection is unknown, so keep the diagonal and angle
			// settings of the old profile
			firstDiagonal = oldStampingProfile.isFirstDiagonalSelected();
			secondDiagonal = oldStampingProfile.isSecondDiagonalSelected();

			angleValue = oldStampingProfile.getRotationAngle()
					.createNewValue(oldStampingProfile.getRotationAngle().getValue());
		}

		int grayscaleLevel = StampingHelper.getFontColorGrayscaleValue(stampingDTO.getSelectedFontColor());

		// Text is shortened against the keywords supported by the old profile.
		String text = StampingHelper.normalizeStampText(stampingText,
				((StampKeywordTraits) oldStampingProfile.getKeyword().getSettingTraits()).getSupportedValues());

		// A missing font selection keeps the old font.
		StampFont font = (stampingDTO.getSelectedStampFont() != null)
				? oldStampingProfile.getFont()
						.createNewValue(StampFont.Value.valueOf(stampingDTO.getSelectedStampFont().getValue()))
				: oldStampingProfile.getFont().createNewValue(oldStampingProfile.getFont().getValue());

		// Font size is always taken from the DTO, with no fallback to the old value.
		StampFontSize fontSize = oldStampingProfile.getFontSize().createNewValue(stampingDTO.getFontSize());

		StampFontStyle fontStyle = oldStampingProfile.getFontStyle();

		// The same component object is passed as red, green and blue below, so all three channels
		// carry one grey value. When grey cannot be set, the old red value is copied to all three.
		StampFontColorComponent fontColorGrayscaleComponent = hasGrayscaleLevel
				? oldStampingProfile.getFontColorRedComponent().createNewValue(grayscaleLevel)
				: oldStampingProfile.getFontColorRedComponent()
						.createNewValue(oldStampingProfile.getFontColorRedComponent().getValue());

		// A negative position keeps the old one. Other positions are 1-based, matching ordinal() +
		// 1 on read, and must lie between 1 and the number of StampPosition values.
		StampPosition position = (stampingDTO.getPosition() < 0)
				? oldStampingProfile.getPosition().createNewValue(oldStampingProfile.getPosition().getValue())
				: oldStampingProfile.getPosition()
						.createNewValue(StampPosition.Value.values()[stampingDTO.getPosition() - 1]);

		// The old traits' limits are passed along with the DTO value to the conversion.
		StampHorizontalShift horizontalShift = oldStampingProfile.getHorizontalShift()
				.createNewValue(Utils.convertMetricsToUnit(stampingDTO.getHorizontalShift(),
						oldStampingProfile.getHorizontalShift().getSettingTraits().getMinimumValue(),
						oldStampingProfile.getHorizontalShift().getSettingTraits().getMaximumValue()));

		StampVerticalShift verticalShift = oldStampingProfile.getVerticalShift()
				.createNewValue(Utils.convertMetricsToUnit(stampingDTO.getVerticalShift(),
						oldStampingProfile.getVerticalShift().getSettingTraits().getMinimumValue(),
						oldStampingProfile.getVerticalShift().getSettingTraits().getMaximumValue()));

		// The keyword comes from the old profile. Font style
		// is carried over unchanged.
		return new StampingProfile(text, font, fontSize, fontStyle, fontColorGrayscaleComponent,
				fontColorGrayscaleComponent, fontColorGrayscaleComponent, position, angleValue, firstDiagonal,
				secondDiagonal, horizontalShift, verticalShift, oldStampingProfile.getKeyword(),
				stampingDTO.isStampEnabled());
	}

}
