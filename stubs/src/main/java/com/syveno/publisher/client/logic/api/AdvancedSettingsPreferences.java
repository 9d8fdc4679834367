// Stand-in for the missing printing SDK: the advanced settings kept by the persistence manager.
package com.syveno.publisher.client.logic.api;

public class AdvancedSettingsPreferences {
    private boolean printHPGL;
    private boolean automaticDetectionPrinters;
    private int hotFoldersFrequency;
    private boolean displayDomainName;
    private double toleranceMargin;
    private int printerInformationFrequency;
    private boolean automaticDetectionTimeOutVisibility;
    private int automaticDetectionTimeOut;
    private String logLevel;
    private int logFileSize;
    private String lprTraces;

    public boolean isPrintHPGL() {
        return printHPGL;
    }

    public void setPrintHPGL(boolean printHPGL) {
        this.printHPGL = printHPGL;
    }

    public boolean isAutomaticDetectionPrinters() {
        return automaticDetectionPrinters;
    }

    public void setAutomaticDetectionPrinters(boolean automaticDetectionPrinters) {
        this.automaticDetectionPrinters = automaticDetectionPrinters;
    }

    public int getHotFoldersFrequency() {
        return hotFoldersFrequency;
    }

    public void setHotFoldersFrequency(int hotFoldersFrequency) {
        this.hotFoldersFrequency = hotFoldersFrequency;
    }

    public boolean isDisplayDomainName() {
        return displayDomainName;
    }

    public void setDisplayDomainName(boolean displayDomainName) {
        this.displayDomainName = displayDomainName;
    }

    public double getToleranceMargin() {
        return toleranceMargin;
    }

    public void setToleranceMargin(double toleranceMargin) {
        this.toleranceMargin = toleranceMargin;
    }

    public int getPrinterInformationFrequency() {
        return printerInformationFrequency;
    }

    public void setPrinterInformationFrequency(int printerInformationFrequency) {
        this.printerInformationFrequency = printerInformationFrequency;
    }

    public boolean isAutomaticDetectionTimeOutVisibility() {
        return automaticDetectionTimeOutVisibility;
    }

    public void setAutomaticDetectionTimeOutVisibility(boolean automaticDetectionTimeOutVisibility) {
        this.automaticDetectionTimeOutVisibility = automaticDetectionTimeOutVisibility;
    }

    public int getAutomaticDetectionTimeOut() {
        return automaticDetectionTimeOut;
    }

    public void setAutomaticDetectionTimeOut(int automaticDetectionTimeOut) {
        this.automaticDetectionTimeOut = automaticDetectionTimeOut;
    }

    /** A java.util.logging level name. */
    public String getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    /** Size limit of one trace file, in bytes. */
    public int getLogFileSize() {
        return logFileSize;
    }

    public void setLogFileSize(int logFileSize) {
        this.logFileSize = logFileSize;
    }

    /** A {@link com.syveno.obis.lpr.LprPrintToFileMode} name. */
    public String getLprTraces() {
        return lprTraces;
    }

    public void setLprTraces(String lprTraces) {
        this.lprTraces = lprTraces;
    }
}
