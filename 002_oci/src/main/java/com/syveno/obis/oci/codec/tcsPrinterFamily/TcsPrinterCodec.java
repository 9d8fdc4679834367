/*
 * Connects the TCS300 and TCS400 models to the codec framework through one shared configuration.
 * initialize loads the media types, builds a TcsPrinterConverter from them, and then loads the
 * capabilities with that converter, the bundle and the configuration. The getters only expose what
 * initialize stored. The media catalogue is built from rolls alone, with empty sheet sets.
 */
package com.syveno.obis.oci.codec.tcsPrinterFamily;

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

public class TcsPrinterCodec implements OciCodec {

    /**
     * Both models share one set of media, size and server configuration files. The match is exact
     * and case-sensitive.
     */
    private static final String[] SERVER_MODELS = new String[] { "TCS300", "TCS400" };
    private static final String RESOURCES_BUNDLE = "com.syveno.obis.oci.codec.tcsPrinterFamily.resources.TcsPrinter";

    private static final String MEDIA_TYPES = "mediaType_TcsPrinter.xml";
    private static final String MEDIA_SIZES = "mediaSizeCatalog_TcsPrinter.xml";
    private static final String SERVER_CONFIGURATION = "serverConfiguration_TcsPrinter.xml";

    private OciConverter converter = null;
    private CommonPrintServerCapabilities capabilities = null;

    @Override
    public void initialize(OciCodecConfiguration configuration) {
        List<OciMediaType> mediaTypes = OciServerConfiguration.loadOciMediaTypes(TcsPrinterCodec.class, MEDIA_TYPES);
        // Created before capabilities loading because that call takes the converter as a
        // parameter.
        converter = new TcsPrinterConverter(mediaTypes);

        // Resolved with the JVM default locale. If the bundle is missing, MissingResourceException
        // leaves capabilities null.
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCES_BUNDLE, Locale.getDefault());
        capabilities = OciServerConfiguration.loadPrintServerCapabilities(TcsPrinterCodec.class, SERVER_CONFIGURATION,
                                                                          MEDIA_TYPES, MEDIA_SIZES, resources,
                                                                          configuration, converter);
    }

    @Override
    public OciConverter getOciConverter() {
        return converter;
    }

    @Override
    public CommonPrintServerCapabilities getServerCapabilities() {
        return capabilities;
    }

    @Override
    public boolean isSupportedServerModel(String serverModelName) {
        // Returns true on the first equal entry. A null or differently cased name falls through
        // and returns false.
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
    public OjtMediaResources getOjtMediaResources() {
        // One immutable empty set stands for both sheet orientations, so only rolls reach the
        // catalogue.
        Set<CommonSheet> emptySet = Collections.emptySet();
        // Requires initialize to have run, because a null capabilities throws NullPointerException
        // at getRolls.
        return OjtMediaCatalogue.createCatalogue(capabilities.getRolls(), emptySet, emptySet);
    }

    @Override
    public OjtVersion getOjtVersion() {
        // The value is constant and applies to both supported models.
        return OjtVersion.SITTARD;
    }
}
