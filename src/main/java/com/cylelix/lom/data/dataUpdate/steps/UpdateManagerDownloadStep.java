/*
 * Downloads the assets listed in an update manifest through Android's DownloadManager, checks each
 * one by size and MD5, moves the valid ones into the update folder, then reports over EventBus
 * that the step is done. startProcess builds the download list on a background task, adopts
 * successful downloads left from earlier runs, records downloads still queued, enqueues the rest
 * and then checks for completion. DownloadManager results arrive through onEventAsync, which
 * validates each tracked file and checks completion again. The synchronized methods share
 * filesToDownload, currentDownloads and the two lookup maps, and the step completes only when
 * nothing is in flight and nothing remains to validate.
 */
package com.cylelix.lom.data.dataUpdate.steps;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.cylelix.framework.utils.CollectionUtils;
import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.LogUtils;
import com.cylelix.framework.utils.StringFileUtils;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.impl.TrainingUpdate;
import com.cylelix.lom.data.types.TrainingUpdateStatus;
import com.cylelix.lom.events.DownloadEvent;
import com.cylelix.lom.events.UpdateManagerEvent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UpdateManagerDownloadStep extends UpdateManagerStep
{
    /**
     * Set once the completed event has been posted, so later completion checks never post it a
     * second time.
     */
    private boolean complete;

    private String updateDataFolder;
    private String rootURL;

    private List<Map<String, Object>> filesUpdateAssetsManifest;
    /**
     * Relative paths still waiting for a validated download; an entry leaves only after
     * checkDownloadedFile has moved its file into place.
     */
    private List<String> filesToDownload;
    private Set<String> currentDownloads; // currently downloading files list, to be used when resuming update
    private Map<String, String> mapFilesURIs; // map download fileURLs -> relative file paths
    private Map<String, Map<String, Object>> mapFilesUpdateAssetsManifest; // map request file with the file description from the manifest

    public UpdateManagerDownloadStep(TrainingUpdate trainingUpdate, Context context)
    {
        super(trainingUpdate, context);
        // Each manifest entry is a map read through its file, size and md5 keys.
        filesUpdateAssetsManifest = (ArchivableList) trainingUpdate.getAssetsManifest();
        updateDataFolder = trainingUpdate.downloadFolderPath();
        rootURL = trainingUpdate.getRootURL();

        filesToDownload = new ArrayList<>();
        currentDownloads = new HashSet<>();
        mapFilesURIs = new HashMap<>();
        mapFilesUpdateAssetsManifest = new HashMap<>();
        complete = false;
    }

    @Override
    public void startProcess()
    {
        // event from downloadManager
        EventBus.getDefault().register(this);

        // Registration happens before the background work starts, so DownloadManager events posted
        // while it runs are not lost.
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                try
                {
                    // Order matters: the maps must be filled before checkCompletedFiles looks at
                    // earlier downloads, or those would count as unrequested and be deleted;
                    // completed downloads are removed from DownloadManager before the in-flight
                    // set is read, so that set reflects unfinished ones.
                    prepareFilesDownload();
                    checkCompletedFiles();
                    synchronized(UpdateManagerDownloadStep.this)
                    {
                        currentDownloads = extractCurrentlyDownloadingFiles();
                    }
                    startDownloads();
                    checkDownloadsCompletion();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    // Any exception in the sequence above reports the whole step as failed.
                    EventBus.getDefault().post(UpdateManagerEvent.stepFailure(UpdateManagerDownloadStep.this));
                }
                return null;
            }
        }.execute();
    }

    private synchronized void prepareFilesDownload()
    {
        // Keys the manifest entries by their file value so plain and @2x variants can be paired.
        Map<String, Map<String, Object>> mapFiles = CollectionUtils.listToMapUsingKey("file", (List) filesUpdateAssetsManifest);
        List<Map<String, Object>> filesToBeDownloaded = computeFilesToBeDownloadedList(mapFiles);

        // init files list
        for(Map<String, Object> fileDescription : filesToBeDownloaded)
        {
            String file = (String)fileDescription.get("file");
            // Every chosen entry is registered here, including files that will not be downloaded,
            // because size and MD5 lookups go through this map.
            mapFilesUpdateAssetsManifest.put(file, fileDescription);

            if(shouldDownloadFile(file))
            {
                filesToDownload.add(file);
                mapFilesURIs.put(rootURL + File.separator + "assets" + File.separator + file, file);
            }
        }
    }

    private List<Map<String, Object>> computeFilesToBeDownloadedList(Map<String, Map<String, Object>> mapFiles)
    {
        List<Map<String, Object>> filesToBeDownloaded = new ArrayList<>();
        Set<String> addedFiles = new HashSet<>();
        for(String key : mapFiles.keySet())
        {
            if(!addedFiles.contains(key))
            {
                final Map<String, Object> fileDescription;
                final Map<String, Object> retinaFileDescription;

                if(key.contains("@2x."))
                {
                    String file = key.replace("@2x", "");
                    fileDescription = mapFiles.get(file);
                    retinaFileDescription = mapFiles.get(key);
                    addedFiles.add(file);
                }
                else
                {
                    String retinaFile = StringFileUtils.fileWithoutExtension(key) + "@2x." + StringFileUtils.fileExtension(key);
                    fileDescription = mapFiles.get(key);
                    retinaFileDescription = mapFiles.get(retinaFile);
                    addedFiles.add(retinaFile);
                }

                if(retinaFileDescription != null)
                    filesToBeDownloaded.add(retinaFileDescription);
                else
                    filesToBeDownloaded.add(fileDescription);
            }
        }
        return filesToBeDownloaded;
    }

    /**
     * Adopts downloads that finished successfully since the last run: each is validated and moved
     * like a fresh one, then removed from DownloadManager whatever the outcome.
     */
    private synchronized void checkCompletedFiles()
    {
        LogUtils.d(getClass().getSimpleName(), "Checking for downloaded files since last launch");

        DownloadManager manager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = manager.query(new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL));
        c.moveToFirst();
        while(!c.isAfterLast())
        {
            String fileURI = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));
            String localFileURI = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
            LogUtils.d(getClass().getSimpleName(), "Checking for downloaded file <" + fileURI + ">");
            checkDownloadedFile(fileURI, localFileURI);
            long downloadID = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));

            // no more needed
            manager.remove(downloadID);

            c.moveToNext();
        }
        c.close();
    }

    private boolean shouldDownloadFile(String relativeFilePath)
    {
        boolean shouldDownload = false;

        // check if file exists
        File downloadedFile = new File(updateDataFolder + File.separator + AssetsManager.sharedInstance().assetsFileNameFromFile(relativeFilePath));
        if(downloadedFile.exists())
            LogUtils.d(getClass().getName(), "File already downloaded " + relativeFilePath);
        else
        {
            String updatedRelativeFilePath = relativeFilePath;
            // Update and base files have different names, cf: AssetsManager#assetsFileNameFromFile
            if(relativeFilePath.contains("@2x."))
                updatedRelativeFilePath = relativeFilePath.replace("@2x", "");

            // check if file exists in assets folder
            AssetsManager assetsManager = AssetsManager.sharedInstance();
            if(!assetsManager.fileExists(updatedRelativeFilePath))
                shouldDownload = true;
            else
            {
                // check if file size is the same as expected
                long fileSize = expectedSizeForFile(relativeFilePath);
                if(fileSize != assetsManager.sizeForFile(updatedRelativeFilePath))
                    shouldDownload = true;
                else
                {
                    // check md5 consistency
                    String expectedMD5 = expectedMD5ForFile(relativeFilePath);
                    String localMD5 = assetsManager.md5ForFile(updatedRelativeFilePath);
                    if(!expectedMD5.equals(localMD5))
                        shouldDownload = true;
                }
            }
        }

        return shouldDownload;
    }

    /**
     * Enqueues each unvalidated file whose URL is not already in flight and adds it to
     * currentDownloads, so calling this again only re-requests files that failed or were never
     * queued.
     */
    private synchronized void startDownloads()
    {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        for (String file : filesToDownload)
        {
            String url = rootURL + File.separator + "assets" + File.separator + file;
            if (currentDownloads.contains(url))
            {
                LogUtils.d(getClass().getSimpleName(), "Skipping <" + file + "> because already being downloaded");
                continue;
            }

            mapFilesURIs.put(url, file);

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            currentDownloads.add(url);
            // Keeps these downloads out of the system Downloads UI.
            request.setVisibleInDownloadsUi(false);
            LogUtils.d(getClass().getName(), "File added to download queue : " + file);
            manager.enqueue(request);
        }
    }

    @Override
    public void cancelProcess()
    {
        // reset downloads
        resetDownloads();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Status constants are bit flags, so the inverted mask matches every status except successful;
     * finished downloads survive a cancel, and checkCompletedFiles picks them up on the next
     * start.
     */
    private void resetDownloads()
    {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // every download that is not successful
        Cursor c = manager.query(new DownloadManager.Query().setFilterByStatus(~DownloadManager.STATUS_SUCCESSFUL));
        c.moveToFirst();
        while (!c.isAfterLast())
        {
            manager.remove(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
            c.moveToNext();
        }
        c.close();
    }

    /**
     * Re-enqueues files left in filesToDownload after failures, then posts completion if nothing
     * remains.
     */
    @Override
    public void restartProcess()
    {
        // retry downloads
        startDownloads();
        checkDownloadsCompletion();
    }

    @Override
    public void executeCompletion(TrainingUpdate trainingUpdate)
    {
        // Marks the update as moving on to the asset stage inside a Realm write transaction, then
        // stops listening for download events.
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        trainingUpdate.setUpdateStatus(TrainingUpdateStatus.UpdatingAssets);
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Collects the URLs of every download not in the failed state; the local set hides the field,
     * and the caller assigns the result to it.
     */
    private Set<String> extractCurrentlyDownloadingFiles()
    {
        DownloadManager manager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        Set<String> currentDownloads = new HashSet<>();
        // every download that has not failed
        Cursor c = manager.query(new DownloadManager.Query().setFilterByStatus(~DownloadManager.STATUS_FAILED));
        c.moveToFirst();
        while(!c.isAfterLast())
        {
            String fileURL = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));
            currentDownloads.add(fileURL);
            c.moveToNext();
        }
        c.close();
        return currentDownloads;
    }

    /**
     * Posts the completed event once nothing is in flight and every file has been validated; if
     * downloads have stopped but files remain, it only logs and leaves the retry to
     * restartProcess.
     */
    private synchronized void checkDownloadsCompletion()
    {
        if(!complete)
        {
            if (currentDownloads.size() == 0)
            {
                if(filesToDownload.size() == 0)
                {
                    EventBus.getDefault().post(UpdateManagerEvent.stepCompletedEvent(this));
                    LogUtils.d(getClass().getSimpleName(), "All files downloaded");
                    complete = true;
                }
                else
                {
                    LogUtils.d(getClass().getSimpleName(), "All downloads complete, but some errors did occur");
                }
            }
        }

    }

    //region file download complete from download manager
    public synchronized void onEventAsync(DownloadEvent downloadEvent)
    {
        // EventBus delivers this on a background thread. Only URLs this step tracks are handled;
        // any event drops the URL from the in-flight set, but only a FileDownloaded event
        // validates the file.
        if (currentDownloads.contains(downloadEvent.getFileURI()))
        {
            currentDownloads.remove(downloadEvent.getFileURI());

            if (downloadEvent.getEventType() == DownloadEvent.DownloadEventType.FileDownloaded)
                checkDownloadedFile(downloadEvent.getFileURI(), downloadEvent.getLocalFileURI());

            // An ID of 0 is taken to mean there is no DownloadManager entry to remove.
            if(downloadEvent.getDownloadID() != 0)
            {
                // download completed, no need to keep it
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.remove(downloadEvent.getDownloadID());
            }

            checkDownloadsCompletion();
        }
    }

    /**
     * A size or MD5 mismatch deletes the file and posts a step failure, leaving it in
     * filesToDownload for a retry; a match moves it into the update folder and posts a
     * file-downloaded event.
     */
    private synchronized void checkDownloadedFile(String fileURI, String localFileURI)
    {
        // check if file has already been moved
        File downloadedFile = new File(localFileURI);
        if(!downloadedFile.exists())
        {
            LogUtils.d(getClass().getName(), "File dumped. No file found at <" + localFileURI + ">");
        }
        else
        {
            String relativeFilePath = mapFilesURIs.get(fileURI);

            // can be null because we can resume downloads after app dies, when file is not requested anymore
            if(relativeFilePath != null)
            {
                long expectedFileSize = expectedSizeForFile(relativeFilePath);
                if (downloadedFile.length() != expectedFileSize)
                {
                    LogUtils.d(getClass().getName(), "Incorrect file size " + downloadedFile.length() + " instead of " + expectedFileSize + " for " + relativeFilePath);
                    downloadedFile.delete();
                    EventBus.getDefault().post(UpdateManagerEvent.stepFailure(this));
                }
                else
                {
                    // validating if md5 is correct
                    String expectedMD5 = expectedMD5ForFile(relativeFilePath);
                    String downloadedFileMD5 = FileUtils.md5FromFile(downloadedFile);
                    if (!expectedMD5.equals(downloadedFileMD5))
                    {
                        downloadedFile.delete();
                        LogUtils.d(getClass().getName(), "Incorrect md5 for file " + relativeFilePath + ", " + downloadedFileMD5 + "instead of " + expectedMD5);
                        EventBus.getDefault().post(UpdateManagerEvent.stepFailure(this));
                    }
                    else
                    {
                        // file is valid, copy file to assets folder
                        try
                        {
                            String destinationFile = updateDataFolder + File.separator + AssetsManager.sharedInstance().assetsFileNameFromFile(relativeFilePath.replace("@2x", ""));
                            FileUtils.moveFile(downloadedFile.getPath(), destinationFile);
                            LogUtils.d(getClass().getName(), "File <" + relativeFilePath + "> is valid, copied to <" + destinationFile + ">");

                            EventBus.getDefault().post(UpdateManagerEvent.fileDownloadedEvent(this, new File(destinationFile)));
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                            // If the move fails, the file stays in filesToDownload, so completion
                            // is never reported for it.
                            return;
                        }

                        filesToDownload.remove(relativeFilePath);
                    }
                }
            }
            else
            {
                LogUtils.d(getClass().getName(), "Downloaded file <" + fileURI + "> not requested, skipping it");
                downloadedFile.delete();
            }
        }
    }

    /**
     * Returns 0 when the file has no manifest entry or no size; the value is parsed from its
     * toString, so a number or a numeric string works, and a non-numeric value throws
     * NumberFormatException.
     */
    private long expectedSizeForFile(String filePath)
    {
        long fileSize = 0;
        Map<String, Object> fileDescription = mapFilesUpdateAssetsManifest.get(filePath);
        if(fileDescription != null)
        {
            Object tmp = fileDescription.get("size");
            if(tmp != null)
                fileSize = Long.valueOf(tmp.toString());
        }
        return fileSize;
    }

    /**
     * Returns an empty string when the file has no manifest entry or no md5 value; a non-string
     * md5 would fail the cast.
     */
    private String expectedMD5ForFile(String filePath)
    {
        String md5 = "";
        Map<String, Object> fileDescription = mapFilesUpdateAssetsManifest.get(filePath);
        if(fileDescription != null)
        {
            Object tmp = fileDescription.get("md5");
            if(tmp != null)
                md5 = (String) tmp;
        }
        return md5;
    }
    //endregion
}
