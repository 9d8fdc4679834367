// Stand-in for the missing printing SDK: the print qualities a printer offers for a profile and media type.
package com.syveno.publisher.client.logic.service.model.media;

import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.setting.definition.DeviceEmulationMode;
import com.syveno.publisher.client.data.setting.definition.PrintContent;
import com.syveno.publisher.client.data.setting.definition.Quality;
import com.syveno.publisher.client.data.template.PrintProfile;
import com.syveno.publisher.client.data.template.RenderingProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The choices come from the traits of the profile's settings (the queue's capabilities): a colour
 * printer offers its qualities, a black and white printer its print contents, once for each device
 * emulation mode the printer supports (or once without emulation when it supports none). The
 * simulated printers offer the same qualities on every media type.
 */
public class PrintQualityModel {
    private final PrintProfile printProfile;
    private List<Pair> pairList = new ArrayList<>();

    public PrintQualityModel(String printerName, String printerDriverName, PrintProfile printProfile, MediaType mediaType) {
        this.printProfile = printProfile;
    }

    private RenderingProfile rendering() {
        return printProfile.getRenderingProfile();
    }

    /** The colour qualities. */
    public List<Quality.Value> getQualityList() {
        return rendering().isBWPrinter() ? List.of()
                : Arrays.asList(rendering().getPrintModeProfile().getPrintQuality().getSettingTraits().getSupportedValues());
    }

    /** The black and white print contents without device emulation. */
    public List<PrintContent.Value> getPcQualityList() {
        return emulation(DeviceEmulationMode.Value.Disabled) || emulation(DeviceEmulationMode.Value.Enabled) ? List.of() : printContents();
    }

    /** The black and white print contents with device emulation disabled. */
    public List<PrintContent.Value> getPcQualityList2() {
        return emulation(DeviceEmulationMode.Value.Disabled) ? printContents() : List.of();
    }

    /** The black and white print contents with device emulation enabled. */
    public List<PrintContent.Value> getSuffixQualityList() {
        return emulation(DeviceEmulationMode.Value.Enabled) ? printContents() : List.of();
    }

    private List<PrintContent.Value> printContents() {
        return rendering().isBWPrinter()
                ? Arrays.asList(rendering().getPrintModeProfile().getPrintContent().getSettingTraits().getSupportedValues())
                : List.of();
    }

    private boolean emulation(DeviceEmulationMode.Value mode) {
        return rendering().getPrintModeProfile().getDeviceEmulationMode().getSettingTraits().isValueSupported(mode);
    }

    public List<Pair> getPairList() {
        return pairList;
    }

    public void setPairList(List<Pair> pairList) {
        this.pairList = pairList;
    }
}
