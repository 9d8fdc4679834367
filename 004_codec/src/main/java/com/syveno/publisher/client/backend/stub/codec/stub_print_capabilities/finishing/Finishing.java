package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes.StubPrintSettingNumberic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Finishing complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Finishing", propOrder = {
    "bindingStrip",
    "bindingStripOption",
    "cutMethod",
    "cutSheetOrientation",
    "outputDelivery",
    "fold",
    "foldMode",
    "foldMethod",
    "foldLengthOption",
    "foldLength",
    "foldWidthOption",
    "foldWidth",
    "topFoldedPacket",
    "foldDelivery",
    "foldOrientation",
    "foldProgramCatalog"
})
public class Finishing {

    // JAXB reads and writes these fields directly, not through the accessors. Every name in
    // propOrder must match a field name here, so renaming a field without updating propOrder stops
    // the JAXB context from building.
    @XmlElement(required = true)
    protected StubPrintSettingNumberic bindingStrip;
    // bindingStripOption comes after bindingStrip in the element order. foldLengthOption and
    // foldWidthOption come before their numeric values. Reordering propOrder changes the element
    // sequence that is written.
    @XmlElement(required = true)
    protected OptionSetting bindingStripOption;
    @XmlElement(required = true)
    protected CutMethodSetting cutMethod;
    @XmlElement(required = true)
    protected CutSheetOrientationSetting cutSheetOrientation;
    @XmlElement(required = true)
    protected OutputDeliverySetting outputDelivery;
    // The field is named fold, so the element is fold even though its type is FoldTypeSetting.
    @XmlElement(required = true)
    protected FoldTypeSetting fold;
    @XmlElement(required = true)
    protected FoldModeSetting foldMode;
    @XmlElement(required = true)
    protected FoldMethodSetting foldMethod;
    // This type is shared with bindingStripOption and foldWidthOption, so a change to
    // OptionSetting affects all three.
    @XmlElement(required = true)
    protected OptionSetting foldLengthOption;
    // foldLength and foldWidth use the same numeric setting type as bindingStrip.
    @XmlElement(required = true)
    protected StubPrintSettingNumberic foldLength;
    @XmlElement(required = true)
    protected OptionSetting foldWidthOption;
    @XmlElement(required = true)
    protected StubPrintSettingNumberic foldWidth;
    @XmlElement(required = true)
    protected TopFoldedPacketSetting topFoldedPacket;
    @XmlElement(required = true)
    protected FoldDeliverySetting foldDelivery;
    @XmlElement(required = true)
    protected FoldOrientationSetting foldOrientation;
    // Unlike the other properties, this holds a finisher description and a list of fold programs
    // rather than supported and default values.
    @XmlElement(required = true)
    protected FoldProgramCatalog foldProgramCatalog;

    /**
     * Gets the value of the bindingStrip property.
     * 
     * @return
     *     possible object is
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public StubPrintSettingNumberic getBindingStrip() {
        // Returns null when the element was missing from the input. required = true does not
        // supply a value and is not enforced on read unless a schema is set on the unmarshaller.
        return bindingStrip;
    }

    /**
     * Sets the value of the bindingStrip property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public void setBindingStrip(StubPrintSettingNumberic value) {
        // Assigns the reference without copying, so later changes to the passed object show up
        // here. Null clears the property.
        this.bindingStrip = value;
    }

    /**
     * Gets the value of the bindingStripOption property.
     * 
     * @return
     *     possible object is
     *     {@link OptionSetting }
     *     
     */
    public OptionSetting getBindingStripOption() {
        return bindingStripOption;
    }

    /**
     * Sets the value of the bindingStripOption property.
     * 
     * @param value
     *     allowed object is
     *     {@link OptionSetting }
     *     
     */
    public void setBindingStripOption(OptionSetting value) {
        this.bindingStripOption = value;
    }

    /**
     * Gets the value of the cutMethod property.
     * 
     * @return
     *     possible object is
     *     {@link CutMethodSetting }
     *     
     */
    public CutMethodSetting getCutMethod() {
        // May return null. Check for null before reading supported values from it.
        return cutMethod;
    }

    /**
     * Sets the value of the cutMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link CutMethodSetting }
     *     
     */
    public void setCutMethod(CutMethodSetting value) {
        this.cutMethod = value;
    }

    /**
     * Gets the value of the cutSheetOrientation property.
     * 
     * @return
     *     possible object is
     *     {@link CutSheetOrientationSetting }
     *     
     */
    public CutSheetOrientationSetting getCutSheetOrientation() {
        return cutSheetOrientation;
    }

    /**
     * Sets the value of the cutSheetOrientation property.
     * 
     * @param value
     *     allowed object is
     *     {@link CutSheetOrientationSetting }
     *     
     */
    public void setCutSheetOrientation(CutSheetOrientationSetting value) {
        this.cutSheetOrientation = value;
    }

    /**
     * Gets the value of the outputDelivery property.
     * 
     * @return
     *     possible object is
     *     {@link OutputDeliverySetting }
     *     
     */
    public OutputDeliverySetting getOutputDelivery() {
        return outputDelivery;
    }

    /**
     * Sets the value of the outputDelivery property.
     * 
     * @param value
     *     allowed object is
     *     {@link OutputDeliverySetting }
     *     
     */
    public void setOutputDelivery(OutputDeliverySetting value) {
        this.outputDelivery = value;
    }

