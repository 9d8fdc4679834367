// Stand-in for the missing printing SDK: a listener to changes of an observed indexed list.
package com.syveno.publisher.client.data.events;

public interface IndexedListListener {

    void itemsInserted(IndexedListEvent event);

    void itemsUpdated(IndexedListEvent event);

    void itemsWillBeReplaced(IndexedListEvent event);

    void itemsReplaced(IndexedListEvent event);

    void itemsWillBeRemoved(IndexedListEvent event);

    void itemsRemoved(IndexedListEvent event);
}
