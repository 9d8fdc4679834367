// Stand-in for the missing printing SDK: one media type choice of the media model.
package com.syveno.publisher.client.logic.service.model.media;

public class MediaTypeItem {
}
