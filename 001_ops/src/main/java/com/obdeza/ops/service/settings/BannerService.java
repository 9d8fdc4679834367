/*
 * Moves banner-page settings between a composed job's specification and the BannerTileSettingsDTO
 * used by the client, in both directions. createBannerSettingsDTO fills the DTO only when the
 * job's printer lists the TIFF emulation, and offers that printer's loaded media types as choices.
 * updateBannerSettings writes the DTO back to the job, always setting the enabled flag but copying
 * the other fields only when banner is set. Both paths look up the printer context by name through
 * ContextManagerProvider.
 */
package com.obdeza.ops.service.settings;

import com.obdeza.ops.model.BannerTileSettingsDTO;
import com.obdeza.ops.model.MediaTypeModel;
import com.obdeza.ops.service.ContextManagerProvider;
import com.syveno.lombok.business.resources.MediaType;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.resources.MediaCatalogue;
import com.syveno.publisher.client.data.settings.BannerSettings;
import com.syveno.publisher.client.data.settings.Emulation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BannerService {

    private static final Logger log = LoggerFactory.getLogger(BannerService.class);

    protected static final String ANY_TYPE = "Any Type";

    private final ContextManagerProvider contextManagerProvider;

    public BannerService(ContextManagerProvider contextManagerProvider) {
        this.contextManagerProvider = contextManagerProvider;
    }

    /**
     * A null DTO, or one with banner not set, turns the banner off and leaves the job's alignment,
     * orientation, notes and media type as they were.
     */
    public void updateBannerSettings(ComposedJob cj, BannerTileSettingsDTO bannerTileSettingsDTO) {

        cj.getJobSpecification().getBannerSettings()
                .setBannerEnabled(bannerTileSettingsDTO != null && bannerTileSettingsDTO.isBannerBySet());

        if (bannerTileSettingsDTO != null && bannerTileSettingsDTO.isBannerBySet()) {
            cj.getJobSpecification().getBannerSettings().setAlignment(bannerTileSettingsDTO.getAlignment());
            cj.getJobSpecification().getBannerSettings().setOrientation(bannerTileSettingsDTO.getOrientation());
            cj.getJobSpecification().getBannerSettings().setNotes(bannerTileSettingsDTO.getNotes());

            // The DTO holds only a media model, so its id is resolved to a catalogue MediaType for
            // the job's printer before it is stored.
            cj.getJobSpecification().getBannerSettings().setMediaType(
                    convertFromMediaTypeModel(bannerTileSettingsDTO.getMediaType().getId(),
                            cj.getPrinterName()));
        }
    }

    /**
     * Looks the id up in the server media catalogue, not in the loaded-media catalogue that
     * createBannerSettingsDTO offers.
     */
    private MediaType convertFromMediaTypeModel(String mediaUniqueId, String printerName) {

        return contextManagerProvider.getContextManager(printerName).getServerConfiguration().getServerMediaCatalogue()
                .lookupMediaType(mediaUniqueId);
    }

    public BannerTileSettingsDTO createBannerSettingsDTO(ComposedJob cj) {
        BannerTileSettingsDTO bannerTileSettingsDTO = new BannerTileSettingsDTO();
        // Without banner support the DTO comes back freshly constructed, with none of these fields
        // set.
        if (isBannerSupported(cj.getPrinterName())) {
            BannerSettings settings = cj.getJobSpecification().getBannerSettings();
            bannerTileSettingsDTO.setBannerSupported(true);
            bannerTileSettingsDTO.setBannerBySet(settings.isBannerEnabled());
            bannerTileSettingsDTO.setOrientation(settings.getOrientation());
            bannerTileSettingsDTO.setAlignment(settings.getAlignment());
            bannerTileSettingsDTO.setNotes(settings.getNotes());
            bannerTileSettingsDTO.setLoadedMediaTypes(selectMediaType(cj.getPrinterName()));
            if (settings.getMediaType() != null) {
                bannerTileSettingsDTO.setMediaType(new MediaTypeModel(settings.getMediaType().getUniqueId(),
                        settings.getMediaType().getFriendlyName()));
            } else {
                // With no media type in the job, the first offered type becomes the default; if
                // selectMediaType returns an empty list, get(0) throws IndexOutOfBoundsException.
                bannerTileSettingsDTO.setMediaType(bannerTileSettingsDTO.getLoadedMediaTypes().get(0));
            }
        }
        return bannerTileSettingsDTO;
    }

    private List<MediaTypeModel> selectMediaType(String printerName) {

        MediaCatalogue catalogue = contextManagerProvider.getContextManager(printerName).getStatusManager()
                .getLoadedMediaCatalogue();

        List<MediaTypeModel> loadedMedia = new ArrayList<>();

        // An empty loaded catalogue is replaced by the status manager's empty-media catalogue, so
        // the offered list then comes from that second catalogue.
        if (catalogue.getMediaTypes().length == 0)
            catalogue = contextManagerProvider.getContextManager(printerName).getStatusManager()
                    .getEmptyMediaCatalogue();

        for (final MediaType media : catalogue.getMediaTypes()) {
            loadedMedia.add(new MediaTypeModel(media.getUniqueId(), media.getFriendlyName()));
        }

        return loadedMedia;
    }

    /**
     * Returns true on the first supported emulation equal to Emulation.TIFF, and false if none
     * matches or the array is empty.
     */
    private boolean isBannerSupported(String printerName) {
        Emulation[] supportedEmulations = contextManagerProvider.getContextManager(printerName)
                .getServerConfiguration().getSupportedEmulations();

        for (Emulation e : supportedEmulations) {
            if (e.equals(Emulation.TIFF)) {
                return true;
            }
        }
        return false;
    }

}
