// Stand-in for the missing printing SDK: the ordered documents of a job, with their display order.
package com.syveno.publisher.client.data.composition;

import com.syveno.publisher.client.data.events.IndexedListEvent;
import com.syveno.publisher.client.data.events.IndexedListListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

/**
 * Holds the documents of a job in display order. The doc order is a list of document ids (the
 * document UUIDs as strings) that may also hold ids whose document has not arrived yet; documents
 * are kept sorted by the position of their id in it. Registered documents are those being added
 * or added, and are what a "remove all" takes away. Listeners are notified after each change,
 * outside the queue's lock.
 */
public class CompositionQueue {

    private final List<ComposedDocument> documents = new ArrayList<>();
    private final List<ComposedDocument> registeredDocs = new ArrayList<>();
    private final List<String> docOrder = new ArrayList<>();
    private final List<IndexedListListener> listeners = new CopyOnWriteArrayList<>();
    private Boolean sortTypeAscending;

    public void addQueueListener(IndexedListListener listener) {
        listeners.add(listener);
    }

    /** Registers a document that is being added to the job. */
    public synchronized void registerDoc(ComposedDocument document) {
        if (indexOfIdentity(registeredDocs, document) < 0) {
            registeredDocs.add(document);
        }
    }

    public synchronized void unregisterDoc(ComposedDocument document) {
        int index = indexOfIdentity(registeredDocs, document);
        if (index >= 0) {
            registeredDocs.remove(index);
        }
    }

    public synchronized List<ComposedDocument> getRegisteredDocs() {
        return new ArrayList<>(registeredDocs);
    }

    /**
     * Adds a document to the job (and registers it). An id missing from the doc order is added:
     * a split part takes the place of its parent's id, or follows the parts already there;
     * other ids go at the end.
     */
    public void addDocument(ComposedDocument document) {
        int index;
        synchronized (this) {
            registerDoc(document);
            String id = idOf(document);
            if (!docOrder.contains(id)) {
                placeNewId(id, document.getParentFileUUID());
            }
            documents.add(document);
            reorder();
            index = indexOfIdentity(documents, document);
        }
        fire(IndexedListListener::itemsInserted, index, index);
    }

    private void placeNewId(String id, String parentId) {
        int parentIndex = parentId.isEmpty() ? -1 : docOrder.indexOf(parentId);
        if (parentIndex >= 0) {
            docOrder.set(parentIndex, id);
            return;
        }
        int lastSibling = -1;
        if (!parentId.isEmpty()) {
            for (ComposedDocument other : documents) {
                if (parentId.equals(other.getParentFileUUID())) {
                    lastSibling = Math.max(lastSibling, docOrder.indexOf(idOf(other)));
                }
            }
        }
        if (lastSibling >= 0) {
            docOrder.add(lastSibling + 1, id);
        } else {
            docOrder.add(id);
        }
    }

    /** The documents in display order (a copy). */
    public synchronized List<ComposedDocument> documentList() {
        return new ArrayList<>(documents);
    }

    public synchronized ComposedDocument getDocument(int index) {
        return documents.get(index);
    }

    public synchronized int getDocumentCount() {
        return documents.size();
    }

    public synchronized int indexOf(ComposedDocument document) {
        return indexOfIdentity(documents, document);
    }

