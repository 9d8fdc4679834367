// Stand-in for the missing printing SDK: told of the outcome of a login and of later session changes.
package com.syveno.publisher.client.logic.api.login;

import com.syveno.publisher.client.data.login.LoginResult;

public interface LoginListener {
    void loggedIn(LoginEvent event);

    void loggedOut(LoginEvent event);

    void loginSessionExpired(LoginEvent event);

    void loginSessionRebuilt(LoginEvent event);

    void switchedFromHttpsToHttp(LoginEvent event);

    void loginFailed(LoginResult result);
}
