// Stand-in for the missing printing SDK: why a login to a printer failed, and for which printer.
package com.syveno.publisher.client.data.login;

public class LoginFailedReason {

    /** The kind of failure. */
    public enum Reason {
        UnknownHost,
        ConnectionFailed,
        UnsupportedPrinter,
        AlreadyConnected,
        Unknown
    }

    /** Finer detail of a failure. */
    public enum DetailedReason {
        HostNotResolved,
        NoPrinterAtHost,
        InvalidPrinterDescription,
        Timeout,
        Unknown
    }

    private final Reason reason;
    private final String printerName;
    private final String message;
    private final DetailedReason detailedReason;

    public LoginFailedReason(Reason reason, String printerName, String message, DetailedReason detailedReason) {
        this.reason = reason;
        this.printerName = printerName;
        this.message = message;
        this.detailedReason = detailedReason;
    }

    /** The name of the failure kind. */
    public String name() {
        return reason.name();
    }

    public Reason getReason() {
        return reason;
    }

    public String getPrinterName() {
        return printerName;
    }

    public String getMessage() {
        return message;
    }

    /** May be null. */
    public DetailedReason getDetailedReason() {
        return detailedReason;
    }

    @Override
    public String toString() {
        return reason + " (" + printerName + "): " + message;
    }
}
