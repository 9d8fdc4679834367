// Stand-in for the missing printing SDK: the finishing part of a print profile (delivery, folding, edge strips).
package com.syveno.publisher.client.data.template;

import com.syveno.publisher.client.data.setting.definition.BindingStrip;
import com.syveno.publisher.client.data.setting.definition.BindingStripOption;
import com.syveno.publisher.client.data.setting.definition.FoldDelivery;
import com.syveno.publisher.client.data.setting.definition.FoldLegendPosition;
import com.syveno.publisher.client.data.setting.definition.FoldMethod;
import com.syveno.publisher.client.data.setting.definition.FoldOrientation;
import com.syveno.publisher.client.data.setting.definition.FoldPacketLength;
import com.syveno.publisher.client.data.setting.definition.FoldPacketLengthOption;
import com.syveno.publisher.client.data.setting.definition.FoldPacketWidth;
import com.syveno.publisher.client.data.setting.definition.FoldPacketWidthOption;
import com.syveno.publisher.client.data.setting.definition.FoldType;
import com.syveno.publisher.client.data.setting.definition.OutputDelivery;
import com.syveno.publisher.client.data.settings.FoldProgramName;

import java.io.Serializable;

public class FinishingProfile implements Cloneable, Serializable {

    /** The output delivery; erroneous when loaded with a delivery the printer does not have. */
    public static class DeliveryDestinationProfile implements Cloneable, Serializable {
        private OutputDelivery outputDelivery;
        private boolean erroneous;

        public DeliveryDestinationProfile(OutputDelivery outputDelivery) {
            this.outputDelivery = outputDelivery;
        }

        public OutputDelivery getOutputDelivery() {
            return outputDelivery;
        }

        public void setOutputDelivery(OutputDelivery outputDelivery) {
            this.outputDelivery = outputDelivery;
        }

        public boolean isErroneous() {
            return erroneous;
        }

        public void setErroneous(boolean erroneous) {
            this.erroneous = erroneous;
        }

