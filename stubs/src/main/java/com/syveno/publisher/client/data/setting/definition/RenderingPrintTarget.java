// Stand-in for the missing printing SDK: setting definition of the rendering print target.
package com.syveno.publisher.client.data.setting.definition;

import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.server.QueueCapabilities;
import com.syveno.publisher.client.data.server.ServerConfiguration;
import com.syveno.publisher.client.data.setting.Setting;
import com.syveno.publisher.client.data.setting.traits.RenderingPrintTargetTraits;
import com.syveno.publisher.client.logic.api.ContextManager;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

/** Setting of the rendering print target. */
public final class RenderingPrintTarget
        extends Setting<RenderingPrintTarget.Value, RenderingPrintTargetTraits, RenderingPrintTarget> {

    private static final long serialVersionUID = 1L;

    public enum Value {
        Default, Poster, CADColor, CADMonochrome, GIS, Photo, OfficeDoc, ColorReproduction, Custom
    }

    private RenderingPrintTarget() {
    }

    /** Whether the driver supports printing this target on the media type: as below, at any quality. */
    public static boolean isSupported(MediaType mediaType, Value printTarget, String driverName) {
        return isSupported(mediaType, printTarget, null, driverName);
    }

    /**
     * Whether the driver supports printing this target at this quality on the media type: a
     * connected printer of that driver (its model) lists the target and the quality (when given)
     * among its default queue's settings and the media type (when given) in its catalogue.
     */
    public static boolean isSupported(MediaType mediaType, Value printTarget, Quality.Value quality,
            String driverName) {
        for (String printer : PublisherContextManager.getLoggedInPrinterNames()) {
            ContextManager context = PublisherContextManager.getInstance(printer);
            if (context.getPrinterDriverName().equals(driverName)) {
                ServerConfiguration configuration = context.getServerConfiguration();
                QueueCapabilities capabilities = configuration.getDefaultSubmissionQueue().getQueueCapabilities();
                return capabilities.createSetting(RenderingPrintTarget.class).getSettingTraits().isValueSupported(printTarget)
                        && (quality == null || capabilities.createSetting(Quality.class).getSettingTraits().isValueSupported(quality))
                        && (mediaType == null || configuration.getServerMediaCatalogue().containsMediaType(mediaType));
            }
        }
        return false;
    }
}
