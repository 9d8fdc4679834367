/*
 * Holds the finishing options edited for a job: punch flags, package finishing, the fold type,
 * method and delivery each with their supported choices, and the binding strip and packet size
 * values each with a minimum and a maximum. It is a plain mutable holder with no checks between
 * fields, so a value is not kept within its bounds. FoldingPlcFinishingAdditionalData fills it
 * from a print profile and a DTO and turns it back into a DTO.
 */
package com.obdeza.ops.service.settings;

import com.syveno.publisher.client.data.setting.definition.FoldDelivery;
import com.syveno.publisher.client.data.setting.definition.FoldMethod;
import com.syveno.publisher.client.data.setting.definition.FoldType;

import java.util.List;

/**
 * Boolean flags start as false, while the selections, supported lists and numeric values start as
 * null. The fields use boxed types, so a setter can store null in a flag that defaults to false.
 */
public class FinishingAdditionalData {

    /* Punchings */

    private Boolean isPunchAvailable = false;
    /**
     * FoldingPlcFinishingAdditionalData sets this to true only when the profile's persisted fold
     * type is FoldAndPunch.
     */
    private Boolean isPunchEnabled = false;

    /**
     * Null until set; FoldingPlcFinishingAdditionalData.convertToFoldingPlcDTO reads its value
     * without a null check, so it must be set before that call.
     */
    private PackageFinishing packageFinishing = null;

    /**
     * Choices offered for package finishing; the conversion to a dropdown iterates it, so null
     * there throws.
     */
    private List<PackageFinishing> supportedPackageFinishing = null;

    /**
     * The current fold selections are setting objects, not plain enum values.
     * FoldingPlcFinishingAdditionalData builds them with createNewValue from the profile's
     * settings and later reads them back by enum name.
     */
    private FoldType foldType = null;
    private FoldMethod foldMethod = null;
    private FoldDelivery foldDelivery = null;

    /**
     * Shown to the user as the left-trailing-edge-top option in the folding DTO.
     */
    private Boolean isForcePortraitFold = false;
    /**
     * Shown to the user as the folded-package-size option in the folding DTO.
     */
    private Boolean isChangeFolderPacketSizeEnabled = false;

    /**
     * Each supported list turns into one dropdown, in list order, made of the enum names of its
     * elements.
     */
    private List<FoldType> supportedFoldTypes = null;
    private List<FoldMethod> supportedFoldMethods = null;
    private List<FoldDelivery> supportedFoldDeliveries = null;

    /**
     * Stored in the setting's own unit, not metric. The subclass converts it to and from metric
     * with Utils, passing the matching minimum and maximum.
     */
    private Integer bindingStripValue;
    private Integer bindingStripMinValue;
    private Integer bindingStripMaxValue;

    /**
     * Packet width in the setting's unit. The minimum and maximum below come from the first and
     * second supported values of the fold packet width traits.
     */
    private Integer packetSizeWidth;
    private Integer packetSizeWidthMinValue;
    private Integer packetSizeWidthMaxValue;

    /**
     * Packet length in the setting's unit, with bounds taken the same way from the fold packet
     * length traits.
     */
    private Integer packetSizeLength;
    private Integer packetSizeLengthMinValue;
    private Integer packetSizeLengthMaxValue;

    /**
     * Defaults to false and is only read and written through its accessors.
     */
    private Boolean isReinforcementAvailable = false;

    /**
     * Leaves every field at its declared default.
     */
    public FinishingAdditionalData(){

    }

    /* Punchings */

    public Boolean isPunchAvailable() {
        return isPunchAvailable;
    }

    public void setPunchAvailable(Boolean isPunchAvailable) {
        this.isPunchAvailable = isPunchAvailable;
    }

    public Boolean isPunchEnabled() {
        return isPunchEnabled;
    }

    public void setPunchEnabled(Boolean isPunchEnabled) {
        this.isPunchEnabled = isPunchEnabled;
    }

    public PackageFinishing getPackageFinishing() {
        return packageFinishing;
    }

    public void setPackageFinishing(PackageFinishing packageFinishing) {
        this.packageFinishing = packageFinishing;
    }

    public List<PackageFinishing> getSupportedPackageFinishing() {
        return supportedPackageFinishing;
    }

    public void setSupportedPackageFinishing(List<PackageFinishing> supportedPackageFinishing) {
        this.supportedPackageFinishing = supportedPackageFinishing;
    }