        @Override
        public DeliveryDestinationProfile clone() {
            try {
                return (DeliveryDestinationProfile) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The fold settings (also a fold program's setting group); the settings themselves are immutable. */
    public static class FinishingOptionsProfile implements Cloneable, Serializable {
        private FoldType foldType;
        private final FoldProgramName foldProgramName;
        private final FoldLegendPosition foldLegendPosition;
        private FoldPacketWidthOption foldPacketWidthOption;
        private FoldPacketWidth foldPacketWidth;
        private FoldPacketLengthOption foldPacketLengthOption;
        private FoldPacketLength foldPacketLength;
        private FoldOrientation foldOrientation;
        private FoldMethod foldMethod;
        private FoldDelivery foldDelivery;
        private BindingStripOption bindingStripOption;
        private BindingStrip bindingStrip;
        private boolean erroneous;

        public FinishingOptionsProfile(FoldType foldType, FoldProgramName foldProgramName,
                                       FoldLegendPosition foldLegendPosition,
                                       FoldPacketWidthOption foldPacketWidthOption, FoldPacketWidth foldPacketWidth,
                                       FoldPacketLengthOption foldPacketLengthOption, FoldPacketLength foldPacketLength,
                                       FoldOrientation foldOrientation, FoldMethod foldMethod, FoldDelivery foldDelivery,
                                       BindingStripOption bindingStripOption, BindingStrip bindingStrip) {
            this.foldType = foldType;
            this.foldProgramName = foldProgramName;
            this.foldLegendPosition = foldLegendPosition;
            setExtendedFoldOptions(foldPacketWidthOption, foldPacketWidth, foldPacketLengthOption, foldPacketLength,
                    foldOrientation, foldMethod, foldDelivery, bindingStripOption, bindingStrip);
        }

        public void setExtendedFoldOptions(FoldPacketWidthOption foldPacketWidthOption, FoldPacketWidth foldPacketWidth,
                                           FoldPacketLengthOption foldPacketLengthOption,
                                           FoldPacketLength foldPacketLength, FoldOrientation foldOrientation,
                                           FoldMethod foldMethod, FoldDelivery foldDelivery,
                                           BindingStripOption bindingStripOption, BindingStrip bindingStrip) {
            this.foldPacketWidthOption = foldPacketWidthOption;
            this.foldPacketWidth = foldPacketWidth;
            this.foldPacketLengthOption = foldPacketLengthOption;
            this.foldPacketLength = foldPacketLength;
            this.foldOrientation = foldOrientation;
            this.foldMethod = foldMethod;
            this.foldDelivery = foldDelivery;
            this.bindingStripOption = bindingStripOption;
            this.bindingStrip = bindingStrip;
        }

        public FoldType getFoldType() {
            return foldType;
        }

        public void setFoldType(FoldType foldType) {
            this.foldType = foldType;
        }

        public FoldProgramName getFoldProgramName() {
            return foldProgramName;
        }

        public FoldLegendPosition getFoldLegendPosition() {
            return foldLegendPosition;
        }

        public FoldPacketWidthOption getFoldPacketWidthOption() {
            return foldPacketWidthOption;
        }

        public FoldPacketWidth getFoldPacketWidth() {
            return foldPacketWidth;
        }

        public FoldPacketLengthOption getFoldPacketLengthOption() {
            return foldPacketLengthOption;
        }

        public FoldPacketLength getFoldPacketLength() {
            return foldPacketLength;
        }

        public FoldOrientation getFoldOrientation() {
            return foldOrientation;
        }

        public FoldMethod getFoldMethod() {
            return foldMethod;
        }

        public FoldDelivery getFoldDelivery() {
            return foldDelivery;
        }

        public BindingStripOption getBindingStripOption() {
            return bindingStripOption;
        }

        public BindingStrip getBindingStrip() {
            return bindingStrip;
        }

        /** True when loaded with fold settings the printer does not have. */
        public boolean isErroneous() {
            return erroneous;
        }

        public void setErroneous(boolean erroneous) {
            this.erroneous = erroneous;
        }

        @Override
        public FinishingOptionsProfile clone() {
            try {
                return (FinishingOptionsProfile) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Extra strips at the leading and trailing edge of roll prints, in setting units. */
    public static class AdditionalEdgesProfile implements Cloneable, Serializable {
        private int leadingEdge;
        private int trailingEdge;

        public AdditionalEdgesProfile() {
        }

        public int getLeadingEdge() {
            return leadingEdge;
        }

        public void setLeadingEdge(int leadingEdge) {
            this.leadingEdge = leadingEdge;
        }

        public int getTrailingEdge() {
            return trailingEdge;
        }

        public void setTrailingEdge(int trailingEdge) {
            this.trailingEdge = trailingEdge;
        }

        @Override
        public AdditionalEdgesProfile clone() {
            try {
                return (AdditionalEdgesProfile) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private DeliveryDestinationProfile deliveryDestinationProfile;
    private FinishingOptionsProfile finishingOptionsProfile;
    private AdditionalEdgesProfile additionalEdgesProfile = new AdditionalEdgesProfile();
    private AdditionalEdgesProfile previousAdditionalEdgesProfile = new AdditionalEdgesProfile();

    /** The given delivery with a copy of the fold settings (a fold program's setting group); no edge strips. */
    public FinishingProfile(OutputDelivery outputDelivery, FinishingOptionsProfile folderSettingGroup) {
        this.deliveryDestinationProfile = new DeliveryDestinationProfile(outputDelivery);
        this.finishingOptionsProfile = folderSettingGroup == null ? null : folderSettingGroup.clone();
    }

    private FinishingProfile(FinishingProfile other) {
        deliveryDestinationProfile = other.deliveryDestinationProfile == null ? null
                : other.deliveryDestinationProfile.clone();
        finishingOptionsProfile = other.finishingOptionsProfile == null ? null : other.finishingOptionsProfile.clone();
        additionalEdgesProfile = other.additionalEdgesProfile == null ? null : other.additionalEdgesProfile.clone();
        previousAdditionalEdgesProfile = other.previousAdditionalEdgesProfile == null ? null
                : other.previousAdditionalEdgesProfile.clone();
    }

    public DeliveryDestinationProfile getDeliveryDestinationProfile() {
        return deliveryDestinationProfile;
    }

    public void setDeliveryDestinationProfile(DeliveryDestinationProfile deliveryDestinationProfile) {
        this.deliveryDestinationProfile = deliveryDestinationProfile;
    }

    public FinishingOptionsProfile getFinishingOptionsProfile() {
        return finishingOptionsProfile;
    }

    public void setFinishingOptionsProfile(FinishingOptionsProfile finishingOptionsProfile) {
        this.finishingOptionsProfile = finishingOptionsProfile;
    }

    public AdditionalEdgesProfile getAddtionalEdgesProfile() {
        return additionalEdgesProfile;
    }

    public void setAdditionalEdgesProfile(AdditionalEdgesProfile additionalEdgesProfile) {
        this.additionalEdgesProfile = additionalEdgesProfile;
    }

    /** The edge strips kept for roll media while a sheet source is selected. */
    public AdditionalEdgesProfile getPreviousAddtionalEdgesProfile() {
        return previousAdditionalEdgesProfile;
    }

    public void setPreviousAdditionalEdgesProfile(AdditionalEdgesProfile previousAdditionalEdgesProfile) {
        this.previousAdditionalEdgesProfile = previousAdditionalEdgesProfile;
    }

    /** True when the profile holds neither a delivery nor fold settings. */
    public boolean isEmpty() {
        return deliveryDestinationProfile == null && finishingOptionsProfile == null;
    }

    /** Deep copy. */
    @Override
    public FinishingProfile clone() {
        return new FinishingProfile(this);
    }
}
