/*
 * Wraps a single Google Analytics Tracker in a process-wide instance. Call initGATracker first;
 * sharedInstance returns null before that and again after close. Each send method builds one hit
 * with HitBuilders. Screen views set the screen name first. UI, behavior and data events differ
 * only in their fixed category and in what fills the label. Social invites send a social hit
 * instead of an event.
 */
package com.cylelix.lom.utils.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GATracker {
    private Tracker tracker;
    private Context context;

    private static GATracker sharedInstance = null;

    /**
     * Each call builds a new GATracker and replaces any instance already stored, so callers
     * holding the old reference keep using the old tracker.
     */
    public static final void initGATracker(Context context) {
        sharedInstance = new GATracker(context);
    }

    private GATracker(Context context) {
        this.context = context;
        tracker = GoogleAnalytics.getInstance(context).newTracker("UA-XXXXXXXX-X");
    }

    /**
     * Creates nothing; the caller must handle null before init or after close.
     */
    public static GATracker sharedInstance() {
        return sharedInstance;
    }

    /**
     * The screen name stays set on the tracker, so later hits of any kind also carry this tag
     * until view is called again.
     */
    public void view(String tag){
        tracker.setScreenName(tag);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Action and label are both the event string, under the fixed category "UI Action".
     */
    public void uiEvent(String event) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("UI Action")
                .setAction(event)
                .setLabel(event)
                .build());
    }

    public void behaviorEvent(String behaviorEvent) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Behavior event")
                .setAction(behaviorEvent)
                .setLabel(behaviorEvent)
                .build());
    }

    /**
     * The argument becomes the social network, and the action is always "share".
     */
    public void socialInvite(String event) {
        tracker.send(new HitBuilders.SocialBuilder().setNetwork(event).setAction("share").build());
    }

    /**
     * Unlike the other event methods, the label comes from the separate value argument, which may
     * differ from the action.
     */
    public void dataEvent(String dataEvent, String value) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Data event")
                .setAction(dataEvent)
                .setLabel(value)
                .build());
    }

    /**
     * Flushes locally queued hits and clears the shared instance. The tracker field itself is not
     * cleared, so this object can still send if a reference to it is kept.
     */
    public void close() {
        if(tracker != null) {
            GoogleAnalytics.getInstance(context).dispatchLocalHits();
            sharedInstance = null;
        }
    }
}
