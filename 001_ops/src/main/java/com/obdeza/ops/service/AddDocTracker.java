/*
 * Tracks documents being added, keyed by user and printer, and whether each one must be deleted.
 * markForDeletion flags every document currently registered for that key and records the key as
 * pending. While the key is pending, new registrations are flagged and isFileToBeDeleted answers
 * true. markEndDeletion ends the pending state. isFileToBeDeleted also consumes the document's
 * entry. Concurrent collections are used so these calls can come from different threads.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.model.AddDocInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.stereotype.Service;

@Service
public class AddDocTracker {

	private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(AddDocTracker.class);
	/**
	 * Keys are "user_printer". add does not check for an existing key and remove takes out one
	 * occurrence, so two markForDeletion calls followed by one markEndDeletion leave the key
	 * pending.
	 */
	List<String> pendingRemoveAllDocsOnPrinterList = new CopyOnWriteArrayList<>();
	// Map user and printer to fileId to doc info
	private Map<String,Map<String, AddDocInfo>> printerToDocIdToDocInfoMap = new ConcurrentHashMap<>();

	public AddDocInfo registerFileId(String userName, String printerName, String fileUUID) {
		// The key is a plain join, so user "a_b" with printer "c" and user "a" with printer "b_c"
		// share the key "a_b_c".
		String key = userName + "_" + printerName;
		log.debug("register " + fileUUID);
		Map<String, AddDocInfo> docIdToAddDocInfoMap = printerToDocIdToDocInfoMap.computeIfAbsent(key, k -> new ConcurrentHashMap<>());
		AddDocInfo addDocInfo = docIdToAddDocInfoMap.get(fileUUID);
		if (addDocInfo == null) {
			addDocInfo = new AddDocInfo();
			docIdToAddDocInfoMap.put(fileUUID, addDocInfo);
		}
		// A document registered while a remove-all is pending for this key is flagged at once.
		if (pendingRemoveAllDocsOnPrinterList.contains(userName + "_" + printerName)) {
			addDocInfo.setToBeDeleted(true);
		}
		return addDocInfo;
	}

	public void unregisterFileId(String userName, String printerName, String fileUUID) {
		String key = userName + "_" + printerName;
		Map<String, AddDocInfo> docIdToAddDocInfoMap = printerToDocIdToDocInfoMap.get(key);
		if (docIdToAddDocInfoMap == null) {
			return;
		}
		docIdToAddDocInfoMap.remove(fileUUID);
	}

	public boolean isFileToBeDeleted(String userName, String printerName, String fileUUID) {
		String key = userName + "_" + printerName;
		// The pending check returns true before the entry lookup, so in that case the entry is not
		// removed.
		if (pendingRemoveAllDocsOnPrinterList.contains(userName+ "_" +printerName)) {
			return true;
		}
		Map<String, AddDocInfo> docIdToAddDocInfoInfoMap = printerToDocIdToDocInfoMap.get(key);
		if (docIdToAddDocInfoInfoMap == null) {
			return false;
		}
		// The entry is removed when it is queried. A second query for the same id returns false
		// unless the key is pending.
		AddDocInfo addDocInfo = docIdToAddDocInfoInfoMap.remove(fileUUID);
		if (addDocInfo == null) {
			return false;
		}
		return addDocInfo.isToBeDeleted();
	}

	public void markForDeletion(String userName, String printerName) {
		log.debug("markForDeletion");
		String key = userName + "_" + printerName;
		pendingRemoveAllDocsOnPrinterList.add(key);

		Map<String, AddDocInfo> docIdToAddDocInfoMap = printerToDocIdToDocInfoMap.get(key);
		if (docIdToAddDocInfoMap != null) {
			// Only entries present now are flagged. Later registrations are caught through the
			// pending list instead.
			docIdToAddDocInfoMap.forEach((id, value) -> value.setToBeDeleted(true));
		}
	}

	public void markEndDeletion(String userName, String printerName) {
		log.debug("markEndDeletion");
		String key = userName + "_" + printerName;
		pendingRemoveAllDocsOnPrinterList.remove(key);
	}
}
