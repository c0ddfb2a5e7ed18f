/*
 * Describes one navigation request: pop, push, modal, open a URL or start a sequence. The private
 * constructor sets only the type and an optional back-stack code. Each static factory then fills
 * the one payload field its type uses and leaves the others null. Receivers should switch on
 * getEventType before reading the fragment, sequence or URL.
 */
package com.cylelix.lom.events;

import android.support.v4.app.Fragment;

import com.cylelix.lom.data.model.impl.Sequence;

public class NavigationEvent
{
    public enum NavigationEventType
    {
        Pop,
        Push,
        Modal,
        OpenUrl,
        Sequence,
    }

    private NavigationEventType eventType;
    private Fragment fragment;
    private String backStackCode;
    private Sequence sequence;
    private String openUrl;

    public static NavigationEvent popNavigationEvent()
    {
        // No back-stack code, so that field stays null.
        return new NavigationEvent(NavigationEventType.Pop, null);
    }

    public static NavigationEvent popNavigationEvent(String backStackCode)
    {
        return new NavigationEvent(NavigationEventType.Pop, backStackCode);
    }

    public static NavigationEvent pushModalEvent(Fragment f)
    {
        NavigationEvent navigationEvent = new NavigationEvent(NavigationEventType.Modal, null);
        navigationEvent.fragment = f;
        return navigationEvent;
    }

    public static NavigationEvent pushNavigationEvent(Fragment f)
    {
        NavigationEvent navigationEvent = new NavigationEvent(NavigationEventType.Push, null);
        navigationEvent.fragment = f;
        return navigationEvent;
    }

    /**
     * Despite the push name, this overload produces a Sequence event, not Push; only the sequence
     * field is set.
     */
    public static NavigationEvent pushNavigationEvent(Sequence sequence)
    {
        NavigationEvent navigationEvent = new NavigationEvent(NavigationEventType.Sequence, null);
        navigationEvent.sequence = sequence;
        return navigationEvent;
    }

    public static NavigationEvent pushNavigationEventOpenUrl(String url)
    {
        NavigationEvent navigationEvent = new NavigationEvent(NavigationEventType.OpenUrl, null);
        navigationEvent.openUrl = url;
        return navigationEvent;
    }

    /**
     * Same as the one-argument push, but it also records the back-stack code given here.
     */
    public static NavigationEvent pushNavigationEvent(Fragment f, String backStackCode)
    {
        NavigationEvent navigationEvent = new NavigationEvent(NavigationEventType.Push, backStackCode);
        navigationEvent.fragment = f;
        return navigationEvent;
    }

    private NavigationEvent(NavigationEventType eventType, String backStackCode)
    {
        this.eventType = eventType;
        this.backStackCode = backStackCode;
    }

    public NavigationEventType getEventType() {
        return eventType;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Set only by the Pop and Push factories that take a code; null for every other event.
     */
    public String getBackStackCode() {
        return backStackCode;
    }

    public Sequence getSequence() {
        return sequence;
    }

    public String getOpenUrl() {
        return openUrl;
    }
}
