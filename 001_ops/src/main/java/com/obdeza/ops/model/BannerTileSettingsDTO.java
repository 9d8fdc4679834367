/*
 * Lombok data holder for banner tile settings; @Data generates getters, setters, equals, hashCode
 * and toString from these fields.
 */
package com.obdeza.ops.model;

import com.syveno.publisher.client.data.settings.BannerSettings;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BannerTileSettingsDTO {

    /**
     * The all-args constructor takes these fields in declaration order, so reordering them changes
     * its parameters.
     */
    private boolean bannerBySet;
    private com.obdeza.ops.model.MediaTypeModel mediaType;
    private BannerSettings.Orientation orientation;
    private BannerSettings.Alignment alignment;
    private String notes;
    private List<com.obdeza.ops.model.MediaTypeModel> loadedMediaTypes;
    private boolean bannerSupported;

}
