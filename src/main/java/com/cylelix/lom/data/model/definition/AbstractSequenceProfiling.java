/*
 * Wraps a stored RealmSequence record as a profiling sequence, with getters and setters that read
 * and write straight through to the inherited realmObject. updateWithMap fills fields from a
 * loosely typed map, converting each value with ValuesUtils and leaving a field untouched when its
 * key is absent or maps to null. Relationship getters return entities freshly wrapped by
 * EntitiesFactory. Relationship mutators first change this record's Realm list or link, then call
 * the other entity's inverse-relationship method so both ends agree. Attributed texts are stored
 * archived as strings in the record and cached unarchived in fields after first use.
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
import com.cylelix.lom.data.model.impl.SequenceProfile;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceProfile;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends Sequence, so one RealmSequence record carries both the ordinary sequence columns and the
 * profiling columns handled here. The constructor is protected, so instances come only from a
 * subclass.
 */
public abstract class AbstractSequenceProfiling extends Sequence
{
    public final static String ENTITY_NAME = "SequenceProfiling";
    /**
     * Read by relationshipsMapping. The static block below fills only mapRelationshipsKeyMapping,
     * so for any name not put into a map the lookups return null.
     */
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();
    /**
     * Same Realm class that Sequence wraps: profiling fields are extra columns on RealmSequence,
     * not a separate record type.
     */
    public final static Class REALM_CLASS = RealmSequence.class;

    /**
     * Translates a relationship name to the key its data has in incoming maps. For example,
     * "sequenceProfiles" gives "testedProfiles", and any other name gives null.
     */
    public static String relationshipsKeyMapping(String relationshipName)
    {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName)
    {
        return mapRelationshipsMapping.get(relationshipName);
    }

    public final static String SEQUENCE_PROFILES_RELATIONSHIP = "sequenceProfiles";

    /**
     * Runs once when the class loads, so the key mapping is in place before any lookup through
     * relationshipsKeyMapping.
     */
    static
    {
        mapRelationshipsKeyMapping.put(SEQUENCE_PROFILES_RELATIONSHIP, "testedProfiles");
    }

    /**
     * KEY constants name entries in external data maps, and updateWithMap reads every one except
     * the cached attributed text key. The ATTRIBUTE constants below name model attributes, and the
     * two sets differ only for the cached attributed text (snake case key, camel case attribute).
     */
    public final static String NO_RECOMMANDATION_TEXT_KEY = "noRecommandationText";
    public final static String CACHED_ATTRIBUTED_NO_RECOMMANDATION_TEXT_KEY = "cached_attributed_no_recommandation_text";
    public final static String PROFILING_RESULT_KEY = "profilingResult";
    public final static String IGNORES_EMPTY_PROFILES_KEY = "ignoresEmptyProfiles";
    public final static String GENERATED_STEPS_PERIOD_KEY = "generatedStepsPeriod";
    public final static String UPDATES_TRAINING_PATH_KEY = "updatesTrainingPath";
    public final static String PROFILING_IMAGE_KEY = "profilingImage";
    public final static String SHOWS_DETAILED_RESULT_KEY = "showsDetailedResult";

    public final static String NO_RECOMMANDATION_TEXT_ATTRIBUTE = "noRecommandationText";
    public final static String CACHED_ATTRIBUTED_NO_RECOMMANDATION_TEXT_ATTRIBUTE = "cachedAttributedNoRecommandationText";
    public final static String PROFILING_RESULT_ATTRIBUTE = "profilingResult";
    public final static String IGNORES_EMPTY_PROFILES_ATTRIBUTE = "ignoresEmptyProfiles";
    public final static String GENERATED_STEPS_PERIOD_ATTRIBUTE = "generatedStepsPeriod";
    public final static String UPDATES_TRAINING_PATH_ATTRIBUTE = "updatesTrainingPath";
    public final static String PROFILING_IMAGE_ATTRIBUTE = "profilingImage";
    public final static String SHOWS_DETAILED_RESULT_ATTRIBUTE = "showsDetailedResult";

    /**
     * Unarchived copy of the record's cachedAttributedNoRecommandationText column. Null means it
     * was not read yet or was cleared, so the getter unarchives again on its next call.
     */
    protected ArchivableObject cachedCachedAttributedNoRecommandationText;

