/*
 * Base for one stage of a training update: it captures the update's status at construction and
 * holds the context, while subclasses supply start, cancel and completion.
 */
package com.cylelix.lom.data.dataUpdate.steps;

import android.content.Context;

import com.cylelix.lom.data.model.impl.TrainingUpdate;
import com.cylelix.lom.data.types.TrainingUpdateStatus;

public abstract class UpdateManagerStep
{
    private TrainingUpdateStatus status;
    protected Context context;

    public UpdateManagerStep(TrainingUpdate trainingUpdate, Context context)
    {
        status = trainingUpdate.getUpdateStatus();
        this.context = context;
    }

    public TrainingUpdateStatus status()
    {
        return status;
    }

    public abstract void startProcess();
    /**
     * Does nothing by default; only steps that can retry override it.
     */
    public void restartProcess()
    {
    }
    public abstract void cancelProcess();
    public abstract void executeCompletion(TrainingUpdate trainingUpdate);
}
