/*
 * Wraps a RealmSequence record as a sequence entity. Every getter and setter reads or writes
 * straight through to that record, except the two archived attributed texts, which are kept in
 * memory after they are first unarchived. Incoming data arrives through updateWithMap, and
 * configureWithDefaultValues seeds the scalar fields of a new record. Relationship methods keep
 * both sides of each link in step: the public setters change this record and then call the related
 * entity's inverse method, while the protected inverse helpers here let related entities update
 * this side without calling back. delete detaches or deletes related objects before it removes the
 * record from Realm.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Notion;
import com.cylelix.lom.data.model.impl.Profile;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entity representing a sequence.
 * A sequence is a group of cards that consists in an introduction,
 * a set of cards to display, and a completion.
 */
public abstract class AbstractSequence extends RootObject {

    // Keys
    public static final String VISIBLE_KEY = "is_visible";
    /**
     * The key constants hold the same strings that updateWithMap reads from incoming maps. For
     * example, POSITION_KEY "order" feeds setPosition and SEQUENCE_COMPLETION_KEY "description"
     * feeds setSequenceCompletion, so changing a value here does not change what updateWithMap
     * looks up.
     */
    public static final String CARDS_COUNT_KEY = "cards_count";
    public static final String COMPLETED_KEY = "is_completed";
    public static final String TITLE_KEY = "title";
    public static final String TYPE_KEY = "type";
    public static final String LAYOUT_KEY = "layout";
    public static final String SEQUENCE_INTRODUCTION_TITLE_KEY = "sequenceIntroductionTitle";
    public static final String UID_KEY = "id";
    public static final String LAST_SEQUENCE_KEY = "is_last_sequence";
    public static final String SEQUENCE_INTRODUCTION_KEY = "introduction";
    public static final String CACHED_ATTRIBUTED_SEQUENCE_COMPLETION_KEY = "cached_attributed_sequence_completion";
    public static final String POSITION_KEY = "order";
    public static final String CACHED_ATTRIBUTED_SEQUENCE_INTRODUCTION_KEY = "cached_attributed_sequence_introduction";
    public static final String LOCKED_KEY = "locked";
    public static final String VIEWED_CARDS_COUNT_KEY = "viewed_cards_count";
    public static final String PICTO_KEY = "picto";
    public static final String SEQUENCE_COMPLETION_KEY = "description";
    public static final String STATUS_KEY = "status";
    public static final String TIMESTAMP_KEY = "timestamp";

    // Attributes
    public static final String VISIBLE_ATTRIBUTE = "visible";
    /**
     * Attribute constants name the entity's properties, which can differ from the incoming keys:
     * UID_KEY is "id" but UID_ATTRIBUTE is "uid", and POSITION_KEY is "order" but
     * POSITION_ATTRIBUTE is "position".
     */
    public static final String CARDS_COUNT_ATTRIBUTE = "cardsCount";
    public static final String COMPLETED_ATTRIBUTE = "completed";
    public static final String TITLE_ATTRIBUTE = "title";
    public static final String TYPE_ATTRIBUTE = "type";
    public static final String LAYOUT_ATTRIBUTE = "layout";
    public static final String SEQUENCE_INTRODUCTION_TITLE_ATTRIBUTE = "sequenceIntroductionTitle";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String LAST_SEQUENCE_ATTRIBUTE = "lastSequence";
    public static final String SEQUENCE_INTRODUCTION_ATTRIBUTE = "sequenceIntroduction";
    public static final String CACHED_ATTRIBUTED_SEQUENCE_COMPLETION_ATTRIBUTE = "cachedAttributedSequenceCompletion";
    public static final String POSITION_ATTRIBUTE = "position";
    public static final String CACHED_ATTRIBUTED_SEQUENCE_INTRODUCTION_ATTRIBUTE = "cachedAttributedSequenceIntroduction";
    public static final String LOCKED_ATTRIBUTE = "locked";
    public static final String VIEWED_CARDS_COUNT_ATTRIBUTE = "viewedCardsCount";
    public static final String PICTO_ATTRIBUTE = "picto";
    public static final String SEQUENCE_COMPLETION_ATTRIBUTE = "sequenceCompletion";
    public static final String STATUS_ATTRIBUTE = "status";
    public static final String TIMESTAMP_ATTRIBUTE = "timestamp";

