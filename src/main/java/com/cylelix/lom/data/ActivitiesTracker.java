/*
 * Records learning sessions for the current user. activityStarted stores the activity and its
 * start time and opens an event list, and the add methods append image, video, audio and card
 * events to that list while an activity is open. closeCurrentActivity hands SessionDataManager a
 * callback that fills a Session with the activity id, start time, duration, the caller's own
 * fields and device metadata. exerciseCompleted records a separate exercise session that does not
 * depend on an open activity. Learner updates are wrapped in begin/commit transactions on the
 * default realm, so RealmManager must have opened it, and a current user must exist, before
 * initActivitiesTracker runs.
 */
package com.cylelix.lom.data;

import android.content.Context;
import android.text.TextUtils;

import com.cylelix.framework.platform.PlatformUtils;
import com.cylelix.framework.utils.DateUtils;
import com.cylelix.framework.utils.LogUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardExercise;
import com.cylelix.lom.data.model.impl.Learner;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivitiesTracker
{
    private static final String TAG = "ActivitiesTracker";
    
    /**
     * Callback that fills in a Session. SessionDataManager is given one to configure the record it
     * inserts, and closeCurrentActivity also accepts one so callers can add their own fields.
     */
    public static abstract class SessionBlock
    {
        public abstract void configureSession(Session session);
    }

    /**
     * Set only by initActivitiesTracker; sharedInstance() returns null before that call.
     */
    private static ActivitiesTracker sharedInstance = null;
    private Context context = null;
    private Sequence currentActivity;
    private Date activityStartDate;
    /**
     * Events of the open activity. The list is non-null only from activityStarted until
     * closeCurrentActivity, and events arriving while it is null are dropped.
     */
    private List<Map<String, Object>> sessionEvents;
    private static final String SESSION_EVENT_FILE_KEY = "file";


    /**
     * Replaces any earlier instance. The constructor writes to Realm at once, so the default realm
     * must already be open and a current user must exist.
     */
    public static void initActivitiesTracker(Context context)
    {
        sharedInstance = new ActivitiesTracker(context);
    }

    public static ActivitiesTracker sharedInstance()
    {
        return sharedInstance;
    }

    private ActivitiesTracker(Context context)
    {
        super();
        this.context = context;
        startTracker();
    }

    private void startTracker()
    {
        // update the learner studiousness when app launches
        Learner learner = User.currentUser().getLearner();
        // Learner changes must happen inside a Realm write transaction, so begin and commit
        // bracket the single update.
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        learner.refreshLearnerStudiousness();
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
    }

    public void activityStarted(Sequence activity)
    {
        // Starting again discards the start date and events of an activity that was never closed.
        currentActivity = activity;
        activityStartDate = new Date();
        sessionEvents = new ArrayList<>();

        // update the learner studiousness when any activity launches
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        User.currentUser().getLearner().addLearnerActivityForToday();
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
    }

    public void cancelCurrentActivity()
    {
        // Only the activity and start date are reset here; sessionEvents keeps its list until the
        // next start or close.
        currentActivity = null;
        activityStartDate = null;
    }

    public void addEventToCurrentSession(String eventType, Card card, Map<String, Object> eventData)
    {
        if (sessionEvents != null)
        {
            // Copies the caller's map so the added keys leave it unchanged; eventData and card
            // must both be non-null.
            Map<String, Object> updatedEvent = new HashMap<>(eventData);
            // Seconds since the epoch by integer division, e.g. 12,345 ms becomes 12.
            updatedEvent.put("timestamp", (new Date().getTime()) / 1000);
            updatedEvent.put("type", eventType);
            // cardId is omitted for a card whose uid is null or empty.
            if (!TextUtils.isEmpty(card.getUid()))
            {
                updatedEvent.put("cardId", card.getUid());
            }
            sessionEvents.add(updatedEvent);
        }
    }

    public void closeCurrentActivity(final SessionBlock block)
    {
        if (currentActivity == null)
        {
            // Closing with nothing open only logs, and no session is inserted.
            LogUtils.e(TAG, "Error while closing an activity, while nothing was opened");
        }
        else
        {
            // The block reads currentActivity and activityStartDate when it runs, and
            // updateSessionMetadata reads sessionEvents; these fields are reset below only after
            // insertSessionData returns.
            SessionBlock sessionBlock = new SessionBlock()
            {
                @Override
                public void configureSession(Session session)
                {
                    session.setActivityId(currentActivity.getUid());
                    // Start time in whole seconds.
                    session.setCreated((int) Math.floor(activityStartDate.getTime() / 1000));
                    // Duration in seconds with a fraction, e.g. started at 10,000 ms and closed at
                    // 12,500 ms gives 2.5.
                    session.setTime(Math.floor(new Date().getTime() - activityStartDate.getTime()) / 1000.0);

                    // The caller's block runs before the metadata step, so the data it sets is
                    // merged with the metadata rather than overwritten.
                    if (block != null)
                    {
                        block.configureSession(session);
                    }
                    updateSessionMetadata(session, currentActivity);
                }
            };

            SessionDataManager.sharedInstance().insertSessionData(sessionBlock);

            sessionEvents = null;
            currentActivity = null;
            activityStartDate = null;
        }
    }

    public void exerciseCompleted(final CardExercise exercise)
    {
        // Builds its own data map with the steps state, type "exercise" and the exercise id.
        // Unlike a closed activity, this session gets no metadatas or session events.
        SessionBlock sessionBlock = new SessionBlock()
        {
            @Override
            public void configureSession(Session session)
            {
                // update session activity id and creation date
                session.setActivityId(exercise.getSequence().getUid());
                // Creation time is the moment the exercise completes, in whole seconds.
                session.setCreated((new Date().getTime()) / 1000);

                Map<String, Object> data = new HashMap<>();

                // add steps state
                data.put("steps", User.currentUser().getLearner().stepsServerData());
                data.put("type", "exercise");

                // add exercise info to model
                Map<String, Object> exerciseData = new HashMap<>();
                exerciseData.put("id", exercise.getUid());
                data.put("exercise", exerciseData);

                session.setData(new ArchivableMap<>(data));
            }
        };

        SessionDataManager.sharedInstance().insertSessionData(sessionBlock);
    }

    // Trackable
    public void addImageDisplayedFromCard(BlockInterface block, Card card)
    {
        // A block without an image records nothing; the video and audio methods below apply the
        // same rule to the block's file.
        if (!TextUtils.isEmpty(block.getImage()))
        {
            Map<String, Object> data = new HashMap<>();
            data.put(SESSION_EVENT_FILE_KEY, block.getImage());
            addEventToCurrentSession("imageDisplayed", card, data);
        }
    }

    public void addVideoPlayedFromCard(BlockInterface block, Card card)
    {
        if (!TextUtils.isEmpty(block.getFile()))
        {
            Map<String, Object> data = new HashMap<>();
            data.put(SESSION_EVENT_FILE_KEY, block.getFile());
            addEventToCurrentSession("videoPlayed", card, data);
        }
    }

    public void addAudioPlayedFromCard(BlockInterface block, Card card)
    {
        if (!TextUtils.isEmpty(block.getFile()))
        {
            Map<String, Object> data = new HashMap<>();
            data.put(SESSION_EVENT_FILE_KEY, block.getFile());
            addEventToCurrentSession("audioPlayed", card, data);
        }
    }

    /**
     * Merges into the session's existing data rather than replacing it. The steps state is added
     * only when absent, and an existing metadatas map is extended in place. The device, language
     * and event fields then overwrite any earlier values under the same keys.
     */
    public void updateSessionMetadata(Session session, Sequence activity)
    {
        Map<String, Object> updatedSessionData;
        if (session.getData() == null)
        {
            updatedSessionData = new HashMap<>();
        }
        else
        {
            // Existing data must be an ArchivableMap. Copying it into a plain map lets entries be
            // added before it is wrapped again at the end.
            updatedSessionData = new HashMap<>((ArchivableMap) session.getData());
        }
        if (updatedSessionData.get("steps") == null)
        {
            updatedSessionData.put("steps", User.currentUser().getLearner().stepsServerData());
        }

        // A metadatas value that is already present must be a Map<String, Object>; it is reused so
        // its earlier entries survive.
        Map<String, Object> metadatas = (Map<String, Object>)updatedSessionData.get("metadatas");
        if (metadatas == null)
        {
            metadatas = new HashMap<>();
            updatedSessionData.put("metadatas", metadatas);
        }
        metadatas.put("activityType", SequenceType.sequenceTypeFromInteger(activity.getType()));

        // This stores the locale's language under "deviceLang". The key is omitted when the
        // locale has no language.
        String userLanguage = PlatformUtils.getLocale().getLanguage();
        if (!TextUtils.isEmpty(userLanguage))
        {
            metadatas.put("deviceLang", userLanguage);
        }
        metadatas.put("applicationLang", LocalizationManager.sharedInstance().localizedString("globals.lang"));

        // trainingDataVersion is written only when the activity has coaching and the training's
        // version is non-zero; a version of 0 leaves the key out.
        int trainingDataVersion = 0;
        if (activity.getCoaching() != null)
        {
            trainingDataVersion = activity.getCoaching().getTraining().getVersion();
        }

        if (trainingDataVersion != 0)
        {
            metadatas.put("trainingDataVersion", trainingDataVersion);
        }
        // Tablet versus phone comes from a boolean resource, so it follows whichever resource
        // qualifiers match the device's configuration.
        metadatas.put("deviceType", context.getResources().getBoolean(R.bool.is_tablet)?"tablet":"phone");
        metadatas.put("deviceModel", PlatformUtils.getPhoneModel());
        metadatas.put("deviceOSVersion", PlatformUtils.getAndroidVersion());
        metadatas.put("deviceOS","Android");
        metadatas.put("platformVersion", 1);
        metadatas.put("deviceTimezone", DateUtils.getCurrentTimezone());
        // connectionType and audioType are always sent as empty strings.
        metadatas.put("connectionType", "");
        metadatas.put("audioType", "");

        // Add session events
        if (sessionEvents != null && !sessionEvents.isEmpty())
        {
            metadatas.put("sessionEvents", sessionEvents);
        }

        // Wrapped in an ArchivableMap, the type the copy above expects if this method runs again
        // on the same session.
        session.setData(new ArchivableMap<>(updatedSessionData));
    }
}
