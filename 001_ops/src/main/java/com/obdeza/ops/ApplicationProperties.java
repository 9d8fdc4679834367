/*
 * Turns layered property files, user settings and fallback rules into JVM system properties for
 * the publisher client. load reads up to four property files from the installation's
 * PublisherBinaries folder and fills in any application path that is still unset. It then derives
 * log, input-file and thumbnail cache folders under the temp path. loadAdvancedSettings prepares
 * the per-user folder, moving content over from the older folder name, copies the JRE certificate
 * store there, points the SSL trust store at it and applies the user's saved settings.
 * storeAdvancedSettings writes a fixed set of keys back to that settings file. Call load first,
 * because loadAdvancedSettings reads the user path that load may set.
 */
package com.obdeza.ops;

import com.syveno.publisher.client.data.properties.PublisherProperties;
import com.syveno.publisher.client.data.properties.PublisherProperty;
import com.syveno.publisher.client.data.properties.PublisherPropertyException;
import com.syveno.publisher.client.data.properties.UserLocalPersistence;
import com.syveno.publisher.client.logic.context.PublisherContextManager;
import com.syveno.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.util.stream.Stream;

public final class ApplicationProperties {
    private static final String KEYSTORE_PASSWORD = "changeit";
    private static final String DEFAULT_NEW_RELATIVE_PATH = ".PublisherSelect3";
    private static final String DEFAULT_OLD_RELATIVE_PATH = ".OcePublisherSelect3";
    private static final String PUBLISHER_SELECT_CUSTOM_PROPERTIES = "advanced-settings.properties";
    private static final String JAVA_HOME = "java.home";
    private static final String PATH_TO_CACERTS = File.separator + "lib" + File.separator + "security";
    private static final String KEYSTORE_NAME = "cacerts";
    private static final String SUFFIX_TMP_PATH = ".oce3";
    private static final String OCE_PROXIMA_INPUT_FILE_PATH = "oce.proxima.inputfile.path";
    private static final String DEFAULT_INPUTFILE_DIRECTORY = "InputFileCache";
    private static final String OCE_PROXIMA_LOG_PATH = "oce.proxima.log.path";
    private static final String DEFAULT_TRACE_DIRECTORY = "logs";
    private static final String DEFAULT_THUMBNAIL_FILE_DIRECTORY = "ThumbnailFileCache";

    private static final String OCE_PUBLISHER_THUMBNAIL_PATH = "oce.publisher.thumbnail.path";

    private ApplicationProperties() {
    }

    /**
     * Fails with PublisherPropertyException when a required publisher property cannot be resolved;
     * OpsApplication exits the process in that case.
     */
    public static void load(final String propertiesFilePrefix, final String appTmpSuffix) throws PublisherPropertyException {
        String propertiesFile = propertiesFilePrefix + ".properties";
        String propertiesFileCustomer = propertiesFilePrefix + ".customer.properties";
        String propertiesFileIntegrator = propertiesFilePrefix + ".integrator.properties";
        String propertiesFileDeveloper =  propertiesFilePrefix + ".developer.properties";

        // All files feed one Properties object, so a later file overrides an earlier one: a key in
        // both the base and the developer file ends up with the developer value.
        String[] propertiesFiles = {propertiesFile, propertiesFileCustomer, propertiesFileIntegrator, propertiesFileDeveloper};

        // Falls back to user.dir only when the installation pathname has no value, because the
        // file paths below are built from it.
        if (null == PublisherProperty.InstallationPathname.getValue(null)) {
            System.setProperty(PublisherProperty.InstallationPathname.getKey(), System.getProperty("user.dir"));
            System.err.println("The installation pathname is not defined, the default value is used");
        }

        // For example, with an installation path of /opt/app the base file is read from
        // /opt/app/PublisherBinaries/PublisherSelect.properties.
        String workingDir = PublisherProperty.InstallationPathname.getStringValue()
            + File.separator + "PublisherBinaries";

        Properties loadedProperties = new Properties();
        for (String file : propertiesFiles) {
            File propertyFile = new File(workingDir + File.separator + file);
            // A missing file is skipped silently. A read error is printed to stderr and the loop
            // moves on, keeping whatever entries were already read.
            if (propertyFile.exists()) {
                FileInputStream propertiesInputStream = null;
                try {
                    propertiesInputStream = new FileInputStream(propertyFile);
                    try {
                        loadedProperties.load(propertiesInputStream);
                    } finally {
                        propertiesInputStream.close();
                    }
                } catch (Exception e) {
                    System.err.println(e.getMessage());
                }
            }
        }

        // System.setProperty replaces existing values, so keys from the files override the same
        // keys given on the command line.
        for (Object objKey : loadedProperties.keySet()) {
            String key = (String) objKey;
            System.setProperty(key, loadedProperties.getProperty(key));
        }

        // Must run before the three define calls, which read ApplicationTmpPath and need it to be
        // set.
        initializeApplicationContextProperties(appTmpSuffix);

        defineTraceDirectoryProperty();
        defineInputFileCacheProperty();
        defineThumbnailFileCacheDirectoryProperty();
        }