    public FoldType getFoldType() {
        return foldType;
    }

    public void setFoldType(FoldType foldType) {
        this.foldType = foldType;
    }

    public FoldMethod getFoldMethod() {
        return foldMethod;
    }

    public void setFoldMethod(FoldMethod foldMethod) {
        this.foldMethod = foldMethod;
    }

    public FoldDelivery getFoldDelivery() {
        return foldDelivery;
    }

    public void setFoldDelivery(FoldDelivery foldDelivery) {
        this.foldDelivery = foldDelivery;
    }

    public Boolean isForcePortraitFold() {
        return isForcePortraitFold;
    }

    public void setForcePortraitFold(Boolean isForcePortraitFold) {
        this.isForcePortraitFold = isForcePortraitFold;
    }

    public Boolean isChangeFolderPacketSizeEnabled() {
        return isChangeFolderPacketSizeEnabled;
    }

    public void setChangeFolderPacketSizeEnabled(Boolean isChangeFolderPacketSizeEnabled) {
        this.isChangeFolderPacketSizeEnabled = isChangeFolderPacketSizeEnabled;
    }

    public List<FoldType> getSupportedFoldTypes() {
        return supportedFoldTypes;
    }

    public void setSupportedFoldTypes(List<FoldType> supportedFoldTypes) {
        this.supportedFoldTypes = supportedFoldTypes;
    }

    public List<FoldMethod> getSupportedFoldMethods() {
        return supportedFoldMethods;
    }

    public void setSupportedFoldMethods(List<FoldMethod> supportedFoldMethods) {
        this.supportedFoldMethods = supportedFoldMethods;
    }

    public List<FoldDelivery> getSupportedFoldDeliveries() {
        return supportedFoldDeliveries;
    }

    public void setSupportedFoldDeliveries(List<FoldDelivery> supportedFoldDeliveries) {
        this.supportedFoldDeliveries = supportedFoldDeliveries;
    }

    public Integer getBindingStripValue() {
        return bindingStripValue;
    }

    public void setBindingStripValue(Integer bindingStripValue) {
        this.bindingStripValue = bindingStripValue;
    }

    public Integer getPacketSizeWidth() {
        return packetSizeWidth;
    }

    public void setPacketSizeWidth(Integer packetSizeWidth) {
        this.packetSizeWidth = packetSizeWidth;
    }

    public Integer getPacketSizeLength() {
        return packetSizeLength;
    }

    public void setPacketSizeLength(Integer packetSizeLength) {
        this.packetSizeLength = packetSizeLength;
    }

    public Integer getBindingStripMinValue() {
        return bindingStripMinValue;
    }

    public void setBindingStripMinValue(Integer bindingStripMinValue) {
        this.bindingStripMinValue = bindingStripMinValue;
    }

    public Integer getBindingStripMaxValue() {
        return bindingStripMaxValue;
    }

    public void setBindingStripMaxValue(Integer bindingStripMaxValue) {
        this.bindingStripMaxValue = bindingStripMaxValue;
    }

    public Integer getPacketSizeWidthMinValue() {
        return packetSizeWidthMinValue;
    }

    public void setPacketSizeWidthMinValue(Integer packetSizeWidthMinValue) {
        this.packetSizeWidthMinValue = packetSizeWidthMinValue;
    }

    public Integer getPacketSizeWidthMaxValue() {
        return packetSizeWidthMaxValue;
    }

    public void setPacketSizeWidthMaxValue(Integer packetSizeWidthMaxValue) {
        this.packetSizeWidthMaxValue = packetSizeWidthMaxValue;
    }

    public Integer getPacketSizeLengthMinValue() {
        return packetSizeLengthMinValue;
    }

    public void setPacketSizeLengthMinValue(Integer packetSizeLengthMinValue) {
        this.packetSizeLengthMinValue = packetSizeLengthMinValue;
    }

    public Integer getPacketSizeLengthMaxValue() {
        return packetSizeLengthMaxValue;
    }

    public void setPacketSizeLengthMaxValue(Integer packetSizeLengthMaxValue) {
        this.packetSizeLengthMaxValue = packetSizeLengthMaxValue;
    }

    public void setReinforcementAvailable(Boolean isReinforcementAvailable) {
        this.isReinforcementAvailable = isReinforcementAvailable;
    }

    public Boolean isReinforcementAvailable() {
        return isReinforcementAvailable;
    }
}
