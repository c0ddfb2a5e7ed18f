/*
 * Realm-persisted record of one gap-fill sentence: the sentence text, its right answer, the other
 * answers, whether it was answered right, how often it was presented, a timestamp and a link to
 * the sequence that owns it. Realm keeps each private field as a column. The class only reads and
 * writes fields, and on a managed instance each setter must run inside a Realm write transaction.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSequenceGapFillSentence extends RealmObject {

    /**
     * uid is the primary key, so at most one stored sentence can have a given uid, and Realm
     * rejects a second insert with the same value.
     */
    @PrimaryKey
    private String uid;

    private String sentence;
    private String rightAnswer;

    /**
     * otherAnswers is a single String, and nothing here splits or parses it, so its inner layout
     * is fixed by whoever writes it and reads it back.
     */
    private String otherAnswers;

    /**
     * rightAnswered and presentedCount start as false and 0 on a new object; this class never
     * updates them, so callers must read, change and set them back.
     */
    private boolean rightAnswered;

    private int presentedCount;

    private long timestamp;

    /**
     * Link to the owning sequence; it can be null, and Realm doesn't delete this row when the
     * sequence is deleted.
     */
    private RealmSequence sequence;

    public String getSentence() {
        return sentence;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public String getUid() {
        return uid;
    }

    public RealmSequence getSequence() {
        return sequence;
    }

    public String getOtherAnswers() {
        return otherAnswers;
    }

    public boolean isRightAnswered() {
        return rightAnswered;
    }

    public int getPresentedCount() {
        return presentedCount;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSequence(RealmSequence sequence) {
        this.sequence = sequence;
    }

    public void setOtherAnswers(String otherAnswers) {
        this.otherAnswers = otherAnswers;
    }

    public void setRightAnswered(boolean rightAnswered) {
        this.rightAnswered = rightAnswered;
    }

    public void setPresentedCount(int presentedCount) {
        this.presentedCount = presentedCount;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