    /**
     * Every accessor reads and writes through this realmObject; the wrapper holds no column values
     * of its own apart from the attributed-text caches.
     */
    protected AbstractSequenceProfiling(RealmSequence realmObject)
    {
        super(realmObject);
    }

    /**
     * Runs after the superclass defaults, so these values win if the superclass also sets any of
     * them. A new profiling sequence starts with a generated-steps period of 1 and with detailed
     * results shown.
     */
    public void configureWithDefaultValues()
    {
        super.configureWithDefaultValues();
        setGeneratedStepsPeriod(1);
        setIgnoresEmptyProfiles(false);
        setUpdatesTrainingPath(false);
        setShowsDetailedResult(true);

    }

    /**
     * Only keys present with a non-null value change the record, so a partial map updates just
     * those fields. For example, {"order": 3, "title": null} sets position to 3 and keeps the old
     * title. Each value goes through a ValuesUtils converter rather than a cast, so its type is
     * handled by that converter.
     */
    public void updateWithMap(Map<String, Object> map)
    {
        Object value;

        if ((value = map.get(GENERATED_STEPS_PERIOD_KEY)) != null)
        {
            setGeneratedStepsPeriod(ValuesUtils.integerFromObject(value));
        }
        if ((value = map.get(PROFILING_RESULT_KEY)) != null)
        {
            setProfilingResult((ValuesUtils.stringFromObject(value)));
        }
        if ((value = map.get(NO_RECOMMANDATION_TEXT_KEY)) != null)
        {
            setNoRecommandationText((ValuesUtils.stringFromObject(value)));
        }
        if ((value = map.get(PROFILING_IMAGE_KEY)) != null)
        {
            setProfilingImage((ValuesUtils.stringFromObject(value)));
        }
        if ((value = map.get(IGNORES_EMPTY_PROFILES_KEY)) != null)
        {
            setIgnoresEmptyProfiles(ValuesUtils.booleanFromObject(value));
        }
        if ((value = map.get(UPDATES_TRAINING_PATH_KEY)) != null)
        {
            setUpdatesTrainingPath(ValuesUtils.booleanFromObject(value));
        }
        if ((value = map.get(SHOWS_DETAILED_RESULT_KEY)) != null)
        {
            setShowsDetailedResult(ValuesUtils.booleanFromObject(value));
        }

        // Plain sequence fields use literal keys, and several map onto differently named
        // properties: "id" goes to uid, "order" to position, "introduction" to
        // sequenceIntroduction and "description" to sequenceCompletion.
        if ((value = map.get("title")) != null)
        {
            setTitle((ValuesUtils.stringFromObject(value)));
        }
        if ((value = map.get("sequenceIntroductionTitle")) != null)
        {
            setSequenceIntroductionTitle((ValuesUtils.stringFromObject(value)));
        }
        if ((value = map.get("id")) != null)
        {
            setUid((ValuesUtils.stringFromObject(value)));
        }
        if ((value = map.get("introduction")) != null)
        {
            setSequenceIntroduction((ValuesUtils.stringFromObject(value)));
        }
        if ((value = map.get("order")) != null)
        {
            setPosition(ValuesUtils.integerFromObject(value));
        }
        if ((value = map.get("picto")) != null)
        {
            setPicto((ValuesUtils.stringFromObject(value)));
        }
        if ((value = map.get("description")) != null)
        {
            setSequenceCompletion((ValuesUtils.stringFromObject(value)));
        }
        // The timestamp is converted as a long, unlike the int fields such as order and
        // generatedStepsPeriod.
        if ((value = map.get("timestamp")) != null)
        {
            setTimestamp(ValuesUtils.longFromObject(value));
        }

    }

    public Map<String, Object> convertToMap()
    {
        return null;
    }

    public int compareTo(Sequence object)
    {
        return 0;
    }

    /**
     * Removes the owned sequence profiles before the sequence itself: each profile's link back to
     * this sequence is cleared, then the profile is deleted.
     */
    public void delete()
    {
        // getSequenceProfiles builds a new list of wrappers before the loop starts, so deleting
        // profiles does not change the collection being iterated.
        for(SequenceProfile sequenceProfile : getSequenceProfiles())
        {
            sequenceProfile.setSequence(null);
            sequenceProfile.delete();
        }
        // The superclass delete runs last, after the child profiles are gone.
        super.delete();

    }


