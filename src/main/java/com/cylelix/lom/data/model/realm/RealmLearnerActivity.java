/*
 * Stores one dated activity record through Realm. It links to its learner and to a single
 * RealmSequence, since viewedSequences is a to-one link rather than a list. Each accessor only
 * reads or writes its field.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RealmLearnerActivity extends RealmObject
{
    @PrimaryKey
    private String uid;

    private Date date;
    private RealmSequence viewedSequences;
    /**
     * This link is set on its own and is not taken from RealmLearner.learnerActivities, so both
     * must be written for the two sides to agree.
     */
    private RealmLearner learner;

    public Date getDate()
    {
        return date;
    }

    public String getUid()
    {
        return uid;
    }

    public RealmSequence getViewedSequences()
    {
        return viewedSequences;
    }

    public RealmLearner getLearner()
    {
        return learner;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public void setViewedSequences(RealmSequence viewedSequences)
    {
        this.viewedSequences = viewedSequences;
    }

    public void setLearner(RealmLearner learner)
    {
        this.learner = learner;
    }
}
