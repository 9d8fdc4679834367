// Stand-in for the missing printing SDK: the rendering part of a print profile (colour and print mode).
package com.syveno.publisher.client.data.template;

import com.syveno.publisher.client.data.setting.definition.BlackPointCompensation;
import com.syveno.publisher.client.data.setting.definition.DeviceEmulationMode;
import com.syveno.publisher.client.data.setting.definition.PrintContent;
import com.syveno.publisher.client.data.setting.definition.Quality;
import com.syveno.publisher.client.data.setting.definition.RenderingMode;
import com.syveno.publisher.client.data.setting.definition.RenderingPrintTarget;
import com.syveno.publisher.client.data.settings.ColorManagement;

import java.io.Serializable;

public class RenderingProfile implements Cloneable, Serializable {

    /** Colour settings; the settings themselves are immutable. */
    public static class ColorModeProfile implements Cloneable, Serializable {
        private RenderingMode renderingMode;
        private RenderingPrintTarget renderingPrintTarget;
        private BlackPointCompensation blackPointCompensation;
        private ColorManagement colorManagement;

        public ColorModeProfile(RenderingMode renderingMode, RenderingPrintTarget renderingPrintTarget,
                                BlackPointCompensation blackPointCompensation, ColorManagement colorManagement) {
            this.renderingMode = renderingMode;
            this.renderingPrintTarget = renderingPrintTarget;
            this.blackPointCompensation = blackPointCompensation;
            this.colorManagement = colorManagement;
        }

        public RenderingMode getRenderingMode() {
            return renderingMode;
        }

        public void setRenderingMode(RenderingMode renderingMode) {
            this.renderingMode = renderingMode;
        }

        public RenderingPrintTarget getRenderingPrintTarget() {
            return renderingPrintTarget;
        }

        public void setRenderingPrintTarget(RenderingPrintTarget renderingPrintTarget) {
            this.renderingPrintTarget = renderingPrintTarget;
        }

        public BlackPointCompensation getBlackPointCompensation() {
            return blackPointCompensation;
        }

        public void setBlackPointCompensation(BlackPointCompensation blackPointCompensation) {
            this.blackPointCompensation = blackPointCompensation;
        }

        public ColorManagement getColorManagement() {
            return colorManagement;
        }

        public void setColorManagement(ColorManagement colorManagement) {
            this.colorManagement = colorManagement;
        }

        @Override
        public ColorModeProfile clone() {
            try {
                return (ColorModeProfile) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Print mode settings; the settings themselves are immutable. */
    public static class PrintModeProfile implements Cloneable, Serializable {
        private Quality printQuality;
        private PrintContent printContent;
        private DeviceEmulationMode deviceEmulationMode;

        public PrintModeProfile(Quality printQuality, PrintContent printContent,
                                DeviceEmulationMode deviceEmulationMode) {
            this.printQuality = printQuality;
            this.printContent = printContent;
            this.deviceEmulationMode = deviceEmulationMode;
        }

        public Quality getPrintQuality() {
            return printQuality;
        }

        public void setPrintQuality(Quality printQuality) {
            this.printQuality = printQuality;
        }

        public PrintContent getPrintContent() {
            return printContent;
        }

        public void setPrintContent(PrintContent printContent) {
            this.printContent = printContent;
        }

        public DeviceEmulationMode getDeviceEmulationMode() {
            return deviceEmulationMode;
        }

        public void setDeviceEmulationMode(DeviceEmulationMode deviceEmulationMode) {
            this.deviceEmulationMode = deviceEmulationMode;
        }

        @Override
        public PrintModeProfile clone() {
            try {
                return (PrintModeProfile) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private ColorModeProfile colorModeProfile;
    private PrintModeProfile printModeProfile;
    private final boolean bwPrinter;

    /** bwPrinter: the printer prints black and white only. */
    public RenderingProfile(ColorModeProfile colorModeProfile, PrintModeProfile printModeProfile, boolean bwPrinter) {
        this.colorModeProfile = colorModeProfile;
        this.printModeProfile = printModeProfile;
        this.bwPrinter = bwPrinter;
    }

    public ColorModeProfile getColorModeProfile() {
        return colorModeProfile;
    }

    public void setColorModeProfile(ColorModeProfile colorModeProfile) {
        this.colorModeProfile = colorModeProfile;
    }

    public PrintModeProfile getPrintModeProfile() {
        return printModeProfile;
    }

    public void setPrintModeProfile(PrintModeProfile printModeProfile) {
        this.printModeProfile = printModeProfile;
    }

    public boolean isBWPrinter() {
        return bwPrinter;
    }

    /** Deep copy. */
    @Override
    public RenderingProfile clone() {
        return new RenderingProfile(colorModeProfile.clone(), printModeProfile.clone(), bwPrinter);
    }
}
