// Stand-in for the missing printing SDK: raised when a publisher property is missing or unusable.
package com.syveno.publisher.client.data.properties;

public class PublisherPropertyException extends Exception {

    public PublisherPropertyException(String message) {
        super(message);
    }

    public PublisherPropertyException(Throwable cause) {
        super(cause);
    }
}
