/*
 * Connects the PlotWave750 model to the codec framework. initialize loads the media types from
 * XML, builds a plotWave750Converter from them, and then loads the server capabilities using that
 * converter, the localized resource bundle and the caller's configuration. The getters only return
 * what initialize stored, and both fields start as null, so initialize must run first.
 */
package com.syveno.obis.oci.codec.plotWave750;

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
 * Codec to support plotWave 750 printer family.
 *
 */
public class plotWave750Codec implements OciCodec {

    /**
     * isSupportedServerModel matches entries exactly and case-sensitively, so "PLOTWAVE750" is
     * rejected.
     */
    private static final String[] SERVER_MODELS = new String[] { "PlotWave750" };
    private static final String RESOURCES_BUNDLE = "com.syveno.obis.oci.codec.plotWave750.resources.plotWave750";

    private static final String MEDIA_TYPES = "mediaType_plotWave750.xml";
    private static final String MEDIA_SIZES = "mediaSizeCatalog_plotWave750.xml";
    private static final String SERVER_CONFIGURATION = "serverConfiguration_plotWave750.xml";

    private OciConverter converter = null;
    private CommonPrintServerCapabilities capabilities = null;

    @Override
    public void initialize(OciCodecConfiguration configuration) {
        // The converter is built before the capabilities because loadPrintServerCapabilities takes
        // it as an argument.
        List<OciMediaType> mediaTypes = OciServerConfiguration.loadOciMediaTypes(plotWave750Codec.class, MEDIA_TYPES);
        converter = new plotWave750Converter(mediaTypes);

        // The bundle is resolved for the JVM default locale. If the bundle is absent, getBundle
        // throws MissingResourceException and capabilities stays null.
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCES_BUNDLE, Locale.getDefault());
        capabilities = OciServerConfiguration.loadPrintServerCapabilities(plotWave750Codec.class, SERVER_CONFIGURATION,
                                                                          MEDIA_TYPES, MEDIA_SIZES, resources,
                                                                          configuration, converter);
    }

    @Override
    public OciConverter getOciConverter() {
        return converter;
    }

    @Override
    public OjtMediaResources getOjtMediaResources() {
        // Builds a new catalogue on each call from the rolls and the portrait and landscape
        // sheets. Calling it before initialize dereferences a null capabilities and throws
        // NullPointerException.
        return OjtMediaCatalogue.createCatalogue(capabilities.getRolls(), capabilities.getPortraitSheets(),
                                                 capabilities.getLandscapeSheets());
    }

    @Override
    public CommonPrintServerCapabilities getServerCapabilities() {
        return capabilities;
    }

    @Override
    public boolean isSupportedServerModel(String serverModelName) {
        // A null name is rejected, because equals on a non-null literal returns false for null.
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
        // The value is fixed and does not depend on the configuration given to initialize.
        return OjtVersion.TDS_7xx;
    }
}
