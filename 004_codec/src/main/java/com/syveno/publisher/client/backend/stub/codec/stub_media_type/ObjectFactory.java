package com.syveno.publisher.client.backend.stub.codec.stub_media_type;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * 
 * element interface generated in this package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.syveno.publisher.client.backend.stub.codec.stub_media_type
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link StubMediaTypeItem }
     * 
     */
    public StubMediaTypeItem createStubMediaTypeItem() {
        // JAXBContext finds this registry when it is built from the package name. Each create
        // method returns an empty object: String and object fields are null, numbers are 0 and
        // flags are false.
        return new StubMediaTypeItem();
    }

    /**
     * Create an instance of {@link StubMediaTypeAttributes }
     * 
     */
    public StubMediaTypeAttributes createStubMediaTypeAttributes() {
        return new StubMediaTypeAttributes();
    }

    /**
     * Create an instance of {@link StubMediaTypeList }
     * 
     */
    public StubMediaTypeList createStubMediaTypeList() {
        return new StubMediaTypeList();
    }

}
