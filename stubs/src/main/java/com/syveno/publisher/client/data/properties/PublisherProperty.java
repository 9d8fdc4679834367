// Stand-in for the missing printing SDK: the publisher's path properties, kept as system properties.
package com.syveno.publisher.client.data.properties;

public enum PublisherProperty {
    InstallationPathname("oce.publisher.Installation.Path"),
    ApplicationLibPath("com.syveno.publisher.ApplicationLibPath"),
    ApplicationDataPath("com.syveno.publisher.ApplicationDataPath"),
    ApplicationUserPath("com.syveno.publisher.ApplicationUserPath"),
    ApplicationTmpPath("com.syveno.publisher.ApplicationTmpPath"),
    ApplicationCurrentPath("com.syveno.publisher.ApplicationCurrentPath");

    private final String key;

    PublisherProperty(String key) {
        this.key = key;
    }

    /** The system property name. */
    public String getKey() {
        return key;
    }

    /** The system property value, or defaultValue when it is unset. */
    public String getValue(String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    /** The system property value; throws when it is unset. */
    public String getStringValue() throws PublisherPropertyException {
        String value = System.getProperty(key);
        if (value == null) {
            throw new PublisherPropertyException("The publisher property " + name() + " (" + key + ") is not defined");
        }
        return value;
    }
}
