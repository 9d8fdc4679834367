// Stand-in for the missing printing SDK: language of the publisher's resource bundles.
package com.syveno.publisher.client.data.resources;

import java.util.Locale;

/** Holds the language the publisher's message bundles are read in. */
public final class PublisherResources {

    private static final String PREFIX = "_";
    private static final String SUFFIX = ".properties";

    private static volatile Locale language = Locale.ENGLISH;

    private PublisherResources() {
    }

    /**
     * Changes the language of the bundles, given as the suffix of a bundle file name, e.g.
     * "_de.properties" or "_en_GB.properties".
     */
    public static void changeDefaultLanguage(String fileSuffix) {
        if (fileSuffix == null || !fileSuffix.startsWith(PREFIX) || !fileSuffix.endsWith(SUFFIX)
                || fileSuffix.length() <= PREFIX.length() + SUFFIX.length()) {
            throw new IllegalArgumentException("Not a language file suffix: " + fileSuffix);
        }
        String[] parts = fileSuffix.substring(PREFIX.length(), fileSuffix.length() - SUFFIX.length()).split("_", 3);
        language = parts.length == 1 ? new Locale(parts[0])
                : parts.length == 2 ? new Locale(parts[0], parts[1]) : new Locale(parts[0], parts[1], parts[2]);
    }

    /** The language the bundles are read in. */
    static Locale getLanguage() {
        return language;
    }
}
