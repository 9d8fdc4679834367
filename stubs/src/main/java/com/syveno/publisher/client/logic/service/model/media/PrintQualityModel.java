// Stand-in for the missing printing SDK: the print qualities a printer offers for a profile and media type.
package com.syveno.publisher.client.logic.service.model.media;

import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.setting.definition.PrintContent;
import com.syveno.publisher.client.data.setting.definition.Quality;
import com.syveno.publisher.client.data.template.PrintProfile;

import java.util.ArrayList;
import java.util.List;

public class PrintQualityModel {
    private final String printerName;
    private final String printerDriverName;
    private final PrintProfile printProfile;
    private final MediaType mediaType;
    private List<Pair> pairList = new ArrayList<>();

    public PrintQualityModel(String printerName, String printerDriverName, PrintProfile printProfile, MediaType mediaType) {
        this.printerName = printerName;
        this.printerDriverName = printerDriverName;
        this.printProfile = printProfile;
        this.mediaType = mediaType;
    }

    /** The colour qualities. */
    public List<Quality.Value> getQualityList() {
        throw new UnsupportedOperationException("PrintQualityModel.getQualityList");
    }

    /** The black and white print contents without device emulation. */
    public List<PrintContent.Value> getPcQualityList() {
        throw new UnsupportedOperationException("PrintQualityModel.getPcQualityList");
    }

    /** The black and white print contents with device emulation disabled. */
    public List<PrintContent.Value> getPcQualityList2() {
        throw new UnsupportedOperationException("PrintQualityModel.getPcQualityList2");
    }

    /** The black and white print contents with device emulation enabled. */
    public List<PrintContent.Value> getSuffixQualityList() {
        throw new UnsupportedOperationException("PrintQualityModel.getSuffixQualityList");
    }

    public List<Pair> getPairList() {
        return pairList;
    }

    public void setPairList(List<Pair> pairList) {
        this.pairList = pairList;
    }
}
