package com.cylelix.lom.jobs;

import android.media.MediaMetadataRetriever;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.Start;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Session;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What a user does in the sequence jobs: open a coaching and one of its sequences from home, tap what shows a text,
 * turn the pages of a sequence; and where the jobs leave their stored sessions.
 */
final class SequenceSteps {

    private static final String SAMPLE_SOUND = "sounds/sample.mp3";

    private SequenceSteps() {
    }

    /**
     * Robolectric decodes no media: the bundled sample sound (the one audio asset of the content) lasts 3 s.
     */
    static void sampleSoundLasts3Seconds() {
        DataSource.setFileDescriptorTransform((fd, offset) -> SAMPLE_SOUND);
        ShadowMediaMetadataRetriever.addMetadata(SAMPLE_SOUND, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SAMPLE_SOUND), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Home, then a tap on the coaching (scrolled to in the coachings list) and one on the sequence in its list. */
    static MainActivity openSequence(String coaching, String sequence) {
        MainActivity main = Start.home();
        RecyclerView coachings = view(main, R.id.recycler_view);
        for (int i = 0; find(coachings, coaching) == null && i < coachings.getAdapter().getItemCount(); i++) {
            coachings.scrollToPosition(i);
            Start.idle();
        }
        tap(main, coaching);
        tap(main, sequence);
        return main;
    }

    /** A tap on the shown text: on the row of the list that holds it, or on the nearest view that takes clicks. */
    static void tap(MainActivity main, String text) {
        View view = find(main.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("\"" + text + "\" not shown in " + Start.texts(main.getWindow().getDecorView()));
        while (!view.hasOnClickListeners()) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                Start.idle();
                return;
            }
            view = parent;
        }
        view.performClick();
        Start.idle();
    }

    static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().replace('\u00a0', ' '))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts the screen shows, no-break spaces (put before "?", "!", ":" by the app's typography) read as spaces. */
    static List<String> texts(MainActivity main) {
        List<String> texts = Start.texts(main.getWindow().getDecorView());
        texts.replaceAll(text -> text.replace('\u00a0', ' '));
        return texts;
    }

    /** A view of the screen shown in the main container. */
    static <T extends View> T view(MainActivity main, int id) {
        return (T) Start.current(main).getView().findViewById(id);
    }

    /** Swipes the pager of the shown sequence to a page. */
    static void swipeTo(MainActivity main, int page) {
        ViewPager pager = view(main, R.id.view_pager);
        pager.setCurrentItem(page);
        Start.idle();
    }

    /** Lets the main looper and other threads (Glide's loads, wall-clock timers) run until the condition holds, 10 s at most. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    /** The data of the last session stored for an activity (a sequence uid), as it is uploaded; null if none. */
    static Map<String, Object> session(String activityId) {
        Map<String, Object> data = null;
        List<Session> sessions = (List<Session>) EntitiesFactory.entitiesForRealmObjects(
                RealmManager.sharedInstance().getDefaultRealm().where(Session.REALM_CLASS).findAll());
        for (Session session : sessions) {
            if (activityId.equals(session.getActivityId())) data = session.mergedSessionData();
        }
        return data;
    }
}
