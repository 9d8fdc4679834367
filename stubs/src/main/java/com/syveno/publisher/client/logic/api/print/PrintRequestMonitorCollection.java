// Stand-in for the missing printing SDK: the monitors of a printer's print requests, with listeners.
package com.syveno.publisher.client.logic.api.print;

import com.syveno.publisher.client.data.composition.PrintRequest;
import com.syveno.publisher.client.data.events.CollectionEvent;
import com.syveno.publisher.client.data.events.CollectionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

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

    /**
     * Follows a request just handed to the printer (pages: what it prints); told as inserted
     * before any refresh moves it on.
     */
    public synchronized PrintRequestMonitor submit(PrintRequest request, int pages) {
        PrintRequestMonitor monitor = new PrintRequestMonitor(request, pages, this);
        add(monitor);
        return monitor;
    }

    /** One refresh of the printer: each request moves on, in submission order; ended ones go to the archive. */
    public synchronized void moveOn(PrintRequestMonitorCollection archive) {
        boolean printerTaken = false;
        for (PrintRequestMonitor monitor : monitors) {
            printerTaken |= monitor.moveOn(printerTaken);
            if (monitor.isEnded()) {
                monitors.remove(monitor);
                fire(monitor, CollectionListener::itemsRemoved);
                archive.add(monitor);
            }
        }
    }

    private void add(PrintRequestMonitor monitor) {
        monitors.add(monitor);
        fire(monitor, CollectionListener::itemsInserted);
    }

    void itemUpdated(PrintRequestMonitor monitor) {
        fire(monitor, CollectionListener::itemsUpdated);
    }

    private void fire(PrintRequestMonitor monitor,
            BiConsumer<CollectionListener<PrintRequestMonitor>, CollectionEvent<PrintRequestMonitor>> callback) {
        CollectionEvent<PrintRequestMonitor> event = new CollectionEvent<>(this, List.of(monitor));
        listeners.forEach(l -> callback.accept(l, event));
    }
}
