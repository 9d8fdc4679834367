/*
 * JAXB registry for the media-size XML binding, which a JAXBContext can use to build each bound
 * type. Every factory method returns a new, empty instance with all fields unset.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_media_size;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The registry annotation lets a JAXBContext built on this package find these create methods.
 */
@XmlRegistry
public class ObjectFactory {
    public StubManualFeedSheetSizeItem createStubManualFeedSheetSizeItem() { return new StubManualFeedSheetSizeItem(); }
    public StubTraySheetSizeItem createStubTraySheetSizeItem() { return new StubTraySheetSizeItem(); }
    public StubRollSizeItem createStubRollSizeItem() { return new StubRollSizeItem(); }
    public StubMediaSizeList createStubMediaSizeList() { return new StubMediaSizeList(); }
    public StubCutSheetSizeItem createStubCutSheetSizeItem() { return new StubCutSheetSizeItem(); }
}
