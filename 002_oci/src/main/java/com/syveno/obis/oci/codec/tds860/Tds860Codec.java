package com.syveno.obis.oci.codec.tds860;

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
 * OCE TDS860 server codec.
 * 
 */
public class Tds860Codec implements OciCodec {

	/**
	 * @see com.syveno.obis.oci.codec.OciCodec#initialize(com.syveno.obis.oci.codec.OciCodecConfiguration)
	 */
	public void initialize(OciCodecConfiguration configuration) {
		
		// first build the OciConverter, necessary to load some specific values in the server capabilities
		List<OciMediaType> ociMediaTypes = OciServerConfiguration.loadOciMediaTypes(Tds860Codec.class,
				MEDIA_TYPES);
		// Built first because loadPrintServerCapabilities below receives this converter to fill
		// converter-specific values.
		converter = new Tds860Converter(ociMediaTypes);
		
		// Resolved for the JVM default locale. A missing bundle throws MissingResourceException
		// and aborts initialization.
		ResourceBundle resources = ResourceBundle.getBundle(RESOURCES_BUNDLE,
				Locale.getDefault());

		// Until this returns, capabilities is null and getOjtMediaResources would fail.
		capabilities = OciServerConfiguration.loadPrintServerCapabilities(Tds860Codec.class,
				SERVER_CONFIGURATION, MEDIA_TYPES, MEDIA_SIZES, resources, configuration, converter);		
				
	}
		
	/**
	 * @see com.syveno.obis.oci.codec.OciCodec#getOciConverter()
	 */
	public OciConverter getOciConverter() {
		
		return converter;
	}
	
	/**
	 * @see com.syveno.obis.oci.codec.OciCodec#getOjtMediaResources()
	 */
	public OjtMediaResources getOjtMediaResources() {
		
		// Requires a prior initialize. Sheets are passed in both orientations, unlike
		// TdsPrinterCodec, which passes only rolls.
		return OjtMediaCatalogue.createCatalogue(capabilities.getRolls(), capabilities.getPortraitSheets(), 
				capabilities.getLandscapeSheets() );
	}
	
	/**
	 * @see com.syveno.obis.oci.codec.OciCodec#getServerCapabilities()
	 */
	public CommonPrintServerCapabilities getServerCapabilities() {
		
		return capabilities;
	}	
	
	/**
	 * @see com.syveno.obis.oci.codec.OciCodec#isSupportedServerModel(java.lang.String)
	 */
	public boolean isSupportedServerModel(String serverModelName) {
		
		boolean isSupported = false;
				
		for (String aServerModel : SERVER_MODELS) {
			
			// The constant is the receiver, so a null argument yields false. SERVER_MODELS holds
			// one entry, and only that exact string matches.
			if (aServerModel.equals(serverModelName)) {
				
				isSupported = true;
				break;
			}
		}
		return isSupported;	
	}		

	/**
	 * @see com.syveno.obis.oci.codec.OciCodec#getOjtVersion()
	 */
	public OjtVersion getOjtVersion() {
		// Returns TDS_7xx, the same OJT version as Tds750Codec.
		return OjtVersion.TDS_7xx;
	}

	// supported TDS860 models(For the OCI protocol and the expected resources, those models are equivalent)
	private static final String[] SERVER_MODELS = new String[] { "TDS800" };
	
	// the resources message bundle
	private static final String RESOURCES_BUNDLE = "com.syveno.obis.oci.codec.tds860.resources.Tds860";
	
	// the OCI media types with features description
	private static final String MEDIA_TYPES = "mediaType_Tds860.xml";
	
	// the media sizes 
	private static final String MEDIA_SIZES = "mediaSizeCatalog_Tds860.xml";
	
	// the server configuration
	private static final String SERVER_CONFIGURATION = "serverConfiguration_Tds860.xml";
	
	// the OCI converter
	private OciConverter converter = null;
	
	// the OCM capabilities
	private CommonPrintServerCapabilities capabilities = null;
   
}