    public int getGeneratedStepsPeriod() { return realmObject.getGeneratedStepsPeriod(); }

    /**
     * Lazily unarchives the stored string on first access and keeps the result. If unarchiving
     * yields null, the cache stays null and the next call unarchives again.
     */
    public ArchivableObject getCachedAttributedNoRecommandationText()
    {
        if (cachedCachedAttributedNoRecommandationText == null)
        {
            cachedCachedAttributedNoRecommandationText = ObjectArchiver.unarchiveObject(realmObject
                    .getCachedAttributedNoRecommandationText());
        }

        return cachedCachedAttributedNoRecommandationText;
    }

    public String getProfilingResult() { return realmObject.getProfilingResult(); }

    public String getNoRecommandationText() { return realmObject.getNoRecommandationText(); }

    public String getProfilingImage() { return realmObject.getProfilingImage(); }

    public boolean isIgnoresEmptyProfiles() { return realmObject.isIgnoresEmptyProfiles(); }

    public boolean isUpdatesTrainingPath() { return realmObject.isUpdatesTrainingPath(); }

    public boolean isShowsDetailedResult() { return realmObject.isShowsDetailedResult(); }

    /**
     * Wraps each stored profile through EntitiesFactory on every call, so repeated calls return
     * new wrapper objects. The returned list is read-only; change membership with
     * setSequenceProfiles or the add, remove and insert methods so both ends stay linked.
     */
    public ImmutableList<SequenceProfile> getSequenceProfiles()
    {
        List<SequenceProfile> res = new ArrayList<SequenceProfile>();

        for (RealmSequenceProfile object : realmObject.getSequenceProfiles())
        {
            res.add((SequenceProfile) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public boolean isVisible() { return realmObject.isVisible(); }

    public int getCardsCount() { return realmObject.getCardsCount(); }

    public boolean isCompleted() { return realmObject.isCompleted(); }

    public String getTitle() { return realmObject.getTitle(); }

    public int getType() { return realmObject.getType(); }

    public int getLayout() { return realmObject.getLayout(); }

    public String getSequenceIntroductionTitle() { return realmObject.getSequenceIntroductionTitle(); }

    public String getUid() { return realmObject.getUid(); }

    public boolean isLastSequence() { return realmObject.isLastSequence(); }

    public String getSequenceIntroduction() { return realmObject.getSequenceIntroduction(); }

    /**
     * Same lazy pattern as the no-recommendation text, using the completion cache field declared
     * in the superclass.
     */
    public ArchivableObject getCachedAttributedSequenceCompletion()
    {
        if (cachedCachedAttributedSequenceCompletion == null)
        {
            cachedCachedAttributedSequenceCompletion = ObjectArchiver.unarchiveObject(realmObject
                    .getCachedAttributedSequenceCompletion());
        }

        return cachedCachedAttributedSequenceCompletion;
    }

    public int getPosition() { return realmObject.getPosition(); }

    /**
     * The introduction cache follows the same rule: a null cache triggers a fresh unarchive from
     * the record.
     */
    public ArchivableObject getCachedAttributedSequenceIntroduction()
    {
        if (cachedCachedAttributedSequenceIntroduction == null)
        {
            cachedCachedAttributedSequenceIntroduction = ObjectArchiver.unarchiveObject(realmObject
                    .getCachedAttributedSequenceIntroduction());
        }

        return cachedCachedAttributedSequenceIntroduction;
    }

    public boolean isLocked() { return realmObject.isLocked(); }

    public int getViewedCardsCount() { return realmObject.getViewedCardsCount(); }

    public String getPicto() { return realmObject.getPicto(); }

    public String getSequenceCompletion() { return realmObject.getSequenceCompletion(); }

    public int getStatus() { return realmObject.getStatus(); }

    public long getTimestamp() { return realmObject.getTimestamp(); }

    /**
     * Like the other to-many getters, this builds a new snapshot of wrappers. Later changes to the
     * record are not reflected in a list already returned.
     */
    public ImmutableList<Card> getCards()
    {
        List<Card> res = new ArrayList<Card>();

        for (RealmCard object : realmObject.getCards())
        {
            res.add((Card) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public ImmutableList<Notion> getNotions()
    {
        List<Notion> res = new ArrayList<Notion>();

        for (RealmNotion object : realmObject.getNotions())
        {
            res.add((Notion) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public ImmutableList<Profile> getProfiles()
    {
        List<Profile> res = new ArrayList<Profile>();

        for (RealmProfile object : realmObject.getProfiles())
        {
            res.add((Profile) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    /**
     * A missing coaching link gives null rather than a wrapper. getStep and getLastDisplayedCard
     * follow the same rule.
     */
    public Coaching getCoaching() { return realmObject.getCoaching() == null ? null : (Coaching) EntitiesFactory.entityForRealmObject(realmObject.getCoaching()); }

    public Step getStep() { return realmObject.getStep() == null ? null : (Step) EntitiesFactory.entityForRealmObject(realmObject.getStep()); }

    /**
     * Triggered unlock conditions and unlockConditions are separate lists. The triggered ones are
     * linked back through the condition's sequences list, the others through its single
     * unlockedSequence link.
     */
    public ImmutableList<UnlockCondition> getTriggeredUnlockConditions()
    {
        List<UnlockCondition> res = new ArrayList<UnlockCondition>();

        for (RealmUnlockCondition object : realmObject.getTriggeredUnlockConditions())
        {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public ImmutableList<Tip> getTips()
    {
        List<Tip> res = new ArrayList<Tip>();

        for (RealmTip object : realmObject.getTips())
        {
            res.add((Tip) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public ImmutableList<UnlockCondition> getUnlockConditions()
    {
        List<UnlockCondition> res = new ArrayList<UnlockCondition>();

        for (RealmUnlockCondition object : realmObject.getUnlockConditions())
        {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public Card getLastDisplayedCard() { return realmObject.getLastDisplayedCard() == null ? null : (Card) EntitiesFactory.entityForRealmObject(realmObject.getLastDisplayedCard()); }

    public void setGeneratedStepsPeriod(int generatedStepsPeriod) { realmObject.setGeneratedStepsPeriod(generatedStepsPeriod); }

    /**
     * Keeps the cache field and the archived column in step. A null argument stores an empty
     * string and clears the cache; any other value is cached as given and archived into the
     * column.
     */
    public void setCachedAttributedNoRecommandationText(ArchivableObject cachedAttributedNoRecommandationText)
    {
        if (cachedAttributedNoRecommandationText == null)
        {
            // Null is not written to the column; the empty string marks "no value" here.
            realmObject.setCachedAttributedNoRecommandationText("");
            cachedCachedAttributedNoRecommandationText = null;
        }
        else
        {
            // The cache is set before archiving, so the getter returns the same instance without
            // unarchiving the string just written.
            cachedCachedAttributedNoRecommandationText = cachedAttributedNoRecommandationText;
            realmObject.setCachedAttributedNoRecommandationText(ObjectArchiver
                    .archiveObject(cachedAttributedNoRecommandationText));
        }
    }

    public void setProfilingResult(String profilingResult) { realmObject.setProfilingResult(profilingResult); }

    public void setNoRecommandationText(String noRecommandationText) { realmObject.setNoRecommandationText(noRecommandationText); }

    public void setProfilingImage(String profilingImage) { realmObject.setProfilingImage(profilingImage); }

    public void setIgnoresEmptyProfiles(boolean ignoresEmptyProfiles) { realmObject.setIgnoresEmptyProfiles(ignoresEmptyProfiles); }

    public void setUpdatesTrainingPath(boolean updatesTrainingPath) { realmObject.setUpdatesTrainingPath(updatesTrainingPath); }

    public void setShowsDetailedResult(boolean showsDetailedResult) { realmObject.setShowsDetailedResult(showsDetailedResult); }

    /**
     * Called by a SequenceProfile when it links itself to this sequence. The contains check keeps
     * the profile from being listed twice when both sides call each other.
     */
    protected void setSequenceProfilesInverseRelationship(AbstractSequenceProfile sequenceProfiles)
    {
        if (!realmObject.getSequenceProfiles().contains(sequenceProfiles.realmObject))
        {
            realmObject.getSequenceProfiles().add(sequenceProfiles.realmObject);
        }
    }

    /**
     * Replaces the whole profile list. Current profiles first lose their link to this sequence,
     * then the list is emptied. A null argument leaves the list empty; otherwise each new profile
     * is appended and told to point back here.
     */
    public void setSequenceProfiles(List<SequenceProfile> sequenceProfilesList)
    {
        final RealmList<RealmSequenceProfile> realmList = realmObject.getSequenceProfiles();
        // The back-links are cleared before clear(), because afterwards the old profiles can no
        // longer be reached from this list.
        for (RealmSequenceProfile profile : realmList)
        {
            profile.setSequence(null);
        }
        realmList.clear();

        if(sequenceProfilesList != null)
        {
            for (AbstractSequenceProfile object : sequenceProfilesList)
            {
                realmList.add(object.realmObject);
                // The inverse call lets the profile set its own sequence link; the call that comes
                // back into setSequenceProfilesInverseRelationship finds the profile already
                // listed and does not add it again.
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    /**
     * Appends without a containment check, so adding a profile that is already present lists it
     * twice.
     */
    public void addSequenceProfilesObject(SequenceProfile object)
    {
        realmObject.getSequenceProfiles().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    public void addSequenceProfilesList(List<SequenceProfile> list)
    {
        for (SequenceProfile object : list)
        {
            realmObject.getSequenceProfiles().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    /**
     * The profile's back-link is cleared only when remove reports it was actually in the list.
     * Removing an absent profile changes nothing.
     */
    public void removeSequenceProfilesObject(SequenceProfile object)
    {
        if (realmObject.getSequenceProfiles().remove(object.realmObject))
        {
            object.setSequenceInverseRelationship(null);
        }
    }

    public void removeSequenceProfilesList(List<SequenceProfile> list)
    {
        for (SequenceProfile object : list)
        {
            if (realmObject.getSequenceProfiles().remove(object.realmObject))
            {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    /**
     * location follows the List.add(int, E) contract: it must lie between 0 and the current size,
     * and the profile is placed before the element now at that index.
     */
    public void insertSequenceProfilesObject(int location, SequenceProfile object)
    {
        realmObject.getSequenceProfiles().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    public void setVisible(boolean visible) { realmObject.setVisible(visible); }

    public void setCardsCount(int cardsCount) { realmObject.setCardsCount(cardsCount); }

    public void setCompleted(boolean completed) { realmObject.setCompleted(completed); }

    public void setTitle(String title) { realmObject.setTitle(title); }

    public void setType(int type) { realmObject.setType(type); }

    public void setLayout(int layout) { realmObject.setLayout(layout); }

    public void setSequenceIntroductionTitle(String sequenceIntroductionTitle) { realmObject.setSequenceIntroductionTitle(sequenceIntroductionTitle); }

    public void setUid(String uid) { realmObject.setUid(uid); }

    public void setLastSequence(boolean lastSequence) { realmObject.setLastSequence(lastSequence); }

    public void setSequenceIntroduction(String sequenceIntroduction) { realmObject.setSequenceIntroduction(sequenceIntroduction); }

    /**
     * Same null-to-empty-string and cache-then-archive rules as
     * setCachedAttributedNoRecommandationText, applied to the completion text.
     */
    public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion)
    {
        if (cachedAttributedSequenceCompletion == null)
        {
            realmObject.setCachedAttributedSequenceCompletion("");
            cachedCachedAttributedSequenceCompletion = null;
        }
        else
        {
            cachedCachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion;
            realmObject.setCachedAttributedSequenceCompletion(ObjectArchiver
                    .archiveObject(cachedAttributedSequenceCompletion));
        }
    }

    public void setPosition(int position) { realmObject.setPosition(position); }

    /**
     * Introduction text setter with the same cache and archive handling as the completion text
     * setter above it.
     */
    public void setCachedAttributedSequenceIntroduction(ArchivableObject cachedAttributedSequenceIntroduction)
    {
        if (cachedAttributedSequenceIntroduction == null)
        {
            realmObject.setCachedAttributedSequenceIntroduction("");
            cachedCachedAttributedSequenceIntroduction = null;
        }
        else
        {
            cachedCachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction;
            realmObject.setCachedAttributedSequenceIntroduction(ObjectArchiver
                    .archiveObject(cachedAttributedSequenceIntroduction));
        }
    }

    public void setLocked(boolean locked) { realmObject.setLocked(locked); }

    public void setViewedCardsCount(int viewedCardsCount) { realmObject.setViewedCardsCount(viewedCardsCount); }

    public void setPicto(String picto) { realmObject.setPicto(picto); }

    public void setSequenceCompletion(String sequenceCompletion) { realmObject.setSequenceCompletion(sequenceCompletion); }

    public void setStatus(int status) { realmObject.setStatus(status); }

    public void setTimestamp(long timestamp) { realmObject.setTimestamp(timestamp); }

    /**
     * Reached from a card setting its sequence. It appends only if the card is absent, which
     * avoids a duplicate from the mutual calls.
     */
    protected void setCardsInverseRelationship(AbstractCard cards)
    {
        if (!realmObject.getCards().contains(cards.realmObject))
        {
            realmObject.getCards().add(cards.realmObject);
        }
    }

    /**
     * Same replace sequence as setSequenceProfiles: old cards lose their sequence link, the list
     * is cleared, then each new card is appended and linked back. A null list just empties it.
     */
    public void setCards(List<Card> cardsList)
    {
        final RealmList<RealmCard> realmList = realmObject.getCards();
        for (RealmCard card : realmList)
        {
            card.setSequence(null);
        }
        realmList.clear();

        if(cardsList != null)
        {
            for (AbstractCard object : cardsList)
            {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    /**
     * No containment check; adding the same card twice lists it twice.
     */
    public void addCardsObject(Card object)
    {
        realmObject.getCards().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    public void addCardsList(List<Card> list)
    {
        for (Card object : list)
        {
            realmObject.getCards().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    /**
     * Clears the card's sequence link through its wrapper, and only when the card was present.
     */
    public void removeCardsObject(Card object)
    {
        if (realmObject.getCards().remove(object.realmObject))
        {
            object.setSequenceInverseRelationship(null);
        }
    }

    public void removeCardsList(List<Card> list)
    {
        for (Card object : list)
        {
            if (realmObject.getCards().remove(object.realmObject))
            {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    /**
     * Index rules are those of List.add(int, E): 0 to the current size inclusive.
     */
    public void insertCardsObject(int location, Card object)
    {
        realmObject.getCards().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    /**
     * Notions link to many sequences, so the inverse side is a list on the notion rather than a
     * single link. This method only appends to this sequence's list, and only if the notion is
     * absent.
     */
    protected void setNotionsInverseRelationship(AbstractNotion notions)
    {
        if (!realmObject.getNotions().contains(notions.realmObject))
        {
            realmObject.getNotions().add(notions.realmObject);
        }
    }

    /**
     * Because a notion may belong to other sequences, only this sequence is removed from each old
     * notion's sequences list; links to other sequences are kept. The list is then cleared and
     * refilled from the argument.
     */
    public void setNotions(List<Notion> notionsList)
    {
        final RealmList<RealmNotion> realmList = realmObject.getNotions();
        for (RealmNotion object : realmList)
        {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();

        if (notionsList != null)
        {
            for (AbstractNotion object : notionsList)
            {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
        }
    }

    public void addNotionsObject(Notion object)
    {
        realmObject.getNotions().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    public void addNotionsList(List<Notion> list)
    {
        for (Notion object : list)
        {
            realmObject.getNotions().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    /**
     * Edits the notion's stored sequences list directly instead of going through the notion
     * wrapper, and only when the notion was in this sequence's list.
     */
    public void removeNotionsObject(Notion object)
    {
        if (realmObject.getNotions().remove(object.realmObject))
        {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeNotionsList(List<Notion> list)
    {
        for (Notion object : list)
        {
            if (realmObject.getNotions().remove(object.realmObject))
            {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertNotionsObject(int location, Notion object)
    {
        realmObject.getNotions().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    /**
     * Profiles, like notions, are many-to-many: the inverse is each profile's sequences list.
     */
    protected void setProfilesInverseRelationship(AbstractProfile profiles)
    {
        if (!realmObject.getProfiles().contains(profiles.realmObject))
        {
            realmObject.getProfiles().add(profiles.realmObject);
        }
    }

    /**
     * Detaches only this sequence from the old profiles' sequences lists, then clears and refills.
     * A null argument leaves no profiles.
     */
    public void setProfiles(List<Profile> profilesList)
    {
        final RealmList<RealmProfile> realmList = realmObject.getProfiles();
        for (RealmProfile object : realmList)
        {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();

        if (profilesList != null)
        {
            for (AbstractProfile object : profilesList)
            {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
        }
    }

    public void addProfilesObject(Profile object)
    {
        realmObject.getProfiles().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    public void addProfilesList(List<Profile> list)
    {
        for (Profile object : list)
        {
            realmObject.getProfiles().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    /**
     * The profile's sequences list loses this sequence only if the profile really was linked here.
     */
    public void removeProfilesObject(Profile object)
    {
        if (realmObject.getProfiles().remove(object.realmObject))
        {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeProfilesList(List<Profile> list)
    {
        for (Profile object : list)
        {
            if (realmObject.getProfiles().remove(object.realmObject))
            {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertProfilesObject(int location, Profile object)
    {
        realmObject.getProfiles().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    /**
     * Called from the coaching side. It detaches this sequence from the previous coaching's
     * sequences list and stores the new link, but does not call back into the coaching, which
     * avoids endless mutual calls.
     */
    protected void setCoachingInverseRelationship(AbstractCoaching coaching)
    {
        if (realmObject.getCoaching() != null)
        {
            realmObject.getCoaching().getSequences().remove(realmObject);
        }

        if (coaching == null)
        {
            realmObject.setCoaching(null);
        }
        else
        {
            realmObject.setCoaching(coaching.realmObject);
        }
    }

    /**
     * Public entry point. It removes this sequence from the old coaching's list first, so a
     * sequence never stays listed under two coachings. Then it links the new coaching and asks it
     * to add this sequence to its list.
     */
    public void setCoaching(Coaching coaching)
    {
        if (realmObject.getCoaching() != null)
        {
            realmObject.getCoaching().getSequences().remove(realmObject);
        }

        if (coaching == null)
        {
            realmObject.setCoaching(null);
        }
        else
        {
            realmObject.setCoaching(coaching.realmObject);
            coaching.setSequencesInverseRelationship(this);
        }
    }

    /**
     * One-to-one link with a step. The old step's sequence link is cleared before the new one is
     * stored. There is no call back into the new step here, because the step side is the caller.
     */
    protected void setStepInverseRelationship(AbstractStep step)
    {
        if (realmObject.getStep() != null)
        {
            realmObject.getStep().setSequence(null);
        }

        if (step != null)
        {
            realmObject.setStep(step.realmObject);
        }
        else
        {
            realmObject.setStep(null);
        }
    }

    /**
     * Clears the old step's back-link, stores the new step, and then lets the step point back
     * here. Passing null only unlinks.
     */
    public void setStep(Step step)
    {
        if (realmObject.getStep() != null)
        {
            realmObject.getStep().setSequence(null);
        }

        if (step == null)
        {
            realmObject.setStep(null);
        }
        else
        {
            realmObject.setStep(step.realmObject);
            step.setSequenceInverseRelationship(this);
        }
    }

    /**
     * Conditions that this sequence triggers. They are many-to-many, and the inverse side is the
     * condition's sequences list.
     */
    protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions)
    {
        if (!realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject))
        {
            realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
        }
    }

    /**
     * Removes this sequence from each old condition's sequences list before clearing, then appends
     * and back-links each new condition.
     */
    public void setTriggeredUnlockConditions(List<UnlockCondition> triggeredUnlockConditionsList)
    {
        final RealmList<RealmUnlockCondition> realmList = realmObject.getTriggeredUnlockConditions();
        for (RealmUnlockCondition object : realmList)
        {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();

        if (triggeredUnlockConditionsList != null)
        {
            for (AbstractUnlockCondition object : triggeredUnlockConditionsList)
            {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
        }
    }

    public void addTriggeredUnlockConditionsObject(UnlockCondition object)
    {
        realmObject.getTriggeredUnlockConditions().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    public void addTriggeredUnlockConditionsList(List<UnlockCondition> list)
    {
        for (UnlockCondition object : list)
        {
            realmObject.getTriggeredUnlockConditions().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    public void removeTriggeredUnlockConditionsObject(UnlockCondition object)
    {
        if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject))
        {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    public void removeTriggeredUnlockConditionsList(List<UnlockCondition> list)
    {
        for (UnlockCondition object : list)
        {
            if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject))
            {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    public void insertTriggeredUnlockConditionsObject(int location, UnlockCondition object)
    {
        realmObject.getTriggeredUnlockConditions().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    /**
     * Tips hold a single sequence link, so this only appends an absent tip; the tip itself sets
     * its link.
     */
    protected void setTipsInverseRelationship(AbstractTip tips)
    {
        if (!realmObject.getTips().contains(tips.realmObject))
        {
            realmObject.getTips().add(tips.realmObject);
        }
    }

    /**
     * Old tips get their sequence link cleared before the list is emptied. A null list leaves no
     * tips.
     */
    public void setTips(List<Tip> tipsList)
    {
        final RealmList<RealmTip> realmList = realmObject.getTips();
        for (RealmTip tip : realmList)
        {
            tip.setSequence(null);
        }
        realmList.clear();

        if (tipsList != null)
        {
            for (AbstractTip object : tipsList)
            {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    public void addTipsObject(Tip object)
    {
        realmObject.getTips().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    public void addTipsList(List<Tip> list)
    {
        for (Tip object : list)
        {
            realmObject.getTips().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    public void removeTipsObject(Tip object)
    {
        if (realmObject.getTips().remove(object.realmObject))
        {
            object.setSequenceInverseRelationship(null);
        }
    }

    public void removeTipsList(List<Tip> list)
    {
        for (Tip object : list)
        {
            if (realmObject.getTips().remove(object.realmObject))
            {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    public void insertTipsObject(int location, Tip object)
    {
        realmObject.getTips().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    /**
     * Conditions whose fulfilment unlocks this sequence. Each one points back through a single
     * unlockedSequence link, unlike the triggered list.
     */
    protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions)
    {
        if (!realmObject.getUnlockConditions().contains(unlockConditions.realmObject))
        {
            realmObject.getUnlockConditions().add(unlockConditions.realmObject);
        }
    }

    /**
     * Each old condition's unlockedSequence is cleared before the list is emptied; new conditions
     * are then appended and pointed at this sequence.
     */
    public void setUnlockConditions(List<UnlockCondition> unlockConditionsList)
    {
        final RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
        for (RealmUnlockCondition condition : realmList)
        {
            condition.setUnlockedSequence(null);
        }
        realmList.clear();

        if (unlockConditionsList != null)
        {
            for (AbstractUnlockCondition object : unlockConditionsList)
            {
                realmList.add(object.realmObject);
                object.setUnlockedSequenceInverseRelationship(this);
            }
        }
    }

    public void addUnlockConditionsObject(UnlockCondition object)
    {
        realmObject.getUnlockConditions().add(object.realmObject);
        object.setUnlockedSequenceInverseRelationship(this);
    }

    public void addUnlockConditionsList(List<UnlockCondition> list)
    {
        for (UnlockCondition object : list)
        {
            realmObject.getUnlockConditions().add(object.realmObject);
            object.setUnlockedSequenceInverseRelationship(this);
        }
    }

    /**
     * The condition's unlockedSequence is reset only if the condition was in this list.
     */
    public void removeUnlockConditionsObject(UnlockCondition object)
    {
        if (realmObject.getUnlockConditions().remove(object.realmObject))
        {
            object.setUnlockedSequenceInverseRelationship(null);
        }
    }

    public void removeUnlockConditionsList(List<UnlockCondition> list)
    {
        for (UnlockCondition object : list)
        {
            if (realmObject.getUnlockConditions().remove(object.realmObject))
            {
                object.setUnlockedSequenceInverseRelationship(null);
            }
        }
    }

    public void insertUnlockConditionsObject(int location, UnlockCondition object)
    {
        realmObject.getUnlockConditions().add(location, object.realmObject);
        object.setUnlockedSequenceInverseRelationship(this);
    }

    /**
     * One-directional link: the card is not told about it, and none of this sequence's lists
     * change. Null clears the link.
     */
    public void setLastDisplayedCard(Card lastDisplayedCard)
    {
        if (lastDisplayedCard == null)
        {
            realmObject.setLastDisplayedCard(null);
        }
        else
        {
            realmObject.setLastDisplayedCard(lastDisplayedCard.realmObject);
        }
    }


}
