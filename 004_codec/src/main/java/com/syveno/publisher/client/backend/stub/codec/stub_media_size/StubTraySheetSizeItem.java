/*
 * Holds one tray sheet size entry, mapped to a StubTraySheetSizeItem XML element through direct
 * field access. It carries the same elements as the manual-feed entry, plus an optional
 * VersionNumber. StubMediaSizeList places tray entries after the cut sheets and before the
 * manual-feed sheets.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_media_size;

import com.syveno.publisher.client.backend.stub.codec.stub_resource_description.StubResourceDescription;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts VersionNumber last, after Orientation. This differs from the cut-sheet and roll
 * entries only in the fields that come before it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "id",
        "stubResourceDescription",
        "mediaSerie",
        "shortEdge",
        "longEdge",
        "orientation",
        "versionNumber"
})
@XmlRootElement(name = "StubTraySheetSizeItem")
public class StubTraySheetSizeItem {

    @XmlElement(name = "Id", required = true)
    protected String id;
    @XmlElement(name = "StubResourceDescription", namespace = "com/syveno/publisher/client/backend/stub/codec/stub_resource_description", required = true)
    protected StubResourceDescription stubResourceDescription;
    @XmlElement(name = "MediaSerie", required = true)
    protected StubMediaSerieType mediaSerie;
    // Both edges are primitive ints, so a missing element yields 0. The code does not check their
    // relative size or their sign.
    @XmlElement(name = "ShortEdge")
    protected int shortEdge;
    @XmlElement(name = "LongEdge")
    protected int longEdge;
    // Portrait is only the schema default for this element. A freshly created instance has a null
    // orientation until a setter or unmarshalling assigns one.
    @XmlElement(name = "Orientation", required = true, defaultValue = "Portrait")
    protected StubMediaOrientation orientation;
    // A boxed Long, so it is null when absent and left out when it is marshalled.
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

    public int getShortEdge() {
        return shortEdge;
    }

    public void setShortEdge(int value) {
        this.shortEdge = value;
    }

    public int getLongEdge() {
        return longEdge;
    }

    public void setLongEdge(int value) {
        this.longEdge = value;
    }

    public StubMediaOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(StubMediaOrientation value) {
        this.orientation = value;
    }

    public Long getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(Long value) {
        this.versionNumber = value;
    }
}