    /**
     * Sets each of the five application paths only when it has no value yet, so values from the
     * files or the command line win. The asserts are checked only when assertions are enabled.
     */
    private static void initializeApplicationContextProperties(final String appTmpSuffix) throws PublisherPropertyException {
        String defaultInstallationPath = PublisherProperty.InstallationPathname.getStringValue();
        assert defaultInstallationPath != null;
        assert !defaultInstallationPath.isEmpty();

        if (null == PublisherProperty.ApplicationLibPath.getValue(null)) {
            System.setProperty(PublisherProperty.ApplicationLibPath.getKey(), defaultInstallationPath);
        }
        if (null == PublisherProperty.ApplicationDataPath.getValue(null)) {
            System.setProperty(PublisherProperty.ApplicationDataPath.getKey(), defaultInstallationPath);
        }
        if (null == PublisherProperty.ApplicationUserPath.getValue(null)) {
            System.setProperty(PublisherProperty.ApplicationUserPath.getKey(), System.getProperty("user.home"));
        }
        if (null == PublisherProperty.ApplicationTmpPath.getValue(null)) {
            // With java.io.tmpdir /tmp and suffix PublisherSelect this gives
            // /tmp/.oce3/PublisherSelect.
            String defaultTmpPathname = System.getProperty("java.io.tmpdir") + File.separator + SUFFIX_TMP_PATH + File.separator + appTmpSuffix;
            System.setProperty(PublisherProperty.ApplicationTmpPath.getKey(), defaultTmpPathname);
        }
        if (null == PublisherProperty.ApplicationCurrentPath.getValue(null)) {
            // The current path is the shared .oce3 parent, without the application suffix.
            String defaultCurrentPathname = System.getProperty("java.io.tmpdir") + File.separator + SUFFIX_TMP_PATH;
            System.setProperty(PublisherProperty.ApplicationCurrentPath.getKey(), defaultCurrentPathname);
        }

    }

    public static void loadAdvancedSettings() throws IOException {
        checkForFolderFromPreviousVersion();

        // The file is read from the directory that UserLocalPersistence reports at call time.
        String propertiesFile = UserLocalPersistence.getLocalPersistence().getDirectory() + File.separator + PUBLISHER_SELECT_CUSTOM_PROPERTIES;
        Log.logPhase(ApplicationProperties.class, "try to load settings", propertiesFile);
        Properties loadedProperties = new Properties();
        File propertyFile = new File(propertiesFile);
        // If the file is absent, nothing changes. A load failure is only logged, and any entries
        // read before the failure are still applied below.
        if (propertyFile.exists()) {
            FileInputStream propertiesInputStream = null;
            try {
                propertiesInputStream = new FileInputStream(propertyFile);
                try {
                    loadedProperties.load(propertiesInputStream);
                } finally {
                    propertiesInputStream.close();
                }
            } catch (Exception e) {
                Log.logPhase(ApplicationProperties.class, "Failed to load advanced settings ", e.getMessage());
            }
        }
        // These user settings override every system property set earlier, including those from
        // load.
        for (Object objKey : loadedProperties.keySet()) {
            String key = (String) objKey;
            System.setProperty(key, loadedProperties.getProperty(key));
        }
    }

