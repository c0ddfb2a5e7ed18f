/*
 * Runs the content update of a training through one shared instance. It asks the server for the
 * latest manifest, creates or resumes a TrainingUpdate stored in Realm, and drives it through
 * steps chosen from the update's stored status. startUpdateProcessForTraining starts the version
 * check and handleVersionCheckRequestResult decides whether an update is needed. startUpdate then
 * checks disk space before processUpdateCurrentStep starts a step. Step progress arrives as
 * UpdateManagerEvent on the EventBus, where onEventMainThread records downloaded bytes, moves on,
 * finalizes, or cancels on failure. The running flag, currentUpdate and currentStep are shared by
 * these methods, and initDataUpdater must run before sharedInstance returns anything but null.
 */
package com.cylelix.lom.data.dataUpdate;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.squareup.okhttp.Response;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.framework.utils.LogUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.dataUpdate.steps.UpdateManagerAssetsUpdateStep;
import com.cylelix.lom.data.dataUpdate.steps.UpdateManagerCompletionStep;
import com.cylelix.lom.data.dataUpdate.steps.UpdateManagerDatabaseUpdateStep;
import com.cylelix.lom.data.dataUpdate.steps.UpdateManagerDownloadStep;
import com.cylelix.lom.data.dataUpdate.steps.UpdateManagerStep;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.TrainingUpdate;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.types.TrainingUpdateStatus;
import com.cylelix.lom.events.UpdateEvent;
import com.cylelix.lom.events.UpdateManagerEvent;
import com.cylelix.lom.serverConnection.ServerConnection;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;
import com.cylelix.lom.serverConnection.ServerURLBuilder;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestErrorAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestSuccessAction;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UpdateManager
{

    /**
     * Package of the system downloads provider; downloadManagerEnabled reads its enabled setting.
     */
    private static final String DOWNLOAD_MANAGER_SETTINGS_NAME = "com.android.providers.downloads";
    /**
     * Set by initDataUpdater and null until then.
     */
    private static UpdateManager sharedInstance;
    private Context context;
    /**
     * Update being processed. startUpdate and completeFailedTrainingUpdates set it, cancelUpdate
     * clears it, and the event handler and the database step read it.
     */
    private TrainingUpdate currentUpdate;
    /**
     * Step started by processUpdateCurrentStep. It is null while waiting at UpdatingDatabase and
     * after a cancel or completion.
     */
    private UpdateManagerStep currentStep;
    /**
     * True from a started update until cancel or completion. While it is true, startUpdate can
     * only restart a download step.
     */
    private boolean running;
    private Realm realm;
    /**
     * Id of the newest version check. Callbacks of older requests compare unequal to it and are
     * dropped.
     */
    private String versionCheckRequestUUID;

    public static UpdateManager sharedInstance()
    {
        return sharedInstance;
    }

    /**
     * Creates the instance on first call and registers it with the default EventBus, so
     * onEventMainThread receives step events.
     */
    public static void initDataUpdater(Context context)
    {
        if (sharedInstance == null)
        {
            sharedInstance = new UpdateManager(context);
        }

        EventBus.getDefault().register(sharedInstance);
    }

    private UpdateManager(Context context)
    {
        this.context = context;
        // All transactions made through this.realm use the default Realm taken here.
        this.realm = RealmManager.sharedInstance().getDefaultRealm();
    }

    public synchronized void startUpdateProcessForTraining(final Training training)
    {
        // An empty content base URL disables updating. The training is marked accessible and
        // reported as having no update.
        if (TextUtils.isEmpty(ServerURLBuilder.serverContentBaseURL()))
        {
            this.realm.beginTransaction();
            training.setAccessible(true);
            this.realm.commitTransaction();
            EventBus.getDefault().post(UpdateEvent.noUpdateAvailableEvent(training));
            LogUtils.d(getClass().getSimpleName(), "WARNING ! Data update is disabled !");
        }
        else if (!downloadManagerEnabled())
        {
            // Downloads rely on the system download manager, so a disabled one fails the update at
            // once.
            LogUtils.e(getClass().getName(), "Critical error, Download manager disabled !");
            EventBus.getDefault().post(UpdateEvent.updateDidFailEvent(training, UpdateManagerFailureReason.UpdateManagerDisabled));
        }
        else
        {
            if (training.getUpdate() != null)
            {
                // resume the update already attached to the training
                startUpdate(training.getUpdate());
            }
            // The current time in milliseconds serves as the request id. Storing it makes any
            // earlier pending check stale: with ids 1000 then 2000, only the 2000 response is
            // handled. The check also runs after a resumed update, and its result can cancel that
            // update.
            final String requestUUID = Long.toString(new Date().getTime());

            this.versionCheckRequestUUID = requestUUID;

            String action = "app/com.cylelix.doctissimo.maldedos/manifest";
            // Sends the training's current version as the version parameter, e.g. version=3.
            String requestParameters = "version=" + training.getVersion();
            ServerConnectionRequest request = ServerConnection.requestGET(ServerURLBuilder.serverContentURL(action, requestParameters));
            request.setSuccessAction(new ServerConnectionRequestSuccessAction()
            {
                @Override
                public void execute(ServerConnectionRequest request, JSONObject responseJSON, Response responseOKHTTP)
                {
                    // Only the newest check's result is handled; the manifest is read from its
                    // response key.
                    if (!versionCheckRequestUUID.equals(requestUUID))
                    {
                        LogUtils.d(getClass().getSimpleName(), "Ignoring request result");
                    }
                    else
                    {
                        LogUtils.d(getClass().getSimpleName(), "Handling request result");
                        handleVersionCheckRequestResult(responseJSON.opt("response"), training);
                    }
                }
            });
            request.setErrorAction(new ServerConnectionRequestErrorAction()
            {
                @Override
                public void execute(ServerConnectionRequest request, Response responseOKHTTP, String responseString, Exception exception)
                {
                    // A network error from a stale check is ignored as well.
                    if (!versionCheckRequestUUID.equals(requestUUID))
                    {
                        LogUtils.d(getClass().getSimpleName(), "Ignoring request result");
                    }
                    else
                    {
                        EventBus.getDefault().post(UpdateEvent.updateDidFailEvent(training, UpdateManagerFailureReason.NetworkError));
                    }
                }
            });
            ServerConnection.sharedInstance().addServerRequest(request);

        }
    }


    /**
     * Expects the manifest as a JSONObject; any other value is reported as a network error.
     */
    private void handleVersionCheckRequestResult(Object objectData, Training training)
    {
        if (!(objectData instanceof JSONObject))
        {
            LogUtils.d(getClass().getSimpleName(), "Critical error, response format is incorrect");

            EventBus.getDefault().post(UpdateEvent.updateDidFailEvent(training, UpdateManagerFailureReason.NetworkError));
            return;
        }

        JSONObject response = (JSONObject) objectData;
        int version = response.optInt("version", 0);
        // Example: a training at version 3 with manifest version 4 takes the update path. Manifest
        // version 3, or a missing version read as 0, goes to the up-to-date branch.
        if ((version != 0) && (training.getVersion() < version))
        {

            // The app's platform version is treated as 1, so a manifest requiring 2 or more fails.
            // A missing field defaults to 1 and passes.
            int platformVersion = response.optInt("requiredPlatformVersion", 1);
            if (1 < platformVersion)
            {
                LogUtils.d(getClass().getSimpleName(), "Application platform version is 1 while update requires version " + platformVersion);

                EventBus.getDefault().post(UpdateEvent.updateDidFailEvent(training, UpdateManagerFailureReason.WrongPlatformVersion));
            }
            else
            {
                if (training.getUpdate() != null)
                {
                    TrainingUpdate trainingUpdate = training.getUpdate();
                    TrainingUpdateStatus status = trainingUpdate.getUpdateStatus();

                    // An attached update for another version is dropped only while its status
                    // value is at most UpdatingDatabase's. A later-stage update is kept and
                    // resumed.
                    if (trainingUpdate.getVersion() != version &&
                            status.getValue() <= TrainingUpdateStatus.UpdatingDatabase.getValue())
                    {
                        //cancel pending update if version is not the same
                        cancelUpdate(training);
                    }
                }
                // Checked again because cancelUpdate above may have just cleared the update.
                if (training.getUpdate() == null)
                {

                    TrainingUpdate update = null;
                    try
                    {
                        // createUpdate commits its own transaction, so it has to finish before the
                        // transaction that links the update to the training begins.
                        update = createUpdate(training, response);
                        this.realm.beginTransaction();
                        training.setUpdate(update);
                        this.realm.commitTransaction();
                        LogUtils.d(getClass().getSimpleName(), "Configuring new update process");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        // A failure inside createUpdate can leave its transaction open, so that
                        // transaction is cancelled before ProcessingError is reported.
                        if (this.realm.isInTransaction())
                        {
                            this.realm.cancelTransaction();
                        }
                        EventBus.getDefault().post(UpdateEvent.updateDidFailEvent(training, UpdateManagerFailureReason.ProcessingError));
                        return;
                    }
                }
                // Reached for a new update and for a kept one of the same version or a later
                // stage.
                startUpdate(training.getUpdate());
            }

        }
        else
        {
            LogUtils.d(getClass().getSimpleName(), "Application already up to date");
            // Same outcome as disabled updating: the training is marked accessible and the
            // no-update event is posted.
            this.realm.beginTransaction();
            training.setAccessible(true);
            this.realm.commitTransaction();
            EventBus.getDefault().post(UpdateEvent.noUpdateAvailableEvent(training));
        }
    }


    /**
     * Builds the update's stored fields from the manifest, with missing numbers becoming 0 and a
     * missing rootURL an empty string. Status starts at Downloading, so the first step run is the
     * download step. The download folder is created after the commit if it does not exist.
     */
    private TrainingUpdate createUpdate(Training training, JSONObject data)
    {
        final Map<String, Object> configuration = new HashMap<>();

        configuration.put("assets", new ArchivableList<Object>(JSONUtils.jsonArrayToList(data.optJSONArray("assets"))));
        configuration.put("changelog", new ArchivableMap<Object>(JSONUtils.jsonObjectToMap(data.optJSONObject("changelog"))));
        configuration.put("requiredPlatformVersion", data.optInt("requiredPlatformVersion"));
        configuration.put("rootURL", data.optString("rootURL"));
        configuration.put("status", TrainingUpdateStatus.Downloading.getValue());
        configuration.put("updateSize", data.optInt("updateSize"));
        configuration.put("userNotifiedNotEnoughSpace", false);
        configuration.put("version", data.optInt("version"));

        this.realm.beginTransaction();
        final TrainingUpdate update = (TrainingUpdate) EntitiesFactory.insertNewEntity("TrainingUpdate");

        update.configureWithMap(configuration);
        update.setTraining(training);
        this.realm.commitTransaction();

        File folder = new File(update.downloadFolderPath());
        if (!folder.exists())
        {
            folder.mkdir();
        }

        return update;
    }


    /**
     * Runs the database step for currentUpdate in a background task, with exceptions only printed.
     * It needs currentUpdate set, as it is after processUpdateCurrentStep stops at
     * UpdatingDatabase and posts updateAvailableEvent.
     */
    public synchronized void completePendingTrainingUpdate()
    {
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                UpdateManagerStep step;
                try
                {
                    step = new UpdateManagerDatabaseUpdateStep(currentUpdate, context);
                    step.startProcess();
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                }
                return null;
            }
        };
        asyncTask.execute();
    }


    public synchronized void completeFailedTrainingUpdates()
    {
        // Finds every update stored with Completion status and runs the completion step for each.
        // currentUpdate is set to each one first, so step events refer to that update. Because the
        // try wraps the whole loop, an exception ends it for the remaining updates.
        RealmResults trainingUpdatesDatabase = RealmManager.sharedInstance().getDefaultRealm().where(TrainingUpdate.REALM_CLASS).equalTo("status", TrainingUpdateStatus.Completion.getValue()).findAll();

        List trainingUpdates = EntitiesFactory.entitiesForRealmObjects(trainingUpdatesDatabase);
        try
        {
            for (final TrainingUpdate update : (List<TrainingUpdate>) trainingUpdates)
            {
                currentUpdate = update;
                UpdateManagerStep step = new UpdateManagerCompletionStep(update, context);
                step.startProcess();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private synchronized void startUpdate(TrainingUpdate update)
    {
        // Posted before any check, so this event also precedes a space failure.
        EventBus.getDefault().post(UpdateEvent.updateStartedEvent(update.getTraining()));


        if (running)
        {
            // A second start while running only restarts a download step; any other step carries
            // on untouched.
            if (currentStep != null && currentStep.status() == TrainingUpdateStatus.Downloading)
            {
                currentStep.restartProcess();
            }
            LogUtils.d(getClass().getSimpleName(), "Update already running");
        }
        else
        {
            File folder = new File(update.downloadFolderPath());
            long freeSpace = folder.getUsableSpace();
            long requiredSpace = update.requiredAvailableSpace();

            // Equal free and required space also fails. Example: required 5,500,000 bytes and free
            // 2,000,000 bytes leave 3.5 decimal megabytes missing, which rounds up to 4.
            if (freeSpace <= requiredSpace)
            {
                long missingSize = (long) Math.ceil((requiredSpace - freeSpace) / (1000f * 1000f));
                EventBus.getDefault().post(UpdateEvent.updateDidFailBecauseMissingSpaceEvent(update.getTraining(), missingSize));

            }
            else
            {
                currentUpdate = update;
                // Clears both notification flags for the new run in one transaction.
                realm.beginTransaction();
                User.currentUser().setUserNotifiedWrongPlatformVersion(false);
                currentUpdate.setUserNotifiedNotEnoughSpace(false);
                realm.commitTransaction();
                this.running = true;
                LogUtils.d(getClass().getSimpleName(), "Starting update process");
                // The first step is chosen from the stored status, so a resumed update continues
                // at the stage where it stopped.
                processUpdateCurrentStep(update);
            }
        }


    }


    /**
     * EventBus delivers these events on the main thread. Every case acts on currentUpdate, so it
     * must be set.
     */
    public void onEventMainThread(UpdateManagerEvent updateManagerEvent)
    {
        switch (updateManagerEvent.getEventType())
        {
            case FileDownloaded:
            {
                realm.beginTransaction();
                // Adds the downloaded file's byte length, cast to int, to the stored total.
                currentUpdate.setDownloadedSize(currentUpdate.getDownloadedSize() + (int) (updateManagerEvent.getFile().length()));
                realm.commitTransaction();
            }
            break;

            case StepCompleted:
            {
                LogUtils.d(getClass().getSimpleName(), "Step completed <" + updateManagerEvent.getStep().status().toString() + ">");

                // executeCompletion runs first. The finished step's status then decides between
                // completing the update and starting the step that matches the update's stored
                // status.
                updateManagerEvent.getStep().executeCompletion(currentUpdate);
                if (updateManagerEvent.getStep().status() == TrainingUpdateStatus.Completion)
                {
                    performUpdateCompletion(currentUpdate);
                }
                else
                {
                    processUpdateCurrentStep(currentUpdate);
                }
            }
            break;

            case StepFailure:
            {
                LogUtils.d(getClass().getSimpleName(), "Step failure <" + updateManagerEvent.getStep().status().toString() + ">");

                // The failure is posted before the cancel, while currentUpdate still links to its
                // training.
                EventBus.getDefault().post(UpdateEvent.updateDidFailEvent(currentUpdate.getTraining(), UpdateManagerFailureReason.ProcessingError));
                this.cancelUpdate(currentUpdate.getTraining());
            }
            break;
        }
    }

    /**
     * Maps the stored status to a step and starts it. UpdatingDatabase starts no step and waits
     * for completePendingTrainingUpdate, and an unlisted status leaves no step.
     */
    private synchronized void processUpdateCurrentStep(TrainingUpdate update)
    {
        try
        {
            LogUtils.d(getClass().getSimpleName(), "Processing step <" + update.getUpdateStatus().toString() + ">");

            switch (update.getUpdateStatus())
            {
                case Downloading:
                {
                    LogUtils.d(getClass().getSimpleName(), "Starting files download process");
                    currentStep = new UpdateManagerDownloadStep(update, context);
                }
                break;

                case UpdatingAssets:
                {
                    LogUtils.d(getClass().getSimpleName(), "Starting assets update process");
                    currentStep = new UpdateManagerAssetsUpdateStep(update, context);
                }
                break;

                case Completion:
                {
                    LogUtils.d(getClass().getSimpleName(), "Starting completion update process");
                    currentStep = new UpdateManagerCompletionStep(update, context);
                }
                break;

                case UpdatingDatabase:
                {
                    LogUtils.d(getClass().getSimpleName(), "Starting update database step");
                    currentStep = null;

                    EventBus.getDefault().post(UpdateEvent.updateAvailableEvent(update.getTraining()));
                }
                break;
                default:
                {
                    currentStep = null;
                }
                break;
            }

            if (currentStep != null)
            {
                currentStep.startProcess();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            LogUtils.d(getClass().getSimpleName(), "Critical error, an exception was thrown during update, cancelling it");

            // Any exception while creating or starting a step cancels the whole update.
            cancelUpdate(update.getTraining());
        }
    }

    /**
     * Stops the current step, clears the shared state and calls the update's own cancelUpdate. It
     * then unlinks and deletes the update in one transaction, and expects the training to have an
     * update attached.
     */
    private synchronized void cancelUpdate(Training training)
    {
        LogUtils.d(getClass().getSimpleName(), "Cancelling update");
        TrainingUpdate update = training.getUpdate();

        currentUpdate = null;
        if (currentStep != null)
        {
            currentStep.cancelProcess();
        }
        currentStep = null;
        this.running = false;

        update.cancelUpdate();

        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        update.setTraining(null);
        update.delete();
        training.setUpdate(null);
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
    }

    /**
     * Copies the version to the training and reads the changelog before the update is deleted. It
     * also resets running and currentStep in the same transaction. Listeners get the completed
     * event only after the current training is reloaded.
     */
    private synchronized void performUpdateCompletion(TrainingUpdate update)
    {
        LogUtils.d(getClass().getSimpleName(), "Completing update....");
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        Training training = update.getTraining();
        training.setVersion(update.getVersion());

        String changelog = update.getChangelog();
        Crashlytics.setInt("Data version", update.getVersion());
        this.running = false;
        this.currentStep = null;
        update.delete();
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
        Training.reloadCurrentTraining();
        EventBus.getDefault().post(UpdateEvent.updateCompletedEvent(training, changelog));

        LogUtils.d(getClass().getSimpleName(), "Update process complete");
    }


    /**
     * Returns false for any of the three disabled states of the downloads provider. Default and
     * enabled states count as enabled.
     */
    private boolean downloadManagerEnabled()
    {
        int enabled = this.context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER_SETTINGS_NAME);
        return ((enabled != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) &&
                (enabled != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) &&
                (enabled != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER));
    }

}
