// Stand-in for the missing printing SDK: the size of one page of an interpreted document.
package com.syveno.publisher.client.data.composition;

public class PageAttributes {

    private final long width;
    private final long height;

    /** Width and height in SDK units (1/72000 inch). */
    public PageAttributes(long width, long height) {
        this.width = width;
        this.height = height;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }
}
