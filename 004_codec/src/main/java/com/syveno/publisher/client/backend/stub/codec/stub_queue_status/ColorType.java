/*
 * Holds one RGBA colour bound to XML by field access, with the elements in red, green, blue, alpha
 * order. The getters and setters read and store the fields as given.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_queue_status;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ColorType complex type: an RGBA colour, each component 0..255.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColorType", propOrder = {
    "red",
    "green",
    "blue",
    "alpha"
})
public class ColorType {

    // A missing red, green or blue element leaves 0, unlike alpha.
    protected int red;
    protected int green;
    protected int blue;
    // Opaque unless the document says otherwise.
    protected int alpha = 255;

    public int getRed() {
        return red;
    }

    public void setRed(int value) {
        this.red = value;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int value) {
        this.green = value;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int value) {
        this.blue = value;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int value) {
        this.alpha = value;
    }

}
