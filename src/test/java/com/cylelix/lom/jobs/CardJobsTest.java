/*
 * Drives the cards of one sequence through its screens: before each test a MainActivity is opened
 * on that sequence, then each test swipes to a card page or finds a block item view, taps, calls
 * Start.idle() where a click was made directly, and checks the result. Results are read in three
 * places: the model entities fetched by uid from EntitiesFactory, the texts on screen, and what
 * main has started or shown (the next started activity, the latest alert dialog). findFirst walks
 * the fragment's view tree to reach the first block item of a given class, since these tests find
 * blocks by type rather than by text.
 */
package com.cylelix.lom.jobs;

import static com.cylelix.lom.jobs.SequenceSteps.openSequence;
import static com.cylelix.lom.jobs.SequenceSteps.session;
import static com.cylelix.lom.jobs.SequenceSteps.swipeTo;
import static com.cylelix.lom.jobs.SequenceSteps.tap;
import static com.cylelix.lom.jobs.SequenceSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.VideoView;

import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.Start;
import com.cylelix.lom.blocksList.BlocksList;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentAudioItem;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentTextImageItem;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentVideoItem;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.CardExercise;
import com.cylelix.lom.data.model.impl.CardQuiz;
import com.cylelix.lom.players.audio.AudioPlayer;
import com.cylelix.lom.players.browser.InAppBrowserActivity;
import com.cylelix.lom.players.image.GalleryActivity;
import com.cylelix.lom.players.video.VideoPlayerActivity;
import com.cylelix.lom.utils.localization.LocalizationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/**
 * The cards of the "Cards tour" sequence (Basics coaching): information card with text, image, audio, video and a
 * link button (page 0), flash card (1), quiz (2), exercise (3).
 */
@RunWith(RobolectricTestRunner.class)
public class CardJobsTest {

    private MainActivity main;

    @Before
    public void openTheCardsTour() {
        SequenceSteps.sampleSoundLasts3Seconds();
        main = openSequence("Basics", "Cards tour");
    }

    /**
     * Captions are looked up through the app's localization, so assertions match whatever text the
     * keys resolve to and not hard-coded wording.
     */
    private static String localized(String key) {
        return LocalizationManager.sharedInstance().localizedString(key);
    }

    /** A tap on an answer records it and turns the card to its correction; Back turns it again. */
    @Test
    public void answeringAQuizShowsTheCorrection() {
        swipeTo(main, 2);
        tap(main, "3");

        // Checks the model, not only the screen: tapping "3" must make the quiz entity with uid
        // card-std-quiz count as rightly answered.
        assertTrue(((CardQuiz) EntitiesFactory.entityForUID("Card", "card-std-quiz")).isRightAnswered());
        List<String> verso = texts(main);
        assertTrue(verso.toString(), verso.contains(localized("AnswerCardViewController.goodAnswer.caption")));
        assertTrue(verso.toString(), verso.contains("A triangle has three sides."));
        // "4" is a caption on the card's front; its absence here proves the back is shown, and its
        // return after Back proves the card turned again.
        assertFalse(verso.toString(), verso.contains("4"));

        tap(main, localized("globals.back"));
        assertTrue(texts(main).contains("4"));
    }

    /** The flash card's button turns it to its answer. */
    @Test
    public void flashCardTurnsToItsAnswer() {
        swipeTo(main, 1);
        tap(main, "Show the answer");

        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.contains("Green."));
        assertFalse(texts.toString(), texts.contains("Show the answer"));

