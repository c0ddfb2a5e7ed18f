/*
 * Wraps a stored RealmCoaching record as a toolbox coaching entity: scalar getters and setters
 * read and write straight through to that record, and relationship getters turn each stored Realm
 * record into an entity through EntitiesFactory, building a new ImmutableList on every call. Most
 * relationship mutators keep both sides linked: they edit the list on this record first, then hand
 * this coaching, or null, to the other entity's inverse setter. updateWithMap copies scalar fields
 * from a map whose keys differ from the property names. delete detaches and deletes the owned
 * toolbox categories before the inherited deletion runs.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmToolboxCategory;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract: concrete instances are built through the protected constructor around a RealmCoaching,
 * and the realmObject field inherited from Coaching holds every value read or written here, apart
 * from the cached attributed description.
 */
public abstract class AbstractCoachingToolbox extends Coaching
{
    /**
     * Adds no toolbox-specific defaults; only the Coaching defaults are applied.
     */
    @Override public void configureWithDefaultValues()
    {
        super.configureWithDefaultValues();
    }
    
    /* *****************************************************************************************************************
     *                                              MAP SUPPORT
     * ****************************************************************************************************************/

    public static final String ENTITY_NAME = "CoachingToolbox";

    /**
     * Relationship name for the toolbox categories list, usable as a key for the relationship
     * mapping lookups below.
     */
    public static final String TOOLBOX_CATEGORIES_RELATIONSHIP = "toolboxCategories";

    /**
     * Toolbox coachings are stored as RealmCoaching records; there is no separate Realm class for
     * this variant.
     */
    public static final Class REALM_CLASS = RealmCoaching.class;

    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();
    /**
     * Returns null for any relationship name that has no entry in the table.
     */
    public static String relationshipsKeyMapping(String relationshipName)
    {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }
    public static String relationshipsMapping(String relationshipName)
    {
        return mapRelationshipsMapping.get(relationshipName);
    }

    /**
     * Applies only keys present with a non-null value, so a partial map changes just those fields
     * and leaves the others as they are. Several keys differ from the property names: "img" feeds
     * the image, "id" the uid, "order" the position and "text" the coaching description. Each
     * value is converted through ValuesUtils to the setter's type before it is stored.
     */
    @Override public void updateWithMap(Map<String, Object> map)
    {
        Object tmpValue;
        // properties
        tmpValue = map.get("img");
        if(tmpValue != null)
            setImage(ValuesUtils.stringFromObject(tmpValue));
        tmpValue = map.get("title");
        if(tmpValue != null)
            setTitle(ValuesUtils.stringFromObject(tmpValue));
        tmpValue = map.get("id");
        if(tmpValue != null)
            setUid(ValuesUtils.stringFromObject(tmpValue));
        tmpValue = map.get("order");
        if(tmpValue != null)
            setPosition(ValuesUtils.integerFromObject(tmpValue));
        tmpValue = map.get("picto");
        if(tmpValue != null)
            setPicto(ValuesUtils.stringFromObject(tmpValue));
        tmpValue = map.get("text");
        if(tmpValue != null)
            setCoachingDescription(ValuesUtils.stringFromObject(tmpValue));
        tmpValue = map.get("timestamp");
        if(tmpValue != null)
            setTimestamp(ValuesUtils.longFromObject(tmpValue));
    }

    @Override public Map<String, Object> convertToMap()
    {
        Map<String, Object> map = null;

        return map;
    }

    @Override public int compareTo(Coaching object)
    {
        return 0;
    }
    /**
     * Categories are handled before super.delete() so they can still be read from this record. The
     * loop walks the snapshot returned by getToolboxCategories, so deleting categories does not
     * alter the list being iterated.
     */
    @Override public void delete()
    {
        for (ToolboxCategory tmpToolboxCategories : getToolboxCategories()) {
            tmpToolboxCategories.setCoaching(null);
            tmpToolboxCategories.delete();
        }
        super.delete();
    }

    /* *****************************************************************************************************************
     *                                            RELATIONSHIPS
     * ****************************************************************************************************************/

