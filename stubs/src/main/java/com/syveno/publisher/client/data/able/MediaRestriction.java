// Stand-in for the missing printing SDK: a restriction on the media a document can use.
package com.syveno.publisher.client.data.able;

public enum MediaRestriction {
    NoMediaCompatibleWithDelivery
}
