package com.syveno.obis.oci.codec.media_type;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.syveno.obis.oci.codec.media_type package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.syveno.obis.oci.codec.media_type
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link ServerMediaType }
	 * 
	 */
	public ServerMediaType createServerMediaType() {
		// The registry is what lets a JAXB context built for this package find these three
		// classes.
		return new ServerMediaType();
	}

	/**
	 * Create an instance of {@link OciMediaDescription }
	 * 
	 */
	public OciMediaDescription createOciMediaDescription() {
		// Material, Weight and Specialty start at 0 until they are set.
		return new OciMediaDescription();
	}

	/**
	 * Create an instance of {@link ServerMediaTypeList }
	 * 
	 */
	public ServerMediaTypeList createServerMediaTypeList() {
		// The contained list stays null until getServerMediaType is first called.
		return new ServerMediaTypeList();
	}

}
