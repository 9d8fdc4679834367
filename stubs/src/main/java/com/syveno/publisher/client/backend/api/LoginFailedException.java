// Stand-in for the missing printing SDK: a backend could not open a session, and why.
package com.syveno.publisher.client.backend.api;

import com.syveno.publisher.client.data.login.LoginFailedReason;

public class LoginFailedException extends RuntimeException {
    private final transient LoginFailedReason reason;

    public LoginFailedException(LoginFailedReason reason) {
        super(reason.getMessage());
        this.reason = reason;
    }

    public LoginFailedReason getReason() {
        return reason;
    }
}
