package com.obdeza.ops;

import com.obdeza.ops.service.PublisherService;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

/**
 * Starts the service as OpsApplication.main does (installation path and properties, the Spring
 * context, then the publisher), against the MariaDB test database with a fresh schema.
 */
@SpringBootTest(properties = {
        "spring.datasource.url=jdbc:mariadb://localhost:3306/${ops.test.database:ops_test}",
        "spring.jpa.hibernate.ddl-auto=create-drop"})
@AutoConfigureMockMvc
public abstract class ServiceTest {
    protected static final Path INSTALLATION;

    static {
        try {
            INSTALLATION = Files.createTempDirectory("ops");
            Files.createDirectories(INSTALLATION.resolve("OPSServerFiles").resolve("uploads"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("oce.publisher.Installation.Path", INSTALLATION.toString());
        System.setProperty("com.syveno.publisher.ApplicationUserPath", INSTALLATION.toString());
        OpsApplication.initProperties();
    }

    private static boolean publisherStarted;

    @Autowired
    protected MockMvc mvc;

    @BeforeEach
    void startPublisher() {
        if (!publisherStarted) {
            publisherStarted = true;
            PublisherService.initPublisher();
        }
    }
}
