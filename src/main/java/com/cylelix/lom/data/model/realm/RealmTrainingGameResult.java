/*
 * Realm-persisted result entry of a training game sequence: an int range from..to, a position, a
 * message with a cached form, and two images, linked to its RealmSequence. It only stores values;
 * choosing which entry matches a result is left to other code.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTrainingGameResult extends RealmObject {

    /**
     * uid is the primary key; each result entry is stored once per uid.
     */
    @PrimaryKey
    private String uid;

    private String image;

    /**
     * from and to are plain ints stored as given; nothing here checks that from is at most to or
     * that the ranges of different entries don't overlap.
     */
    private int from;

    /**
     * position orders entries but is not tied to from or to.
     */
    private int position;

    private int to;

    private String message;

    /**
     * image and resultImage are two separate Strings, and nothing here picks between them.
     */
    private String resultImage;

    /**
     * Link to the owning sequence; it may be null, and the entry isn't deleted with the sequence.
     */
    private RealmSequence sequenceTrainingGame;

    /**
     * cachedAttributedMessage is set only through its setter and is not refreshed when message
     * changes.
     */
    private String cachedAttributedMessage;

    public String getImage() {
        return image;
    }

    public String getUid() {
        return uid;
    }

    public int getFrom() {
        return from;
    }

    public int getPosition() {
        return position;
    }

    public int getTo() {
        return to;
    }

    public RealmSequence getSequenceTrainingGame() {
        return sequenceTrainingGame;
    }

    public String getMessage() {
        return message;
    }

    public String getResultImage() {
        return resultImage;
    }

    public String getCachedAttributedMessage() {
        return cachedAttributedMessage;
    }


    public void setImage(String image) {
        this.image = image;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public void setSequenceTrainingGame(RealmSequence sequenceTrainingGame) {
        this.sequenceTrainingGame = sequenceTrainingGame;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultImage(String resultImage) {
        this.resultImage = resultImage;
    }

    public void setCachedAttributedMessage(String cachedAttributedMessage) {
        this.cachedAttributedMessage = cachedAttributedMessage;
    }
}
