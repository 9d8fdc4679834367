// Stand-in for the missing printing SDK: the monitors of a printer's print requests, with listeners.
package com.syveno.publisher.client.logic.api.print;

import com.syveno.publisher.client.data.events.CollectionEvent;
import com.syveno.publisher.client.data.events.CollectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrintRequestMonitorCollection implements Iterable<PrintRequestMonitor> {
    private final List<PrintRequestMonitor> monitors = new CopyOnWriteArrayList<>();
    private final List<CollectionListener<PrintRequestMonitor>> listeners = new CopyOnWriteArrayList<>();

    public void addCollectionListener(CollectionListener<PrintRequestMonitor> listener) {
        listeners.add(listener);
    }

    public void removeCollectionListener(CollectionListener<PrintRequestMonitor> listener) {
        listeners.remove(listener);
    }

    /** A snapshot, in insertion order. */
    @Override
    public Iterator<PrintRequestMonitor> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(monitors)).iterator();
    }

    public boolean isEmpty() {
        return monitors.isEmpty();
    }

    public void add(PrintRequestMonitor monitor) {
        monitors.add(monitor);
        CollectionEvent<PrintRequestMonitor> event = new CollectionEvent<>(this, List.of(monitor));
        listeners.forEach(l -> l.itemsInserted(event));
    }

    void itemUpdated(PrintRequestMonitor monitor) {
        CollectionEvent<PrintRequestMonitor> event = new CollectionEvent<>(this, List.of(monitor));
        listeners.forEach(l -> l.itemsUpdated(event));
    }
}
