/*
 * Wraps a stored RealmSequence record as a memo-style sequence entity and keeps its links to other
 * entities consistent from both sides. Scalar getters and setters read and write straight through
 * to the wrapped realm object, while to-many getters rebuild lists of wrapper entities through
 * EntitiesFactory on each call. Each relationship has a public family (set, add, remove, insert)
 * that edits this sequence's realm list and then updates the other side, plus a protected inverse
 * helper that the other side calls back into. The inverse helpers only touch this side, which
 * keeps a two-way link from bouncing back and forth. updateWithMap fills fields from a loosely
 * typed map, and delete detaches and deletes owned sequence notions before deleting this record.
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
import com.cylelix.lom.data.model.impl.SequenceNotion;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceNotion;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every stored value lives in the inherited realmObject, so two wrappers around the same
 * RealmSequence see each other's writes. The only state held in the wrapper itself is the pair of
 * decoded attributed-text caches inherited from Sequence.
 */
public abstract class AbstractSequenceMemo extends Sequence {
    public static final String SEQUENCE_NOTIONS_RELATIONSHIP = "sequenceNotions";
    public static final String BACKGROUND_IMAGE_ATTRIBUTE = "backgroundImage";
    public static final String TUTORIAL_PASSED_ATTRIBUTE = "tutorialPassed";
    public static final String TUTORIAL_FILE_ATTRIBUTE = "tutorialFile";
    public static final String CHECKED_CARDS_ATTRIBUTE = "checkedCards";
    /**
     * The entity name differs from the backing class: entities of this kind are stored as
     * RealmSequence rows, as REALM_CLASS states.
     */
    public static final String ENTITY_NAME = "SequenceMemo";
    public static final Class REALM_CLASS = RealmSequence.class;

    /**
     * The *_KEY constants name fields in incoming maps and can differ from the attribute names
     * above; for example the tutorial-passed flag is read from "is_tutorial_passed", not
     * "tutorialPassed".
     */
    public static final String TUTORIAL_FILE_KEY = "tutorialFile";
    public static final String CHECKED_CARDS_KEY = "checkedCards";
    public static final String BACKGROUND_IMAGE_KEY = "backgroundImage";
    public static final String TUTORIAL_PASSED_KEY = "is_tutorial_passed";

    /**
     * Both maps are static and shared by every instance; they are filled only in the static block
     * below.
     */
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    static {
        // Links the sequenceNotions relationship to the external key "testedNotions", so a lookup
        // for "sequenceNotions" returns "testedNotions".
        mapRelationshipsKeyMapping.put(SEQUENCE_NOTIONS_RELATIONSHIP, "testedNotions");
    }

