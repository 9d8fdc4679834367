/*
 * Holds one flat set of print settings as a mutable bean: each setting is a value, often paired
 * with a caption string, plus a setting type, an untyped previous value, a positioning flag and a
 * warning object. Callers fill it in one of two ways: the no-argument constructor followed by
 * setters, or the all-arguments constructor in one step. Nothing is checked or derived on the way
 * in. equals, hashCode and toString all read every field through its getter in the same
 * declaration order, so the three stay consistent with each other and with any subclass that
 * overrides a getter. Equality is value-based, but only as deep as each nested object's own equals
 * goes.
 */
package com.obdeza.ops.model.printprofile;

import com.obdeza.ops.model.CutSizeDTO;
import com.obdeza.ops.model.printprofile.warning.WarningDTO;
import com.obdeza.ops.service.settings.SettingType;

/**
 * Nothing here enforces that a value and its caption agree or that any field is set; every
 * reference field may be null, and the only primitive, positionToggleIPF, defaults to false.
 */
public class PrintProfileLite {

    /**
     * Declared as SettingType rather than Object, so its equality is fixed by a known type; it is
     * the first field that equals and hashCode read.
     */
    private SettingType settingType;
    /**
     * Typed as Object, so equals and hashCode defer to whatever runtime class is stored: an
     * Integer 1 and a Long 1 compare unequal, which makes two otherwise identical profiles
     * unequal.
     */
    private Object previousSettingValue;

    // Media type
    private Object mediaType;
    private String mediaTypeCaption;

    // Media source
    private Object mediaSource;
    private String mediaSourceCaption;

    // Media size
    private MediaSizeDTO mediaSize;


    // Mirror
    private Object mirror;
    private String mirrorCaption;

    // Cut Sheet Size
    private CutSizeDTO cutSizeDto;
    private String cutSizeCaption;

    // Rotation
    private RotationDTO rotation;

    // Print quality
    private PrintQualityDTO printQuality;
    private String printQualityCaption;

    // Scale
    private ScaleDTO scale;
    private String scaleCaption;

    // Color Mode
    private ColorModeDTO colorModeDTO;
    private String colorModeCaption;

    //Positioning
    private PositioningDTO position;
    /**
     * The only primitive field: it cannot be null, defaults to false, is compared with != in
     * equals and adds 79 for true or 97 for false to the hash.
     */
    private boolean positionToggleIPF;

    //Print on delivery
    private PrintDeliveryDTO printDeliveryDTO;

    //Print target
    private PrintTargetDTO printTarget;
    private String printTargetCaption;

    //Stamping
    private StampingDTO stamping;

    //Folding Plc
    private FoldingPlcDTO foldingPlc;


    //Warnings
    private WarningDTO warningDTO;

    /**
     * Getters return the stored references themselves; changing a returned DTO changes this
     * profile's state, including its equals and hashCode results, so do not mutate a profile or
     * its DTOs while it sits in a hashed collection.
     */
    public SettingType getSettingType() {
        return this.settingType;
    }

    public Object getPreviousSettingValue() {
        return this.previousSettingValue;
    }

    public Object getMediaType() {
        return this.mediaType;
    }

    public String getMediaTypeCaption() {
        return this.mediaTypeCaption;
    }

    public Object getMediaSource() {
        return this.mediaSource;
    }

    public String getMediaSourceCaption() {
        return this.mediaSourceCaption;
    }

    public MediaSizeDTO getMediaSize() {
        return this.mediaSize;
    }

    public Object getMirror() {
        return this.mirror;
    }

    public String getMirrorCaption() {
        return this.mirrorCaption;
    }

    public CutSizeDTO getCutSizeDto() {
        return this.cutSizeDto;
    }

    public String getCutSizeCaption() {
        return this.cutSizeCaption;
    }

    public RotationDTO getRotation() {
        return this.rotation;
    }

    public PrintQualityDTO getPrintQuality() {
        return this.printQuality;
    }

    public String getPrintQualityCaption() {
        return this.printQualityCaption;
    }

