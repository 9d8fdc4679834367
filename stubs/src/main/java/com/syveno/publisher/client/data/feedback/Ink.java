// Stand-in for the missing printing SDK: a colorant supply (ink or toner) of a printer.
package com.syveno.publisher.client.data.feedback;

import java.awt.Color;

public class Ink {

    private final String id;
    private final String name;
    private final InkType type;
    private final String colorant;
    private final Color color;

    public Ink(String id, String name, InkType type, String colorant, Color color) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.colorant = colorant;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public InkType getType() {
        return type;
    }

    /** The colorant name, e.g. Black or Cyan. */
    public String getColorant() {
        return colorant;
    }

    /** The display colour, with alpha. */
    public Color getColor() {
        return color;
    }
}
