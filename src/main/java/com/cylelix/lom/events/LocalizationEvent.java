/*
 * Event with a single type, LanguageUpdated, made through localizationUpdatedEvent; it carries no
 * other data, so receivers only check its type.
 */
package com.cylelix.lom.events;

public class LocalizationEvent {
    public enum LocalizationEventType
    {
        LanguageUpdated
    }

    private  LocalizationEventType eventType;

    public static LocalizationEvent localizationUpdatedEvent()
    {
        return new LocalizationEvent(LocalizationEventType.LanguageUpdated);
    }

    private LocalizationEvent(LocalizationEventType eventType)
    {
        this.eventType = eventType;
    }

    public LocalizationEventType getEventType()
    {
        return eventType;
    }
}
