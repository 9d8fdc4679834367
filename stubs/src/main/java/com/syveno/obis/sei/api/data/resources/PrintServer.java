// Stand-in for the missing printing SDK: the print server itself, as a resource.
package com.syveno.obis.sei.api.data.resources;

public class PrintServer extends Resource {

    private String model;

    public void setModel(String model) {
        this.model = model;
    }
}
