/*
 * Connects the PlotWave 350 server model to the OciCodec interface, in the same way as the
 * PlotWave300 codec. initialize first builds a PlotWave350Converter from the media types file,
 * then loads the server capabilities from the configuration, media type and media size files plus
 * a resource bundle for the default locale. Every other method reads the two fields set there, so
 * initialize must be called before them.
 */
package com.syveno.obis.oci.codec.plotWave350;

import com.syveno.common.api.CommonPrintServerCapabilities;
import com.syveno.common.api.resources.CommonSheet;
import com.syveno.obis.oci.codec.OciCodec;
import com.syveno.obis.oci.codec.OciCodecConfiguration;
import com.syveno.obis.oci.codec.OciConverter;
import com.syveno.obis.oci.codec.generic.OciServerConfiguration;
import com.syveno.obis.oci.data.OciMediaType;
import com.syveno.obis.oci.data.OjtMediaCatalogue;
import com.syveno.obis.ojt.codec.OjtVersion;
import com.syveno.obis.ojt.media.OjtMediaResources;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

/*
 * Codec for OCi controlled PlotWave 350 printerserver
 * 
 */

public class PlotWave350Codec implements OciCodec {

    public void initialize(OciCodecConfiguration cfg) {
        List<OciMediaType> mts = OciServerConfiguration
                .loadOciMediaTypes(PlotWave350Codec.class, MEDIA_TYPES);
        this.converter = new PlotWave350Converter(mts);

        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES_BUNDLE,
                Locale.getDefault());
        // The converter built above is handed to the capabilities loader, which is why it is
        // created first.
        this.capabilities = OciServerConfiguration.loadPrintServerCapabilities(
                PlotWave350Codec.class, SERVER_CONFIGURATION, MEDIA_TYPES,
                MEDIA_SIZES, bundle, cfg, converter);
    }

    public OciConverter getOciConverter() {
        return this.converter;
    }

    public OjtMediaResources getOjtMediaResources() {
        // Null portrait or landscape sheet sets become an immutable empty set before the media
        // catalogue is built.
        Set<CommonSheet> emptySet = Collections.emptySet();
        Set<CommonSheet> ptSheets = capabilities.getPortraitSheets();
        Set<CommonSheet> lSheets = capabilities.getLandscapeSheets();
        if (ptSheets == null) {
            ptSheets = emptySet;
        }
        if (lSheets == null) {
            lSheets = emptySet;
        }
        return OjtMediaCatalogue.createCatalogue(capabilities.getRolls(),
                ptSheets, lSheets);
    }

    public CommonPrintServerCapabilities getServerCapabilities() {
        return capabilities;
    }

    public boolean isSupportedServerModel(String serverModelName) {
        boolean isSupported = false;
        // Stops at the first equal entry; the comparison is case-sensitive, and a null name is
        // never matched.
        for (String s : SERVER_MODELS) {
            if (s.equals(serverModelName)) {
                isSupported = true;
                break;
            }
        }
        return isSupported;
    }

    /**
     * The version is a constant and does not depend on the loaded configuration.
     */
    public OjtVersion getOjtVersion() {
        return OjtVersion.SITTARD;
    }

    /**
     * Two spellings are listed and matching is case-sensitive, so "PLOTWAVE350" passes but
     * "plotwave350" does not.
     */
    private static final String[] SERVER_MODELS = { "PlotWave350", "PLOTWAVE350" };
    private static final String RESOURCES_BUNDLE = "com.syveno.obis.oci.codec.plotWave350.resources.PlotWave350";
    private static final String MEDIA_TYPES = "mediaType_PlotWave350.xml";
    private static final String MEDIA_SIZES = "mediaSizeCatalog_PlotWave350.xml";
    private static final String SERVER_CONFIGURATION = "serverConfiguration_PlotWave350.xml";

    private OciConverter converter = null;

    private CommonPrintServerCapabilities capabilities = null;
}