    // Entity name
    public static final String ENTITY_NAME = "Sequence";
    /**
     * Raw Class reference to the Realm model backing this entity; realmObject is typed to the same
     * class.
     */
    public static final Class REALM_CLASS = RealmSequence.class;

    // Root properties
    public static final String CARDS_RELATIONSHIP = "cards";
    /**
     * Relationship names; the accessor groups further down follow them (getNotions/setNotions,
     * getStep/setStep and so on). CARDS_RELATIONSHIP has no entry in the key mapping below.
     */
    public static final String NOTIONS_RELATIONSHIP = "notions";
    public static final String PROFILES_RELATIONSHIP = "profiles";
    public static final String COACHING_RELATIONSHIP = "coaching";
    public static final String STEP_RELATIONSHIP = "step";
    public static final String TRIGGERED_UNLOCK_CONDITIONS_RELATIONSHIP = "triggeredUnlockConditions";
    public static final String TIPS_RELATIONSHIP = "tips";
    public static final String UNLOCK_CONDITIONS_RELATIONSHIP = "unlockConditions";
    public static final String LAST_DISPLAYED_CARD_RELATIONSHIP = "lastDisplayedCard";


    // Mapping
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();


    /**
     * Filled once in the static block below. Values are not unique: the triggered and plain unlock
     * condition relationships both map to "UnlockCondition".
     */
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();
    static {
        mapRelationshipsKeyMapping.put(NOTIONS_RELATIONSHIP, "notions");
        mapRelationshipsKeyMapping.put(PROFILES_RELATIONSHIP, "profiles");
        mapRelationshipsKeyMapping.put(COACHING_RELATIONSHIP, "level");
        mapRelationshipsKeyMapping.put(STEP_RELATIONSHIP, "step_id");
        mapRelationshipsKeyMapping.put(TRIGGERED_UNLOCK_CONDITIONS_RELATIONSHIP, "UnlockCondition");
        mapRelationshipsKeyMapping.put(TIPS_RELATIONSHIP, "Tip");
        mapRelationshipsKeyMapping.put(UNLOCK_CONDITIONS_RELATIONSHIP, "UnlockCondition");
        mapRelationshipsKeyMapping.put(LAST_DISPLAYED_CARD_RELATIONSHIP, "card_id");
    }

