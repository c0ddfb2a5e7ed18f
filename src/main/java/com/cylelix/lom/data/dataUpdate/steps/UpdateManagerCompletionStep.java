/*
 * Swaps the staged download folder in as the live assets folder, then reloads the assets data and
 * the localizations for the training. startProcess runs synchronously on the caller's thread and
 * reports its outcome as an EventBus step event, and executeCompletion performs the reloads.
 */
package com.cylelix.lom.data.dataUpdate.steps;

import android.content.Context;

import com.cylelix.framework.utils.FileUtils;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.impl.TrainingUpdate;
import com.cylelix.lom.events.UpdateManagerEvent;
import com.cylelix.lom.utils.localization.LocalizationManager;

import de.greenrobot.event.EventBus;

import java.io.File;

public class UpdateManagerCompletionStep  extends UpdateManagerStep {

    private File assetsDownloadFolderPath;

    //region Constructors
    public UpdateManagerCompletionStep(TrainingUpdate update, Context context) {
        super(update, context);
        this.assetsDownloadFolderPath = new File(update.downloadFolderPath());
    }
    //endregion

    //region Override UpdateManagerStep Methods
    @Override
    public void startProcess() {
        try{
            File assetsFolder = new File(AssetsManager.sharedInstance().assetsFolderPath());
            // Without a download folder the live assets are left untouched and the step still
            // succeeds. Otherwise the current folder is deleted first, so the move replaces it.
            if (assetsDownloadFolderPath.exists()) {
                FileUtils.deleteFile(assetsFolder);
                FileUtils.moveFile(assetsDownloadFolderPath, assetsFolder);
            }

            EventBus.getDefault().post(UpdateManagerEvent.stepCompletedEvent(this));
        } catch (Exception e){
            e.printStackTrace();
            EventBus.getDefault().post(UpdateManagerEvent.stepFailure(this));
        }
    }

    @Override
    public void cancelProcess() {

    }

    @Override
    public void executeCompletion(TrainingUpdate update) {
        // The reload runs after the folder swap, so both managers read the newly moved files.
        AssetsManager.sharedInstance().reloadAssetsData();
        LocalizationManager.sharedInstance().reloadLocalizablesForTraining(update.getTraining());
    }
    //endregion
}
