/**
 * Places this package's JAXB types in the Emulation namespace and requires their local XML
 * elements to be namespace-qualified.
 */
@XmlSchema(namespace = "com/syveno/publisher/client/backend/stub/codec/stub_print_capabilities/Emulation", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.emulation;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
