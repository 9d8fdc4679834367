package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.configuration;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * 
 * element interface generated in this package.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.configuration
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link PrinterConfiguration }
	 * 
	 */
	public PrinterConfiguration createPrinterConfiguration() {
		// Returns an empty configuration. All nine parts stay null until they are set or
		// unmarshalled.
		return new PrinterConfiguration();
	}
}
