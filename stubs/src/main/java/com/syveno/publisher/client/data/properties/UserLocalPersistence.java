// Stand-in for the missing printing SDK: the per-user directory where the client keeps its files.
package com.syveno.publisher.client.data.properties;

import java.io.File;

public final class UserLocalPersistence {

    /** System property naming the directory relative to the user path. */
    private static final String RELATIVE_PATH_KEY = "com.syveno.publisher.LocalPersistenceRelativePath";
    private static final String DEFAULT_RELATIVE_PATH = ".PublisherSelect3" + File.separator + "current";
    private static final UserLocalPersistence INSTANCE = new UserLocalPersistence();

    private UserLocalPersistence() {
    }

    public static UserLocalPersistence getLocalPersistence() {
        return INSTANCE;
    }

    /**
     * The user path (ApplicationUserPath, else user.home) joined with the relative path, whose
     * '/' or '\' separators are read as directory separators. Created when missing.
     */
    public File getDirectory() {
        String userPath = PublisherProperty.ApplicationUserPath.getValue(System.getProperty("user.home"));
        String relative = System.getProperty(RELATIVE_PATH_KEY, DEFAULT_RELATIVE_PATH)
                .replace('\\', File.separatorChar).replace('/', File.separatorChar);
        File directory = new File(userPath, relative);
        directory.mkdirs();
        return directory;
    }
}
