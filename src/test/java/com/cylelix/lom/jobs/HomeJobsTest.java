/*
 * Robolectric tests that run the app's home flows the way a user would: each test reaches an
 * activity through Start or an ActivityController, acts on its views with clicks or touch events,
 * and calls Start.idle after each action before checking anything. The checks look at the fragment
 * Start.current reports, at the fragment in the modal container, or at Coaching entities read back
 * from the store. The helpers find views by the text they show, so the tests depend on visible
 * labels rather than on adapter positions.
 */
package com.cylelix.lom.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cylelix.framework.platform.PlatformUtils;
import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.Start;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.introduction.IntroductionActivity;
import com.cylelix.lom.pinLock.PinLockFragment;
import com.cylelix.lom.sequences.scroll.impl.SequenceDefaultFragment;
import com.cylelix.lom.singleTraining.coachingDetail.coachingDefault.CoachingDetailDefaultFragment;
import com.cylelix.lom.singleTraining.coachingDetail.coachingToolbox.CoachingDetailToolboxFragment;
import com.cylelix.lom.singleTraining.coachingDetail.coachingToolbox.toolboxSequencesList.ToolboxSequenceListFragment;
import com.cylelix.lom.singleTraining.home.CoachingItemView;
import com.cylelix.lom.singleTraining.home.HomeFragment;
import com.cylelix.lom.utils.localization.LocalizationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** On the first launch the introduction shows; its last page's button leads home. */
    @Test
    public void introductionCarouselLeadsHome() {
        IntroductionActivity intro = (IntroductionActivity) Start.fromLauncher();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        // The pager has three pages, so index 2 is the last one, the only page whose continue
        // button is exercised here.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        Start.idle();

        intro.findViewById(R.id.continue_button).performClick();
        // getNextStartedActivity returns the intent the click tried to start without running it,
        // so the target class and the finishing intro can both be checked on the same activity.
        Intent home = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    /** Home lists the visible coachings. */
    @Test
    public void homeListsTheCoachings() {
        MainActivity main = Start.home();
        assertTrue(Start.current(main) instanceof HomeFragment);
        List<String> texts = Start.texts(main.getWindow().getDecorView());
        // The collected texts are the failure message, so a failed run shows what home actually
        // displayed.
        assertTrue(texts.toString(), texts.contains("Basics"));
    }

    /** A standard coaching lists its sequences; a tap opens the sequence. */
    @Test
    public void coachingListsItsSequencesAndOpensOne() {
        MainActivity main = Start.home();
        tap(card(main, "Basics"));
        assertTrue(Start.current(main) instanceof CoachingDetailDefaultFragment);
        // Searches the whole window for a ListView that contains the row "Welcome", since the
        // detail fragment's list is not found by id here.
        ListView sequences = find(main.getWindow().getDecorView(), ListView.class, "Welcome");
        assertTrue(Start.texts(sequences).contains("Cards tour"));

        tapRow(sequences, "Welcome");
        Fragment opened = Start.current(main);
        assertTrue(String.valueOf(opened), opened instanceof SequenceDefaultFragment);
        // The opened sequence fragment gets its sequence uid through its arguments under "id".
        assertEquals("seq-intro", opened.getArguments().getString("id"));
    }

    /** A toolbox lists its sequences then its categories; a category opens its list. */
    @Test
    public void toolboxCategoryOpensItsSequences() {
        MainActivity main = Start.home();
        tap(card(main, "Toolbox"));
        assertTrue(Start.current(main) instanceof CoachingDetailToolboxFragment);
        ListView rows = Start.current(main).getView().findViewById(R.id.list_view);
        // Exact list equality also checks the order: the two sequences come first, then the two
        // categories.
        assertEquals(Arrays.asList("What kind of learner are you?", "Open the website", "Tools", "More"), Start.texts(rows));

        tapRow(rows, "Tools");
        assertTrue(Start.current(main) instanceof ToolboxSequenceListFragment);
        ListView sequences = Start.current(main).getView().findViewById(R.id.list_view);
        assertTrue(Start.texts(sequences).containsAll(Arrays.asList("Checklist", "Glossary")));
    }

    /** Once the training path is done, the header leads to the last toolbox, not to a standard coaching ordered after it. */
    @Test
    public void aDonePathLeadsToTheToolbox() {
        // The store is changed inside one transaction before Start.home, so home is built from the
        // changed data: no suggested step, and coaching-advanced moved to position 7.
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        User.currentUser().getLearner().setSuggestedStep(null);
        coaching("coaching-advanced").setPosition(7);
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
        MainActivity main = Start.home();

        tap(main.findViewById(R.id.home_image_view));
        assertTrue(Start.current(main) instanceof CoachingDetailToolboxFragment);
    }

    /** The locked Bonus coaching asks for its PIN; a wrong code keeps it locked, 1234 unlocks it. */
    @Test
    public void pinUnlocksTheBonusCoaching() {
        MainActivity main = Start.home();
        tap(card(main, "Bonus"));
        // Tapping a locked card puts a PinLockFragment in the modal container; the cast fails the
        // test if anything else is there.
        PinLockFragment pin = (PinLockFragment) modal(main);

        enter(pin, "9876");
        assertTrue(coaching("coaching-bonus").isLocked());
        // A wrong code leaves the same fragment instance in the modal container, and the keypad
        // view has a shake animation started on it.
        assertSame(pin, modal(main));
        assertFalse("the keypad shakes", shadowOf((View) pin.getView().findViewById(R.id.pin_code_keyboard_view)).getAnimations().isEmpty());

        // the wrong code was cleared: the right one typed next is checked
        enter(pin, "1234");
        assertFalse(coaching("coaching-bonus").isLocked());
        assertNull(modal(main));
        // The card is looked up again after unlocking, because home may rebuild its cards; the
        // locker icon on the new card is gone.
        assertEquals(View.GONE, card(main, "Bonus").findViewById(R.id.locker_image_view).getVisibility());
    }

    /** Turned with the screen, the PIN pad still checks the code and a coaching's first message still shows. */
    @Test
    public void modalsStayWhenTheScreenTurns() {
        // The activity is built directly, not through Start.home, so the controller can recreate
        // it; the launch is registered first.
        PlatformUtils.registerLaunch(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Start.idle();
        tap(card(controller.get(), "Bonus"));
        // After recreate, controller.get() returns the new activity, so every view and modal below
        // is looked up again on it and never reused.
        controller.recreate();
        Start.idle();
        enter((PinLockFragment) modal(controller.get()), "1234");
        assertFalse(coaching("coaching-bonus").isLocked());

        tap(card(controller.get(), "Basics"));
        // The modal's texts are captured as one string before the second recreate and compared
        // with the texts the new activity shows.
        String message = Start.texts(modal(controller.get()).getView()).toString();
        controller.recreate();
        Start.idle();
        assertEquals(message, Start.texts(modal(controller.get()).getView()).toString());
    }

    /** Back on home asks for confirmation; confirming finishes the app. */
    @Test
    public void backOnHomeAsksThenQuits() {
        MainActivity main = Start.home();
        main.onBackPressed();
        Start.idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(LocalizationManager.sharedInstance().localizedString("MainActivity.exit.application.message"),
                shadowOf(ask).getMessage().toString());
        // onBackPressed only shows the dialog; the activity keeps running until the positive
        // button is clicked.
        assertFalse(main.isFinishing());

        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Start.idle();
        assertTrue(main.isFinishing());
    }

    /** Once the system has recreated the activity (a rotation), Back on home still asks. */
    @Test
    public void backOnARecreatedHomeStillAsks() {
        // A second MainActivity is built with the intent of the home that Start.home opened, so
        // its recreate starts from the same launch data.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Start.home().getIntent()).setup();
        controller.recreate();
        Start.idle();
        controller.get().onBackPressed();
        Start.idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(LocalizationManager.sharedInstance().localizedString("MainActivity.exit.application.message"),
                shadowOf(ask).getMessage().toString());
    }

    /** The home card of a coaching, scrolled into the list. */
    private static CoachingItemView card(MainActivity main, String title) {
        // A RecyclerView only lays out the items near its scroll position, so each position is
        // scrolled to and searched in turn; with five cards the title is searched at most five
        // times before the AssertionError.
        RecyclerView list = main.findViewById(R.id.recycler_view);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            Start.idle();
            CoachingItemView card = find(list, CoachingItemView.class, title);
            if (card != null) return card;
        }
        throw new AssertionError(title + " not on home");
    }

    private static void tap(View view) {
        // Start.idle after the click lets the navigation or modal it triggers finish before the
        // caller checks.
        view.performClick();
        Start.idle();
    }

    private static void tapRow(ListView list, String title) {
        // Only the rows currently laid out are searched; a title scrolled out of the list ends in
        // fail with the visible texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Start.texts(list.getChildAt(i)).contains(title)) {
                // The adapter position is the first visible position plus the child index: with
                // position 3 first on screen, the second child is position 4.
                int position = list.getFirstVisiblePosition() + i;
                // performItemClick calls the list's item click listener with the row view, its
                // position and its adapter id, as a real tap would.
                list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                Start.idle();
                return;
            }
        }
        fail(title + " not in " + Start.texts(list));
    }

    /** Types a code on the PIN keypad: a finger down and up on each key. */
    private static void enter(PinLockFragment pin, String code) {
        for (char digit : code.toCharArray()) {
            // Each digit picks its key by resource name, so '1' looks up pin_code_button_1 in the
            // app's package.
            View key = pin.getView().findViewById(pin.getResources().getIdentifier("pin_code_button_" + digit, "id", pin.getContext().getPackageName()));
            long now = SystemClock.uptimeMillis();
            key.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, key.getWidth() / 2f, key.getHeight() / 2f, 0));
            // The up event comes 50 ms after the down event at the key's centre, so the key sees a
            // full tap; idling after each key lets each digit be handled before the next.
            key.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, key.getWidth() / 2f, key.getHeight() / 2f, 0));
            Start.idle();
        }
    }

    private static Fragment modal(MainActivity main) {
        // Returns null when no modal is shown, which the unlock test relies on.
        return main.getSupportFragmentManager().findFragmentById(R.id.modal_container_view);
    }

    private static Coaching coaching(String uid) {
        return (Coaching) EntitiesFactory.entityForUID("Coaching", uid);
    }

    /** The first shown view of a type under root whose texts include text, or null. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // The root is checked before its children, so a matching container is returned before any
        // match nested inside it.
        if (type.isInstance(root) && Start.texts(root).contains(text)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
