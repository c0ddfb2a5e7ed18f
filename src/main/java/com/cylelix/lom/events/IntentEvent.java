package com.cylelix.lom.events;

/**
 * Request to the activity for an action that leaves the app: share it, write to the contact
 * address, or rate it in the store.
 */
public class IntentEvent
{
    public enum IntentEventType
    {
        ShareApplication,
        SendContactMail,
        RateApplication
    }

    private IntentEventType eventType;

    public IntentEvent(IntentEventType eventType)
    {
        this.eventType = eventType;
    }

    public IntentEventType getEventType() {
        return eventType;
    }
}
