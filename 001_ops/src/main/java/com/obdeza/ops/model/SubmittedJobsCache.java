/*
 * Keeps a separate job-id-to-entry map for each printer name and hands those maps out for lookups,
 * insertions, removals and status changes. Every per-printer map has a fixed upper size, and an
 * entry pushed out past that size has its documents passed to DeletedDocsManager. getCache builds
 * a new map without storing it, so each mutating method writes the map back into
 * printerToCacheMap. getJobFromCache reads printerToCacheMap directly, so that printer's map must
 * first be stored by initCacheOnConnection, addEntryToCache, deleteEntry or updateStatusIfNeeded.
 */
package com.obdeza.ops.model;

import com.obdeza.ops.service.DeletedDocsManager;
import com.obdeza.ops.service.JobCacheEntry;
import com.obdeza.ops.utils.Properties;
import com.syveno.publisher.client.logic.api.print.PrintRequestMonitor;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class SubmittedJobsCache {
    private final Map<String, Map<UUID, JobCacheEntry>> printerToCacheMap;
    private final DeletedDocsManager deletedDocsManager;

    public SubmittedJobsCache(DeletedDocsManager deletedDocsManager) {
        this.deletedDocsManager = deletedDocsManager;
        this.printerToCacheMap = new HashMap<>();
    }

    public void initCacheOnConnection(String printerName) {
        // Any map already stored for the printer is kept with its entries; only a missing one is
        // replaced by a new empty map.
        Map<UUID, JobCacheEntry> cache = getCache(printerName);
        this.printerToCacheMap.put(printerName, cache);
    }

    public Map<UUID, JobCacheEntry> getCache(String printerName) {
        Map<UUID, JobCacheEntry> cache = printerToCacheMap.get(printerName);
        if (cache == null) {
            // bounded cache: the eldest job is evicted once the maximum is exceeded and its docs are handed over for deletion
            cache = new LinkedHashMap<UUID, JobCacheEntry>(Properties.NUMBER_OF_MAX_SUBMITTED_JOBS , 1.0F, false) {
                @Override
                protected boolean removeEldestEntry(final Map.Entry<UUID, JobCacheEntry> eldest) {
                    // With a maximum of 3, putting a fourth job makes size 4, which is greater
                    // than 3, so the eldest job is removed.
                    boolean maximumNumberHit = size() > Properties.NUMBER_OF_MAX_SUBMITTED_JOBS;
                    if (maximumNumberHit) {
                        deletedDocsManager.addDocs(eldest.getValue().getJobInfoDTO().getDocs());
                    }
                    return maximumNumberHit;
                }
            };
        }

        return cache;
    }

    public void removeCacheOnDisconnect(String printerName) {
        // Dropping the map discards its entries without handing their docs to DeletedDocsManager.
        this.printerToCacheMap.remove(printerName);
    }

    public void addEntryToCache(JobCacheEntry entry, String printerName) {
        UUID jobId = entry.getPrintRequestMonitor().getPrintRequest().getJob().getId();
        Map<UUID, JobCacheEntry> cache = getCache(printerName);
        cache.put(jobId, entry);
        // The write-back is needed because getCache may have returned a new map not yet stored for
        // this printer.
        this.printerToCacheMap.put(printerName, cache);
    }

    public JobCacheEntry deleteEntry(UUID jobId, String printerName) {
        Map<UUID, JobCacheEntry> cache = getCache(printerName);
        // Returns null when the job is not in this printer's map.
        JobCacheEntry entry = cache.remove(jobId);
        this.printerToCacheMap.put(printerName, cache);

        return entry;
    }

    public SubmitInfo updateStatusIfNeeded(PrintRequestMonitor printRequestMonitor) {
        String printerName = printRequestMonitor.getPrintRequest().getJob().getPrinterName();
        Map<UUID, JobCacheEntry> cache = getCache(printerName);
        UUID id = printRequestMonitor.getPrintRequest().getJob().getId();
        // The job must already be cached for its printer; otherwise get returns null and this line
        // throws.
        JobInfoDTO jobInfoDTO = cache.get(id).getJobInfoDTO();
        SubmitInfo submitInfo = jobInfoDTO.getSubmitInfo();
        String newState = "";

        // Successful maps to "SentToPrinter", Warning to "Waiting", and any other state to its
        // enum name.
        switch (printRequestMonitor.getRequestStatus().getState()) {
            case Successful:
                newState = "SentToPrinter";
                break;
            case Warning:
                newState = "Waiting";
                break;
            default:
                newState = printRequestMonitor.getRequestStatus().getState().toString();
                break;

        }
        // Returning null signals no change: a second Successful status yields "SentToPrinter"
        // again, which matches the stored state.
        if (newState.equals(submitInfo.getPrintRequestState())) return null;
        submitInfo.setPrintRequestState(newState);
        jobInfoDTO.setSubmitInfo(submitInfo);
        // The entry is rebuilt with the latest monitor under the same key, so its eviction
        // position is unchanged.
        JobCacheEntry jobCacheEntry = new JobCacheEntry(jobInfoDTO, printRequestMonitor);
        cache.put(id, jobCacheEntry);
        this.printerToCacheMap.put(printerName, cache);
        return submitInfo;


    }

    public JobCacheEntry getJobFromCache(UUID id, String printerName) {
        // Unlike the other methods this skips getCache, so an unknown printer gives a null map and
        // the next line throws.
        Map<UUID, JobCacheEntry> cache = printerToCacheMap.get(printerName);
        return cache.get(id);
    }

}
