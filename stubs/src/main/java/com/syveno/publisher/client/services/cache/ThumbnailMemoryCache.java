// Stand-in for the missing printing SDK: the thumbnails kept in memory.
package com.syveno.publisher.client.services.cache;

import com.syveno.publisher.client.logic.service.ThumbnailData;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The latest thumbnail of each document. */
public final class ThumbnailMemoryCache {
    private static final ThumbnailMemoryCache CACHE = new ThumbnailMemoryCache();

    private final Map<UUID, Entry> entries = new ConcurrentHashMap<>();

    private ThumbnailMemoryCache() {
    }

    public static ThumbnailMemoryCache getCache() {
        return CACHE;
    }

    /** Keeps the entry in place of the document's earlier one. */
    public void addElement(Entry entry) {
        entries.put(entry.getDocument(), entry);
    }

    /** False when the entry is null or not the document's cached one. */
    public boolean removeElement(Entry entry) {
        return entry != null && entries.remove(entry.getDocument(), entry);
    }

    /** A document's thumbnail and the folder of its files (null when it has none). */
    public static final class Entry {
        private final UUID document;
        private final String folder;
        private final ThumbnailData data;

        public Entry(UUID document, String folder, ThumbnailData data) {
            this.document = document;
            this.folder = folder;
            this.data = data;
        }

        public UUID getDocument() {
            return document;
        }

        public String getFolder() {
            return folder;
        }

        public ThumbnailData getData() {
            return data;
        }
    }
}
