// Stand-in for the missing printing SDK: default values of publisher properties.
package com.syveno.publisher.client.data.properties;

public final class PublisherProperties {

    /** Where exported files go unless configured otherwise: the user's home directory. */
    public static final String DEFAULT_EXPORT_PATH = System.getProperty("user.home");

    private PublisherProperties() {
    }
}
