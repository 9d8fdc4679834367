// Stand-in for the missing printing SDK: a change to an index range of an observed list.
package com.syveno.publisher.client.data.events;

import java.util.EventObject;

public class IndexedListEvent extends EventObject {

    private final int firstIndex;
    private final int lastIndex;

    /** The indexes are inclusive. */
    public IndexedListEvent(Object source, int firstIndex, int lastIndex) {
        super(source);
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }
}
