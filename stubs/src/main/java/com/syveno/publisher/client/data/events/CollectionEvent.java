// Stand-in for the missing printing SDK: items inserted into, updated in or removed from a collection.
package com.syveno.publisher.client.data.events;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

public class CollectionEvent<T> extends EventObject {

    private final List<T> items;

    public CollectionEvent(Object source, List<T> items) {
        super(source);
        this.items = new ArrayList<>(items);
    }

    public Iterable<T> getItems() {
        return items;
    }
}
