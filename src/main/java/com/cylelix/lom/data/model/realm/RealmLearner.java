/*
 * Stores one learner's record through Realm. It holds a uid primary key, stored progress counters
 * and flags, a first-launch date and a push-refresh timestamp. It also links to a suggested step,
 * a user and a list of activity records. Each accessor reads or writes one field with no checks or
 * computed values, so the totals stay exactly as callers last wrote them. Each activity points
 * back here through its own learner field, and Realm does not fill that in from this list, so code
 * that adds an activity must set both sides.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RealmLearner extends RealmObject
{
    /**
     * Realm keeps uid unique among learners and will not let it change once the object is managed,
     * so setUid only matters before the object is first stored.
     */
    @PrimaryKey
    private String uid;

    /**
     * These are stored values, not derived ones: nothing here counts activities or cards. A new
     * learner reads 0 for both until a caller writes them.
     */
    private int totalViewedCards;
    private int totalCardsCount;
    private double studiousness;
    private boolean progressSynced;
    private Date firstLaunchDate;
    private RealmStep suggestedStep;
    private RealmList<RealmLearnerActivity> learnerActivities;
    private long lastPushRefreshTimestamp;
    private RealmUser user;

    public String getUid()
    {
        return uid;
    }

    public int getTotalViewedCards()
    {
        return totalViewedCards;
    }

    public double getStudiousness()
    {
        return studiousness;
    }

    public boolean isProgressSynced()
    {
        return progressSynced;
    }

    public Date getFirstLaunchDate()
    {
        return firstLaunchDate;
    }

    public RealmStep getSuggestedStep()
    {
        return suggestedStep;
    }

    public RealmList<RealmLearnerActivity> getLearnerActivities()
    {
        return learnerActivities;
    }

    public long getLastPushRefreshTimestamp()
    {
        return lastPushRefreshTimestamp;
    }

    public RealmUser getUser()
    {
        return user;
    }

    public int getTotalCardsCount()
    {
        return totalCardsCount;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public void setTotalViewedCards(int totalViewedCards)
    {
        this.totalViewedCards = totalViewedCards;
    }

    public void setStudiousness(double studiousness)
    {
        this.studiousness = studiousness;
    }

    public void setProgressSynced(boolean progressSynced)
    {
        this.progressSynced = progressSynced;
    }

    public void setFirstLaunchDate(Date firstLaunchDate)
    {
        this.firstLaunchDate = firstLaunchDate;
    }

    public void setSuggestedStep(RealmStep suggestedStep)
    {
        this.suggestedStep = suggestedStep;
    }

    public void setLearnerActivities(RealmList<RealmLearnerActivity> learnerActivities)
    {
        this.learnerActivities = learnerActivities;
    }

    public void setLastPushRefreshTimestamp(long lastPushRefreshTimestamp)
    {
        this.lastPushRefreshTimestamp = lastPushRefreshTimestamp;
    }

    public void setUser(RealmUser user)
    {
        this.user = user;
    }

    public void setTotalCardsCount(int totalCardsCount)
    {
        this.totalCardsCount = totalCardsCount;
    }
    
}
