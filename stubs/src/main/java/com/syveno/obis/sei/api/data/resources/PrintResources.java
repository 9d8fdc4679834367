// Stand-in for the missing printing SDK: the resources of a print server.
package com.syveno.obis.sei.api.data.resources;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

public class PrintResources {

    /** In XML each resource is an element named after its kind. */
    @XmlElements({
        @XmlElement(name = "printServer", type = PrintServer.class),
        @XmlElement(name = "printer", type = Printer.class),
        @XmlElement(name = "mediaType", type = MediaType.class),
        @XmlElement(name = "rollSize", type = RollSize.class),
        @XmlElement(name = "sheetSize", type = SheetSize.class),
        @XmlElement(name = "roll", type = Roll.class),
        @XmlElement(name = "sheet", type = Sheet.class)
    })
    private List<Resource> resource = new ArrayList<>();

    public List<Resource> getResource() {
        return resource;
    }
}
