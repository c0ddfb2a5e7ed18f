/*
 * Asks the server for a learner's configuration, or the app-wide one when no learner id is given,
 * and syncs the locally stored date-server-configuration unlock conditions with the response's
 * "coachings" list. initUnlockConditionConfiguration must run first. The request is queued on
 * ServerConnection, and its success action does all the work inside a single Realm transaction.
 * Existing conditions are refreshed, new ones are created for coachings stored locally, and every
 * stored condition of that type still left in the list is force-unlocked. The caller's success
 * action runs after the commit, and the error and finally actions go straight to the request.
 */
package com.cylelix.lom.utils.unlockConditionConfiguration;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.okhttp.Response;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.types.UnlockConditionType;
import com.cylelix.lom.serverConnection.ServerConnection;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;
import com.cylelix.lom.serverConnection.ServerURLBuilder;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestErrorAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestFinallyAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestSuccessAction;

import io.realm.RealmResults;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UnlockConditionConfiguration {
    private static UnlockConditionConfiguration sharedInstance;
    private Context context;

    public static void initUnlockConditionConfiguration(Context context) {
        UnlockConditionConfiguration.sharedInstance = new UnlockConditionConfiguration(context);
    }

    static public UnlockConditionConfiguration sharedInstance() {
        return sharedInstance;
    }

    private UnlockConditionConfiguration(Context context) {
        this.context = context;
    }

    public void refreshUnlockConditionsConfiguration() {
        // Uses the current user's learner id and passes no callbacks.
        refreshUnlockConditionsConfiguration(User.currentUser().getLearner().getUid(), null, null, null);
    }

    public void refreshUnlockConditionsConfiguration(final String learnerID, ServerConnectionRequestSuccessAction successAction, ServerConnectionRequestErrorAction errorAction, ServerConnectionRequestFinallyAction finallyAction) {

        URL url;
        // A null or empty id selects the app-wide configuration URL.
        if (!TextUtils.isEmpty(learnerID)) {
            url = ServerURLBuilder.serverURL("learner/"+learnerID+"/config");
        } else {
            url = ServerURLBuilder.serverURL("app/com.example.app/config");
        }

        // Let's create the request to the server
        final ServerConnectionRequest request = ServerConnection.requestGET(url);

        request.setSuccessAction(new ServerConnectionRequestSuccessAction() {
            @Override
            public void execute(ServerConnectionRequest request, JSONObject jsonData, Response response) {

            Map<String, Object> jsonMap = JSONUtils.jsonObjectToMap(jsonData);
            // The payload must sit under "response", otherwise responseMap is null and the next
            // lookup throws.
            Map<String, Object> responseMap = (Map<String, Object>)jsonMap.get("response");

            String coachingsKey = "coachings";
            String coachingIDKey = "coachingId";
            String accessKey = "access";

            List<Map<String, Object>> coachings = (ArrayList<Map<String, Object>>) responseMap.get(coachingsKey);

            // The transaction is opened before querying, so every refresh, insert and force unlock
            // below is committed together.
            RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
            RealmResults result = RealmManager.sharedInstance().getDefaultRealm()
                .where(UnlockCondition.REALM_CLASS)
                .equalTo("type", UnlockConditionType.DateServerConfiguration.getIntValue())
                .findAll();

            // This list is used as a worklist. Each condition that gets new access data is removed
            // from it, and whatever remains is force-unlocked at the end.
            List<UnlockCondition> unlockConditions = EntitiesFactory.entitiesForRealmObjects(result);

            // Hashmap of existing locks
            Map<String, UnlockCondition> unlockConditionsMap = new HashMap<>();
            for (UnlockCondition unlockCondition : unlockConditions) {
                String key = unlockCondition.getUid();
                unlockConditionsMap.put(key, unlockCondition);
            }

            if (coachings != null) {

                for (Map<String, Object> mapCoaching : coachings) {
                    // toString lets numeric ids work too. A coachingId of 42 gives the type's
                    // string value followed by "-42", which is how stored uids are matched.
                    String coachingID = mapCoaching.get(coachingIDKey).toString();
                    String lockUID = UnlockConditionType.DateServerConfiguration.getValue()+"-"+coachingID;
                    List<Map<String, Object>> accessConfiguration = (List<Map<String, Object>>)mapCoaching.get(accessKey);

                    UnlockCondition lock = unlockConditionsMap.get(lockUID);

                    // The lock already exist, just refresh it
                    if (lock != null) {
                        // The lock is reset before any new data is set. If the access list is
                        // missing or empty, the lock stays in the worklist and is force-unlocked
                        // below.
                        lock.reset();
                        if (accessConfiguration!=null && accessConfiguration.size()>0) {
                            lock.setData(new ArchivableList<Map<String,Object>>(accessConfiguration));
                            lock.checkUnlockCondition();
                            // Let's remove the lock from the list, so we don't force unlock it
                            unlockConditions.remove(lock);
                        }
                    }

                    // Otherwise, I check that I have valid info, if I have them, I create it
                    else {
                        // No lock is created without access data.
                        if (accessConfiguration == null || accessConfiguration.size() <= 0) {
                            continue;
                        }

                        Coaching coaching = (Coaching) EntitiesFactory.entityForRealmObject(RealmManager.sharedInstance().getDefaultRealm()
                                .where(Coaching.REALM_CLASS)
                                .equalTo("uid", coachingID)
                                .findFirst());

                        // A coaching that is not in the local Realm is skipped, because the new
                        // condition would have nothing to unlock.
                        if (null == coaching) {
                            continue;
                        }

                        // Let's save it at realm
                        UnlockCondition unlockCondition = (UnlockCondition) EntitiesFactory.insertNewEntity("UnlockCondition");
                        unlockCondition.setUid(lockUID);
                        unlockCondition.setData(new ArchivableList<Map<String,Object>>(accessConfiguration));
                        unlockCondition.setType(UnlockConditionType.DateServerConfiguration.getIntValue());
                        unlockCondition.setUnlockedCoaching(coaching);
                        unlockCondition.reset();
                        unlockCondition.checkUnlockCondition();
                    }
                }
            }

            // for all unlock conditions not processed, let's force unlock them :)
            for (UnlockCondition unlockCondition : unlockConditions) {
                // This reaches stored conditions whose coaching is missing from the response, or
                // whose access list is missing or empty.
                unlockCondition.forceUnlock();
            }
            RealmManager.sharedInstance().getDefaultRealm().commitTransaction();

            // The caller's callback runs only after the commit, so it sees the updated conditions.
            if (null != successAction) {
                successAction.execute(request, jsonData, response);
            }
            }
        });
        request.setErrorAction(errorAction);
        request.setFinallyAction(finallyAction);

        // The request is only queued here, and the success action above runs when the response
        // arrives.
        ServerConnection.sharedInstance().addServerRequest(request);
    }


}
