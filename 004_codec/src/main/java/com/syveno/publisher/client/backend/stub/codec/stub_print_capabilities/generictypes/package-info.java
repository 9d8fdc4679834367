/**
 * Puts this package's types in the GenericTypes namespace and makes their child elements
 * namespace-qualified in the XML.
 */
@XmlSchema(namespace = "com/syveno/publisher/client/backend/stub/codec/stub_print_capabilities/GenericTypes", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