    /** The display index of the document with this id, -1 when there is none. */
    public synchronized int indexOfId(String id) {
        for (int i = 0; i < documents.size(); i++) {
            if (idOf(documents.get(i)).equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /** Replaces the document at this display index; the new document's id takes the old one's place. */
    public void setDocument(int index, ComposedDocument document) {
        fire(IndexedListListener::itemsWillBeReplaced, index, index);
        synchronized (this) {
            ComposedDocument old = documents.set(index, document);
            int registered = indexOfIdentity(registeredDocs, old);
            if (registered >= 0) {
                registeredDocs.set(registered, document);
            } else {
                registerDoc(document);
            }
            String oldId = idOf(old);
            String newId = idOf(document);
            if (!oldId.equals(newId)) {
                docOrder.remove(newId);
                int position = docOrder.indexOf(oldId);
                if (position >= 0) {
                    docOrder.set(position, newId);
                } else {
                    docOrder.add(newId);
                }
            }
            reorder();
        }
        fire(IndexedListListener::itemsReplaced, index, index);
    }

    /** Appends the ids that are not in the doc order yet, in the given order. */
    public void appendDocOrder(List<String> ids) {
        boolean changed;
        synchronized (this) {
            for (String id : ids) {
                if (!docOrder.contains(id)) {
                    docOrder.add(id);
                }
            }
            changed = reorder();
        }
        fireUpdated(changed);
    }

    public synchronized List<String> getDocOrder() {
        return new ArrayList<>(docOrder);
    }

    /**
     * Moves the ids at these doc order indexes (invalid ones are ignored) as one block, in their
     * current order, so that the block starts at dropIndex of the resulting order. Forgets the sort.
     */
    public void moveDocuments(int dropIndex, int[] movedIndexes) {
        boolean changed;
        synchronized (this) {
            int[] indexes = Arrays.stream(movedIndexes).filter(i -> i >= 0 && i < docOrder.size())
                    .distinct().sorted().toArray();
            List<String> moved = new ArrayList<>();
            for (int i : indexes) {
                moved.add(docOrder.get(i));
            }
            for (int i = indexes.length - 1; i >= 0; i--) {
                docOrder.remove(indexes[i]);
            }
            docOrder.addAll(Math.max(0, Math.min(dropIndex, docOrder.size())), moved);
            sortTypeAscending = null;
            changed = reorder();
        }
        fireUpdated(changed);
    }

    /**
     * Sorts the documents by name (ignoring case first), ascending or descending, and remembers
     * the direction. Ids without a document keep their relative order after the documents.
     */
    public void sortDocuments(boolean ascending) {
        boolean changed;
        synchronized (this) {
            Comparator<ComposedDocument> byName = Comparator.comparing(ComposedDocument::getName,
                    Comparator.nullsLast(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder())));
            List<ComposedDocument> sorted = new ArrayList<>(documents);
            sorted.sort(ascending ? byName : byName.reversed());
            List<String> order = new ArrayList<>();
            for (ComposedDocument document : sorted) {
                order.add(idOf(document));
            }
            for (String id : docOrder) {
                if (!order.contains(id)) {
                    order.add(id);
                }
            }
            docOrder.clear();
            docOrder.addAll(order);
            sortTypeAscending = ascending;
            changed = reorder();
        }
        fireUpdated(changed);
    }

    /** True when sorted ascending, false when descending, null when not sorted. */
    public synchronized Boolean getSortTypeAscending() {
        return sortTypeAscending;
    }

    /**
     * Removes the documents with these ids (added or only registered) and drops the ids from the
     * doc order, including ids that have no document. Returns the removed documents.
     */
    public List<ComposedDocument> removeDocumentsById(List<String> ids) {
        Set<String> idSet = new HashSet<>(ids);
        int first;
        int last;
        synchronized (this) {
            first = -1;
            last = -1;
            for (int i = 0; i < documents.size(); i++) {
                if (idSet.contains(idOf(documents.get(i)))) {
                    first = first < 0 ? i : first;
                    last = i;
                }
            }
        }
        if (first >= 0) {
            fire(IndexedListListener::itemsWillBeRemoved, first, last);
        }
        List<ComposedDocument> removed = new ArrayList<>();
        synchronized (this) {
            for (ComposedDocument document : documents) {
                if (idSet.contains(idOf(document))) {
                    removed.add(document);
                }
            }
            for (ComposedDocument document : registeredDocs) {
                if (idSet.contains(idOf(document)) && indexOfIdentity(removed, document) < 0) {
                    removed.add(document);
                }
            }
            documents.removeIf(document -> idSet.contains(idOf(document)));
            registeredDocs.removeIf(document -> idSet.contains(idOf(document)));
            docOrder.removeAll(idSet);
        }
        if (first >= 0) {
            fire(IndexedListListener::itemsRemoved, first, last);
        }
        return removed;
    }

    /** Removes every document, registered or added, and clears the doc order. Returns what was removed. */
    public List<ComposedDocument> removeAllDocuments() {
        int count;
        synchronized (this) {
            count = documents.size();
        }
        if (count > 0) {
            fire(IndexedListListener::itemsWillBeRemoved, 0, count - 1);
        }
        List<ComposedDocument> removed;
        synchronized (this) {
            removed = new ArrayList<>(documents);
            for (ComposedDocument document : registeredDocs) {
                if (indexOfIdentity(removed, document) < 0) {
                    removed.add(document);
                }
            }
            documents.clear();
            registeredDocs.clear();
            docOrder.clear();
        }
        if (count > 0) {
            fire(IndexedListListener::itemsRemoved, 0, count - 1);
        }
        return removed;
    }

    /** A copy holding copies of the documents (same ids), the doc order and the sort; no listeners. */
    synchronized CompositionQueue createCopy() {
        CompositionQueue copy = new CompositionQueue();
        Map<ComposedDocument, ComposedDocument> copies = new HashMap<>();
        for (ComposedDocument document : documents) {
            ComposedDocument documentCopy = document.copy();
            copies.put(document, documentCopy);
            copy.documents.add(documentCopy);
        }
        for (ComposedDocument document : registeredDocs) {
            copy.registeredDocs.add(copies.containsKey(document) ? copies.get(document) : document.copy());
        }
        copy.docOrder.addAll(docOrder);
        copy.sortTypeAscending = sortTypeAscending;
        return copy;
    }

    /** Sorts the documents by the position of their id in the doc order; true when that moved any. */
    private boolean reorder() {
        List<ComposedDocument> before = new ArrayList<>(documents);
        documents.sort(Comparator.comparingInt(document -> docOrder.indexOf(idOf(document))));
        for (int i = 0; i < documents.size(); i++) {
            if (documents.get(i) != before.get(i)) {
                return true;
            }
        }
        return false;
    }

    private void fireUpdated(boolean changed) {
        int count = getDocumentCount();
        if (changed && count > 0) {
            fire(IndexedListListener::itemsUpdated, 0, count - 1);
        }
    }

    private void fire(BiConsumer<IndexedListListener, IndexedListEvent> callback, int first, int last) {
        IndexedListEvent event = new IndexedListEvent(this, first, last);
        for (IndexedListListener listener : listeners) {
            callback.accept(listener, event);
        }
    }

    private static String idOf(ComposedDocument document) {
        return String.valueOf(document.getDocumentUUID());
    }

    private static int indexOfIdentity(List<ComposedDocument> list, ComposedDocument document) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == document) {
                return i;
            }
        }
        return -1;
    }
}
