/*
 * Realm-persisted record of one unlock condition: a primary-keyed uid, a triggered flag, data and
 * lockObject strings, an int type code, a timestamp, links to a coaching, a sequence and a
 * training, and lists of coachings and sequences. It holds no logic; each member is a plain getter
 * or setter. On a managed instance, Realm's generated proxy serves these accessors from the stored
 * row, so setters then need an open write transaction.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUnlockCondition extends RealmObject {

    /**
     * Realm keeps uid unique among stored conditions, so a second object with the same uid cannot
     * be added as a new row.
     */
    @PrimaryKey
    private String uid;
    private boolean triggered;
    private String data;
    private RealmCoaching unlockedCoaching;
    private String lockObject;
    private RealmSequence unlockedSequence;
    private RealmTraining training;
    private RealmList<RealmCoaching> coachings;
    /**
     * Integer code that UnlockConditionType.unlockConditionTypeFromInteger can turn into a
     * constant; a code it does not know, such as 7, comes back as Default.
     */
    private int type;
    private RealmList<RealmSequence> sequences;
    private long timestamp;

    public String getUid() {
        return uid;
    }

    public boolean isTriggered() {
        return triggered;
    }

    public String getData() {
        return data;
    }

    public RealmCoaching getUnlockedCoaching() {
        return unlockedCoaching;
    }

    public String getLockObject() {
        return lockObject;
    }

    public RealmSequence getUnlockedSequence() {
        return unlockedSequence;
    }

    public RealmTraining getTraining() {
        return training;
    }

    public RealmList<RealmCoaching> getCoachings() {
        return coachings;
    }

    public int getType() {
        return type;
    }

    public RealmList<RealmSequence> getSequences() {
        return sequences;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTriggered(boolean triggered) {
        this.triggered = triggered;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setUnlockedCoaching(RealmCoaching unlockedCoaching) {
        this.unlockedCoaching = unlockedCoaching;
    }

    public void setLockObject(String lockObject) {
        this.lockObject = lockObject;
    }

    public void setUnlockedSequence(RealmSequence unlockedSequence) {
        this.unlockedSequence = unlockedSequence;
    }

    public void setTraining(RealmTraining training) {
        this.training = training;
    }

    public void setCoachings(RealmList<RealmCoaching> coachings) {
        this.coachings = coachings;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSequences(RealmList<RealmSequence> sequences) {
        this.sequences = sequences;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
