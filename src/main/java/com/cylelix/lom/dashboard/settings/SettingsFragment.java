/*
 * Settings screen for the dashboard: inflates fragment_settings, binds its views, then labels and
 * styles them from the configuration and localization singletons. The push notification hour in
 * pushHourValue is loaded from PreferencesManager, changed by the plus and minus buttons with
 * wrap-around in 0–23, saved back on each change, and shown as "HH:00". Reset and logout first ask
 * for confirmation in an AlertDialog. Reset rebuilds the current learner's course inside one Realm
 * transaction. Logout posts a LogoutEvent on the EventBus, delayed when session data is still
 * pending upload.
 */
package com.cylelix.lom.dashboard.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelix.framework.utils.AlertsUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.SessionDataManager;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.events.login.LogoutEvent;
import com.cylelix.lom.introduction.IntroductionActivity;
import com.cylelix.lom.utils.LoginManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;
import com.cylelix.lom.utils.preferences.PreferencesManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SettingsFragment extends Fragment
{

    public static final String SettingsFragment_DASHBOARD_KEY = "settings";
    /**
     * Produces a zero-padded two-digit hour with ":00" appended, e.g. 7 gives "07:00" and 23 gives
     * "23:00".
     */
    private static final String HOUR_STRING_FORMAT = "%02d:00";
    /**
     * Given in milliseconds because it goes to postDelayed, so logout waits 5 seconds.
     */
    private static final long LOGOUT_DELAY = 5000L;

    /**
     * All bound fields are set by ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView. They are usable only between those two calls.
     */
    @Bind(R.id.title_text_view) protected TextView titleTextView;
    @Bind(R.id.login_text_view) protected TextView loginTextView;
    @Bind(R.id.push_caption_text_view) protected TextView pushCaptionTextView;
    @Bind(R.id.push_hour_text_view) protected TextView pushHourTextView;
    @Bind(R.id.push_hour_value_text_view) protected TextView pushHourValueTextView;

    @Bind(R.id.hour_minus_button) protected Button hourMinusButton;
    @Bind(R.id.hour_plus_button) protected Button hourPlusButton;

    @Bind(R.id.progress_reset_text_view) protected TextView progressResetTextView;
    @Bind(R.id.progress_reset_button) protected Button progressResetButton;

    @Bind(R.id.intro_text_view) protected TextView introTextView;
    @Bind(R.id.intro_button) protected Button introButton;
    @Bind(R.id.logout_text_view) protected TextView logoutTextView;
    @Bind(R.id.logout_button) protected Button logoutButton;

    /**
     * Hour of day for the push notification. The default 12 is replaced by the stored preference
     * in onViewCreated. increment and decrement keep the value within 0–23 only when it starts
     * inside that range.
     */
    public int pushHourValue = 12;

    public static SettingsFragment newInstance()
    {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        final View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must happen here, because onViewCreated runs afterwards and dereferences every
        // bound field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the bound fields so that late callbacks cannot reach views that are being
        // discarded.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        final ConfigurationManager configuration = ConfigurationManager.sharedInstance();
        final LocalizationManager localization = LocalizationManager.sharedInstance();

        view.setBackgroundColor(configuration.colorForKey("settings.background"));
        titleTextView.setText(localization.localizedString("SettingsViewController.title"));
        pushCaptionTextView.setText(localization.localizedString("SettingsViewController.push.caption"));
        pushHourTextView.setText(localization.localizedString("SettingsViewController.pushHour.caption"));
        progressResetTextView.setText(localization.localizedString("SettingsViewController.resetProgress.caption"));
        logoutTextView.setText(localization.localizedString("SettingsViewController.logout.caption"));
        introTextView.setText(localization.localizedString("SettingsViewController.intro.caption"));

        // Without a login, the row is made INVISIBLE rather than GONE. It keeps its space in the
        // layout, so the rows below do not shift.
        if (User.currentUser().getLogin() == null)
        {
            loginTextView.setVisibility(View.INVISIBLE);
        }
        else
        {
            // The USER_LOGIN key fills the matching placeholder in the localized caption with the
            // current user's login.
            Map<String, String> placeholder = new HashMap<>();
            placeholder.put("USER_LOGIN", User.currentUser().getLogin());
            loginTextView.setText(localization.localizedStringWithPlaceholders("SettingsViewController.currentLoggedUser.caption", placeholder));
        }

        // The plus and minus labels are literal symbols, while the other three buttons take
        // localized text. All five share the "settings.button" style.
        configuration.configureButton(hourMinusButton, "-", "settings.button");
        configuration.configureButton(hourPlusButton, "+", "settings.button");
        configuration.configureButton(progressResetButton, localization.localizedString("SettingsViewController.resetProgress.button"), "settings.button");
        configuration.configureButton(introButton, localization.localizedString("SettingsViewController.intro.button"), "settings.button");
        configuration.configureButton(logoutButton, localization.localizedString("SettingsViewController.logout.button"), "settings.button");

        configuration.configureTextView(titleTextView, "settings.title.text", "dashboardTitle", "settings.title.text");
        // Section and caption styles differ only in their configuration key; see the two helpers
        // below.
        configureSection(pushCaptionTextView);
        configureSection(pushHourValueTextView);
        configureCaption(loginTextView);
        configureCaption(pushHourTextView);
        configureCaption(progressResetTextView);
        configureCaption(introTextView);
        configureCaption(logoutTextView);

        // The intro row is collapsed with GONE when the introduction configuration asset is
        // missing, so onIntroClick can only be reached when that file exists.
        if (!AssetsManager.sharedInstance().fileExists("data/introduction_configuration.json"))
        {
            introButton.setVisibility(View.GONE);
            introTextView.setVisibility(View.GONE);
        }

        // Read after binding, so the stored hour is shown immediately, e.g. a stored 8 appears as
        // "08:00".
        pushHourValue = PreferencesManager.sharedInstance().getPushHour();
        pushHourValueTextView.setText(composePushHourValue());

        // The logout row is collapsed whenever the login manager reports that no login is
        // required.
        if (!LoginManager.sharedInstance().loginRequired())
        {
            logoutTextView.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
        }
    }

    private void configureCaption(TextView textView)
    {
        ConfigurationManager.sharedInstance().configureTextView(textView, "settings.caption.text", "body", "settings.caption.text");
    }

    private void configureSection(TextView textView)
    {
        ConfigurationManager.sharedInstance().configureTextView(textView, "settings.section.text", "body", "settings.section.text");
    }

    @OnClick(R.id.hour_plus_button)
    public void incrementHour()
    {
        // Wraps forward. For example, 23 becomes 0 and 9 becomes 10.
        if (pushHourValue == 23)
        {
            pushHourValue = 0;
        }
        else
        {
            pushHourValue += 1;
        }
        pushHourUpdated();
    }

    @OnClick(R.id.hour_minus_button)
    public void decrementHour()
    {
        // Wraps backward. For example, 0 becomes 23 and 10 becomes 9.
        if (pushHourValue == 0)
        {
            pushHourValue = 23;
        }
        else
        {
            pushHourValue -= 1;
        }
        pushHourUpdated();
    }

    private void pushHourUpdated()
    {
        // The preference is saved before the label is refreshed, so every step is persisted as
        // soon as it is shown.
        PreferencesManager.sharedInstance().setPushHour(pushHourValue);
        pushHourValueTextView.setText(composePushHourValue());
    }

    @OnClick(R.id.progress_reset_button)
    public void onResetClick()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(LocalizationManager.sharedInstance().localizedString("globals.info"))
                .setMessage(LocalizationManager.sharedInstance().localizedString("SettingsViewController.confirmReset.message"))
                .setPositiveButton(LocalizationManager.sharedInstance().localizedString("globals.yes"), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Reset and regeneration run inside one write transaction. Realm requires
                        // this for changes to managed objects, and it commits both steps together.
                        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
                        User.currentUser().getLearner().resetCourse();
                        User.currentUser().getLearner().generateInitialCourse(true, true);
                        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
                        // Logs the change as a training path update tagged "app-reset", then pops
                        // the settings screen off navigation.
                        SessionDataManager.sharedInstance().insertUserTrainingPathUpdatedForEvent("app-reset");
                        EventBus.getDefault().post(NavigationEvent.popNavigationEvent());
                    }
                })
                .setNegativeButton(LocalizationManager.sharedInstance().localizedString("globals.no"), null)
                .create().show();
    }

    private String composePushHourValue()
    {
        return String.format(HOUR_STRING_FORMAT, pushHourValue);
    }

    @OnClick(R.id.intro_button)
    public void onIntroClick()
    {
        startActivity(IntroductionActivity.getIntent(getActivity()));
        EventBus.getDefault().post(NavigationEvent.popNavigationEvent());
    }

    @OnClick(R.id.logout_button)
    public void onLogoutClick()
    {
        // Unlike onResetClick, the title and button labels here come from string resources. Only
        // the message goes through LocalizationManager.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.globals_info)
                .setMessage(LocalizationManager.sharedInstance().localizedString("SettingsViewController.confirmLogout.message"))
                .setPositiveButton(R.string.globals_yes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        logout();
                    }
                })
                .setNegativeButton(R.string.globals_no, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void logout()
    {
        // With pending sessions, an upload is started and a processing indicator is shown. The
        // LogoutEvent is posted after LOGOUT_DELAY whatever the upload's outcome. The runnable is
        // posted through logoutButton, so it runs on the main thread.
        if (SessionDataManager.sharedInstance().hasPendingSessions())
        {
            // Give the pending sessions time to upload before logging out
            SessionDataManager.sharedInstance().uploadData();
            AlertsUtils.sharedInstance().showProcessing(getContext(), LocalizationManager.sharedInstance().localizedString("globals.loading"));
            logoutButton.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    EventBus.getDefault().post(new LogoutEvent());
                    AlertsUtils.sharedInstance().hideProcessing();
                }
            }, LOGOUT_DELAY);
        }
        else
        {
            // With nothing pending, the LogoutEvent is posted at once, with no delay and no
            // indicator.
            EventBus.getDefault().post(new LogoutEvent());
        }
    }
}
