/*
 * Runs MainActivity under Robolectric against the local test server with a logged-in learner, and
 * checks how the activity handles server answers. Notifications are queued first, then shown as a
 * modal fragment. A push token is forwarded to the server. A withdrawn access ends in a logout,
 * and a logout from the settings uploads the pending sessions before it completes. JUnit runs the
 * base class's startServer before logInFirst, so the login already reaches the test server. Most
 * tests build their own controller, which closeActivity tears down, and they wait for background
 * answers with await.
 */
package com.cylelix.lom.serverConnection;

import static com.cylelix.lom.Start.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylelix.lom.LoginActivity;
import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.Start;
import com.cylelix.lom.dashboard.settings.SettingsFragment;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.pushsDialog.PushsDialogFragment;
import com.cylelix.lom.utils.LoginManager;
import com.cylelix.lom.utils.localization.LocalizationManager;
import com.cylelix.lom.utils.messages.MessageQueue;
import com.pushwoosh.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * What MainActivity asks the server for a logged learner (login required): its notifications,
 * its push token, the access check; and the logout from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityServerTest extends ServerTestSupport
{
    /**
     * Set only by tests that build MainActivity themselves; the push token test opens the app
     * through Start.home() and leaves it null.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void logInFirst()
    {
        // The flag goes into the in-memory configuration map before logging in, so the app runs in
        // its login-required mode for every test here.
        setAppConfiguration("loginRequired", true);
        logIn(LOGIN, PASSWORD);
    }

    @After
    public void closeActivity()
    {
        // Tears down in reverse lifecycle order so no activity stays alive into the next test; the
        // null check covers tests that never built one.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void serverNotificationsAreShownOverHome()
    {
        showNotifications();
        // The text of every TextView in the modal is joined one per line, so contains matches the
        // notification text wherever it sits in the view tree.
        assertTrue(texts(modal().getView()).contains("Welcome! Your first coaching is waiting for you."));
        dismissNotifications();
    }

    @Test
    public void notificationsStayShownWhenTheScreenTurns()
    {
        showNotifications();
        // Recreating rebuilds the activity as a configuration change would, and idling runs the
        // pending main-looper work, so the modal container is restored before it is read.
        controller.recreate();
        Start.idle();
        assertTrue(texts(modal().getView()).contains("Welcome! Your first coaching is waiting for you."));
        dismissNotifications();
    }

    /** The server has a notification for the learner: it is received, then shown over home on the next resume. */
    private void showNotifications()
    {
        // Added before the activity is built, so the notification request made during setup
        // already finds it.
        server.addNotification(LEARNER_ID, "A new coaching is available");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The private queue field of MessageQueue is read by reflection; once it is non-empty, the
        // server's notifications have been received and queued.
        await("notifications received", () -> !((Collection<?>) field(MessageQueue.sharedInstance(), "queue")).isEmpty());
        // The setup's resume happened before the answer arrived, so a second pause and resume is
        // needed to show the queued notifications.
        controller.pause().resume();
        await("notifications shown", () -> modal() instanceof PushsDialogFragment);
    }

    /** Dismissed: the next request asks only for notifications newer than the last one sent. */
    private void dismissNotifications()
    {
        ((PushsDialogFragment) modal()).dismissPopup();
        // The notifications the server sent for the learner; the last entry is the one the
        // timestamp must match.
        List<Map<String, Object>> sent = server.notifications(LEARNER_ID);
        // The JSON number may be parsed as an Integer or a Long, so it is read through Number
        // before comparing it with the stored refresh timestamp.
        assertEquals(((Number) sent.get(sent.size() - 1).get("created")).longValue(), User.currentUser().getLearner().getLastPushRefreshTimestamp());
    }

    @Test
    public void pushTokenIsRegisteredWithTheServer() throws Exception
    {
        Start.home();   // from the launcher
        Application application = RuntimeEnvironment.getApplication();
        String packageName = application.getPackageName();
        // what Pushwoosh keeps and broadcasts once the device is registered
        application.getSharedPreferences("com.pushwoosh.registration", Context.MODE_PRIVATE).edit()
                .putString("registration_id", "push-token-1")
                .putInt("app_version", application.getPackageManager().getPackageInfo(packageName, 0).versionCode)
                .commit();
        // The action name is the package name followed by the library's suffix; setPackage limits
        // delivery to this app's receivers.
        application.sendBroadcast(new Intent(packageName + "." + PushManager.REGISTER_BROAD_CAST_ACTION)
                .putExtra(PushManager.REGISTER_EVENT, "push-token-1").setPackage(packageName));

        // Registration continues in the background, so the test waits until the server has
        // recorded the token, then checks that the user holds it too.
        await("token sent", () -> server.pushTokens(LEARNER_ID).contains("push-token-1"));
        assertEquals("push-token-1", User.currentUser().getPushToken());
    }

    @Test
    public void withdrawnAccessLogsOut()
    {
        // Access is withdrawn before the activity starts, so the access check made during startup
        // already fails.
        server.setAccessWithdrawn(LOGIN, true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();

        await("logged out", () -> controller.get().isFinishing());
        // The logout shows the localized access-expired message, and the activity then starts
        // LoginActivity.
        assertEquals(LocalizationManager.sharedInstance().localizedString("AppDelegate.appAccessExpired.message"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(LoginManager.sharedInstance().userLogged());
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutFromTheSettingsUploadsThePendingSessionsFirst()
    {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Navigation goes through the event bus, and idling the main looper runs the posted
        // fragment change so the settings view exists before the button is looked up.
        EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(SettingsFragment.newInstance()));
        ShadowLooper.idleMainLooper();

        View logout = controller.get().findViewById(R.id.logout_button);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog's positive button starts the logout.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the session stored at the first start is still pending: it goes before the logout
        await("pending session uploaded", () -> session(LEARNER_ID, "app-init") != null);
        // Advances the main looper by five seconds so delayed work after the upload runs before
        // finishing, logout and the LoginActivity start are asserted.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertTrue(controller.get().isFinishing());
        assertFalse(LoginManager.sharedInstance().userLogged());
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private Fragment modal()
    {
        // Returns whatever fragment occupies the modal container, or null if none is shown.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.modal_container_view);
    }

    /**
     * Walks the view tree depth-first and adds each TextView's text followed by a newline; for
     * example, a group holding TextViews "A" and "B" gives "A\nB\n". Views that are neither
     * TextViews nor groups add nothing.
     */
    private static String texts(View view)
    {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
