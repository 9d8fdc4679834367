// Stand-in for the missing printing SDK: a listener to changes of an observed collection.
package com.syveno.publisher.client.data.events;

public interface CollectionListener<T> {

    void itemsInserted(CollectionEvent<T> event);

    void itemsUpdated(CollectionEvent<T> event);

    void itemsRemoved(CollectionEvent<T> event);
}
