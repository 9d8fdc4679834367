// Stand-in for the missing printing SDK: setting definition of the rendering print target.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.RenderingPrintTargetTraits;

/** Setting of the rendering print target. */
public final class RenderingPrintTarget
        extends Setting<RenderingPrintTarget.Value, RenderingPrintTargetTraits, RenderingPrintTarget> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Default, Poster, CADColor, CADMonochrome, GIS, Photo, OfficeDoc, ColorReproduction, Custom
    }

    private RenderingPrintTarget() {
    }

    /**
     * Whether the driver supports printing this target on the media type. Needs the printer's
     * compatibility description.
     */
    public static boolean isSupported(MediaType mediaType, Value printTarget, String driverName) {
        throw new UnsupportedOperationException("RenderingPrintTarget.isSupported");
    }

    /**
     * Whether the driver supports printing this target at this quality on the media type. Needs
     * the printer's compatibility description.
     */
    public static boolean isSupported(MediaType mediaType, Value printTarget, Quality.Value quality,
            String driverName) {
        throw new UnsupportedOperationException("RenderingPrintTarget.isSupported");
    }
}
