/*
 * Logs a user in against the server, then syncs the learner's progress into Realm, reporting each
 * outcome on the EventBus. Login, by credentials or by authentication code, posts a JSON body. On
 * success, processLoginSuccess keeps the user, learner and login values in fields, marks every
 * training inaccessible and posts a success event. loadLearnerProgressData must come after that,
 * because it reads those fields. It refreshes the unlock-condition configuration and then fetches
 * detailed learner data. In one transaction it writes the ids, agenda, sequence progress, locks
 * and status resets, then posts a synced event. Failures post failed events carrying a localized
 * message or null.
 */
package com.cylelix.lom.utils;

import android.content.Context;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.squareup.okhttp.Response;
import com.cylelix.framework.utils.CollectionUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.dataUpdate.UpdateStatus;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Learner;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.types.LoginMethod;
import com.cylelix.lom.events.login.UserLoginFailedEvent;
import com.cylelix.lom.events.login.UserLoginSuccessEvent;
import com.cylelix.lom.events.login.UserProgressionSyncFailedEvent;
import com.cylelix.lom.events.login.UserProgressionSyncedEvent;
import com.cylelix.lom.serverConnection.ServerConnection;
import com.cylelix.lom.serverConnection.ServerConnectionRequest;
import com.cylelix.lom.serverConnection.ServerURLBuilder;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestErrorAction;
import com.cylelix.lom.serverConnection.actions.ServerConnectionRequestSuccessAction;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;
import com.cylelix.lom.utils.unlockConditionConfiguration.UnlockConditionConfiguration;

import de.greenrobot.event.EventBus;

import io.realm.RealmResults;

import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * The single instance lives in a static field. It exists only after initLoginManager runs; before
 * that, sharedInstance returns null.
 */
public class LoginManager
{
	private static final String TOKEN_KEY                = "token";
	private static final String LOGIN_KEY                = "login";
	private static final String PASSWORD_KEY             = "password" ;
	private static final String SEQUENCE_ID_KEY          = "activityId";
    private static final String USER_KEY                 = "user";
	private static final String STEPS_KEY                = "steps";
	private static final String SEQUENCES_KEY            = "activities";
	/**
	 * The errno inside the meta object of a 401 body that selects the training-unavailable message
	 * instead of the wrong-credentials one.
	 */
	private static final int USER_UNAUTHORIZED_ERROR_CODE = 102;
	/**
	 * These three values are captured by processLoginSuccess and kept until the progress request
	 * stores them on the user and learner. They are null until a login succeeds.
	 */
	private String logingUserUid;
	private String logingLearnerUid;
	private String logingUserLogin;
	private static LoginManager sharedInstance;

	public static LoginManager sharedInstance()
	{
		return sharedInstance;
	}

	/**
	 * Each call creates a fresh instance, so login values held by an earlier instance are lost.
	 */
	public static void initLoginManager(Context context)
	{
		sharedInstance = new LoginManager();
	}

	public LoginMethod loginMethod()
	{
		// Reads the loginMethod configuration entry as a string and maps it to a LoginMethod
		// value.
		String loginMethodString = ValuesUtils.stringFromObject(ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("loginMethod"));
		return LoginMethod.loginMethodFromString(loginMethodString);
	}

	public boolean loginRequired()
	{
		// Unboxes the configuration value: anything other than a Boolean fails the cast, and a
		// missing value fails the unboxing.
		return (Boolean) ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("loginRequired");
	}

	public boolean userLogged()
	{
		// Logged means the current user has a non-empty uid. That uid is written only in the
		// progress-sync success handler, not at login success.
		return !TextUtils.isEmpty(User.currentUser().getUid());
	}

	public boolean userProgressSynced()
	{
		return User.currentUser().getLearner().isProgressSynced();
	}

