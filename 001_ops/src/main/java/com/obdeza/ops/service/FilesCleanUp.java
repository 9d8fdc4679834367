/*
 * Runs two repeating background jobs once the bean is constructed: one purges aged files from the
 * multipart upload folder, the other hands document deletion to DeletedDocsManager. Both jobs
 * share one single-thread scheduler, so their runs never overlap, and each first fires one minute
 * after startup. The upload job is scheduled only when the folder path passes
 * Utils.isValidAbsolutePath, while the document job is always scheduled. On shutdown each job's
 * future is cancelled with interruption.
 */
package com.obdeza.ops.service;

import com.obdeza.ops.utils.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class FilesCleanUp {
	private static final Logger log = LoggerFactory.getLogger(FilesCleanUp.class);

	private final int DEFAULT_FILE_AGE_TO_DELETE_MIN = 24 * 60; // 24h
	private final int DEFAULT_PERIOD_MIN = 24 * 60; // 24h
	private ScheduledExecutorService executor = null;

	private ScheduledFuture<?> tomcatUploadTmpFilesCleanUpTaskFuture = null;
	private ScheduledFuture<?> deletedDocsFilesCleanUpTaskFuture = null;
	/**
	 * Age threshold in milliseconds: a file is deleted when the time since its last modification
	 * exceeds this value.
	 */
	protected long fileAgeToDeleteMillis = 8640000L;
	/**
	 * Period of the upload-folder job, and the fallback period for the deleted-docs job when its
	 * configured interval cannot be parsed.
	 */
	protected long periodMin = DEFAULT_PERIOD_MIN;
	protected int startHour = 0;

	protected String internalUploadFileFolder;

	private final DeletedDocsManager deletedDocsManager;

	@Autowired
	public FilesCleanUp(@Value("${spring.servlet.multipart.location}") String internalUploadFileFolder,
			DeletedDocsManager deletedDocsManager) {
		this.internalUploadFileFolder = internalUploadFileFolder;
		this.deletedDocsManager = deletedDocsManager;
	}

	/**
	 * Kept as a string and parsed in startCleanUpTask, so a non-numeric value falls back to
	 * periodMin instead of failing injection.
	 */
	@Value("${ops.deleteDocs.intervalToRun_Min}")
	String deleteDocsTaskIntervalToRunStr;

	private Runnable tomcatUploadTmpFilesCleanUpTask = new Runnable() {
		public void run() {
			log.debug("====== run tomcatUploadTmpFilesCleanUpTask task ... ");
			deleteOldTomcatTemporaryUploadedFiles();
		}
	};
	private Runnable deletedDocsFilesCleanUpTask = new Runnable() {
		public void run() {
			log.debug("====== run deletedDocsFilesCleanUpTask task ... ");
			deletedDocsManager.deleteDocs();
		}
	};

	@PostConstruct
	protected void startCleanUpTask() {
		log.debug("Start cleanUpTask");
		if (Utils.isValidAbsolutePath(internalUploadFileFolder)) {
			log.info("Start clean up task on folder: " + internalUploadFileFolder);
			executor = Executors.newSingleThreadScheduledExecutor();
			// First run after 1 minute, then every periodMin minutes (1440, so once a day)
			// measured from the start of each run.
			tomcatUploadTmpFilesCleanUpTaskFuture = executor.scheduleAtFixedRate(tomcatUploadTmpFilesCleanUpTask, 1,
					periodMin, TimeUnit.MINUTES);
		} else {
			log.info("Don't start clean up task on this folder because it is not valid: " + internalUploadFileFolder);
		}

		// Example: "30" schedules the job every 30 minutes, and "abc" or a missing value
		// (parseInt(null) also throws NumberFormatException) keeps 1440. A parsed value of 0 or
		// below makes scheduleAtFixedRate throw IllegalArgumentException.
		long intervalToRunDeleteDocsTask = periodMin;
		try {
			intervalToRunDeleteDocsTask = Integer.parseInt(deleteDocsTaskIntervalToRunStr);
		} catch (NumberFormatException e) {
			log.warn("Not a number: `ops.deleteDocs.intervalToRun_Min`");
		}
		log.info("intervalToRunDeleteDocsTask: " + intervalToRunDeleteDocsTask);
		// the deleted docs task runs even when the upload folder is not valid
		if (executor == null) {
			executor = Executors.newSingleThreadScheduledExecutor();
		}
		deletedDocsFilesCleanUpTaskFuture = executor.scheduleAtFixedRate(deletedDocsFilesCleanUpTask, 1,
				intervalToRunDeleteDocsTask, TimeUnit.MINUTES);
	}

	@PreDestroy
	protected void stopCleanUpTask() {
		log.debug("Stop cleanUpTask.");
		try {
			// isDone short-circuits so a finished job is not cancelled; cancel(true) interrupts a
			// run in progress. The field is cleared only when the job is done or cancellation
			// succeeded.
			if (tomcatUploadTmpFilesCleanUpTaskFuture != null && (tomcatUploadTmpFilesCleanUpTaskFuture.isDone()
					|| tomcatUploadTmpFilesCleanUpTaskFuture.cancel(true))) {
				log.debug("=== tomcat tmp files cleanUp Task canceled successfully.");
				tomcatUploadTmpFilesCleanUpTaskFuture = null;
			}
			if (deletedDocsFilesCleanUpTaskFuture != null && (deletedDocsFilesCleanUpTaskFuture.isDone()
					|| deletedDocsFilesCleanUpTaskFuture.cancel(true))) {
				log.debug("=== deletedDocs cleanUp Task canceled successfully.");
				deletedDocsFilesCleanUpTaskFuture = null;
			}
		} catch (Exception e) {
			log.error(e.toString());
		}
	}

	private long calculateDelayTillHour(int hour) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, 1);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long howManyMin = (c.getTimeInMillis() - System.currentTimeMillis()) / 1000;
		return howManyMin;
	}

	/**
	 * Deletes only the folder's direct entries, not recursing into subdirectories. listFiles
	 * returns null when the path is not a readable directory, and then nothing is deleted. Any
	 * exception aborts the rest of that pass until the next scheduled run.
	 */
	private void deleteOldTomcatTemporaryUploadedFiles() {
		log.debug("deleteOldTomcatTemporaryUploadedFiles ");
		long crtTime = new Date().getTime();
		try {
			File[] contents = new File(internalUploadFileFolder).listFiles();
			if (contents != null) {
				for (File f : contents) {
					// Example: with a threshold of 8640000, a file last modified 10,000,000 ms ago
					// is deleted, and one modified 5,000,000 ms ago is kept.
					if (crtTime - f.lastModified() > fileAgeToDeleteMillis) {
						deleteFile(f);
					}
				}
			}
		} catch (Exception e) {
			log.error("error : " + e.getMessage());
		}
	}

	private void deleteFile(File file) {
		log.info("delete file: " + file.getAbsolutePath());
		try {
			// File.delete signals failure by returning false, which is not checked here; the catch
			// only covers exceptions such as SecurityException.
			file.delete();
		} catch (Exception e) {
			log.error("Error deleting file: " + file.getAbsolutePath());
		}
	}
}
