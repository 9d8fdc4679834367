// Stand-in for the missing printing SDK: one media size choice of the media model.
package com.syveno.publisher.client.logic.service.model.media;

public class RollSizeItem {
}
