// Stand-in for the missing printing SDK: printing refused for lack of a licence.
package com.syveno.publisher.client.logic.api.print;

public class PrintLicenseException extends Exception {
    public PrintLicenseException(String message) {
        super(message);
    }

    public PrintLicenseException(String message, Throwable cause) {
        super(message, cause);
    }

    public PrintLicenseException(Throwable cause) {
        super(cause);
    }
}
