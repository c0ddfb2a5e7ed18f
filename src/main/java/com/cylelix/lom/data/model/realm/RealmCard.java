/*
 * Realm-persisted card keyed by uid and linked to its sequence, with getters and setters generated
 * by Lombok. Content is split into separate block lists for the body, question, answers, recto,
 * verso and comment, and the record also holds per-card progress flags and counters.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RealmCard extends RealmObject {

    @PrimaryKey
    private String uid;
    private int type;
    private int position;
    private String background;
    private String image;
    private RealmSequence sequence;
    private RealmList<RealmBlock> blocks;
    private String situation;
    private RealmList<RealmBlock> blocksQuestion;
    private RealmList<RealmBlock> blocksAnswers;
    private RealmList<RealmBlock> blocksRecto;
    private RealmList<RealmBlock> blocksVerso;
    private RealmList<RealmBlock> blocksComment;
    /**
     * Display and answer progress is stored on each card, next to its content.
     */
    private boolean displayed;
    private int layout;
    private boolean centerContent;
    private boolean centerRectoContent;
    private boolean centerVersoContent;
    private boolean checked;
    private boolean rightAnswered;
    private boolean toBeDone;
    private int presentedCount;
    /**
     * Links from this card to other sequences and sequence notions.
     */
    private RealmList<RealmSequence> relatedSequences;
    private RealmList<RealmSequenceNotion> relatedSequenceNotions;
    private long timestamp;
    private String buttonCaption;
    private String cachedAttributedSituation;
}
