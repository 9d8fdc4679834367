package com.syveno.publisher.client.backend.stub.codec.stub_queue_status;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the 
 * com.syveno.publisher.client.backend.stub.codec.stub_queue_status package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.syveno.publisher.client.backend.stub.codec.stub_queue_status
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link QueueStatus }
     * 
     */
    public QueueStatus createQueueStatus() {
        // QueueStatus is the only root element of this package. JAXB reads this registry when a
        // context is built from the package name, so each type to be read needs a create method
        // here.
        return new QueueStatus();
    }

    /**
     * Create an instance of {@link FeederConfiguration }
     * 
     */
    public FeederConfiguration createFeederConfiguration() {
        // Nested types are created empty; their lists fill on first getter call.
        return new FeederConfiguration();
    }

    /**
     * Create an instance of {@link InkConfiguration }
     * 
     */
    public InkConfiguration createInkConfiguration() {
        return new InkConfiguration();
    }

    /**
     * Create an instance of {@link InkType }
     * 
     */
    public InkType createInkType() {
        return new InkType();
    }

    /**
     * Create an instance of {@link CutSheetType }
     * 
     */
    public CutSheetType createCutSheetType() {
        // Returned booleans start as false, not the schema default of true.
        return new CutSheetType();
    }

    /**
     * Create an instance of {@link ColorType }
     * 
     */
    public ColorType createColorType() {
        return new ColorType();
    }

    /**
     * Create an instance of {@link RollType }
     * 
     */
    public RollType createRollType() {
        return new RollType();
    }

}
