/**
 * Puts every element in this package into this namespace, with child elements qualified too,
 * except those that override it.
 */
@XmlSchema(namespace = "com/syveno/publisher/client/backend/stub/codec/stub_media_size", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syveno.publisher.client.backend.stub.codec.stub_media_size;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
