// Stand-in for the missing printing SDK: the print targets a printer offers for a profile and media type.
package com.syveno.publisher.client.logic.service.model.media;

import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.setting.definition.RenderingPrintTarget;
import com.syveno.publisher.client.data.template.PrintProfile;

import java.util.ArrayList;
import java.util.List;

public class PrintTargetModel {
    private final String printerName;
    private final String printerDriverName;
    private final PrintProfile printProfile;
    private final MediaType mediaType;
    private List<Pair> pairList = new ArrayList<>();

    public PrintTargetModel(String printerName, String printerDriverName, PrintProfile printProfile, MediaType mediaType) {
        this.printerName = printerName;
        this.printerDriverName = printerDriverName;
        this.printProfile = printProfile;
        this.mediaType = mediaType;
    }

    public List<RenderingPrintTarget.Value> getPrintTargets() {
        throw new UnsupportedOperationException("PrintTargetModel.getPrintTargets");
    }

    public List<Pair> getPairList() {
        return pairList;
    }

    public void setPairList(List<Pair> pairList) {
        this.pairList = pairList;
    }
}
