package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image.StubLegendPosition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StubFoldProgram.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StubFoldProgram", propOrder = {
        "foldProgramName",
        "foldType",
        "foldMethod",
        "legendPosition",
        "foldPackageWidth"
})
public class StubFoldProgram {

    // With field access, JAXB reads and writes these fields directly, so logic added to the
    // getters or setters is skipped during marshalling. Each field name must also appear in
    // propOrder, which fixes the element order.
    @XmlElement(required = true)
    protected String foldProgramName;
    // required=true shapes the generated schema only; unmarshalling without schema validation can
    // still leave these object fields null.
    @XmlElement(required = true)
    protected StubFoldType foldType;
    @XmlElement(required = true)
    protected StubFoldMethod foldMethod;
    @XmlElement(required = true)
    protected StubLegendPosition legendPosition;
    // This is a primitive int, so a missing element leaves it at 0, which cannot be told apart
    // from an explicit width of 0.
    protected int foldPackageWidth;

    /**
     * Gets the value of the foldProgramName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFoldProgramName() {
        return foldProgramName;
    }

    /**
     * Sets the value of the foldProgramName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFoldProgramName(String value) {
        this.foldProgramName = value;
    }

    /**
     * Gets the value of the foldType property.
     *
     * @return possible object is
     * {@link StubFoldType }
     */
    public StubFoldType getFoldType() {
        return foldType;
    }

    /**
     * Sets the value of the foldType property.
     *
     * @param value allowed object is
     *              {@link StubFoldType }
     */
    public void setFoldType(StubFoldType value) {
        this.foldType = value;
    }

    /**
     * Gets the value of the foldMethod property.
     *
     * @return possible object is
     * {@link StubFoldMethod }
     */
    public StubFoldMethod getFoldMethod() {
        return foldMethod;
    }

    /**
     * Sets the value of the foldMethod property.
     *
     * @param value allowed object is
     *              {@link StubFoldMethod }
     */
    public void setFoldMethod(StubFoldMethod value) {
        this.foldMethod = value;
    }

    /**
     * Gets the value of the legendPosition property.
     *
     * @return possible object is
     * {@link StubLegendPosition }
     */
    public StubLegendPosition getLegendPosition() {
        return legendPosition;
    }

    /**
     * Sets the value of the legendPosition property.
     *
     * @param value allowed object is
     *              {@link StubLegendPosition }
     */
    public void setLegendPosition(StubLegendPosition value) {
        this.legendPosition = value;
    }

    /**
     * Gets the value of the foldPackageWidth property.
     */
    public int getFoldPackageWidth() {
        return foldPackageWidth;
    }

    /**
     * Sets the value of the foldPackageWidth property.
     */
    public void setFoldPackageWidth(int value) {
        // There is no range check; negative values are stored and marshalled as given.
        this.foldPackageWidth = value;
    }

}
