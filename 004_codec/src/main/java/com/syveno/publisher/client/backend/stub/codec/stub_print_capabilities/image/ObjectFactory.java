package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.image
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Image }
     * 
     */
    public Image createImage() {
        // Marked with @XmlRegistry, this factory lets a JAXBContext created for the package name
        // find each complex type below. A new complex type in the package needs a create method
        // here, unless a listed class refers to it, or that context will not know it. The enums
        // need none, since they are reached through the fields that use them. Each method returns
        // a fresh instance with null fields and no list allocated yet.
        return new Image();
    }

    /**
     * Create an instance of {@link LegendDetectionTimeoutEnabledSetting }
     * 
     */
    public LegendDetectionTimeoutEnabledSetting createLegendDetectionTimeoutEnabledSetting() {
        return new LegendDetectionTimeoutEnabledSetting();
    }

    /**
     * Create an instance of {@link LegendPosition }
     * 
     */
    public LegendPosition createLegendPosition() {
        return new LegendPosition();
    }

    /**
     * Create an instance of {@link LegendPositionModeSetting }
     * 
     */
    public LegendPositionModeSetting createLegendPositionModeSetting() {
        return new LegendPositionModeSetting();
    }

    /**
     * Create an instance of {@link ExtraRotationSetting }
     * 
     */
    public ExtraRotationSetting createExtraRotationSetting() {
        return new ExtraRotationSetting();
    }

    /**
     * Create an instance of {@link LegendManualPositionSetting }
     * 
     */
    public LegendManualPositionSetting createLegendManualPositionSetting() {
        return new LegendManualPositionSetting();
    }

    /**
     * Create an instance of {@link ImageOrientation }
     * 
     */
    public ImageOrientation createImageOrientation() {
        return new ImageOrientation();
    }

    /**
     * Create an instance of {@link CADOrientationSetting }
     * 
     */
    public CADOrientationSetting createCADOrientationSetting() {
        return new CADOrientationSetting();
    }

    /**
     * Create an instance of {@link ImageOrientationTypeSetting }
     * 
     */
    public ImageOrientationTypeSetting createImageOrientationTypeSetting() {
        return new ImageOrientationTypeSetting();
    }

    /**
     * Create an instance of {@link LegendDetectionTimeout }
     * 
     */
    public LegendDetectionTimeout createLegendDetectionTimeout() {
        return new LegendDetectionTimeout();
    }

}
