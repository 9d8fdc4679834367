package com.obdeza.ops.service;

import com.obdeza.ops.utils.Utils;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.logic.context.PublisherContextManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class DeletedDocsManager {

	private static final Logger log = LoggerFactory.getLogger(DeletedDocsManager.class);
	private static final int DEFAULT_FILE_AGE_TO_DELETE_MIN = 10;
	private static final String TEMP_CACHE_PATH = ".oce3";

	private final List<EntryDocTimestamp> docTimeStampList = new ArrayList<>();
	private int keepBeforeDeleteDurationMin = DEFAULT_FILE_AGE_TO_DELETE_MIN;

	/**
	 * A value that is not an integer is logged and the 10-minute default is kept.
	 */
	public DeletedDocsManager(@Value("${ops.deleteDocs.keepBeforeDeleteDuration_Min}") String keepBeforeDeleteDurationMin) {
		try {
			this.keepBeforeDeleteDurationMin = Integer.parseInt(keepBeforeDeleteDurationMin);
		} catch (NumberFormatException e) {
			log.error(" Not a valid number for: `ops.deleteDocs.keepBeforeDeleteDuration_Min` = " + keepBeforeDeleteDurationMin);
		}
	}

	public void addDocs(List<ComposedDocument> docs) {
		// All documents in one call share the same deadline.
		long toBeDeletedTimestamp = System.currentTimeMillis() + keepBeforeDeleteInMilliseconds();
		docs.forEach(cd -> this.docTimeStampList.add(new EntryDocTimestamp(toBeDeletedTimestamp, cd)));
	}

	private long keepBeforeDeleteInMilliseconds() {
		// 60L forces long arithmetic, e.g. 10 minutes gives 600,000 ms.
		return keepBeforeDeleteDurationMin * 60L * 1000;
	}

	public void addDoc(ComposedDocument doc) {
		long toBeDeletedTimestamp = System.currentTimeMillis() + keepBeforeDeleteInMilliseconds();
		this.docTimeStampList.add(new EntryDocTimestamp(toBeDeletedTimestamp, doc));
	}

	/**
	 * Catches Throwable so one failing entry ends the pass quietly; entries not yet reached stay
	 * for the next call.
	 */
	public void deleteDocs() {
		log.debug("deleteDocs");
		try {
			long crtTime = System.currentTimeMillis();
			Iterator<EntryDocTimestamp> iter = docTimeStampList.iterator();
			while (iter.hasNext()) {
				EntryDocTimestamp entry = iter.next();
				if (entry.getToBeDeletedTimestamp() <= crtTime) {
					ComposedDocument doc = entry.getDoc();
					String printerName = doc.getPrinterName();
					List<String> hotFolderNames = PublisherContextManager.getInstance(printerName).getHotFolderManager().getHotFolderNames();

					if (!isDocumentInHotFolder(doc, hotFolderNames)) {
						deleteFile(doc);
					}
					// Removed once due, whether its file was deleted, kept in a hot folder or
					// failed to delete.
					iter.remove();
				}
			}
		} catch (Throwable t) {
			log.error(t.getMessage());
		}
	}

	private boolean isDocumentInHotFolder(ComposedDocument doc, List<String> hotFolderNames) {
		// Plain substring match on the original path, so any hot folder name contained anywhere in
		// it counts.
		return hotFolderNames.stream()
				.anyMatch(it -> doc.getOriginalFilePath().contains(it));
	}

	private void deleteFile(ComposedDocument composedDocument) {
		String deletePath = composedDocument.getPath();
		try {
			File deleteFile = new File(deletePath);
			File parentFolder = deleteFile.getParentFile();

			// if split the (imposition/ batch print)
			if (!composedDocument.getParentFileUUID().equals("") || deletePath.contains(TEMP_CACHE_PATH)) {

				// if is one document in the folder, delete the folder
				File[] filesInFolder = parentFolder.listFiles();
				if (filesInFolder != null && filesInFolder.length == 1 &&
						filesInFolder[0].getAbsolutePath().equals(composedDocument.getPath())) {
					deleteFile = parentFolder;
				}
			} else {
				// otherwise, delete the UUID folder
				deleteFile = parentFolder;
			}
			log.debug("deleteDoc " + composedDocument.getName() + " from path: " + deleteFile.getAbsolutePath());
			Utils.deleteDir(deleteFile);
		} catch (Exception e) {
			if (log.isDebugEnabled()) {
				log.debug("deleteFile exception: " + e);
			}
		}
	}

}
