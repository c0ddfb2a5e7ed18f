/*
 * Realm-persisted settings for one words-picker level of a RealmSequence: the correct and wrong
 * words, an introduction, a cursor image and a background image, plus a position and a timestamp.
 * Every value is stored exactly as given, with no parsing or checks, so it is up to the code that
 * builds and reads a level to agree on what each String holds.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSequenceWordsPickerLevel  extends RealmObject {

    /**
     * uid is the primary key; at most one level per uid can be stored.
     */
    @PrimaryKey
    private String uid;

    private RealmSequence sequence;

    /**
     * wrongWords and correctWords are each one String, so any list of words inside them is encoded
     * and decoded by callers; this class never compares the two.
     */
    private String wrongWords;

    /**
     * cursorImage and backgroundImage are kept as Strings only; nothing here loads or checks what
     * they refer to.
     */
    private String cursorImage;

    private String correctWords;

    private String backgroundImage;

    /**
     * position orders the level among others, but nothing here keeps it unique within the
     * sequence.
     */
    private int position;

    private String introduction;

    /**
     * timestamp is a raw long with no unit set here; it is 0 until setTimestamp is called.
     */
    private long timestamp;

    public String getUid() {
        return uid;
    }

    public RealmSequence getSequence() {
        return sequence;
    }

    public String getWrongWords() {
        return wrongWords;
    }

    public String getCursorImage() {
        return cursorImage;
    }

    public String getCorrectWords() {
        return correctWords;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public int getPosition() {
        return position;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSequence(RealmSequence sequence) {
        this.sequence = sequence;
    }

    public void setWrongWords(String wrongWords) {
        this.wrongWords = wrongWords;
    }

    public void setCursorImage(String cursorImage) {
        this.cursorImage = cursorImage;
    }

    public void setCorrectWords(String correctWords) {
        this.correctWords = correctWords;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
