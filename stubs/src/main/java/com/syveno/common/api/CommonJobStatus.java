// Stand-in for the missing printing SDK: the status of a job in a print queue.
package com.syveno.common.api;

/** Status of a queued job, as an OCI job reports it. */
public interface CommonJobStatus {
}