	public void logUserWithAuthenticationCode(String authenticationCode)
	{
		URL logURL = ServerURLBuilder.serverURL("scorm/auth");

		Map<String, Object> dataToUpload = new HashMap<>();
		dataToUpload.put("appId", "YOUR_APP_ID");
		dataToUpload.put(TOKEN_KEY, authenticationCode);

		String postBody = JSONUtils.javaMapToJSONObject(dataToUpload).toString();


		ServerConnectionRequest request = ServerConnection.requestPOST(logURL, postBody);

		request.setSuccessAction(new ServerConnectionRequestSuccessAction()
		{
			@Override
			public void execute(ServerConnectionRequest request, JSONObject jsonData, Response response)
			{
				processLoginSuccess(jsonData);
			}
		});

		request.setErrorAction(new ServerConnectionRequestErrorAction()
		{
			@Override
			public void execute(ServerConnectionRequest request, Response response, String data, Exception error)
			{

				// A 404 posts a failure with a null message. Every other failure carries the
				// generic localized update-failure text.
				if (response != null && response.code() == 404)
				{
					EventBus.getDefault().post(new UserLoginFailedEvent(null));
				}
				else
				{
					String errorMsg = LocalizationManager.sharedInstance().localizedString("globals.error.dataUpdateDidFail.message");
					EventBus.getDefault().post(new UserLoginFailedEvent(errorMsg));
				}
			}
		});

		// The method returns nothing; both outcomes reach callers only as events posted from the
		// actions set above.
		ServerConnection.sharedInstance().addServerRequest(request);
	}

