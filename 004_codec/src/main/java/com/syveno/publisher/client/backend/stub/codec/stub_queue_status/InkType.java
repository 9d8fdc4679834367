/*
 * Describes one ink of the printer as bound from the queue status XML. It holds an id, a name, an
 * optional type and colorant, a ColorType and a level, read and written by field access in that
 * element order. The accessors only store and return the fields. QueueStatus lists inks through
 * getInkesStatus, and PrinterDescriptionTest reads the name, the level and the colour's alpha.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_queue_status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InkType complex type: one ink of the printer, its colour and its level.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InkType", propOrder = {
    "id",
    "name",
    "type",
    "colorant",
    "color",
    "level"
})
public class InkType {

    // Written as the element ID, like the feeders' IDs.
    @XmlElement(name = "ID", required = true)
    protected String id;
    // required marks the element as mandatory in the generated schema. An unmarshaller without a
    // schema, like the one in PrinterDescriptionTest, leaves the field null when the element is
    // missing.
    @XmlElement(required = true)
    protected String name;
    // Toner or ink; may be absent.
    protected String type;
    // The colorant name, e.g. Black or Cyan; may be absent.
    protected String colorant;
    @XmlElement(required = true)
    protected ColorType color;
    // Percent 0..100; -1 when the level is not known. A missing element reads as 0.
    protected int level;

    public String getID() {
        return id;
    }

    public void setID(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getColorant() {
        return colorant;
    }

    public void setColorant(String value) {
        this.colorant = value;
    }

    public ColorType getColor() {
        return color;
    }

    public void setColor(ColorType value) {
        this.color = value;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int value) {
        this.level = value;
    }

}
