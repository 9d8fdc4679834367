package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.media;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Lets a JAXBContext built from this package find both media classes. Each create call returns a
 * new instance with every field unset.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of the com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.media schema
     * derived classes for programmatic content tree construction.
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MediaSelection }
     *
     * @return new JAXB object
     */
    public MediaSelection createMediaSelection() {
        return new MediaSelection();
    }

    /**
     * Create an instance of {@link MediaSelectionSetting }
     *
     * @return new JAXB object
     */
    public MediaSelectionSetting createMediaSelectionSetting() {
        return new MediaSelectionSetting();
    }

}
