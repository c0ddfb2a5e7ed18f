/*
 * Runs Robolectric end-to-end checks of each kind of sequence a user plays from a coaching. Each
 * test starts from home through SequenceSteps.openSequence and drives the screens by tapping shown
 * texts, swiping the pager or dispatching raw touch events. It then asserts on the displayed
 * texts, the current fragment, entity counters read through EntitiesFactory, and the session
 * stored for the sequence uid. The helpers at the end find the memo card's touch view on the
 * current pager page and build tap and drag gestures on it.
 */
package com.cylelix.lom.jobs;

import static com.cylelix.lom.jobs.SequenceSteps.openSequence;
import static com.cylelix.lom.jobs.SequenceSteps.session;
import static com.cylelix.lom.jobs.SequenceSteps.swipeTo;
import static com.cylelix.lom.jobs.SequenceSteps.tap;
import static com.cylelix.lom.jobs.SequenceSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.Start;
import com.cylelix.lom.dashboard.DashboardFragment;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.CardMemo;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.players.browser.InAppBrowserActivity;
import com.cylelix.lom.singleTraining.coachingDetail.coachingDefault.CoachingDetailDefaultFragment;
import com.cylelix.lom.utils.localization.LocalizationManager;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The sequences a user plays from a coaching: cards, challenge, profiling, training game, memo cards, open URL.
 */
@RunWith(RobolectricTestRunner.class)
public class SequenceJobsTest {

    /**
     * Runs before each test, so any card that plays the bundled sample sound gets the same fixed
     * duration in every test.
     */
    @Before
    public void sampleSound() {
        SequenceSteps.sampleSoundLasts3Seconds();
    }

    /**
     * Resolves a key through the app's localization, so taps and assertions follow the same
     * captions the screens show.
     */
    private static String localized(String key) {
        return LocalizationManager.sharedInstance().localizedString(key);
    }

    /**
     * Resolves a sequence entity by uid through the factory; the tests call it again after acting
     * so its counters are read after the change.
     */
    private static Sequence sequence(String uid) {
        return (Sequence) EntitiesFactory.entityForUID("Sequence", uid);
    }

    /** Swiping through a sequence marks each card displayed, ends on the end page and stores the session. */
    @Test
    public void playingASequenceOfCards() {
        MainActivity main = openSequence("Basics", "Cards tour");
        int cards = sequence("seq-standard").getCardsCount();
        // Pages run from 1 to the cards count inclusive: page 0 is the first card, already shown
        // on opening, and the end page sits at the cards-count index. With 3 cards the swipes go
        // to 1, 2 and 3, the last landing on the end page.
        for (int page = 1; page <= cards; page++) swipeTo(main, page);

        // The viewed count must equal the cards count, so the first card, shown on opening and
        // never swiped to, is counted as well.
        assertEquals(cards, sequence("seq-standard").getViewedCardsCount());
        assertTrue(sequence("seq-standard").isCompleted());
        assertTrue(texts(main).contains("Well done, you have seen every kind of card."));

        // Continue on the end page returns to the coaching detail, and by then the stored session
        // reports progress 100.
        tap(main, localized("globals.continue"));
        assertTrue(Start.current(main) instanceof CoachingDetailDefaultFragment);
        assertEquals(100.0, ((Number) session("seq-standard").get("progress")).doubleValue(), 0);
    }

    /** After the countdown, the challenge counts the right answers against its threshold and ends on its result. */
    @Test
    public void takingATimedChallenge() {
        MainActivity main = openSequence("Practice", "Quick challenge");
        tap(main, localized("globals.start"));
        // Advances the main looper 4 seconds, past the countdown that follows start, before any
        // answer is tapped.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        tap(main, "Green");
        tap(main, "Shake the phone");

        // The expected text comes from the same localized template with GOOD_ANSWER_NUMBER set to
        // "1", so the check is on the count of right answers, not on hard-coded wording.
        String result = LocalizationManager.sharedInstance().localizedStringWithPlaceholders(
                "SequenceChallengeEndViewController.result.success", Collections.singletonMap("GOOD_ANSWER_NUMBER", "1"));
        assertTrue(texts(main).contains(result));
    }

    /** The profiling answers give the learner's profile, and the end page leads to the new training path. */
    @Test
    public void takingTheProfilingQuestionnaire() {
        MainActivity main = openSequence("Toolbox", "What kind of learner are you?");
        tap(main, localized("globals.start"));
        tap(main, "try every button at once");
        tap(main, "exploring new topics");

        List<String> texts = texts(main);
        // Passing texts.toString() as the message lists every shown text when the profile title or
        // description is missing.
        assertTrue(texts.toString(), texts.contains("Explorer"));
        assertTrue(texts.toString(), texts.contains("You like to discover new things first."));

        // The end page's caption leads to the training path, which is shown as the dashboard.
        tap(main, localized("SequenceProfilingEndViewController.showTrainingPath.caption"));
        assertTrue(Start.current(main) instanceof DashboardFragment);
    }

