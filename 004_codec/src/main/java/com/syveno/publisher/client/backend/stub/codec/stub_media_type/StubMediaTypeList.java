package com.syveno.publisher.client.backend.stub.codec.stub_media_type;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <pre>
 * &lt;complexType name="StubMediaTypeList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="StubMediaTypeItem" type="{}StubMediaTypeItem" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "stubMediaTypeItem" })
@XmlRootElement(name = "StubMediaTypeList")
public class StubMediaTypeList {

	// Each entry is written as its own StubMediaTypeItem element, in list order. An empty list
	// writes no element, although the schema above expects at least one.
	@XmlElement(name = "StubMediaTypeItem", required = true)
	protected List<StubMediaTypeItem> stubMediaTypeItem;

	/**
	 * Gets the value of the stubMediaTypeItem property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the stubMediaTypeItem property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getStubMediaTypeItem().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link StubMediaTypeItem }
	 * 
	 * 
	 */
	public List<StubMediaTypeItem> getStubMediaTypeItem() {
		// A list is created on the first call, so this getter never returns null. Later calls
		// return that same list.
		if (stubMediaTypeItem == null) {
			stubMediaTypeItem = new ArrayList<StubMediaTypeItem>();
		}
		return this.stubMediaTypeItem;
	}
}
