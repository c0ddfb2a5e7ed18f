/*
 * Checks the dashboard pages reached from home: page() taps the dashboard button, swipes the pager
 * one index at a time and returns the first fragment of the wanted class that is the visible page,
 * after which each test taps controls and checks screen texts, preferences, entities, pending
 * sessions or the intents main starts. click() pairs every performClick with Start.idle(), so
 * successive taps are all taken. viewFirstCardOf posts a push and then a pop navigation event,
 * idling after each, to give the learner progress before a page reads it. The share test alone
 * needs a server: it starts a LomServer, passes its address in the lom.serverAddress system
 * property, and clears both in a finally block.
 */
package com.cylelix.lom.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.Start;
import com.cylelix.lom.dashboard.DashboardFragment;
import com.cylelix.lom.dashboard.about.AboutFragment;
import com.cylelix.lom.dashboard.contact.ContactFragment;
import com.cylelix.lom.dashboard.dashboardText.DashboardTextFragment;
import com.cylelix.lom.dashboard.disclaimer.DisclaimerFragment;
import com.cylelix.lom.dashboard.progress.ProgressFragment;
import com.cylelix.lom.dashboard.settings.SettingsFragment;
import com.cylelix.lom.dashboard.trainingPath.TrainingPathFragment;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Learner;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.introduction.IntroductionActivity;
import com.cylelix.lom.sequences.SequenceFragment;
import com.cylelix.lom.singleTraining.home.HomeFragment;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;
import com.cylelix.lom.views.circleProgress.DonutProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import server.LomServer;

