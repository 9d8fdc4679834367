package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.job
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link JobSettings }
     * 
     */
    public JobSettings createJobSettings() {
        // Each create method returns a new, empty instance. Single-valued fields start null, and
        // list fields are created lazily by their getters.
        return new JobSettings();
    }

    /**
     * Create an instance of {@link JobCollateSetting }
     * 
     */
    public JobCollateSetting createJobCollateSetting() {
        // JAXB uses this registry to find this package's classes when a context is built from the
        // package name. A new class in the package needs its own create method here.
        return new JobCollateSetting();
    }

    /**
     * Create an instance of {@link BannerOrientationSetting }
     * 
     */
    public BannerOrientationSetting createBannerOrientationSetting() {
        // Enums such as StubBannerOrientation have no create method. JAXB binds them through their
        // XmlEnum annotations instead.
        return new BannerOrientationSetting();
    }

    /**
     * Create an instance of {@link SmartInbox }
     * 
     */
    public SmartInbox createSmartInbox() {
        return new SmartInbox();
    }

    /**
     * Create an instance of {@link BannerSettings }
     * 
     */
    public BannerSettings createBannerSettings() {
        return new BannerSettings();
    }

    /**
     * Create an instance of {@link DocBoxSetting }
     * 
     */
    public DocBoxSetting createDocBoxSetting() {
        return new DocBoxSetting();
    }

    /**
     * Create an instance of {@link BannerAlignmentSetting }
     * 
     */
    public BannerAlignmentSetting createBannerAlignmentSetting() {
        return new BannerAlignmentSetting();
    }

    /**
     * Create an instance of {@link BannerModeSetting }
     * 
     */
    public BannerModeSetting createBannerModeSetting() {
        return new BannerModeSetting();
    }

    /**
     * Create an instance of {@link DocBoxModeSetting }
     * 
     */
    public DocBoxModeSetting createDocBoxModeSetting() {
        return new DocBoxModeSetting();
    }

    /**
     * Create an instance of {@link ReverseOrderSetting }
     * 
     */
    public ReverseOrderSetting createReverseOrderSetting() {
        return new ReverseOrderSetting();
    }

}
