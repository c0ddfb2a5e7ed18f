/*
 * Wraps a stored RealmSession record and turns it into the map sent to the server. The constructor
 * gives a record with an empty uid a random UUID. getPendingSessions reads matching records from
 * the default Realm and wraps each one through EntitiesFactory. serverUploadData puts the
 * application, learner and activity ids at the top level and nests the result of mergedSessionData
 * under "data". That nested map holds time, created and progress plus every entry of a map-shaped
 * stored data value. The string constants name keys of these maps and of maps built by other model
 * classes, such as the step entries made in Step.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.model.definition.AbstractSession;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmSession;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Session extends AbstractSession
{
    /* Session fields */
    public final static String SESSION_UID_KEY                      = "id";
    public final static String SESSION_DATA_KEY                     = "data";
    public final static String SESSION_TIME_KEY                     = "time";
    public final static String SESSION_CREATED_KEY                  = "created";
    public final static String SESSION_PROGRESS_KEY                 = "progress";
    public final static String SESSION_UPLOADING_KEY                = "is_uploading";

    /* Session activity types */
    public final static String SESSION_MEMO_TYPE                    = "memo";
    public final static String SESSION_EXERCISE_TYPE                = "exercise";

    /* Server Session fields */
    public final static String SERVER_APPLICATION_ID_KEY            = "appId";
    /**
     * Same string as SESSION_DATA_KEY; serverUploadData nests the merged session map under this
     * key.
     */
    public final static String SERVER_SESSION_DATA_KEY              = "data";

    public final static String SESSION_LEARNER_ID_KEY               = "learnerId";
    public final static String SESSION_ACTIVITY_ID_KEY              = "activityId";

    /**
     * Step.stepServerData also uses this key for the step type value, and the event type key below
     * has the same string.
     */
    public final static String SESSION_TYPE_SERVER_KEY              = "type";

    public final static String SESSION_PROFILES_ROOT_SERVER_KEY     = "profiles";
    public final static String SESSION_PROFILES_POINTS_SERVER_KEY   = "points";
    public final static String SESSION_PROFILES_TITLE_SERVER_KEY    = "title";
    public final static String SESSION_PROFILES_PROFILE_ID_SERVER_KEY   = "profile";

    public final static String SESSION_STEPS_ROOT_SERVER_KEY        = "steps";
    public final static String SESSION_STEPS_COACHING_ID_SERVER_KEY = "level";
    public final static String SESSION_STEPS_TITLE_SERVER_KEY        = "title";
    /**
     * Step entries reuse the string "activityId" here, so a step map carries the sequence uid
     * under the same key the top-level payload uses for the activity id.
     */
    public final static String SESSION_STEPS_SEQUENCE_SERVER_KEY     = "activityId";
    /**
     * The date is sent and read as whole seconds; Step converts it to and from milliseconds.
     */
    public final static String SESSION_STEPS_DATE_SERVER_KEY         = "date";
    public final static String SESSION_STEPS_DONE_SERVER_KEY         = "done";

    public final static String SESSION_ANSWERS_SERVER_KEY           = "answers";
    public final static String SESSION_ANSWERS_QUESTION_KEY         = "question";
    public final static String SESSION_ANSWERS_RIGHT_KEY            = "right";

    public final static String SESSION_SCORE_SERVER_KEY             = "score";
    public final static String SESSION_SUCCESS_SERVER_KEY           = "success";

    public final static String SESSION_METADATA_SERVER_KEY          = "metadatas";

    public final static String SESSION_METADATA_APPLICATION_LANGUAGE_KEY = "applicationLang";
    public final static String SESSION_METADATA_DEVICE_LANGUAGE_KEY = "deviceLang";
    public final static String SESSION_METADATA_PLATFORM_VERSION_KEY= "platformVersion";
    public final static String SESSION_METADATA_CONNECTION_TYPE_KEY = "connectionType";
    public final static String SESSION_METADATA_DEVICE_TYPE_KEY     = "deviceType";
    public final static String SESSION_METADATA_DEVICE_MODEL_KEY    = "deviceModel";
    public final static String SESSION_METADATA_DEVICE_OS_KEY       = "deviceOS";
    public final static String SESSION_METADATA_DEVICE_OS_VERSION_KEY=  "deviceOSVersion";
    public final static String SESSION_METADATA_DEVICE_TIMEZONE_KEY =   "deviceTimezone";
    public final static String SESSION_METADATA_AUDIO_SESSION_TYPE_KEY=  "audioType";
    public final static String SESSION_METADATA_TRAINING_DATA_VERSION_KEY=  "trainingDataVersion";

    public final static String SESSION_METADATA_ACTIVITY_TYPE_KEY   = "activityType";
    public final static String SESSION_METADATA_SESSION_KEY         = "session";
    public final static String SESSION_METADATA_SESSION_EVENTS_KEY  = "sessionEvents";
    public final static String SESSION_METADATA_EVENT_TYPE_KEY      = "type";
    public final static String SESSION_METADATA_EVENT_TIMESTAMP_KEY = "timestamp";

    public final static String SESSION_EVENT_TYPE_AUDIO_PLAYED_KEY     = "audioPlayed";
    public final static String SESSION_EVENT_TYPE_VIDEO_PLAYED_KEY     = "videoPlayed";
    public final static String SESSION_EVENT_TYPE_IMAGE_DISPLAYED_KEY  = "imageDisplayed";

    /* Constructors */

    public Session(RealmSession model)
    {
        super(model);

        // The uid check runs after super(model) because getUid reads the wrapped model; a record
        // with an empty uid gets a fresh UUID, and an existing uid is left untouched.
        if (getUid().length() == 0)
        {
            setUid(UUID.randomUUID().toString());
        }
    }

    /* configuration & conversion methods */

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> objectMap)
    {
        // Copies the map so later changes made during configuration don't reach the caller's map;
        // entries pass through unchanged.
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

    public static List<Session> getPendingSessions()
    {
        // Selects every session whose "uploading" field is false, in no set order.
        RealmResults<RealmSession> sessions = RealmManager.sharedInstance().getDefaultRealm().where(REALM_CLASS).equalTo("uploading", false).findAll();

        // The unchecked cast relies on EntitiesFactory returning Session wrappers for RealmSession
        // objects.
        return (List<Session>) EntitiesFactory.entitiesForRealmObjects(sessions);
    }

    public Map<String, Object> serverUploadData()
    {
        Map<String, Object> serverData = new HashMap<>();

        serverData.put(SERVER_APPLICATION_ID_KEY, "YOUR_APP_ID");
        serverData.put(SESSION_LEARNER_ID_KEY, getLearnerId());
        serverData.put(SESSION_ACTIVITY_ID_KEY, getActivityId());

        // The server receives the merged map nested one level down, under "data".
        serverData.put(SERVER_SESSION_DATA_KEY, mergedSessionData());

        return serverData;
    }

    public Map<String, Object> mergedSessionData()
    {
        Map<String, Object> localData = new HashMap<>();

        localData.put(SESSION_TIME_KEY,     getTime());
        localData.put(SESSION_CREATED_KEY,  getCreated());
        localData.put(SESSION_PROGRESS_KEY, getProgress());

        ArchivableObject sessionData = getData();

        // Only map-shaped data is merged: a null or any other ArchivableObject leaves just the
        // three base entries.
        if (sessionData instanceof ArchivableMap)
        {
            // putAll runs after the base entries, so a stored data entry with the same key wins;
            // for example a stored "progress" of 0.5 replaces the value from getProgress().
            localData.putAll((ArchivableMap) sessionData);
        }

        return localData;
    }
}
