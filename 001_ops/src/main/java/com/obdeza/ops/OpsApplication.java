/*
 * Starts the application. main handles the installer arguments and sets the XML and installation
 * properties. It then loads the application properties, starts the Spring context and initializes
 * the publisher service, in that order. On shutdown the bean closes the publisher services and
 * writes the advanced settings back. registerPermissions sends a fixed role map to the configured
 * registration URL and retries after a pause whenever the call fails.
 */
package com.obdeza.ops;

import com.obdeza.ops.service.PublisherService;
import com.obdeza.ops.utils.Properties;
import com.syveno.publisher.client.data.properties.PublisherPropertyException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.client.RestTemplate;

@SpringBootApplication
public class OpsApplication {
    private static final Logger log = LoggerFactory.getLogger(OpsApplication.class);

    public static final String USER_NAME = "user.name";
    private static final String TRUE = "true";
    private static String installerArgumentUserName;

    @Value("${permission.registration.url}")
    private String permissionRegistrationURIString;
    public static final String ADMIN = "admin";
    public static final String DEFAULT = "default";

    /**
     * initProperties runs before SpringApplication.run so that the system properties exist when
     * the context starts; PublisherService is initialized only after the context is up.
     */
    public static void main(String[] args) {
        initInstallerArgUserName(args);
        File file = new File("");
        log.info("Path for current working dir " + file.getAbsolutePath());
        System.setProperty("javax.xml.accessExternalDTD", "all");
        System.setProperty("javax.xml.bind.JAXBContext", "com.sun.xml.bind.v2.ContextFactory");
        System.setProperty("oce.publisher.Installation.Path", file.getAbsolutePath());
        log.info("--- ops main init");
        initProperties();
        SpringApplication.run(OpsApplication.class, args);
        PublisherService.initPublisher();
    }

    /**
     * With no arguments, the user name comes from user.name, or admin when that is unset.
     * Otherwise the first argument sets both the field and user.name. With only one argument,
     * args[1] throws; the error is logged and NUMBER_OF_MAX_SUBMITTED_JOBS keeps its value.
     */
    private static void initInstallerArgUserName(String[] args) {
        if (args.length == 0) {
            installerArgumentUserName = System.getProperty(USER_NAME, ADMIN);
        } else {
            installerArgumentUserName = args[0];
            System.setProperty(USER_NAME, installerArgumentUserName);
            try {
                Properties.NUMBER_OF_MAX_SUBMITTED_JOBS = Integer.valueOf(args[1]);
            } catch (Exception e) {
                log.error("Second argument is not an integer");
            }
        }
    }

    public static String getInstallerArgumentUserName() {
        return installerArgumentUserName;
    }


    /**
     * A failure in load stops the process with exit code 1. A failure in the advanced settings is
     * only logged, and startup goes on.
     */
    public static void initProperties() {
        final String PROPERTIES_FILE_PREFIX = "PublisherSelect";
        try {
            ApplicationProperties.load(PROPERTIES_FILE_PREFIX, PROPERTIES_FILE_PREFIX);
        } catch (PublisherPropertyException e) {
            log.error(e.getMessage());
            System.exit(1);
        }
        try {
            ApplicationProperties.loadAdvancedSettings();
        } catch (IOException e) {
            log.error("Can not load advanced settings: " + e.toString());
        }
        System.setProperty("com.syveno.publisher.client.BackendFactory", "com.syveno.publisher.client.backend.common.CommonBackendFactory");
        String userDir = System.getProperty("user.dir");
        userDir = userDir + File.separator + "PublisherBinaries";
        log.info("userDir:" + userDir);
        // user.dir is changed only after load, so load's fallback installation path used the
        // original working directory.
        System.setProperty("user.dir", userDir);

        String libPath = System.getProperty("java.io.tmpdir") + "PublisherBinaries";
        System.setProperty("com.syveno.publisher.ApplicationLibPath", libPath);

        System.setProperty("com.syveno.generic.library.api.LibraryProvider.noVersion", TRUE);
        System.setProperty("com.syveno.publisher.LocalPersistenceRelativePath", ".PublisherSelect3\\current");
        // Overwrites the thumbnail path that load derived, with no trailing separator.
        String thumbnailFileCacheFolder = System.getProperty("java.io.tmpdir") + File.separator + ".oce3" + File.separator + PROPERTIES_FILE_PREFIX + File.separator + "ThumbnailFileCache";
        System.setProperty("oce.publisher.thumbnail.path", thumbnailFileCacheFolder);
        System.setProperty("com.syveno.publisher.client.ResolveAbleSettingsPriorToPrinting", TRUE);
    }

    @PostConstruct
    public void x() {
        log.info("--- ops post construct");
    }

    /**
     * Registers admin with only the admin role, and default with the admin and operator roles.
     */
    public void registerPermissions() throws InterruptedException {
        try {
            RestTemplate restTemplate = new RestTemplate();
            Map<String, List<String>> permissions = new HashMap<>();
            permissions.put(ADMIN, Collections.singletonList(ADMIN));
            permissions.put(DEFAULT, Arrays.asList(ADMIN, "operator"));

            restTemplate.put(permissionRegistrationURIString, permissions);
            log.info("successfully registerPermissions ...");
        } catch (Exception e) {
            // retry until the registration service is reachable
            Thread.sleep(10000);
            registerPermissions();
        }
    }

    /**
     * Closes the publisher services first, then stores the settings; storeAdvancedSettings still
     * reads the preferences through PublisherContextManager.
     */
    @PreDestroy
    public void onShutDown() {
        log.info("--- ops pre destroy");
        PublisherService.closeServices();
        try {
            ApplicationProperties.storeAdvancedSettings();
        } catch (PublisherPropertyException e) {
            log.error("Can not store advanced settings: " + e.toString());
        }
    }


}
