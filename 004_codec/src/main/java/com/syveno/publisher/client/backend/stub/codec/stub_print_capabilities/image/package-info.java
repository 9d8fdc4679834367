/**
 * Puts the XML elements of this package's JAXB classes in one namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "com/syveno/publisher/client/backend/stub/codec/stub_print_capabilities/image", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
