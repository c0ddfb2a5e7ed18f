/*
 * Realm-persisted step of a RealmSequence: its position, an int type, a done flag, an optional
 * linked RealmCard and a Date. It only stores and returns these values.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RealmStep extends RealmObject {

    /**
     * uid is the primary key; steps are unique by uid.
     */
    @PrimaryKey
    private String uid;

    private RealmSequence sequence;

    private int position;

    /**
     * type is a bare int, and no constants or checks for its values appear here.
     */
    private int type;

    /**
     * done starts false on a new step and changes only through setDone.
     */
    private boolean done;

    /**
     * card is a Realm link and may be null; it is not removed when the step is deleted.
     */
    private RealmCard card;

    /**
     * date is a java.util.Date that Realm stores as a timestamp; it stays null until set.
     */
    private Date date;

    public Date getDate() {
        return date;
    }

    public String getUid() {
        return uid;
    }

    public RealmSequence getSequence() {
        return sequence;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public boolean isDone() {
        return done;
    }

    public RealmCard getCard() {
        return card;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSequence(RealmSequence sequence) {
        this.sequence = sequence;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setCard(RealmCard card) {
        this.card = card;
    }
}
