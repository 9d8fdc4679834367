/*
 * Builds the codec for the model named "ColorWave300" from resources that sit next to this class.
 * The factory asks isSupportedServerModel, and then initialize must run before anything else. It
 * loads the media type list from XML, wraps that list in a ColorWave300Converter, and then loads
 * the server capabilities from the configuration, media type and media size XML files. The
 * resource bundle, the caller's configuration and the new converter are passed into that load as
 * well. Until initialize has run, the converter and capabilities getters return null, and
 * getOjtMediaResources fails because it reads the capabilities.
 */
package com.syveno.obis.oci.codec.colorWave300;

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

public class ColorWave300Codec implements OciCodec
{
    private OciConverter converter = null;
    private CommonPrintServerCapabilities capabilities = null;

    private static final String SERVER_MODEL = "ColorWave300";
    private static final String RESOURCES_BUNDLE = "com.syveno.obis.oci.codec.colorWave300.resources.ColorWave300";
    private static final String MEDIA_TYPES = "mediaType_" + SERVER_MODEL + ".xml";
    private static final String MEDIA_SIZES = "mediaSizeCatalog_" + SERVER_MODEL + ".xml";
    private static final String SERVER_CONFIGURATION = "serverConfiguration_" + SERVER_MODEL + ".xml";

    @Override
    public void initialize( final OciCodecConfiguration argOciCodecConfiguration )
    {
        // The converter has to exist before the capabilities load on the next steps, because the
        // load receives it as an argument.
        final List<OciMediaType> mediaTypes = OciServerConfiguration.loadOciMediaTypes( ColorWave300Codec.class, MEDIA_TYPES );
        this.converter = new ColorWave300Converter( mediaTypes );

        // The bundle is chosen for the JVM default locale. A missing bundle makes getBundle throw
        // MissingResourceException.
        final ResourceBundle resources = ResourceBundle.getBundle( RESOURCES_BUNDLE, Locale.getDefault() );

        this.capabilities = OciServerConfiguration.loadPrintServerCapabilities( ColorWave300Codec.class,
                SERVER_CONFIGURATION, MEDIA_TYPES, MEDIA_SIZES, resources, argOciCodecConfiguration, this.converter );
    }

    @Override
    public OciConverter getOciConverter()
    {
        return this.converter;
    }

    @Override
    public CommonPrintServerCapabilities getServerCapabilities()
    {
        return this.capabilities;
    }

    @Override
    public boolean isSupportedServerModel( final String argServerModelName )
    {
        // The match is exact and case-sensitive, so "colorwave300" is rejected, and a null name
        // gives false.
        return ( SERVER_MODEL.equals( argServerModelName ) );
    }

    @Override
    public OjtMediaResources getOjtMediaResources()
    {
        // Only the capability rolls go into the catalogue. The other two arguments are the same
        // shared, immutable empty set.
        final Set<CommonSheet> emptySet = Collections.<CommonSheet>emptySet();
        return OjtMediaCatalogue.createCatalogue( this.capabilities.getRolls(), emptySet, emptySet );
    }

    @Override
    public OjtVersion getOjtVersion()
    {
     return OjtVersion.MARBELLA;
    }
}
