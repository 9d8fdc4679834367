// Stand-in for the missing printing SDK: JAXB beans of the print server's configuration, bound by field.
@XmlAccessorType(XmlAccessType.FIELD)
package com.syveno.obis.sei.api.data.capabilities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
