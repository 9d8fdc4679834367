package com.syveno.obis.oci.codec.tds750;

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
 * OCE TDS750 server codec.
 * 
 */
public class Tds750Codec implements OciCodec {

	/**
	 * @see com.syveno.obis.oci.codec.OciCodec#initialize(com.syveno.obis.oci.codec.OciCodecConfiguration)
	 */
	public void initialize(OciCodecConfiguration configuration) {
		
		// first build the OciConverter, necessary to load some specific values in the server capabilities
		List<OciMediaType> ociMediaTypes = OciServerConfiguration.loadOciMediaTypes(Tds750Codec.class,
				MEDIA_TYPES);
		// The converter has to exist before the capabilities are loaded, because
		// loadPrintServerCapabilities takes it as an argument.
		converter = new Tds750Converter(ociMediaTypes);
		
		// The bundle follows the JVM default locale, not any client locale. If the bundle is
		// missing, getBundle throws MissingResourceException and initialize fails.
		ResourceBundle resources = ResourceBundle.getBundle(RESOURCES_BUNDLE,
				Locale.getDefault());

		// Capabilities stay null until this call returns, so every getter below depends on
		// initialize having run.
		capabilities = OciServerConfiguration.loadPrintServerCapabilities(Tds750Codec.class,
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
		
		// This throws NullPointerException if it is called before initialize has set capabilities.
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
			
			// Calling equals on the constant means a null model name gives false instead of
			// throwing. The match is exact and case-sensitive.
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
		return OjtVersion.TDS_7xx;
	}

	// supported TDS750 models(For the OCI protocol and the expected resources, those models are equivalent)
	private static final String[] SERVER_MODELS = new String[] { "TDS750" };
	
	// the resources message bundle
	private static final String RESOURCES_BUNDLE = "com.syveno.obis.oci.codec.tds750.resources.Tds750";
	
	// the OCI media types with features description
	private static final String MEDIA_TYPES = "mediaType_Tds750.xml";
	
	// the media sizes 
	private static final String MEDIA_SIZES = "mediaSizeCatalog_Tds750.xml";
	
	// the server configuration
	private static final String SERVER_CONFIGURATION = "serverConfiguration_Tds750.xml";
	
	// the OCI converter
	private OciConverter converter = null;
	
	// the OCM capabilities
	private CommonPrintServerCapabilities capabilities = null;
   
}