    public ImmutableList<ToolboxCategory> getToolboxCategories()
    {
        // Builds a new local list on every call by wrapping each stored category through
        // EntitiesFactory; the result is not tied to later edits of the stored list.
        List<ToolboxCategory> res = new ArrayList<>();
        for (RealmToolboxCategory object : realmObject.getToolboxCategories()) {
            res.add((ToolboxCategory) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    /* *****************************************************************************************************************
     *                                       PROPERTIES & INVERSE RELATIONS
     * ****************************************************************************************************************/

    @Override
    public ArchivableObject getCachedAttributedCoachingDescription()
    { // unarchived once, then served from the cache
        // If unarchiving gives null, the cache stays empty and the next call unarchives the stored
        // string again.
        if (cachedCachedAttributedCoachingDescription == null) {
            cachedCachedAttributedCoachingDescription = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedCoachingDescription());
        }

        return cachedCachedAttributedCoachingDescription;
    }

    /**
     * Protected: subclasses pass in the record that every accessor below delegates to.
     */
    protected AbstractCoachingToolbox(RealmCoaching realmObject)
    {
        super(realmObject);
    }

    /**
     * Scalar getters from here on read the stored record on each call; none of them caches a
     * value.
     */
    @Override public String getImage()
    {
        return realmObject.getImage();
    }


    @Override public int getAvailableSequencesCount()
    {
        return realmObject.getAvailableSequencesCount();
    }


    @Override public boolean isVisible()
    {
        return realmObject.isVisible();
    }


    @Override public int getCardsCount()
    {
        return realmObject.getCardsCount();
    }


    @Override public boolean isShouldDisplayIntroduction()
    {
        return realmObject.isShouldDisplayIntroduction();
    }


    @Override public boolean isCompleted()
    {
        return realmObject.isCompleted();
    }


    @Override public String getTitle()
    {
        return realmObject.getTitle();
    }


    @Override public int getType()
    {
        return realmObject.getType();
    }


    @Override public int getProgressSum()
    {
        return realmObject.getProgressSum();
    }


    @Override public int getLayout()
    {
        return realmObject.getLayout();
    }


    @Override public String getUid()
    {
        return realmObject.getUid();
    }


    @Override public int getPosition()
    {
        return realmObject.getPosition();
    }


    @Override public boolean isLocked()
    {
        return realmObject.isLocked();
    }


    @Override public int getViewedCardsCount()
    {
        return realmObject.getViewedCardsCount();
    }


    @Override public String getPicto()
    {
        return realmObject.getPicto();
    }


    @Override public String getCoachingDescription()
    {
        return realmObject.getCoachingDescription();
    }


    @Override public int getStatus()
    {
        return realmObject.getStatus();
    }


    @Override public long getTimestamp()
    {
        return realmObject.getTimestamp();
    }

    @Override public Training getTraining()
    {
        // Returns null when no training is linked; otherwise it wraps the stored training record
        // as an entity.
        return realmObject.getTraining() == null ? null : (Training) EntitiesFactory.entityForRealmObject(realmObject.getTraining());
    }

    /**
     * Same snapshot pattern as getToolboxCategories: a fresh list of wrapped sequence entities on
     * each call.
     */
    @Override public ImmutableList<Sequence> getSequences()
    {
        List<Sequence> res = new ArrayList<>();
        for (RealmSequence object : realmObject.getSequences()) {
            res.add((Sequence) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    @Override public ImmutableList<UnlockCondition> getTriggeredUnlockConditions()
    {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : realmObject.getTriggeredUnlockConditions()) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    @Override public ImmutableList<UnlockCondition> getUnlockConditions()
    {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : realmObject.getUnlockConditions()) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    /**
     * Adds the category's record only if it is absent, so repeated calls never list it twice.
     * Unlike the add methods, it does not call back into the category.
     */
    protected void setToolboxCategoriesInverseRelationship(AbstractToolboxCategory toolboxCategories)
    {
        if (!realmObject.getToolboxCategories().contains(toolboxCategories.realmObject)) {
            realmObject.getToolboxCategories().add(toolboxCategories.realmObject);
        }
    }

    /**
     * Replaces the whole relationship. Each current category first has its coaching cleared on its
     * record, then the list is emptied, and each new category is appended and asked to link back
     * to this coaching. A null list leaves the relationship empty.
     */
    public void setToolboxCategories(List<ToolboxCategory> toolboxCategoriesList)
    {
        RealmList<RealmToolboxCategory> realmList = realmObject.getToolboxCategories();
        // The old links must be cleared before clear(), because after it the old records are no
        // longer reachable from this list.
        for (RealmToolboxCategory category : realmList) {
            category.setCoaching(null);
        }
        realmList.clear();


        if(toolboxCategoriesList != null){
            for (AbstractToolboxCategory object : toolboxCategoriesList) {
                realmList.add(object.realmObject);
                object.setCoachingInverseRelationship(this);
            }
        }
    }

    /**
     * Appends without checking for an existing entry, so adding a category that is already listed
     * stores it a second time.
     */
    public void addToolboxCategoriesObject(ToolboxCategory object)
    {
        realmObject.getToolboxCategories().add(object.realmObject);
        object.setCoachingInverseRelationship(this);
    }

    /**
     * The list must be non-null, or the for-each throws NullPointerException; each element is
     * appended and then linked back, as in addToolboxCategoriesObject.
     */
    public void addToolboxCategoriesList(List<ToolboxCategory> list)
    {
        for (ToolboxCategory object : list) {
            realmObject.getToolboxCategories().add(object.realmObject);
            object.setCoachingInverseRelationship(this);
        }
    }

    /**
     * The category's back link is cleared only when remove actually found the record, so removing
     * an unlisted category leaves its link untouched. List.remove drops only the first occurrence
     * of a duplicated entry.
     */
    public void removeToolboxCategoriesObject(ToolboxCategory object)
    {
        if (realmObject.getToolboxCategories().remove(object.realmObject)) {
            object.setCoachingInverseRelationship(null);
        }
    }

    public void removeToolboxCategoriesList(List<ToolboxCategory> list)
    {
        for (ToolboxCategory object : list) {
            if (realmObject.getToolboxCategories().remove(object.realmObject))
                object.setCoachingInverseRelationship(null);
        }
    }

    /**
     * location follows List.add(int, E): 0 inserts at the front and size() appends. A value
     * outside 0..size() throws before the back link is set.
     */
    public void insertToolboxCategoriesObject(int location, ToolboxCategory object)
    {
        realmObject.getToolboxCategories().add(location, object.realmObject);
        object.setCoachingInverseRelationship(this);
    }

    /**
     * null stores an empty string and empties the cache. Otherwise the given object becomes the
     * cache and its archived form is stored, so the getter returns this same instance without
     * unarchiving.
     */
    @Override public void setCachedAttributedCoachingDescription(ArchivableObject cachedAttributedCoachingDescription)
    {
        if (cachedAttributedCoachingDescription == null) {
            realmObject.setCachedAttributedCoachingDescription("");
            cachedCachedAttributedCoachingDescription = null;
        } else {
            this.cachedCachedAttributedCoachingDescription = cachedAttributedCoachingDescription;
            realmObject.setCachedAttributedCoachingDescription(ObjectArchiver.archiveObject(cachedAttributedCoachingDescription));
        }
    }



    @Override public void setImage(String image)
    {
        realmObject.setImage(image);
    }


    @Override public void setAvailableSequencesCount(int availableSequencesCount)
    {
        realmObject.setAvailableSequencesCount(availableSequencesCount);
    }


    @Override public void setVisible(boolean visible)
    {
        realmObject.setVisible(visible);
    }


    @Override public void setCardsCount(int cardsCount)
    {
        realmObject.setCardsCount(cardsCount);
    }


    @Override public void setShouldDisplayIntroduction(boolean shouldDisplayIntroduction)
    {
        realmObject.setShouldDisplayIntroduction(shouldDisplayIntroduction);
    }


    @Override public void setCompleted(boolean completed)
    {
        realmObject.setCompleted(completed);
    }


    @Override public void setTitle(String title)
    {
        realmObject.setTitle(title);
    }


    @Override public void setType(int type)
    {
        realmObject.setType(type);
    }


    @Override public void setProgressSum(int progressSum)
    {
        realmObject.setProgressSum(progressSum);
    }


    @Override public void setLayout(int layout)
    {
        realmObject.setLayout(layout);
    }


    @Override public void setUid(String uid)
    {
        realmObject.setUid(uid);
    }


    @Override public void setPosition(int position)
    {
        realmObject.setPosition(position);
    }


    @Override public void setLocked(boolean locked)
    {
        realmObject.setLocked(locked);
    }


    @Override public void setViewedCardsCount(int viewedCardsCount)
    {
        realmObject.setViewedCardsCount(viewedCardsCount);
    }


    @Override public void setPicto(String picto)
    {
        realmObject.setPicto(picto);
    }


    @Override public void setCoachingDescription(String coachingDescription)
    {
        realmObject.setCoachingDescription(coachingDescription);
    }


    @Override public void setStatus(int status)
    {
        realmObject.setStatus(status);
    }


    @Override public void setTimestamp(long timestamp)
    {
        realmObject.setTimestamp(timestamp);
    }

    /**
     * Takes this coaching out of the previous training's coachings list before pointing at the new
     * training, so it is not left listed under both. Unlike setTraining, it does not call back
     * into the training.
     */
    @Override protected void setTrainingInverseRelationship(AbstractTraining training)
    {

        if (realmObject.getTraining() != null) {
            realmObject.getTraining().getCoachings().remove(realmObject);
        }

        if (training == null) {
            realmObject.setTraining(null);
        } else {
            realmObject.setTraining(training.realmObject);
        }
    }

    /**
     * Does the same detach as the inverse setter, then calls setCoachingsInverseRelationship on
     * the new training; null only detaches. Setting the same training again first removes this
     * coaching from that training's list, then hands it back through the inverse call.
     */
    @Override public void setTraining(Training training)
    {

        if (realmObject.getTraining() != null) {
            realmObject.getTraining().getCoachings().remove(realmObject);
        }

        if (training == null) {
            realmObject.setTraining(null);
        } else {
            realmObject.setTraining(training.realmObject);
            training.setCoachingsInverseRelationship(this);
        }
    }

    /**
     * Duplicate-guarded add used for the inverse side, mirroring
     * setToolboxCategoriesInverseRelationship; it does not call back into the sequence.
     */
    @Override protected void setSequencesInverseRelationship(AbstractSequence sequences)
    {
        if (!realmObject.getSequences().contains(sequences.realmObject)) {
            realmObject.getSequences().add(sequences.realmObject);
        }
    }

    /**
     * Same replace order as setToolboxCategories: clear each old sequence's coaching on its
     * record, empty the list, then append and link each new sequence. A null list leaves the
     * relationship empty.
     */
    @Override public void setSequences(List<Sequence> sequencesList)
    {
        RealmList<RealmSequence> realmList = realmObject.getSequences();
        for (RealmSequence sequence : realmList) {
            sequence.setCoaching(null);
        }
        realmList.clear();


        if(sequencesList != null){
            for (AbstractSequence object : sequencesList) {
                realmList.add(object.realmObject);
                object.setCoachingInverseRelationship(this);
            }
        }
    }

    /**
     * Sequence add, remove and insert follow the toolbox category rules: no duplicate check on
     * add, the back link cleared only on a successful remove, and List index rules for insert.
     */
    @Override public void addSequencesObject(Sequence object)
    {
        realmObject.getSequences().add(object.realmObject);
        object.setCoachingInverseRelationship(this);
    }

    @Override public void addSequencesList(List<Sequence> list)
    {
        for (Sequence object : list) {
            realmObject.getSequences().add(object.realmObject);
            object.setCoachingInverseRelationship(this);
        }
    }

    @Override public void removeSequencesObject(Sequence object)
    {
        if (realmObject.getSequences().remove(object.realmObject)) {
            object.setCoachingInverseRelationship(null);
        }
    }

    @Override public void removeSequencesList(List<Sequence> list)
    {
        for (Sequence object : list) {
            if (realmObject.getSequences().remove(object.realmObject))
                object.setCoachingInverseRelationship(null);
        }
    }

    @Override public void insertSequencesObject(int location, Sequence object)
    {
        realmObject.getSequences().add(location, object.realmObject);
        object.setCoachingInverseRelationship(this);
    }

    /**
     * Duplicate-guarded add for the triggered side; it does not call back into the condition.
     */
    @Override protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions)
    {
        if (!realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject)) {
            realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
        }
    }

    /**
     * Many-to-many link: each condition keeps its own coachings list. Replacing therefore removes
     * this coaching's record from every old condition's list instead of nulling a single field,
     * then links each new condition through setCoachingsInverseRelationship.
     */
    @Override public void setTriggeredUnlockConditions(List<UnlockCondition> triggeredUnlockConditionsList)
    {
        RealmList<RealmUnlockCondition> realmList = realmObject.getTriggeredUnlockConditions();
        for (RealmUnlockCondition object : realmList) {
            object.getCoachings().remove(realmObject);
            
        }
        realmList.clear();


        if(triggeredUnlockConditionsList != null){
            for (AbstractUnlockCondition object : triggeredUnlockConditionsList) {
                realmList.add(object.realmObject);
                object.setCoachingsInverseRelationship(this);
            }
        }
    }

    /**
     * Appends without a duplicate check, then asks the condition to add this coaching to its
     * coachings list.
     */
    @Override public void addTriggeredUnlockConditionsObject(UnlockCondition object)
    {
        realmObject.getTriggeredUnlockConditions().add(object.realmObject);
        object.setCoachingsInverseRelationship(this);
    }

    @Override public void addTriggeredUnlockConditionsList(List<UnlockCondition> list)
    {
        for (UnlockCondition object : list) {
            realmObject.getTriggeredUnlockConditions().add(object.realmObject);
            object.setCoachingsInverseRelationship(this);
        }
    }

    /**
     * On a successful removal, this coaching is taken out of the condition's coachings list
     * directly on the condition's record rather than through an inverse setter.
     */
    @Override public void removeTriggeredUnlockConditionsObject(UnlockCondition object)
    {
        if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
            object.realmObject.getCoachings().remove(realmObject);
        }
    }

    @Override public void removeTriggeredUnlockConditionsList(List<UnlockCondition> list)
    {
        for (UnlockCondition object : list) {
            if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject))
                object.realmObject.getCoachings().remove(realmObject);
        }
    }