/** The dashboard pages opened with home's dashboard button. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    /** The progress page lights the studiousness bars and shows the viewed cards as a donut %. */
    @Test
    public void progressPageShowsStudiousnessBarsAndViewedCardsPercentage() throws Exception {
        MainActivity main = Start.home();
        // Viewing one card of seq-intro is what makes the learner's viewed-card total exactly 1 in
        // the next assertion.
        viewFirstCardOf("seq-intro");

        View page = page(main, ProgressFragment.class).getView();
        Learner learner = User.currentUser().getLearner();
        assertEquals(1, learner.getTotalViewedCards());
        // A bar counts as lit when its background colour differs from the configured border
        // colour; every bar background is expected to be a ColorDrawable.
        int border = ConfigurationManager.sharedInstance().colorForKey("progress.progression.border");
        int lit = 0;
        for (int i = 1; i <= 10; i++) {
            // The ten bars are found by resource name, dashboard_studiness_bar_1 to
            // dashboard_studiness_bar_10.
            View bar = page.findViewById(main.getResources().getIdentifier("dashboard_studiness_bar_" + i, "id", main.getPackageName()));
            if (((ColorDrawable) bar.getBackground()).getColor() != border) lit++;
        }
        // The number of lit bars follows floor(10 × studiousness): a studiousness of 0.27 gives 2
        // lit bars.
        assertEquals((int) Math.floor(10 * learner.getStudiousness()), lit);
        assertTrue(lit > 0);
        // Integer division, matching the single viewed card: with 30 cards in total, 100 / 30 = 3,
        // so the donut reads "3%".
        assertEquals((100 / learner.getTotalCardsCount()) + "%", donutText(page.findViewById(R.id.donut_progress)));
    }

    /** The training path lists the dated steps; a tap opens the step's sequence. */
    @Test
    public void trainingPathListsDatedStepsAndOpensTheTappedSequence() {
        MainActivity main = Start.home();
        ListView list = page(main, TrainingPathFragment.class).getView().findViewById(R.id.list_view);
        List<String> texts = Start.texts(list);
        // Date headers are upper-cased and alternate with step titles, so the first six texts are
        // header, title, header, title, header, title.
        String today = localized("globals.date.today").toUpperCase();
        String tomorrow = localized("globals.date.tomorrow").toUpperCase();
        assertEquals(Arrays.asList(today, "Welcome", today, "Cards tour", tomorrow, "Quick challenge"), texts.subList(0, 6));

        // Clicks the first row and expects the sequence with uid seq-intro to open.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Start.idle();
        assertTrue(Start.current(main) instanceof SequenceFragment);
        assertEquals("seq-intro", Start.current(main).getArguments().getString("id"));
    }

    /** The reminder hour is set with - and +, wraps round the day and is stored at once. */
    @Test
    public void reminderHourWrapsAndIsStored() {
        MainActivity main = Start.home();
        View page = page(main, SettingsFragment.class).getView();
        Button minus = page.findViewById(R.id.hour_minus_button);
        // Checks that the button is wide enough for its "-" once the left and right paddings are
        // subtracted.
        assertTrue("the sign fits between the paddings", minus.getWidth() - minus.getTotalPaddingLeft() - minus.getTotalPaddingRight() >= minus.getPaint().measureText("-"));
        // With one hour per click, reaching 23:00 after 13 steps means the hour began at 12:00 and
        // wrapped from 00:00 to 23:00 (12 − 13 = −1, i.e. 23).
        for (int i = 0; i < 13; i++) click(page.findViewById(R.id.hour_minus_button));
        assertEquals("23:00", ((TextView) page.findViewById(R.id.push_hour_value_text_view)).getText().toString());
        click(page.findViewById(R.id.hour_plus_button));

        assertEquals("00:00", ((TextView) page.findViewById(R.id.push_hour_value_text_view)).getText().toString());
        // One step up from 23:00 wraps to 00:00, and the stored push_hour must already be 0; the
        // default -1 tells a missing value apart from midnight.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(main).getInt("push_hour", -1));
    }

    /** A confirmed reset clears the progress, regenerates the course and records an "app-reset" session. */
    @Test
    public void confirmedResetRegeneratesTheCourseAndRecordsASession() {
        MainActivity main = Start.home();
        // Progress is made first so the reset has viewed cards to clear.
        viewFirstCardOf("seq-intro");
        click(page(main, SettingsFragment.class).getView().findViewById(R.id.progress_reset_button));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        Learner learner = User.currentUser().getLearner();
        assertEquals(0, learner.getTotalViewedCards());
        assertEquals(0, ((Sequence) EntitiesFactory.entityForUID("Sequence", "seq-intro")).getViewedCardsCount());
        assertEquals("seq-intro", learner.getSuggestedStep().getSequence().getUid());
        Session reset = null;
        // Scans all pending sessions; if several have the app-reset activity, the last one is
        // kept.
        for (Session session : Session.getPendingSessions()) {
            if ("app-reset".equals(session.getActivityId())) reset = session;
        }
        assertNotNull("the app-reset session is stored", reset);
        // The reset session's upload data holds a "steps" list under "data", with one entry per
        // step left in the regenerated course.
        assertEquals(Step.remainingStepsRequest().size(), ((List<?>) ((Map<?, ?>) reset.serverUploadData().get("data")).get("steps")).size());
        assertTrue(Start.current(main) instanceof HomeFragment);
    }

    /** Settings replays the introduction. */
    @Test
    public void settingsReplaysTheIntroduction() {
        MainActivity main = Start.home();
        click(page(main, SettingsFragment.class).getView().findViewById(R.id.intro_button));

        // Only the class of the started activity is checked; main must stay on its home fragment.
        assertEquals(IntroductionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Start.current(main) instanceof HomeFragment);
    }

    /** The About, Disclaimer and custom text pages show their block lists. */
    @Test
    public void aboutDisclaimerAndTextPagesShowTheirBlocks() {
        MainActivity main = Start.home();
        // The page texts are joined with "|" so a single contains() searches the whole page.
        assertTrue(String.join("|", Start.texts(page(main, AboutFragment.class).getView())).contains("About this app"));
        // Back leaves the dashboard, so the next page() call taps the dashboard button again.
        main.onBackPressed();
        Start.idle();
        assertTrue(String.join("|", Start.texts(page(main, DisclaimerFragment.class).getView())).contains("made up"));
        main.onBackPressed();
        Start.idle();
        assertTrue(String.join("|", Start.texts(page(main, DashboardTextFragment.class).getView())).contains("How to use this app"));
    }

    /** Contact us opens a mail chooser addressed to the configured contact, with the diagnostics. */
    @Test
    public void contactOpensAMailChooser() throws Exception {
        MainActivity main = Start.home();
        // A mail app with a SENDTO mailto filter is registered, so an intent for a mailto address
        // resolves to an activity on the test device.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mailApp, mailto);

        click(page(main, ContactFragment.class).getView().findViewById(R.id.fragment_about_contact_us_button));

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent sits inside the chooser as its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("contact@example.org", mail.getData().getSchemeSpecificPart());
        assertEquals(main.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body holds the diagnostics, among them the application id line.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App ID : com.example.trainingapp"));
    }

    /** Once the app has its anonymous user, Share opens a chooser with the sharing message. */
    @Test
    public void shareOpensAChooserWithTheSharingMessage() throws Exception {
        // The server is built from the stub users file; its address is set as a system property
        // before home opens.
        LomServer server = LomServer.start(0, new File("stubs/server/users.json"));
        System.setProperty("lom.serverAddress", server.address());
        try {
            MainActivity main = Start.home();
            View page = page(main, ContactFragment.class).getView();
            // Sharing is attempted only once the current user has a uid, which the app gets as its
            // anonymous user.
            Start.await("the anonymous user", () -> User.currentUser().getUid() != null);
            click(page.findViewById(R.id.fragment_about_share_button));

            Intent chooser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals("I am training with this app, try it: https://example.org/app", share.getStringExtra(Intent.EXTRA_TEXT));
        } finally {
            // Cleared in finally, so a failing assertion neither leaves the property set for other
            // tests nor leaves the server running.
            System.clearProperty("lom.serverAddress");
            server.stop();
        }
    }

    /** Rate offers rate/comment/no; rating opens the store page of the app. */
    @Test
    public void rateOffersChoicesAndOpensTheStore() {
        MainActivity main = Start.home();
        click(page(main, ContactFragment.class).getView().findViewById(R.id.fragment_about_rate_button));

        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The rate dialog lists three items in this order: rate, comment, no.
        assertEquals(Arrays.asList(localized("SocialUtils.rateUs.rateApplication.button"), localized("SocialUtils.rateUs.comment.button"),
                localized("SocialUtils.rateUs.no.button")), Arrays.asList(dialog.getItems()));
        // Item 0 is the rate choice, which must start a market view intent for this package.
        dialog.clickOnItem(0);
        Start.idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), store.getData());
    }

    private static String localized(String key) {
        return LocalizationManager.sharedInstance().localizedString(key);
    }

    /** A tap; ButterKnife's click listeners take the next tap only once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        Start.idle();
    }

    /**
     * Reads the donut's text by calling DonutProgress's declared getText by reflection;
     * setAccessible allows the call even if the method is not public.
     */
    private static String donutText(View donut) throws Exception {
        Method text = DonutProgress.class.getDeclaredMethod("getText");
        text.setAccessible(true);
        return (String) text.invoke(donut);
    }

    /** Opens a sequence as home's coachings do (its first card shows) and goes back home. */
    private static void viewFirstCardOf(String sequenceUid) {
        Sequence sequence = EntitiesFactory.entityForUID("Sequence", sequenceUid);
        // The push and the pop each get their own Start.idle(), so the sequence is shown before it
        // is popped and the app is back home afterwards.
        EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(sequence));
        Start.idle();
        EventBus.getDefault().post(NavigationEvent.popNavigationEvent());
        Start.idle();
    }

    /** Opens the dashboard with its button and swipes to the first page of the given type. */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // Every call opens the dashboard anew, so callers must be back on home, with its dashboard
        // button, before calling again.
        click(main.findViewById(R.id.dashboard_button));
        DashboardFragment dashboard = (DashboardFragment) Start.current(main);
        ViewPager pager = dashboard.getView().findViewById(R.id.view_pager);
        // The adapter can keep pages next to the current one alive, so a fragment is taken only
        // when its user-visible hint is true, meaning it is the page swiped to.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            Start.idle();
            for (Fragment fragment : dashboard.getChildFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getUserVisibleHint()) return type.cast(fragment);
            }
        }
        // Reached when no index of the pager shows a visible fragment of the requested type.
        throw new AssertionError("no " + type.getSimpleName() + " in the dashboard");
    }
}
