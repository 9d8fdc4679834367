/*
 * Request that names a document by UUID, plus an enhanced flag, for a thumbnail.
 */
package com.obdeza.ops.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.UUID;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ThumbnailRequest {

    private UUID documentUuid;
    private boolean enhanced;

}
