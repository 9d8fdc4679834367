/**
 * Every element of this package is qualified with the given namespace during JAXB marshalling and
 * unmarshalling.
 */
@XmlSchema(namespace = "com/syveno/publisher/client/backend/stub/codec/stub_print_capabilities/Configuration", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.configuration;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
