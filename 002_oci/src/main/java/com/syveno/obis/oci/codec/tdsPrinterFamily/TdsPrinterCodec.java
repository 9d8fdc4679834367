package com.syveno.obis.oci.codec.tdsPrinterFamily;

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

/**
 * OCE TDS printer server codec.
 * 
 */
public class TdsPrinterCodec implements OciCodec {

	/**
	 * @see com.syveno.obis.oci.codec.OciCodec#initialize(com.syveno.obis.oci.codec.OciCodecConfiguration)
	 */
	public void initialize(OciCodecConfiguration configuration) {
		
		// first build the OciConverter, necessary to load some specific values in the server capabilities
		List<OciMediaType> ociMediaTypes = OciServerConfiguration.loadOciMediaTypes(TdsPrinterCodec.class,
				MEDIA_TYPES);
		// Must be created before loadPrintServerCapabilities, which receives it as an argument.
		converter = new TdsPrinterConverter(ociMediaTypes);
		
		// The bundle is looked up under the plotWave300 package path for the default locale. That
		// bundle must therefore be present, or getBundle throws and this codec cannot initialize.
		ResourceBundle resources = ResourceBundle.getBundle(RESOURCES_BUNDLE,
				Locale.getDefault());

		// Capabilities remain null until this returns, and getOjtMediaResources dereferences them.
		capabilities = OciServerConfiguration.loadPrintServerCapabilities(TdsPrinterCodec.class,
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
	    
	    // An immutable empty set, shared for both sheet orientations. Any sheets listed in the
	    // capabilities are left out of the OJT catalogue.
	    Set<CommonSheet> emptySet = Collections.emptySet();
	    
	    // Only rolls reach the catalogue. This still requires initialize to have run.
	    return OjtMediaCatalogue.createCatalogue(capabilities.getRolls(), emptySet, emptySet);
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
			
			// An exact, case-sensitive match against the six listed models. A null name gives
			// false.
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
		// SITTARD, unlike the TDS_7xx version that Tds750Codec and Tds860Codec return.
		return OjtVersion.SITTARD;
	}

	// supported TDS models. They have the same interface (for the OCI protocol), the only difference
	// is the engine type.
	private static final String[] SERVER_MODELS = new String[] { "TDS300", "TDS320", "TDS400", "TDS450", "TDS600", "TDS700" };
	
	// the resources message bundle
	private static final String RESOURCES_BUNDLE = "com.syveno.obis.oci.codec.plotWave300.resources.PlotWave300";
	
	// the OCI media types with features description
	private static final String MEDIA_TYPES = "mediaType_TdsPrinter.xml";
	
	// the media sizes 
	private static final String MEDIA_SIZES = "mediaSizeCatalog_TdsPrinter.xml";
	
	// the server configuration
	private static final String SERVER_CONFIGURATION = "serverConfiguration_TdsPrinter.xml";
	
	// the OCI converter
	private OciConverter converter = null;
	
	// the OCM capabilities
	private CommonPrintServerCapabilities capabilities = null;
   
}
