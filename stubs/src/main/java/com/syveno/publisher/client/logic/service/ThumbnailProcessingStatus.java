// Stand-in for the missing printing SDK: the progress of a thumbnail generation (callers use the ordinals).
package com.syveno.publisher.client.logic.service;

public enum ThumbnailProcessingStatus {
    NOT_STARTED, QUEUED, IN_PROGRESS, SUCCESSFUL, CANCELED, FAILED
}
