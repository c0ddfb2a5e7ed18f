/*
 * Wraps a stored RealmSequence record as the "SequenceChallenge" entity. Each accessor reads from
 * or writes to that record, and the class adds three challenge counters: duration, questions count
 * and success threshold. updateWithMap copies decoded key/value data onto the record. Related
 * entities are read by wrapping the record's realm children through EntitiesFactory. Public
 * relation setters change this side and then call the other entity's inverse hook, while the
 * protected *InverseRelationship methods change only this side. Attributed intro and completion
 * texts are stored as archived strings and kept unarchived in a per-instance cache after first
 * use.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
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
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own beyond what Sequence provides; every value lives in the inherited
 * realmObject, so changes are only as durable as the realm record they are written to.
 */
public abstract class AbstractSequenceChallenge extends Sequence {

    protected AbstractSequenceChallenge(RealmSequence realmObject) {
        super(realmObject);
    }

    /**
     * Realm model class that backs this entity, so code working from the entity type can reach the
     * stored record type.
     */
    public static final Class REALM_CLASS = RealmSequence.class;

    public static final String ENTITY_NAME = "SequenceChallenge";

    /**
     * These attribute names hold the same text as the *_KEY constants below and as the literal
     * keys read in updateWithMap.
     */
    public static final String DURATION_ATTRIBUTE = "duration", QUESTIONS_COUNT_ATTRIBUTE = "questionsCount", SUCCESS_THRESHOLD_ATTRIBUTE = "successThreshold";

    public static final String DURATION_KEY = "duration";
    public static final String QUESTIONS_COUNT_KEY = "questionsCount";
    public static final String SUCCESS_THRESHOLD_KEY = "successThreshold";

    /**
     * Runs the superclass defaults first, then zeroes the three challenge counters on top of them.
     */
    public void configureWithDefaultValues() {
        super.configureWithDefaultValues();
        setDuration(0);
        setQuestionsCount(0);
        setSuccessThreshold(0);
    }

