// Stand-in for the missing printing SDK: the quarter turn the printer applies to an image.
package com.syveno.publisher.client.data.layout;

public enum RotationAppliedOnPrinter {
    Rotate0,
    Rotate90,
    Rotate180,
    Rotate270;

    /** Maps a rotation in degrees (0, 90, 180 or 270, any multiple of 360 added) to its constant. */
    public static RotationAppliedOnPrinter fromAutomaticBehaviourRotation(int degrees) {
        int normalized = ((degrees % 360) + 360) % 360;
        if (normalized % 90 != 0) {
            throw new IllegalArgumentException("Not a quarter turn: " + degrees);
        }
        return values()[normalized / 90];
    }
}
