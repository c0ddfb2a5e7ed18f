package com.cylelix.lom.events.login;

/**
 * The learner's progression could not be loaded after login. message describes the failure.
 */
public class UserProgressionSyncFailedEvent {

    public final String message;

    public UserProgressionSyncFailedEvent(String message) {
        this.message = message;
    }
}