    /**
     * Gets the value of the fold property.
     * 
     * @return
     *     possible object is
     *     {@link FoldTypeSetting }
     *     
     */
    public FoldTypeSetting getFold() {
        // May be null, like every other getter in this class.
        return fold;
    }

    /**
     * Sets the value of the fold property.
     * 
     * @param value
     *     allowed object is
     *     {@link FoldTypeSetting }
     *     
     */
    public void setFold(FoldTypeSetting value) {
        this.fold = value;
    }

    /**
     * Gets the value of the foldMode property.
     * 
     * @return
     *     possible object is
     *     {@link FoldModeSetting }
     *     
     */
    public FoldModeSetting getFoldMode() {
        return foldMode;
    }

    /**
     * Sets the value of the foldMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link FoldModeSetting }
     *     
     */
    public void setFoldMode(FoldModeSetting value) {
        this.foldMode = value;
    }

    /**
     * Gets the value of the foldMethod property.
     * 
     * @return
     *     possible object is
     *     {@link FoldMethodSetting }
     *     
     */
    public FoldMethodSetting getFoldMethod() {
        return foldMethod;
    }

    /**
     * Sets the value of the foldMethod property.
     * 
     * @param value
     *     allowed object is
     *     {@link FoldMethodSetting }
     *     
     */
    public void setFoldMethod(FoldMethodSetting value) {
        this.foldMethod = value;
    }

    /**
     * Gets the value of the foldLengthOption property.
     * 
     * @return
     *     possible object is
     *     {@link OptionSetting }
     *     
     */
    public OptionSetting getFoldLengthOption() {
        return foldLengthOption;
    }

    /**
     * Sets the value of the foldLengthOption property.
     * 
     * @param value
     *     allowed object is
     *     {@link OptionSetting }
     *     
     */
    public void setFoldLengthOption(OptionSetting value) {
        this.foldLengthOption = value;
    }

    /**
     * Gets the value of the foldLength property.
     * 
     * @return
     *     possible object is
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public StubPrintSettingNumberic getFoldLength() {
        return foldLength;
    }

    /**
     * Sets the value of the foldLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public void setFoldLength(StubPrintSettingNumberic value) {
        this.foldLength = value;
    }

    /**
     * Gets the value of the foldWidthOption property.
     * 
     * @return
     *     possible object is
     *     {@link OptionSetting }
     *     
     */
    public OptionSetting getFoldWidthOption() {
        return foldWidthOption;
    }

    /**
     * Sets the value of the foldWidthOption property.
     * 
     * @param value
     *     allowed object is
     *     {@link OptionSetting }
     *     
     */
    public void setFoldWidthOption(OptionSetting value) {
        this.foldWidthOption = value;
    }

    /**
     * Gets the value of the foldWidth property.
     * 
     * @return
     *     possible object is
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public StubPrintSettingNumberic getFoldWidth() {
        return foldWidth;
    }

    /**
     * Sets the value of the foldWidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubPrintSettingNumberic }
     *     
     */
    public void setFoldWidth(StubPrintSettingNumberic value) {
        this.foldWidth = value;
    }

    /**
     * Gets the value of the topFoldedPacket property.
     * 
     * @return
     *     possible object is
     *     {@link TopFoldedPacketSetting }
     *     
     */
    public TopFoldedPacketSetting getTopFoldedPacket() {
        return topFoldedPacket;
    }

    /**
     * Sets the value of the topFoldedPacket property.
     * 
     * @param value
     *     allowed object is
     *     {@link TopFoldedPacketSetting }
     *     
     */
    public void setTopFoldedPacket(TopFoldedPacketSetting value) {
        this.topFoldedPacket = value;
    }

    /**
     * Gets the value of the foldDelivery property.
     * 
     * @return
     *     possible object is
     *     {@link FoldDeliverySetting }
     *     
     */
    public FoldDeliverySetting getFoldDelivery() {
        return foldDelivery;
    }

    /**
     * Sets the value of the foldDelivery property.
     * 
     * @param value
     *     allowed object is
     *     {@link FoldDeliverySetting }
     *     
     */
    public void setFoldDelivery(FoldDeliverySetting value) {
        this.foldDelivery = value;
    }

    /**
     * Gets the value of the foldOrientation property.
     * 
     * @return
     *     possible object is
     *     {@link FoldOrientationSetting }
     *     
     */
    public FoldOrientationSetting getFoldOrientation() {
        return foldOrientation;
    }

    /**
     * Sets the value of the foldOrientation property.
     * 
     * @param value
     *     allowed object is
     *     {@link FoldOrientationSetting }
     *     
     */
    public void setFoldOrientation(FoldOrientationSetting value) {
        this.foldOrientation = value;
    }

    /**
     * Gets the value of the foldProgramCatalog property.
     * 
     * @return
     *     possible object is
     *     {@link FoldProgramCatalog }
     *     
     */
    public FoldProgramCatalog getFoldProgramCatalog() {
        // Null when no catalog was read. An empty catalog still has a non-null fold program list
        // once its getter is called.
        return foldProgramCatalog;
    }

    /**
     * Sets the value of the foldProgramCatalog property.
     * 
     * @param value
     *     allowed object is
     *     {@link FoldProgramCatalog }
     *     
     */
    public void setFoldProgramCatalog(FoldProgramCatalog value) {
        this.foldProgramCatalog = value;
    }

}
