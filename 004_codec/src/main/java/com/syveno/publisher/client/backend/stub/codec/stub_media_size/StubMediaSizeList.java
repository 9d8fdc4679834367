/*
 * Root container that groups size entries into four separate lists: rolls, cut sheets, tray sheets
 * and manual-feed sheets. JAXB fills the fields directly on unmarshal. Java callers reach each
 * list only through its getter, which creates the list on first use, because there are no setters.
 */
package com.syveno.publisher.client.backend.stub.codec.stub_media_size;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder makes the output list every roll entry first, then all cut sheets, tray sheets and
 * manual-feed sheets, so entries of different kinds are never interleaved.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "stubRollSizeItem",
        "stubCutSheetSizeItem",
        "stubTraySheetSizeItem",
        "stubManualFeedSheetSizeItem"
})
@XmlRootElement(name = "StubMediaSizeList")
public class StubMediaSizeList {

    // required is set on each element, yet nothing in this class rejects an empty list, and an
    // empty list marshals as no elements at all.
    @XmlElement(name = "StubRollSizeItem", required = true)
    protected List<StubRollSizeItem> stubRollSizeItem;
    @XmlElement(name = "StubCutSheetSizeItem", required = true)
    protected List<StubCutSheetSizeItem> stubCutSheetSizeItem;
    @XmlElement(name = "StubTraySheetSizeItem", required = true)
    protected List<StubTraySheetSizeItem> stubTraySheetSizeItem;
    @XmlElement(name = "StubManualFeedSheetSizeItem", required = true)
    protected List<StubManualFeedSheetSizeItem> stubManualFeedSheetSizeItem;

    // Returns the live list, not a copy, so adding to or removing from it changes this object. The
    // same lazy-creation pattern repeats in the three getters below, so a getter never returns
    // null.
    public List<StubRollSizeItem> getStubRollSizeItem() {
        if (stubRollSizeItem == null) {
            stubRollSizeItem = new ArrayList<StubRollSizeItem>();
        }
        return this.stubRollSizeItem;
    }

    public List<StubCutSheetSizeItem> getStubCutSheetSizeItem() {
        if (stubCutSheetSizeItem == null) {
            stubCutSheetSizeItem = new ArrayList<StubCutSheetSizeItem>();
        }
        return this.stubCutSheetSizeItem;
    }

    public List<StubTraySheetSizeItem> getStubTraySheetSizeItem() {
        if (stubTraySheetSizeItem == null) {
            stubTraySheetSizeItem = new ArrayList<StubTraySheetSizeItem>();
        }
        return this.stubTraySheetSizeItem;
    }

    public List<StubManualFeedSheetSizeItem> getStubManualFeedSheetSizeItem() {
        if (stubManualFeedSheetSizeItem == null) {
            stubManualFeedSheetSizeItem = new ArrayList<StubManualFeedSheetSizeItem>();
        }
        return this.stubManualFeedSheetSizeItem;
    }
}
