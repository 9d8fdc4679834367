// Stand-in for the missing printing SDK: a template file that cannot be read or imported.
package com.syveno.publisher.client.logic.jobfile.otz;

public class OtzException extends Exception {
    public enum Reason {
        CorruptedFile, FileNotSupported, PrinterModelMismatch, MaxTemplatesReached
    }

    private final Reason reason;

    public OtzException(Reason reason, String message) {
        super(message);
        this.reason = reason;
    }

    public OtzException(Reason reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
