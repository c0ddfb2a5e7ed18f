/*
 * Wraps a stored gap-fill sentence record and forwards each getter and setter to the realm object
 * it holds. updateWithMap copies keyed values from an incoming map onto the record, converting
 * them to strings or longs and archiving the other-answers value. configureWithDefaultValues
 * resets the answered flag, presented count and timestamp. Other answers are stored as an archived
 * string in the record and kept unarchived in a cache field, so repeated reads skip unarchiving.
 * The sequence link is kept on both sides: setting it first removes the record from the old
 * sequence's sentence list.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.SequenceGapFill;
import com.cylelix.lom.data.model.impl.SequenceGapFillSentence;
import com.cylelix.lom.data.model.realm.RealmSequenceGapFillSentence;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSequenceGapFillSentence extends RootObject {
    public static final String ENTITY_NAME = "SequenceGapFillSentence";
    public static final String SENTENCE_KEY = "sentence";
    public static final String SENTENCE_ATTRIBUTE = "sentence";
    public static final String RIGHT_ANSWER_KEY = "rightAnswer";
    public static final String RIGHT_ANSWER_ATTRIBUTE = "rightAnswer";
    /**
     * The map key is "id" while the attribute is "uid", so an incoming map must supply the uid
     * under "id".
     */
    public static final String UID_KEY = "id";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String OTHER_ANSWERS_KEY = "otherAnswers";
    public static final String OTHER_ANSWERS_ATTRIBUTE = "otherAnswers";
    public static final String RIGHT_ANSWERED_KEY = "is_right_answered";
    public static final String RIGHT_ANSWERED_ATTRIBUTE = "rightAnswered";
    public static final String PRESENTED_COUNT_KEY = "presented_count";
    public static final String PRESENTED_COUNT_ATTRIBUTE = "presentedCount";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String TIMESTAMP_ATTRIBUTE = "timestamp";
    public static final String SEQUENCE_RELATIONSHIP = "sequence";


    public static final Class REALM_CLASS = RealmSequenceGapFillSentence.class;
    /**
     * Nothing in this class adds entries here, so relationshipsMapping returns null for every
     * name.
     */
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();
    static {
        // Only "sequence" is registered, mapped to itself; relationshipsKeyMapping returns null
        // for any other name.
        mapRelationshipsKeyMapping.put(SEQUENCE_RELATIONSHIP, SEQUENCE_RELATIONSHIP);
    }

    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }
    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    protected RealmSequenceGapFillSentence realmObject;
    /**
     * Holds the unarchived form of the record's other-answers string; null means it has not been
     * read yet or was cleared by setOtherAnswers(null).
     */
    protected ArchivableObject cachedOtherAnswers;

    protected AbstractSequenceGapFillSentence(RealmSequenceGapFillSentence realmObject) {
        this.realmObject = realmObject;
    }

    public void configureWithDefaultValues() {
        this.setRightAnswered(false);
        this.setPresentedCount(0);
        this.setTimestamp(0);

    }

    /**
     * A value is applied only when its key is present with a non-null value, so absent keys leave
     * current values untouched. The right-answered flag and presented count are never read from
     * the map.
     */
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;

        tmpValue = map.get(SENTENCE_KEY);
        if (tmpValue != null) {
            this.setSentence(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(RIGHT_ANSWER_KEY);
        if (tmpValue != null) {
            this.setRightAnswer(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(UID_KEY);
        if (tmpValue != null) {
            this.setUid(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(OTHER_ANSWERS_KEY);
        if (tmpValue != null) {
            this.setOtherAnswers(ObjectArchiver.makeObjectArchivable(tmpValue));
        }

        tmpValue = map.get(TIMESTAMP_KEY);
        if (tmpValue != null) {
            this.setTimestamp(ValuesUtils.longFromObject(tmpValue));
        }

    }

    public Map<String,Object> convertToMap() {
        return null;
    }
    /**
     * Orders by presented count ascending, then by the answered flag with false before true. For
     * example, counts 2 and 5 give a negative result; with both at 3, an unanswered sentence sorts
     * before an answered one.
     */
    public int compareTo(SequenceGapFillSentence object) {
        int result =new Long(this.getPresentedCount()).compareTo(new Long(object.getPresentedCount()));

        if (result == 0) {
            result = new Boolean(this.isRightAnswered()).compareTo(new Boolean(object.isRightAnswered()));
        }
        return result;
    }
    /**
     * The link is cleared first so the sequence's sentence list no longer holds this record when
     * it is removed from storage.
     */
    public void delete() {
        this.setSequenceInverseRelationship(null);
        realmObject.removeFromRealm();

    }


    public String getSentence() {
        return realmObject.getSentence();
    }

    public String getRightAnswer() {
        return realmObject.getRightAnswer();
    }

    public String getUid() {
        return realmObject.getUid();
    }

    public ArchivableObject getOtherAnswers() {
        // The archived string is unarchived on first read only; if unarchiving yields null,
        // nothing is cached and the next call unarchives again.
        if (this.cachedOtherAnswers == null) {
            this.cachedOtherAnswers = ObjectArchiver.unarchiveObject(realmObject.getOtherAnswers());
        }
        return cachedOtherAnswers;
    }

    public boolean isRightAnswered() {
        return realmObject.isRightAnswered();
    }

    public int getPresentedCount() {
        return realmObject.getPresentedCount();
    }

    public long getTimestamp() {
        return realmObject.getTimestamp();
    }

    public SequenceGapFill getSequence() {
        // Returns null when no sequence is linked; otherwise the stored sequence is wrapped
        // through the entities factory.
        return (SequenceGapFill) (realmObject.getSequence()==null?null:EntitiesFactory.entityForRealmObject(realmObject.getSequence()));
    }

    public void setSentence(String sentence) {
        realmObject.setSentence(sentence);
    }

    public void setRightAnswer(String rightAnswer) {
        realmObject.setRightAnswer(rightAnswer);
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    public void setOtherAnswers(ArchivableObject otherAnswers) {
        // A null value is stored as an empty string and the cache is cleared, so the next read
        // unarchives that empty string.
        if (otherAnswers == null) {
            realmObject.setOtherAnswers("");
            this.cachedOtherAnswers = null;
        } else {
            // The given object is cached as is, so a later getOtherAnswers returns this same
            // instance without unarchiving.
            this.cachedOtherAnswers = otherAnswers;
            realmObject.setOtherAnswers(ObjectArchiver.archiveObject(otherAnswers));
        }
    }

    public void setRightAnswered(boolean rightAnswered) {
        realmObject.setRightAnswered(rightAnswered);
    }

    public void setPresentedCount(int presentedCount) {
        realmObject.setPresentedCount(presentedCount);
    }

    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    /**
     * Unlike setSequence, this updates only this record's side of the link and never calls back
     * into the new sequence.
     */
    protected void setSequenceInverseRelationship(AbstractSequenceGapFill sequence) {
        if (this.realmObject.getSequence() != null) {
            this.realmObject.getSequence().getSentences().remove(this.realmObject);
        }

        if (sequence == null) {
            realmObject.setSequence(null);
        } else {
            realmObject.setSequence(sequence.realmObject);
        }
    }

    public void setSequence(SequenceGapFill sequence) {
        // The record is removed from the old sequence's list first so it never sits in two
        // sequences' sentence lists at once.
        if (this.realmObject.getSequence() != null) {
            this.realmObject.getSequence().getSentences().remove(this.realmObject);
        }

        if (sequence == null) {
            realmObject.setSequence(null);
        } else {
            realmObject.setSequence(sequence.realmObject);
            // The new sequence is then told to record this sentence, keeping both sides of the
            // link in step.
            sequence.setSentencesInverseRelationship(this);
        }
    }
}
