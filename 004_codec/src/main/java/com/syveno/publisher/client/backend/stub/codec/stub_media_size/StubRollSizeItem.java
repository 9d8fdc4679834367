/*
 * Holds one roll media entry, mapped to a StubRollSizeItem XML element through direct field
 * access. A roll has a single Width dimension instead of two edges. StubMediaSizeList keeps roll
 * entries ahead of all sheet entries.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_media_size;

import com.syveno.publisher.client.backend.stub.codec.stub_resource_description.StubResourceDescription;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The element order on marshal is id, description, series, width, then version.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "id",
        "stubResourceDescription",
        "mediaSerie",
        "width",
        "versionNumber"
})
@XmlRootElement(name = "StubRollSizeItem")
public class StubRollSizeItem {

    // Id and MediaSerie are required in the schema only, and setters accept null without any
    // check.
    @XmlElement(name = "Id", required = true)
    protected String id;
    // This description element is qualified with the resource-description namespace, not with this
    // package's namespace.
    @XmlElement(name = "StubResourceDescription", namespace = "com/syveno/publisher/client/backend/stub/codec/stub_resource_description", required = true)
    protected StubResourceDescription stubResourceDescription;
    @XmlElement(name = "MediaSerie", required = true)
    protected StubMediaSerieType mediaSerie;
    // Width is a primitive int, so an entry read without a Width element reports 0.
    @XmlElement(name = "Width")
    protected int width;
    // VersionNumber is a nullable Long. When it is null, it is left out on marshal.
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

    public int getWidth() {
        return width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public Long getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Long value) {
        this.versionNumber = value;
    }
}
