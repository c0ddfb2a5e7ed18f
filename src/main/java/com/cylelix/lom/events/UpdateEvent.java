/*
 * Reports one stage of a training's update: none available, started, available, completed or
 * failed. Each factory sets the training and type through the constructor, then adds only the
 * extra data its type needs. That is a change log on completion, a failure reason on failure, and
 * a missing-space amount for the not-enough-space case. Fields a type doesn't use stay null or
 * zero.
 */
package com.cylelix.lom.events;

import com.cylelix.lom.data.dataUpdate.UpdateManagerFailureReason;
import com.cylelix.lom.data.model.impl.Training;

public class UpdateEvent {
    public enum UpdateEventType
    {
        NoUpdateAvailable,
        UpdateStarted,
        UpdateAvailable,
        UpdateCompleted,
        UpdateDidFail
    }

    private UpdateEventType eventType;
    private String changeLog;
    private Training training;
    private UpdateManagerFailureReason reason;
    private long missingSpace;

    /**
     * Public, so callers can also build an event of any type directly, without the extras the
     * factories set.
     */
    public UpdateEvent(Training training, UpdateEventType eventType)
    {
        this.eventType = eventType;
        this.training = training;
    }

    public static UpdateEvent noUpdateAvailableEvent(Training training)
    {
        return new UpdateEvent(training, UpdateEventType.NoUpdateAvailable);
    }

    public static UpdateEvent updateStartedEvent(Training training)
    {
        return new UpdateEvent(training, UpdateEventType.UpdateStarted);
    }

    public static UpdateEvent updateAvailableEvent(Training training)
    {
        return new UpdateEvent(training, UpdateEventType.UpdateAvailable);
    }

    public static UpdateEvent updateCompletedEvent(Training training, String changeLog)
    {
        UpdateEvent updateEvent = new UpdateEvent(training, UpdateEventType.UpdateCompleted);
        updateEvent.changeLog = changeLog;
        return updateEvent;
    }

    public static UpdateEvent updateDidFailEvent(Training training, UpdateManagerFailureReason reason)
    {
        UpdateEvent updateEvent = new UpdateEvent(training, UpdateEventType.UpdateDidFail);
        updateEvent.reason = reason;
        return updateEvent;
    }

    /**
     * Fixes the reason to NotEnoughSpace; updateDidFailEvent leaves missingSpace at 0 even when it
     * is passed that same reason.
     */
    public static UpdateEvent updateDidFailBecauseMissingSpaceEvent(Training training, long missingSpace)
    {
        UpdateEvent updateEvent = new UpdateEvent(training, UpdateEventType.UpdateDidFail);
        updateEvent.reason = UpdateManagerFailureReason.NotEnoughSpace;
        updateEvent.missingSpace = missingSpace;
        return updateEvent;
    }

    public UpdateEventType getEventType() {
        return eventType;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public Training getTraining() {
        return training;
    }

    public UpdateManagerFailureReason getReason() {
        return reason;
    }

    /**
     * Nonzero only when built by updateDidFailBecauseMissingSpaceEvent.
     */
    public long getMissingSpace() {
        return missingSpace;
    }
}
