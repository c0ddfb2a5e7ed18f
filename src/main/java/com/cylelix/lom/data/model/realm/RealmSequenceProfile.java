/*
 * Realm-persisted row that links one RealmProfile to a RealmSequence at a given position, keyed by
 * uid. It only stores and returns these four values.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSequenceProfile extends RealmObject {

    @PrimaryKey
    private String uid;

    private RealmSequence sequence;

    /**
     * position is a plain int; nothing here keeps positions unique or contiguous within one
     * sequence.
     */
    private int position;

    private RealmProfile profile;

    public String getUid() {
        return uid;
    }

    public RealmSequence getSequence() {
        return sequence;
    }

    public int getPosition() {
        return position;
    }

    public RealmProfile getProfile() {
        return profile;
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

    /**
     * The argument, whatever its parameter name, is stored in the profile field.
     */
    public void setProfile(RealmProfile professor) {
        this.profile = professor;
    }
}
