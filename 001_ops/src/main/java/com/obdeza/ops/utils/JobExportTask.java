/*
 * Background task that encodes a copy of a composed job into a job file with plot data and reports
 * progress to a user as exportJobProgress events. mainAction runs in the task's thread and records
 * cancellation (state 3) or error (state 2). waitUntilTaskIsDone, called from another thread after
 * start, polls the progression and forwards each rise.
 */
package com.obdeza.ops.utils;

import com.obdeza.ops.service.SSEService;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.logic.api.OjzManager;
import com.syveno.publisher.client.logic.api.ojz.OjzManagerException;
import com.syveno.publisher.client.logic.jobfile.PublisherOjzManager;
import com.syveno.util.Log;
import com.syveno.util.task.LongTask;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobExportTask extends LongTask {
    private static final Logger log = LoggerFactory.getLogger(JobExportTask.class);
    SSEService sseService;
    private ComposedJob composedJob;
    private final File filePath;
    private boolean mSavePlotData;
    /**
     * Volatile because the task thread sets it and the waiting thread reads it after its loop.
     */
    private volatile boolean mEndedUnsuccessfully;

    public JobExportTask(ComposedJob composedJob, File filePath, SSEService sseService) {
        this.sseService = sseService;
        this.composedJob = composedJob;
        this.mSavePlotData = true;
        this.filePath = filePath;
    }

    @Override
    protected void mainAction() {
        try {
            ComposedJob composedJobCopy = ComposedJob.createCopy(this.composedJob);
            OjzManager ojzManager = new PublisherOjzManager();
            // A false result is treated as cancellation, not as an error.
            if (!ojzManager.encode(composedJobCopy, this.filePath, this.mSavePlotData, this)) {
                // 3: canceled
                mEndedUnsuccessfully = true;
                setTaskState(3);
                Log.Trace.severe("Job file saving canceled.");
            }
        } catch (OjzManagerException ie) {
            // 2: error
            mEndedUnsuccessfully = true;
            setTaskState(2);
            Log.logError(this, "Job file saving failed.", ie);
        }
    }

    public long adaptedProgression() {
        return getProgression();
    }


    public void waitUntilTaskIsDone(String userName) throws InterruptedException {
        // Starting at -1 lets a first reading of 0 be sent; only rises are broadcast, so readings
        // 0, 0, 7 send 0 then 7.
        long oldPercent = -1;
        long newPercent = -1;
        while (this.isAlive()) {
            newPercent = adaptedProgression();
            if (newPercent > oldPercent) {
                oldPercent = newPercent;
                sseService.broadcast(userName, "exportJobProgress", newPercent);
                if (newPercent == 100)
                {
                    log.info("Job Archive Generated Successfully");
                    return;
                }
                // The pause only follows a rise; unchanged readings are polled again at once.
                sleep(0, 10);
            }
        }
        // Sent when the thread ends before reporting 100, but not after cancel or error.
        if (!mEndedUnsuccessfully) {
            // If the loop is skipped because the thread already ended or never started, this still
            // reports 100 unless a failure was flagged.
            sseService.broadcast(userName, "exportJobProgress", 100);
        }
    }

}
