/*
 * Carries twelve advanced settings values. Lombok generates the getters, equals, hashCode,
 * toString and a constructor taking all twelve fields in declaration order. Because
 * @AllArgsConstructor is present, @Data adds no constructor of its own, so there is no no-argument
 * constructor. Every instance must be built with all values supplied. The explicit setters take
 * the place of the ones @Data would generate and only assign the field.
 */
package com.obdeza.ops.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AdvancedSettingsModel implements Serializable {

    /**
     * Fields are package-private, and the constructor's parameters follow this declaration order.
     * Reordering or inserting a field changes the signature callers must match.
     */
    boolean printHPGL;
    boolean automaticDetectionPrinters;
    int hotFoldersFrequency;
    boolean displayDomainName;
    double toleranceMargin;
    int printerInformationFrequency;
    boolean automaticDetectionTimeOutVisibility;
    int automaticDetectionTimeOut;
    String logLevel;
    int logFileSize;
    String lprTraces;
    boolean demoMode;

    /**
     * No setter checks range or null, so a negative frequency or a null logLevel is stored as
     * given.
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
