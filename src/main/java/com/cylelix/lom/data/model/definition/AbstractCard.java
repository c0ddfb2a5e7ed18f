/*
 * Wraps a card record stored in Realm, mirroring its fields through direct getters and setters and
 * adding a link to the owning sequence. updateWithMap reads only uid (under id), position (under
 * order) and timestamp, each only when present. The sequence link has two sides: the card record
 * points at a sequence, and the sequence record keeps a list of cards. The setters keep both sides
 * in step by taking the card out of its old sequence's list before pointing it at a new one.
 * Deletion first unlinks the sequence and then removes the record.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.realm.RealmCard;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract definition of Card
 */
public abstract class AbstractCard extends RootObject {

    public static final String ENTITY_NAME = "Card";
    public static final Class REALM_CLASS = RealmCard.class;

    public static final String TIMESTAMP_ATTRIBUTE = "timestamp";
    public static final String SEQUENCE_RELATIONSHIP = "sequence";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String LAYOUT_ATTRIBUTE = "layout";
    public static final String DISPLAYED_ATTRIBUTE = "displayed";
    public static final String POSITION_ATTRIBUTE = "position";
    public static final String TYPE_ATTRIBUTE = "type";
    public static final String UID_KEY = "id";
    public static final String LAYOUT_KEY = "layout";
    public static final String DISPLAYED_KEY = "is_displayed";
    public static final String TYPE_KEY = "type";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String POSITION_KEY = "order";
    /**
     * Static lookups from relationship names to alternative names. The sequence relationship maps
     * to the key set, and the stored-name table is empty, so relationshipsMapping returns null for
     * every name.
     */
    private static Map<String, String> mapRelationshipsMapping = new HashMap<String, String>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<String, String>();

    static {
        mapRelationshipsKeyMapping.put("sequence", "set");
    }

    protected RealmCard realmObject;

    protected AbstractCard(RealmCard realmObject) {
        this.realmObject = realmObject;
    }

    /**
     * Hides RootObject's version; here a name that is not in the table gives null rather than an
     * empty string.
     */
    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    /**
     * Sets all five scalar fields to zero or false; uid and the sequence link are left as they
     * are.
     */
    public void configureWithDefaultValues() {
        setDisplayed(false);
        setLayout(0);
        setPosition(0);
        setType(0);
        setTimestamp(0);
    }

    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;
        tmpValue = map.get(UID_KEY);
        if (tmpValue != null) {
            setUid(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(POSITION_KEY);
        if (tmpValue != null) {
            setPosition(ValuesUtils.integerFromObject(tmpValue));
        }

        tmpValue = map.get(TIMESTAMP_KEY);
        if (tmpValue != null) {
            setTimestamp(ValuesUtils.longFromObject(tmpValue));
        }

    }

    public Map<String, Object> convertToMap() {
        return null;
    }

    /**
     * Sorts by position in ascending order, comparing the values as Long.
     */
    public int compareTo(Card object) {
        int result;
        result = new Long(this.getPosition()).compareTo(new Long(object.getPosition()));
        return result;
    }

    /**
     * Clearing the sequence link first also takes this card out of the old sequence's card list,
     * and only then is the record removed.
     */
    public void delete() {
        setSequenceInverseRelationship(null);
        realmObject.removeFromRealm();
    }

    public String getUid() {
        String res;
        res = realmObject.getUid();
        return res;
    }

    public int getLayout() {
        int res;
        res = realmObject.getLayout();
        return res;
    }

    public boolean isDisplayed() {
        boolean res;
        res = realmObject.isDisplayed();
        return res;
    }

    public int getPosition() {
        int res;
        res = realmObject.getPosition();
        return res;
    }

    public int getType() {
        int res;
        res = realmObject.getType();
        return res;
    }

    public long getTimestamp() {
        long res;
        res = realmObject.getTimestamp();
        return res;
    }

    /**
     * Returns null when no sequence is linked. Otherwise EntitiesFactory wraps the linked record
     * and the result is cast to Sequence, so the factory must produce that class for sequence
     * records.
     */
    public Sequence getSequence() {
        if (realmObject.getSequence() == null) {
            return null;
        }
        return (Sequence) EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    public void setDisplayed(boolean displayed) {
        realmObject.setDisplayed(displayed);
    }

    public void setLayout(int layout) {
        realmObject.setLayout(layout);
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

    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    /**
     * Updates only this card's side of the link. Unlike setSequence it never calls back into the
     * sequence, so the sequence side can call it without recursion.
     */
    protected void setSequenceInverseRelationship(AbstractSequence sequence) {
        if (realmObject.getSequence() != null) {
            // Takes this card out of the previous sequence's list before relinking, so a card
            // being relinked is not left in the old list.
            realmObject.getSequence().getCards().remove(realmObject);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        } else {
            realmObject.setSequence(sequence.realmObject);
        }
    }

    /**
     * Public way to link a card. After pointing the record at the new sequence, it passes this
     * card to sequence.setCardsInverseRelationship so the sequence side can be updated too. Null
     * only unlinks.
     */
    public void setSequence(Sequence sequence) {
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().getCards().remove(realmObject);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        } else {
            realmObject.setSequence(sequence.realmObject);
            sequence.setCardsInverseRelationship(this);
        }
    }
}
