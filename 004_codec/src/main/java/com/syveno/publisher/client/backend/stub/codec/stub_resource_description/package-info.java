/**
 * Gives the resource description XML its namespace; QUALIFIED means the friendlyName and
 * friendlyAnnotation elements carry it as well.
 */
@XmlSchema(namespace = "com/syveno/publisher/client/backend/stub/codec/stub_resource_description", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syveno.publisher.client.backend.stub.codec.stub_resource_description;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
