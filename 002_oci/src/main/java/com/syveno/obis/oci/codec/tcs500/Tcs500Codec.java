/*
 * Connects the TCS500 model to the codec framework, which uses rolls only. initialize loads the
 * media types, builds a Tcs500Converter from them, and then loads the capabilities using that
 * converter, the bundle and the configuration. getOjtMediaResources passes empty sheet sets, so
 * the catalogue holds only the capability rolls. initialize must precede the getters, which
 * otherwise return null.
 */
package com.syveno.obis.oci.codec.tcs500;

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

public class Tcs500Codec implements OciCodec {

    /**
     * A single exact, case-sensitive model name, unlike the arrays used for other models.
     */
    private static final String SERVER_MODEL = "TCS500";

    private static final String RESOURCES_BUNDLE = "com.syveno.obis.oci.codec.tcs500.resources.Tcs500";
    private static final String MEDIA_TYPES = "mediaType_Tcs500.xml";
    private static final String MEDIA_SIZES = "mediaSizeCatalog_Tcs500.xml";
    private static final String SERVER_CONFIGURATION = "serverConfiguration_Tcs500.xml";

    private OciConverter converter = null;
    private CommonPrintServerCapabilities capabilities = null;

    @Override
    public void initialize(OciCodecConfiguration configuration) {
        List<OciMediaType> mediaTypes = OciServerConfiguration.loadOciMediaTypes(Tcs500Codec.class, MEDIA_TYPES);
        // Built before the capabilities because loadPrintServerCapabilities takes the converter as
        // input.
        converter = new Tcs500Converter(mediaTypes);

        // Resolved with the default locale. A missing bundle makes getBundle throw
        // MissingResourceException.
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCES_BUNDLE, Locale.getDefault());
        capabilities = OciServerConfiguration.loadPrintServerCapabilities(Tcs500Codec.class, SERVER_CONFIGURATION,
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
        // Calling equals on the constant makes a null argument return false instead of throwing.
        return SERVER_MODEL.equals(serverModelName);
    }

    @Override
    public OjtMediaResources getOjtMediaResources() {
        // Collections.emptySet is immutable and shared, and it serves as both the portrait and the
        // landscape sheet set.
        Set<CommonSheet> emptySet = Collections.emptySet();
        // capabilities must already be set by initialize, or getRolls throws NullPointerException.
        return OjtMediaCatalogue.createCatalogue(capabilities.getRolls(), emptySet, emptySet);
    }

    @Override
    public OjtVersion getOjtVersion() {
        return OjtVersion.MARBELLA;
    }
}
