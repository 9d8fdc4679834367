/*
 * Registry that JAXB reads to learn the stamping types. Each of its seven create methods returns a
 * fresh instance with nothing set, so lists come from the lazy getters and single values stay
 * null.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_print_capabilities.stamping;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public Stamping createStamping() {
        return new Stamping();
    }

    public FontTypeSetting createFontTypeSetting() {
        return new FontTypeSetting();
    }

    public StampShiftType createStampShiftType() {
        return new StampShiftType();
    }

    public StampModeSetting createStampModeSetting() {
        return new StampModeSetting();
    }

    public FontStyleTypeSetting createFontStyleTypeSetting() {
        return new FontStyleTypeSetting();
    }

    public FontColorType createFontColorType() {
        return new FontColorType();
    }

    public StampPositionTypeSetting createStampPositionTypeSetting() {
        return new StampPositionTypeSetting();
    }

}