    /**
     * Returns null for any relationship name that has no entry, so callers must handle a missing
     * mapping.
     */
    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    /**
     * Wraps an existing realm record; nothing is copied, so the record must stay valid for as long
     * as this wrapper is used.
     */
    protected AbstractSequenceMemo(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public void configureWithDefaultValues() {
        super.configureWithDefaultValues();
        setCheckedCards(0);
        setTutorialPassed(false);
    }

    @Override
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue = map.get(BACKGROUND_IMAGE_KEY);
        if (tmpValue != null) {
            setBackgroundImage(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(TUTORIAL_FILE_KEY);
        if (tmpValue != null) {
            setTutorialFile(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get("title");
        if (tmpValue != null) {
            setTitle(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get("sequenceIntroductionTitle");
        if (tmpValue != null) {
            setSequenceIntroductionTitle(ValuesUtils.stringFromObject(tmpValue));
        }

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

        tmpValue = map.get("description");
        if (tmpValue != null) {
            setSequenceCompletion(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get("timestamp");
        if (tmpValue != null) {
            setTimestamp(ValuesUtils.longFromObject(tmpValue));
        }
    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }

    @Override
    public int compareTo(Sequence object) {
        return 0;
    }

    @Override
    public void delete() {
        // getSequenceNotions returns a new list built before the loop starts, so deleting each
        // notion does not change the collection being iterated. Each notion's back-link is cleared
        // before that notion is deleted, and this record is deleted last so it still exists while
        // its children are being handled.
        for (SequenceNotion tmpSequenceNotions : getSequenceNotions()) {
            tmpSequenceNotions.setSequence(null);
            tmpSequenceNotions.delete();
        }

        super.delete();
    }


    // region Getters

    public String getBackgroundImage() {
        return realmObject.getBackgroundImage();
    }

    public int getCheckedCards() {
        return realmObject.getCheckedCards();
    }

    public boolean isTutorialPassed() {
        return realmObject.isTutorialPassed();
    }

    public String getTutorialFile() {
        return realmObject.getTutorialFile();
    }

    /**
     * Builds a new list on every call, wrapping each realm child through EntitiesFactory in stored
     * order; an empty realm list gives an empty ImmutableList. Changes to the returned list do not
     * reach storage; use the set/add/remove methods instead.
     */
    public ImmutableList<SequenceNotion> getSequenceNotions() {
        List<SequenceNotion> res = new ArrayList<>();
        for (RealmSequenceNotion object : realmObject.getSequenceNotions()) {
            res.add((SequenceNotion) EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }


    @Override
    public boolean isVisible() {
        return realmObject.isVisible();
    }

    @Override
    public int getCardsCount() {
        return realmObject.getCardsCount();
    }

    @Override
    public boolean isCompleted() {
        return realmObject.isCompleted();
    }

    @Override
    public String getTitle() {
        return realmObject.getTitle();
    }

    @Override
    public int getType() {
        return realmObject.getType();
    }

    @Override
    public int getLayout() {
        return realmObject.getLayout();
    }

    @Override
    public String getSequenceIntroductionTitle() {
        return realmObject.getSequenceIntroductionTitle();
    }

    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    @Override
    public boolean isLastSequence() {
        return realmObject.isLastSequence();
    }

    @Override
    public String getSequenceIntroduction() {
        return realmObject.getSequenceIntroduction();
    }

    @Override
    public ArchivableObject getCachedAttributedSequenceCompletion() {
        // Decodes the archived string only when nothing is cached yet; later calls return the same
        // object until the setter replaces or clears it.
        if (cachedCachedAttributedSequenceCompletion == null)
            cachedCachedAttributedSequenceCompletion = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceCompletion());

        return cachedCachedAttributedSequenceCompletion;
    }

    @Override
    public int getPosition() {
        return realmObject.getPosition();
    }

    @Override
    public ArchivableObject getCachedAttributedSequenceIntroduction() {
        // Same lazy decode-and-cache as the completion getter, but backed by the introduction's
        // archived string and cache field.
        if (cachedCachedAttributedSequenceIntroduction == null)
            cachedCachedAttributedSequenceIntroduction = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceIntroduction());

        return cachedCachedAttributedSequenceIntroduction;
    }

    @Override
    public boolean isLocked() {
        return realmObject.isLocked();
    }

    @Override
    public int getViewedCardsCount() {
        return realmObject.getViewedCardsCount();
    }

    @Override
    public String getPicto() {
        return realmObject.getPicto();
    }

    @Override
    public String getSequenceCompletion() {
        return realmObject.getSequenceCompletion();
    }

    @Override
    public int getStatus() {
        return realmObject.getStatus();
    }

    @Override
    public long getTimestamp() {
        return realmObject.getTimestamp();
    }

    @Override
    public ImmutableList<Card> getCards() {
        List<Card> res = new ArrayList<>();
        // Same rebuild as getSequenceNotions: one new Card wrapper per stored card, in list order,
        // on each call.
        for (RealmCard object : realmObject.getCards()) {
            res.add((Card) EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    @Override
    public ImmutableList<Notion> getNotions() {
        List<Notion> res = new ArrayList<>();
        for (RealmNotion object : realmObject.getNotions()) {
            res.add((Notion) EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    @Override
    public ImmutableList<Profile> getProfiles() {
        List<Profile> res = new ArrayList<>();
        for (RealmProfile object : realmObject.getProfiles()) {
            res.add((Profile) EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    @Override
    public Coaching getCoaching() {
        // Reads the to-one link twice, once to test it for null and once to wrap it; a missing
        // coaching gives null instead of a wrapper.
        return realmObject.getCoaching() == null ? null : (Coaching) EntitiesFactory.entityForRealmObject(realmObject.getCoaching());
    }

    @Override
    public Step getStep() {
        return realmObject.getStep() == null ? null : (Step) EntitiesFactory.entityForRealmObject(realmObject.getStep());
    }

    @Override
    public ImmutableList<UnlockCondition> getTriggeredUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : realmObject.getTriggeredUnlockConditions()) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    @Override
    public ImmutableList<Tip> getTips() {
        List<Tip> res = new ArrayList<>();
        for (RealmTip object : realmObject.getTips()) {
            res.add((Tip) EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    @Override
    public ImmutableList<UnlockCondition> getUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : realmObject.getUnlockConditions()) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    @Override
    public Card getLastDisplayedCard() {
        // Null-safe like getCoaching; the last displayed card is a plain reference with no inverse
        // link.
        return realmObject.getLastDisplayedCard() == null ? null : (Card) EntitiesFactory.entityForRealmObject(realmObject.getLastDisplayedCard());
    }
    // endregion

    // region Setters
    public void setBackgroundImage(String backgroundImage) {
        realmObject.setBackgroundImage(backgroundImage);
    }

    public void setCheckedCards(int checkedCards) {
        realmObject.setCheckedCards(checkedCards);
    }

    public void setTutorialPassed(boolean tutorialPassed) {
        realmObject.setTutorialPassed(tutorialPassed);
    }

    public void setTutorialFile(String tutorialFile) {
        realmObject.setTutorialFile(tutorialFile);
    }



    /**
     * Called from the sequence-notion side when it points itself at this sequence. It only adds,
     * skips the add if the record is already listed, and never calls back, so the two sides do not
     * recurse into each other.
     */
    protected void setSequenceNotionsInverseRelationship(AbstractSequenceNotion sequenceNotions) {
        if (!realmObject.getSequenceNotions().contains(sequenceNotions.realmObject)) {
            realmObject.getSequenceNotions().add(sequenceNotions.realmObject);
        }
    }

    /**
     * Old children have their back-pointer cleared before the list is emptied, so none of them
     * keeps pointing at this sequence. A null argument leaves the relationship empty. Each new
     * child is appended in the given order and then told to point back here.
     */
    public void setSequenceNotions(List<SequenceNotion> sequenceNotionsList) {
        RealmList<RealmSequenceNotion> realmList = realmObject.getSequenceNotions();
        for (RealmSequenceNotion notion : realmList) {
            notion.setSequence(null);
        }

        realmList.clear();
        if (sequenceNotionsList == null) {
            return;
        }

        for (AbstractSequenceNotion object : sequenceNotionsList) {
            realmList.add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    /**
     * Unlike the inverse helper, this add does not check for duplicates; adding the same notion
     * twice lists it twice.
     */
    public void addSequenceNotionsObject(SequenceNotion object) {
        realmObject.getSequenceNotions().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    public void addSequenceNotionsList(List<SequenceNotion> list) {
        for (SequenceNotion object : list) {
            realmObject.getSequenceNotions().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    public void removeSequenceNotionsObject(SequenceNotion object) {
        // The back-pointer is cleared only when the record was actually in the list, so removing
        // an object that belongs elsewhere does not detach it from its real sequence.
        if (realmObject.getSequenceNotions().remove(object.realmObject)) {
            object.setSequenceInverseRelationship(null);
        }
    }

    public void removeSequenceNotionsList(List<SequenceNotion> list) {
        for (SequenceNotion object : list) {
            if (realmObject.getSequenceNotions().remove(object.realmObject)) {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    /**
     * The location follows List.add(int, E) indexing, from 0 up to the current size, so existing
     * entries at or after it shift one place later.
     */
    public void insertSequenceNotionsObject(int location, SequenceNotion object) {
        realmObject.getSequenceNotions().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    @Override
    public void setVisible(boolean visible) {
        realmObject.setVisible(visible);
    }

    @Override
    public void setCardsCount(int cardsCount) {
        realmObject.setCardsCount(cardsCount);
    }

    @Override
    public void setCompleted(boolean completed) {
        realmObject.setCompleted(completed);
    }

    @Override
    public void setTitle(String title) {
        realmObject.setTitle(title);
    }

    @Override
    public void setType(int type) {
        realmObject.setType(type);
    }

    @Override
    public void setLayout(int layout) {
        realmObject.setLayout(layout);
    }

    @Override
    public void setSequenceIntroductionTitle(String sequenceIntroductionTitle) {
        realmObject.setSequenceIntroductionTitle(sequenceIntroductionTitle);
    }

    @Override
    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    @Override
    public void setLastSequence(boolean lastSequence) {
        realmObject.setLastSequence(lastSequence);
    }

    @Override
    public void setSequenceIntroduction(String sequenceIntroduction) {
        realmObject.setSequenceIntroduction(sequenceIntroduction);
    }

    /**
     * A null argument stores an empty string and clears the cache, so the next getter call decodes
     * that empty string again. A non-null argument is cached as given and also archived into the
     * realm field, so the getter returns the same instance without decoding.
     */
    @Override
    public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion) {
        if (cachedAttributedSequenceCompletion == null) {
            realmObject.setCachedAttributedSequenceCompletion("");
            cachedCachedAttributedSequenceCompletion = null;
        } else {
            cachedCachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion;
            realmObject.setCachedAttributedSequenceCompletion(ObjectArchiver.archiveObject(cachedAttributedSequenceCompletion));
        }
    }

    @Override
    public void setPosition(int position) {
        realmObject.setPosition(position);
    }

    @Override
    public void setCachedAttributedSequenceIntroduction(ArchivableObject cachedAttributedSequenceIntroduction) {
        // Mirrors the completion setter for the introduction text and its own cache field.
        if (cachedAttributedSequenceIntroduction == null) {
            realmObject.setCachedAttributedSequenceIntroduction("");
            cachedCachedAttributedSequenceIntroduction = null;
        } else {
            cachedCachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction;
            realmObject.setCachedAttributedSequenceIntroduction(ObjectArchiver.archiveObject(cachedAttributedSequenceIntroduction));
        }
    }

    @Override
    public void setLocked(boolean locked) {
        realmObject.setLocked(locked);
    }

    @Override
    public void setViewedCardsCount(int viewedCardsCount) {
        realmObject.setViewedCardsCount(viewedCardsCount);
    }

    @Override
    public void setPicto(String picto) {
        realmObject.setPicto(picto);
    }

    @Override
    public void setSequenceCompletion(String sequenceCompletion) {
        realmObject.setSequenceCompletion(sequenceCompletion);
    }

    @Override
    public void setStatus(int status) {
        realmObject.setStatus(status);
    }

    @Override
    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    @Override
    protected void setCardsInverseRelationship(AbstractCard cards) {
        if (!realmObject.getCards().contains(cards.realmObject)) {
            realmObject.getCards().add(cards.realmObject);
        }
    }

    @Override
    public void setCards(List<Card> cardsList) {
        // Cards hold a single sequence pointer, so each old card's pointer is set to null before
        // the list is cleared. Each new card is then appended and told to point back here.
        RealmList<RealmCard> realmList = realmObject.getCards();
        for (RealmCard card : realmList) {
            card.setSequence(null);
        }

        realmList.clear();
        if (cardsList == null) {
            return;
        }

        for (AbstractCard object : cardsList) {
            realmList.add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    /**
     * No duplicate check here: adding a card that is already present lists it twice.
     */
    @Override
    public void addCardsObject(Card object) {
        realmObject.getCards().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    @Override
    public void addCardsList(List<Card> list) {
        for (Card object : list) {
            realmObject.getCards().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    @Override
    public void removeCardsObject(Card object) {
        // Detaches the card only when it was really listed in this sequence.
        if (realmObject.getCards().remove(object.realmObject)) {
            object.setSequenceInverseRelationship(null);
        }
    }

    @Override
    public void removeCardsList(List<Card> list) {
        for (Card object : list) {
            if (realmObject.getCards().remove(object.realmObject)) {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    @Override
    public void insertCardsObject(int location, Card object) {
        realmObject.getCards().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    @Override
    protected void setNotionsInverseRelationship(AbstractNotion notions) {
        if (!realmObject.getNotions().contains(notions.realmObject)) {
            realmObject.getNotions().add(notions.realmObject);
        }
    }

    @Override
    public void setNotions(List<Notion> notionsList) {
        RealmList<RealmNotion> realmList = realmObject.getNotions();
        for (RealmNotion object : realmList) {
            object.getSequences().remove(realmObject);
        }

        realmList.clear();
        if (notionsList == null) {
            return;
        }

        for (AbstractNotion object : notionsList) {
            realmList.add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    @Override
    public void addNotionsObject(Notion object) {
        realmObject.getNotions().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    @Override
    public void addNotionsList(List<Notion> list) {
        for (Notion object : list) {
            realmObject.getNotions().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    @Override
    public void removeNotionsObject(Notion object) {
        // Removal edits the notion's realm list directly instead of going through a wrapper
        // method, and only when this sequence actually held the notion.
        if (realmObject.getNotions().remove(object.realmObject)) {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    @Override
    public void removeNotionsList(List<Notion> list) {
        for (Notion object : list) {
            if (realmObject.getNotions().remove(object.realmObject)) {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    @Override
    public void insertNotionsObject(int location, Notion object) {
        realmObject.getNotions().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    @Override
    protected void setProfilesInverseRelationship(AbstractProfile profiles) {
        if (!realmObject.getProfiles().contains(profiles.realmObject)) {
            realmObject.getProfiles().add(profiles.realmObject);
        }
    }

    @Override
    public void setProfiles(List<Profile> profilesList) {
        RealmList<RealmProfile> realmList = realmObject.getProfiles();
        for (RealmProfile object : realmList) {
            object.getSequences().remove(realmObject);
        }

        realmList.clear();
        if (profilesList == null) {
            return;
        }

        for (AbstractProfile object : profilesList) {
            realmList.add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    @Override
    public void addProfilesObject(Profile object) {
        realmObject.getProfiles().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    @Override
    public void addProfilesList(List<Profile> list) {
        for (Profile object : list) {
            realmObject.getProfiles().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    @Override
    public void removeProfilesObject(Profile object) {
        // The profile's own list is edited only when the profile was present on this side.
        if (realmObject.getProfiles().remove(object.realmObject)) {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    @Override
    public void removeProfilesList(List<Profile> list) {
        for (Profile object : list) {
            if (realmObject.getProfiles().remove(object.realmObject)) {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    @Override
    public void insertProfilesObject(int location, Profile object) {
        realmObject.getProfiles().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    @Override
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

    @Override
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

    @Override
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

    @Override
    public void setStep(Step step) {
        // Passing the step that is already linked clears its pointer and then restores it through
        // setSequenceInverseRelationship, which leaves the link intact.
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

    @Override
    protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions) {
        if (!realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject)) {
            realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
        }
    }

    @Override
    public void setTriggeredUnlockConditions(List<UnlockCondition> triggeredUnlockConditionsList) {
        RealmList<RealmUnlockCondition> realmList = realmObject.getTriggeredUnlockConditions();
        for (RealmUnlockCondition object : realmList) {
            object.getSequences().remove(realmObject);
        }

        realmList.clear();
        if (triggeredUnlockConditionsList == null) {
            return;
        }

        for (AbstractUnlockCondition object : triggeredUnlockConditionsList) {
            realmList.add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    @Override
    public void addTriggeredUnlockConditionsObject(UnlockCondition object) {
        realmObject.getTriggeredUnlockConditions().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    @Override
    public void addTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            realmObject.getTriggeredUnlockConditions().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    @Override
    public void removeTriggeredUnlockConditionsObject(UnlockCondition object) {
        // Only a condition that was listed as triggered here has its sequences list changed.
        if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    @Override
    public void removeTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    @Override
    public void insertTriggeredUnlockConditionsObject(int location, UnlockCondition object) {
        realmObject.getTriggeredUnlockConditions().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    @Override
    protected void setTipsInverseRelationship(AbstractTip tips) {
        if (!realmObject.getTips().contains(tips.realmObject)) {
            realmObject.getTips().add(tips.realmObject);
        }
    }

    @Override
    public void setTips(List<Tip> tipsList) {
        RealmList<RealmTip> realmList = realmObject.getTips();
        for (RealmTip tip : realmList) {
            tip.setSequence(null);
        }

        realmList.clear();
        if (tipsList == null) {
            return;
        }

        for (AbstractTip object : tipsList) {
            realmList.add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    @Override
    public void addTipsObject(Tip object) {
        realmObject.getTips().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    @Override
    public void addTipsList(List<Tip> list) {
        for (Tip object : list) {
            realmObject.getTips().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    @Override
    public void removeTipsObject(Tip object) {
        // A tip is detached only if it really was listed here, so a tip owned by another sequence
        // keeps its pointer.
        if (realmObject.getTips().remove(object.realmObject)) {
            object.setSequenceInverseRelationship(null);
        }
    }

    @Override
    public void removeTipsList(List<Tip> list) {
        for (Tip object : list) {
            if (realmObject.getTips().remove(object.realmObject)) {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    @Override
    public void insertTipsObject(int location, Tip object) {
        realmObject.getTips().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    @Override
    protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions) {
        if (!realmObject.getUnlockConditions().contains(unlockConditions.realmObject)) {
            realmObject.getUnlockConditions().add(unlockConditions.realmObject);
        }
    }

    @Override
    public void setUnlockConditions(List<UnlockCondition> unlockConditionsList) {
        RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
        for (RealmUnlockCondition condition : realmList) {
            condition.setUnlockedSequence(null);
        }

        realmList.clear();
        if (unlockConditionsList == null) {
            return;
        }

        for (AbstractUnlockCondition object : unlockConditionsList) {
            realmList.add(object.realmObject);
            object.setUnlockedSequenceInverseRelationship(this);
        }
    }

    @Override
    public void addUnlockConditionsObject(UnlockCondition object) {
        realmObject.getUnlockConditions().add(object.realmObject);
        object.setUnlockedSequenceInverseRelationship(this);
    }

    @Override
    public void addUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            realmObject.getUnlockConditions().add(object.realmObject);
            object.setUnlockedSequenceInverseRelationship(this);
        }
    }

    @Override
    public void removeUnlockConditionsObject(UnlockCondition object) {
        // The unlockedSequence pointer is cleared only for a condition that was actually listed
        // here.
        if (realmObject.getUnlockConditions().remove(object.realmObject)) {
            object.setUnlockedSequenceInverseRelationship(null);
        }
    }

    @Override
    public void removeUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            if (realmObject.getUnlockConditions().remove(object.realmObject)) {
                object.setUnlockedSequenceInverseRelationship(null);
            }
        }
    }

    @Override
    public void insertUnlockConditionsObject(int location, UnlockCondition object) {
        realmObject.getUnlockConditions().add(location, object.realmObject);
        object.setUnlockedSequenceInverseRelationship(this);
    }

    @Override
    public void setLastDisplayedCard(Card lastDisplayedCard) {
        if (lastDisplayedCard == null) {
            realmObject.setLastDisplayedCard(null);
        } else {
            realmObject.setLastDisplayedCard(lastDisplayedCard.realmObject);
        }
    }
	// endregion
}
