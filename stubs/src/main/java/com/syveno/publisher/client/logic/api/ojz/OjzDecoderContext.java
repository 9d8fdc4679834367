// Stand-in for the missing printing SDK: the result of reading a job file.
package com.syveno.publisher.client.logic.api.ojz;

import com.syveno.publisher.client.data.composition.ComposedJob;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OjzDecoderContext {
    private final ComposedJob job;
    private final Map<UUID, String> documentNameMap;
    private final boolean originalSettingsDiscarded;

    /**
     * @param documentNameMap ids of the documents read from the archive, to their names
     * @param originalSettingsDiscarded whether the archive's settings were dropped (another printer model)
     */
    public OjzDecoderContext(ComposedJob job, Map<UUID, String> documentNameMap, boolean originalSettingsDiscarded) {
        this.job = job;
        this.documentNameMap = Collections.unmodifiableMap(new LinkedHashMap<>(documentNameMap));
        this.originalSettingsDiscarded = originalSettingsDiscarded;
    }

    public ComposedJob getJob() {
        return job;
    }

    public Map<UUID, String> getDocumentNameMap() {
        return documentNameMap;
    }

    public boolean originalSettingsDiscarded() {
        return originalSettingsDiscarded;
    }
}
