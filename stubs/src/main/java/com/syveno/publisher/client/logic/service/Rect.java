// Stand-in for the missing printing SDK: a rectangle of a thumbnail preview, in preview pixels.
package com.syveno.publisher.client.logic.service;

public class Rect {
    private double x;
    private double y;
    private double width;
    private double height;

    public Rect(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "Rect[" + x + ", " + y + ", " + width + " x " + height + "]";
    }
}
