/*
 * Builds a new assets manifest for a training update on a background thread, and copies unchanged
 * local asset files into the update's download folder. The constructor takes the output manifest
 * file, the update's manifest entries and the download folder from the TrainingUpdate.
 * startProcess then runs startAssetsUpdateProcess, which merges those entries into the installed
 * assets data, drops entries the update no longer lists and writes the result. Success or failure
 * is posted as a step event on the default EventBus, and executeCompletion then marks the update
 * as UpdatingDatabase inside a Realm transaction.
 */
package com.cylelix.lom.data.dataUpdate.steps;

import android.content.Context;
import android.os.AsyncTask;

import com.cylelix.framework.utils.CollectionUtils;
import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.framework.utils.StringFileUtils;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.TrainingUpdate;
import com.cylelix.lom.data.types.TrainingUpdateStatus;
import com.cylelix.lom.events.UpdateManagerEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class UpdateManagerAssetsUpdateStep extends UpdateManagerStep {

    /**
     * Output file for the rebuilt manifest; any copy left from an earlier run is deleted before
     * the new one is written.
     */
    private File assetsFile;
    private List<Map<String,Object>> updateAssetsManifest;
    private String assetsDownloadPath;

    //region Constructors
    public UpdateManagerAssetsUpdateStep(TrainingUpdate update, Context context) {
        super(update, context);
        this.assetsFile = update.assetsUpdateFile();
        // Raw cast: each element is read below as a map with "file", "md5" and "size" entries and
        // an optional "type".
        this.updateAssetsManifest = (List)update.getAssetsManifest();
        this.assetsDownloadPath = update.downloadFolderPath();
    }
    //endregion

    //region Assets Handling
    private void startAssetsUpdateProcess() throws Exception{
        if (assetsFile.exists()){
            assetsFile.delete();
        }

        // Starts from the installed assets data; its entries are overwritten by the update's
        // entries or removed further down.
        JSONObject assetsJson = new JSONObject(FileUtils.stringContent(AssetsManager.sharedInstance().assetsDataFile()));
        Map<String,Map<String, Object>> assets = JSONUtils.jsonObjectToMap(assetsJson);

        Set<String> usedAssets = new HashSet<String>();

        // Indexes the update's manifest entries by their "file" value, so a base image and its @2x
        // variant can be looked up together.
        Map<String,Map<String, Object>> dicUpdateAssets = CollectionUtils.listToMapUsingKey("file", (List)updateAssetsManifest);

        //Processing asset files
        Set<String> addedFiles = new HashSet<>();
        for (String key : dicUpdateAssets.keySet()){
            if (!addedFiles.contains(key)) {
                String file;
                Map<String, Object> fileDescription;
                Map<String, Object> retinaFileDescription;

                if (key.contains("@2x.")) {
                    file = key.replace("@2x", "");
                    fileDescription = dicUpdateAssets.get(file);
                    retinaFileDescription = dicUpdateAssets.get(key);
                    addedFiles.add(file);
                } else {
                    String retinaFile = StringFileUtils.fileWithoutExtension(key) + "@2x." + StringFileUtils.fileExtension(key);
                    file = key;
                    fileDescription = dicUpdateAssets.get(key);
                    retinaFileDescription = dicUpdateAssets.get(retinaFile);
                    addedFiles.add(retinaFile);
                }

                Map<String, Object> assetDic;

                // The @2x description wins when it exists, and its "file" is rewritten to the base
                // name so the entry is checked and stored under that name. When only the base
                // exists, its own description is used.
                if (retinaFileDescription != null) {
                    //we use retina version
                    assetDic = retinaFileDescription;
                    file = file.replace("@2x", "");
                    retinaFileDescription.put("file", file);
                } else {
                    assetDic = fileDescription;
                }

                file  = (String)assetDic.get("file");
                String md5  = (String)assetDic.get("md5");
                // A missing size makes this unboxing throw, and the whole step then fails through
                // startProcess.
                int size  = (Integer)assetDic.get("size");
                String type  = (String)assetDic.get("type");

                // Local files are copied only when both size and md5 match the manifest. Otherwise
                // nothing is copied here, but the entry is still recorded below.
                if (AssetsManager.sharedInstance().sizeForFile(file) == size && AssetsManager.sharedInstance().md5ForFile(file).equals(md5)){
                    if (AssetsManager.sharedInstance().fileWasUpdated(file)){
                        InputStream srcFileInputStream = AssetsManager.sharedInstance().inputStreamForFile(file);
                        FileUtils.copyFile(srcFileInputStream, assetsDownloadPath + File.separator + AssetsManager.sharedInstance().assetsFileNameFromFile(file));
                    }

                    // The thumbnails of a matching file are copied into the download folder under
                    // their own base names.
                    List<File> thumbnails = AssetsManager.sharedInstance().thumbnailsForFile(file);

                    for (File thumbnail : thumbnails){
                        FileUtils.copyFile(thumbnail, new File(assetsDownloadPath + File.separator + StringFileUtils.fileBasename(thumbnail)));
                    }
                }

                // The stored name comes from assetsFileNameFromFile, the same name used when the
                // file is copied. "type" is left out when it is null or empty.
                Map<String, Object> assetUpdatedInformation = new HashMap<String, Object>();
                assetUpdatedInformation.put("size", size);
                assetUpdatedInformation.put("file", AssetsManager.sharedInstance().assetsFileNameFromFile(file));
                assetUpdatedInformation.put("md5", md5);

                if (type != null && type.length() > 0) {
                    assetUpdatedInformation.put("type", type);
                }

                assets.put(file, assetUpdatedInformation);
                usedAssets.add(file);
            }
        }

        //Unused assets
        Set<String> unusedAssets = new HashSet<String>(assets.keySet());
        // Any entry in the old assets data that this update did not list is dropped from the new
        // manifest.
        unusedAssets.removeAll(usedAssets);

        for (String assetFileKey: unusedAssets){
            assets.remove(assetFileKey);
        }

        //Write new manifest file
        JSONObject assetsJsonManifest = JSONUtils.javaMapToJSONObject(assets);
        FileUtils.writeString(assetsJsonManifest.toString(), assetsFile);

        // Completion is posted only after the manifest is written. Any exception above skips this
        // line, and startProcess posts a failure instead.
        EventBus.getDefault().post(UpdateManagerEvent.stepCompletedEvent(this));

    }
    //endregion

    //region Override UpdateManagerStep Methods
    @Override
    public void startProcess() {
        // File copies and JSON work run off the calling thread, so startProcess returns at once
        // and the result arrives through EventBus.
        new AsyncTask<Void, Void, Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    startAssetsUpdateProcess();
                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(UpdateManagerEvent.stepFailure(UpdateManagerAssetsUpdateStep.this));
                }

                return null;
            }
        }.execute();
    }

    @Override
    public void cancelProcess() {

    }

    @Override
    public void executeCompletion(TrainingUpdate update) {
        // The status change is made inside a write transaction on the default Realm, because Realm
        // only allows writes to managed objects inside one.
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        update.setUpdateStatus(TrainingUpdateStatus.UpdatingDatabase);
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
    }
    //endregion

}
