// Stand-in for the missing printing SDK: a failure of the persistence manager.
package com.syveno.publisher.client.logic.api.persistence;

public class PersistenceManagerException extends Exception {
    public PersistenceManagerException(String message) {
        super(message);
    }

    public PersistenceManagerException(String message, Throwable cause) {
        super(message, cause);
    }

    public PersistenceManagerException(Throwable cause) {
        super(cause);
    }
}
