/*
 * Wraps one stored tip record and delegates its fields, including image, sound, message, type,
 * fire date, presented count and timestamp, to that record. Each tip belongs to at most one
 * sequence, which holds tips in a list: setSequence removes the record from the old sequence's
 * tips, repoints it, then calls the new sequence's inverse-relationship method with this tip.
 * updateWithMap copies image, id, sound, message and timestamp from a map, skipping absent or null
 * values. compareTo sorts tips with the highest presented count first.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.realm.RealmTip;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractTip extends RootObject {

    public static final Class REALM_CLASS = RealmTip.class;

    /**
     * Returns the external key for a relationship: "sequence" gives "set" and any other name gives
     * null.
     */
    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    /**
     * Returns null for any relationship name that has no entry in mapRelationshipsMapping.
     */
    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();

    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    static {
    // SEQUENCE_RELATIONSHIP is a compile-time constant, so it is usable before its declaration
    // below.
    mapRelationshipsKeyMapping.put(AbstractTip.SEQUENCE_RELATIONSHIP, "set");
    }

    /**
     * Each *_KEY is the name read from incoming maps and each *_ATTRIBUTE is the property name,
     * e.g. key "fire_date" pairs with "fireDate" and "presented_count" with "presentedCount".
     */
    public static final String ENTITY_NAME = "Tip";
    public static final String IMAGE_KEY = "image";
    public static final String IMAGE_ATTRIBUTE = "image";
    public static final String UID_KEY = "id";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String SOUND_KEY = "sound";
    public static final String SOUND_ATTRIBUTE = "sound";
    public static final String FIRE_DATE_KEY = "fire_date";
    public static final String FIRE_DATE_ATTRIBUTE = "fireDate";
    public static final String MESSAGE_KEY = "message";
    public static final String MESSAGE_ATTRIBUTE = "message";
    public static final String TYPE_KEY = "type";
    public static final String TYPE_ATTRIBUTE = "type";
    public static final String PRESENTED_COUNT_KEY = "presented_count";
    public static final String PRESENTED_COUNT_ATTRIBUTE = "presentedCount";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String TIMESTAMP_ATTRIBUTE = "timestamp";

    public static final String SEQUENCE_RELATIONSHIP = "sequence";




    /**
     * Backing record that every accessor delegates to; it must be non-null.
     */
    protected RealmTip realmObject;


    // region Constructors

    protected AbstractTip(RealmTip realmObject) {
        this.realmObject = realmObject;
    }

    // endregion

    // region RootObject Members

    @Override
    public void configureWithDefaultValues() {
        this.setType(0);
        this.setPresentedCount(0);
        this.setTimestamp(0L);
    }

    /**
     * Fire date, type and presented count are not read from the map, so they keep their current or
     * default values.
     */
    @Override
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;

            tmpValue = map.get(IMAGE_KEY);
            if (tmpValue != null) {
                this.setImage(ValuesUtils.stringFromObject(tmpValue));
            }
            tmpValue = map.get(UID_KEY);
            if (tmpValue != null) {
                this.setUid(ValuesUtils.stringFromObject(tmpValue));
            }
            tmpValue = map.get(SOUND_KEY);
            if (tmpValue != null) {
                this.setSound(ValuesUtils.stringFromObject(tmpValue));
            }
            tmpValue = map.get(MESSAGE_KEY);
            if (tmpValue != null) {
                this.setMessage(ValuesUtils.stringFromObject(tmpValue));
            }
            tmpValue = map.get(TIMESTAMP_KEY);
            if (tmpValue != null) {
                // The timestamp is converted to a long before it is stored, so the map may hold
                // any value that the conversion helper accepts.
                this.setTimestamp(ValuesUtils.longFromObject(tmpValue));
            }
    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }

    /**
     * Gives descending order by presented count. For example, with this tip at 5 and the other at
     * 2, the boxed comparison gives 1, which is negated to -1, so this tip sorts first. Equal
     * counts give 0, which the negation would leave unchanged anyway.
     */
    public int compareTo(Tip object){
        int result = (new Long( this.getPresentedCount())).compareTo(new Long( object.getPresentedCount()));
        if (result != 0) result *= -1;
        return result;
    }

    @Override
    public void delete() {
        // Removes the record from its sequence's tips list before deleting it, so the list does
        // not keep a removed tip.
        this.setSequenceInverseRelationship(null);
        realmObject.removeFromRealm();
    }

    // endregion

    // region Properties

    public String getImage() {
        return realmObject.getImage();
    }

    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    public String getSound() {
        return realmObject.getSound();
    }

    public Date getFireDate() {
        return realmObject.getFireDate();
    }

    public String getMessage() {
        return realmObject.getMessage();
    }

    public int getType() {
        return realmObject.getType();
    }

    public int getPresentedCount() {
        return realmObject.getPresentedCount();
    }

    public long getTimestamp() {
        return realmObject.getTimestamp();
    }

    /**
     * Each call gets a fresh entity from the factory for the linked sequence, or null when none is
     * linked.
     */
    public Sequence getSequence() {
        return realmObject.getSequence() == null ? null : (Sequence) EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    // endregion

    // region Setters & Inverse

    public void setImage(String image) {
        realmObject.setImage(image);
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    public void setSound(String sound) {
        realmObject.setSound(sound);
    }

    public void setFireDate(Date fireDate) {
        realmObject.setFireDate(fireDate);
    }

    public void setMessage(String message) {
        realmObject.setMessage(message);
    }

    public void setType(int type) {
        realmObject.setType(type);
    }

    public void setPresentedCount(int presentedCount) {
        realmObject.setPresentedCount(presentedCount);
    }

    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    /**
     * Used from the sequence side: it drops the record from the old sequence's tips and repoints
     * it, but does not add it to the new sequence's list. delete passes null to detach.
     */
    protected void setSequenceInverseRelationship(AbstractSequence sequence) {
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().getTips().remove(realmObject);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);

        }
    }

    /**
     * The old list is cleaned before the record is repointed. For example, moving from sequence A
     * to B removes the record from A's tips, points it at B, then calls B's tips inverse method
     * with this tip. Passing null only detaches the record.
     */
    public void setSequence(Sequence sequence) {
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().getTips().remove(realmObject);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);
			sequence.setTipsInverseRelationship(this);
        }
    }


    // endregion

}
