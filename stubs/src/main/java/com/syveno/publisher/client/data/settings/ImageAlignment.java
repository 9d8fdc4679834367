// Stand-in for the missing printing SDK: the alignment of the image, as a horizontal and a vertical component.
package com.syveno.publisher.client.data.settings;

public enum ImageAlignment {
    TopLeftOfImage(HorizontalAlignment.LeftOfImage, VerticalAlignment.TopOfImage),
    TopOfImage(HorizontalAlignment.CenterOfImage, VerticalAlignment.TopOfImage),
    TopRightOfImage(HorizontalAlignment.RightOfImage, VerticalAlignment.TopOfImage),
    LeftOfImage(HorizontalAlignment.LeftOfImage, VerticalAlignment.CenterOfImage),
    CenterOfImage(HorizontalAlignment.CenterOfImage, VerticalAlignment.CenterOfImage),
    RightOfImage(HorizontalAlignment.RightOfImage, VerticalAlignment.CenterOfImage),
    BottomLeftOfImage(HorizontalAlignment.LeftOfImage, VerticalAlignment.BottomOfImage),
    BottomOfImage(HorizontalAlignment.CenterOfImage, VerticalAlignment.BottomOfImage),
    BottomRightOfImage(HorizontalAlignment.RightOfImage, VerticalAlignment.BottomOfImage),
    /** Aligned on one axis only; the other is off. */
    AlongTopOfImage(HorizontalAlignment.Off, VerticalAlignment.TopOfImage),
    AlongVerticalCenterOfImage(HorizontalAlignment.Off, VerticalAlignment.CenterOfImage),
    AlongBottomOfImage(HorizontalAlignment.Off, VerticalAlignment.BottomOfImage),
    AlongLeftOfImage(HorizontalAlignment.LeftOfImage, VerticalAlignment.Off),
    AlongHorizontalCenterOfImage(HorizontalAlignment.CenterOfImage, VerticalAlignment.Off),
    AlongRightOfImage(HorizontalAlignment.RightOfImage, VerticalAlignment.Off),
    Automatic(HorizontalAlignment.Automatic, VerticalAlignment.Automatic),
    Off(HorizontalAlignment.Off, VerticalAlignment.Off);

    private final HorizontalAlignment horizontal;
    private final VerticalAlignment vertical;

    ImageAlignment(HorizontalAlignment horizontal, VerticalAlignment vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontal;
    }

    public VerticalAlignment getVerticalAlignment() {
        return vertical;
    }

    /** True when the printer chooses the alignment. */
    public boolean isAutomaticAlignment() {
        return horizontal == HorizontalAlignment.Automatic || vertical == VerticalAlignment.Automatic;
    }

    /** The alignment with the given horizontal component and this vertical one. */
    public ImageAlignment alignHorizontally(HorizontalAlignment h) {
        return of(h, vertical);
    }

    /** The alignment with this horizontal component and the given vertical one. */
    public ImageAlignment alignVertically(VerticalAlignment v) {
        return of(horizontal, v);
    }

    /**
     * Automatic exists only on both axes together: pairing it with a concrete component on the
     * other axis leaves that other axis centred.
     */
    private static ImageAlignment of(HorizontalAlignment h, VerticalAlignment v) {
        if (h == HorizontalAlignment.Automatic && v != VerticalAlignment.Automatic) {
            h = HorizontalAlignment.CenterOfImage;
        } else if (v == VerticalAlignment.Automatic && h != HorizontalAlignment.Automatic) {
            v = VerticalAlignment.CenterOfImage;
        }
        for (ImageAlignment a : values()) {
            if (a.horizontal == h && a.vertical == v) {
                return a;
            }
        }
        throw new IllegalStateException("No alignment for " + h + "/" + v);
    }
}
