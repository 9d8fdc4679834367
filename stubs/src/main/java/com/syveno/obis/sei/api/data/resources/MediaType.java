// Stand-in for the missing printing SDK: a media type, as a resource.
package com.syveno.obis.sei.api.data.resources;

public class MediaType extends Resource {

    private String material;
    private int weight;
    private int thickness;
    private String color;

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