	public void logUser(String login, String password)
	{
		URL logURL = ServerURLBuilder.serverURL("auth");

		Map<String, Object> dataToUpload = new HashMap<>();
		dataToUpload.put("appId", "YOUR_APP_ID");
		dataToUpload.put(LOGIN_KEY, login);
		dataToUpload.put(PASSWORD_KEY, password);

		String postBody = JSONUtils.javaMapToJSONObject(dataToUpload).toString();

		ServerConnectionRequest request = ServerConnection.requestPOST(logURL, postBody);

		request.setSuccessAction(new ServerConnectionRequestSuccessAction()
		{
			@Override
			public void execute(ServerConnectionRequest request, JSONObject jsonData, Response response)
			{
				processLoginSuccess(jsonData);
			}
		});

		request.setErrorAction(new ServerConnectionRequestErrorAction()
		{
			@Override
			public void execute(ServerConnectionRequest request, Response response, String data, Exception error)
			{
				String errorMsg = null;
				// For a 401, the body is read as meta.errno. An errno of 102 picks the
				// training-unavailable message, and any other errno picks wrong credentials. If
				// the body can't be parsed, errorMsg stays null and the event carries null.
				if (response != null && response.code() == 401)
				{
					try
					{
						JSONObject jsonResponse = new JSONObject(data);
						Map<String, Object> mapKey = JSONUtils.jsonObjectToMap(jsonResponse);
						Map<String, Object> meta = (Map<String, Object>) mapKey.get("meta");
						int errno = ValuesUtils.integerFromObject(meta.get("errno"));

						if (errno == USER_UNAUTHORIZED_ERROR_CODE)
						{
							errorMsg = LocalizationManager.sharedInstance().localizedString("LoginViewController.trainingNotAvailable.message");
						}
						else
						{
							errorMsg = LocalizationManager.sharedInstance().localizedString("LoginViewController.wrongCredentials.message");
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					errorMsg = LocalizationManager.sharedInstance().localizedString("globals.error.dataUpdateDidFail.message");
				}

				EventBus.getDefault().post(new UserLoginFailedEvent(errorMsg));
			}
		});

		ServerConnection.sharedInstance().addServerRequest(request);
	}

	/**
	 * Expects a body of the form response.userId, response.learnerId and response.user.login; a
	 * missing response or user object fails with a NullPointerException. Only the login is stored
	 * on the user here, and the ids wait in fields until progress sync.
	 */
	private void processLoginSuccess(JSONObject jsonData)
	{

		Map<String, Object> jsonDataMap = JSONUtils.jsonObjectToMap(jsonData);
		Map<String, Object> response = (Map<String, Object>)jsonDataMap.get("response");
        User user = User.currentUser();
 		logingUserUid = ValuesUtils.stringFromObject(response.get("userId"));
		logingLearnerUid = ValuesUtils.stringFromObject(response.get("learnerId"));
        Map<String, Object> userData = (Map<String, Object>) response.get(USER_KEY);
        logingUserLogin = ValuesUtils.stringFromObject(userData.get("login"));

        // Trainings are loaded before the transaction opens. Each is then marked inaccessible in
        // the same transaction that stores the login.
        RealmResults realmResults = RealmManager.sharedInstance().getDefaultRealm().where(Training.REALM_CLASS).findAll();
        List<Training> trainings = EntitiesFactory.entitiesForRealmObjects(realmResults);

		RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        user.setLogin(logingUserLogin);

        for (Training training : trainings)
        {
            training.setAccessible(false);
        }
		RealmManager.sharedInstance().getDefaultRealm().commitTransaction();

		// The ids are read from the stored user, not from this response, so the keys carry
		// whatever ids the user already holds. Each key is skipped when its id is empty.
		if (User.currentUser() != null && !TextUtils.isEmpty(User.currentUser().getUid()))
		{
			Crashlytics.setString("User ID", User.currentUser().getUid());
		}

		if (User.currentUser() != null && User.currentUser().getLearner() != null &&
				!TextUtils.isEmpty(User.currentUser().getLearner().getUid()))
		{
			Crashlytics.setString("Learner ID", User.currentUser().getLearner().getUid());
		}

		EventBus.getDefault().post(new UserLoginSuccessEvent());
	}

	public void loadLearnerProgressData()
	{
		// Progress sync has two steps. The unlock-condition configuration for the learner comes
		// first, and only on its success is the detailed data requested. The learner uid comes
		// from the last successful login, so calling this earlier passes null.
		UnlockConditionConfiguration.sharedInstance().refreshUnlockConditionsConfiguration(logingLearnerUid, new ServerConnectionRequestSuccessAction()
		{
			@Override
			public void execute(ServerConnectionRequest request, JSONObject jsonData, Response response)
			{
				processLoadLearnerProgressData();
			}
		}, new ServerConnectionRequestErrorAction()
		{
			@Override
			public void execute(ServerConnectionRequest request, Response response, String data, Exception error)
			{
				String errorMsg = LocalizationManager.sharedInstance().localizedString("globals.error.dataUpdateDidFail.message");
				EventBus.getDefault().post(new UserProgressionSyncFailedEvent(errorMsg));
			}
		}, null);
	}

	public void processLoadLearnerProgressData()
	{
		// For example, learner id 42 gives the path learner/42/detaileddata.
		String path = String.format("learner/%1$s/detaileddata", logingLearnerUid);
		URL logURL = ServerURLBuilder.serverURL(path);

		ServerConnectionRequest request = ServerConnection.requestGET(logURL);

		request.setSuccessAction(new ServerConnectionRequestSuccessAction()
		{
			@Override
			public void execute(ServerConnectionRequest request, JSONObject jsonData, Response response)
			{
				// Everything below shares one transaction, so the ids, agenda, sequence progress,
				// lock states and status resets are committed together before the synced event is
				// posted.
				RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
				Map<String, Object> jsonDataMap = JSONUtils.jsonObjectToMap(jsonData);

				Map<String, Object> loginInfo = (Map<String, Object>) jsonDataMap.get("response");

				User user = User.currentUser();
                Learner learner = user.getLearner();

				// The ids captured at login are stored now. The steps and activities lists from
				// the response feed the agenda and sequence refresh.
				user.setUid(logingUserUid);
                user.setLogin(logingUserLogin);

                learner.setUid(logingLearnerUid);

                List steps = (List) loginInfo.get(STEPS_KEY);
                learner.refreshTrainingAgendaFromData(steps);
				List sequencesData = (List) loginInfo.get(SEQUENCES_KEY);
				refreshSequencesProgress(sequencesData);
				// Sequence progress is applied first, so the reset and re-check of every lock runs
				// against the updated sequences.
				refreshLocks();
				resetUpdateStatus();
                // Set last, inside the transaction, so userProgressSynced turns true only with
                // everything above.
                learner.setProgressSynced(true);
				RealmManager.sharedInstance().getDefaultRealm().commitTransaction();

				EventBus.getDefault().post(new UserProgressionSyncedEvent());
			}
		});

		request.setErrorAction(new ServerConnectionRequestErrorAction()
		{
			@Override
			public void execute(ServerConnectionRequest request, Response response, String data, Exception error)
			{
				String errorMsg = LocalizationManager.sharedInstance().localizedString("globals.error.dataUpdateDidFail.message");
				EventBus.getDefault().post(new UserProgressionSyncFailedEvent(errorMsg));
			}
		});

		ServerConnection.sharedInstance().addServerRequest(request);
	}

	private void refreshSequencesProgress(List sequencesRawData)
	{
		// Collects the activityId of each entry. An empty result skips the whole refresh,
		// including the lock checks and the learner refresh.
		List<String> sequencesUIDs = CollectionUtils.extractValuesFromMapList(SEQUENCE_ID_KEY, sequencesRawData);
		if (!sequencesUIDs.isEmpty())
		{
			List<Sequence> sequences = (List<Sequence>) EntitiesFactory.entitiesForUIDs("Sequence", sequencesUIDs);
			// A set, so a coaching shared by several updated sequences is refreshed only once.
			Set<Coaching> updatedCoachings = new HashSet<>();

			// Indexes the loaded sequences by uid so each raw entry finds its entity in one
			// lookup. Entries whose id matches no stored sequence are skipped.
			Map<String, Sequence> mapSequences = new HashMap<>();
			for (Sequence sequence : sequences)
			{
				mapSequences.put(sequence.getUid(), sequence);
			}


			for (Map<String, Object> sequenceData : (List<Map<String, Object>>) sequencesRawData)
			{
				String key = (String) sequenceData.get(SEQUENCE_ID_KEY);
				if (!TextUtils.isEmpty(key))
				{
					Sequence tmpSequence = mapSequences.get(key);
					if (tmpSequence != null)
					{
						tmpSequence.updateWithProgressData(sequenceData);
						Coaching tmpCoaching = tmpSequence.getCoaching();
						if (tmpCoaching != null)
						{
							updatedCoachings.add(tmpCoaching);
						}
					}
				}
			}
			// Coachings are refreshed only after all their sequences have taken the new progress.
			for (Coaching coaching : updatedCoachings)
			{
				coaching.refreshProgressPostUpdate();
			}

			// Locks are checked here without a reset. refreshLocks, called right after by the
			// progress handler, resets and checks them again.
			RealmResults realmResults = RealmManager.sharedInstance().getDefaultRealm().where(UnlockCondition.REALM_CLASS).findAll();
			List<UnlockCondition> locks = EntitiesFactory.entitiesForRealmObjects(realmResults);

			for (UnlockCondition lock : locks)
			{
				lock.checkUnlockCondition();
			}
			User.currentUser().getLearner().refreshProgressPostUpdate();
		}
	}

	/**
	 * Each condition is reset before it is checked, so its state is recomputed rather than carried
	 * over from an earlier check. The progress handler calls this inside its open transaction.
	 */
	public void refreshLocks()
	{
		RealmResults realmResults = RealmManager.sharedInstance().getDefaultRealm().where(UnlockCondition.REALM_CLASS).findAll();
		List<UnlockCondition> unlockConditions = EntitiesFactory.entitiesForRealmObjects(realmResults);

		for (UnlockCondition unlockCondition : unlockConditions)
		{
			unlockCondition.reset();
			unlockCondition.checkUnlockCondition();
		}
	}

    /**
     * Returns every coaching, sequence and toolbox category whose status differs from
     * UpdateStatus.Default back to Default. The notEqualTo filter means rows already at Default
     * are not touched.
     */
    public void resetUpdateStatus()
    {
        RealmResults realmCoachings = RealmManager.sharedInstance().getDefaultRealm().where(Coaching.REALM_CLASS).
                notEqualTo("status", UpdateStatus.Default.getValue()).findAll();
        List<Coaching> coachings = EntitiesFactory.entitiesForRealmObjects(realmCoachings);

        for (Coaching coaching : coachings)
        {
            coaching.setStatus(UpdateStatus.Default.getValue());
        }

        RealmResults realmSequences = RealmManager.sharedInstance().getDefaultRealm().where(Sequence.REALM_CLASS).
                notEqualTo("status", UpdateStatus.Default.getValue()).findAll();
        List<Sequence> sequences = EntitiesFactory.entitiesForRealmObjects(realmSequences);

        for (Sequence sequence : sequences)
        {
            sequence.setStatus(UpdateStatus.Default.getValue());
        }

        RealmResults realmCategories = RealmManager.sharedInstance().getDefaultRealm().where(ToolboxCategory.REALM_CLASS).
                notEqualTo("status", UpdateStatus.Default.getValue()).findAll();
        List<ToolboxCategory> categories = EntitiesFactory.entitiesForRealmObjects(realmCategories);

        for (ToolboxCategory category : categories)
        {
            category.setStatus(UpdateStatus.Default.getValue());
        }
    }
}
