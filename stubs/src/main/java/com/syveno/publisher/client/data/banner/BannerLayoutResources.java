// Stand-in for the missing printing SDK: the localized labels a banner page layout uses.
package com.syveno.publisher.client.data.banner;

import java.util.Map;

public interface BannerLayoutResources {

    /** Banner label key to its text. */
    Map<String, String> getTranslations();
}
