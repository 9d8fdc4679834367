package com.obdeza.ops.service.settings;

import com.obdeza.ops.service.ContextManagerProvider;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.PageAttributes;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.server.SubmissionQueue;
import com.syveno.publisher.client.data.setting.definition.StampKeyword;
import com.syveno.publisher.client.data.setting.definition.StampMode;
import com.syveno.publisher.client.data.setting.traits.StampKeywordTraits;
import com.syveno.publisher.client.data.setting.traits.StampModeTraits;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Helper class for stamping related settings.
 */
public class StampingHelper {
	/**
	 * Limit on the stamp text length, counting each keyword as a single character.
	 */
	private static final int MAX_TEXT_FIELD_CHARS = 255;

	private static final String[] PRINTER_STAMPING_EXCEPTIONS = { "ColorWave500", //
			"ColorWave700", "ColorWave3700", //
			"ColorWave3500", "ColorWave9000", //
			"colorWAVET65", "colorWAVET60", //
			"ColorWave3600", "ColorWave3800" //
	};

	private static final String GREY_LEVEL_PLC_BLACK = "BLACK";
	private static final String GREY_LEVEL_PLC_GREY = "GREY";
	private static final String GREY_LEVEL_PLC_DARK_GREY = "DARK_GREY";
	private static final String GREY_LEVEL_PLC_LIGHT_GREY = "LIGHT_GREY";

	private static final int COLOR_RGB_BLACK = 0;
	private static final int COLOR_RGB_LIGHT_GREY = 221;
	private static final int COLOR_RGB_DARK_GREY = 128;
	private static final int COLOR_RGB_GREY = 169;

	public static final int ANGLE_VALUE_360 = 360;

	public static final List<String> GREY_LEVELS = Arrays.asList(GREY_LEVEL_PLC_BLACK, GREY_LEVEL_PLC_GREY,
			GREY_LEVEL_PLC_DARK_GREY, GREY_LEVEL_PLC_LIGHT_GREY);

	/**
	 * Normalizes the specified stamp text based on the limitations on its length.
	 *
	 * @param text
	 *            the stamp text
	 * @param keywordValues
	 *            the keywords supported by the W/C service
	 * @return the normalized stamp text
	 */
	public static String normalizeStampText(String text, final StampKeyword.Value[] keywordValues) {
		if ((text != null) && !text.isEmpty()) {
			// Keyword strings go into the pattern unescaped, so they are read as regular
			// expressions. Two keywords A and B give "(A|B)"; no keywords give "()", an empty
			// group.
			String patternString = generateStampTextPatternString(keywordValues);

			// Replace the keywords with a single character, in order to take into account
			// the actual length of the stamping text
			String canonicalText = (keywordValues.length == 0) ? text : text.replaceAll(patternString, "_");
			// The length check uses the text with keywords collapsed, but shortening works on the
			// original text, so kept keywords stay in full.
			if (canonicalText.length() > MAX_TEXT_FIELD_CHARS) {
				text = (keywordValues.length == 0) ? text.substring(0, MAX_TEXT_FIELD_CHARS)
						: shortenStampText(text, patternString);
			}
		}

		return text;
	}

	private static String generateStampTextPatternString(final StampKeyword.Value[] keywordValues) {
		// Create the pattern
		StringBuilder patternStringBuilder = new StringBuilder("(");

		for (int i = 0; i < keywordValues.length; ++i) {
			patternStringBuilder.append(keywordValues[i].keyword());

			if (i < (keywordValues.length - 1)) {
				patternStringBuilder.append("|");
			}
		}

		patternStringBuilder.append(")");
		return patternStringBuilder.toString();
	}

	private static String shortenStampText(String text, final String patternString) {
		int index = 0;
		int indexPattern = 0;
		String normalizedString = null;
		// Build the array of text chunks separated by the pattern
		String[] chunks = text.split(patternString);

		StringBuilder normalizedStringBuilder = new StringBuilder();
		// Compute the normalized string based on the length limitations
		for (int i = 0; (i < chunks.length) && (index < MAX_TEXT_FIELD_CHARS); ++i) {
			if ((index + chunks[i].length()) < MAX_TEXT_FIELD_CHARS) {
				index += chunks[i].length();
				// index counts the canonical length, where each keyword is one character.
				// indexPattern is the matching position in the original text, where keywords keep
				// their full length.
				indexPattern += chunks[i].length();
				normalizedStringBuilder.append(chunks[i]);

				if (index < MAX_TEXT_FIELD_CHARS) {
					// Add the next pattern (keyword)
					String pattern = text.substring(indexPattern, text.indexOf('%', indexPattern + 1) + 1);
					normalizedStringBuilder.append(pattern);
					indexPattern += pattern.length();
					// Each keyword counts as one character, matching the "_" that stands for it in
					// normalizeStampText.
					++index;
				}
			} else {
				// A chunk that would reach or pass the limit is cut so the total is exactly 255.
				// With index at 250 and a 10-character chunk, 5 characters are kept and the loop
				// ends.
				int endIndex = MAX_TEXT_FIELD_CHARS - index;
				normalizedStringBuilder.append(chunks[i].substring(0, endIndex));
				index += endIndex;
			}
		}

		normalizedString = normalizedStringBuilder.toString();
		assert index <= MAX_TEXT_FIELD_CHARS;

		return normalizedString;
	}

