// Stand-in for the missing printing SDK: a printer of a print server, as a resource.
package com.syveno.obis.sei.api.data.resources;

public class Printer extends Resource {

    private String model;

    public void setModel(String model) {
        this.model = model;
    }
}
