package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.finishing
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Finishing }
     * 
     */
    public Finishing createFinishing() {
        // Each create method returns a new empty instance. All fields start null, and list
        // properties are created only on the first getter call.
        return new Finishing();
    }

    /**
     * Create an instance of {@link FoldTypeSetting }
     * 
     */
    public FoldTypeSetting createFoldTypeSetting() {
        return new FoldTypeSetting();
    }

    /**
     * Create an instance of {@link FoldProgramCatalog }
     * 
     */
    public FoldProgramCatalog createFoldProgramCatalog() {
        return new FoldProgramCatalog();
    }

    /**
     * Create an instance of {@link TopFoldedPacketSetting }
     * 
     */
    public TopFoldedPacketSetting createTopFoldedPacketSetting() {
        return new TopFoldedPacketSetting();
    }

    /**
     * Create an instance of {@link FoldOrientationSetting }
     * 
     */
    public FoldOrientationSetting createFoldOrientationSetting() {
        return new FoldOrientationSetting();
    }

    /**
     * Create an instance of {@link OutputDeliverySetting }
     * 
     */
    public OutputDeliverySetting createOutputDeliverySetting() {
        return new OutputDeliverySetting();
    }

    /**
     * Create an instance of {@link FoldModeSetting }
     * 
     */
    public FoldModeSetting createFoldModeSetting() {
        return new FoldModeSetting();
    }

    /**
     * Create an instance of {@link CutMethodSetting }
     * 
     */
    public CutMethodSetting createCutMethodSetting() {
        return new CutMethodSetting();
    }

    /**
     * Create an instance of {@link FoldDeliverySetting }
     * 
     */
    public FoldDeliverySetting createFoldDeliverySetting() {
        return new FoldDeliverySetting();
    }

    /**
     * Create an instance of {@link StubFinisherDescription }
     * 
     */
    public StubFinisherDescription createStubFinisherDescription() {
        // The finisher description and fold program types are used only inside FoldProgramCatalog.
        // Creating them here lets JAXB build them when reading that catalog.
        return new StubFinisherDescription();
    }

    /**
     * Create an instance of {@link StubFoldProgram }
     * 
     */
    public StubFoldProgram createStubFoldProgram() {
        return new StubFoldProgram();
    }

    /**
     * Create an instance of {@link OptionSetting }
     * 
     */
    public OptionSetting createOptionSetting() {
        // One OptionSetting class serves bindingStripOption, foldLengthOption and foldWidthOption
        // in Finishing. Callers need one fresh instance per property, because a shared instance
        // would link all three.
        return new OptionSetting();
    }

    /**
     * Create an instance of {@link FoldMethodSetting }
     * 
     */
    public FoldMethodSetting createFoldMethodSetting() {
        return new FoldMethodSetting();
    }

    /**
     * Create an instance of {@link CutSheetOrientationSetting }
     * 
     */
    public CutSheetOrientationSetting createCutSheetOrientationSetting() {
        // Like the other factory methods, this takes no arguments and sets no defaults. Callers
        // must fill supported values and the default themselves.
        return new CutSheetOrientationSetting();
    }

}
