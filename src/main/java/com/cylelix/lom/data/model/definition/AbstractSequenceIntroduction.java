/*
 * Wraps a RealmSequence row as a SequenceIntroduction entity whose getters and setters read and
 * write that realm object directly, with no copying. updateWithMap copies selected API map keys
 * onto those columns. Two rich-text fields are stored as archived strings in the realm object and
 * also kept, once unarchived, in inherited cache fields. The relationship section keeps both ends
 * of each link in step: the public setters, adders, removers and inserters change this sequence's
 * list and then update the other entity, while the protected ...InverseRelationship methods change
 * only this side. Cards, tips and unlock conditions point back to one sequence; notions, profiles,
 * coaching and triggered unlock conditions keep lists of sequences; step is one-to-one and the
 * last displayed card is a one-way link.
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
 * <i>SequenceIntroduction</i> entity
 * <p/>
 * This class is marked as abstract and should not be instanciated as is.<br/>
 */
public abstract class AbstractSequenceIntroduction extends Sequence
{

    /**
     * Name string for this entity type; REALM_CLASS is RealmSequence, the same storage class the
     * constructor takes, so introductions are stored as sequence rows.
     */
    public static final String ENTITY_NAME = "SequenceIntroduction";
    public static final Class REALM_CLASS = RealmSequence.class;

    /**
     * Only subclasses can create an instance; the RealmSequence goes to the Sequence constructor,
     * and every accessor below works through the inherited realmObject.
     */
    protected AbstractSequenceIntroduction(RealmSequence realmObject)
    {
        super(realmObject);
    }

// region AbstractObject
    @Override
    public void configureWithDefaultValues()
    {
        super.configureWithDefaultValues();
    }


