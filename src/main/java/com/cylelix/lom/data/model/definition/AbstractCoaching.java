/*
 * Wraps one stored RealmCoaching record as an entity and reads and writes every field straight
 * through it, so the record is the single state the methods share. updateWithMap copies a few
 * keyed values from a loosely typed map into the record, and configureWithDefaultValues fills the
 * numeric and boolean fields. The relationship setters keep both sides linked: the public methods
 * change this record's lists or its training and then call the other entity's protected inverse
 * method, and the protected inverse methods here change only this side. delete detaches the
 * training, deletes owned sequences and unlock conditions, unlinks triggered conditions, and then
 * removes the record.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractCoaching extends RootObject {
    /**
     * Record class that instances of this entity wrap, kept next to ENTITY_NAME so callers can
     * find both without an instance.
     */
    public static final Class REALM_CLASS = RealmCoaching.class;
    public static final String ENTITY_NAME = "Coaching";

    /**
     * Keys expected in incoming maps; updateWithMap reads only the image, title, id, order, picto,
     * text and timestamp keys, and the others are just named here.
     */
    public static final String AVAILABLE_SEQUENCES_COUNT_KEY = "available_sequences_count";
    public static final String VISIBLE_KEY = "is_visible";
    public static final String CARDS_COUNT_KEY = "cards_count";
    public static final String SHOULD_DISPLAY_INTRODUCTION_KEY = "shouldDisplayIntroduction";
    public static final String COMPLETED_KEY = "is_completed";
    public static final String TITLE_KEY = "title";
    public static final String TYPE_KEY = "type";
    public static final String PROGRESS_SUM_KEY = "progress_sum";
    public static final String LAYOUT_KEY = "layout";
    public static final String UID_KEY = "id";
    public static final String POSITION_KEY = "order";
    public static final String LOCKED_KEY = "locked";
    public static final String VIEWED_CARDS_COUNT_KEY = "viewed_cards_count";
    public static final String PICTO_KEY = "picto";
    public static final String COACHING_DESCRIPTION_KEY = "text";
    public static final String IMAGE_KEY = "img";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String STATUS_KEY = "status";
    public static final String CACHED_ATTRIBUTED_COACHING_DESCRIPTION_KEY = "description";

    /**
     * Property names as used by the accessors, paired with the key constants above, e.g.
     * "available_sequences_count" pairs with "availableSequencesCount".
     */
    public static final String AVAILABLE_SEQUENCES_COUNT_ATTRIBUTE = "availableSequencesCount";
    public static final String VISIBLE_ATTRIBUTE = "visible";
    public static final String CARDS_COUNT_ATTRIBUTE = "cardsCount";
    public static final String SHOULD_DISPLAY_INTRODUCTION_ATTRIBUTE = "shouldDisplayIntroduction";
    public static final String COMPLETED_ATTRIBUTE = "completed";
    public static final String TITLE_ATTRIBUTE = "title";
    public static final String TYPE_ATTRIBUTE = "type";
    public static final String PROGRESS_SUM_ATTRIBUTE = "progressSum";
    public static final String LAYOUT_ATTRIBUTE = "layout";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String POSITION_ATTRIBUTE = "position";
    public static final String LOCKED_ATTRIBUTE = "locked";
    public static final String VIEWED_CARDS_COUNT_ATTRIBUTE = "viewedCardsCount";
    public static final String PICTO_ATTRIBUTE = "picto";
    public static final String COACHING_DESCRIPTION_ATTRIBUTE = "coachingDescription";
    public static final String IMAGE_ATTRIBUTE = "image";
    public static final String TIMESTAMP_ATTRIBUTE = "timestamp";
    public static final String STATUS_ATTRIBUTE = "status";
    public static final String CACHED_ATTRIBUTED_COACHING_DESCRIPTION_ATTRIBUTE = "cachedAttributedCoachingDescription";

    public static final String TRAINING_RELATIONSHIP = "training";
    public static final String SEQUENCES_RELATIONSHIP = "sequences";
    public static final String TRIGGERED_UNLOCK_CONDITIONS_RELATIONSHIP = "triggeredUnlockConditions";
    public static final String UNLOCK_CONDITIONS_RELATIONSHIP = "unlockConditions";

    /**
     * Static tables shared by every instance; only the key mapping gets entries, in the static
     * block below.
     */
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    static {
        // Maps a relationship name to the key used for it, e.g. "triggeredUnlockConditions" maps
        // to "unlock_condition_id".
        mapRelationshipsKeyMapping.put("training", "training");
        mapRelationshipsKeyMapping.put("triggeredUnlockConditions", "unlock_condition_id");
        mapRelationshipsKeyMapping.put("unlockConditions", "UnlockCondition");
    }

    /**
     * Returns null for any relationship not put in the table, such as "sequences".
     */
    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }
    /**
     * Plain lookup that returns null for any name missing from mapRelationshipsMapping.
     */
    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    //region RealmModel

    protected RealmCoaching realmObject;
    /**
     * Holds the unarchived description so repeated reads skip unarchiving; the getter fills it
     * lazily and the setter replaces or clears it.
     */
    protected ArchivableObject cachedCachedAttributedCoachingDescription;

    /**
     * Every accessor dereferences this record, so it must not be null.
     */
    protected AbstractCoaching(RealmCoaching realmObject) {
        this.realmObject = realmObject;
    }
    //endregion

    //region DataInsertion
    @Override
    public void configureWithDefaultValues() {
        // Title, uid, image, picto, description and the introduction flag are left untouched, so
        // they keep whatever the record already holds.
        this.setAvailableSequencesCount(0);
        this.setVisible(true);
        this.setCardsCount(0);
        this.setCompleted(false);
        this.setType(0);
        this.setProgressSum(0);
        this.setLayout(0);
        this.setPosition(0);
        this.setLocked(false);
        this.setViewedCardsCount(0);
        this.setStatus(0);
        this.setTimestamp(0L);
    }

    @Override
    public void updateWithMap(Map<String, Object> map) {

        // Each key is applied only when its value is non-null, so a partial map updates just those
        // fields and a null value never clears one.
        Object tmpValue = map.get(IMAGE_KEY);
        if (tmpValue != null) {
            this.setImage(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(TITLE_KEY);
        if (tmpValue != null) {
            this.setTitle(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(UID_KEY);
        if (tmpValue != null) {
            this.setUid(ValuesUtils.stringFromObject(tmpValue));
        }

        // Position goes through integerFromObject and timestamp through longFromObject, while the
        // other fields become strings.
        tmpValue = map.get(POSITION_KEY);
        if (tmpValue != null) {
            this.setPosition(ValuesUtils.integerFromObject(tmpValue));
        }

        tmpValue = map.get(PICTO_KEY);
        if (tmpValue != null) {
            this.setPicto(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(COACHING_DESCRIPTION_KEY);
        if (tmpValue != null) {
            this.setCoachingDescription(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(TIMESTAMP_KEY);
        if (tmpValue != null) {
            this.setTimestamp(ValuesUtils.longFromObject(tmpValue));
        }

    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }
    //endregion

    //region Sorting

    public int compareTo(Coaching object) {
        // Orders by position ascending: with this at 2 and the other at 5 the result is negative,
        // and equal positions give 0, leaving their relative order to the caller's sort.
        int result = new Long(this.getPosition()).compareTo(new Long(object.getPosition()));
        return result;
    }
    //endregion

    //region Deletion

    @Override
    public void delete() {
        // Detaching first removes this record from the old training's coachings list, so the
        // training keeps no link to the record removed below.
        setTrainingInverseRelationship(null);

        // Loops over the copy built by getSequences, so clearing each sequence's coaching and
        // deleting it cannot disturb the iteration.
        for (Sequence tmpSequences : this.getSequences()) {
            tmpSequences.setCoaching(null);
            tmpSequences.delete();
        }

        // Triggered unlock conditions are only unlinked, not deleted: passing null takes this
        // record out of each condition's coachings and empties the list.
        setTriggeredUnlockConditions(null);

        // Conditions that unlock this coaching are deleted along with it, after their link back
        // here is cleared.
        for (UnlockCondition tmpUnlockConditions : this.getUnlockConditions()) {
            tmpUnlockConditions.setUnlockedCoaching(null);
            tmpUnlockConditions.delete();
        }

        // The record is removed last, once every relationship that points at it has been updated.
        realmObject.removeFromRealm();
    }
    //endregion

    //region Getters

    public ArchivableObject getCachedAttributedCoachingDescription() {
        // If unarchiving yields null the cache stays empty, so the next call unarchives again.
        if (cachedCachedAttributedCoachingDescription == null) {
            cachedCachedAttributedCoachingDescription = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedCoachingDescription());
        }
        return cachedCachedAttributedCoachingDescription;
    }
    public String getImage() {
        return realmObject.getImage();
    }
    public int getAvailableSequencesCount() {
        return realmObject.getAvailableSequencesCount();
    }
    public boolean isVisible() {
        return realmObject.isVisible();
    }
    public int getCardsCount() {
        return realmObject.getCardsCount();
    }
    public boolean isShouldDisplayIntroduction() {
        return realmObject.isShouldDisplayIntroduction();
    }
    public boolean isCompleted() {
        return realmObject.isCompleted();
    }
    public String getTitle() {
        return realmObject.getTitle();
    }
    public int getType() {
        return realmObject.getType();
    }
    public int getProgressSum() {
        return realmObject.getProgressSum();
    }
    public int getLayout() {
        return realmObject.getLayout();
    }
    @Override
    public String getUid() {
        return realmObject.getUid();
    }
    public int getPosition() {
        return realmObject.getPosition();
    }
    public boolean isLocked() {
        return realmObject.isLocked();
    }
    public int getViewedCardsCount() {
        return realmObject.getViewedCardsCount();
    }
    public String getPicto() {
        return realmObject.getPicto();
    }
    public String getCoachingDescription() {
        return realmObject.getCoachingDescription();
    }
    public int getStatus() {
        return realmObject.getStatus();
    }
    public long getTimestamp() {
        return realmObject.getTimestamp();
    }

    public Training getTraining() {
        // Returns null when no training is linked; otherwise the factory wraps the linked record
        // on each call.
        return realmObject.getTraining() == null ? null : (Training) EntitiesFactory.entityForRealmObject(realmObject.getTraining());
    }
    public ImmutableList<Sequence> getSequences() {
        // Builds a new list on every call from the current records, so a list already returned
        // does not see later changes to the relationship.
        List<Sequence> res = new ArrayList<>();
        for (RealmSequence o : realmObject.getSequences()) {
            res.add((Sequence) EntitiesFactory.entityForRealmObject(o));
        }
        return new ImmutableList<>(res);
    }
    /**
     * Same snapshot approach as getSequences, for the conditions this coaching triggers.
     */
    public ImmutableList<UnlockCondition> getTriggeredUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition o : realmObject.getTriggeredUnlockConditions()) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(o));
        }
        return new ImmutableList<>(res);
    }
    /**
     * Same snapshot approach, for the conditions whose unlocked coaching is this one.
     */
    public ImmutableList<UnlockCondition> getUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition o : realmObject.getUnlockConditions()) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(o));
        }
        return new ImmutableList<>(res);
    }
    //endregion

    //region Setters
    public void setCachedAttributedCoachingDescription(ArchivableObject cachedAttributedCoachingDescription) {
        // Null is stored as an empty string and clears the cache; otherwise the cache is set
        // first, so the getter returns this same instance instead of an unarchived copy.
        if (cachedAttributedCoachingDescription == null) {
            realmObject.setCachedAttributedCoachingDescription("");
            cachedCachedAttributedCoachingDescription = null;
        } else {
            cachedCachedAttributedCoachingDescription = cachedAttributedCoachingDescription;
            realmObject.setCachedAttributedCoachingDescription(ObjectArchiver.archiveObject(cachedAttributedCoachingDescription));
        }
    }
    public void setImage(String image) {
        realmObject.setImage(image);
    }
    public void setAvailableSequencesCount(int availableSequencesCount) {
        realmObject.setAvailableSequencesCount(availableSequencesCount);
    }
    public void setVisible(boolean visible) {
        realmObject.setVisible(visible);
    }
    public void setCardsCount(int cardsCount) {
        realmObject.setCardsCount(cardsCount);
    }
    public void setShouldDisplayIntroduction(boolean shouldDisplayIntroduction) {
        realmObject.setShouldDisplayIntroduction(shouldDisplayIntroduction);
    }
    public void setCompleted(boolean completed) {
        realmObject.setCompleted(completed);
    }
    public void setTitle(String title) {
        realmObject.setTitle(title);
    }
    public void setType(int type) {
        realmObject.setType(type);
    }
    public void setProgressSum(int progressSum) {
        realmObject.setProgressSum(progressSum);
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
    public void setLocked(boolean locked) {
        realmObject.setLocked(locked);
    }
    public void setViewedCardsCount(int viewedCardsCount) {
        realmObject.setViewedCardsCount(viewedCardsCount);
    }
    public void setPicto(String picto) {
        realmObject.setPicto(picto);
    }
    public void setCoachingDescription(String coachingDescription) {
        realmObject.setCoachingDescription(coachingDescription);
    }
    public void setStatus(int status) {
        realmObject.setStatus(status);
    }
    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    /**
     * Called from the training side, so it updates only this side: it leaves the old training's
     * list and points at the new one without calling back into the training.
     */
    protected void setTrainingInverseRelationship(AbstractTraining training) {
        if (this.realmObject.getTraining() != null) {
            this.realmObject.getTraining().getCoachings().remove(this.realmObject);
        }
        if (training == null) {
            this.realmObject.setTraining(null);
        } else {
            this.realmObject.setTraining(training.realmObject);
        }
    }
    /**
     * Leaves the old training's coachings list, links the new training, then has it add this
     * coaching through its inverse method; null only detaches.
     */
    public void setTraining(Training training) {
        if (this.realmObject.getTraining() != null) {
            this.realmObject.getTraining().getCoachings().remove(this.realmObject);
        }
        if (training == null) {
            this.realmObject.setTraining(null);
        } else {
            this.realmObject.setTraining(training.realmObject);
            training.setCoachingsInverseRelationship(this);
        }
    }

    /**
     * The contains check keeps repeated calls from the sequence side from adding the same record
     * twice.
     */
    protected void setSequencesInverseRelationship(AbstractSequence sequences) {
        if (!this.realmObject.getSequences().contains(sequences.realmObject)) {
            this.realmObject.getSequences().add(sequences.realmObject);
        }
    }
    /**
     * Clears the coaching on every current sequence before emptying the list; a null list leaves
     * the relationship empty, otherwise each sequence is added and pointed back here.
     */
    public void setSequences(List<Sequence> sequencesList) {
        RealmList<RealmSequence> realmList = this.realmObject.getSequences();
        for (RealmSequence object : realmList) {
            object.setCoaching(null);
        }
        realmList.clear();
        if (sequencesList == null) {
            return;
        }
        for (AbstractSequence object : sequencesList) {
            realmList.add(object.realmObject);
            object.setCoachingInverseRelationship(this);
        }
    }
    /**
     * Appends with no duplicate check, unlike the inverse method, so adding one sequence twice
     * puts it in the list twice.
     */
    public void addSequencesObject(Sequence object) {
        this.realmObject.getSequences().add(object.realmObject);
        object.setCoachingInverseRelationship(this);
    }
    public void addSequencesList(List<Sequence> list) {
        for (Sequence object : list) {
            this.realmObject.getSequences().add(object.realmObject);
            object.setCoachingInverseRelationship(this);
        }
    }
    /**
     * The back-link is cleared only when the sequence was actually in the list, so removing an
     * unrelated sequence leaves its coaching alone.
     */
    public void removeSequencesObject(Sequence object) {
        if (this.realmObject.getSequences().remove(object.realmObject)) {
            object.setCoachingInverseRelationship(null);
        }
    }
    /**
     * Applies the single-object removal rule to each element, in list order.
     */
    public void removeSequencesList(List<Sequence> list) {
        for (Sequence object : list) {
            if (this.realmObject.getSequences().remove(object.realmObject)) {
                object.setCoachingInverseRelationship(null);
            }
        }
    }
    /**
     * Location follows List.add(int, E) bounds, 0 to the current size, before the sequence is
     * linked back to this coaching.
     */
    public void insertSequencesObject(int location, Sequence object) {
        this.realmObject.getSequences().add(location, object.realmObject);
        object.setCoachingInverseRelationship(this);
    }

    /**
     * Triggered conditions are many-to-many: each condition holds a coachings list, and this check
     * avoids duplicates when the condition side adds this coaching.
     */
    protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions) {
        if (!this.realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject)) {
            this.realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
        }
    }
    /**
     * Takes this record out of each current condition's coachings list, clears this side, then
     * links the new conditions on both sides; null leaves it empty.
     */
    public void setTriggeredUnlockConditions(List<UnlockCondition> triggeredUnlockConditionsList) {
        RealmList<RealmUnlockCondition> realmList = this.realmObject.getTriggeredUnlockConditions();
        for (RealmUnlockCondition object : realmList) {
            object.getCoachings().remove(this.realmObject);
        }
        realmList.clear();
        if (triggeredUnlockConditionsList == null) {
            return;
        }
        for (AbstractUnlockCondition object : triggeredUnlockConditionsList) {
            realmList.add(object.realmObject);
            object.setCoachingsInverseRelationship(this);
        }
    }
    /**
     * No duplicate check on this side; the condition's inverse method adds this coaching to its
     * own list.
     */
    public void addTriggeredUnlockConditionsObject(UnlockCondition object) {
        this.realmObject.getTriggeredUnlockConditions().add(object.realmObject);
        object.setCoachingsInverseRelationship(this);
    }
    public void addTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            this.realmObject.getTriggeredUnlockConditions().add(object.realmObject);
            object.setCoachingsInverseRelationship(this);
        }
    }
    /**
     * Unlinks by editing the condition's record list directly, and only when the condition was in
     * this coaching's list.
     */
    public void removeTriggeredUnlockConditionsObject(UnlockCondition object) {
        if (this.realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
            object.realmObject.getCoachings().remove(this.realmObject);
        }
    }
    public void removeTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            if (this.realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
                object.realmObject.getCoachings().remove(this.realmObject);
            }
        }
    }
    /**
     * Inserts at the given index under List.add(int, E) bounds, then links the condition's side.
     */
    public void insertTriggeredUnlockConditionsObject(int location, UnlockCondition object) {
        this.realmObject.getTriggeredUnlockConditions().add(location, object.realmObject);
        object.setCoachingsInverseRelationship(this);
    }

    /**
     * Each unlock condition points at one unlocked coaching; the contains check keeps that side
     * from adding this record twice.
     */
    protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions) {
        if (!this.realmObject.getUnlockConditions().contains(unlockConditions.realmObject)) {
            this.realmObject.getUnlockConditions().add(unlockConditions.realmObject);
        }
    }
    /**
     * Clears the unlocked coaching on every current condition before emptying the list; null
     * leaves it empty, otherwise each condition is added and pointed here.
     */
    public void setUnlockConditions(List<UnlockCondition> unlockConditionsList) {
        RealmList<RealmUnlockCondition> realmList = this.realmObject.getUnlockConditions();
        for (RealmUnlockCondition object : realmList) {
            object.setUnlockedCoaching(null);
        }
        realmList.clear();
        if (unlockConditionsList == null) {
            return;
        }
        for (AbstractUnlockCondition object : unlockConditionsList) {
            realmList.add(object.realmObject);
            object.setUnlockedCoachingInverseRelationship(this);
        }
    }
    /**
     * No duplicate check here; the condition's inverse method makes this coaching its unlocked
     * coaching.
     */
    public void addUnlockConditionsObject(UnlockCondition object) {
        this.realmObject.getUnlockConditions().add(object.realmObject);
        object.setUnlockedCoachingInverseRelationship(this);
    }
    public void addUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            this.realmObject.getUnlockConditions().add(object.realmObject);
            object.setUnlockedCoachingInverseRelationship(this);
        }
    }
    /**
     * The condition's unlocked coaching is cleared only if it was in this list.
     */
    public void removeUnlockConditionsObject(UnlockCondition object) {
        if (this.realmObject.getUnlockConditions().remove(object.realmObject)) {
            object.setUnlockedCoachingInverseRelationship(null);
        }
    }
    /**
     * Applies the single-object removal rule to each element in turn.
     */
    public void removeUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            if (this.realmObject.getUnlockConditions().remove(object.realmObject)) {
                object.setUnlockedCoachingInverseRelationship(null);
            }
        }
    }
    /**
     * Inserts at the given index under List.add(int, E) bounds, then sets this coaching as the
     * condition's unlocked coaching.
     */
    public void insertUnlockConditionsObject(int location, UnlockCondition object) {
        this.realmObject.getUnlockConditions().add(location, object.realmObject);
        object.setUnlockedCoachingInverseRelationship(this);
    }
    //endregion
}
