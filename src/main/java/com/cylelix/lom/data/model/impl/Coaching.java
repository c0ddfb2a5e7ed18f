/*
 * Coaching wraps a stored coaching record and keeps its derived state in step with its sequences:
 * type, available-sequence count, last-sequence flag, introduction flag, viewed-card count,
 * progress sum and completion. Map configuration sets the type, and finalizeConfiguration then
 * derives the rest from the default Realm. incrementViewedCardsCount is the main runtime path. It
 * bumps the counter and, at the exact card total, marks completion, sends analytics events and
 * re-checks triggered unlock conditions. It then forwards the increment to the current learner and
 * recomputes the progress sum. reset and refreshProgressPostUpdate rebuild the same derived fields
 * from the sequences.
 */
package com.cylelix.lom.data.model.impl;

import android.text.TextUtils;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.SortDescriptor;
import com.cylelix.lom.data.model.definition.AbstractCoaching;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.types.CoachingType;
import com.cylelix.lom.utils.analytics.GATracker;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Coaching extends AbstractCoaching
{
    public Coaching(RealmCoaching object)
    {
        super(object);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map)
    {
        // Returns a copy, so later changes to the returned map leave the caller's map as it was.
        return new HashMap<>(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map)
    {
        // The incoming "type" string is converted through CoachingType and stored as its integer
        // value, which the "type" filters in the static queries compare against.
        setType(CoachingType.coachingTypeFromString((String)map.get("type")).getIntValue());
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map)
    {
    }

    /**
     * Should run after the coaching and its sequences are stored, because the unlocked count is
     * read back from the Realm.
     */
    public void finalizeConfiguration(Realm realm)
    {
        int availableSequencesCount = unlockedSequencesRequestCount(realm);
        setAvailableSequencesCount(availableSequencesCount);

        List<Sequence> coachingSequences = getSequences().list();
        // Sorting uses Sequence's natural ordering, so the flag below lands on the last sequence
        // in that order. Earlier sequences keep whatever flag they already had.
        Collections.sort(coachingSequences);

        // An empty sequence list is skipped, so no flag is set.
        if(coachingSequences.size() > 0)
            coachingSequences.get(coachingSequences.size()-1).setLastSequence(true);

        setSequences(coachingSequences);

        configureIntroductionDisplay();
    }

    /**
     * Clears sequence progress, the viewed-card and progress counters, completion and both
     * unlock-condition lists. It then re-derives the introduction flag from the description.
     */
    public void reset()
    {
        for(Sequence sequence : getSequences())
            sequence.reset();

        setViewedCardsCount(0);
        setProgressSum(0);

        setCompleted(false);

        for(UnlockCondition unlockCondition : getTriggeredUnlockConditions())
        {
            unlockCondition.reset();
        }

        for(UnlockCondition unlockCondition : getUnlockConditions())
        {
            unlockCondition.reset();
        }

        configureIntroductionDisplay();
    }

    private void configureIntroductionDisplay()
    {
        // The introduction is shown only when the description is neither null nor empty.
        setShouldDisplayIntroduction(!TextUtils.isEmpty(getCoachingDescription()));
    }

    /**
     * Counts this coaching's sequences that are both visible and unlocked. It uses the same filter
     * as unlockedSequencesRequest but returns only the size.
     */
    public int unlockedSequencesRequestCount(Realm realm)
    {
        return realm
                .where(Sequence.REALM_CLASS)
                .equalTo("coaching.uid", getUid())
                .equalTo("visible", true)
                .equalTo("locked", false)
                .findAll()
                .size();
    }

    public static List<Coaching> visiblesCoachingsRequest()
    {
        Realm realm = RealmManager.sharedInstance().getDefaultRealm();
        RealmResults coachingsQuery = realm.where(Coaching.REALM_CLASS).equalTo("visible", true).findAll();

        SortDescriptor.sort(coachingsQuery, Coaching.sortDescriptors());

        return EntitiesFactory.entitiesForRealmObjects(coachingsQuery);
    }

    /**
     * Returns the unexecuted query so callers can refine or run it. With includeSubclasses false,
     * only coachings of the Standard type match.
     */
    public static RealmQuery unlockedNonCompletedCoachingsQuery(Boolean includeSubclasses, Realm realm)
    {
        RealmQuery query = realm
                .where(Coaching.REALM_CLASS)
                .equalTo("visible", true)
                .equalTo("locked", false)
                .equalTo("completed", false);

        if (!includeSubclasses)
            query = query.equalTo("type", CoachingType.Standard.getIntValue());

        return query;
    }

    public static List<Sequence> unlockedNonCompletedCoachingsRequest(Boolean includeSubclasses, Realm realm)
    {
        RealmResults query = unlockedNonCompletedCoachingsQuery(includeSubclasses, realm).findAll();

        SortDescriptor.sort(query, Coaching.sortDescriptors());

        return EntitiesFactory.entitiesForRealmObjects(query);
    }

    public List<Sequence> unlockedSequencesRequest(Realm realm)
    {
        RealmResults query = realm
                .where(Sequence.REALM_CLASS)
                .equalTo("coaching.uid", getUid())
                .equalTo("visible", true)
                .equalTo("locked", false)
                .findAll();

        SortDescriptor.sort(query, Sequence.sortDescriptors());

        return EntitiesFactory.entitiesForRealmObjects(query);
    }

    /**
     * Completion fires only when the counter equals cardsCount exactly, so increments beyond the
     * total do not repeat the completion events.
     */
    public void incrementViewedCardsCount()
    {
        setViewedCardsCount(getViewedCardsCount()+1);

        if(getViewedCardsCount() == getCardsCount())
        {
            setCompleted(true);

            GATracker.sharedInstance().dataEvent("coachingCompleted", getUid() + " | " + getTitle());

            // An empty result means no unlocked, incomplete Standard coaching is left, which
            // triggers the "allCoachingsCompleted" event.
            List<Sequence> testSequences = Coaching.unlockedNonCompletedCoachingsRequest(false, RealmManager.sharedInstance().getDefaultRealm());

            if (testSequences.size() == 0)
                GATracker.sharedInstance().dataEvent("allCoachingsCompleted", "");

            // Only the triggered conditions are re-evaluated here, after completion is set.
            for(UnlockCondition unlockCondition : getTriggeredUnlockConditions())
                unlockCondition.checkUnlockCondition();
        }

        User.currentUser().getLearner().incrementViewedCardsCount();

        refreshProgressSum();
    }

    /**
     * Sums each unlocked visible sequence's viewed fraction and scales it by 100. It is a sum, not
     * an average: sequences at 3/4 and 1/2 give 1.25, stored as 125. Sequences with zero cards are
     * skipped to avoid dividing by zero.
     */
    public void refreshProgressSum()
    {
        List<Sequence> sequences = unlockedSequencesRequest(RealmManager.sharedInstance().getDefaultRealm());

        float progression = 0;
        for(Sequence sequence : sequences)
        {
            if(sequence.getCardsCount() != 0)
                progression += (float)sequence.getViewedCardsCount() / (float)sequence.getCardsCount();
        }

        setProgressSum((int)(100*progression));
    }

    public Boolean isAccessible()
    {
        // A locked coaching is never accessible. With exactly one sequence, the answer comes from
        // that sequence. Any other count, zero included, gives true.
        return isLocked() ? false : (getSequences().size() == 1 ? getSequences().first().isAccessible() : true);
    }

    public String coachingPresentationMessage()
    {
         return "<b>"+getTitle()+"</><br/>"+getCoachingDescription();
    }

    public CoachingType coachingType()
    {
        return CoachingType.coachingTypeFromInteger(getType());
    }

    /**
     * The progress sum counts only unlocked sequences, but the card totals below include every
     * visible sequence, locked or not. Completion holds when the totals are equal, which includes
     * 0 == 0.
     */
    public void refreshProgressPostUpdate()
    {
        refreshProgressSum();

        List<Sequence> sequences = visiblesSequencesRequest();
        int coachingCardsCount = 0;
        int coachingViewedCardsCount = 0;

        for (Sequence sequence : sequences)
        {
            coachingCardsCount += sequence.getCardsCount();
            coachingViewedCardsCount += sequence.getViewedCardsCount();
        }

        setCardsCount(coachingCardsCount);
        setViewedCardsCount(coachingViewedCardsCount);

        setCompleted(coachingCardsCount == coachingViewedCardsCount);
    }

    public List<Sequence> visiblesSequencesRequest()
    {
        Realm realm = RealmManager.sharedInstance().getDefaultRealm();

        RealmResults query = realm.where(Sequence.REALM_CLASS).equalTo("coaching.uid", getUid()).equalTo("visible", true).findAll();
        return EntitiesFactory.entitiesForRealmObjects(query);
    }

    /**
     * Returns the reason from the first condition in list order that is not yet triggered. It
     * returns null when every condition is triggered or the list is empty.
     */
    public Exception lockReason()
    {
        for (UnlockCondition unlockCondition : getUnlockConditions())
        {
            if (!unlockCondition.isTriggered())
                return unlockCondition.lockReason();
        }

        return null;
    }
}
