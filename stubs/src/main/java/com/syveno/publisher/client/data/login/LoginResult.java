// Stand-in for the missing printing SDK: the outcome of a failed login, as given to login listeners.
package com.syveno.publisher.client.data.login;

public class LoginResult {

    private final LoginFailedReason failedReason;
    private final String message;

    public LoginResult(LoginFailedReason failedReason, String message) {
        this.failedReason = failedReason;
        this.message = message;
    }

    public LoginFailedReason getFailedReason() {
        return failedReason;
    }

    public String getMessage() {
        return message;
    }
}
