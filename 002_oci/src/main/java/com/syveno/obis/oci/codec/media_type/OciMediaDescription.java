package com.syveno.obis.oci.codec.media_type;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Material + Weight + Specialty of a media type.
 * <p>
 * Java class for anonymous complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Material" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Weight" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="Specialty" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "material", "weight", "specialty" })
@XmlRootElement(name = "OciMediaDescription")
public class OciMediaDescription {

    // These are primitive ints. A missing element leaves 0, which cannot be told apart from an
    // explicit 0. propOrder fixes the output order as Material, Weight, then Specialty. Field
    // access means JAXB reads and writes the fields directly, bypassing the setters.
    @XmlElement(name = "Material")
    protected int material;
    @XmlElement(name = "Weight")
    protected int weight;
    @XmlElement(name = "Specialty")
    protected int specialty;

    /**
     * Gets the value of the material property.
     * 
     */
    public int getMaterial() {
        return material;
    }

    /**
     * Sets the value of the material property.
     * 
     */
    public void setMaterial(int value) {
        this.material = value;
    }

    /**
     * Gets the value of the weight property.
     * 
     */
    public int getWeight() {
        return weight;
    }

    /**
     * Sets the value of the weight property.
     * 
     */
    public void setWeight(int value) {
        this.weight = value;
    }

    /**
     * Gets the value of the specialty property.
     * 
     */
    public int getSpecialty() {
        return specialty;
    }

    /**
     * Sets the value of the specialty property.
     * 
     */
    public void setSpecialty(int value) {
        this.specialty = value;
    }

}
