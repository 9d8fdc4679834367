/*
 * Connects the PlotWave900 model to OBIS. initialize reads the media types, wraps them in a
 * PlotWave900Converter, and passes that converter with the resource bundle and the configuration
 * to loadPrintServerCapabilities. Later calls only read the stored converter and capabilities, so
 * initialize must come first. getOjtMediaResources derives a fresh catalogue from the rolls and
 * both sheet orientations.
 */
package com.syveno.obis.oci.codec.plotWave900;

import com.syveno.common.api.CommonPrintServerCapabilities;
import com.syveno.obis.oci.codec.OciCodec;
import com.syveno.obis.oci.codec.OciCodecConfiguration;
import com.syveno.obis.oci.codec.OciConverter;
import com.syveno.obis.oci.codec.generic.OciServerConfiguration;
import com.syveno.obis.oci.data.OciMediaType;
import com.syveno.obis.oci.data.OjtMediaCatalogue;
import com.syveno.obis.ojt.codec.OjtVersion;
import com.syveno.obis.ojt.media.OjtMediaResources;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * PlotWave900Codec is a class which assembles OCI, OJT and Generic logic together to support the printer on OBIS.
 */
public class PlotWave900Codec implements OciCodec {

    /**
     * The single entry is in upper case, so isSupportedServerModel accepts "PLOTWAVE900" but
     * rejects "PlotWave900".
     */
    private static final String[] SERVER_MODELS = new String[] { "PLOTWAVE900" };

    private static final String RESOURCES_BUNDLE = "com.syveno.obis.oci.codec.plotWave900.resources.pw900";

    private static final String MEDIA_TYPES = "mediaType_PlotWave900.xml";
    private static final String MEDIA_SIZES = "mediaSizeCatalog_PlotWave900.xml";
    private static final String SERVER_CONFIGURATION = "serverConfiguration_PlotWave900.xml";

    private OciConverter converter = null;
    private CommonPrintServerCapabilities capabilities = null;

    @Override
    public void initialize(OciCodecConfiguration configuration) {

        // Order matters here: the converter must exist before capabilities loading, which receives
        // it.
        List<OciMediaType> mediaTypes = OciServerConfiguration.loadOciMediaTypes(PlotWave900Codec.class, MEDIA_TYPES);
        converter = new PlotWave900Converter(mediaTypes);

        // Uses the default locale. A missing bundle throws MissingResourceException before
        // capabilities is assigned.
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCES_BUNDLE, Locale.getDefault());
        capabilities = OciServerConfiguration.loadPrintServerCapabilities(PlotWave900Codec.class, SERVER_CONFIGURATION,
                                                                          MEDIA_TYPES, MEDIA_SIZES, resources,
                                                                          configuration, converter);
    }

    @Override
    public OciConverter getOciConverter() {

        return converter;
    }

    @Override
    public OjtMediaResources getOjtMediaResources() {

        // Returns a new catalogue on every call. A null capabilities, as before initialize, causes
        // a NullPointerException.
        return OjtMediaCatalogue.createCatalogue(capabilities.getRolls(), capabilities.getPortraitSheets(),
                                                 capabilities.getLandscapeSheets());
    }

    @Override
    public CommonPrintServerCapabilities getServerCapabilities() {

        return capabilities;
    }

    @Override
    public boolean isSupportedServerModel(String serverModelName) {

        // The loop stops at the first equal entry. A null serverModelName matches nothing and
        // returns false.
        boolean isSupported = false;
        for (String model : SERVER_MODELS) {
            if (model.equals(serverModelName)) {
                isSupported = true;
                break;
            }
        }
        return isSupported;
    }

    @Override
    public OjtVersion getOjtVersion() {

        return OjtVersion.TDS_7xx;
    }
}
