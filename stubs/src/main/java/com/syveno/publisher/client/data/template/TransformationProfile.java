// Stand-in for the missing printing SDK: the scale and orientation transformation of a print profile (immutable).
package com.syveno.publisher.client.data.template;

import java.io.Serializable;

public class TransformationProfile implements Cloneable, Serializable {

    private final int scaleFactor;
    private final ImageOrientationPolicy imageOrientationPolicy;
    private final int orientationPreference;
    private final boolean productiveCapable;

    private TransformationProfile(int scaleFactor, ImageOrientationPolicy imageOrientationPolicy,
                                  int orientationPreference, boolean productiveCapable) {
        this.scaleFactor = scaleFactor;
        this.imageOrientationPolicy = imageOrientationPolicy;
        this.orientationPreference = orientationPreference;
        this.productiveCapable = productiveCapable;
    }

    /**
     * The image is transformed exactly as given: scale factor in setting units, orientation policy,
     * orientation preference, and whether the printer can choose a productive orientation.
     */
    public static TransformationProfile exact(int scaleFactor, ImageOrientationPolicy imageOrientationPolicy,
                                              int orientationPreference, boolean productiveCapable) {
        return new TransformationProfile(scaleFactor, imageOrientationPolicy, orientationPreference,
                productiveCapable);
    }

    public int getScaleFactor() {
        return scaleFactor;
    }

    public ImageOrientationPolicy getImageOrientationPolicy() {
        return imageOrientationPolicy;
    }

    public int getOrientationPreference() {
        return orientationPreference;
    }

    public boolean isProductiveCapable() {
        return productiveCapable;
    }

    @Override
    public TransformationProfile clone() {
        try {
            return (TransformationProfile) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