    /**
     * The user folder lives under ApplicationUserPath, or user.home when that is unset. Content is
     * copied from the old folder only when the new folder did not exist, so a later run never
     * overwrites newer settings. The certificate copy and trust store setup run on every call.
     * Files.createDirectory does not create missing parents; its failure is logged and the code
     * goes on.
     */
    private static void checkForFolderFromPreviousVersion(){
        final String defaultUserHome = System.getProperty("user.home");
        final String userHome = PublisherProperty.ApplicationUserPath.getValue(defaultUserHome);

        File oldDir = new File(userHome + File.separator + DEFAULT_OLD_RELATIVE_PATH);
        File newDir = new File(userHome + File.separator + DEFAULT_NEW_RELATIVE_PATH);

        if (!newDir.exists()) {
            try {
                Files.createDirectory(newDir.toPath());
            } catch (IOException e) {
                Log.logPhase(ApplicationProperties.class, "checkForFolderFromPreviousVersion", "Error while creating .PublisherSelect3 folder"+ e.getMessage());
            }
            if (oldDir.exists()) {
                copyPropertiesFromPreviousVersion(oldDir.toPath(), newDir.toPath());
            }
        }
        copyCertificateStoreIfMissing(newDir);
        setCertificatePathInProperties(newDir);
    }

