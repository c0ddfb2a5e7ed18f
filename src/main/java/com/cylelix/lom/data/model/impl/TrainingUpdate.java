/*
 * Wraps a stored RealmTrainingUpdate and converts its integer status to and from
 * TrainingUpdateStatus. It derives a temporary download folder under the assets root, named from a
 * hash of the training uid and the update version. It also gives the assets data file in that
 * folder and the free space needed before download, and it deletes the folder when the update is
 * cancelled.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.framework.utils.FileUtils;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.definition.AbstractTrainingUpdate;
import com.cylelix.lom.data.model.realm.RealmTrainingUpdate;
import com.cylelix.lom.data.types.TrainingUpdateStatus;
import com.cylelix.lom.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TrainingUpdate extends AbstractTrainingUpdate
{

    /* Constructors */
    public TrainingUpdate(RealmTrainingUpdate model)
    {
        super(model);
    }

    /* configuration & conversion methods */

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> objectMap)
    {
        return new HashMap<>(objectMap);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> objectMap)
    {

    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> objectMap)
    {

    }

    /* static methods */

    public static String trainingUpdateToCompleteCondition()
    {
        // Builds a query text that compares status with the Completion status value.
        return "status == " + TrainingUpdateStatus.Completion.getValue();
    }

    /* Public methods */

    @Override
    public String getUid()
    {
        // Overridden to return null rather than the model's uid.
        return null;
    }

    public TrainingUpdateStatus getUpdateStatus()
    {
        return TrainingUpdateStatus.trainingUpdateStatusFromInteger(getStatus());
    }

    public void setUpdateStatus(TrainingUpdateStatus updateStatus)
    {
        setStatus(updateStatus.getValue());
    }

    public String downloadFolderPath()
    {
        String assetsRootPath = AssetsManager.sharedInstance().assetsRootPath();

        String assetsRootFolderName = "assets-tmp-update-folder";

        // The md5 of the training uid plus the version gives each training version its own folder,
        // so two versions of one training don't share files.
        String assetsTmpFolderName = assetsRootFolderName + "-" + Utils.md5(getTraining().getUid()) + "-" + getVersion();

        return assetsRootPath + File.separator + assetsTmpFolderName;
    }

    public File assetsUpdateFile()
    {
        return new File(downloadFolderPath() + File.separator + "assets_data.json");
    }

    public long requiredAvailableSpace()
    {
        // Asks for half again the update size: 200 gives 300, and the cast truncates any fraction.
        return (long) (getUpdateSize() * 1.5);
    }

    public void cancelUpdate()
    {
        File assetsFolder = new File(downloadFolderPath());
        // Deleting only a folder that exists lets cancelUpdate run when nothing was downloaded.
        if (assetsFolder.exists())
        {
            FileUtils.deleteFile(assetsFolder);
        }
    }
}
