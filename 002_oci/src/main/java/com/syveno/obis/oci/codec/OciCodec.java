package com.syveno.obis.oci.codec;

import com.syveno.common.api.CommonPrintServerCapabilities;
import com.syveno.obis.ojt.codec.OjtVersion;
import com.syveno.obis.ojt.media.OjtMediaResources;

/**
 * Defines the interface implemented for each printer model with the main functions to be used: initialization,
 * acquisition of the model capabilities, and conversion between printer and client.
 */
public interface OciCodec 
{
	/**
	 * Tests if the model is supported.
	 * 
	 * @param argServerModelName
	 *            the model name query.
	 * @return tells if the specifed model is supported by the module, this method is generally called by a
	 *         <code>OciCodecFactory</code> to create the codec.
	 */
	boolean isSupportedServerModel( String argServerModelName );

	/**
	 * Creates and configures a printing server capabilities instance. Caution must be taken when modifying this
	 * configuration once initialized
	 * 
	 * @param argOciCodecConfiguration
	 *            the printing server configuration
	 */
	void initialize( final OciCodecConfiguration argOciCodecConfiguration );

	/**
	 * @return the <code>{@link CommonPrintServerCapabilities}</code> of the module initialized by
	 *         <code>{@link #initialize(OciCodecConfiguration)}</code>
	 * @see #initialize(OciCodecConfiguration)
	 */
	CommonPrintServerCapabilities getServerCapabilities();

	/**
	 * Gets the printer codec. This function is used to convert data between the client model and the printer model.
	 *
	 * @return the codec
	 */
	OciConverter getOciConverter();

	/**
	 * Returns the media resources offered to the OJT client. ColorWave300Codec builds them from
	 * the server capabilities, so this is only meant to be called after initialize; before that it
	 * throws NullPointerException there.
	 */
	OjtMediaResources getOjtMediaResources();

	/**
	 * @return the ojt version
	 */
	OjtVersion getOjtVersion();
}
