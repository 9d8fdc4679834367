// Stand-in for the missing printing SDK: a restriction on the output delivery of a document.
package com.syveno.publisher.client.data.able;

public enum OutputRestriction {
    CannotTDTMediaType
}
