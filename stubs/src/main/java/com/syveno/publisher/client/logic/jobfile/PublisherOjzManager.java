// Stand-in for the missing printing SDK: the client's job file coder.
package com.syveno.publisher.client.logic.jobfile;

import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.jobfile.LoadJobContext;
import com.syveno.publisher.client.logic.api.OjzManager;
import com.syveno.publisher.client.logic.api.ojz.OjzDecoderContext;
import com.syveno.publisher.client.logic.api.ojz.OjzManagerException;
import com.syveno.util.task.LongTask;

import java.io.File;

public class PublisherOjzManager implements OjzManager {
    @Override
    public boolean encode(ComposedJob job, File file, boolean savePlotData, LongTask task) throws OjzManagerException {
        throw new UnsupportedOperationException("PublisherOjzManager.encode");
    }

    @Override
    public OjzDecoderContext decode(LoadJobContext context, File file) throws OjzManagerException {
        throw new UnsupportedOperationException("PublisherOjzManager.decode");
    }
}
