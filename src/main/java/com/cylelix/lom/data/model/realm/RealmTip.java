/*
 * Realm-persisted tip attached to a RealmSequence: a message, an optional image and sound, an int
 * type, a fire date, a presented counter and a timestamp. It only holds these values for other
 * code to schedule and show.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RealmTip extends RealmObject {

    /**
     * uid is the primary key, so tips are unique by uid.
     */
    @PrimaryKey
    private String uid;

    private RealmSequence sequence;

    /**
     * fireDate is a Date and may be null; nothing here compares it to the current time.
     */
    private Date fireDate;

    /**
     * type is a raw int, and no values for it are defined in this class.
     */
    private int type;

    private String message;

    private String sound;

    /**
     * presentedCount starts at 0 and is never incremented here; callers read it, add to it and
     * write it back.
     */
    private int presentedCount;

    private String image;

    /**
     * timestamp is a long stored apart from fireDate, and the two are never compared here.
     */
    private long timestamp;

    public String getImage() {
        return image;
    }

    public String getUid() {
        return uid;
    }

    public RealmSequence getSequence() {
        return sequence;
    }

    public String getSound() {
        return sound;
    }

    public Date getFireDate() {
        return fireDate;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public int getPresentedCount() {
        return presentedCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSequence(RealmSequence sequence) {
        this.sequence = sequence;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setFireDate(Date fireDate) {
        this.fireDate = fireDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPresentedCount(int presentedCount) {
        this.presentedCount = presentedCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
