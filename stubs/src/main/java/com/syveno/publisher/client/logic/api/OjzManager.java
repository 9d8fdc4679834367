// Stand-in for the missing printing SDK: writes and reads job files (OJZ archives).
package com.syveno.publisher.client.logic.api;

import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.jobfile.LoadJobContext;
import com.syveno.publisher.client.logic.api.ojz.OjzDecoderContext;
import com.syveno.publisher.client.logic.api.ojz.OjzManagerException;
import com.syveno.util.task.LongTask;

import java.io.File;

public interface OjzManager {
    /**
     * Writes the job to the file, reporting progress to the task.
     *
     * @param savePlotData whether the documents' files go into the archive
     * @return false when the task was canceled
     */
    boolean encode(ComposedJob job, File file, boolean savePlotData, LongTask task) throws OjzManagerException;

    /** Reads the file into the job of the context's user. */
    OjzDecoderContext decode(LoadJobContext context, File file) throws OjzManagerException;
}
