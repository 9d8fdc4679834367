/**
 * Places every JAXB type of this package in the given XML namespace.
 */
@XmlSchema(namespace = "com/syveno/publisher/client/backend/stub/codec/stub_print_capabilities/finishing")
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlSchema;
