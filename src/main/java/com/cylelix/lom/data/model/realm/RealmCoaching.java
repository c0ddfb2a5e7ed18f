/*
 * Realm-persisted coaching keyed by uid within a training, holding its ordered sequences, display
 * state and progress totals, with getters and setters generated by Lombok.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RealmCoaching extends RealmObject {

    @PrimaryKey
    private String uid;
    private int position;
    private int type;
    private int layout;
    private String title;
    private boolean locked;
    private boolean completed;
    private boolean visible;
    private RealmTraining training;
    private RealmList<RealmSequence> sequences;
    /**
     * Two separate lists of unlock conditions: all configured ones and those already triggered.
     */
    private RealmList<RealmUnlockCondition> unlockConditions;
    private RealmList<RealmUnlockCondition> triggeredUnlockConditions;
    /**
     * Progress and availability counters stored as plain ints.
     */
    private int progressSum;
    private int viewedCardsCount;
    private int cardsCount;
    private int availableSequencesCount;
    private boolean shouldDisplayIntroduction;
    private RealmList<RealmToolboxCategory> toolboxCategories;
    private String picto;
    private String image;
    private String coachingDescription;
    private String cachedAttributedCoachingDescription;
    private int status;
    private long timestamp;
}