	/**
	 * Computes the angle of the first diagonal of the first page of the document.
	 *
	 * @param doc
	 *            the current document
	 * @return the angle of the first diagonal, or 0 if there is no document
	 */
	public static int computeFirstDiagonalAngle(final ComposedDocument doc) {
		if (doc != null) {
			PageAttributes[] pageAttributes = doc.getDocumentAttributes().getPageAttributesArray();
			double height = pageAttributes[0].getHeight();
			double width = pageAttributes[0].getWidth();
			// Only the first page is used. For a 210 x 297 page, atan(297 / 210) is about 54.7
			// degrees, returned as 55. Positive sizes keep the result between 0 and 90.
			double radians = Math.atan(height / width);
			double degrees = Math.toDegrees(radians);
			return (int) Math.round(degrees);
		}
		return 0;
	}

	/**
	 * Whether the grey values can be set or not.
	 *
	 * @param printProfile
	 *            the current print profile of the doc
	 * @param printerName
	 *            the printer name
	 * @param colorCapable
	 *            is the printer color capable
	 * @return grey level selectable or not
	 */
	public static boolean isGrayscaleStamp(final PrintProfile printProfile, final String printerName,
			final boolean colorCapable) {
		boolean isGrayscaleStamp = false;
		if (colorCapable) {
			// For color-capable printers, grey levels depend only on the rendering profile marking
			// the printer as black and white.
			if (isBwPrinter(printProfile)) {
				isGrayscaleStamp = true;
			}
		} else {
			// If colorCapable = false and the printer is one of the exceptions,
			// it will have only one non-editable shade of grey for stamping
			String printerModel = PublisherContextManager.getInstance(printerName).getServerConfiguration()
					.getQueueFriendlyNames()[0];
			if (Arrays.asList(PRINTER_STAMPING_EXCEPTIONS).contains(printerModel)) {
				isGrayscaleStamp = true;
			}
		}
		return isGrayscaleStamp;
	}

	private static boolean isBwPrinter(final PrintProfile printProfile) {
		return printProfile.getRenderingProfile().isBWPrinter();
	}

	/**
	 * obtain the font color to show based on the preset value.
	 *
	 * @param selectedGreyColor
	 *            color from printer
	 * @return font color selected
	 */
	public static String getFontColorSelectedName(final int selectedGreyColor) {
		String option;
		// Only the four exact grey values map to a named level; any other value, such as 200, is
		// shown as black.
		switch (selectedGreyColor) {
		case COLOR_RGB_DARK_GREY:
			option = GREY_LEVEL_PLC_DARK_GREY;
			break;
		case COLOR_RGB_GREY:
			option = GREY_LEVEL_PLC_GREY;
			break;
		case COLOR_RGB_LIGHT_GREY:
			option = GREY_LEVEL_PLC_LIGHT_GREY;
			break;
		case COLOR_RGB_BLACK:
		default:
			option = GREY_LEVEL_PLC_BLACK;
			break;
		}
		return option;
	}

	/**
	 * obtain the font color value to set based on the UI selection.
	 *
	 * @param selectedFontColor
	 *            color selected
	 * @return grey value
	 */
	public static int getFontColorGrayscaleValue(final String selectedFontColor) {
		int greyLevel;
		// Unknown names fall back to black; a null name throws NullPointerException from the
		// String switch.
		switch (selectedFontColor) {
		case GREY_LEVEL_PLC_GREY:
			greyLevel = COLOR_RGB_GREY;
			break;
		case GREY_LEVEL_PLC_DARK_GREY:
			greyLevel = COLOR_RGB_DARK_GREY;
			break;
		case GREY_LEVEL_PLC_LIGHT_GREY:
			greyLevel = COLOR_RGB_LIGHT_GREY;
			break;
		case GREY_LEVEL_PLC_BLACK:
		default:
			greyLevel = COLOR_RGB_BLACK;
			break;
		}
		return greyLevel;
	}

	/**
	 * Create the displayed list of supported keywords, each followed by a space.
	 *
	 * @param settingTraits
	 *            the supported stamping keywords for the current printer
	 * @return a list of keywords in the desired format
	 */
	public static List<String> createDisplayedKeywords(final StampKeywordTraits settingTraits) {
		List<String> keywords = new LinkedList<>();

		for (StampKeyword.Value value : settingTraits.getSupportedValues()) {
			keywords.add(value.keyword() + " ");
		}

		return keywords;
	}

	/**
	 * Determines if the stamping tile should be displayed on the page of the
	 * specified printer.
	 *
	 * @param printerName
	 *            the name of the selected printer
	 * @param contextManagerProvider
	 *            a provider of multiple {@link PublisherContextManager} objects,
	 *            each one related to a printer
	 * @return {@code true} if the stamping tile should be shown, otherwise
	 *         {@code false}
	 */
	public static boolean shouldShowStampingTile(final String printerName,
			final ContextManagerProvider contextManagerProvider) {
		boolean isShown = false;

		SubmissionQueue[] queues = contextManagerProvider.getContextManager(printerName).getServerConfiguration()
				.getSubmissionQueues();

		// Check if the custom stamp mode is supported by the W/C service
		if ((queues != null) && (queues.length != 0)) {
			QueueCapabilities capabilities = queues[0].getQueueCapabilities();
			StampMode mode = capabilities.createSetting(StampMode.class);
			isShown = ((StampModeTraits) mode.getSettingTraits()).isValueSupported(StampMode.Value.Custom);
		}

		return isShown;
	}
}
