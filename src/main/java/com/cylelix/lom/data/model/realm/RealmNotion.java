/*
 * Stores a notion through Realm. It holds a uid primary key, a title, two stored card counters, a
 * timestamp, and to-many links to sequences and to sequence-notion records. The accessors only
 * read and write fields, so cardsCount and checkedCards never follow on their own from the linked
 * sequences' cards.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmNotion extends RealmObject
{
    @PrimaryKey
    private String uid;

    private int cardsCount;
    private String title;
    /**
     * This list and RealmSequence.notions are independent. Realm does not copy one into the other,
     * so linking a notion and a sequence in both directions takes an add on each side.
     */
    private RealmList<RealmSequence> sequences;
    private long timestamp;

    private int checkedCards;
    private RealmList<RealmSequenceNotion> sequenceNotions;

    public String getUid()
    {
        return uid;
    }

    public int getCardsCount()
    {
        return cardsCount;
    }

    public String getTitle()
    {
        return title;
    }

    public RealmList<RealmSequence> getSequences()
    {
        return sequences;
    }

    public int getCheckedCards()
    {
        return checkedCards;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public RealmList<RealmSequenceNotion> getSequenceNotions()
    {
        return sequenceNotions;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public void setCardsCount(int cardsCount)
    {
        this.cardsCount = cardsCount;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setSequences(RealmList<RealmSequence> sequences)
    {
        this.sequences = sequences;
    }

    public void setCheckedCards(int checkedCards)
    {
        this.checkedCards = checkedCards;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setSequenceNotions(RealmList<RealmSequenceNotion> sequenceNotions)
    {
        this.sequenceNotions = sequenceNotions;
    }
}
