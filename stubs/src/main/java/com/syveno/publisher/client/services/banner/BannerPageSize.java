// Stand-in for the missing printing SDK: the page sizes of a banner page.
package com.syveno.publisher.client.services.banner;

public enum BannerPageSize {
    A4, Letter
}
