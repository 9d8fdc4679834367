/*
 * Holds one manual-feed sheet size entry, mapped to a StubManualFeedSheetSizeItem XML element
 * through direct field access. Its elements match those of the tray entry, except that it has no
 * VersionNumber. StubMediaSizeList keeps these entries in their own list.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_media_size;

import com.syveno.publisher.client.backend.stub.codec.stub_resource_description.StubResourceDescription;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the element sequence on marshal: the id and the description first, then the
 * series, the two edges and the orientation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "id",
        "stubResourceDescription",
        "mediaSerie",
        "shortEdge",
        "longEdge",
        "orientation"
})
@XmlRootElement(name = "StubManualFeedSheetSizeItem")
public class StubManualFeedSheetSizeItem {

    @XmlElement(name = "Id", required = true)
    protected String id;
    @XmlElement(name = "StubResourceDescription", namespace = "com/syveno/publisher/client/backend/stub/codec/stub_resource_description", required = true)
    protected StubResourceDescription stubResourceDescription;
    @XmlElement(name = "MediaSerie", required = true)
    protected StubMediaSerieType mediaSerie;
    // ShortEdge and LongEdge are primitive ints with no check in code, so a missing element reads
    // as 0. Nothing here enforces that the short edge is less than or equal to the long edge.
    @XmlElement(name = "ShortEdge")
    protected int shortEdge;
    @XmlElement(name = "LongEdge")
    protected int longEdge;
    // defaultValue only declares Portrait as the element's default in the schema. The Java field
    // starts as null on a new instance until it is set or unmarshalled.
    @XmlElement(name = "Orientation", required = true, defaultValue = "Portrait")
    protected StubMediaOrientation orientation;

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
}