    /**
     * @return key mapping for given relationship name
     */
    public static String relationshipsKeyMapping(String relationshipName) {
        // Plain HashMap lookup, so any name other than the eight registered ones, including
        // CARDS_RELATIONSHIP or null, yields null.
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    /**
     * @return entity mapping for given relationship name
     */
    public static String relationshipsMapping(String relationshipName) {
        // Looks up mapRelationshipsMapping by relationship name and returns whatever the map holds
        // for that name.
        return mapRelationshipsMapping.get(relationshipName);
    }


    //
    // Fields
    //

    // Attributes
    protected RealmSequence realmObject;
    /**
     * In-memory unarchived form of the matching Realm string field. The getter fills it lazily,
     * and the setter replaces it and the stored archive together so that the two stay consistent.
     */
    protected ArchivableObject cachedCachedAttributedSequenceCompletion;
    protected ArchivableObject cachedCachedAttributedSequenceIntroduction;

    //
    // Constructor
    //

    /**
     * Designated constructor
     *
     * @param realmSequence matching Realm object
     */
    protected AbstractSequence(RealmSequence realmSequence) {
        // Every accessor below dereferences realmObject without a check, so the record passed in
        // must be non-null and should stay valid for the wrapper's lifetime.
        super();

        this.realmObject = realmSequence;
    }

    //
    // Default values
    //

    /**
     * Configure the object with the default values
     */
    @Override
    public void configureWithDefaultValues() {
        // Only scalar fields are reset here; title, uid, the text fields, the cached archives and
        // all relationships keep whatever the record already holds. Each assignment goes straight
        // to the Realm record.
        this.setVisible((boolean) true);
        this.setCardsCount((int) 0);
        this.setCompleted((boolean) false);
        this.setType((int) 0);
        this.setLayout((int) 0);
        this.setLastSequence((boolean) false);
        this.setPosition((int) 0);
        this.setLocked((boolean) false);
        this.setViewedCardsCount((int) 0);
        this.setStatus((int) 0);
        this.setTimestamp((long) 0);
    }

    //
    // Update from metadata map
    //
    /**
     * Update object with data from metadata map
     *
     * @param map source from incoming data
     */
    @Override
    public void updateWithMap(Map<String, Object> map) {
        // A field changes only when its key is present with a non-null value; absent keys leave
        // the current value untouched, so a partial map updates only part of the record. For
        // example, {"order": 3} changes the position alone. The map itself must not be null, since
        // map.get is called on it directly. Values are converted through ValuesUtils before being
        // stored.
        Object object = null;

        object = map.get("title");
        if (object != null) {
            this.setTitle((String) ValuesUtils.stringFromObject(object));
        }
        object = map.get("sequenceIntroductionTitle");
        if (object != null) {
            this.setSequenceIntroductionTitle((String) ValuesUtils.stringFromObject(object));
        }
        object = map.get("id");
        if (object != null) {
            this.setUid((String) ValuesUtils.stringFromObject(object));
        }
        object = map.get("introduction");
        if (object != null) {
            this.setSequenceIntroduction((String) ValuesUtils.stringFromObject(object));
        }
        object = map.get("order");
        if (object != null) {
            this.setPosition((int) ValuesUtils.integerFromObject(object));
        }
        object = map.get("picto");
        if (object != null) {
            this.setPicto((String) ValuesUtils.stringFromObject(object));
        }
        object = map.get("description");
        if (object != null) {
            this.setSequenceCompletion((String) ValuesUtils.stringFromObject(object));
        }
        object = map.get("timestamp");
        if (object != null) {
            this.setTimestamp((long) ValuesUtils.longFromObject(object));
        }
    }

    //
    // Export to map
    //
    /**
     * @return always null, export is not supported
     */
    @Override
    public Map<String, Object> convertToMap() {
        // Callers that export entities get null for sequences and must handle it.
        return null;
    }

    //
    // Compare and delete
    //
    /**
     * Comparator
     *
     * @param sequence object to compare
     *
     * @return result of comparing the positions of both sequences
     */
    public int compareTo(Sequence sequence) {
        // Orders sequences by position only; uid, title and other fields play no part in it.
        int result = 0;

        // Both int positions are boxed as Long and compared, so the result is negative, zero or
        // positive. For example, positions 2 and 5 give a negative value, and this sequence sorts
        // first.
        result = new Long(this.getPosition()).compareTo(new Long(sequence.getPosition()));
        return (int)result;
    }

    /**
     * Object deletion
     */
    @Override
    public void delete() {
        // Orphan management
        for (Card card : getCards()) {
            // getCards returns a list built before the loop, so iteration is over that copy while
            // each card's back-link is cleared and the card is deleted. Cards are owned by the
            // sequence and are removed with it.
            card.setSequence(null);
            card.delete();
        }
        // Notions, profiles, triggered unlock conditions and tips are only unlinked, not deleted,
        // because they can outlive this sequence; the coaching link is cut through the inverse
        // helper, which also takes this sequence out of the coaching's list.
        this.setNotions(null);
        this.setProfiles(null);
        this.setCoachingInverseRelationship(null);
        // The step is read before its link is cleared, so the wrapper still points at it for the
        // delete that follows; nothing happens when there is no step.
        Step step = this.getStep();
        if (step != null) {
            this.setStepInverseRelationship(null);
            step.delete();
        }
        this.setTriggeredUnlockConditions(null);
        this.setTips(null);
        // Unlock conditions that unlock this sequence are owned by it: each one loses its
        // unlockedSequence link and is then deleted.
        for (UnlockCondition unlockCondition : getUnlockConditions()) {
            unlockCondition.setUnlockedSequence(null);
            unlockCondition.delete();
        }


        // The record is removed last, after every related object has let go of it, and after this
        // call the wrapper must not be used.
        this.realmObject.removeFromRealm();
    }

    //
    // Getters
    //

    public boolean isVisible() {
        // Getters hold no copies; each call reads the current value from the Realm record.
        return this.realmObject.isVisible();
    }

    public int getCardsCount() {
        return this.realmObject.getCardsCount();
    }

    public boolean isCompleted() {
        return this.realmObject.isCompleted();
    }

    public String getTitle() {
        return this.realmObject.getTitle();
    }

    public int getType() {
        return this.realmObject.getType();
    }

    public int getLayout() {
        return this.realmObject.getLayout();
    }

    public String getSequenceIntroductionTitle() {
        return this.realmObject.getSequenceIntroductionTitle();
    }

    @Override
    public String getUid() {
        return this.realmObject.getUid();
    }

    public boolean isLastSequence() {
        return this.realmObject.isLastSequence();
    }

    public String getSequenceIntroduction() {
        return this.realmObject.getSequenceIntroduction();
    }

    public ArchivableObject getCachedAttributedSequenceCompletion() {
        // Lazy load: the stored archive is unarchived on first access and kept for later calls. If
        // unarchiving yields null, nothing is cached and the next call tries again.
        if (this.cachedCachedAttributedSequenceCompletion == null) {
            this.cachedCachedAttributedSequenceCompletion = ObjectArchiver.unarchiveObject(this.realmObject.getCachedAttributedSequenceCompletion());
        }

        return this.cachedCachedAttributedSequenceCompletion;
    }

    public int getPosition() {
        return this.realmObject.getPosition();
    }

    public ArchivableObject getCachedAttributedSequenceIntroduction() {
        // Same lazy pattern as the completion getter, working on the introduction archive and its
        // own cache field.
        if (this.cachedCachedAttributedSequenceIntroduction == null) {
            this.cachedCachedAttributedSequenceIntroduction = ObjectArchiver.unarchiveObject(this.realmObject.getCachedAttributedSequenceIntroduction());
        }

        return this.cachedCachedAttributedSequenceIntroduction;
    }

    public boolean isLocked() {
        return this.realmObject.isLocked();
    }

    public int getViewedCardsCount() {
        return this.realmObject.getViewedCardsCount();
    }

    public String getPicto() {
        return this.realmObject.getPicto();
    }

    public String getSequenceCompletion() {
        return this.realmObject.getSequenceCompletion();
    }

    public int getStatus() {
        return this.realmObject.getStatus();
    }

    public long getTimestamp() {
        return this.realmObject.getTimestamp();
    }


    public ImmutableList<Card> getCards() {
        // Builds a new wrapper for each linked RealmCard through EntitiesFactory on every call, in
        // Realm list order. The result is a snapshot: later link changes do not appear in it, and
        // editing it does not change the relationship.
        List<Card> res = new ArrayList<>();
        for (RealmCard object : this.realmObject.getCards()) {
            res.add(EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    public ImmutableList<Notion> getNotions() {
        // Snapshot of the linked notions, built the same way as getCards.
        List<Notion> res = new ArrayList<>();
        for (RealmNotion object : this.realmObject.getNotions()) {
            res.add(EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    public ImmutableList<Profile> getProfiles() {
        // Snapshot of the linked profiles, built the same way as getCards.
        List<Profile> res = new ArrayList<>();
        for (RealmProfile object : this.realmObject.getProfiles()) {
            res.add(EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    public Coaching getCoaching() {
        // Returns null when no coaching is linked; otherwise it wraps the current linked record in
        // a new entity.
        return this.realmObject.getCoaching() == null ? null : EntitiesFactory.entityForRealmObject(this.realmObject.getCoaching());
    }

    public Step getStep() {
        // Returns null when no step is linked, which delete relies on to skip step removal.
        return this.realmObject.getStep() == null ? null : EntitiesFactory.entityForRealmObject(this.realmObject.getStep());
    }

    public ImmutableList<UnlockCondition> getTriggeredUnlockConditions() {
        // Snapshot of the triggered unlock conditions. These are separate from getUnlockConditions
        // even though both hold UnlockCondition entities.
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : this.realmObject.getTriggeredUnlockConditions()) {
            res.add(EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    public ImmutableList<Tip> getTips() {
        // Snapshot of the linked tips, built the same way as getCards.
        List<Tip> res = new ArrayList<>();
        for (RealmTip object : this.realmObject.getTips()) {
            res.add(EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    public ImmutableList<UnlockCondition> getUnlockConditions() {
        // Snapshot of the unlock conditions whose unlockedSequence is this sequence; delete
        // deletes every entry listed here.
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : this.realmObject.getUnlockConditions()) {
            res.add(EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    public Card getLastDisplayedCard() {
        // One-way link to a card, wrapped fresh on each call, or null when none is set.
        return this.realmObject.getLastDisplayedCard() == null ? null : EntitiesFactory.entityForRealmObject(this.realmObject.getLastDisplayedCard());
    }

    //
    // Setters
    //

    public void setVisible(boolean visible) {
        // Setters write straight to the Realm record with no range checks, so any int or boolean
        // is stored as given.
        this.realmObject.setVisible(visible);
    }

    public void setCardsCount(int cardsCount) {
        this.realmObject.setCardsCount(cardsCount);
    }

    public void setCompleted(boolean completed) {
        this.realmObject.setCompleted(completed);
    }

    public void setTitle(String title) {
        this.realmObject.setTitle(title);
    }

    public void setType(int type) {
        this.realmObject.setType(type);
    }

    public void setLayout(int layout) {
        this.realmObject.setLayout(layout);
    }

    public void setSequenceIntroductionTitle(String sequenceIntroductionTitle) {
        this.realmObject.setSequenceIntroductionTitle(sequenceIntroductionTitle);
    }

    public void setUid(String uid) {
        this.realmObject.setUid(uid);
    }

    public void setLastSequence(boolean lastSequence) {
        this.realmObject.setLastSequence(lastSequence);
    }

    public void setSequenceIntroduction(String sequenceIntroduction) {
        this.realmObject.setSequenceIntroduction(sequenceIntroduction);
    }

    public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion) {
        // Null clears the stored archive to an empty string and drops the cache. A non-null object
        // is cached first and then stored in archived form, so the getter returns this same
        // instance afterwards without unarchiving.
        if (cachedAttributedSequenceCompletion == null) {
            this.realmObject.setCachedAttributedSequenceCompletion("");
            this.cachedCachedAttributedSequenceCompletion = null;
        } else {
            this.cachedCachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion;
            this.realmObject.setCachedAttributedSequenceCompletion(ObjectArchiver.archiveObject(cachedAttributedSequenceCompletion));
        }
    }

    public void setPosition(int position) {
        this.realmObject.setPosition(position);
    }

    public void setCachedAttributedSequenceIntroduction(ArchivableObject cachedAttributedSequenceIntroduction) {
        // Mirrors the completion setter for the introduction archive and its own cache.
        if (cachedAttributedSequenceIntroduction == null) {
            this.realmObject.setCachedAttributedSequenceIntroduction("");
            this.cachedCachedAttributedSequenceIntroduction = null;
        } else {
            this.cachedCachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction;
            this.realmObject.setCachedAttributedSequenceIntroduction(ObjectArchiver.archiveObject(cachedAttributedSequenceIntroduction));
        }
    }

    public void setLocked(boolean locked) {
        this.realmObject.setLocked(locked);
    }

    public void setViewedCardsCount(int viewedCardsCount) {
        this.realmObject.setViewedCardsCount(viewedCardsCount);
    }

    public void setPicto(String picto) {
        this.realmObject.setPicto(picto);
    }

    public void setSequenceCompletion(String sequenceCompletion) {
        this.realmObject.setSequenceCompletion(sequenceCompletion);
    }

    public void setStatus(int status) {
        this.realmObject.setStatus(status);
    }

    public void setTimestamp(long timestamp) {
        this.realmObject.setTimestamp(timestamp);
    }


    //
    // To Many
    //
    protected void setCardsInverseRelationship(AbstractCard cards) {
        // Called by a card while it links itself to this sequence. It adds the card only if
        // missing, so repeated calls do not duplicate it, and it does not call back, which would
        // loop.
        if (!this.realmObject.getCards().contains(cards.realmObject)) {
            this.realmObject.getCards().add(cards.realmObject);
        }
    }

    public void setCards(List<Card> cardsList) {
        // Replaces all cards: each current card's sequence link is cleared first so that no card
        // keeps pointing here, then the list is emptied. Passing null leaves the sequence with no
        // cards.
        RealmList<RealmCard> realmList = realmObject.getCards();
        for (RealmCard card : realmList) {
            card.setSequence(null);
        }
        realmList.clear();
        
        if (cardsList != null) {
            // Each new card is added and told about this sequence. Entries are not de-duplicated,
            // so a card listed twice is added twice.
            for (AbstractCard object : cardsList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    public void addCardsObject(Card object) {
        // Unlike the inverse helper, this adds without checking whether the card is already
        // present.
        this.realmObject.getCards().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    public void addCardsList(List<Card> list) {
        for (Card object : list) {
            this.realmObject.getCards().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    public void removeCardsObject(Card object) {
        // The card's back-link is cleared only when it was really in the list, so removing an
        // unlinked card leaves its own sequence untouched.
        boolean removed = this.realmObject.getCards().remove(object.realmObject);
        if (removed) {
                object.setSequenceInverseRelationship(null);
        }
    }

    public void removeCardsList(List<Card> list) {
        // Same rule as removeCardsObject, applied entry by entry.
        for (Card object : list) {
            boolean removed = this.realmObject.getCards().remove(object.realmObject);
            if (removed) {
                    object.setSequenceInverseRelationship(null);
            }
        }
    }

    public void insertCardsObject(int location, Card object) {
        // The location follows List.add(int, E) index rules, from 0 to the current size inclusive.
        this.realmObject.getCards().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    protected void setNotionsInverseRelationship(AbstractNotion notions) {
        // Called from a notion linking itself to this sequence; it adds the notion only when it is
        // missing and does not call back.
        if (!this.realmObject.getNotions().contains(notions.realmObject)) {
            this.realmObject.getNotions().add(notions.realmObject);
        }
    }

    public void setNotions(List<Notion> notionsList) {
        // Notions link to many sequences, so clearing removes this sequence from each notion's own
        // sequences list instead of nulling a single field; a null argument just empties the
        // relationship.
        RealmList<RealmNotion> realmList = realmObject.getNotions();
        for (RealmNotion object : realmList) {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();
        
        if (notionsList != null) {
            for (AbstractNotion object : notionsList) {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
        }
    }

    public void addNotionsObject(Notion object) {
        // Adds without a presence check, then lets the notion record this sequence on its side.
        this.realmObject.getNotions().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    public void addNotionsList(List<Notion> list) {
        for (Notion object : list) {
            this.realmObject.getNotions().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    public void removeNotionsObject(Notion object) {
        // The other side is updated directly on the notion's Realm record, and only when the
        // notion was actually linked.
        boolean removed = this.realmObject.getNotions().remove(object.realmObject);
        if (removed) {
                object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeNotionsList(List<Notion> list) {
        // Same rule as removeNotionsObject, applied entry by entry.
        for (Notion object : list) {
            boolean removed = this.realmObject.getNotions().remove(object.realmObject);
            if (removed) {
                    object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertNotionsObject(int location, Notion object) {
        // The location follows List.add(int, E) index rules; both sides are linked.
        this.realmObject.getNotions().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    protected void setProfilesInverseRelationship(AbstractProfile profiles) {
        // Called from a profile linking itself to this sequence; it adds the profile only if
        // missing.
        if (!this.realmObject.getProfiles().contains(profiles.realmObject)) {
            this.realmObject.getProfiles().add(profiles.realmObject);
        }
    }

    public void setProfiles(List<Profile> profilesList) {
        // Same many-to-many replacement as setNotions: each old profile drops this sequence, then
        // the list is rebuilt from the argument. Null leaves it empty.
        RealmList<RealmProfile> realmList = realmObject.getProfiles();
        for (RealmProfile object : realmList) {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();
        
        if (profilesList != null) {
            for (AbstractProfile object : profilesList) {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
        }
    }

    public void addProfilesObject(Profile object) {
        // Adds without a presence check and links the profile back.
        this.realmObject.getProfiles().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    public void addProfilesList(List<Profile> list) {
        for (Profile object : list) {
            this.realmObject.getProfiles().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    public void removeProfilesObject(Profile object) {
        // The profile's sequences list is updated only if the profile was actually removed here.
        boolean removed = this.realmObject.getProfiles().remove(object.realmObject);
        if (removed) {
                object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeProfilesList(List<Profile> list) {
        // Same rule as removeProfilesObject, applied entry by entry.
        for (Profile object : list) {
            boolean removed = this.realmObject.getProfiles().remove(object.realmObject);
            if (removed) {
                    object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertProfilesObject(int location, Profile object) {
        // The location follows List.add(int, E) index rules.
        this.realmObject.getProfiles().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    protected void setCoachingInverseRelationship(AbstractCoaching coaching) {
        // Called from a coaching, or by delete with null. This sequence is first removed from the
        // old coaching's list so that it is not listed under two coachings; adding it to the new
        // coaching's list is left to the caller.
        if (this.realmObject.getCoaching() != null) {
            this.realmObject.getCoaching().getSequences().remove(realmObject);
        }

        if (coaching == null) {
            this.realmObject.setCoaching(null);
        } else {
            this.realmObject.setCoaching(coaching.realmObject);
        }
    }

    public void setCoaching(Coaching coaching) {
        // Public side of the coaching link: it leaves the old coaching, stores the new one, and
        // then has the new coaching add this sequence to its list. Null just unlinks.
        if (this.realmObject.getCoaching() != null) {
            this.realmObject.getCoaching().getSequences().remove(realmObject);
        }

        if (coaching == null) {
            this.realmObject.setCoaching(null);
        } else {
            this.realmObject.setCoaching(coaching.realmObject);
            coaching.setSequencesInverseRelationship(this);
        }
    }

    protected void setStepInverseRelationship(AbstractStep step) {
        // One-to-one link: the old step's sequence field is cleared before the replacement, so the
        // old step does not keep pointing here.
        if (this.realmObject.getStep() != null) {
            this.realmObject.getStep().setSequence(null);
        }

        if (step != null) {
            this.realmObject.setStep(step.realmObject);
        } else {
            this.realmObject.setStep(null);
        }
    }

    public void setStep(Step step) {
        // Public step setter: it clears the old step's back-link, stores the new step and then has
        // the step point back here. Null just unlinks.
        if (this.realmObject.getStep() != null) {
            this.realmObject.getStep().setSequence(null);
        }

        if (step == null) {
            this.realmObject.setStep(null);
        } else {
            this.realmObject.setStep(step.realmObject);
            step.setSequenceInverseRelationship(this);
        }
    }

    protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions) {
        // Called from an unlock condition that lists this sequence as triggering it; it adds the
        // condition only if missing.
        if (!this.realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject)) {
            this.realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
        }
    }

    public void setTriggeredUnlockConditions(List<UnlockCondition> triggeredUnlockConditionsList) {
        // Many-to-many replacement: each old condition drops this sequence from its sequences
        // list, then the list is rebuilt. Null empties it.
        RealmList<RealmUnlockCondition> realmList = realmObject.getTriggeredUnlockConditions();
        for (RealmUnlockCondition object : realmList) {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();
        
        if (triggeredUnlockConditionsList != null) {
            for (AbstractUnlockCondition object : triggeredUnlockConditionsList) {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
        }
    }

    public void addTriggeredUnlockConditionsObject(UnlockCondition object) {
        // Adds without a presence check and links the condition back through its sequences
        // relationship.
        this.realmObject.getTriggeredUnlockConditions().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    public void addTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            this.realmObject.getTriggeredUnlockConditions().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    public void removeTriggeredUnlockConditionsObject(UnlockCondition object) {
        // The condition's sequences list is touched only when the condition was actually in this
        // list.
        boolean removed = this.realmObject.getTriggeredUnlockConditions().remove(object.realmObject);
        if (removed) {
                object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        // Same rule as removeTriggeredUnlockConditionsObject, applied entry by entry.
        for (UnlockCondition object : list) {
            boolean removed = this.realmObject.getTriggeredUnlockConditions().remove(object.realmObject);
            if (removed) {
                    object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertTriggeredUnlockConditionsObject(int location, UnlockCondition object) {
        // The location follows List.add(int, E) index rules.
        this.realmObject.getTriggeredUnlockConditions().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    protected void setTipsInverseRelationship(AbstractTip tips) {
        // Called from a tip linking itself to this sequence; it adds the tip only if missing.
        if (!this.realmObject.getTips().contains(tips.realmObject)) {
            this.realmObject.getTips().add(tips.realmObject);
        }
    }

    public void setTips(List<Tip> tipsList) {
        // Tips each belong to one sequence, so every old tip's sequence field is set to null
        // before the list is rebuilt. Null leaves no tips.
        RealmList<RealmTip> realmList = realmObject.getTips();
        for (RealmTip tip : realmList) {
            tip.setSequence(null);
        }
        realmList.clear();
        
        if (tipsList != null) {
            for (AbstractTip object : tipsList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    public void addTipsObject(Tip object) {
        // Adds without a presence check, then points the tip at this sequence.
        this.realmObject.getTips().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    public void addTipsList(List<Tip> list) {
        for (Tip object : list) {
            this.realmObject.getTips().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    public void removeTipsObject(Tip object) {
        // Clears the tip's sequence only when it was actually linked here.
        boolean removed = this.realmObject.getTips().remove(object.realmObject);
        if (removed) {
                object.setSequenceInverseRelationship(null);
        }
    }

    public void removeTipsList(List<Tip> list) {
        // Same rule as removeTipsObject, applied entry by entry.
        for (Tip object : list) {
            boolean removed = this.realmObject.getTips().remove(object.realmObject);
            if (removed) {
                    object.setSequenceInverseRelationship(null);
            }
        }
    }

    public void insertTipsObject(int location, Tip object) {
        // The location follows List.add(int, E) index rules.
        this.realmObject.getTips().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions) {
        // Called from an unlock condition that names this sequence as the one it unlocks; it adds
        // the condition only if missing.
        if (!this.realmObject.getUnlockConditions().contains(unlockConditions.realmObject)) {
            this.realmObject.getUnlockConditions().add(unlockConditions.realmObject);
        }
    }

    public void setUnlockConditions(List<UnlockCondition> unlockConditionsList) {
        // Each old condition's unlockedSequence is set to null before the list is rebuilt, since a
        // condition unlocks a single sequence. Null leaves the list empty.
        RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
        for (RealmUnlockCondition condition : realmList) {
            condition.setUnlockedSequence(null);
        }
        realmList.clear();
        
        if (unlockConditionsList != null) {
            for (AbstractUnlockCondition object : unlockConditionsList) {
                realmList.add(object.realmObject);
                object.setUnlockedSequenceInverseRelationship(this);
            }
        }
    }

    public void addUnlockConditionsObject(UnlockCondition object) {
        // Adds without a presence check and sets the condition's unlockedSequence to this
        // sequence.
        this.realmObject.getUnlockConditions().add(object.realmObject);
        object.setUnlockedSequenceInverseRelationship(this);
    }

    public void addUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            this.realmObject.getUnlockConditions().add(object.realmObject);
            object.setUnlockedSequenceInverseRelationship(this);
        }
    }

    public void removeUnlockConditionsObject(UnlockCondition object) {
        // Clears unlockedSequence only when the condition was really in this list.
        boolean removed = this.realmObject.getUnlockConditions().remove(object.realmObject);
        if (removed) {
                object.setUnlockedSequenceInverseRelationship(null);
        }
    }

    public void removeUnlockConditionsList(List<UnlockCondition> list) {
        // Same rule as removeUnlockConditionsObject, applied entry by entry.
        for (UnlockCondition object : list) {
            boolean removed = this.realmObject.getUnlockConditions().remove(object.realmObject);
            if (removed) {
                    object.setUnlockedSequenceInverseRelationship(null);
            }
        }
    }

    public void insertUnlockConditionsObject(int location, UnlockCondition object) {
        // The location follows List.add(int, E) index rules.
        this.realmObject.getUnlockConditions().add(location, object.realmObject);
        object.setUnlockedSequenceInverseRelationship(this);
    }


    public void setLastDisplayedCard(Card lastDisplayedCard) {
        // One-way link: only this record changes. Neither the previous card nor the new one is
        // updated, and delete does not clear this field separately.
        if (lastDisplayedCard == null) {
            this.realmObject.setLastDisplayedCard(null);
        } else {
            this.realmObject.setLastDisplayedCard(lastDisplayedCard.realmObject);
        }
    }


}
