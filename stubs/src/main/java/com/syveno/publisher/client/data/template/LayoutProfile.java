// Stand-in for the missing printing SDK: the layout part of a print profile (alignment, shift, scale, margins).
package com.syveno.publisher.client.data.template;

import com.syveno.publisher.client.data.settings.ImageAlignment;

import java.io.Serializable;

public class LayoutProfile implements Cloneable, Serializable {

    /** Image alignment and shift; shifts in setting units. */
    public static class AlignmentProfile implements Cloneable, Serializable {
        private ImageAlignment defaultAlignmentValue;
        private boolean shiftEnabled;
        private Integer horizontalShiftValue;
        private Integer verticalShiftValue;
        private boolean verticalShiftEnabled;

        public AlignmentProfile(ImageAlignment defaultAlignmentValue, boolean shiftEnabled,
                                Integer horizontalShiftValue, Integer verticalShiftValue,
                                boolean verticalShiftEnabled) {
            this.defaultAlignmentValue = defaultAlignmentValue;
            this.shiftEnabled = shiftEnabled;
            this.horizontalShiftValue = horizontalShiftValue;
            this.verticalShiftValue = verticalShiftValue;
            this.verticalShiftEnabled = verticalShiftEnabled;
        }

        public ImageAlignment getDefaultAlignmentValue() {
            return defaultAlignmentValue;
        }

        public void setDefaultAlignmentValue(ImageAlignment defaultAlignmentValue) {
            this.defaultAlignmentValue = defaultAlignmentValue;
        }

        public boolean getShiftEnabled() {
            return shiftEnabled;
        }

        public Integer getHorizontalShiftValue() {
            return horizontalShiftValue;
        }

        public Integer getVerticalShiftValue() {
            return verticalShiftValue;
        }

        public void setShift(boolean shiftEnabled, Integer horizontalShiftValue, Integer verticalShiftValue) {
            this.shiftEnabled = shiftEnabled;
            this.horizontalShiftValue = horizontalShiftValue;
            this.verticalShiftValue = verticalShiftValue;
        }

        public boolean getVerticalShiftEnabled() {
            return verticalShiftEnabled;
        }

        public void setVerticalShitEnabled(boolean verticalShiftEnabled) {
            this.verticalShiftEnabled = verticalShiftEnabled;
        }

        @Override
        public AlignmentProfile clone() {
            try {
                return (AlignmentProfile) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Scale mode (0 one to one, 1 custom, 2 reduce to fit, 3 scale to fit, 4 to custom width,
     * 5 fit to sheet), scale value in setting units, custom width and standard sheet in setting units.
     */
    public static class ScaleProfile implements Cloneable, Serializable {
        private int defaultScaleMode;
        private int defaultScaleValue;
        private int customWidthValue;
        private String standardSizeID;
        private int standardSizeLongEdge;
        private int standardSizeShortEdge;
        /** The scale a settled document reaches its custom width with; 0 before settling. */
        private transient int scaleToCustomWidthValue;

        public ScaleProfile(int defaultScaleMode, int defaultScaleValue, int customWidthValue, String standardSizeID,
                            int standardSizeLongEdge, int standardSizeShortEdge) {
            this.defaultScaleMode = defaultScaleMode;
            this.defaultScaleValue = defaultScaleValue;
            this.customWidthValue = customWidthValue;
            this.standardSizeID = standardSizeID;
            this.standardSizeLongEdge = standardSizeLongEdge;
            this.standardSizeShortEdge = standardSizeShortEdge;
        }

        public int getDefaultScaleMode() {
            return defaultScaleMode;
        }

        public void setDefaultScaleMode(int defaultScaleMode) {
            this.defaultScaleMode = defaultScaleMode;
        }

        public int getDefaultScaleValue() {
            return defaultScaleValue;
        }

        public void setDefaultScaleValue(int defaultScaleValue) {
            this.defaultScaleValue = defaultScaleValue;
        }

        public int getCustomWidthValue() {
            return customWidthValue;
        }

        public void setCustomWidthValue(int customWidthValue) {
            this.customWidthValue = customWidthValue;
        }

        /** In the custom width mode, the scale (setting units) the settled document is printed at. */
        public int getScaleToCustomWidthValue() {
            return scaleToCustomWidthValue;
        }

        public void setScaleToCustomWidthValue(int scaleToCustomWidthValue) {
            this.scaleToCustomWidthValue = scaleToCustomWidthValue;
        }

        public String getStandardSizeID() {
            return standardSizeID;
        }

        public void setStandardSizeID(String standardSizeID) {
            this.standardSizeID = standardSizeID;
        }

        public int getStandardSizeLongEdge() {
            return standardSizeLongEdge;
        }

        public void setStandardSizeLongEdge(int standardSizeLongEdge) {
            this.standardSizeLongEdge = standardSizeLongEdge;
        }

        public int getStandardSizeShortEdge() {
            return standardSizeShortEdge;
        }

        public void setStandardSizeShortEdge(int standardSizeShortEdge) {
            this.standardSizeShortEdge = standardSizeShortEdge;
        }

        @Override
        public ScaleProfile clone() {
            try {
                return (ScaleProfile) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class MarginsProfile implements Cloneable, Serializable {
        private boolean defaultMarginsPresent;

        public MarginsProfile(boolean defaultMarginsPresent) {
            this.defaultMarginsPresent = defaultMarginsPresent;
        }

        public boolean areDefaultMarginsPresent() {
            return defaultMarginsPresent;
        }

        public void setDefaultMarginsPresent(boolean defaultMarginsPresent) {
            this.defaultMarginsPresent = defaultMarginsPresent;
        }

        @Override
        public MarginsProfile clone() {
            try {
                return (MarginsProfile) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final AlignmentProfile alignmentProfile;
    private final ScaleProfile scaleProfile;
    private final MarginsProfile marginsProfile;

    public LayoutProfile(AlignmentProfile alignmentProfile, ScaleProfile scaleProfile, MarginsProfile marginsProfile) {
        this.alignmentProfile = alignmentProfile;
        this.scaleProfile = scaleProfile;
        this.marginsProfile = marginsProfile;
    }

    public AlignmentProfile getAlignmentProfile() {
        return alignmentProfile;
    }

    public ScaleProfile getScaleProfile() {
        return scaleProfile;
    }

    public MarginsProfile getMarginsProfile() {
        return marginsProfile;
    }

    /** Deep copy. */
    @Override
    public LayoutProfile clone() {
        return new LayoutProfile(alignmentProfile.clone(), scaleProfile.clone(), marginsProfile.clone());
    }
}
