package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.generictypes
     * 
     */
    public ObjectFactory() {
    }
    /**
     * Create an instance of {@link StubPrintSettingNumberic }
     * 
     */
    public StubPrintSettingNumberic createStubPrintSettingNumberic() {
        // Each factory method returns a new, empty instance; there is none for the abstract
        // StubPrintSetting.
        return new StubPrintSettingNumberic();
    }

    /**
     * Create an instance of {@link StubPrintSettingConstraint }
     * 
     */
    public StubPrintSettingConstraint createStubPrintSettingConstraint() {
        // StubPrintSettingConstraint does not extend StubPrintSetting, so it has no place in that
        // class's XmlSeeAlso list and can only be built directly.
        return new StubPrintSettingConstraint();
    }

    /**
     * Create an instance of {@link StubPrintSettingBoolean }
     * 
     */
    public StubPrintSettingBoolean createStubPrintSettingBoolean() {
        // The supportedValue list starts as null and is created on first access.
        return new StubPrintSettingBoolean();
    }

    /**
     * Create an instance of {@link StubPrintSettingSupportedConstants }
     * 
     */
    public StubPrintSettingSupportedConstants createStubPrintSettingSupportedConstants() {
        // The constant list starts as null and is created on first access.
        return new StubPrintSettingSupportedConstants();
    }
}
