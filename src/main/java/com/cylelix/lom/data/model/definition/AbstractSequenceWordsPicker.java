/*
 * Wraps a RealmSequence record as a words-picker sequence. Every getter and setter reads or writes
 * straight through the inherited realmObject, except the two archived fields, which are also
 * cached in memory. Each relationship getter builds new wrappers through EntitiesFactory on every
 * call. The relationship mutators keep both sides linked: the list on this record changes first,
 * then the counterpart is updated through its inverse setter. updateWithMap copies server-style
 * keys onto fields, and delete unlinks and deletes every level before the base deletion runs.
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
import com.cylelix.lom.data.model.impl.SequenceWordsPickerLevel;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPickerLevel;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public abstract class AbstractSequenceWordsPicker extends Sequence {

    public static final String ENTITY_NAME = "SequenceWordsPicker";
    /**
     * Relationship-name lookup table used by relationshipsMapping; it is static, so all instances
     * share it.
     */
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();

    /**
     * Relationship-key lookup table used by relationshipsKeyMapping; it is static and shared by
     * all instances, like the table above.
     */
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    /**
     * The ATTRIBUTE constants and the KEY constants below hold the same strings, so either set can
     * be used to look up a field by name.
     */
    public static final String TOTAL_WORDS_COUNT_ATTRIBUTE = "totalWordsCount";
    public static final String TOTAL_WRONG_WORDS_COUNT_ATTRIBUTE = "totalWrongWordsCount";
    public static final String TOTAL_CORRECT_WORDS_COUNT_ATTRIBUTE = "totalCorrectWordsCount";
    public static final String SUCCESS_THRESHOLD_ATTRIBUTE = "successThreshold";
    public static final String LEVELS_RELATIONSHIP = "levels";

    public static final String TOTAL_WORDS_COUNT_KEY = "totalWordsCount";
    public static final String TOTAL_WRONG_WORDS_COUNT_KEY = "totalWrongWordsCount";
    public static final String TOTAL_CORRECT_WORDS_COUNT_KEY = "totalCorrectWordsCount";
    public static final String SUCCESS_THRESHOLD_KEY = "successThreshold";

    /**
     * The backing storage class is RealmSequence, which matches the constructor's parameter, so a
     * words picker is stored with the same Realm class as other sequences.
     */
    public final static Class REALM_CLASS = RealmSequence.class;


    /**
     * Plain map lookup, so it returns null for any relationship name with no entry.
     */
    static public String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    /**
     * Plain map lookup, so it returns null for any relationship name with no entry.
     */
    static public String relationshipsMapping(String relationshipName){
        return mapRelationshipsMapping.get(relationshipName);
    }

    /**
     * Wraps an existing Realm record, and every accessor below reads and writes that record
     * directly.
     */
    protected AbstractSequenceWordsPicker(RealmSequence realmObject) {
        super(realmObject);
    }

    @Override
    public void configureWithDefaultValues() {
        // The base defaults are applied first, then the four picker counters are zeroed, so a
        // fresh picker starts with no words and a zero success threshold.
        super.configureWithDefaultValues();
        setTotalWordsCount(0);
        setTotalWrongWordsCount(0);
        setTotalCorrectWordsCount(0);
        setSuccessThreshold(0);
    }

    @Override
    public void updateWithMap(Map<String, Object> map) {
        
        // Each key is applied only when the map holds a non-null value for it, so a missing or
        // null key leaves that field as it was. The total and correct or wrong word counters are
        // not read from the map.
        Object tmpValue = map.get(SUCCESS_THRESHOLD_ATTRIBUTE);
        if (tmpValue != null) {
            this.setSuccessThreshold(ValuesUtils.integerFromObject(tmpValue));
        }
        
        
        
        // Several map keys differ from the field they fill: "id" goes to uid, "introduction" to
        // sequenceIntroduction, "order" to position and "description" to sequenceCompletion.
        tmpValue = map.get("title");
        if (tmpValue != null) {
            this.setTitle(ValuesUtils.stringFromObject(tmpValue));
        }
        
        
        tmpValue = map.get("sequenceIntroductionTitle");
        if (tmpValue != null) {
            this.setSequenceIntroductionTitle(ValuesUtils.stringFromObject(tmpValue));
        }
        
        
        tmpValue = map.get("id");
        if (tmpValue != null) {
            this.setUid(ValuesUtils.stringFromObject(tmpValue));
        }
        
        
        tmpValue = map.get("introduction");
        if (tmpValue != null) {
            this.setSequenceIntroduction(ValuesUtils.stringFromObject(tmpValue));
        }
        
        
        tmpValue = map.get("order");
        if (tmpValue != null) {
            this.setPosition(ValuesUtils.integerFromObject(tmpValue));
        }
        
        
        tmpValue = map.get("picto");
        if (tmpValue != null) {
            this.setPicto(ValuesUtils.stringFromObject(tmpValue));
        }
        
        
        tmpValue = map.get("description");
        if (tmpValue != null) {
            this.setSequenceCompletion(ValuesUtils.stringFromObject(tmpValue));
        }
        
        
        tmpValue = map.get("timestamp");
        if (tmpValue != null) {
            // A timestamp is converted to a long, not an int, to match the long field it fills.
            this.setTimestamp(ValuesUtils.longFromObject(tmpValue));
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

        // delete to-many relationships
            // delete one-to-many relationship
            for (SequenceWordsPickerLevel tmpLevels: this.getLevels()) {
                // break inverse relationship
                tmpLevels.setSequence(null);
                
                // Each level's back-link to this sequence is cleared before the level is deleted.
                // The loop walks a list that getLevels builds before the loop starts, so deleting
                // levels inside the loop does not change what is being iterated.
                tmpLevels.delete();
            }
        
            
        // The base deletion runs only after all levels are gone, so no level is left pointing at a
        // deleted sequence.
        super.delete();
    }

    public int getTotalWordsCount() {
        return realmObject.getTotalWordsCount();
    }
    public int getTotalWrongWordsCount() {
        return realmObject.getTotalWrongWordsCount();
    }
    public int getTotalCorrectWordsCount() {
        return realmObject.getTotalCorrectWordsCount();
    }
    public int getSuccessThreshold() {
        return realmObject.getSuccessThreshold();
    }

    /**
     * Builds a new wrapper for each stored level, in stored order, on every call, so the returned
     * list is a snapshot. Changes made to the relationship afterwards do not appear in it.
     */
    public ImmutableList<SequenceWordsPickerLevel> getLevels() {
        List<SequenceWordsPickerLevel> res = new ArrayList<>();
        List<RealmSequenceWordsPickerLevel> relationshipObjects = realmObject.getLevels();
        for (RealmSequenceWordsPickerLevel object : relationshipObjects) {
            res.add((SequenceWordsPickerLevel) EntitiesFactory.entityForRealmObject(object));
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
        // Lazily unarchives the stored value on first access and keeps it. If unarchiving yields
        // null, the unarchive is tried again on the next call.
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
        // Same lazy unarchive-and-cache pattern as the completion getter, applied to the
        // introduction field.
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
        // Like the other to-many getters here, wraps each Realm object through EntitiesFactory and
        // casts it to the expected type, returning a fresh snapshot each time.
        List<Card> res = new ArrayList<>();
        List<RealmCard> relationshipObjects = realmObject.getCards();
        for (RealmCard object : relationshipObjects) {
            res.add((Card) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    
    
    @Override
    public ImmutableList<Notion> getNotions() {
        List<Notion> res = new ArrayList<>();
        List<RealmNotion> relationshipObjects = realmObject.getNotions();
        for (RealmNotion object : relationshipObjects) {
            res.add((Notion) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    
    
    @Override
    public ImmutableList<Profile> getProfiles() {
        List<Profile> res = new ArrayList<>();
        List<RealmProfile> relationshipObjects = realmObject.getProfiles();
        for (RealmProfile object : relationshipObjects) {
            res.add((Profile) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    
    @Override
    public Coaching getCoaching() {
        // A missing coaching record yields null rather than a wrapper, which keeps EntitiesFactory
        // from being called with null.
        return (realmObject.getCoaching() == null ? null : (Coaching)EntitiesFactory.entityForRealmObject(realmObject.getCoaching()));
    }
    
    @Override
    public Step getStep() {
        // A missing step record yields null rather than a wrapper, as with coaching.
        return (realmObject.getStep() == null ? null : (Step)EntitiesFactory.entityForRealmObject(realmObject.getStep()));
    }
    
    
    @Override
    public ImmutableList<UnlockCondition> getTriggeredUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        List<RealmUnlockCondition> relationshipObjects = realmObject.getTriggeredUnlockConditions();
        for (RealmUnlockCondition object : relationshipObjects) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    
    
    @Override
    public ImmutableList<Tip> getTips() {
        List<Tip> res = new ArrayList<>();
        List<RealmTip> relationshipObjects = realmObject.getTips();
        for (RealmTip object : relationshipObjects) {
            res.add((Tip) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    
    
    @Override
    public ImmutableList<UnlockCondition> getUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        List<RealmUnlockCondition> relationshipObjects = realmObject.getUnlockConditions();
        for (RealmUnlockCondition object : relationshipObjects) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    
    @Override
    public Card getLastDisplayedCard() {
        // A missing last-displayed card record yields null rather than a wrapper.
        return (realmObject.getLastDisplayedCard() == null ? null : (Card)EntitiesFactory.entityForRealmObject(realmObject.getLastDisplayedCard()));
    }
    

    /**
     * Counter setters write straight to the Realm record; nothing here checks ranges or keeps
     * correct plus wrong equal to the total.
     */
    public void setTotalWordsCount(int totalWordsCount) {
        realmObject.setTotalWordsCount(totalWordsCount);
    }
    public void setTotalWrongWordsCount(int totalWrongWordsCount) {
        realmObject.setTotalWrongWordsCount(totalWrongWordsCount);
    }
    public void setTotalCorrectWordsCount(int totalCorrectWordsCount) {
        realmObject.setTotalCorrectWordsCount(totalCorrectWordsCount);
    }
    public void setSuccessThreshold(int successThreshold) {
        realmObject.setSuccessThreshold(successThreshold);
    }

    /**
     * Updates only this side of the link and is meant to be called from the level's side. The
     * contains check makes repeated calls add the level once.
     */
    protected void setLevelsInverseRelationship(AbstractSequenceWordsPickerLevel levels) {
        if (!realmObject.getLevels().contains(levels.realmObject)) {
            realmObject.getLevels().add(levels.realmObject);
        }
    }

    public void setLevels(List<SequenceWordsPickerLevel> levelsList) {
        // Replaces the whole list. For example, with levels [A, B], calling setLevels([B, C])
        // clears the back-link on A and B, empties the list, then adds B and C and links each back
        // to this sequence.
        RealmList<RealmSequenceWordsPickerLevel> realmList = realmObject.getLevels();
        for (RealmSequenceWordsPickerLevel tmpLevels : realmList) {
            tmpLevels.setSequence(null);
        }
        // The list is cleared only after the old back-links are dropped, because afterwards the
        // old members can no longer be reached through it.
        realmList.clear();
        // A null argument leaves the levels list empty, with every former level unlinked.
        if (levelsList != null) {
            // The enhanced for loop assigns each SequenceWordsPickerLevel to an
            // AbstractSequenceWordsPickerLevel variable, which relies on SequenceWordsPickerLevel
            // being a subtype of it.
            for (AbstractSequenceWordsPickerLevel object : levelsList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    /**
     * Appends without a contains check, so adding a level that is already present stores it twice.
     * The level is then linked back through its inverse setter, not its public one.
     */
    public void addLevelsObject(SequenceWordsPickerLevel object) {
        realmObject.getLevels().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    /**
     * Appends each level and links it back, in list order, with no duplicate check.
     */
    public void addLevelsList(List<SequenceWordsPickerLevel> list) {
        for (SequenceWordsPickerLevel object : list) {
            realmObject.getLevels().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }
    
    public void removeLevelsObject(SequenceWordsPickerLevel object) {
        // The back-link is cleared only when the level was actually in the list, so removing an
        // absent level leaves its own sequence link untouched.
        if (realmObject.getLevels().remove(object.realmObject)) {
            
            object.setSequenceInverseRelationship(null);
        }
    }

    /**
     * Removes each level in turn. A level's back-link is cleared only if that level was actually
     * found and removed.
     */
    public void removeLevelsList(List<SequenceWordsPickerLevel> list) {
        for (SequenceWordsPickerLevel object : list) {
            if (realmObject.getLevels().remove(object.realmObject)) {
                
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    public void insertLevelsObject(int location, SequenceWordsPickerLevel object) {
        // The position follows the java.util.List add contract, so it must lie between 0 and the
        // current size.
        realmObject.getLevels().add(location, object.realmObject);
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
    
    @Override
    public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion) {
        // A null argument writes an empty string as the stored archive and drops the cache, so the
        // next getter call unarchives that stored value again.
        if (cachedAttributedSequenceCompletion == null) {
            this.realmObject.setCachedAttributedSequenceCompletion("");
            cachedCachedAttributedSequenceCompletion = null;
        } else {
            // A non-null argument is cached as is and archived for storage, so later getter calls
            // return this same instance without unarchiving.
            this.cachedCachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion;
            this.realmObject.setCachedAttributedSequenceCompletion(ObjectArchiver.archiveObject(cachedAttributedSequenceCompletion));
        }
    }
    
    @Override
    public void setPosition(int position) {
        realmObject.setPosition(position);
    }
    
    @Override
    public void setCachedAttributedSequenceIntroduction(ArchivableObject cachedAttributedSequenceIntroduction) {
        // Same clear-or-archive handling as the completion setter, applied to the introduction.
        if (cachedAttributedSequenceIntroduction == null) {
            this.realmObject.setCachedAttributedSequenceIntroduction("");
            cachedCachedAttributedSequenceIntroduction = null;
        } else {
            this.cachedCachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction;
            this.realmObject.setCachedAttributedSequenceIntroduction(ObjectArchiver.archiveObject(cachedAttributedSequenceIntroduction));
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

    /**
     * Updates only this side of the card link, for use from the card's side. The contains check
     * prevents a card from being added twice.
     */
    @Override
    protected void setCardsInverseRelationship(AbstractCard cards){
        if (!realmObject.getCards().contains(cards.realmObject)) {
            realmObject.getCards().add(cards.realmObject);
        }
    }

    /**
     * Cards carry a single sequence reference, so the old cards have that reference nulled before
     * the list is cleared, and the new cards are pointed at this sequence.
     */
    @Override
    public void setCards(List<Card> cardsList) {
        RealmList<RealmCard> realmList = realmObject.getCards();
        for (RealmCard object : realmList) {
            object.setSequence(null);
        }
        realmList.clear();        
        if (cardsList != null) {
            for (AbstractCard object : cardsList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship((Sequence)this);
            }
        }
    }

    @Override
    public void addCardsObject(Card object) {
        // Appends without a duplicate check, then points the card at this sequence through its
        // inverse setter.
        realmObject.getCards().add(object.realmObject);
        object.setSequenceInverseRelationship((Sequence)this);
    }

    @Override
    public void addCardsList(List<Card> list) {
        for (Card object : list) {
            realmObject.getCards().add(object.realmObject);
            object.setSequenceInverseRelationship((Sequence)this);
        }
    }
    
    @Override
    public void removeCardsObject(Card object) {
        // The card's sequence link is cleared only when the card was actually in this list.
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
        // The position follows the java.util.List add contract, so it must lie between 0 and the
        // current size.
        realmObject.getCards().add(location, object.realmObject);
        object.setSequenceInverseRelationship((Sequence)this);
    }    
    /**
     * Updates only this side of the notion link, using a contains check so a notion is added once.
     */
    @Override
    protected void setNotionsInverseRelationship(AbstractNotion notions){
        if (!realmObject.getNotions().contains(notions.realmObject)) {
            realmObject.getNotions().add(notions.realmObject);
        }
    }

    /**
     * Notions hold a list of sequences rather than a single reference, so unlinking removes this
     * record from each old notion's sequences list instead of nulling a field.
     */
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
                object.setSequencesInverseRelationship((Sequence)this);
            }
        }
    }

    @Override
    public void addNotionsObject(Notion object) {
        realmObject.getNotions().add(object.realmObject);
        object.setSequencesInverseRelationship((Sequence)this);
    }

    @Override
    public void addNotionsList(List<Notion> list) {
        for (Notion object : list) {
            realmObject.getNotions().add(object.realmObject);
            object.setSequencesInverseRelationship((Sequence)this);
        }
    }
    
    @Override
    public void removeNotionsObject(Notion object) {
        // On removal, this record is taken out of the notion's sequences list directly, not
        // through an inverse setter.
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
        object.setSequencesInverseRelationship((Sequence)this);
    }    
    /**
     * Updates only this side of the profile link, adding each profile once.
     */
    @Override
    protected void setProfilesInverseRelationship(AbstractProfile profiles){
        if (!realmObject.getProfiles().contains(profiles.realmObject)) {
            realmObject.getProfiles().add(profiles.realmObject);
        }
    }

    /**
     * Profiles hold a list of sequences, so the old ones each lose this record from that list
     * before the profiles list is cleared.
     */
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
                object.setSequencesInverseRelationship((Sequence)this);
            }
        }
    }

    @Override
    public void addProfilesObject(Profile object) {
        realmObject.getProfiles().add(object.realmObject);
        object.setSequencesInverseRelationship((Sequence)this);
    }

    @Override
    public void addProfilesList(List<Profile> list) {
        for (Profile object : list) {
            realmObject.getProfiles().add(object.realmObject);
            object.setSequencesInverseRelationship((Sequence)this);
        }
    }
    
    @Override
    public void removeProfilesObject(Profile object) {
        // On removal, this record is dropped from the profile's sequences list directly, and only
        // when it was present here.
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
        object.setSequencesInverseRelationship((Sequence)this);
    }    
    /**
     * Detaches this record from the old coaching's sequences list, then stores the new coaching,
     * or null. Unlike setCoaching, it does not call back into the coaching.
     */
    @Override
    protected void setCoachingInverseRelationship(AbstractCoaching coaching){
        if(realmObject.getCoaching() != null){
            realmObject.getCoaching().getSequences().remove(realmObject);
        }

        if (coaching == null) {
            
            realmObject.setCoaching(null);
        
        } else {
            realmObject.setCoaching(coaching.realmObject);
        }
    }    
    @Override
    public void setCoaching(Coaching coaching){
        // The old coaching is unlinked before the reference is replaced; once replaced, the old
        // coaching can no longer be reached from here.
        if(realmObject.getCoaching() != null){
            realmObject.getCoaching().getSequences().remove(realmObject);
        }

        if (coaching == null) {
            
            realmObject.setCoaching(null);
        
        } else {
            realmObject.setCoaching(coaching.realmObject);
            // Only a non-null coaching is linked back, through its inverse setter.
            coaching.setSequencesInverseRelationship((Sequence)this);
        }
    }
    @Override
    protected void setStepInverseRelationship(AbstractStep step){
        // Clears the old step's sequence reference before storing the new step, so two steps never
        // both point here from this side.
        if(realmObject.getStep() != null){
            realmObject.getStep().setSequence(null);
        }

        if (step != null) {
            realmObject.setStep(step.realmObject);
        } else {
            realmObject.setStep(null);
        }
    }    
    @Override
    public void setStep(Step step){
        // The old step's link is cleared first, because once replaced that step cannot be reached
        // from this record.
        if(realmObject.getStep() != null){
            realmObject.getStep().setSequence(null);
        }

        if (step == null) {
            
            realmObject.setStep(null);
        
        } else {
            realmObject.setStep(step.realmObject);
            // Only a non-null step is linked back, through its inverse setter.
            step.setSequenceInverseRelationship((Sequence)this);
        }
    }
    /**
     * Updates only this side, adding each unlock condition to the triggered list once.
     */
    @Override
    protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions){
        if (!realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject)) {
            realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
        }
    }

    /**
     * Triggered unlock conditions hold a list of sequences, so this record is removed from each
     * old one's list before the triggered list is cleared.
     */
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
                object.setSequencesInverseRelationship((Sequence)this);
            }
        }
    }

    @Override
    public void addTriggeredUnlockConditionsObject(UnlockCondition object) {
        realmObject.getTriggeredUnlockConditions().add(object.realmObject);
        object.setSequencesInverseRelationship((Sequence)this);
    }

    @Override
    public void addTriggeredUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            realmObject.getTriggeredUnlockConditions().add(object.realmObject);
            object.setSequencesInverseRelationship((Sequence)this);
        }
    }
    
    @Override
    public void removeTriggeredUnlockConditionsObject(UnlockCondition object) {
        // On removal, this record is dropped directly from the condition's sequences list.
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
        object.setSequencesInverseRelationship((Sequence)this);
    }    
    /**
     * Updates only this side of the tip link, adding each tip once.
     */
    @Override
    protected void setTipsInverseRelationship(AbstractTip tips){
        if (!realmObject.getTips().contains(tips.realmObject)) {
            realmObject.getTips().add(tips.realmObject);
        }
    }

    /**
     * Tips carry a single sequence reference, so the old tips are nulled and the new ones are
     * pointed back at this sequence.
     */
    @Override
    public void setTips(List<Tip> tipsList) {
        RealmList<RealmTip> realmList = realmObject.getTips();
        for (RealmTip object : realmList) {
            object.setSequence(null);
        }
        realmList.clear();        
        if (tipsList != null) {
            for (AbstractTip object : tipsList) {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship((Sequence)this);
            }
        }
    }

    @Override
    public void addTipsObject(Tip object) {
        realmObject.getTips().add(object.realmObject);
        object.setSequenceInverseRelationship((Sequence)this);
    }

    @Override
    public void addTipsList(List<Tip> list) {
        for (Tip object : list) {
            realmObject.getTips().add(object.realmObject);
            object.setSequenceInverseRelationship((Sequence)this);
        }
    }
    
    @Override
    public void removeTipsObject(Tip object) {
        // The tip's sequence link is cleared only when the tip was actually removed.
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
        object.setSequenceInverseRelationship((Sequence)this);
    }    
    /**
     * Updates only this side, adding each unlock condition to this list once.
     */
    @Override
    protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions){
        if (!realmObject.getUnlockConditions().contains(unlockConditions.realmObject)) {
            realmObject.getUnlockConditions().add(unlockConditions.realmObject);
        }
    }

    /**
     * This list is the inverse of each condition's unlockedSequence reference, not its sequences
     * list, so old members have unlockedSequence nulled and new ones are pointed at this sequence.
     */
    @Override
    public void setUnlockConditions(List<UnlockCondition> unlockConditionsList) {
        RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
        for (RealmUnlockCondition object : realmList) {
            object.setUnlockedSequence(null);
        }
        realmList.clear();        
        if (unlockConditionsList != null) {
            for (AbstractUnlockCondition object : unlockConditionsList) {
                realmList.add(object.realmObject);
                object.setUnlockedSequenceInverseRelationship((Sequence)this);
            }
        }
    }

    @Override
    public void addUnlockConditionsObject(UnlockCondition object) {
        realmObject.getUnlockConditions().add(object.realmObject);
        object.setUnlockedSequenceInverseRelationship((Sequence)this);
    }

    @Override
    public void addUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            realmObject.getUnlockConditions().add(object.realmObject);
            object.setUnlockedSequenceInverseRelationship((Sequence)this);
        }
    }
    
    @Override
    public void removeUnlockConditionsObject(UnlockCondition object) {
        // The unlockedSequence link is cleared only when the condition was actually in this list.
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
        object.setUnlockedSequenceInverseRelationship((Sequence)this);
    }    
    
    @Override
    public void setLastDisplayedCard(Card lastDisplayedCard){
        // Only this side is written. The card is not told it is the last displayed card, so no
        // inverse link is kept.
        if (lastDisplayedCard == null) {
        
            realmObject.setLastDisplayedCard(null);
            
        } else {
            realmObject.setLastDisplayedCard(lastDisplayedCard.realmObject);
        }
    }
    

}
