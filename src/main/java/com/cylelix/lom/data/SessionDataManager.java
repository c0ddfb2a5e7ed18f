/*
 * Records learner activity sessions in the Realm database and uploads them to the server's
 * "session" endpoint in batches of at most MAX_SESSIONS_COUNT. initSessionDataManager must run
 * before sharedInstance is used, since sharedInstance returns null until then, and construction
 * clears every stored session's uploading flag. Each insert commits a Session in its own
 * transaction and then calls uploadData. uploadData either first obtains an anonymous user, or
 * flags a batch as uploading and posts it; on success it deletes the batch and calls itself for
 * the next one. On error the flags are cleared and no retry is scheduled, so the sessions wait for
 * the next insert or uploadData call.
 */
package com.cylelix.lom.data;

import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.serverConnection.ServerConnection;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;
import com.cylelix.lom.serverConnection.ServerURLBuilder;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestErrorAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestSuccessAction;
import com.cylelix.lom.serverConnection.services.AnonymousUserServerConnection;
import com.cylelix.lom.utils.LoginManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SessionDataManager {

    /**
     * Upper bound on sessions sent in one POST; larger backlogs go out over successive success
     * callbacks.
     */
    private static final int MAX_SESSIONS_COUNT = 50;

    private static SessionDataManager sharedInstance = null;

    public static SessionDataManager sharedInstance() {
        return sharedInstance;
    }

    public static void initSessionDataManager() {
        sharedInstance = new SessionDataManager();
    }

    /**
     * Set while an anonymous-user request is in flight so repeated uploadData calls start only
     * one; cleared by both the success and the error callback.
     */
    protected boolean creatingUser;

    //region constructor

    private SessionDataManager() {
        // Runs once per instance so no session keeps an uploading flag that was set before this
        // manager existed.
        resetSessionDataStatus();
    }

    //endregion

    //region insert data

    public void insertSessionData(final ActivitiesTracker.SessionBlock sessionBlock) {
        // The insert and the configureSession call share one transaction, so the session is
        // committed only once fully configured; a current user with a learner must exist here.
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        Session session = (Session) EntitiesFactory.insertNewEntity("Session");
        session.setLearnerId(User.currentUser().getLearner().getUid());
        sessionBlock.configureSession(session);
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
        // Each insert tries to upload immediately.
        uploadData();
    }

    //endregion

    //region specific data inserts

    public void insertUserTrainingPathUpdatedForEvent(final String event) {
        ActivitiesTracker.SessionBlock sessionBlock = new ActivitiesTracker.SessionBlock() {
            @Override
            public void configureSession(Session session) {
                // Stored in whole seconds: 1234567 ms becomes 1234 s, the integer division
                // dropping the remainder.
                session.setCreated(new Date().getTime() / 1000L);
                session.setActivityId(event);
                Map<String, Object> data = new HashMap<>();
                // Snapshots the learner's current steps as the session payload under the key
                // "steps".
                data.put("steps", User.currentUser().getLearner().stepsServerData());
                session.setData(new ArchivableMap<>(data));
            }
        };
        insertSessionData(sessionBlock);
    }

    //endregion

    //region upload data

    public void uploadData() {
        if (!LoginManager.sharedInstance().userLogged()) {
            // With no logged user, an anonymous user is created only when login is not required
            // and no creation is already running; otherwise nothing is uploaded on this call.
            if (!creatingUser && !LoginManager.sharedInstance().loginRequired()) {
                creatingUser = true;
                AnonymousUserServerConnection.createAnonymousUser(new ServerConnectionRequestSuccessAction() {
                    @Override
                    public void execute(ServerConnectionRequest request, JSONObject jsonData, Response response) {
                        creatingUser = false;
                        // Retries the upload once the anonymous user has been created.
                        uploadData();
                    }
                }, new ServerConnectionRequestErrorAction() {
                    @Override
                    public void execute(ServerConnectionRequest request, Response response, String responseString, Exception exception) {
                        creatingUser = false;
                    }
                }, null);
            }
        } else {
            List<Session> pendingSessions = Session.getPendingSessions();
            // Takes the first min(50, size) pending sessions: 120 pending gives 50, 7 pending
            // gives all 7. The list is final so both callbacks act on this exact batch.
            final List<Session> sessionsToUpload = pendingSessions.subList(0, Math.min(MAX_SESSIONS_COUNT, pendingSessions.size()));
            if (!sessionsToUpload.isEmpty()) {
                // mark as uploading
                RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
                // set the learner id
                for (Session session : sessionsToUpload) {
                    // TextUtils.isEmpty is true for null and "", so sessions lacking a learner id
                    // get the current learner's uid before upload.
                    if (TextUtils.isEmpty(session.getLearnerId())) {
                        session.setLearnerId(User.currentUser().getLearner().getUid());
                    }
                }
                // get the data
                ArchivableList dataToUpload = new ArchivableList();
                for (Session session : sessionsToUpload) {
                    // Flagging and collecting happen in the same transaction that assigns learner
                    // ids, so all these changes are committed together before the request is
                    // queued.
                    session.setUploading(true);
                    dataToUpload.add(session.serverUploadData());
                }
                RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
                // upload
                URL url = ServerURLBuilder.serverURL("session");
                // The body is a JSON array with one entry per session's serverUploadData, in batch
                // order.
                String body = JSONUtils.javaListToJSONArray(dataToUpload).toString();
                ServerConnectionRequest request = ServerConnection.requestPOST(url, body);
                request.setSuccessAction(new ServerConnectionRequestSuccessAction() {
                    @Override
                    public void execute(ServerConnectionRequest request, JSONObject jsonData, Response response) {
                        RealmManager.sharedInstance().getDefaultRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (Session session : sessionsToUpload) {
                                    // Sessions are deleted only after the server accepted the
                                    // batch; calling uploadData again then sends the next batch,
                                    // if any.
                                    session.delete();
                                }
                            }
                        });
                        uploadData();
                    }
                });
                request.setErrorAction(new ServerConnectionRequestErrorAction() {
                    @Override
                    public void execute(ServerConnectionRequest request, Response response, String responseString, Exception exception) {
                        RealmManager.sharedInstance().getDefaultRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                for (Session session : sessionsToUpload) {
                                    // Clearing the flag leaves the sessions stored so a later
                                    // uploadData call can send them again.
                                    session.setUploading(false);
                                }
                            }
                        });
                    }
                });
                // The request is queued on the shared connection; the callbacks run when it
                // completes.
                ServerConnection.sharedInstance().addServerRequest(request);
            }
        }
    }

    //endregion

    //region pending data

    public boolean hasPendingSessions() {
        // True when Session.getPendingSessions returns at least one session.
        List<Session> sessions = Session.getPendingSessions();
        return !sessions.isEmpty();
    }

    //endregion

    //region Internals

    private void resetSessionDataStatus() {
        Realm realm = RealmManager.sharedInstance().getDefaultRealm();
        // Loads every stored Session, pending or not, to reset its uploading flag.
        RealmResults realmSessions = realm.where(Session.REALM_CLASS).findAll();
        List<Session> sessions = EntitiesFactory.entitiesForRealmObjects(realmSessions);
        realm.beginTransaction();
        for (Session session : sessions) {
            session.setUploading(false);
        }
        realm.commitTransaction();
    }


    //endregion
}
