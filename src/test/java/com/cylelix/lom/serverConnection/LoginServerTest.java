/*
 * Runs the login flows against the test server provided by ServerTestSupport, through LoginManager
 * and through LoginActivity's forgotten-password dialog. Login calls finish asynchronously, so
 * each test waits with await for a login event or for a new dialog before asserting. The last test
 * uploads a completed sequence, logs out and logs in again. It checks that the completion, the
 * progress-synced flag and the steps come back from the server.
 */
package com.cylelix.lom.serverConnection;

import static com.cylelix.lom.Start.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.cylelix.lom.LoginActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.types.LoginMethod;
import com.cylelix.lom.events.login.UserLoginFailedEvent;
import com.cylelix.lom.events.login.UserLoginSuccessEvent;
import com.cylelix.lom.utils.LoginManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

/**
 * Log in with a login and password or an access code, ask for a forgotten password,
 * and get the progress back from the sessions uploaded before.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginServerTest extends ServerTestSupport
{
    @Test
    public void logInWithLoginAndPassword()
    {
        // The logIn helper is expected to leave the user logged in with progress synced, which the
        // assertions below check.
        logIn(LOGIN, PASSWORD);

        assertTrue(LoginManager.sharedInstance().userLogged());
        assertTrue(LoginManager.sharedInstance().userProgressSynced());
        assertEquals(USER_ID, User.currentUser().getUid());
        assertEquals(LOGIN, User.currentUser().getLogin());
        assertEquals(LEARNER_ID, User.currentUser().getLearner().getUid());
    }

    @Test
    public void wrongPasswordIsRefused()
    {
        // Calls logUser directly rather than logIn, because this login is expected to fail and no
        // success event will come.
        LoginManager.sharedInstance().logUser(LOGIN, "wrong");
        await("login refused", () -> events.last(UserLoginFailedEvent.class) != null);

        // The failure reason is the localized wrong-credentials message itself, so a change to
        // that localized string does not break the test.
        assertEquals(LocalizationManager.sharedInstance().localizedString("LoginViewController.wrongCredentials.message"),
                events.last(UserLoginFailedEvent.class).reason);
        assertFalse(LoginManager.sharedInstance().userLogged());
    }

    @Test
    public void accountWithoutAccessGetsTrainingNotAvailable()
    {
        // The server accepts the password but refuses this account, so the reason is the
        // training-not-available message, not the wrong-credentials one.
        LoginManager.sharedInstance().logUser("former@example.org", PASSWORD);
        await("login refused", () -> events.last(UserLoginFailedEvent.class) != null);

        assertEquals(LocalizationManager.sharedInstance().localizedString("LoginViewController.trainingNotAvailable.message"),
                events.last(UserLoginFailedEvent.class).reason);
    }

    @Test
    public void logInWithAccessCode()
    {
        // Access-code login only awaits the success event. Progress is synced in a separate call,
        // before the user fields are read.
        LoginManager.sharedInstance().logUserWithAuthenticationCode("CODE-1234");
        await("code accepted", () -> events.last(UserLoginSuccessEvent.class) != null);
        syncProgress();

        // The code identifies a different account from LOGIN, with its own user and learner ids.
        assertEquals("user-2", User.currentUser().getUid());
        assertEquals("Code Learner", User.currentUser().getLogin());
        assertEquals("learner-2", User.currentUser().getLearner().getUid());
    }

    @Test
    public void wrongAccessCodeIsRefused()
    {
        LoginManager.sharedInstance().logUserWithAuthenticationCode("CODE-0000");
        await("code refused", () -> events.last(UserLoginFailedEvent.class) != null);

        // a 404: the access code screen shows its own "wrong code" alert
        assertNull(events.last(UserLoginFailedEvent.class).reason);
        // A refused code leaves no user logged in.
        assertFalse(LoginManager.sharedInstance().userLogged());
    }

    @Test
    public void forgottenPasswordIsSentToTheUsersAddress()
    {
        // The activity is opened in login-and-password mode, the one whose layout has the
        // forgotten-password link.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.getIntent(RuntimeEnvironment.getApplication(), LoginMethod.Login)).setup().get();
        AlertDialog reset = askForPassword(activity, LOGIN);

        // A new latest dialog means the reset request came back and its answer replaced the input
        // dialog.
        await("the reset answer is shown", () -> ShadowAlertDialog.getLatestAlertDialog() != reset);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // For a known login, the message is the localized reset text followed by a space and the
        // login.
        assertEquals(LocalizationManager.sharedInstance().localizedString("LoginViewController.resetCredentials.message") + " " + LOGIN, message);
        // The server must also have recorded the reset for that login.
        assertTrue(server.passwordResets().contains(LOGIN));

        // The second request reuses the same activity. An unknown login gets the user-not-found
        // message with nothing appended.
        AlertDialog unknown = askForPassword(activity, "nobody@example.org");
        await("the reset answer is shown", () -> ShadowAlertDialog.getLatestAlertDialog() != unknown);
        assertEquals(LocalizationManager.sharedInstance().localizedString("LoginViewController.userNotFound.message"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Taps "forgotten password", types the login and confirms; returns the dialog it typed in. */
    private static AlertDialog askForPassword(LoginActivity activity, String login)
    {
        // Checking the link's text first makes sure the click goes to the forgotten-password view.
        TextView forgotten = activity.findViewById(R.id.forgotten_password_text_view);
        assertEquals(LocalizationManager.sharedInstance().localizedString("LoginViewController.forgottenPassword.button.title"),
                forgotten.getText().toString());
        forgotten.performClick();
        // The click has just opened the input dialog, so it is the latest one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) dialog.findViewById(R.id.dialog_textview_input_textview)).setText(login);
        // The positive button sends the reset request with the typed login.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void progressComesBackFromTheUploadedSessions()
    {
        // with a login required, the user made after logging out stays without an anonymous user
        setAppConfiguration("loginRequired", true);
        // Logs in before the activity starts, so the session is uploaded for LEARNER_ID.
        logIn(LOGIN, PASSWORD);

        // a sequence completed on this device is uploaded as a session of the learner
        Sequence sequence = EntitiesFactory.entityForUID("Sequence", "seq-standard");
        // Starting and then closing the activity produces the session. The block sets its progress
        // to 100, which marks the sequence completed.
        ActivitiesTracker.sharedInstance().activityStarted(sequence);
        ActivitiesTracker.sharedInstance().closeCurrentActivity(new ActivitiesTracker.SessionBlock()
        {
            @Override
            public void configureSession(Session session)
            {
                session.setProgress(100);
            }
        });
        // Waits until the server holds a session for this learner and sequence.
        await("session uploaded", () -> session(LEARNER_ID, "seq-standard") != null);

        // logging out resets the course; logging in again brings the progress back
        User.logout();
        // After logout the local sequence is no longer completed, so the completion seen later
        // must come from the server.
        assertFalse(((Sequence) EntitiesFactory.entityForUID("Sequence", "seq-standard")).isCompleted());
        // Clears the received events so the second logIn waits for its own success event, not the
        // earlier one.
        events.received.clear();
        logIn(LOGIN, PASSWORD);

        // The completion and the synced flag return after the second login.
        assertTrue(((Sequence) EntitiesFactory.entityForUID("Sequence", "seq-standard")).isCompleted());
        assertTrue(User.currentUser().getLearner().isProgressSynced());
        // The number of local Step objects must equal the number of steps stored in the uploaded
        // session's data.
        List<?> uploadedSteps = (List<?>) ((Map<?, ?>) session(LEARNER_ID, "seq-standard").get("data")).get("steps");
        assertEquals("the training path comes back from the uploaded steps", uploadedSteps.size(),
                RealmManager.sharedInstance().getDefaultRealm().where(Step.REALM_CLASS).findAll().size());
    }
}
