/*
 * Maps the advanced settings to the ADVANCED_SETTINGS table through JPA, with one column per value
 * plus a generated ID key. Its twelve-argument constructor takes the same values, in the same
 * order, as AdvancedSettingsModel's all-arguments constructor, so one can be built from the other
 * field by field. Lombok supplies a getter for each field. The setters are written out for every
 * value except id, whose setter comes from Lombok.
 */
package com.obdeza.ops.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Entity
@Table(name = "ADVANCED_SETTINGS")
@NoArgsConstructor
@ToString
public class AdvancedSettingsModelEntity {
    @Getter
    @Setter
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "ID")
    private Long id;

    /**
     * Column names are given explicitly, so renaming a Java field leaves the mapping alone, while
     * changing a name string here points the field at a different column.
     */
    @Getter
    @Column(name = "PRINT_HPGL")
    boolean printHPGL;

    @Getter
    @Column(name = "AUTOMATIC_DETECTION_PRINTERS")
    boolean automaticDetectionPrinters;

    @Getter
    @Column(name = "HOT_FOLDERS_FREQUENCY")
    int hotFoldersFrequency;

    @Getter
    @Column(name = "DISPLAY_DOMAIN_NAME")
    boolean displayDomainName;

    @Getter
    @Column(name = "TOLERANCE_MARGIN")
    double toleranceMargin;

    @Getter
    @Column(name = "PRINTER_INFORMATION_FREQUENCY")
    int printerInformationFrequency;

    @Getter
    @Column(name = "AUTOMATIC_DETECTION_TIME_OUT_VISIBILITY")
    boolean automaticDetectionTimeOutVisibility;

    @Getter
    @Column(name = "AUTOMATIC_DETECTION_TIME_OUT")
    int automaticDetectionTimeOut;

    /**
     * logLevel and lprTraces are the only values that can be null. Nothing here checks their
     * content.
     */
    @Getter
    @Column(name = "LOG_LEVEL")
    String logLevel;

    @Getter
    @Column(name = "LOG_FILE_SIZE")
    int logFileSize;

    @Getter
    @Column(name = "LPR_TRACES")
    String lprTraces;

    @Getter
    @Column(name = "DEMO_MODE")
    boolean demoMode;

    /**
     * The id is not a parameter and stays null after construction, so an entity built here is new
     * until it is saved.
     */
    public AdvancedSettingsModelEntity(boolean printHPGL, boolean automaticDetectionPrinters, int hotFoldersFrequency,
            boolean displayDomainName, double toleranceMargin, int printerInformationFrequency,
            boolean automaticDetectionTimeOutVisibility, int automaticDetectionTimeOut, String logLevel,
            int logFileSize, String lprTraces, boolean demoMode) {
        this.printHPGL = printHPGL;
        this.automaticDetectionPrinters = automaticDetectionPrinters;
        this.hotFoldersFrequency = hotFoldersFrequency;
        this.displayDomainName = displayDomainName;
        this.toleranceMargin = toleranceMargin;
        this.printerInformationFrequency = printerInformationFrequency;
        this.automaticDetectionTimeOutVisibility = automaticDetectionTimeOutVisibility;
        this.automaticDetectionTimeOut = automaticDetectionTimeOut;
        this.logLevel = logLevel;
        this.logFileSize = logFileSize;
        this.lprTraces = lprTraces;
        this.demoMode = demoMode;
    }

    /**
     * Like the others below, this setter only assigns, with no validation of ranges such as
     * negative frequencies, timeouts or file sizes.
     */
    public void setPrintHPGL(final boolean printHPGL) {
        this.printHPGL = printHPGL;
    }

    public void setAutomaticDetectionPrinters(final boolean automaticDetectionPrinters) {
        this.automaticDetectionPrinters = automaticDetectionPrinters;
    }

    public void setHotFoldersFrequency(final int hotFoldersFrequency) {
        this.hotFoldersFrequency = hotFoldersFrequency;
    }

    public void setDisplayDomainName(final boolean displayDomainName) {
        this.displayDomainName = displayDomainName;
    }

    public void setToleranceMargin(final double toleranceMargin) {
        this.toleranceMargin = toleranceMargin;
    }

    public void setPrinterInformationFrequency(final int printerInformationFrequency) {
        this.printerInformationFrequency = printerInformationFrequency;
    }

    public void setAutomaticDetectionTimeOutVisibility(final boolean automaticDetectionTimeOutVisibility) {
        this.automaticDetectionTimeOutVisibility = automaticDetectionTimeOutVisibility;
    }

    public void setAutomaticDetectionTimeOut(final int automaticDetectionTimeOut) {
        this.automaticDetectionTimeOut = automaticDetectionTimeOut;
    }

    public void setLogLevel(final String logLevel) {
        this.logLevel = logLevel;
    }

    public void setLogFileSize(final int logFileSize) {
        this.logFileSize = logFileSize;
    }

    public void setLprTraces(final String lprTraces) {
        this.lprTraces = lprTraces;
    }

    public void setDemoMode(final boolean demoMode) {
        this.demoMode = demoMode;
    }
}
