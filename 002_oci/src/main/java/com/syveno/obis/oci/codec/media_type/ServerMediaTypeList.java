package com.syveno.obis.oci.codec.media_type;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Configuration of the server media types.
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ServerMediaType" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "serverMediaType" })
@XmlRootElement(name = "ServerMediaTypeList")
public class ServerMediaTypeList {

	// Required only in the schema. An empty list still marshals, producing no ServerMediaType
	// elements.
	@XmlElement(name = "ServerMediaType", required = true)
	protected List<ServerMediaType> serverMediaType;

	/**
	 * Gets the value of the serverMediaType property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the serverMediaType property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getServerMediaType().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ServerMediaType }
	 * 
	 * 
	 */
	public List<ServerMediaType> getServerMediaType() {
		// Created lazily, so an unmarshalled document without entries still returns an empty,
		// modifiable list.
		if (serverMediaType == null) {
			serverMediaType = new ArrayList<ServerMediaType>();
		}
		// This is the live list, so changes are marshalled.
		return this.serverMediaType;
	}

}
