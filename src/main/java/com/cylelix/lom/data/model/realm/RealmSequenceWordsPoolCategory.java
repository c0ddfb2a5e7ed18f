/*
 * Realm-persisted category in a words-pool RealmSequence: a name, an image, its words held as one
 * String, a stored word count and a position. Fields are only read and written here, so the
 * callers keep them consistent.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSequenceWordsPoolCategory  extends RealmObject {

    /**
     * uid is the primary key, so two categories can't share a uid.
     */
    @PrimaryKey
    private String uid;

    private RealmSequence sequence;

    private int position;

    private String name;

    /**
     * words is one String, and nothing here splits it or derives wordsCount from it.
     */
    private String words;

    private String categoryImage;

    /**
     * wordsCount is set on its own through setWordsCount, so it matches words only if the writer
     * keeps both in step.
     */
    private int wordsCount;

    public int getWordsCount() {
        return wordsCount;
    }

    public String getUid() {
        return uid;
    }

    public RealmSequence getSequence() {
        return sequence;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getName() {
        return name;
    }

    public String getWords() {
        return words;
    }

    public int getPosition() {
        return position;
    }

    public void setWordsCount(int wordsCount) {
        this.wordsCount = wordsCount;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSequence(RealmSequence sequence) {
        this.sequence = sequence;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