    /** The chosen profile puts its sequences back on the path: a sequence seen before takes its cards off the counts. */
    @Test
    public void aProfileSequenceSeenBeforeStartsAgain() {
        // Plays the whole cards tour first, so its cards count as seen before the profiling runs.
        MainActivity main = openSequence("Basics", "Cards tour");
        int cards = sequence("seq-standard").getCardsCount();
        for (int page = 1; page <= cards; page++) swipeTo(main, page);
        Coaching basics = (Coaching) EntitiesFactory.entityForUID("Coaching", "coaching-basics");
        // Takes the coaching's and the learner's viewed counts after the tour, so the drops below
        // are measured from them.
        int basicsViewed = basics.getViewedCardsCount();
        int learnerViewed = User.currentUser().getLearner().getTotalViewedCards();

        // Opens the profiling by posting a push navigation event on the default EventBus, then
        // idles so its screen is shown before start is tapped.
        EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(sequence("seq-profiling")));
        Start.idle();
        tap(main, localized("globals.start"));
        tap(main, "try every button at once");
        tap(main, "exploring new topics");

        // Choosing the profile starts the seen sequence again: its viewed count goes to 0 and both
        // totals drop by its cards count, e.g. 7 viewed with 3 cards leaves 4.
        assertEquals(0, sequence("seq-standard").getViewedCardsCount());
        assertEquals(basicsViewed - cards, basics.getViewedCardsCount());
        assertEquals(learnerViewed - cards, User.currentUser().getLearner().getTotalViewedCards());
    }

    /** A chosen and validated answer moves the satisfaction gauge; the game ends on the result for the score. */
    @Test
    public void playingTheTrainingGame() {
        MainActivity main = openSequence("Practice", "Help a customer");
        tap(main, localized("globals.start"));
        // The same answer is tapped twice: the first tap chooses it and the second validates it,
        // after which the score-increased message shows.
        tap(main, "I am sorry, I will send a new one today.");
        tap(main, "I am sorry, I will send a new one today.");
        assertTrue(texts(main).contains(localized("SituationCardVersoViewController.userScoreIncreased.message")));
        // The buttons show their captions in upper case, and find compares texts exactly, so the
        // localized captions are upper-cased to match.
        tap(main, localized("globals.comment").toUpperCase());
        tap(main, localized("globals.continue").toUpperCase());
        tap(main, "Tomorrow, here is the tracking number.");
        tap(main, "Tomorrow, here is the tracking number.");
        tap(main, localized("globals.finish").toUpperCase());

        assertTrue(texts(main).contains("The customer is happy!"));
        assertEquals(true, session("seq-training-game").get("success"));
    }

    /** A tap turns a memo card, a drag to the right counts it as known, and the next card comes up. */
    @Test
    public void reviewingMemoCards() {
        MainActivity main = openSequence("Practice", "Memo cards");
        tapMemoCard(main);
        // The first card shown is a tutorial card; turning it and dragging it away brings up the
        // first real memo card.
        dragMemoCardRight(main); // the tutorial card

        assertTrue(texts(main).contains("Blue + yellow = ?"));
        tapMemoCard(main);
        assertTrue(texts(main).contains("Green"));
        dragMemoCardRight(main);

        // The card dragged to the right is marked checked on its entity, and the progress text
        // then reads 50%.
        assertTrue(((CardMemo) EntitiesFactory.entityForUID("Card", "card-memo-1")).isChecked());
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.contains("50%"));
        assertTrue(texts.toString(), texts.contains("How many sides does a square have?"));
    }

    /** An open-URL activity asking for the in-app browser opens its address there. */
    @Test
    public void openingAnOpenUrlActivity() {
        // The browser activity is started on opening, with no tap on the screen.
        MainActivity main = openSequence("Toolbox", "Open the website");

        Activity browser = Start.follow(shadowOf(main).getNextStartedActivity());
        assertTrue(browser instanceof InAppBrowserActivity);
        WebView webView = browser.findViewById(R.id.webview);
        assertEquals("https://example.org/", shadowOf(webView).getLastLoadedUrl());
        // Opening the address counts the sequence's card as viewed.
        assertEquals(1, sequence("seq-open-url").getViewedCardsCount());
    }

    /** The touch area of the memo card on show. */
    private static View memoCard(MainActivity main) {
        // Asks the pager's adapter for the item at the current position, so the touch view belongs
        // to the card on show rather than a neighbouring page.
        ViewPager pager = SequenceSteps.view(main, R.id.view_pager);
        Fragment card = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return card.getView().findViewById(R.id.gesture_recognizer);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta keys; recycle returns the event to
        // the pool once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tapMemoCard(MainActivity main) {
        View card = memoCard(main);
        // A down and an up at the centre with no move between form a tap; idling afterwards lets
        // the turn be shown.
        touch(card, MotionEvent.ACTION_DOWN, card.getWidth() / 2f, card.getHeight() / 2f);
        touch(card, MotionEvent.ACTION_UP, card.getWidth() / 2f, card.getHeight() / 2f);
        Start.idle();
    }

    private static void dragMemoCardRight(MainActivity main) {
        View card = memoCard(main);
        float x = card.getWidth() / 2f, y = card.getHeight() / 2f;
        touch(card, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves slide from the centre to the right edge in even steps: for a 400 px wide card
        // x is 200, the moves reach 220, 240 … 400, and the up lands at 2x.
        for (int step = 1; step <= 10; step++) touch(card, MotionEvent.ACTION_MOVE, x + x * step / 10, y);
        touch(card, MotionEvent.ACTION_UP, 2 * x, y);
        // Advances the main looper 3 seconds so whatever the drag schedules has run before the
        // next check.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }
}
