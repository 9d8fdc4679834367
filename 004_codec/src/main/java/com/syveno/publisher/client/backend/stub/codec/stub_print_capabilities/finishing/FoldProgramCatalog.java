package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FoldProgramCatalog complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FoldProgramCatalog", propOrder = {
    "finisherDescription",
    "foldProgram"
})
public class FoldProgramCatalog {

    // The element names here start with a capital letter, unlike the other types in this package.
    // The XML must use FinisherDescription and FoldProgram exactly.
    @XmlElement(name = "FinisherDescription", required = true)
    protected StubFinisherDescription finisherDescription;
    // Not required, so a catalog with no fold programs is valid. The getter then returns an empty
    // list.
    @XmlElement(name = "FoldProgram")
    protected List<StubFoldProgram> foldProgram;

    /**
     * Gets the value of the finisherDescription property.
     * 
     * @return
     *     possible object is
     *     {@link StubFinisherDescription }
     *     
     */
    public StubFinisherDescription getFinisherDescription() {
        return finisherDescription;
    }

    /**
     * Sets the value of the finisherDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link StubFinisherDescription }
     *     
     */
    public void setFinisherDescription(StubFinisherDescription value) {
        this.finisherDescription = value;
    }

    /**
     * Gets the value of the foldProgram property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the foldProgram property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFoldProgram().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StubFoldProgram }
     * 
     * 
     */
    public List<StubFoldProgram> getFoldProgram() {
        // Creates the list on first use so callers can add programs without a null check. The same
        // list is returned after that.
        if (foldProgram == null) {
            foldProgram = new ArrayList<StubFoldProgram>();
        }
        return this.foldProgram;
    }

}
