package com.syveno.obis.oci.codec;

import java.util.ServiceLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Factory looking for the classes provided by the <code>{@link ServiceLoader}</code>. In this
 * category of service the fully qualified class name of the <code>OciCodec</code> implementation
 * is in
 * <code>resources/META-INF/services/com.syveno.obis.oci.codec.OciCodec</code>
 */
public class OciCodecFactory
{
    /**
     * Creates the codec used for the conversion between the client model to the printer model.
     * 
     * @param argServerModelName
     *            the server model name
     * @return the OCI codec
     */
    public static OciCodec createOciCodec( final String argServerModelName )
    {
        logger.info( "Creation of the Oci codec for the server model: " + argServerModelName );

        OciCodec ociCodec = null;

        // create a service loader which will look for OciCodec referenced in
        // the provided file
        final ServiceLoader<OciCodec> loader = ServiceLoader.load( OciCodec.class );

        // Providers are tried in the order the ServiceLoader yields them, and the first that
        // accepts the model wins. When two codecs claim the same model, that order decides.
        for ( final OciCodec codec : loader )
        {
            // A new loader is created on every call, so the returned codec is a fresh instance on
            // which initialize has not yet run.
            if ( codec.isSupportedServerModel( argServerModelName ) )
            {
                ociCodec = codec;
                break;
            }
        }

        if ( ociCodec == null )
        {
            logger.info( "The server model is not supported: " + argServerModelName );
        }

        // Null when no provider accepts the model, so callers must check before use.
        return ociCodec;
    }

    private static final Logger logger = LogManager.getLogger( OciCodecFactory.class );
}
