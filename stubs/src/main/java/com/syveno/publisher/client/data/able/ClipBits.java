// Stand-in for the missing printing SDK: which sides of the printed image the media clips.
package com.syveno.publisher.client.data.able;

public class ClipBits {

    private final boolean left;
    private final boolean right;
    private final boolean top;
    private final boolean bottom;

    public ClipBits(boolean left, boolean right, boolean top, boolean bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public ClipBits(ClipBits other) {
        this(other.left, other.right, other.top, other.bottom);
    }

    /** True when any side is clipped. */
    public boolean isClipped() {
        return left || right || top || bottom;
    }
}