    /**
     * Applies only keys that are present with a non-null value; absent keys leave the stored field
     * unchanged. For example, a map holding {"duration": 30, "order": 2} sets duration to 30 and
     * position to 2 and touches nothing else. Values pass through ValuesUtils converters, so what
     * a number arriving as a string turns into depends on those helpers.
     */
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue = map.get("duration");
        if (tmpValue != null) {
            setDuration(ValuesUtils.integerFromObject(tmpValue));
        }
        tmpValue = map.get("questionsCount");
        if (tmpValue != null) {
            setQuestionsCount(ValuesUtils.integerFromObject(tmpValue));
        }
        tmpValue = map.get("successThreshold");
        if (tmpValue != null) {
            setSuccessThreshold(ValuesUtils.integerFromObject(tmpValue));
        }
        tmpValue = map.get("title");
        if (tmpValue != null) {
            setTitle(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get("sequenceIntroductionTitle");
        if (tmpValue != null) {
            setSequenceIntroductionTitle(ValuesUtils.stringFromObject(tmpValue));
        }
        // The payload key "id" becomes the uid, and "order" below becomes the position.
        tmpValue = map.get("id");
        if (tmpValue != null) {
            setUid(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get("introduction");
        if (tmpValue != null) {
            setSequenceIntroduction(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get("order");
        if (tmpValue != null) {
            setPosition(ValuesUtils.integerFromObject(tmpValue));
        }
        tmpValue = map.get("picto");
        if (tmpValue != null) {
            setPicto(ValuesUtils.stringFromObject(tmpValue));
        }
        // The payload key "description" fills the sequence completion text, not a separate
        // description field.
        tmpValue = map.get("description");
        if (tmpValue != null) {
            setSequenceCompletion(ValuesUtils.stringFromObject(tmpValue));
        }
        // Read as a long rather than an int, so timestamps wider than 32 bits keep their full
        // value.
        tmpValue = map.get("timestamp");
        if (tmpValue != null) {
            setTimestamp(ValuesUtils.longFromObject(tmpValue));
        }
    }

    public Map<String, Object> convertToMap() {
        return null;
    }

    @Override
    public int compareTo(Sequence object) {
        return 0;
    }

    /**
     * Adds nothing to the superclass delete.
     */
    @Override
    public void delete() {
        super.delete();
    }

    /**
     * Scalar getters and setters from here on read and write the realm record directly, with
     * nothing cached, so they always reflect its current stored state.
     */
    public int getDuration() {
        return realmObject.getDuration();
    }

    public int getQuestionsCount() {
        return realmObject.getQuestionsCount();
    }

    public int getSuccessThreshold() {
        return realmObject.getSuccessThreshold();
    }

    public boolean isVisible() {
        return realmObject.isVisible();
    }

    public int getCardsCount() {
        return realmObject.getCardsCount();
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

    public int getLayout() {
        return realmObject.getLayout();
    }

    public String getSequenceIntroductionTitle() {
        return realmObject.getSequenceIntroductionTitle();
    }

    public String getUid() {
        return realmObject.getUid();
    }

    public boolean isLastSequence() {
        return realmObject.isLastSequence();
    }

    public String getSequenceIntroduction() {
        return realmObject.getSequenceIntroduction();
    }

    /**
     * Unarchives lazily on first call and keeps the result. If unarchiving yields null, the cache
     * stays null and the next call unarchives again.
     */
    public ArchivableObject getCachedAttributedSequenceCompletion() {
        if (this.cachedCachedAttributedSequenceCompletion == null) {
            this.cachedCachedAttributedSequenceCompletion = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceCompletion());
        }
        return cachedCachedAttributedSequenceCompletion;
    }

    public int getPosition() {
        return realmObject.getPosition();
    }

    /**
     * Same lazy cache pattern as the completion text, with its own field, so the two texts are
     * cached independently.
     */
    public ArchivableObject getCachedAttributedSequenceIntroduction() {
        if (this.cachedCachedAttributedSequenceIntroduction == null) {
            this.cachedCachedAttributedSequenceIntroduction = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceIntroduction());
        }
        return cachedCachedAttributedSequenceIntroduction;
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

    public String getSequenceCompletion() {
        return realmObject.getSequenceCompletion();
    }

    public int getStatus() {
        return realmObject.getStatus();
    }

    public long getTimestamp() {
        return realmObject.getTimestamp();
    }

    /**
     * Builds a new list on every call by wrapping each realm card through EntitiesFactory.
     * Repeated calls therefore allocate again, and the cast throws if the factory returns a
     * different entity type.
     */
    public ImmutableList<Card> getCards() {
        List<Card> res = new ArrayList<>();
        for (RealmCard object : realmObject.getCards()) {
            res.add((Card) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public ImmutableList<Notion> getNotions() {
        List<Notion> res = new ArrayList<>();
        for (RealmNotion object : realmObject.getNotions()) {
            res.add((Notion) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public ImmutableList<Profile> getProfiles() {
        List<Profile> res = new ArrayList<>();
        for (RealmProfile object : realmObject.getProfiles()) {
            res.add((Profile) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    /**
     * Returns null when no coaching is linked instead of asking the factory to wrap a null record.
     */
    public Coaching getCoaching() {
        return realmObject.getCoaching() == null ? null : (Coaching) EntitiesFactory.entityForRealmObject(realmObject.getCoaching());
    }

    public Step getStep() {
        return realmObject.getStep() == null ? null : (Step) EntitiesFactory.entityForRealmObject(realmObject.getStep());
    }

    /**
     * Triggered unlock conditions are a separate realm list from getUnlockConditions below. On the
     * condition side this list pairs with the condition's sequences list, while the other one
     * pairs with its unlocked sequence.
     */
    public ImmutableList<UnlockCondition> getTriggeredUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : realmObject.getTriggeredUnlockConditions()) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public ImmutableList<Tip> getTips() {
        List<Tip> res = new ArrayList<>();
        for (RealmTip object : realmObject.getTips()) {
            res.add((Tip) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public ImmutableList<UnlockCondition> getUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : realmObject.getUnlockConditions()) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    /**
     * The last displayed card is a one-way link. setLastDisplayedCard touches no inverse field on
     * the card.
     */
    public Card getLastDisplayedCard() {
        return realmObject.getLastDisplayedCard() == null ? null : (Card) EntitiesFactory.entityForRealmObject(realmObject.getLastDisplayedCard());
    }

    public void setDuration(int duration) {
        realmObject.setDuration(duration);
    }

    public void setQuestionsCount(int questionsCount) {
        realmObject.setQuestionsCount(questionsCount);
    }

    public void setSuccessThreshold(int successThreshold) {
        realmObject.setSuccessThreshold(successThreshold);
    }

    public void setVisible(boolean visible) {
        realmObject.setVisible(visible);
    }

    public void setCardsCount(int cardsCount) {
        realmObject.setCardsCount(cardsCount);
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

    public void setLayout(int layout) {
        realmObject.setLayout(layout);
    }

    public void setSequenceIntroductionTitle(String sequenceIntroductionTitle) {
        realmObject.setSequenceIntroductionTitle(sequenceIntroductionTitle);
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    public void setLastSequence(boolean lastSequence) {
        realmObject.setLastSequence(lastSequence);
    }

    public void setSequenceIntroduction(String sequenceIntroduction) {
        realmObject.setSequenceIntroduction(sequenceIntroduction);
    }
    /**
     * Null clears both the stored string, which is set to empty, and the cache. A non-null value
     * is cached first and then archived into the record, so a following getter returns this same
     * instance without unarchiving.
     */
    public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion){
        if (cachedAttributedSequenceCompletion == null) {
            realmObject.setCachedAttributedSequenceCompletion("");
            this.cachedCachedAttributedSequenceCompletion = null;
        } else {
            this.cachedCachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion;
            realmObject.setCachedAttributedSequenceCompletion(ObjectArchiver.archiveObject(cachedAttributedSequenceCompletion));
        }
    }

    public void setPosition(int position) {
        realmObject.setPosition(position);
    }
    /**
     * Mirrors the completion setter, using the introduction field and its own cache.
     */
    public void setCachedAttributedSequenceIntroduction(ArchivableObject cachedAttributedSequenceIntroduction){
        if (cachedAttributedSequenceIntroduction == null) {
            realmObject.setCachedAttributedSequenceIntroduction("");
            this.cachedCachedAttributedSequenceIntroduction = null;
        } else {
            this.cachedCachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction;
            realmObject.setCachedAttributedSequenceIntroduction(ObjectArchiver.archiveObject(cachedAttributedSequenceIntroduction));
        }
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

    public void setSequenceCompletion(String sequenceCompletion) {
        realmObject.setSequenceCompletion(sequenceCompletion);
    }

    public void setStatus(int status) {
        realmObject.setStatus(status);
    }

    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    /**
     * Called from the card side. The contains check keeps a card from being added twice when the
     * link is already present.
     */
    protected void setCardsInverseRelationship(AbstractCard cards) {
        if (!realmObject.getCards().contains(cards.realmObject))
            realmObject.getCards().add(cards.realmObject);
    }

    /**
     * Detaches every current card by clearing its sequence directly on the realm card, then
     * empties the list. A null argument therefore just removes all cards; otherwise each new card
     * is appended and asked to point back at this sequence.
     */
    public void setCards(List<Card> cardsList) {
        RealmList<RealmCard> realmList = realmObject.getCards();
        for (RealmCard card : realmList) {
            card.setSequence(null);
        }
        realmList.clear();
        if (cardsList != null) {
            // Iterating as AbstractCard relies on each Card being an AbstractCard, so its
            // realmObject can be read here.
            for (AbstractCard object : cardsList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    /**
     * Adds without a contains check, so adding a card that is already listed produces a duplicate
     * entry.
     */
    public void addCardsObject(Card object) {
        realmObject.getCards().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    public void addCardsList(List<Card> list) {
        for (Card object : list) {
            realmObject.getCards().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    /**
     * Clears the card's back link only when it was actually in the list, so a card that belongs to
     * another sequence is not detached by mistake.
     */
    public void removeCardsObject(Card object) {
        if (realmObject.getCards().remove(object.realmObject)) {
            object.setSequenceInverseRelationship(null);
        }
    }

    public void removeCardsList(List<Card> list) {
        for (Card object : list) {
            if (realmObject.getCards().remove(object.realmObject)) {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    /**
     * Follows the List add-at-index contract: location must lie between zero and the current size,
     * or the add throws.
     */
    public void insertCardsObject(int location, Card object) {
        realmObject.getCards().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    /**
     * Called from the notion side, with the same duplicate guard used for cards.
     */
    protected void setNotionsInverseRelationship(AbstractNotion notions) {
        if (!realmObject.getNotions().contains(notions.realmObject))
            realmObject.getNotions().add(notions.realmObject);
    }

    /**
     * Notions are many-to-many: instead of nulling a single back pointer, this sequence is removed
     * from each old notion's sequences list before the list is cleared.
     */
    public void setNotions(List<Notion> notionsList) {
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
        realmObject.getNotions().add(object.realmObject);
        object.setSequencesInverseRelationship(this);

    }

    public void addNotionsList(List<Notion> list) {
        for (Notion object : list) {
            realmObject.getNotions().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    /**
     * The notion's sequences list is edited directly on its realm record instead of through an
     * entity hook.
     */
    public void removeNotionsObject(Notion object) {
        if (realmObject.getNotions().remove(object.realmObject)) {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeNotionsList(List<Notion> list) {
        for (Notion object : list) {
            if (realmObject.getNotions().remove(object.realmObject)) {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertNotionsObject(int location, Notion object) {
        realmObject.getNotions().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    /**
     * Profiles follow the same many-to-many pattern as notions, each profile keeping a sequences
     * list.
     */
    protected void setProfilesInverseRelationship(AbstractProfile profiles) {
        if (!realmObject.getProfiles().contains(profiles.realmObject))
            realmObject.getProfiles().add(profiles.realmObject);
    }

    /**
     * Unlinks this sequence from every current profile before clearing, so profiles that are
     * dropped stop listing it. A null list leaves no profiles at all.
     */
    public void setProfiles(List<Profile> profilesList) {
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
        realmObject.getProfiles().add(object.realmObject);
        object.setSequencesInverseRelationship(this);

    }

    public void addProfilesList(List<Profile> list) {
        for (Profile object : list) {
            realmObject.getProfiles().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    /**
     * Only a profile that was really removed from this side has this sequence taken off its own
     * list.
     */
    public void removeProfilesObject(Profile object) {
        if (realmObject.getProfiles().remove(object.realmObject)) {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeProfilesList(List<Profile> list) {
        for (Profile object : list) {
            if (realmObject.getProfiles().remove(object.realmObject)) {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertProfilesObject(int location, Profile object) {
        realmObject.getProfiles().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    /**
     * Called from the coaching side. It drops this sequence from the old coaching's list but does
     * not call back into the new coaching, unlike setCoaching.
     */
    protected void setCoachingInverseRelationship(AbstractCoaching coaching) {
        if (realmObject.getCoaching() != null) {
            realmObject.getCoaching().getSequences().remove(realmObject);
        }
        if (coaching == null) {
            realmObject.setCoaching(null);
        } else {
            realmObject.setCoaching(coaching.realmObject);
        }
    }

    /**
     * Removing this sequence from the previous coaching's sequences list first stops the old
     * coaching from still listing it after the switch. A non-null coaching then gets its inverse
     * hook called.
     */
    public void setCoaching(Coaching coaching) {
        if (realmObject.getCoaching() != null) {
            realmObject.getCoaching().getSequences().remove(realmObject);
        }
        if (coaching == null) {
            realmObject.setCoaching(null);
        } else {
            realmObject.setCoaching(coaching.realmObject);
            coaching.setSequencesInverseRelationship(this);
        }
    }

    /**
     * Clears the previous step's sequence pointer before linking the new one, and like the other
     * inverse hooks it does not call back into the step.
     */
    protected void setStepInverseRelationship(AbstractStep step) {
        if (realmObject.getStep() != null) {
            realmObject.getStep().setSequence(null);
        }
        if (step != null) {
            realmObject.setStep(step.realmObject);
        } else {
            realmObject.setStep(null);
        }
    }

    /**
     * One-to-one link: the old step loses its pointer to this sequence, then a non-null step is
     * stored and told to point back here.
     */
    public void setStep(Step step) {
        if (realmObject.getStep() != null) {
            realmObject.getStep().setSequence(null);
        }
        if (step == null) {
            realmObject.setStep(null);
        } else {
            realmObject.setStep(step.realmObject);
            step.setSequenceInverseRelationship(this);
        }
    }

    /**
     * Called from the condition side, with the same duplicate guard as the other list hooks.
     */
    protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions) {
        if (!realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject))
            realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
    }

    /**
     * Removes this sequence from each old condition's sequences list before clearing, then links
     * each new condition through its sequences hook.
     */
    public void setTriggeredUnlockConditions(List<UnlockCondition> triggeredUnlockConditionsList) {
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
        realmObject.getTriggeredUnlockConditions().add(object.realmObject);
        object.setSequencesInverseRelationship(this);

    }

    public void addTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            realmObject.getTriggeredUnlockConditions().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    public void removeTriggeredUnlockConditionsObject(UnlockCondition object) {
        if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertTriggeredUnlockConditionsObject(int location, UnlockCondition object) {
        realmObject.getTriggeredUnlockConditions().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    protected void setTipsInverseRelationship(AbstractTip tips) {
        if (!realmObject.getTips().contains(tips.realmObject))
            realmObject.getTips().add(tips.realmObject);
    }

    /**
     * Tips hold a single sequence pointer, like cards, so old tips are detached by setting it to
     * null rather than by editing a list.
     */
    public void setTips(List<Tip> tipsList) {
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
        realmObject.getTips().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    public void addTipsList(List<Tip> list) {
        for (Tip object : list) {
            realmObject.getTips().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    /**
     * Clears the tip's back pointer only when the tip was present in this sequence's list.
     */
    public void removeTipsObject(Tip object) {
        if (realmObject.getTips().remove(object.realmObject)) {
            object.setSequenceInverseRelationship(null);
        }
    }

    public void removeTipsList(List<Tip> list) {
        for (Tip object : list) {
            if (realmObject.getTips().remove(object.realmObject)) {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    public void insertTipsObject(int location, Tip object) {
        realmObject.getTips().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions) {
        if (!realmObject.getUnlockConditions().contains(unlockConditions.realmObject))
            realmObject.getUnlockConditions().add(unlockConditions.realmObject);
    }

    /**
     * Unlock conditions link back through their unlocked-sequence pointer, not the sequences list
     * used by triggered conditions, so each old condition has that pointer nulled.
     */
    public void setUnlockConditions(List<UnlockCondition> unlockConditionsList) {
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

    /**
     * Adds without a duplicate check and sets the condition's unlocked sequence to this one.
     */
    public void addUnlockConditionsObject(UnlockCondition object) {
        realmObject.getUnlockConditions().add(object.realmObject);
        object.setUnlockedSequenceInverseRelationship(this);
    }

    public void addUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            realmObject.getUnlockConditions().add(object.realmObject);
            object.setUnlockedSequenceInverseRelationship(this);
        }
    }

    /**
     * The condition's unlocked sequence is cleared only when it was removed from this list.
     */
    public void removeUnlockConditionsObject(UnlockCondition object) {
        if (realmObject.getUnlockConditions().remove(object.realmObject)) {
            object.setUnlockedSequenceInverseRelationship(null);
        }
    }

    public void removeUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            if (realmObject.getUnlockConditions().remove(object.realmObject)) {
                object.setUnlockedSequenceInverseRelationship(null);
            }
        }
    }

    /**
     * Uses the same index rules as the other insert methods, then sets the condition's unlocked
     * sequence to this one.
     */
    public void insertUnlockConditionsObject(int location, UnlockCondition object) {
        realmObject.getUnlockConditions().add(location, object.realmObject);
        object.setUnlockedSequenceInverseRelationship(this);
    }

    /**
     * Null unlinks the card. Otherwise the card's realm record is stored, and the card's own
     * sequence link is left as it was.
     */
    public void setLastDisplayedCard(Card lastDisplayedCard) {
        if (lastDisplayedCard == null) {
            realmObject.setLastDisplayedCard(null);
        } else {
            realmObject.setLastDisplayedCard(lastDisplayedCard.realmObject);
        }
    }
}
