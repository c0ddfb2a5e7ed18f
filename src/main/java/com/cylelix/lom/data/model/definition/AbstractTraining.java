/*
 * Wraps a persisted training record (RealmTraining) so callers read and write its fields through
 * typed accessors that delegate straight to the stored object. Two fields, the available language
 * codes and the cached attributed description, are stored in archived form and kept decoded in
 * memory after first use. Links to categories, an update, coachings and unlock conditions are kept
 * consistent on both sides: each public setter changes this record's side and asks the other
 * object to link back through its protected inverse method. updateWithMap imports fields from a
 * plain map, and delete detaches and removes dependent objects before removing the record itself.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.TrainingCategory;
import com.cylelix.lom.data.model.impl.TrainingUpdate;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.model.realm.RealmTraining;
import com.cylelix.lom.data.model.realm.RealmTrainingCategory;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractTraining extends RootObject {

    /**
     * The *_KEY constants are the key names read from maps in updateWithMap; several differ from
     * the matching *_ATTRIBUTE names, for example UID_KEY "id" versus UID_ATTRIBUTE "uid" and
     * POSITION_KEY "order" versus POSITION_ATTRIBUTE "position".
     */
    public static final String ACCESSIBLE_KEY = "accessible";
    public static final String COVER_IMAGE_KEY = "coverImage";
    public static final String LAST_ACCESS_DATE_KEY = "lastAccessDate";
    public static final String IMAGE_KEY = "image";
    public static final String TRAINING_DESCRIPTION_KEY = "description";
    public static final String CURRENT_LANGUAGE_CODE_KEY = "currentLanguageCode";
    public static final String AVAILABLE_LANGUAGES_CODES_KEY = "availableLanguagesCodes";
    public static final String TITLE_KEY = "title";
    public static final String TYPE_KEY = "type";
    public static final String VERSION_KEY = "version";
    public static final String UID_KEY = "id";
    public static final String DESCRIPTION_COVER_IMAGE_KEY = "descriptionCoverImage";
    public static final String CACHED_ATTRIBUTED_TRAINING_DESCRIPTION_KEY = "description";
    public static final String DEFAULT_LANGUAGE_CODE_KEY = "defaultLanguageCode";
    public static final String POSITION_KEY = "order";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String ACCESSIBLE_ATTRIBUTE = "accessible";
    public static final String COVER_IMAGE_ATTRIBUTE = "coverImage";
    public static final String LAST_ACCESS_DATE_ATTRIBUTE = "lastAccessDate";
    public static final String IMAGE_ATTRIBUTE = "image";
    public static final String TRAINING_DESCRIPTION_ATTRIBUTE = "trainingDescription";
    public static final String CURRENT_LANGUAGE_CODE_ATTRIBUTE = "currentLanguageCode";
    public static final String AVAILABLE_LANGUAGES_CODES_ATTRIBUTE = "availableLanguagesCodes";
    public static final String TITLE_ATTRIBUTE = "title";
    public static final String TYPE_ATTRIBUTE = "type";
    public static final String VERSION_ATTRIBUTE = "version";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String DESCRIPTION_COVER_IMAGE_ATTRIBUTE = "descriptionCoverImage";
    public static final String CACHED_ATTRIBUTED_TRAINING_DESCRIPTION_ATTRIBUTE = "cachedAttributedTrainingDescription";
    public static final String DEFAULT_LANGUAGE_CODE_ATTRIBUTE = "defaultLanguageCode";
    public static final String POSITION_ATTRIBUTE = "position";
    public static final String TIMESTAMP_ATTRIBUTE = "timestamp";

    public static final String ENTITY_NAME = "Training";

    public static final String TRAINING_CATEGORIES_RELATIONSHIP = "trainingCategories";
    public static final String UPDATE_RELATIONSHIP = "update";
    public static final String COACHINGS_RELATIONSHIP = "coachings";
    public static final String ROOT_CATEGORY_RELATIONSHIP = "rootCategory";
    public static final String UNLOCK_CONDITIONS_RELATIONSHIP = "unlockConditions";

    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    /**
     * Filled once by the static block below; COACHINGS_RELATIONSHIP gets no entry there.
     */
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();
    public static final Class REALM_CLASS = RealmTraining.class;
    static {
        mapRelationshipsKeyMapping.put(TRAINING_CATEGORIES_RELATIONSHIP, "TrainingCategory");
        mapRelationshipsKeyMapping.put(UPDATE_RELATIONSHIP, "training_update_id");
        mapRelationshipsKeyMapping.put(ROOT_CATEGORY_RELATIONSHIP, "training_category_id");
        mapRelationshipsKeyMapping.put(UNLOCK_CONDITIONS_RELATIONSHIP, "UnlockCondition");
    }

    /**
     * Looks up the name given in the static block, returning null for any relationship name
     * without an entry, for example COACHINGS_RELATIONSHIP.
     */
    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    /**
     * Every accessor reads or writes through this object, so it must be non-null before any of
     * them is called.
     */
    protected RealmTraining realmObject;

    /**
     * Decoded copy of the archived language codes; null means not yet decoded or cleared by the
     * setter.
     */
    protected ArchivableObject cachedAvailableLanguagesCodes;

    /**
     * Decoded copy of the archived attributed description, with the same null meaning as the field
     * above.
     */
    protected ArchivableObject cachedCachedAttributedTrainingDescription;

    protected AbstractTraining(RealmTraining realmObject) {
        this.realmObject = realmObject;
    }

    /**
     * Only accessible, type, version, position and timestamp get defaults (false, 0, 1, 0, 0); all
     * string, date and relationship fields are left as they are.
     */
    @Override
    public void configureWithDefaultValues() {
        setAccessible(false);
        setType(0);
        setVersion(1);
        setPosition(0);
        setTimestamp(0);
    }

    /**
     * Only keys that are present with a non-null value change a field, so a map can never clear a
     * field, and absent keys leave the current value in place. Accessible, type, current language
     * code, last access date and the cached description are not read here. Each value is converted
     * by ValuesUtils to the field's type, so a numeric string or a boxed number can both feed
     * version or position, for example.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;
        tmpValue = map.get(IMAGE_KEY);
        if (tmpValue != null) {
            setImage(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(TRAINING_DESCRIPTION_KEY);
        if (tmpValue != null) {
            setTrainingDescription(ValuesUtils.stringFromObject(tmpValue));
        }
        // The raw value is wrapped as an archivable object first; the setter then archives it for
        // storage and keeps the wrapper as the decoded cache.
        tmpValue = map.get(AVAILABLE_LANGUAGES_CODES_KEY);
        if (tmpValue != null) {
            setAvailableLanguagesCodes(ObjectArchiver.makeObjectArchivable(tmpValue));
        }
        tmpValue = map.get(TITLE_KEY);
        if (tmpValue != null) {
            setTitle(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(VERSION_KEY);
        if (tmpValue != null) {
            setVersion(ValuesUtils.integerFromObject(tmpValue));
        }
        tmpValue = map.get(UID_KEY);
        if (tmpValue != null) {
            setUid(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(DESCRIPTION_COVER_IMAGE_KEY);
        if (tmpValue != null) {
            setDescriptionCoverImage(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(COVER_IMAGE_KEY);
        if (tmpValue != null) {
            setCoverImage(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(DEFAULT_LANGUAGE_CODE_KEY);
        if (tmpValue != null) {
            setDefaultLanguageCode(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(POSITION_KEY);
        if (tmpValue != null) {
            setPosition(ValuesUtils.integerFromObject(tmpValue));
        }
        // The timestamp goes through longFromObject, not the integer conversion used for version
        // and position, because the field is a long.
        tmpValue = map.get(TIMESTAMP_KEY);
        if (tmpValue != null) {
            setTimestamp(ValuesUtils.longFromObject(tmpValue));
        }
    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }


    /**
     * Orders trainings by position, ascending. Comparing boxed Long values avoids the overflow
     * that subtracting two ints could cause; positions 2 and 5 give a negative result, so the
     * first training sorts before the second.
     */
    public int compareTo(Training object) {
        int result = (new Long(this.getPosition())).compareTo(new Long(object.getPosition()));
        return result;
    }


    /**
     * Detaching happens before deleting so that no removed object is left pointing at this record.
     * Categories are only unlinked, not deleted, because they are shared with other trainings; the
     * update, coachings and unlock conditions are deleted. The root category is left untouched.
     * The stored record is removed last, since every step before it reads its lists and links.
     */
    @Override
    public void delete() {
        // Passing null removes this training from every linked category's trainings list and
        // empties this side's list.
        this.setTrainingCategories(null);

        RootObject tmpUpdate = this.getUpdate();
        if (tmpUpdate != null) {
            // Clears the update's link back to this training and this record's link to the update
            // before the update is deleted.
            this.setUpdateInverseRelationship(null);
            tmpUpdate.delete();
        }

        // getCoachings returns a fresh snapshot list, so deleting each coaching while looping does
        // not disturb the iteration.
        for (Coaching tmpCoachings : this.getCoachings()) {
            tmpCoachings.setTraining(null);
            tmpCoachings.delete();
        }

        // Same snapshot-based loop as for coachings: unlink each unlock condition, then delete it.
        for (UnlockCondition tmpUnlockConditions : this.getUnlockConditions()) {
            tmpUnlockConditions.setTraining(null);
            tmpUnlockConditions.delete();
        }

        realmObject.removeFromRealm();
    }


    public boolean isAccessible() {
        return realmObject.isAccessible();
    }

    public String getImage() {
        return realmObject.getImage();
    }

    public String getTrainingDescription() {
        return realmObject.getTrainingDescription();
    }

    public String getCurrentLanguageCode() {
        return realmObject.getCurrentLanguageCode();
    }

    /**
     * Decodes the stored archive only on first access and reuses the result afterwards. If
     * decoding yields null, the cache stays null and the next call decodes again.
     */
    public ArchivableObject getAvailableLanguagesCodes() {
        if (cachedAvailableLanguagesCodes == null)
            cachedAvailableLanguagesCodes = ObjectArchiver.unarchiveObject(realmObject.getAvailableLanguagesCodes());
        return cachedAvailableLanguagesCodes;
    }

    public String getTitle() {
        return realmObject.getTitle();
    }

    public int getType() {
        return realmObject.getType();
    }

    public int getVersion() {
        return realmObject.getVersion();
    }

    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    public String getDescriptionCoverImage() {
        return realmObject.getDescriptionCoverImage();
    }

    public Date getLastAccessDate() {
        return realmObject.getLastAccessDate();
    }

    public String getCoverImage() {
        return realmObject.getCoverImage();
    }

    /**
     * Lazily decoded and cached the same way as the available language codes.
     */
    public ArchivableObject getCachedAttributedTrainingDescription() {
        if (cachedCachedAttributedTrainingDescription == null)
            cachedCachedAttributedTrainingDescription = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedTrainingDescription());
        return cachedCachedAttributedTrainingDescription;
    }

    public String getDefaultLanguageCode() {
        return realmObject.getDefaultLanguageCode();
    }

    public int getPosition() {
        return realmObject.getPosition();
    }

    public long getTimestamp() {
        return realmObject.getTimestamp();
    }

    /**
     * Builds a new list on each call, wrapping every stored category through EntitiesFactory, so
     * changes to the returned list never reach the stored relationship; use the set, add, remove
     * and insert methods instead.
     */
    public ImmutableList<TrainingCategory> getTrainingCategories() {
        List<TrainingCategory> res = new ArrayList<>();
        for (RealmTrainingCategory object : realmObject.getTrainingCategories()) {
            res.add((TrainingCategory) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    /**
     * Returns null when no update is linked; otherwise wraps the stored update through
     * EntitiesFactory.
     */
    public TrainingUpdate getUpdate() {
        return realmObject.getUpdate() == null ? null : (TrainingUpdate) EntitiesFactory.entityForRealmObject(realmObject.getUpdate());
    }

    public ImmutableList<Coaching> getCoachings() {
        List<Coaching> res = new ArrayList<>();
        for (RealmCoaching object : realmObject.getCoachings()) {
            res.add((Coaching) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    /**
     * Wraps the stored root category, or returns null when none is set.
     */
    public TrainingCategory getRootCategory() {
        return realmObject.getRootCategory() == null ? null : (TrainingCategory) EntitiesFactory.entityForRealmObject(realmObject.getRootCategory());
    }

    public ImmutableList<UnlockCondition> getUnlockConditions() {
        List<UnlockCondition> res = new ArrayList<>();
        for (RealmUnlockCondition object : realmObject.getUnlockConditions()) {
            res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public void setAccessible(boolean accessible) {
        realmObject.setAccessible(accessible);
    }

    public void setImage(String image) {
        realmObject.setImage(image);
    }

    public void setTrainingDescription(String trainingDescription) {
        realmObject.setTrainingDescription(trainingDescription);
    }

    public void setCurrentLanguageCode(String currentLanguageCode) {
        realmObject.setCurrentLanguageCode(currentLanguageCode);
    }

    /**
     * Keeps the cache and the stored archive in step. Null stores an empty string and clears the
     * cache, so the next get decodes that empty string instead of returning a stale value.
     */
    public void setAvailableLanguagesCodes(ArchivableObject availableLanguagesCodes) {
        if (availableLanguagesCodes == null) {
            realmObject.setAvailableLanguagesCodes("");
            cachedAvailableLanguagesCodes = null;
        } else {
            cachedAvailableLanguagesCodes = availableLanguagesCodes;
            realmObject.setAvailableLanguagesCodes(ObjectArchiver.archiveObject(availableLanguagesCodes));
        }
    }

    public void setTitle(String title) {
        realmObject.setTitle(title);
    }

    public void setType(int type) {
        realmObject.setType(type);
    }

    public void setVersion(int version) {
        realmObject.setVersion(version);
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    public void setDescriptionCoverImage(String descriptionCoverImage) {
        realmObject.setDescriptionCoverImage(descriptionCoverImage);
    }

    public void setLastAccessDate(Date lastAccessDate) {
        realmObject.setLastAccessDate(lastAccessDate);
    }

    public void setCoverImage(String coverImage) {
        realmObject.setCoverImage(coverImage);
    }

    /**
     * Same cache-and-archive handling as setAvailableLanguagesCodes.
     */
    public void setCachedAttributedTrainingDescription(ArchivableObject cachedAttributedTrainingDescription) {
        if (cachedAttributedTrainingDescription == null) {
            realmObject.setCachedAttributedTrainingDescription("");
            cachedCachedAttributedTrainingDescription = null;
        } else {
            cachedCachedAttributedTrainingDescription = cachedAttributedTrainingDescription;
            realmObject.setCachedAttributedTrainingDescription(ObjectArchiver.archiveObject(cachedAttributedTrainingDescription));
        }
    }

    public void setDefaultLanguageCode(String defaultLanguageCode) {
        realmObject.setDefaultLanguageCode(defaultLanguageCode);
    }

    public void setPosition(int position) {
        realmObject.setPosition(position);
    }

    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    /**
     * Called by a category when it links this training from its side. The contains check keeps the
     * list free of duplicates when both sides add the link in turn.
     */
    protected void setTrainingCategoriesInverseRelationship(AbstractTrainingCategory trainingCategories) {
        if (!realmObject.getTrainingCategories().contains(trainingCategories.realmObject)) {
            realmObject.getTrainingCategories().add(trainingCategories.realmObject);
        }
    }

    /**
     * Replaces the whole many-to-many link. This training is first taken out of each current
     * category's trainings list, then this side's list is cleared. Null leaves it empty; otherwise
     * each category is added here and asked to link back. Clearing before adding means passing the
     * current list in again still ends with each category listed once.
     */
    public void setTrainingCategories(List<TrainingCategory> trainingCategoriesList) {
        RealmList<RealmTrainingCategory> realmList = realmObject.getTrainingCategories();
        for (RealmTrainingCategory object : realmList) {
            object.getTrainings().remove(realmObject);
        }
        realmList.clear();
        if (trainingCategoriesList != null) {
            for (AbstractTrainingCategory object : trainingCategoriesList) {
                realmList.add(object.realmObject);
                object.setTrainingsInverseRelationship(this);
            }
        }
    }

    /**
     * Adds without a contains check on this side, so adding a category that is already linked
     * lists it twice here.
     */
    public void addTrainingCategoriesObject(TrainingCategory object) {
        realmObject.getTrainingCategories().add(object.realmObject);
        object.setTrainingsInverseRelationship(this);
    }

    /**
     * Same as addTrainingCategoriesObject for each element, with no duplicate check on this side.
     */
    public void addTrainingCategoriesList(List<TrainingCategory> list) {
        for (TrainingCategory object : list) {
            realmObject.getTrainingCategories().add(object.realmObject);
            object.setTrainingsInverseRelationship(this);
        }
    }

    /**
     * The category's side is changed only when the category was actually in this list, so removing
     * an unlinked category changes nothing.
     */
    public void removeTrainingCategoriesObject(TrainingCategory object) {
        if (realmObject.getTrainingCategories().remove(object.realmObject))
            object.realmObject.getTrainings().remove(realmObject);
    }

    public void removeTrainingCategoriesList(List<TrainingCategory> list) {
        for (TrainingCategory object : list) {
            if (realmObject.getTrainingCategories().remove(object.realmObject))
                object.realmObject.getTrainings().remove(realmObject);
        }
    }

    /**
     * Places the category at the given index in this side's list; the category links back the same
     * way as with add.
     */
    public void insertTrainingCategoriesObject(int location, TrainingCategory object) {
        realmObject.getTrainingCategories().add(location, object.realmObject);
        object.setTrainingsInverseRelationship(this);
    }

    /**
     * Called from the update's side, so it does not call back into the update, which avoids an
     * endless loop between the two setters. The old update's link to this training is cleared
     * first so it does not keep pointing here.
     */
    protected void setUpdateInverseRelationship(AbstractTrainingUpdate update) {
        if (realmObject.getUpdate() != null)
            realmObject.getUpdate().setTraining(null);
        if (update != null)
            realmObject.setUpdate(update.realmObject);
        else
            realmObject.setUpdate(null);
    }

    /**
     * One-to-one link: the previous update loses its link to this training before the new one is
     * stored and asked to link back. Null just detaches the old update.
     */
    public void setUpdate(TrainingUpdate update) {
        if (realmObject.getUpdate() != null)
            realmObject.getUpdate().setTraining(null);
        if (update == null)
            realmObject.setUpdate(null);
        else {
            realmObject.setUpdate(update.realmObject);
            update.setTrainingInverseRelationship(this);
        }
    }

    /**
     * Called from a coaching's side; the contains check stops a duplicate entry when that coaching
     * is already listed.
     */
    protected void setCoachingsInverseRelationship(AbstractCoaching coachings) {
        if (!realmObject.getCoachings().contains(coachings.realmObject)) {
            realmObject.getCoachings().add(coachings.realmObject);
        }
    }

    /**
     * One-to-many replace: each current coaching's stored link to this training is set to null
     * before the list is cleared, then each new coaching is added and asked to link back. Null
     * leaves no coachings.
     */
    public void setCoachings(List<Coaching> coachingsList) {
        RealmList<RealmCoaching> realmList = realmObject.getCoachings();
        for (RealmCoaching object : realmList)
            object.setTraining(null);
        realmList.clear();
        if (coachingsList != null) {
            for (AbstractCoaching object : coachingsList) {
                realmList.add(object.realmObject);
                object.setTrainingInverseRelationship(this);
            }
        }
    }

    /**
     * No contains check here, so adding a coaching already in the list lists it twice.
     */
    public void addCoachingsObject(Coaching object) {
        realmObject.getCoachings().add(object.realmObject);
        object.setTrainingInverseRelationship(this);
    }

    public void addCoachingsList(List<Coaching> list) {
        for (Coaching object : list) {
            realmObject.getCoachings().add(object.realmObject);
            object.setTrainingInverseRelationship(this);
        }
    }

    /**
     * The coaching's back-link is cleared only when it was actually removed from this list.
     */
    public void removeCoachingsObject(Coaching object) {
        if (realmObject.getCoachings().remove(object.realmObject))
            object.setTrainingInverseRelationship(null);
    }

    public void removeCoachingsList(List<Coaching> list) {
        for (Coaching object : list) {
            if (realmObject.getCoachings().remove(object.realmObject))
                object.setTrainingInverseRelationship(null);
        }
    }

    /**
     * Inserts at the given index in the coaching list and asks the coaching to link back.
     */
    public void insertCoachingsObject(int location, Coaching object) {
        realmObject.getCoachings().add(location, object.realmObject);
        object.setTrainingInverseRelationship(this);
    }

    /**
     * One-way link: unlike the other relationships, no inverse method is called on the category.
     */
    public void setRootCategory(TrainingCategory rootCategory) {
        if (rootCategory == null) {
            realmObject.setRootCategory(null);
        } else {
            realmObject.setRootCategory(rootCategory.realmObject);
        }
    }

    /**
     * Called from an unlock condition's side; the contains check keeps it from being listed twice.
     */
    protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions) {
        if (!realmObject.getUnlockConditions().contains(unlockConditions.realmObject)) {
            realmObject.getUnlockConditions().add(unlockConditions.realmObject);
        }
    }

    /**
     * Replaces all unlock conditions: each current one has its stored link to this training set to
     * null, the list is cleared, then the new ones are added and asked to link back. Null leaves
     * the list empty.
     */
    public void setUnlockConditions(List<UnlockCondition> unlockConditionsList) {
        RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
        for (RealmUnlockCondition object : realmList)
            object.setTraining(null);
        realmList.clear();
        if (unlockConditionsList != null) {
            for (AbstractUnlockCondition object : unlockConditionsList) {
                realmList.add(object.realmObject);
                object.setTrainingInverseRelationship(this);
            }
        }
    }

    /**
     * No contains check on this side, matching addCoachingsObject.
     */
    public void addUnlockConditionsObject(UnlockCondition object) {
        realmObject.getUnlockConditions().add(object.realmObject);
        object.setTrainingInverseRelationship(this);
    }

    public void addUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            realmObject.getUnlockConditions().add(object.realmObject);
            object.setTrainingInverseRelationship(this);
        }
    }

    /**
     * The unlock condition's back-link is cleared only when it was actually in this list.
     */
    public void removeUnlockConditionsObject(UnlockCondition object) {
        if (realmObject.getUnlockConditions().remove(object.realmObject))
            object.setTrainingInverseRelationship(null);
    }

    public void removeUnlockConditionsList(List<UnlockCondition> list) {
        for (UnlockCondition object : list) {
            if (realmObject.getUnlockConditions().remove(object.realmObject))
                object.setTrainingInverseRelationship(null);
        }
    }

    /**
     * Inserts at the given index in the unlock condition list, then asks the condition to link
     * back to this training.
     */
    public void insertUnlockConditionsObject(int location, UnlockCondition object) {
        realmObject.getUnlockConditions().add(location, object.realmObject);
        object.setTrainingInverseRelationship(this);
    }

}
