/*
 * Holds one cut-sheet size entry, mapped to a StubCutSheetSizeItem XML element. JAXB reads and
 * writes the fields directly, and the getters and setters are plain accessors for Java callers. It
 * is one of four entry kinds that StubMediaSizeList gathers into lists.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_media_size;

import com.syveno.publisher.client.backend.stub.codec.stub_resource_description.StubResourceDescription;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, the binding ignores the getters and setters. propOrder fixes the order of the
 * child elements on marshal, and that order must stay in step with the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "id",
        "stubResourceDescription",
        "mediaSerie",
        "size1",
        "size2",
        "versionNumber"
})
@XmlRootElement(name = "StubCutSheetSizeItem")
public class StubCutSheetSizeItem {

    @XmlElement(name = "Id", required = true)
    protected String id;
    // This element sits in the resource-description namespace, not in this package's namespace, so
    // its XML name must carry that namespace.
    @XmlElement(name = "StubResourceDescription", namespace = "com/syveno/publisher/client/backend/stub/codec/stub_resource_description", required = true)
    protected StubResourceDescription stubResourceDescription;
    @XmlElement(name = "MediaSerie", required = true)
    protected StubMediaSerieType mediaSerie;
    // Size1 and Size2 are primitive ints and are not marked required. If either element is
    // missing, the field stays 0, which cannot be told apart from an explicit 0.
    @XmlElement(name = "Size1")
    protected int size1;
    @XmlElement(name = "Size2")
    protected int size2;
    // VersionNumber is a boxed Long, so it can be null, and by JAXB default a null field is left
    // out on marshal.
    @XmlElement(name = "VersionNumber")
    protected Long versionNumber;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public StubResourceDescription getStubResourceDescription() {
        return stubResourceDescription;
    }

    public void setStubResourceDescription(StubResourceDescription value) {
        this.stubResourceDescription = value;
    }

    public StubMediaSerieType getMediaSerie() {
        return mediaSerie;
    }

    public void setMediaSerie(StubMediaSerieType value) {
        this.mediaSerie = value;
    }

    public int getSize1() {
        return size1;
    }

    public void setSize1(int value) {
        this.size1 = value;
    }

    public int getSize2() {
        return size2;
    }

    public void setSize2(int value) {
        this.size2 = value;
    }

    public Long getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Long value) {
        this.versionNumber = value;
    }
}
