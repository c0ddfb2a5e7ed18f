/*
 * Wraps a RealmSequence record as a gap-fill sequence entity: every getter and setter reads or
 * writes the wrapped record held in realmObject, and to-one and to-many links are returned as
 * entity objects built by EntitiesFactory. updateWithMap copies scalar values from a loosely typed
 * map onto the record. The relationship methods keep both ends of each link consistent: public
 * mutators change this side and then call the other entity's inverse hook, while the protected
 * *InverseRelationship hooks only touch this side so the other end can call them back. Two
 * archived text values are cached in fields and unarchived on first read.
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
import com.cylelix.lom.data.model.impl.SequenceGapFillSentence;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceGapFillSentence;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractSequenceGapFill extends Sequence {
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    /**
     * Maps a relationship name to the entity name of its target; only "sentences" is registered,
     * to SequenceGapFillSentence.
     */
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    static {
        mapRelationshipsKeyMapping.put("sentences", "SequenceGapFillSentence");
    }

    /**
     * Plain map lookup, so any name other than "sentences" (for example "cards") yields null.
     */
    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    /**
     * The realm type is RealmSequence itself, and the constructor takes one too, so the gap-fill
     * fields (duration, images, counts, threshold, sentences) are read and written on that shared
     * record type.
     */
    public static final Class REALM_CLASS = RealmSequence.class;

    public static final String ENTITY_NAME = "SequenceGapFill";

    /**
     * Keys read by updateWithMap; the *_ATTRIBUTE constants below hold the same strings.
     */
    public static final String DURATION_KEY = "duration";
    public static final String CURSOR_IMAGE_KEY = "cursorImage";
    public static final String BACKGROUND_IMAGE_KEY = "backgroundImage";
    public static final String QUESTIONS_COUNT_KEY = "questionsCount";
    public static final String FALLING_IMAGE_KEY = "fallingImage";
    public static final String SUCCESS_THRESHOLD_KEY = "successThreshold";

    public static final String SENTENCES_RELATIONSHIP = "sentences";

    public static final String DURATION_ATTRIBUTE = "duration";
    public static final String CURSOR_IMAGE_ATTRIBUTE = "cursorImage";
    public static final String BACKGROUND_IMAGE_ATTRIBUTE = "backgroundImage";
    public static final String QUESTIONS_COUNT_ATTRIBUTE = "questionsCount";
    public static final String FALLING_IMAGE_ATTRIBUTE = "fallingImage";
    public static final String SUCCESS_THRESHOLD_ATTRIBUTE = "successThreshold";

    /**
     * Protected, so only subclasses or package code can build one; the record is handed to
     * Sequence, which supplies the realmObject used by every accessor here.
     */
    protected AbstractSequenceGapFill(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public void configureWithDefaultValues() {
        // Base defaults are applied first, then the three int fields are zeroed; the image strings
        // are left as the record already holds them.
        super.configureWithDefaultValues();

        setDuration(0);
        setQuestionsCount(0);
        setSuccessThreshold(0);
    }

    @Override
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;

        tmpValue = map.get(DURATION_KEY);
        if (tmpValue != null) setDuration(ValuesUtils.integerFromObject(tmpValue));

        tmpValue = map.get(CURSOR_IMAGE_KEY);
        if (tmpValue != null) setCursorImage(ValuesUtils.stringFromObject(tmpValue));

        tmpValue = map.get(BACKGROUND_IMAGE_KEY);
        if (tmpValue != null) setBackgroundImage(ValuesUtils.stringFromObject(tmpValue));

        tmpValue = map.get(QUESTIONS_COUNT_KEY);
        if (tmpValue != null) setQuestionsCount(ValuesUtils.integerFromObject(tmpValue));

        tmpValue = map.get(FALLING_IMAGE_KEY);
        if (tmpValue != null) setFallingImage(ValuesUtils.stringFromObject(tmpValue));

        tmpValue = map.get(SUCCESS_THRESHOLD_KEY);
        if (tmpValue != null) setSuccessThreshold(ValuesUtils.integerFromObject(tmpValue));

        // Base Sequence attributes are read under literal keys, several of which differ from the
        // property they fill.
        tmpValue = map.get("title");
        if (tmpValue != null) setTitle(ValuesUtils.stringFromObject(tmpValue));

        tmpValue = map.get("sequenceIntroductionTitle");
        if (tmpValue != null) setSequenceIntroductionTitle(ValuesUtils.stringFromObject(tmpValue));

        // The map's "id" becomes the uid.
        tmpValue = map.get("id");
        if (tmpValue != null) setUid(ValuesUtils.stringFromObject(tmpValue));

        // "introduction" fills sequenceIntroduction, not the introduction title handled just
        // above.
        tmpValue = map.get("introduction");
        if (tmpValue != null) setSequenceIntroduction(ValuesUtils.stringFromObject(tmpValue));

        // "order" becomes the position.
        tmpValue = map.get("order");
        if (tmpValue != null) setPosition(ValuesUtils.integerFromObject(tmpValue));

        tmpValue = map.get("picto");
        if (tmpValue != null) setPicto(ValuesUtils.stringFromObject(tmpValue));

        // "description" is stored as the sequence completion text.
        tmpValue = map.get("description");
        if (tmpValue != null) setSequenceCompletion(ValuesUtils.stringFromObject(tmpValue));

        // The timestamp is converted as a long, unlike the int fields above.
        tmpValue = map.get("timestamp");
        if (tmpValue != null) setTimestamp(ValuesUtils.longFromObject(tmpValue));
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
        // Clearing sentences first nulls each sentence's sequence link while the list is still
        // reachable; once the base delete runs, those back-pointers could no longer be walked from
        // this record.
        setSentences(null);

        super.delete();
    }

    public int getDuration() {
        return realmObject.getDuration();
    }

    public String getCursorImage() {
        return realmObject.getCursorImage();
    }

    public String getBackgroundImage() {
        return realmObject.getBackgroundImage();
    }

    public int getQuestionsCount() {
        return realmObject.getQuestionsCount();
    }

    public String getFallingImage() {
        return realmObject.getFallingImage();
    }

    public int getSuccessThreshold() {
        return realmObject.getSuccessThreshold();
    }

    /**
     * Builds a fresh list on each call by wrapping every sentence record through EntitiesFactory
     * and casting it; an empty realm list gives an empty result. The result is a separate
     * snapshot, so edits must go through setSentences, add*, remove* or insert* to reach the
     * record.
     */
    public ImmutableList<SequenceGapFillSentence> getSentences() {
        List<SequenceGapFillSentence> res = new ArrayList<>();
        for (RealmSequenceGapFillSentence object : realmObject.getSentences()) {
            res.add((SequenceGapFillSentence) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    /**
     * From here the base Sequence getters read straight from the record each time, with no
     * caching.
     */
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
        // Lazy cache: the first call unarchives the stored string and keeps the object in the
        // field, and later calls return it without reading the record. If unarchiving yields null
        // the field stays null and the next call tries again; a change made to the record without
        // going through the matching setter is not seen while the field is set.
        if (cachedCachedAttributedSequenceCompletion == null) {
            cachedCachedAttributedSequenceCompletion = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceCompletion());
        }
        return cachedCachedAttributedSequenceCompletion;
    }

    @Override
    public int getPosition() {
        return realmObject.getPosition();
    }

    @Override
    public ArchivableObject getCachedAttributedSequenceIntroduction() {
        // Same lazy unarchive-and-cache scheme as the completion value, with its own cache field.
        if (cachedCachedAttributedSequenceIntroduction == null) {
            cachedCachedAttributedSequenceIntroduction = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceIntroduction());
        }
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
        // Returns null when no coaching record is linked; otherwise wraps the linked record.
        return realmObject.getCoaching() == null ? null : (Coaching) EntitiesFactory.entityForRealmObject(realmObject.getCoaching());
    }

    @Override
    public Step getStep() {
        // Returns null when no step is linked, otherwise the wrapped step.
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
        // Returns null when nothing is linked, otherwise the wrapped card.
        return realmObject.getLastDisplayedCard() == null ? null : (Card) EntitiesFactory.entityForRealmObject(realmObject.getLastDisplayedCard());
    }

    /**
     * Scalar gap-fill setters write straight to the record with no range checks, so any int,
     * including a negative one, is stored as given.
     */
    public void setDuration(int duration) {
        realmObject.setDuration(duration);
    }

    public void setCursorImage(String cursorImage) {
        realmObject.setCursorImage(cursorImage);
    }

    public void setBackgroundImage(String backgroundImage) {
        realmObject.setBackgroundImage(backgroundImage);
    }

    public void setQuestionsCount(int questionsCount) {
        realmObject.setQuestionsCount(questionsCount);
    }

    public void setFallingImage(String fallingImage) {
        realmObject.setFallingImage(fallingImage);
    }

    public void setSuccessThreshold(int successThreshold) {
        realmObject.setSuccessThreshold(successThreshold);
    }

    /**
     * Reverse half of the sentence link: it adds the sentence's record only if it is absent, so
     * repeated calls leave one entry, and it never calls back into the sentence, which keeps the
     * two sides from calling each other forever.
     */
    protected void setSentencesInverseRelationship(AbstractSequenceGapFillSentence sentences) {
        if (!realmObject.getSentences().contains(sentences.realmObject)) {
            realmObject.getSentences().add(sentences.realmObject);
        }
    }

    /**
     * Replaces the whole list. Every current sentence first has its sequence pointer set to null,
     * then the list is cleared, then each new sentence is added and pointed back at this sequence.
     * The detach must come before clear, because afterwards the old records are no longer
     * reachable from here. Replacing [A, B] with [B, C] nulls A and B, empties the list, then adds
     * B and C and links them. A null list just detaches and clears.
     */
    public void setSentences(List<SequenceGapFillSentence> sentencesList) {
        RealmList<RealmSequenceGapFillSentence> realmList = realmObject.getSentences();
        for (RealmSequenceGapFillSentence sentence : realmList) {
            sentence.setSequence(null);
        }
        realmList.clear();
        if (sentencesList != null) {
            for (AbstractSequenceGapFillSentence object : sentencesList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    /**
     * Appends without checking for presence, so adding a sentence already in the list gives a
     * second entry; the sentence is then linked back to this sequence.
     */
    public void addSentencesObject(SequenceGapFillSentence object) {
        realmObject.getSentences().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    /**
     * Same as addSentencesObject applied to each element in order; a null list throws when
     * iterated.
     */
    public void addSentencesList(List<SequenceGapFillSentence> list) {
        for (SequenceGapFillSentence object : list) {
            realmObject.getSentences().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    /**
     * List.remove drops only the first matching entry, and the sentence's back-link is cleared
     * only when something was actually removed, so removing a sentence not in the list leaves that
     * sentence untouched.
     */
    public void removeSentencesObject(SequenceGapFillSentence object) {
        if (realmObject.getSentences().remove(object.realmObject)) {
            object.setSequenceInverseRelationship(null);
        }
    }

    public void removeSentencesList(List<SequenceGapFillSentence> list) {
        for (SequenceGapFillSentence object : list) {
            if (realmObject.getSentences().remove(object.realmObject)) {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    /**
     * Inserts at the given index under the List.add(int, E) rules, so a location below 0 or above
     * the current size throws IndexOutOfBoundsException before the back-link is set.
     */
    public void insertSentencesObject(int location, SequenceGapFillSentence object) {
        realmObject.getSentences().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    /**
     * Base Sequence setters from here write straight to the record.
     */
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

    @Override
    public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion) {
        // A null value stores an empty string on the record and drops the cache. Otherwise the
        // given object becomes the cached value and its archived form is stored, so a following
        // getter returns that same object without unarchiving.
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
        // Same store-and-cache rule as the completion setter, for the introduction value.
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
        RealmList<RealmCard> realmList = realmObject.getCards();
        for (RealmCard card : realmList) {
            card.setSequence(null);
        }
        realmList.clear();
        if (cardsList != null) {
            for (AbstractCard object : cardsList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    @Override
    public void addCardsObject(Card object) {
        // No presence check, so a card already in the list is added again.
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
        // Clears the card's sequence link only when the card was found and removed.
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
        // Index rules follow List.add(int, E), as with insertSentencesObject.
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
        if (notionsList != null) {
            for (AbstractNotion object : notionsList) {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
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
        // The notion side is updated directly on its record rather than through an inverse method,
        // and only when the notion was in this list.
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
        if (profilesList != null) {
            for (AbstractProfile object : profilesList) {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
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
        // Edits the profile record's sequences list directly, only after a successful removal
        // here.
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
        if (triggeredUnlockConditionsList != null) {
            for (AbstractUnlockCondition object : triggeredUnlockConditionsList) {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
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
        // The condition's sequences list is edited directly, and only when the removal here
        // succeeded.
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
        if (tipsList != null) {
            for (AbstractTip object : tipsList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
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
        if (unlockConditionsList != null) {
            for (AbstractUnlockCondition object : unlockConditionsList) {
                realmList.add(object.realmObject);
                object.setUnlockedSequenceInverseRelationship(this);
            }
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
        // Clears the unlocked-sequence link only when the condition was found and removed.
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
}