    /**
     * Same index rules as the other insert methods: an index outside 0..size() throws before the
     * condition is linked.
     */
    @Override public void insertTriggeredUnlockConditionsObject(int location, UnlockCondition object)
    {
        realmObject.getTriggeredUnlockConditions().add(location, object.realmObject);
        object.setCoachingsInverseRelationship(this);
    }

    /**
     * For this relationship the condition side is a single unlocked coaching reference, not a
     * list; the contains check keeps the record from being added twice.
     */
    @Override protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions)
    {
        if (!realmObject.getUnlockConditions().contains(unlockConditions.realmObject)) {
            realmObject.getUnlockConditions().add(unlockConditions.realmObject);
        }
    }

    /**
     * Old conditions have their unlocked coaching cleared on their records, then each new one is
     * appended and pointed at this coaching through setUnlockedCoachingInverseRelationship. A null
     * list leaves the relationship empty.
     */
    @Override public void setUnlockConditions(List<UnlockCondition> unlockConditionsList)
    {
        RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
        for (RealmUnlockCondition condition : realmList) {
            condition.setUnlockedCoaching(null);
        }
        realmList.clear();


        if(unlockConditionsList != null){
            for (AbstractUnlockCondition object : unlockConditionsList) {
                realmList.add(object.realmObject);
                object.setUnlockedCoachingInverseRelationship(this);
            }
        }
    }

    /**
     * Appends without a duplicate check, then makes this coaching the condition's unlocked
     * coaching.
     */
    @Override public void addUnlockConditionsObject(UnlockCondition object)
    {
        realmObject.getUnlockConditions().add(object.realmObject);
        object.setUnlockedCoachingInverseRelationship(this);
    }

    @Override public void addUnlockConditionsList(List<UnlockCondition> list)
    {
        for (UnlockCondition object : list) {
            realmObject.getUnlockConditions().add(object.realmObject);
            object.setUnlockedCoachingInverseRelationship(this);
        }
    }

    /**
     * Clears the condition's unlocked coaching only if the condition was actually in this list.
     */
    @Override public void removeUnlockConditionsObject(UnlockCondition object)
    {
        if (realmObject.getUnlockConditions().remove(object.realmObject)) {
            object.setUnlockedCoachingInverseRelationship(null);
        }
    }

    @Override public void removeUnlockConditionsList(List<UnlockCondition> list)
    {
        for (UnlockCondition object : list) {
            if (realmObject.getUnlockConditions().remove(object.realmObject))
                object.setUnlockedCoachingInverseRelationship(null);
        }
    }

    /**
     * location follows List.add(int, E); an index outside 0..size() throws before the condition is
     * pointed at this coaching.
     */
    @Override public void insertUnlockConditionsObject(int location, UnlockCondition object)
    {
        realmObject.getUnlockConditions().add(location, object.realmObject);
        object.setUnlockedCoachingInverseRelationship(this);
    }

}
