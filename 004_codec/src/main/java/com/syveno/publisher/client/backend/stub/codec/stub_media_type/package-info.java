/**
 * Every element of this package is written and read in the given namespace, with element names
 * namespace-qualified.
 */
@XmlSchema(namespace = "com/syveno/publisher/client/backend/stub/codec/stub_media_type", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syveno.publisher.client.backend.stub.codec.stub_media_type;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
