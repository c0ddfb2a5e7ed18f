/*
 * Wraps one stored category record and reads and writes each of its fields straight through to
 * that record. updateWithMap copies values from a key/value map into the record, converting each
 * one that is present and leaving fields untouched when their key is absent or null. The words
 * value is kept on the record in archived form, and cachedWords holds the unarchived object,
 * filled lazily by getWords and replaced by setWords. The link to the owning pool is kept on both
 * sides: setSequence drops the record from the old pool's category list, points the record at the
 * new pool, then calls that pool's inverse-relationship method with this category.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.SequenceWordsPool;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPoolCategory;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSequenceWordsPoolCategory extends RootObject {

    public static final Class REALM_CLASS = RealmSequenceWordsPoolCategory.class;

    /**
     * Returns the external key name for a relationship, e.g. "sequence" gives
     * "sequence_words_pool_id"; any other name gives null, because the static block adds just that
     * one entry.
     */
    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    /**
     * Returns null for any relationship name that has no entry in mapRelationshipsMapping.
     */
    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();

    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    static {
    // SEQUENCE_RELATIONSHIP is a compile-time constant, so it can be used here even though it is
    // declared further down.
    mapRelationshipsKeyMapping.put(AbstractSequenceWordsPoolCategory.SEQUENCE_RELATIONSHIP, "sequence_words_pool_id");
    }

        /**
         * Each *_KEY is the name used in maps passed to updateWithMap, and the matching
         * *_ATTRIBUTE is the property name, e.g. map key "id" feeds attribute "uid" and key
         * "image" feeds "categoryImage".
         */
        public static final String ENTITY_NAME = "SequenceWordsPoolCategory";
        public static final String CATEGORY_IMAGE_KEY = "image";
        public static final String CATEGORY_IMAGE_ATTRIBUTE = "categoryImage";
        public static final String UID_KEY = "id";
        public static final String UID_ATTRIBUTE = "uid";
        public static final String NAME_KEY = "name";
        public static final String NAME_ATTRIBUTE = "name";
        public static final String WORDS_KEY = "words";
        public static final String WORDS_ATTRIBUTE = "words";
        public static final String WORDS_COUNT_KEY = "wordsCount";
        public static final String WORDS_COUNT_ATTRIBUTE = "wordsCount";
        public static final String POSITION_KEY = "position";
        public static final String POSITION_ATTRIBUTE = "position";

    public static final String SEQUENCE_RELATIONSHIP = "sequence";




    /**
     * Backing record that every getter and setter delegates to, so it must be non-null before any
     * accessor runs.
     */
    protected RealmSequenceWordsPoolCategory realmObject;
    /**
     * Unarchived form of the record's words; null means not loaded yet or cleared by
     * setWords(null).
     */
    protected ArchivableObject cachedWords;


    // region Constructors

    protected AbstractSequenceWordsPoolCategory(RealmSequenceWordsPoolCategory realmObject) {
        this.realmObject = realmObject;
    }

    // endregion

    // region RootObject Members

    @Override
    public void configureWithDefaultValues() {
        this.setWordsCount(0);
        this.setPosition(0);
    }

    /**
     * Only uid, image, name and words are read from the map; wordsCount and position keep their
     * current values.
     */
    @Override
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;

            tmpValue = map.get(UID_KEY);
            if (tmpValue != null) {
                this.setUid(ValuesUtils.stringFromObject(tmpValue));
            }
            tmpValue = map.get(CATEGORY_IMAGE_KEY);
            if (tmpValue != null) {
                this.setCategoryImage(ValuesUtils.stringFromObject(tmpValue));
            }
            tmpValue = map.get(NAME_KEY);
            if (tmpValue != null) {
                this.setName(ValuesUtils.stringFromObject(tmpValue));
            }
            tmpValue = map.get(WORDS_KEY);
            if (tmpValue != null) {
                // The raw value is made archivable first, then setWords both archives it onto the
                // record and stores it in the cache.
                this.setWords(ObjectArchiver.makeObjectArchivable(tmpValue));
            }
    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }

    /**
     * Detaches from the pool first so the pool's category list no longer holds this record, then
     * removes the record itself.
     */
    @Override
    public void delete() {
        this.setSequenceInverseRelationship(null);
        realmObject.removeFromRealm();
    }

    // endregion

    // region Properties

    public int getWordsCount() {
        return realmObject.getWordsCount();
    }

    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    public String getCategoryImage() {
        return realmObject.getCategoryImage();
    }

    public String getName() {
        return realmObject.getName();
    }

    /**
     * Unarchives once and reuses the cached object afterwards; if unarchiving yields null, the
     * next call tries again.
     */
    public ArchivableObject getWords() {
        if (cachedWords == null) {
            cachedWords = ObjectArchiver.unarchiveObject(realmObject.getWords());
        }
        return cachedWords;
    }

    public int getPosition() {
        return realmObject.getPosition();
    }

    /**
     * A new entity wrapper is obtained from the factory on each call; returns null when no pool is
     * linked.
     */
    public SequenceWordsPool getSequence() {
        return realmObject.getSequence() == null ? null : (SequenceWordsPool) EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    // endregion

    // region Setters & Inverse

    public void setWordsCount(int wordsCount) {
        realmObject.setWordsCount(wordsCount);
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    public void setCategoryImage(String categoryImage) {
        realmObject.setCategoryImage(categoryImage);
    }

    public void setName(String name) {
        realmObject.setName(name);
    }

    /**
     * A null argument stores an empty string and clears the cache, so the next getWords unarchives
     * that empty string; otherwise the cache is set to the given object and its archived form is
     * written to the record.
     */
    public void setWords(ArchivableObject words) {
        if (words == null) {
            realmObject.setWords("");
            cachedWords = null;
        }
        else {
            cachedWords = words;
            realmObject.setWords(ObjectArchiver.archiveObject(words));
        }
    }

    public void setPosition(int position) {
        realmObject.setPosition(position);
    }

    /**
     * Called from the pool side: it removes this record from the old pool's list and repoints the
     * record, but leaves the new pool's list alone. delete passes null to detach without a
     * replacement.
     */
    protected void setSequenceInverseRelationship(AbstractSequenceWordsPool sequence) {
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().getWordsPoolCategories().remove(realmObject);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);

        }
    }

    /**
     * The order matters: the old pool's list is cleaned before the record is repointed. For
     * example, moving from pool A to pool B removes the record from A's list, sets B on the
     * record, then calls B's inverse-relationship method with this. Passing null just detaches the
     * record.
     */
    public void setSequence(SequenceWordsPool sequence) {
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().getWordsPoolCategories().remove(realmObject);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);
			sequence.setWordsPoolCategoriesInverseRelationship(this);
        }
    }


    // endregion

}
