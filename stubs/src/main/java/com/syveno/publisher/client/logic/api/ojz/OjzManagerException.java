// Stand-in for the missing printing SDK: a failure while writing or reading a job file.
package com.syveno.publisher.client.logic.api.ojz;

public class OjzManagerException extends Exception {
    public OjzManagerException(String message) {
        super(message);
    }

    public OjzManagerException(String message, Throwable cause) {
        super(message, cause);
    }

    public OjzManagerException(Throwable cause) {
        super(cause);
    }
}
