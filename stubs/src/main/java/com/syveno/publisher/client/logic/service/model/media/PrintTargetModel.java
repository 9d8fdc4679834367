// Stand-in for the missing printing SDK: the print targets a printer offers for a profile and media type.
package com.syveno.publisher.client.logic.service.model.media;

import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.setting.definition.RenderingPrintTarget;
import com.syveno.publisher.client.data.template.PrintProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The targets the traits of the profile's print target setting support, on every media type. */
public class PrintTargetModel {
    private final PrintProfile printProfile;
    private List<Pair> pairList = new ArrayList<>();

    public PrintTargetModel(String printerName, String printerDriverName, PrintProfile printProfile, MediaType mediaType) {
        this.printProfile = printProfile;
    }

    public List<RenderingPrintTarget.Value> getPrintTargets() {
        return Arrays.asList(printProfile.getRenderingProfile().getColorModeProfile().getRenderingPrintTarget()
                .getSettingTraits().getSupportedValues());
    }

    public List<Pair> getPairList() {
        return pairList;
    }

    public void setPairList(List<Pair> pairList) {
        this.pairList = pairList;
    }
}
