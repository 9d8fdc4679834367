// Stand-in for the missing printing SDK: how the input image is read and turned (immutable).
package com.syveno.publisher.client.data.settings;

import com.syveno.publisher.client.data.setting.definition.CadOrientationMode;
import com.syveno.publisher.client.data.setting.definition.CorrectionMode;
import com.syveno.publisher.client.data.setting.definition.ImageOrientation;
import com.syveno.publisher.client.data.setting.definition.LegendPosition;
import com.syveno.publisher.client.data.setting.definition.LegendPositionMode;
import com.syveno.publisher.client.data.setting.definition.MirrorMode;

import java.io.Serializable;

public class InputOrientation implements Serializable {

    private final ImageOrientation imageOrientation;
    private final CadOrientationMode cadOrientationMode;
    private final CorrectionMode correctionMode;
    private final MirrorMode mirrorMode;
    private final LegendPosition legendPosition;
    private final LegendPositionMode legendPositionMode;
    private final boolean forcedRotation;
    private final boolean rotationChangedManually;

    public InputOrientation(ImageOrientation imageOrientation, CadOrientationMode cadOrientationMode,
                            CorrectionMode correctionMode, MirrorMode mirrorMode, LegendPosition legendPosition,
                            LegendPositionMode legendPositionMode, boolean forcedRotation,
                            boolean rotationChangedManually) {
        this.imageOrientation = imageOrientation;
        this.cadOrientationMode = cadOrientationMode;
        this.correctionMode = correctionMode;
        this.mirrorMode = mirrorMode;
        this.legendPosition = legendPosition;
        this.legendPositionMode = legendPositionMode;
        this.forcedRotation = forcedRotation;
        this.rotationChangedManually = rotationChangedManually;
    }

    public ImageOrientation getImageOrientation() {
        return imageOrientation;
    }

    public CadOrientationMode getCadOrientationMode() {
        return cadOrientationMode;
    }

    public CorrectionMode getCorrectionMode() {
        return correctionMode;
    }

    public MirrorMode getMirrorMode() {
        return mirrorMode;
    }

    public LegendPosition getLegendPosition() {
        return legendPosition;
    }

    public LegendPositionMode getLegendPositionMode() {
        return legendPositionMode;
    }

    public boolean isForcedRotation() {
        return forcedRotation;
    }

    public boolean isRotationChangedManually() {
        return rotationChangedManually;
    }
}
