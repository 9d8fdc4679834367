/**
 * Binds this package's JAXB classes to the media_size namespace and makes their element names
 * qualified.
 */
@XmlSchema(namespace = "http://www.syveno.com/publisher/oci/media_size", elementFormDefault = XmlNsForm.QUALIFIED)
package com.syveno.obis.oci.codec.media_size;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