    /**
     * Sets the default JSSE trust store properties to the copied store. It runs after the copy
     * step so that the store is in place when it exists.
     */
    private static void setCertificatePathInProperties(File dir) {

        String cacertsLocation = dir.getAbsolutePath() + File.separator + KEYSTORE_NAME;
        System.setProperty("javax.net.ssl.trustStore", cacertsLocation);
        System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);

    }

    /**
     * Copies from java.home/lib/security/cacerts only when the user folder has no store yet, so a
     * store already in that folder is kept across runs.
     */
    private static void copyCertificateStoreIfMissing(File newDir) {
        final String jreLocation = System.getProperty(JAVA_HOME);

        File cacerts = new File(jreLocation + PATH_TO_CACERTS, KEYSTORE_NAME);
        File destination = new File(newDir.getAbsolutePath() + File.separator + KEYSTORE_NAME);

        if (!destination.exists()) {
            try {
                Files.copy(cacerts.toPath(), destination.toPath());
            } catch (IOException e) {
                Log.logPhase(ApplicationProperties.class, "copyCertificatesStore", "Error while trying to copy the certificates store \n" + e.getMessage());
            }
        }
    }

    private static void copyPropertiesFromPreviousVersion(final Path oldPath, final Path newPath) {
        Stream<Path> stream = null;
        try {
            // Files.walk visits a directory before its entries, and forEachOrdered keeps that
            // order, so each folder is created before the files inside it are copied.
            stream = Files.walk(oldPath);
            stream.forEachOrdered(sourcePath -> {
                String relativeToOldPath = oldPath.relativize(sourcePath).toString();
                String destination = newPath.toString() + File.separator + relativeToOldPath;

                // the root folder itself relativizes to an empty path and already exists
                if (!relativeToOldPath.isEmpty()) {
                    try {
                        File destFile = new File(destination);
                        if (Files.isDirectory(sourcePath)) {
                            // createDirectory throws if the folder already exists. That error is
                            // logged for this entry only, and the walk continues.
                            Files.createDirectory(destFile.toPath());
                        } else {
                            Files.copy(sourcePath, destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        }
                    } catch (IOException e) {
                        Log.logPhase(ApplicationProperties.class, "copyPropertiesFromPreviousVersion", "Error while trying to copy/create " + destination);
                    }
                }

            });
            stream.close();
        }catch(IOException e){
            Log.logPhase(ApplicationProperties.class, "copyPropertiesFromPreviousVersion", "Error occured while copying properties from previous version.");
        }finally{
            if (stream != null) {
                stream.close();
            }
        }

    }


    /**
     * Writes exactly five keys, each taken from the current system property or, when unset, from
     * the default given here. For example, an unset MaxNrParallelSubmitsPerPrinter is stored as
     * 30. The file is rewritten as a whole, so any other keys it held are not kept.
     */
    public static void storeAdvancedSettings() throws PublisherPropertyException {
        Log.logPhase(ApplicationProperties.class, "try to store settings", "save properties");
        String propertiesFile = UserLocalPersistence.getLocalPersistence().getDirectory() + File.separator + PUBLISHER_SELECT_CUSTOM_PROPERTIES;

        Properties loadedProperties = new Properties();

        loadedProperties.setProperty("com.syveno.publisher.client.export.path", System.getProperty("com.syveno.publisher.client.export.path", PublisherProperties.DEFAULT_EXPORT_PATH));
        loadedProperties.setProperty("ops.publisherSelect.MaxNrParallelSubmitsPerPrinter", System.getProperty("ops.publisherSelect.MaxNrParallelSubmitsPerPrinter", String.valueOf(30)));
        loadedProperties.setProperty("oce.proxima.util.TraceLogger.pattern", System.getProperty("oce.proxima.util.TraceLogger.pattern", "tracePublisherClient-%g.log"));
        loadedProperties.setProperty("oce.proxima.util.TraceLogger.count", System.getProperty("oce.proxima.util.TraceLogger.count", String.valueOf(5)));
        loadedProperties.setProperty("com.syveno.obis.oci.client.backend.OciBackend.StatusDelayInSeconds", System.getProperty(
                "com.syveno.obis.oci.client.backend.OciBackend.StatusDelayInSeconds",
                String.valueOf(PublisherContextManager.getInstance().getPersistenceManager().getAdvancedSettingsPreferences().getPrinterInformationFrequency())));

        OutputStream out = null;
        try {
            out = new FileOutputStream(propertiesFile);
            try {
                loadedProperties.store(out, "Save config file");
            } finally {
                if (null != out) {
                    out.close();
                }
            }
        } catch (IOException e) {
            Log.logPhase(ApplicationProperties.class, "Failed to save configuration file", e.getMessage());
        }
    }

    /**
     * Only when no log path is set. The trailing separator matters because OldApplicationLogging
     * appends a file name directly. For example, /tmp/.oce3/PublisherSelect becomes
     * /tmp/.oce3/PublisherSelect/logs/ and then /tmp/.oce3/PublisherSelect/logs/ObisBackend.log.
     */
    private static void defineTraceDirectoryProperty() throws PublisherPropertyException {

        String traceDir = System.getProperty(OCE_PROXIMA_LOG_PATH);
        if (null == traceDir) {
            String tmpDir = PublisherProperty.ApplicationTmpPath.getStringValue();
            traceDir = tmpDir + File.separator + DEFAULT_TRACE_DIRECTORY + File.separator;
            System.setProperty(OCE_PROXIMA_LOG_PATH, traceDir);
        }
    }

    /**
     * Uses the same pattern as the log folder: only when unset, under ApplicationTmpPath with a
     * trailing separator.
     */
    private static void defineInputFileCacheProperty() throws PublisherPropertyException {

        String cacheDir = System.getProperty(OCE_PROXIMA_INPUT_FILE_PATH);

        if (null == cacheDir) {
            String tmpDir = PublisherProperty.ApplicationTmpPath.getStringValue();
            cacheDir = tmpDir + File.separator + DEFAULT_INPUTFILE_DIRECTORY + File.separator;
            System.setProperty(OCE_PROXIMA_INPUT_FILE_PATH, cacheDir);
        }
    }

    /**
     * Uses the same pattern again. OpsApplication.initProperties later overwrites this property
     * unconditionally.
     */
    private static void defineThumbnailFileCacheDirectoryProperty() throws PublisherPropertyException {

        String traceDir = System.getProperty(OCE_PUBLISHER_THUMBNAIL_PATH);
        if (null == traceDir) {
            String tmpDir = PublisherProperty.ApplicationTmpPath.getStringValue();
            traceDir = tmpDir + File.separator + DEFAULT_THUMBNAIL_FILE_DIRECTORY + File.separator;
            System.setProperty(OCE_PUBLISHER_THUMBNAIL_PATH, traceDir);
        }
    }
}
