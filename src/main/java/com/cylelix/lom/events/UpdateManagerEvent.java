/*
 * Event from the update process about a single step: the step completed, failed, or downloaded a
 * file. The private constructor stores the step and the type. Only the download factory also
 * attaches the file.
 */
package com.cylelix.lom.events;

import com.cylelix.lom.data.dataUpdate.steps.UpdateManagerStep;

import java.io.File;

public class UpdateManagerEvent {
    public enum UpdateManagerEventType
    {
        FileDownloaded,
        StepCompleted,
        StepFailure
    }

    private UpdateManagerEventType eventType;
    private UpdateManagerStep step;
    private File downloadedFile;

    private UpdateManagerEvent(UpdateManagerStep step, UpdateManagerEventType type)
    {
        this.step = step;
        this.eventType = type;
    }

    public static UpdateManagerEvent stepCompletedEvent(UpdateManagerStep step)
    {
        return new UpdateManagerEvent(step, UpdateManagerEventType.StepCompleted);
    }

    public static UpdateManagerEvent stepFailure(UpdateManagerStep step)
    {
        return new UpdateManagerEvent(step, UpdateManagerEventType.StepFailure);
    }

    public static UpdateManagerEvent fileDownloadedEvent(UpdateManagerStep step, File file)
    {
        UpdateManagerEvent event = new UpdateManagerEvent(step, UpdateManagerEventType.FileDownloaded);
        event.downloadedFile = file;
        return event;
    }

    public UpdateManagerStep getStep() {
        return step;
    }

    /**
     * Null unless the event type is FileDownloaded.
     */
    public File getFile() {
        return downloadedFile;
    }

    public UpdateManagerEventType getEventType() {
        return eventType;
    }
}
