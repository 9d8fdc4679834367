// Stand-in for the missing printing SDK: a print server's configuration (queues, resources, media).
package com.syveno.obis.sei.api.service.capabilities;

import com.syveno.obis.sei.api.data.capabilities.MediaCatalogue;
import com.syveno.obis.sei.api.data.capabilities.QueueCapabilities;
import com.syveno.obis.sei.api.data.capabilities.QueueConstraints;
import com.syveno.obis.sei.api.data.capabilities.QueueDefaults;
import com.syveno.obis.sei.api.data.resources.PrintResources;
import java.util.ArrayList;
import java.util.List;

/** One capabilities, constraints and defaults entry per queue. */
public class GetPrintServerConfigurationResponse {

    private List<QueueCapabilities> capabilities = new ArrayList<>();
    private List<QueueConstraints> constraints = new ArrayList<>();
    private List<QueueDefaults> defaults = new ArrayList<>();
    private PrintResources printResources;
    private MediaCatalogue media;

    public List<QueueCapabilities> getCapabilities() {
        return capabilities;
    }

    public List<QueueConstraints> getConstraints() {
        return constraints;
    }

    public List<QueueDefaults> getDefaults() {
        return defaults;
    }

    public PrintResources getPrintResources() {
        return printResources;
    }

    public MediaCatalogue getMedia() {
        return media;
    }
}
