package com.cylelix.lom.events.login;

/**
 * Login refused or failed. reason is the message to show; it may be null.
 */
public class UserLoginFailedEvent {

    public final String reason;

    public UserLoginFailedEvent(String reason) {
        this.reason = reason;
    }
}
