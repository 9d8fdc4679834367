// Stand-in for the missing printing SDK: the thumbnails kept in memory.
package com.syveno.publisher.client.services.cache;

import com.syveno.publisher.client.logic.service.ThumbnailData;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ThumbnailMemoryCache {
    private static final ThumbnailMemoryCache CACHE = new ThumbnailMemoryCache();

    private final Set<Entry> entries = ConcurrentHashMap.newKeySet();

    private ThumbnailMemoryCache() {
    }

    public static ThumbnailMemoryCache getCache() {
        return CACHE;
    }

    public void addElement(Entry entry) {
        entries.add(entry);
    }

    /** False when the entry is null or not cached. */
    public boolean removeElement(Entry entry) {
        return entry != null && entries.remove(entry);
    }

    /** A document's thumbnail and the folder of its files. */
    public static final class Entry {
        private final String folder;
        private final ThumbnailData data;

        public Entry(String folder, ThumbnailData data) {
            this.folder = folder;
            this.data = data;
        }

        public String getFolder() {
            return folder;
        }

        public ThumbnailData getData() {
            return data;
        }
    }
}