    public ScaleDTO getScale() {
        return this.scale;
    }

    public String getScaleCaption() {
        return this.scaleCaption;
    }

    public ColorModeDTO getColorModeDTO() {
        return this.colorModeDTO;
    }

    public String getColorModeCaption() {
        return this.colorModeCaption;
    }

    public PositioningDTO getPosition() {
        return this.position;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; equals, hashCode and toString
     * call this method rather than reading the field.
     */
    public boolean isPositionToggleIPF() {
        return this.positionToggleIPF;
    }

    public PrintDeliveryDTO getPrintDeliveryDTO() {
        return this.printDeliveryDTO;
    }

    public PrintTargetDTO getPrintTarget() {
        return this.printTarget;
    }

    public String getPrintTargetCaption() {
        return this.printTargetCaption;
    }

    public StampingDTO getStamping() {
        return this.stamping;
    }

    public FoldingPlcDTO getFoldingPlc() {
        return this.foldingPlc;
    }

    public WarningDTO getWarningDTO() {
        return this.warningDTO;
    }

    /**
     * Setters assign without null checks or copying; a DTO passed in stays shared with the caller,
     * so later edits through the caller's reference show up here.
     */
    public void setSettingType(final SettingType settingType) {
        this.settingType = settingType;
    }

    public void setPreviousSettingValue(final Object previousSettingValue) {
        this.previousSettingValue = previousSettingValue;
    }

    public void setMediaType(final Object mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaTypeCaption(final String mediaTypeCaption) {
        this.mediaTypeCaption = mediaTypeCaption;
    }

    public void setMediaSource(final Object mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setMediaSourceCaption(final String mediaSourceCaption) {
        this.mediaSourceCaption = mediaSourceCaption;
    }

    public void setMediaSize(final MediaSizeDTO mediaSize) {
        this.mediaSize = mediaSize;
    }

    public void setMirror(final Object mirror) {
        this.mirror = mirror;
    }

    public void setMirrorCaption(final String mirrorCaption) {
        this.mirrorCaption = mirrorCaption;
    }

    public void setCutSizeDto(final CutSizeDTO cutSizeDto) {
        this.cutSizeDto = cutSizeDto;
    }

    public void setCutSizeCaption(final String cutSizeCaption) {
        this.cutSizeCaption = cutSizeCaption;
    }

    public void setRotation(final RotationDTO rotation) {
        this.rotation = rotation;
    }

    public void setPrintQuality(final PrintQualityDTO printQuality) {
        this.printQuality = printQuality;
    }

    public void setPrintQualityCaption(final String printQualityCaption) {
        this.printQualityCaption = printQualityCaption;
    }

    public void setScale(final ScaleDTO scale) {
        this.scale = scale;
    }

    public void setScaleCaption(final String scaleCaption) {
        this.scaleCaption = scaleCaption;
    }

    public void setColorModeDTO(final ColorModeDTO colorModeDTO) {
        this.colorModeDTO = colorModeDTO;
    }

    public void setColorModeCaption(final String colorModeCaption) {
        this.colorModeCaption = colorModeCaption;
    }

    public void setPosition(final PositioningDTO position) {
        this.position = position;
    }

    public void setPositionToggleIPF(final boolean positionToggleIPF) {
        this.positionToggleIPF = positionToggleIPF;
    }

    public void setPrintDeliveryDTO(final PrintDeliveryDTO printDeliveryDTO) {
        this.printDeliveryDTO = printDeliveryDTO;
    }

    public void setPrintTarget(final PrintTargetDTO printTarget) {
        this.printTarget = printTarget;
    }

    public void setPrintTargetCaption(final String printTargetCaption) {
        this.printTargetCaption = printTargetCaption;
    }

    public void setStamping(final StampingDTO stamping) {
        this.stamping = stamping;
    }

    public void setFoldingPlc(final FoldingPlcDTO foldingPlc) {
        this.foldingPlc = foldingPlc;
    }

    public void setWarningDTO(final WarningDTO warningDTO) {
        this.warningDTO = warningDTO;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch; two
     * nulls count as equal, a null against a non-null does not. For example, profiles differing
     * only in mirrorCaption pass the first eight checks and fail at the ninth.
     */
    @Override
    public boolean equals(final Object o) {
        // Identity shortcut: an object always equals itself without any field being read.
        if (o == this) return true;
        // Also rejects null, since instanceof is false for null; instances of subclasses get past
        // this check.
        if (!(o instanceof PrintProfileLite)) return false;
        final PrintProfileLite other = (PrintProfileLite) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to require its own type keeps equality symmetric: base.equals(sub) then fails here just
        // as sub.equals(base) would.
        if (!other.canEqual((Object) this)) return false;
        final Object this$settingType = this.getSettingType();
        final Object other$settingType = other.getSettingType();
        // Each reference check follows the same pattern: if this side is null, the fields match
        // only when the other side is null too; otherwise the check delegates to this side's
        // equals.
        if (this$settingType == null ? other$settingType != null : !this$settingType.equals(other$settingType))
            return false;
        final Object this$previousSettingValue = this.getPreviousSettingValue();
        final Object other$previousSettingValue = other.getPreviousSettingValue();
        if (this$previousSettingValue == null ? other$previousSettingValue != null : !this$previousSettingValue.equals(other$previousSettingValue))
            return false;
        final Object this$mediaType = this.getMediaType();
        final Object other$mediaType = other.getMediaType();
        if (this$mediaType == null ? other$mediaType != null : !this$mediaType.equals(other$mediaType)) return false;
        final Object this$mediaTypeCaption = this.getMediaTypeCaption();
        final Object other$mediaTypeCaption = other.getMediaTypeCaption();
        if (this$mediaTypeCaption == null ? other$mediaTypeCaption != null : !this$mediaTypeCaption.equals(other$mediaTypeCaption))
            return false;
        final Object this$mediaSource = this.getMediaSource();
        final Object other$mediaSource = other.getMediaSource();
        if (this$mediaSource == null ? other$mediaSource != null : !this$mediaSource.equals(other$mediaSource))
            return false;
        final Object this$mediaSourceCaption = this.getMediaSourceCaption();
        final Object other$mediaSourceCaption = other.getMediaSourceCaption();
        if (this$mediaSourceCaption == null ? other$mediaSourceCaption != null : !this$mediaSourceCaption.equals(other$mediaSourceCaption))
            return false;
        final Object this$mediaSize = this.getMediaSize();
        final Object other$mediaSize = other.getMediaSize();
        if (this$mediaSize == null ? other$mediaSize != null : !this$mediaSize.equals(other$mediaSize)) return false;
        final Object this$mirror = this.getMirror();
        final Object other$mirror = other.getMirror();
        if (this$mirror == null ? other$mirror != null : !this$mirror.equals(other$mirror)) return false;
        final Object this$mirrorCaption = this.getMirrorCaption();
        final Object other$mirrorCaption = other.getMirrorCaption();
        if (this$mirrorCaption == null ? other$mirrorCaption != null : !this$mirrorCaption.equals(other$mirrorCaption))
            return false;
        final Object this$cutSizeDto = this.getCutSizeDto();
        final Object other$cutSizeDto = other.getCutSizeDto();
        if (this$cutSizeDto == null ? other$cutSizeDto != null : !this$cutSizeDto.equals(other$cutSizeDto))
            return false;
        final Object this$cutSizeCaption = this.getCutSizeCaption();
        final Object other$cutSizeCaption = other.getCutSizeCaption();
        if (this$cutSizeCaption == null ? other$cutSizeCaption != null : !this$cutSizeCaption.equals(other$cutSizeCaption))
            return false;
        final Object this$rotation = this.getRotation();
        final Object other$rotation = other.getRotation();
        if (this$rotation == null ? other$rotation != null : !this$rotation.equals(other$rotation)) return false;
        final Object this$printQuality = this.getPrintQuality();
        final Object other$printQuality = other.getPrintQuality();
        if (this$printQuality == null ? other$printQuality != null : !this$printQuality.equals(other$printQuality))
            return false;
        final Object this$printQualityCaption = this.getPrintQualityCaption();
        final Object other$printQualityCaption = other.getPrintQualityCaption();
        if (this$printQualityCaption == null ? other$printQualityCaption != null : !this$printQualityCaption.equals(other$printQualityCaption))
            return false;
        final Object this$scale = this.getScale();
        final Object other$scale = other.getScale();
        if (this$scale == null ? other$scale != null : !this$scale.equals(other$scale)) return false;
        final Object this$scaleCaption = this.getScaleCaption();
        final Object other$scaleCaption = other.getScaleCaption();
        if (this$scaleCaption == null ? other$scaleCaption != null : !this$scaleCaption.equals(other$scaleCaption))
            return false;
        final Object this$colorModeDTO = this.getColorModeDTO();
        final Object other$colorModeDTO = other.getColorModeDTO();
        if (this$colorModeDTO == null ? other$colorModeDTO != null : !this$colorModeDTO.equals(other$colorModeDTO))
            return false;
        final Object this$colorModeCaption = this.getColorModeCaption();
        final Object other$colorModeCaption = other.getColorModeCaption();
        if (this$colorModeCaption == null ? other$colorModeCaption != null : !this$colorModeCaption.equals(other$colorModeCaption))
            return false;
        final Object this$position = this.getPosition();
        final Object other$position = other.getPosition();
        if (this$position == null ? other$position != null : !this$position.equals(other$position)) return false;
        // A primitive boolean, so a direct != comparison replaces the null-aware pattern.
        if (this.isPositionToggleIPF() != other.isPositionToggleIPF()) return false;
        final Object this$printDeliveryDTO = this.getPrintDeliveryDTO();
        final Object other$printDeliveryDTO = other.getPrintDeliveryDTO();
        if (this$printDeliveryDTO == null ? other$printDeliveryDTO != null : !this$printDeliveryDTO.equals(other$printDeliveryDTO))
            return false;
        final Object this$printTarget = this.getPrintTarget();
        final Object other$printTarget = other.getPrintTarget();
        if (this$printTarget == null ? other$printTarget != null : !this$printTarget.equals(other$printTarget))
            return false;
        final Object this$printTargetCaption = this.getPrintTargetCaption();
        final Object other$printTargetCaption = other.getPrintTargetCaption();
        if (this$printTargetCaption == null ? other$printTargetCaption != null : !this$printTargetCaption.equals(other$printTargetCaption))
            return false;
        final Object this$stamping = this.getStamping();
        final Object other$stamping = other.getStamping();
        if (this$stamping == null ? other$stamping != null : !this$stamping.equals(other$stamping)) return false;
        final Object this$foldingPlc = this.getFoldingPlc();
        final Object other$foldingPlc = other.getFoldingPlc();
        if (this$foldingPlc == null ? other$foldingPlc != null : !this$foldingPlc.equals(other$foldingPlc))
            return false;
        final Object this$warningDTO = this.getWarningDTO();
        final Object other$warningDTO = other.getWarningDTO();
        if (this$warningDTO == null ? other$warningDTO != null : !this$warningDTO.equals(other$warningDTO))
            return false;
        // Reached only when all 26 fields matched.
        return true;
    }

    /**
     * Hook that equals calls on the other object; it accepts this class and any subclass that does
     * not override it. A subclass that adds fields and overrides equals should override this too,
     * or base and subclass instances can compare unequal in one direction only.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PrintProfileLite;
    }

    /**
     * Folds every field into an int starting from 1: each step multiplies the running result by 59
     * and adds the field's hash, or 43 for null. It reads the same fields as equals, so equal
     * profiles give equal hashes. The int arithmetic wraps silently on overflow, and even an
     * all-null profile overflows by the sixth field, so the result can be negative.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $settingType = this.getSettingType();
        // Worked start with nulls: a null settingType gives 1 * 59 + 43 = 102, then a null
        // previousSettingValue gives 102 * 59 + 43 = 6061.
        result = result * PRIME + ($settingType == null ? 43 : $settingType.hashCode());
        final Object $previousSettingValue = this.getPreviousSettingValue();
        result = result * PRIME + ($previousSettingValue == null ? 43 : $previousSettingValue.hashCode());
        final Object $mediaType = this.getMediaType();
        result = result * PRIME + ($mediaType == null ? 43 : $mediaType.hashCode());
        final Object $mediaTypeCaption = this.getMediaTypeCaption();
        result = result * PRIME + ($mediaTypeCaption == null ? 43 : $mediaTypeCaption.hashCode());
        final Object $mediaSource = this.getMediaSource();
        result = result * PRIME + ($mediaSource == null ? 43 : $mediaSource.hashCode());
        final Object $mediaSourceCaption = this.getMediaSourceCaption();
        result = result * PRIME + ($mediaSourceCaption == null ? 43 : $mediaSourceCaption.hashCode());
        final Object $mediaSize = this.getMediaSize();
        result = result * PRIME + ($mediaSize == null ? 43 : $mediaSize.hashCode());
        final Object $mirror = this.getMirror();
        result = result * PRIME + ($mirror == null ? 43 : $mirror.hashCode());
        final Object $mirrorCaption = this.getMirrorCaption();
        result = result * PRIME + ($mirrorCaption == null ? 43 : $mirrorCaption.hashCode());
        final Object $cutSizeDto = this.getCutSizeDto();
        result = result * PRIME + ($cutSizeDto == null ? 43 : $cutSizeDto.hashCode());
        final Object $cutSizeCaption = this.getCutSizeCaption();
        result = result * PRIME + ($cutSizeCaption == null ? 43 : $cutSizeCaption.hashCode());
        final Object $rotation = this.getRotation();
        result = result * PRIME + ($rotation == null ? 43 : $rotation.hashCode());
        final Object $printQuality = this.getPrintQuality();
        result = result * PRIME + ($printQuality == null ? 43 : $printQuality.hashCode());
        final Object $printQualityCaption = this.getPrintQualityCaption();
        result = result * PRIME + ($printQualityCaption == null ? 43 : $printQualityCaption.hashCode());
        final Object $scale = this.getScale();
        result = result * PRIME + ($scale == null ? 43 : $scale.hashCode());
        final Object $scaleCaption = this.getScaleCaption();
        result = result * PRIME + ($scaleCaption == null ? 43 : $scaleCaption.hashCode());
        final Object $colorModeDTO = this.getColorModeDTO();
        result = result * PRIME + ($colorModeDTO == null ? 43 : $colorModeDTO.hashCode());
        final Object $colorModeCaption = this.getColorModeCaption();
        result = result * PRIME + ($colorModeCaption == null ? 43 : $colorModeCaption.hashCode());
        final Object $position = this.getPosition();
        result = result * PRIME + ($position == null ? 43 : $position.hashCode());
        // The boolean contributes 79 when true and 97 when false rather than a null-style 43.
        result = result * PRIME + (this.isPositionToggleIPF() ? 79 : 97);
        final Object $printDeliveryDTO = this.getPrintDeliveryDTO();
        result = result * PRIME + ($printDeliveryDTO == null ? 43 : $printDeliveryDTO.hashCode());
        final Object $printTarget = this.getPrintTarget();
        result = result * PRIME + ($printTarget == null ? 43 : $printTarget.hashCode());
        final Object $printTargetCaption = this.getPrintTargetCaption();
        result = result * PRIME + ($printTargetCaption == null ? 43 : $printTargetCaption.hashCode());
        final Object $stamping = this.getStamping();
        result = result * PRIME + ($stamping == null ? 43 : $stamping.hashCode());
        final Object $foldingPlc = this.getFoldingPlc();
        result = result * PRIME + ($foldingPlc == null ? 43 : $foldingPlc.hashCode());
        final Object $warningDTO = this.getWarningDTO();
        result = result * PRIME + ($warningDTO == null ? 43 : $warningDTO.hashCode());
        return result;
    }

    /**
     * Leaves every reference null and positionToggleIPF false; the setter-based way of filling the
     * bean starts here.
     */
    public PrintProfileLite() {
    }

    /**
     * Assigns all 26 fields in declaration order with no checks. Many neighbouring parameters are
     * Object or String, so an argument passed in the wrong slot can still compile; for example, a
     * caption string placed in the mirror slot is accepted because that parameter is Object.
     */
    public PrintProfileLite(final SettingType settingType, final Object previousSettingValue, final Object mediaType, final String mediaTypeCaption, final Object mediaSource, final String mediaSourceCaption, final MediaSizeDTO mediaSize, final Object mirror, final String mirrorCaption, final CutSizeDTO cutSizeDto, final String cutSizeCaption, final RotationDTO rotation, final PrintQualityDTO printQuality, final String printQualityCaption, final ScaleDTO scale, final String scaleCaption, final ColorModeDTO colorModeDTO, final String colorModeCaption, final PositioningDTO position, final boolean positionToggleIPF, final PrintDeliveryDTO printDeliveryDTO, final PrintTargetDTO printTarget, final String printTargetCaption, final StampingDTO stamping, final FoldingPlcDTO foldingPlc, final WarningDTO warningDTO) {
        this.settingType = settingType;
        this.previousSettingValue = previousSettingValue;
        this.mediaType = mediaType;
        this.mediaTypeCaption = mediaTypeCaption;
        this.mediaSource = mediaSource;
        this.mediaSourceCaption = mediaSourceCaption;
        this.mediaSize = mediaSize;
        this.mirror = mirror;
        this.mirrorCaption = mirrorCaption;
        this.cutSizeDto = cutSizeDto;
        this.cutSizeCaption = cutSizeCaption;
        this.rotation = rotation;
        this.printQuality = printQuality;
        this.printQualityCaption = printQualityCaption;
        this.scale = scale;
        this.scaleCaption = scaleCaption;
        this.colorModeDTO = colorModeDTO;
        this.colorModeCaption = colorModeCaption;
        this.position = position;
        this.positionToggleIPF = positionToggleIPF;
        this.printDeliveryDTO = printDeliveryDTO;
        this.printTarget = printTarget;
        this.printTargetCaption = printTargetCaption;
        this.stamping = stamping;
        this.foldingPlc = foldingPlc;
        this.warningDTO = warningDTO;
    }

    /**
     * Builds the text from getters in declaration order. Null fields print as null, nested DTOs
     * print through their own toString, and every caption value appears in the output.
     */
    @Override
    public String toString() {
        return "PrintProfileLite(settingType=" + this.getSettingType() + ", previousSettingValue=" + this.getPreviousSettingValue() + ", mediaType=" + this.getMediaType() + ", mediaTypeCaption=" + this.getMediaTypeCaption() + ", mediaSource=" + this.getMediaSource() + ", mediaSourceCaption=" + this.getMediaSourceCaption() + ", mediaSize=" + this.getMediaSize() + ", mirror=" + this.getMirror() + ", mirrorCaption=" + this.getMirrorCaption() + ", cutSizeDto=" + this.getCutSizeDto() + ", cutSizeCaption=" + this.getCutSizeCaption() + ", rotation=" + this.getRotation() + ", printQuality=" + this.getPrintQuality() + ", printQualityCaption=" + this.getPrintQualityCaption() + ", scale=" + this.getScale() + ", scaleCaption=" + this.getScaleCaption() + ", colorModeDTO=" + this.getColorModeDTO() + ", colorModeCaption=" + this.getColorModeCaption() + ", position=" + this.getPosition() + ", positionToggleIPF=" + this.isPositionToggleIPF() + ", printDeliveryDTO=" + this.getPrintDeliveryDTO() + ", printTarget=" + this.getPrintTarget() + ", printTargetCaption=" + this.getPrintTargetCaption() + ", stamping=" + this.getStamping() + ", foldingPlc=" + this.getFoldingPlc() + ", warningDTO=" + this.getWarningDTO() + ")";
    }
}
