// Stand-in for the missing printing SDK: how a document is laid out on the media by the printer.
package com.syveno.publisher.client.data.layout;

import com.syveno.publisher.client.data.able.ClipBits;
import com.syveno.publisher.client.data.settings.ShiftSettings;

public class PrintLayout {

    public ClipBits clipBits;
    public ImageAlignmentOnMedia imageAlignmentOnMedia;
    /** Scale factor applied to the image, in setting units (see SettingUnits.unitToCoefficient). */
    public int imageScaleFactor;
    public RotationAppliedOnPrinter rotationAppliedOnPrinter;
    public ShiftSettings shiftSettings;

    public PrintLayout() {
    }

    /** Deep copy. */
    public PrintLayout(PrintLayout other) {
        clipBits = other.clipBits == null ? null : new ClipBits(other.clipBits);
        imageAlignmentOnMedia = other.imageAlignmentOnMedia;
        imageScaleFactor = other.imageScaleFactor;
        rotationAppliedOnPrinter = other.rotationAppliedOnPrinter;
        shiftSettings = other.shiftSettings; // immutable
    }
}