    /**
     * Each key is applied only when its value is non-null, so a missing key or an explicit null
     * leaves that column as it was. For example {"order": 3, "title": null} changes only position,
     * to 3. Several API keys differ from the column names: "id" fills uid, "order" fills position
     * and "introduction" fills sequenceIntroduction. Every value is converted by a ValuesUtils
     * helper before it reaches its setter.
     */
    @Override
    public void updateWithMap(Map<String, Object> APIObject)
    {
        Object tmpValue;
        tmpValue = APIObject.get("title");
        if(tmpValue != null)
        {
            setTitle(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = APIObject.get("sequenceIntroductionTitle");
        if(tmpValue != null)
        {
            setSequenceIntroductionTitle(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = APIObject.get("id");
        if(tmpValue != null)
        {
            setUid(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = APIObject.get("introduction");
        if(tmpValue != null)
        {
            setSequenceIntroduction(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = APIObject.get("order");
        if(tmpValue != null)
        {
            setPosition(ValuesUtils.integerFromObject(tmpValue));
        }

        tmpValue = APIObject.get("picto");
        if(tmpValue != null)
        {
            setPicto(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = APIObject.get("description");
        if(tmpValue != null)
        {
            // The API "description" key is written to the sequenceCompletion column; there is no
            // separate description column.
            setSequenceCompletion(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = APIObject.get("timestamp");
        if(tmpValue != null)
        {
            // The timestamp is converted to a long; the other numeric key, "order", goes through
            // the integer converter.
            setTimestamp(ValuesUtils.longFromObject(tmpValue));
        }

    }

    @Override
    public Map<String, Object> convertToMap()
    {
        return null;
    }

    @Override
    public int compareTo(Sequence object) {
        return 0;
    }

    @Override
    public void delete()
    {
        super.delete();

    }


// endregion



// region Getters


    @Override
    public boolean isVisible()
    {
        // Scalar getters read straight from the realm object each time, so they always reflect its
        // current column values with nothing cached on this side.
        return realmObject.isVisible();
    }
    @Override
    public int getCardsCount()
    {
        return realmObject.getCardsCount();
    }
    @Override
    public boolean isCompleted()
    {
        return realmObject.isCompleted();
    }
    @Override
    public String getTitle()
    {
        return realmObject.getTitle();
    }
    @Override
    public int getType()
    {
        return realmObject.getType();
    }
    @Override
    public int getLayout()
    {
        return realmObject.getLayout();
    }
    @Override
    public String getSequenceIntroductionTitle()
    {
        return realmObject.getSequenceIntroductionTitle();
    }
    @Override
    public String getUid()
    {
        return realmObject.getUid();
    }
    @Override
    public boolean isLastSequence()
    {
        return realmObject.isLastSequence();
    }
    @Override
    public String getSequenceIntroduction()
    {
        return realmObject.getSequenceIntroduction();
    }
    @Override
    public ArchivableObject getCachedAttributedSequenceCompletion()
    {
        // Lazy cache: the archived string is unarchived on the first call and the result is kept
        // in the inherited field. While that result is null, each call unarchives again. The
        // setter below keeps this cache and the stored string in step.
        if(cachedCachedAttributedSequenceCompletion == null)
        {
            cachedCachedAttributedSequenceCompletion = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceCompletion());
        }
        return cachedCachedAttributedSequenceCompletion;
    }
    @Override
    public int getPosition()
    {
        return realmObject.getPosition();
    }
    @Override
    public ArchivableObject getCachedAttributedSequenceIntroduction()
    {
        if(cachedCachedAttributedSequenceIntroduction == null)
        {
            // Same lazy unarchive-and-cache pattern as the completion getter, using the
            // introduction's own cache field and column.
            cachedCachedAttributedSequenceIntroduction = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceIntroduction());
        }
        return cachedCachedAttributedSequenceIntroduction;
    }
    @Override
    public boolean isLocked()
    {
        return realmObject.isLocked();
    }
    @Override
    public int getViewedCardsCount()
    {
        return realmObject.getViewedCardsCount();
    }
    @Override
    public String getPicto()
    {
        return realmObject.getPicto();
    }
    @Override
    public String getSequenceCompletion()
    {
        return realmObject.getSequenceCompletion();
    }
    @Override
    public int getStatus()
    {
        return realmObject.getStatus();
    }
    @Override
    public long getTimestamp()
    {
        return realmObject.getTimestamp();
    }
    @Override
    public ImmutableList<Card> getCards()
    {
        // Builds a fresh list on every call by wrapping each RealmCard through EntitiesFactory, in
        // the realm list's order, then wraps it in an ImmutableList. An empty realm list yields an
        // empty result. A list already returned does not see later adds or removes, because it
        // holds its own ArrayList.
        List<Card> res = new ArrayList<Card>();
        for(RealmCard object : realmObject.getCards())
        {
            res.add((Card)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    @Override
    public ImmutableList<Notion> getNotions()
    {
        // Same fresh-copy wrapping as getCards, applied to the notions list.
        List<Notion> res = new ArrayList<Notion>();
        for(RealmNotion object : realmObject.getNotions())
        {
            res.add((Notion)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    @Override
    public ImmutableList<Profile> getProfiles()
    {
        // Same fresh-copy wrapping, applied to the profiles list.
        List<Profile> res = new ArrayList<Profile>();
        for(RealmProfile object : realmObject.getProfiles())
        {
            res.add((Profile)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    @Override
    public Coaching getCoaching()
    {
        // A single link returns null when the realm column is empty, otherwise a new wrapper from
        // EntitiesFactory. The realm getter is read twice, once for the test and once for the
        // wrap.
        return realmObject.getCoaching() == null ? null : (Coaching)EntitiesFactory.entityForRealmObject(realmObject.getCoaching());
    }

    @Override
    public Step getStep()
    {
        return realmObject.getStep() == null ? null : (Step)EntitiesFactory.entityForRealmObject(realmObject.getStep());
    }
    @Override
    public ImmutableList<UnlockCondition> getTriggeredUnlockConditions()
    {
        // Reads the triggered list, which is kept apart from the list read by getUnlockConditions
        // even though both hold RealmUnlockCondition rows.
        List<UnlockCondition> res = new ArrayList<UnlockCondition>();
        for(RealmUnlockCondition object : realmObject.getTriggeredUnlockConditions())
        {
            res.add((UnlockCondition)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    @Override
    public ImmutableList<Tip> getTips()
    {
        // Same fresh-copy wrapping, applied to the tips list.
        List<Tip> res = new ArrayList<Tip>();
        for(RealmTip object : realmObject.getTips())
        {
            res.add((Tip)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    @Override
    public ImmutableList<UnlockCondition> getUnlockConditions()
    {
        // Reads the list whose entries link back through their unlockedSequence column, not the
        // sequences list used by the triggered conditions.
        List<UnlockCondition> res = new ArrayList<UnlockCondition>();
        for(RealmUnlockCondition object : realmObject.getUnlockConditions())
        {
            res.add((UnlockCondition)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }
    @Override
    public Card getLastDisplayedCard()
    {
        // Same null-or-wrap pattern as getCoaching, for the last displayed card.
        return realmObject.getLastDisplayedCard() == null ? null : (Card)EntitiesFactory.entityForRealmObject(realmObject.getLastDisplayedCard());
    }
// endregion



// region Setters
    @Override
    public void setVisible(boolean visible)
    {
        // Setters write straight through to the realm object. For a managed Realm object, the
        // caller must already be inside a write transaction.
        realmObject.setVisible(visible);
    }
    @Override
    public void setCardsCount(int cardsCount)
    {
        realmObject.setCardsCount(cardsCount);
    }
    @Override
    public void setCompleted(boolean completed)
    {
        realmObject.setCompleted(completed);
    }
    @Override
    public void setTitle(String title)
    {
        realmObject.setTitle(title);
    }
    @Override
    public void setType(int type)
    {
        realmObject.setType(type);
    }
    @Override
    public void setLayout(int layout)
    {
        realmObject.setLayout(layout);
    }
    @Override
    public void setSequenceIntroductionTitle(String sequenceIntroductionTitle)
    {
        realmObject.setSequenceIntroductionTitle(sequenceIntroductionTitle);
    }
    @Override
    public void setUid(String uid)
    {
        realmObject.setUid(uid);
    }
    @Override
    public void setLastSequence(boolean lastSequence)
    {
        realmObject.setLastSequence(lastSequence);
    }
    @Override
    public void setSequenceIntroduction(String sequenceIntroduction)
    {
        realmObject.setSequenceIntroduction(sequenceIntroduction);
    }
    @Override
    public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion)
    {
        
        // A null value stores an empty string and clears the cache, so the next getter call
        // unarchives whatever is stored. Otherwise the given object becomes the cache and its
        // archived form is written.
        if(cachedAttributedSequenceCompletion == null)
        {
            realmObject.setCachedAttributedSequenceCompletion("");
            cachedCachedAttributedSequenceCompletion = null;
        }
        else
        {
            // The cache holds the caller's own object, not a copy. Later changes to that object
            // show through the getter but reach the realm column only when this setter runs again.
            cachedCachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion;
            realmObject.setCachedAttributedSequenceCompletion(ObjectArchiver.archiveObject(cachedAttributedSequenceCompletion));
        }
    }
    @Override
    public void setPosition(int position)
    {
        realmObject.setPosition(position);
    }
    @Override
    public void setCachedAttributedSequenceIntroduction(ArchivableObject cachedAttributedSequenceIntroduction)
    {
        
        // Same null-to-empty-string and cache-then-archive handling as the completion setter, for
        // the introduction field.
        if(cachedAttributedSequenceIntroduction == null)
        {
            realmObject.setCachedAttributedSequenceIntroduction("");
            cachedCachedAttributedSequenceIntroduction = null;
        }
        else
        {
            cachedCachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction;
            realmObject.setCachedAttributedSequenceIntroduction(ObjectArchiver.archiveObject(cachedAttributedSequenceIntroduction));
        }
    }
    @Override
    public void setLocked(boolean locked)
    {
        realmObject.setLocked(locked);
    }
    @Override
    public void setViewedCardsCount(int viewedCardsCount)
    {
        realmObject.setViewedCardsCount(viewedCardsCount);
    }
    @Override
    public void setPicto(String picto)
    {
        realmObject.setPicto(picto);
    }
    @Override
    public void setSequenceCompletion(String sequenceCompletion)
    {
        realmObject.setSequenceCompletion(sequenceCompletion);
    }
    @Override
    public void setStatus(int status)
    {
        realmObject.setStatus(status);
    }
    @Override
    public void setTimestamp(long timestamp)
    {
        realmObject.setTimestamp(timestamp);
    }

// endregion


// region Relationship accessors
    @Override
    protected void setCardsInverseRelationship(AbstractCard cards)
    {
        // Changes only this side of a card link and does not touch the card. The contains check
        // means a card that calls back after being added here is not listed twice.
        if(!realmObject.getCards().contains(cards.realmObject))
        {
            realmObject.getCards().add(cards.realmObject);
        }
    }

    @Override
    public void setCards(List<Card> cardsList)
    {
        // Replaces the whole list in three steps. First it clears the sequence column on every
        // current card, then it empties the list, then it appends each new card and gives this
        // sequence to that card's inverse setter. The clearing has to come before clear(), because
        // the old cards are no longer reachable afterwards. Example: old [A, B], new [B, C]: A and
        // B are unlinked, then B and C are appended and linked again. A null list just empties it.
        RealmList<RealmCard> realmList = realmObject.getCards();
        for(RealmCard card : realmList)
        {
            card.setSequence(null);
        }
        realmList.clear();
        if(cardsList != null)
        {
            for(AbstractCard object : cardsList)
            {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    @Override
    public void addCardsObject(Card object)
    {
        // There is no contains check on this side, so adding a card that is already present lists
        // it twice. The card's inverse setter is then given this sequence.
        realmObject.getCards().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    @Override
    public void addCardsList(List<Card> list)
    {
        // Loops the single-card add over each element; a null list throws when the loop starts.
        for(Card object : list)
        {
            realmObject.getCards().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    @Override
    public void removeCardsObject(Card object)
    {
        // List.remove drops the first matching entry and reports whether it found one. The card's
        // back-link is cleared only in that case, so a card that is not in this list keeps its
        // link.
        if(realmObject.getCards().remove(object.realmObject))
        {
            object.setSequenceInverseRelationship(null);
        }
    }

    @Override
    public void removeCardsList(List<Card> list)
    {
        // Same conditional unlink as removeCardsObject, applied to each element in turn.
        for(Card object : list)
        {
            if(realmObject.getCards().remove(object.realmObject))
            {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    @Override
    public void insertCardsObject(int location, Card object)
    {
        // The location must be between 0 and the current size, as List.add(int, E) requires; the
        // card is then pointed back to this sequence.
        realmObject.getCards().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }
    @Override
    protected void setNotionsInverseRelationship(AbstractNotion notions)
    {
        // Changes only this side of a notion link; the contains check stops a call back from the
        // notion side from duplicating the entry.
        if(!realmObject.getNotions().contains(notions.realmObject))
        {
            realmObject.getNotions().add(notions.realmObject);
        }
    }

    @Override
    public void setNotions(List<Notion> notionsList)
    {
        // Notions keep a list of sequences. Unlinking therefore removes this realm sequence from
        // each old notion's own list instead of nulling a column. New notions are then appended
        // and given this sequence through their inverse setter.
        RealmList<RealmNotion> realmList = realmObject.getNotions();
        for(RealmNotion object : realmList)
        {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();
        if(notionsList != null)
        {
            for(AbstractNotion object : notionsList)
            {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
        }
    }

    @Override
    public void addNotionsObject(Notion object)
    {
        realmObject.getNotions().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    @Override
    public void addNotionsList(List<Notion> list)
    {
        for(Notion object : list)
        {
            realmObject.getNotions().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    @Override
    public void removeNotionsObject(Notion object)
    {
        // Unlinking reaches straight into the notion's realm sequences list, without calling an
        // inverse setter. It happens only if the notion was actually in this list.
        if(realmObject.getNotions().remove(object.realmObject))
        {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    @Override
    public void removeNotionsList(List<Notion> list)
    {
        for(Notion object : list)
        {
            if(realmObject.getNotions().remove(object.realmObject))
            {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    @Override
    public void insertNotionsObject(int location, Notion object)
    {
        // Inserts at a List.add index, between 0 and size, then lets the notion record this
        // sequence.
        realmObject.getNotions().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }
    @Override
    protected void setProfilesInverseRelationship(AbstractProfile profiles)
    {
        // Changes only this side of a profile link, with the same duplicate guard as the notions
        // side.
        if(!realmObject.getProfiles().contains(profiles.realmObject))
        {
            realmObject.getProfiles().add(profiles.realmObject);
        }
    }

    @Override
    public void setProfiles(List<Profile> profilesList)
    {
        // Many-to-many like notions: this sequence is removed from each old profile's sequences
        // list before the list is replaced.
        RealmList<RealmProfile> realmList = realmObject.getProfiles();
        for(RealmProfile object : realmList)
        {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();
        if(profilesList != null)
        {
            for(AbstractProfile object : profilesList)
            {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
        }
    }

    @Override
    public void addProfilesObject(Profile object)
    {
        realmObject.getProfiles().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    @Override
    public void addProfilesList(List<Profile> list)
    {
        for(Profile object : list)
        {
            realmObject.getProfiles().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    @Override
    public void removeProfilesObject(Profile object)
    {
        // On a successful removal, also drops this sequence from the profile's own sequences list.
        if(realmObject.getProfiles().remove(object.realmObject))
        {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    @Override
    public void removeProfilesList(List<Profile> list)
    {
        for(Profile object : list)
        {
            if(realmObject.getProfiles().remove(object.realmObject))
            {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    @Override
    public void insertProfilesObject(int location, Profile object)
    {
        realmObject.getProfiles().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    @Override
    protected void setCoachingInverseRelationship(AbstractCoaching coaching)
    {
        // Detaches from the old coaching by removing this sequence from that coaching's sequences
        // list, then stores the new link or null. It does not notify the new coaching, so only
        // this side and the old coaching change.
        if(realmObject.getCoaching() != null) 
        {
            realmObject.getCoaching().getSequences().remove(realmObject);
        }
        if(coaching == null)
        {
            realmObject.setCoaching(null);
        }
        else
        {
            realmObject.setCoaching(coaching.realmObject);
        }
    }

    @Override
    public void setCoaching(Coaching coaching)
    {
        // Example: with coaching A set, setCoaching(B) removes this sequence from A's sequences,
        // stores B, then passes this sequence to B's inverse setter. setCoaching(null) only does
        // the first two steps. Passing A again removes the link and then re-adds it through A's
        // inverse setter.
        if(realmObject.getCoaching() != null) 
        {
            realmObject.getCoaching().getSequences().remove(realmObject);
        }
        if(coaching == null)
        {
            realmObject.setCoaching(null);
        }
        else
        {
            realmObject.setCoaching(coaching.realmObject);
            coaching.setSequencesInverseRelationship(this);
        }
    }
    @Override
    protected void setStepInverseRelationship(AbstractStep step)
    {
        // One-to-one: clears the old step's sequence column, then stores the new step without
        // telling it.
        if(realmObject.getStep() != null) 
        {
            realmObject.getStep().setSequence(null);
        }
        if(step != null)
        {
            realmObject.setStep(step.realmObject);
        }
        else
        {
            realmObject.setStep(null);
        }
    }

    @Override
    public void setStep(Step step)
    {
        // Same as the inverse setter, and it also points a non-null new step back to this
        // sequence, so both ends agree.
        if(realmObject.getStep() != null) 
        {
            realmObject.getStep().setSequence(null);
        }
        if(step == null)
        {
            realmObject.setStep(null);
        }
        else
        {
            realmObject.setStep(step.realmObject);
            step.setSequenceInverseRelationship(this);
        }
    }
    @Override
    protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions)
    {
        // Changes only this side of a triggered-condition link, skipping conditions already
        // present.
        if(!realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject))
        {
            realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
        }
    }

    @Override
    public void setTriggeredUnlockConditions(List<UnlockCondition> triggeredUnlockConditionsList)
    {
        // Triggered conditions link back through their sequences list, so each old condition loses
        // this sequence from that list before the new ones are appended and linked.
        RealmList<RealmUnlockCondition> realmList = realmObject.getTriggeredUnlockConditions();
        for(RealmUnlockCondition object : realmList)
        {
            object.getSequences().remove(realmObject);
        }
        realmList.clear();
        if(triggeredUnlockConditionsList != null)
        {
            for(AbstractUnlockCondition object : triggeredUnlockConditionsList)
            {
                realmList.add(object.realmObject);
                object.setSequencesInverseRelationship(this);
            }
        }
    }

    @Override
    public void addTriggeredUnlockConditionsObject(UnlockCondition object)
    {
        realmObject.getTriggeredUnlockConditions().add(object.realmObject);
        object.setSequencesInverseRelationship(this);
    }

    @Override
    public void addTriggeredUnlockConditionsList(List<UnlockCondition> list)
    {
        for(UnlockCondition object : list)
        {
            realmObject.getTriggeredUnlockConditions().add(object.realmObject);
            object.setSequencesInverseRelationship(this);
        }
    }

    @Override
    public void removeTriggeredUnlockConditionsObject(UnlockCondition object)
    {
        // Unlinks through the condition's sequences list, and only when the condition was present
        // here.
        if(realmObject.getTriggeredUnlockConditions().remove(object.realmObject))
        {
            object.realmObject.getSequences().remove(realmObject);
        }
    }

    @Override
    public void removeTriggeredUnlockConditionsList(List<UnlockCondition> list)
    {
        for(UnlockCondition object : list)
        {
            if(realmObject.getTriggeredUnlockConditions().remove(object.realmObject))
            {
                object.realmObject.getSequences().remove(realmObject);
            }
        }
    }

    @Override
    public void insertTriggeredUnlockConditionsObject(int location, UnlockCondition object)
    {
        realmObject.getTriggeredUnlockConditions().add(location, object.realmObject);
        object.setSequencesInverseRelationship(this);
    }
    @Override
    protected void setTipsInverseRelationship(AbstractTip tips)
    {
        // Changes only this side of a tip link, with the same contains guard as the other lists.
        if(!realmObject.getTips().contains(tips.realmObject))
        {
            realmObject.getTips().add(tips.realmObject);
        }
    }

    @Override
    public void setTips(List<Tip> tipsList)
    {
        // One-to-many like cards: the sequence column on each old tip is nulled before clear(),
        // then each new tip is appended and pointed back here.
        RealmList<RealmTip> realmList = realmObject.getTips();
        for(RealmTip tip : realmList)
        {
            tip.setSequence(null);
        }
        realmList.clear();
        if(tipsList != null)
        {
            for(AbstractTip object : tipsList)
            {
                realmList.add(object.realmObject);
                object.setSequenceInverseRelationship(this);
            }
        }
    }

    @Override
    public void addTipsObject(Tip object)
    {
        realmObject.getTips().add(object.realmObject);
        object.setSequenceInverseRelationship(this);
    }

    @Override
    public void addTipsList(List<Tip> list)
    {
        for(Tip object : list)
        {
            realmObject.getTips().add(object.realmObject);
            object.setSequenceInverseRelationship(this);
        }
    }

    @Override
    public void removeTipsObject(Tip object)
    {
        // Clears the tip's back-link only if the tip was found and removed here.
        if(realmObject.getTips().remove(object.realmObject))
        {
            object.setSequenceInverseRelationship(null);
        }
    }

    @Override
    public void removeTipsList(List<Tip> list)
    {
        for(Tip object : list)
        {
            if(realmObject.getTips().remove(object.realmObject))
            {
                object.setSequenceInverseRelationship(null);
            }
        }
    }

    @Override
    public void insertTipsObject(int location, Tip object)
    {
        realmObject.getTips().add(location, object.realmObject);
        object.setSequenceInverseRelationship(this);
    }
    @Override
    protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions)
    {
        // Changes only this side of an unlock-condition link, skipping conditions already present.
        if(!realmObject.getUnlockConditions().contains(unlockConditions.realmObject))
        {
            realmObject.getUnlockConditions().add(unlockConditions.realmObject);
        }
    }

    @Override
    public void setUnlockConditions(List<UnlockCondition> unlockConditionsList)
    {
        // These conditions link back through their unlockedSequence column. Each old one is nulled
        // there, and each new one is set to this sequence after being appended.
        RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
        for(RealmUnlockCondition condition : realmList)
        {
            condition.setUnlockedSequence(null);
        }
        realmList.clear();
        if(unlockConditionsList != null)
        {
            for(AbstractUnlockCondition object : unlockConditionsList)
            {
                realmList.add(object.realmObject);
                object.setUnlockedSequenceInverseRelationship(this);
            }
        }
    }

    @Override
    public void addUnlockConditionsObject(UnlockCondition object)
    {
        realmObject.getUnlockConditions().add(object.realmObject);
        object.setUnlockedSequenceInverseRelationship(this);
    }

    @Override
    public void addUnlockConditionsList(List<UnlockCondition> list)
    {
        for(UnlockCondition object : list)
        {
            realmObject.getUnlockConditions().add(object.realmObject);
            object.setUnlockedSequenceInverseRelationship(this);
        }
    }

    @Override
    public void removeUnlockConditionsObject(UnlockCondition object)
    {
        // Clears the condition's unlockedSequence only when it was present in this list.
        if(realmObject.getUnlockConditions().remove(object.realmObject))
        {
            object.setUnlockedSequenceInverseRelationship(null);
        }
    }

    @Override
    public void removeUnlockConditionsList(List<UnlockCondition> list)
    {
        for(UnlockCondition object : list)
        {
            if(realmObject.getUnlockConditions().remove(object.realmObject))
            {
                object.setUnlockedSequenceInverseRelationship(null);
            }
        }
    }

    @Override
    public void insertUnlockConditionsObject(int location, UnlockCondition object)
    {
        // The location follows List.add(int, E) bounds; the condition's unlockedSequence is then
        // set to this sequence.
        realmObject.getUnlockConditions().add(location, object.realmObject);
        object.setUnlockedSequenceInverseRelationship(this);
    }

    @Override
    public void setLastDisplayedCard(Card lastDisplayedCard)
    {
        // One-way link: only this sequence's column changes and the card is not told. Nothing
        // checks that the card belongs to getCards.
        if(lastDisplayedCard == null)
        {
            realmObject.setLastDisplayedCard(null);
        }
        else
        {
            realmObject.setLastDisplayedCard(lastDisplayedCard.realmObject);
        }
    }
// endregion


}
