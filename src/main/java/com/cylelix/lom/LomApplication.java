/*
 * Creates the application's shared managers once, in Application.onCreate, so they exist before
 * any activity runs. Storage comes first (Realm, preferences, assets), then typefaces read from an
 * asset file, then configuration and localization, then the server, login, session, tracking and
 * update layers, and last the notification, unlock, analytics, card, sound and block helpers. Some
 * later steps rely on earlier ones in the code shown: the typeface file is read through
 * AssetsManager, and the PIN strategy is registered on the UnlockConditionManager created just
 * before it.
 */
package com.cylelix.lom;

import android.app.Application;

import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.SessionDataManager;
import com.cylelix.lom.data.blockUtils.BlocksActionsManager;
import com.cylelix.lom.data.blockUtils.actions.OpenURLBlockAction;
import com.cylelix.lom.data.dataUpdate.UpdateManager;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.types.UnlockConditionType;
import com.cylelix.lom.serverConnection.ServerConnection;
import com.cylelix.lom.utils.LoginManager;
import com.cylelix.lom.utils.analytics.GATracker;
import com.cylelix.lom.utils.audio.SoundEffectManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.configurationManager.ParsersConfigurator;
import com.cylelix.lom.utils.factories.CardFragmentFactory;
import com.cylelix.lom.utils.localization.LocalizationManager;
import com.cylelix.lom.utils.notifications.NotificationManager;
import com.cylelix.lom.utils.notifications.TipsManager;
import com.cylelix.lom.utils.notifications.TrainingPathNotificationsManager;
import com.cylelix.lom.utils.preferences.PreferencesManager;
import com.cylelix.lom.utils.progressGradientColor.ProgressGradientColor;
import com.cylelix.lom.utils.sharingManager.SharingManager;
import com.cylelix.lom.utils.typefaces.TypefacesManager;
import com.cylelix.lom.utils.unlockConditionConfiguration.UnlockConditionConfiguration;
import com.cylelix.lom.utils.unlockConditionManager.UnlockConditionManager;
import com.cylelix.lom.utils.unlockConditionManager.Strategies.pinCode.UnlockConditionManagerStrategyPin;

import org.json.JSONObject;

import java.util.Map;

/**
 * Creates the shared managers, in the order their constructors read each other, before any
 * activity starts: every sharedInstance() is null until its init has run.
 */
public class LomApplication extends Application
{
    /**
     * Asset file whose top-level JSON object is turned into a Map and handed to
     * TypefacesManager.registerTypefaces.
     */
    private static final String TYPEFACES_FILE_NAME = "applicationData/typefaces.json";

    @Override
    public void onCreate()
    {
        super.onCreate();

        RealmManager.initRealmManager(this);
        // The realms are opened here, at startup, before any other manager is created.
        RealmManager.sharedInstance().openRealms();
        PreferencesManager.initPreferencesManager(this);
        AssetsManager.initAssetsManager(this);
        TypefacesManager.initTypefacesManager(this);
        // A missing, unreadable or malformed typefaces file is only logged. Startup goes on, and
        // registerTypefaces is skipped, so no typeface is registered.
        try
        {
            String typefaces = FileUtils.stringContent(AssetsManager.sharedInstance().inputStreamForFile(TYPEFACES_FILE_NAME));
            TypefacesManager.sharedInstance().registerTypefaces((Map<String, Object>) JSONUtils.jsonObjectToJavaObject(new JSONObject(typefaces)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // ConfigurationManager has to exist before anything calls BuildType.currentBuildType,
        // which reads it to pick http or https for requests.
        ConfigurationManager.initConfigurationManager(this);
        LocalizationManager.initLocalizationManager(this);
        // The current training's localizables are loaded now, so they are in place before any
        // activity starts.
        LocalizationManager.sharedInstance().loadLocalizablesDataForTraining(Training.currentTraining());
        ParsersConfigurator.configureParsers();

        ServerConnection.initServerConnection(this);
        UnlockConditionConfiguration.initUnlockConditionConfiguration(this);
        LoginManager.initLoginManager(this);
        SessionDataManager.initSessionDataManager();
        ActivitiesTracker.initActivitiesTracker(this);
        UpdateManager.initDataUpdater(this);

        NotificationManager.initNotificationManager(this);
        TipsManager.initTipsManager(this);
        TrainingPathNotificationsManager.initTrainingPathNotificationsManager(this);
        ProgressGradientColor.initProgressGradientColor(this);
        SharingManager.initSharingManager(this);
        UnlockConditionManager.initUnlockConditionManager(this);
        // Only the PIN strategy is registered, for conditions of type PinCode.
        UnlockConditionManager.sharedInstance().registerStrategyForType(UnlockConditionManagerStrategyPin.class, UnlockConditionType.PinCode);
        GATracker.initGATracker(this);
        CardFragmentFactory.initCardFragmentFactory(this);
        // Unlike the managers above, these two are reached through sharedInstance() without an
        // init method; the sound manager takes the context through initialize instead.
        SoundEffectManager.sharedInstance().initialize(this);
        BlocksActionsManager.sharedInstance().registerAction(OpenURLBlockAction.ACTION_CODE, new OpenURLBlockAction());
    }
}
