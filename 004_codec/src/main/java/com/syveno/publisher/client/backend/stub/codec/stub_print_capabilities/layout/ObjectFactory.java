package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout package.
 * <p>An ObjectFactory allows you to programmatically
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
     * Erstellt ein neues <code>ObjectFactory</code> zum Generieren von Java-Content-Objekten, die von der generierten Klasse zu com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.layout zu verwenden sind.
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Erstellt eine neue Instanz der <code> Layout </code> Klasse.
     * 
     * @return
     *     neues Exemplar von <code>{@link Layout }</code>
     */
    public Layout createLayout() {
        // Returns an empty Layout whose eight children are all null. They must be set one by one
        // before marshalling yields a complete element.
        return new Layout();
    }

    /**
     * Erstellt eine neue Instanz der <code> Shift </code> Klasse.
     * 
     * @return
     *     neues Exemplar von <code>{@link Shift }</code>
     */
    public Shift createShift() {
        // Returns a Shift with enabled, horizontal and vertical all null.
        return new Shift();
    }

    /**
     * Erstellt eine neue Instanz der <code> Transformation </code> Klasse.
     * 
     * @return
     *     neues Exemplar von <code>{@link Transformation }</code>
     */
    public Transformation createTransformation() {
        // Returns a Transformation with mode and scaleFactor both null.
        return new Transformation();
    }

    /**
     * Erstellt eine neue Instanz der <code> ImageAlignmentSetting </code> Klasse.
     * 
     * @return
     *     neues Exemplar von <code>{@link ImageAlignmentSetting }</code>
     */
    public ImageAlignmentSetting createImageAlignmentSetting() {
        // Returns a setting whose supported list is created on first getter call and whose default
        // is null.
        return new ImageAlignmentSetting();
    }

    /**
     * Erstellt eine neue Instanz der <code> OutputOrientationSetting </code> Klasse.
     * 
     * @return
     *     neues Exemplar von <code>{@link OutputOrientationSetting }</code>
     */
    public OutputOrientationSetting createOutputOrientationSetting() {
        // Returns a setting whose supported list is created lazily and whose default is null.
        return new OutputOrientationSetting();
    }

    /**
     * Erstellt eine neue Instanz der <code> MirrorModeSetting </code> Klasse.
     * 
     * @return
     *     neues Exemplar von <code>{@link MirrorModeSetting }</code>
     */
    public MirrorModeSetting createMirrorModeSetting() {
        // Same shape as the other setting factories: a lazy list and a null default.
        return new MirrorModeSetting();
    }

    /**
     * Erstellt eine neue Instanz der <code> TransformationModeSetting </code> Klasse.
     * 
     * @return
     *     neues Exemplar von <code>{@link TransformationModeSetting }</code>
     */
    public TransformationModeSetting createTransformationModeSetting() {
        // The enums in this package need no factory method; only these seven classes are created
        // here.
        return new TransformationModeSetting();
    }

}