        // centerVersoContent: as much room above the answer as below it in its block list
        View answer = SequenceSteps.find(main.getWindow().getDecorView(), "Green.");
        // Climbs from the answer text through its parents until it reaches the enclosing
        // BlocksList, whose bounds are the reference for centring.
        View list = answer;
        while (!(list instanceof BlocksList)) list = (View) list.getParent();
        int[] answerAt = new int[2], listAt = new int[2];
        answer.getLocationInWindow(answerAt);
        list.getLocationInWindow(listAt);
        // The gaps are measured in window coordinates: list at y=100 with height 800 and answer at
        // y=450 with height 100 give above = 350 and below = 100+800-450-100 = 350.
        int above = answerAt[1] - listAt[1], below = listAt[1] + list.getHeight() - answerAt[1] - answer.getHeight();
        // The tolerance is a quarter of the list height, so an 800 px list allows the two gaps to
        // differ by up to 199 px.
        assertTrue(above + " px above, " + below + " below", Math.abs(above - below) < list.getHeight() / 4);
    }

    /** "done" on an exercise clears it from the things to do and records an exercise session. */
    @Test
    public void exerciseMarkedDone() {
        swipeTo(main, 3);
        tap(main, localized("ExerciseCardViewController.done.caption"));

        // The confirmation is read from the most recent alert dialog, which must carry the
        // localized exercise-done message.
        assertEquals(localized("ExerciseCardViewController.exerciseDone.message"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(((CardExercise) EntitiesFactory.entityForUID("Card", "card-std-exercise")).isToBeDone());
        // The session recorded for the sequence with uid seq-standard must have "exercise" as its
        // type.
        assertEquals("exercise", session("seq-standard").get("type"));
        assertFalse(texts(main).contains(localized("ExerciseCardViewController.done.caption")));
    }

    /** A content button with the openURL action opens its link in the in-app browser. */
    @Test
    public void contentButtonOpensItsUrl() {
        // No swipe is done: the link button is on page 0, which the sequence opens on.
        tap(main, "Open example.org");

        // Start.follow is given the intent main has just started and its result is used as the
        // launched activity, so the browser's own views can be checked.
        Activity browser = Start.follow(shadowOf(main).getNextStartedActivity());
        assertTrue(browser instanceof InAppBrowserActivity);
        WebView webView = browser.findViewById(R.id.webview);
        assertEquals("https://example.org/", shadowOf(webView).getLastLoadedUrl());
    }

    /** The zoom button of an image opens it full screen. */
    @Test
    public void imageOpensFullScreen() {
        View imageItem = findFirst(Start.current(main).getView(), BlockListFragmentTextImageItem.class);
        imageItem.findViewById(R.id.zoom_button).performClick();
        Start.idle();

        Activity gallery = Start.follow(shadowOf(main).getNextStartedActivity());
        assertTrue(gallery instanceof GalleryActivity);
        ImageView image = gallery.findViewById(R.id.image);
        // The image is waited for, not asserted at once; the assertion after the wait still fails
        // the test with a clear message if the drawable never arrives.
        SequenceSteps.until(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }

    /** The play button of a video block plays the video in the player. */
    @Test
    public void videoPlays() {
        View videoItem = findFirst(Start.current(main).getView(), BlockListFragmentVideoItem.class);
        videoItem.findViewById(R.id.play_button).performClick();
        Start.idle();

        Activity player = Start.follow(shadowOf(main).getNextStartedActivity());
        assertTrue(player instanceof VideoPlayerActivity);
        VideoView videoView = player.findViewById(R.id.video_view);
        assertEquals("https://example.org/video/sample.mp4", shadowOf(videoView).getVideoURIString());
        assertTrue(videoView.isPlaying());
    }

    /** The play button of an audio block plays the sound, a second tap pauses it. */
    @Test
    public void audioPlaysAndPauses() {
        View audioItem = findFirst(Start.current(main).getView(), BlockListFragmentAudioItem.class);
        ImageButton playPause = audioItem.findViewById(R.id.play_pause_button);

        // Each click is followed by Start.idle() before the player is queried, so the toggle has
        // taken effect; the same button first plays and then pauses.
        playPause.performClick();
        Start.idle();
        assertTrue(AudioPlayer.sharedInstance().isPlaying());

        playPause.performClick();
        Start.idle();
        assertFalse(AudioPlayer.sharedInstance().isPlaying());
    }

    /**
     * Depth-first, parent before children: returns the view itself when it matches, else the first
     * match among its descendants in child order, or null when the subtree holds none.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
