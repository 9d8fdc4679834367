package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.queue;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Lets a JAXBContext built from this package find PrintQueue. createPrintQueue returns an instance
 * whose eleven fields are all null.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of the com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.queue schema
     * derived classes for programmatic content tree construction.
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PrintQueue }
     *
     * @return new JAXB object
     */
    public PrintQueue createPrintQueue() {
        return new PrintQueue();
    }

}
