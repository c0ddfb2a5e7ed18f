/*
 * Wraps one stored step record and exposes its fields and two links, to a sequence and to a card,
 * through pass-through accessors. The sequence link is one-to-one: setSequence clears the old
 * sequence's step pointer, repoints this record, then calls the new sequence's
 * inverse-relationship method with this step. The card link is set on this side only.
 * updateWithMap copies just the id and done flag from a map, skipping absent or null values, and
 * compareTo orders steps by date.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.realm.RealmStep;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractStep extends RootObject {

    public static final Class REALM_CLASS = RealmStep.class;

    /**
     * Returns the external key for a relationship: "sequence" gives "activityId", "card" gives
     * "card_id", and any other name gives null.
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
    // Both relationship constants are compile-time constants, so they can be used here before
    // their declarations further down.
    mapRelationshipsKeyMapping.put(AbstractStep.SEQUENCE_RELATIONSHIP, "activityId");
    mapRelationshipsKeyMapping.put(AbstractStep.CARD_RELATIONSHIP, "card_id");
    }

        public static final String ENTITY_NAME = "Step";
        public static final String DATE_KEY = "date";
        public static final String DATE_ATTRIBUTE = "date";
        public static final String UID_KEY = "id";
        public static final String UID_ATTRIBUTE = "uid";
        public static final String POSITION_KEY = "position";
        public static final String POSITION_ATTRIBUTE = "position";
        public static final String TYPE_KEY = "type";
        public static final String TYPE_ATTRIBUTE = "type";
        public static final String DONE_KEY = "done";
        public static final String DONE_ATTRIBUTE = "done";

    public static final String SEQUENCE_RELATIONSHIP = "sequence";
    public static final String CARD_RELATIONSHIP = "card";




    /**
     * Backing record that every accessor delegates to; it must be non-null.
     */
    protected RealmStep realmObject;


    // region Constructors

    protected AbstractStep(RealmStep realmObject) {
        this.realmObject = realmObject;
    }

    // endregion

    // region RootObject Members

    @Override
    public void configureWithDefaultValues() {
        this.setPosition(0);
        this.setType(0);
        this.setDone(false);
    }

    /**
     * Date, position and type are not read from the map and keep their current values.
     */
    @Override
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;

            tmpValue = map.get(UID_KEY);
            if (tmpValue != null) {
                this.setUid(ValuesUtils.stringFromObject(tmpValue));
            }
            tmpValue = map.get(DONE_KEY);
            if (tmpValue != null) {
                this.setDone(ValuesUtils.booleanFromObject(tmpValue));
            }
    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }

    /**
     * Orders steps by ascending date, e.g. a step dated earlier returns a negative result against
     * a later one. Both steps must have a non-null date, because Date.compareTo throws
     * NullPointerException otherwise.
     */
    public int compareTo(Step object){
        int result = this.getDate().compareTo(object.getDate());
        return result;
    }

    @Override
    public void delete() {
        // Clears the sequence's step pointer before removing the record, so the sequence is not
        // left pointing at a removed step.
        this.setSequenceInverseRelationship(null);
        realmObject.removeFromRealm();
    }

    // endregion

    // region Properties

    public Date getDate() {
        return realmObject.getDate();
    }

    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    public int getPosition() {
        return realmObject.getPosition();
    }

    public int getType() {
        return realmObject.getType();
    }

    public boolean isDone() {
        return realmObject.isDone();
    }

    /**
     * Each call gets a fresh entity from the factory for the linked record, or null when none is
     * linked.
     */
    public Sequence getSequence() {
        return realmObject.getSequence() == null ? null : (Sequence) EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    public Card getCard() {
        return realmObject.getCard() == null ? null : (Card) EntitiesFactory.entityForRealmObject(realmObject.getCard());
    }

    // endregion

    // region Setters & Inverse

    public void setDate(Date date) {
        realmObject.setDate(date);
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    public void setPosition(int position) {
        realmObject.setPosition(position);
    }

    public void setType(int type) {
        realmObject.setType(type);
    }

    public void setDone(boolean done) {
        realmObject.setDone(done);
    }

    /**
     * Used from the sequence side: it clears the old sequence's step pointer and repoints this
     * record, but does not call back into the new sequence. delete passes null to unlink.
     */
    protected void setSequenceInverseRelationship(AbstractSequence sequence) {
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().setStep(null);
        }
        if (sequence != null) {
            realmObject.setSequence(sequence.realmObject);
        }
        else {
            realmObject.setSequence(null);
        }
    }

    /**
     * Because the link is one-to-one, the old sequence gets a null step instead of a list removal.
     * For example, moving from sequence A to B sets A's step to null, points the record at B, then
     * calls B's step inverse method with this.
     */
    public void setSequence(Sequence sequence) {
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().setStep(null);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);
			sequence.setStepInverseRelationship(this);
        }
    }

    /**
     * Only this record's card pointer changes; no inverse method is called on the card.
     */
    public void setCard(Card card) {
        if (card == null) {
            realmObject.setCard(null);
        }
        else {
            realmObject.setCard(card.realmObject);

        }
    }


    // endregion

}
