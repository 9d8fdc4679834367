package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;complexType name="CALCOMP">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="colorMode" type="{}CalcompColorModeSetting"/>
 *         &lt;element name="stepSize" type="{}CalcompStepSizeSetting"/>
 *         &lt;element name="thirdFont" type="{}CalcompThirdFontSetting"/>
 *         &lt;element name="kanjiVersion" type="{}CalcompKanjiVersionSetting"/>
 *         &lt;element name="checkSum" type="{}CalcompCheckSumSetting" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CALCOMP", propOrder = { "colorMode", "stepSize", "thirdFont",
		"kanjiVersion", "checkSum" })
public class CALCOMP {

	// A named type with no root element, so it is only written inside a parent. No name attribute
	// is given, so each element takes its field name: colorMode, stepSize, thirdFont, kanjiVersion
	// and checkSum, all lowercase. Renaming a field renames its element.
	@XmlElement(required = true)
	protected CalcompColorModeSetting colorMode;
	@XmlElement(required = true)
	protected CalcompStepSizeSetting stepSize;
	@XmlElement(required = true)
	protected CalcompThirdFontSetting thirdFont;
	@XmlElement(required = true)
	protected CalcompKanjiVersionSetting kanjiVersion;
	// checkSum is optional (minOccurs 0). It reads as null when the element is missing and is left
	// out on output while null. The other four are marked required in the schema, but can still be
	// null here.
	protected CalcompCheckSumSetting checkSum;

	/**
	 * Gets the value of the colorMode property.
	 * 
	 * @return possible object is {@link CalcompColorModeSetting }
	 * 
	 */
	public CalcompColorModeSetting getColorMode() {
		// Returns the held setting object itself; changing it changes this CALCOMP.
		return colorMode;
	}

	/**
	 * Sets the value of the colorMode property.
	 * 
	 * @param value
	 *            allowed object is {@link CalcompColorModeSetting }
	 * 
	 */
	public void setColorMode(CalcompColorModeSetting value) {
		this.colorMode = value;
	}

	/**
	 * Gets the value of the stepSize property.
	 * 
	 * @return possible object is {@link CalcompStepSizeSetting }
	 * 
	 */
	public CalcompStepSizeSetting getStepSize() {
		return stepSize;
	}

	/**
	 * Sets the value of the stepSize property.
	 * 
	 * @param value
	 *            allowed object is {@link CalcompStepSizeSetting }
	 * 
	 */
	public void setStepSize(CalcompStepSizeSetting value) {
		this.stepSize = value;
	}

	/**
	 * Gets the value of the thirdFont property.
	 * 
	 * @return possible object is {@link CalcompThirdFontSetting }
	 * 
	 */
	public CalcompThirdFontSetting getThirdFont() {
		return thirdFont;
	}

	/**
	 * Sets the value of the thirdFont property.
	 * 
	 * @param value
	 *            allowed object is {@link CalcompThirdFontSetting }
	 * 
	 */
	public void setThirdFont(CalcompThirdFontSetting value) {
		this.thirdFont = value;
	}

	/**
	 * Gets the value of the kanjiVersion property.
	 * 
	 * @return possible object is {@link CalcompKanjiVersionSetting }
	 * 
	 */
	public CalcompKanjiVersionSetting getKanjiVersion() {
		return kanjiVersion;
	}

	/**
	 * Sets the value of the kanjiVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link CalcompKanjiVersionSetting }
	 * 
	 */
	public void setKanjiVersion(CalcompKanjiVersionSetting value) {
		this.kanjiVersion = value;
	}

	/**
	 * Gets the value of the checkSum property.
	 * 
	 * @return possible object is {@link CalcompCheckSumSetting }
	 * 
	 */
	public CalcompCheckSumSetting getCheckSum() {
		return checkSum;
	}

	/**
	 * Sets the value of the checkSum property.
	 * 
	 * @param value
	 *            allowed object is {@link CalcompCheckSumSetting }
	 * 
	 */
	public void setCheckSum(CalcompCheckSumSetting value) {
		this.checkSum = value;
	}
}
