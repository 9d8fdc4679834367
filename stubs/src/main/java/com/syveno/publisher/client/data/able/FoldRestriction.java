// Stand-in for the missing printing SDK: why a document cannot be folded.
package com.syveno.publisher.client.data.able;

public enum FoldRestriction {
    CannotFoldMediaSize,
    CannotFoldMediaType,
    CannotFoldMediaTypeAndSize
}
