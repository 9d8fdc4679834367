/**
 * Binds this package's XML to one namespace; QUALIFIED puts nested elements, not just the root
 * element, in it too.
 */
@XmlSchema(namespace = "com/syveno/publisher/client/backend/stub/codec/stub_queue_status", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syveno.publisher.client.backend.stub.codec.stub_queue_status;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
