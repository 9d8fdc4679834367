/*
 * Carries print quality details as three strings plus a PairModel named update, with getters,
 * setters and two constructors. equals, hashCode and toString each walk the four fields in
 * declaration order through the getters, so they agree with each other. PrintProfileLite compares
 * and hashes this object as one of its own fields, so a change here changes the enclosing
 * profile's equality.
 */
package com.obdeza.ops.model.printprofile;

public class PrintQualityDTO {

    private String quality;
    private String printContent;
    private String deviceEmulation;
    /**
     * The only non-String field; its equality and hash come from PairModel's own methods.
     */
    private PairModel update;

    public String getQuality() {
        return this.quality;
    }

    public String getPrintContent() {
        return this.printContent;
    }

    public String getDeviceEmulation() {
        return this.deviceEmulation;
    }

    public PairModel getUpdate() {
        return this.update;
    }

    public void setQuality(final String quality) {
        this.quality = quality;
    }

    public void setPrintContent(final String printContent) {
        this.printContent = printContent;
    }

    public void setDeviceEmulation(final String deviceEmulation) {
        this.deviceEmulation = deviceEmulation;
    }

    public void setUpdate(final PairModel update) {
        this.update = update;
    }

    /**
     * Returns false at the first differing field, and two nulls match. The call to canEqual on the
     * other side keeps equality symmetric when a subclass narrows it.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PrintQualityDTO)) return false;
        final PrintQualityDTO other = (PrintQualityDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$quality = this.getQuality();
        final Object other$quality = other.getQuality();
        if (this$quality == null ? other$quality != null : !this$quality.equals(other$quality)) return false;
        final Object this$printContent = this.getPrintContent();
        final Object other$printContent = other.getPrintContent();
        if (this$printContent == null ? other$printContent != null : !this$printContent.equals(other$printContent))
            return false;
        final Object this$deviceEmulation = this.getDeviceEmulation();
        final Object other$deviceEmulation = other.getDeviceEmulation();
        if (this$deviceEmulation == null ? other$deviceEmulation != null : !this$deviceEmulation.equals(other$deviceEmulation))
            return false;
        final Object this$update = this.getUpdate();
        final Object other$update = other.getUpdate();
        if (this$update == null ? other$update != null : !this$update.equals(other$update)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PrintQualityDTO;
    }

    /**
     * All-null example: 1 * 59 + 43 = 102, then 6061, 357642 and finally 21100921, which still
     * fits in an int; a non-null String adds its String hash instead of 43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $quality = this.getQuality();
        result = result * PRIME + ($quality == null ? 43 : $quality.hashCode());
        final Object $printContent = this.getPrintContent();
        result = result * PRIME + ($printContent == null ? 43 : $printContent.hashCode());
        final Object $deviceEmulation = this.getDeviceEmulation();
        result = result * PRIME + ($deviceEmulation == null ? 43 : $deviceEmulation.hashCode());
        final Object $update = this.getUpdate();
        result = result * PRIME + ($update == null ? 43 : $update.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PrintQualityDTO(quality=" + this.getQuality() + ", printContent=" + this.getPrintContent() + ", deviceEmulation=" + this.getDeviceEmulation() + ", update=" + this.getUpdate() + ")";
    }

    /**
     * Leaves all four fields null until setters fill them.
     */
    public PrintQualityDTO() {
    }

    /**
     * Parameters follow field order. The three String parameters can be swapped without a compile
     * error, so callers must pass quality, printContent and deviceEmulation in that order.
     */
    public PrintQualityDTO(final String quality, final String printContent, final String deviceEmulation, final PairModel update) {
        this.quality = quality;
        this.printContent = printContent;
        this.deviceEmulation = deviceEmulation;
        this.update = update;
    }
}
