/*
 * Serializable snapshot of one printer's state: a name that never changes, a model, connection and
 * connection-lost flags, HTTPS use, display options and a PrinterType. The constructors fix the
 * name, the model and the connection state. Every other field starts false or null and changes
 * only through its setter. The four-argument constructor delegates to the three-argument one and
 * then records HTTPS use.
 */
package com.obdeza.ops.model;

import java.io.Serializable;

public class PrinterSnapshot implements Serializable {

    /**
     * Fixed so that serialized snapshots stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 2197023597121739088L;
    private final String printerName;
    private String printerModel;
    private boolean connected;
    private boolean connectionLost;
    private boolean hasHttpsConnection = false;
    private boolean isManualFeed = false;
    private boolean isBW = false;
    private boolean isMediaSourceHidden = false;
    private boolean isStampingVisible = false;
    /**
     * No constructor sets this, so it stays null until setPrinterType is called.
     */
    private PrinterType printerType;

    /**
     * A null printerModel skips the assignment and leaves the field at its default null.
     */
    public PrinterSnapshot(String printerName, String printerModel, boolean connected) {
        this.printerName = printerName;
        if (printerModel != null) {
            this.printerModel = printerModel;
        }
        this.connected = connected;
    }

    /**
     * The HTTPS flag is written after delegation; the other constructor leaves it false.
     */
    public PrinterSnapshot(String printerName, String printerModel, boolean connected, boolean isConnectedThroughHttps) {
        this(printerName, printerModel, connected);
        hasHttpsConnection = isConnectedThroughHttps;
    }

    public String getPrinterName() {
        return printerName;
    }

    public String getPrinterModel() {
        return printerModel;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setIsConnected(boolean connected) {
        this.connected = connected;
    }

    /**
     * Reads connectionLost, which is set apart from connected; nothing here keeps the two flags
     * consistent.
     */
    public boolean isConnectedLost() {
        return connectionLost;
    }

    public void setIsConnectionLost(boolean connectionLost) {
        this.connectionLost = connectionLost;
    }

    public boolean isHasHttpsConnection() {
        return hasHttpsConnection;
    }

    public void setHasHttpsConnection(boolean hasHttpsConnection){
        this.hasHttpsConnection = hasHttpsConnection;
    }

    public void setManualFeed(boolean manualFeed) {
        this.isManualFeed = manualFeed;
    }

    public boolean isManualFeed() {
        return this.isManualFeed;
    }

    public boolean isBW() {
        return isBW;
    }

    public void setBW(boolean BW) {
        isBW = BW;
    }

    public boolean isMediaSourceHidden() {
        return isMediaSourceHidden;
    }

    public void setMediaSourceHidden(boolean mediaSourceHidden) {
        isMediaSourceHidden = mediaSourceHidden;
    }

    public boolean isStampingVisible() {
        return isStampingVisible;
    }

    public void setStampingVisible(boolean stampingVisible) {
        isStampingVisible = stampingVisible;
    }

    public PrinterType getPrinterType() {
        return printerType;
    }

    public void setPrinterType(PrinterType printerType) {
        this.printerType = printerType;
    }
}
