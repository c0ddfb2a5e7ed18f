/*
 * Wraps one persisted RealmSequenceWordsPickerLevel record: uid, image names, intro text,
 * position, timestamp, and two word sets kept as archived strings, plus a link to the owning words
 * picker. Plain fields pass straight through to the record. The two word sets are turned into
 * ArchivableObject values by ObjectArchiver and cached on this wrapper after the first read.
 * updateWithMap fills the fields from an external map. The picker link is kept in step with the
 * picker's levels list, and delete clears it before removing the record.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.SequenceWordsPicker;
import com.cylelix.lom.data.model.impl.SequenceWordsPickerLevel;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPickerLevel;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public abstract class AbstractSequenceWordsPickerLevel extends RootObject {
    public static final Class REALM_CLASS = RealmSequenceWordsPickerLevel.class;

    public static final String ENTITY_NAME = "SequenceWordsPickerLevel";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String WRONG_WORDS_ATTRIBUTE = "wrongWords";
    public static final String CURSOR_IMAGE_ATTRIBUTE = "cursorImage";
    public static final String CORRECT_WORDS_ATTRIBUTE = "correctWords";
    public static final String BACKGROUND_IMAGE_ATTRIBUTE = "backgroundImage";
    public static final String POSITION_ATTRIBUTE = "position";
    public static final String INTRODUCTION_ATTRIBUTE = "introduction";
    public static final String TIMESTAMP_ATTRIBUTE = "timestamp";

    /**
     * The map keys match the attribute names except uid, read as "id", and position, read as
     * "order".
     */
    public static final String UID_KEY = "id";
    public static final String WRONG_WORDS_KEY = "wrongWords";
    public static final String CURSOR_IMAGE_KEY = "cursorImage";
    public static final String CORRECT_WORDS_KEY = "correctWords";
    public static final String BACKGROUND_IMAGE_KEY = "backgroundImage";
    public static final String POSITION_KEY = "order";
    public static final String INTRODUCTION_KEY = "introduction";
    public static final String TIMESTAMP_KEY = "timestamp";

    public static final String SEQUENCE_RELATIONSHIP = "sequence";
    
    /**
    * Returns the entity mapping for the given relationship key
    *
    * @param key the relationship to be mapped
    * @return the mapping relationship
    */
    public static String relationshipsKeyMapping(String key){
        return mapRelationshipsKeyMapping.get(key);
    }
     /**
    * Returns the entity mapping for the given relationship key
    *
    * @param key the relationship to be mapped
    * @return the mapping relationship
    */
    public static String relationshipsMapping(String key){
        return mapRelationshipsMapping.get(key);
    }
    
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    
    static {
        // The static block has to stay below the map declarations, since static initializers run
        // in source order; SEQUENCE_RELATIONSHIP is the only mapped key.
        mapRelationshipsKeyMapping.put(SEQUENCE_RELATIONSHIP, "sequence");
        
    }

    protected RealmSequenceWordsPickerLevel realmObject;

    protected AbstractSequenceWordsPickerLevel(RealmSequenceWordsPickerLevel realmObject) {
        this.realmObject = realmObject;
    }
    
    @Override
    public void configureWithDefaultValues() {
        // Only position and timestamp get defaults; the text, image and word fields keep what the
        // record holds.
        setPosition(0);
        setTimestamp(0);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;
        {
            // Each key is applied only when present with a non-null value, so a partial map
            // updates just those fields.
            tmpValue = map.get(UID_KEY);
            if (tmpValue != null) {
                setUid(ValuesUtils.stringFromObject(tmpValue));
            }
        }
        {
            tmpValue = map.get(WRONG_WORDS_KEY);
            if (tmpValue != null) {
                // The raw value is first made archivable and then goes through setWrongWords,
                // which also refreshes the cache.
                setWrongWords(ObjectArchiver.makeObjectArchivable(tmpValue));
            }
        }
        {
            tmpValue = map.get(CURSOR_IMAGE_KEY);
            if (tmpValue != null) {
                setCursorImage(ValuesUtils.stringFromObject(tmpValue));
            }
        }
        {
            tmpValue = map.get(CORRECT_WORDS_KEY);
            if (tmpValue != null) {
                setCorrectWords(ObjectArchiver.makeObjectArchivable(tmpValue));
            }
        }
        {
            tmpValue = map.get(BACKGROUND_IMAGE_KEY);
            if (tmpValue != null) {
                setBackgroundImage(ValuesUtils.stringFromObject(tmpValue));
            }
        }
        {
            tmpValue = map.get(POSITION_KEY);
            if (tmpValue != null) {
                setPosition(ValuesUtils.integerFromObject(tmpValue));
            }
        }
        {
            tmpValue = map.get(INTRODUCTION_KEY);
            if (tmpValue != null) {
                setIntroduction(ValuesUtils.stringFromObject(tmpValue));
            }
        }
        {
            tmpValue = map.get(TIMESTAMP_KEY);
            if (tmpValue != null) {
                // Timestamp is read as a long, unlike position, which is read as an int.
                setTimestamp(ValuesUtils.longFromObject(tmpValue));
            }
        }
    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }
    
    /**
    * Compare two objects
    * @return value of ordering
    */
    public int compareTo(SequenceWordsPickerLevel object) {
        // Ascending by position, so levels sort in their stored order.
        int result = new Long(getPosition()).compareTo(new Long(object.getPosition()));
		return result;          
    }
    
    @Override
    public void delete() {
        // The record is taken out of the picker's levels list before it is removed.
        setSequenceInverseRelationship(null);
        realmObject.removeFromRealm();
    }

    
    /**
     * Holds the unarchived wrong words for this wrapper instance only; once set, later reads skip
     * the record, so a change written to the same record through another wrapper is not seen here.
     */
    protected ArchivableObject cachedWrongWords;

    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    public ArchivableObject getWrongWords() {
        // Unarchives only while the cache is empty; if unarchiving gives null, every later call
        // unarchives again.
        if (cachedWrongWords == null) {
            cachedWrongWords = ObjectArchiver.unarchiveObject(realmObject.getWrongWords());
        }
        return cachedWrongWords;
    }

    public String getCursorImage() {
        return realmObject.getCursorImage();
    }

    protected ArchivableObject cachedCorrectWords;

    public ArchivableObject getCorrectWords() {
        if (cachedCorrectWords == null) {
            cachedCorrectWords = ObjectArchiver.unarchiveObject(realmObject.getCorrectWords());
        }
        return cachedCorrectWords;
    }

    public String getBackgroundImage() {
        return realmObject.getBackgroundImage();
    }

    public int getPosition() {
        return realmObject.getPosition();
    }

    public String getIntroduction() {
        return realmObject.getIntroduction();
    }

    public long getTimestamp() {
        return realmObject.getTimestamp();
    }

    public SequenceWordsPicker getSequence() {
        return realmObject.getSequence() == null ? null : (SequenceWordsPicker) EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    public void setWrongWords(ArchivableObject wrongWords) {
        // A null value clears both the stored string and the cache, so the next read goes back to
        // the record.
        if (wrongWords == null) {
            realmObject.setWrongWords("");
            cachedWrongWords = null;
        }
        else {
            // The cache is set to the given object itself, so later reads return that same
            // instance.
            cachedWrongWords = wrongWords;
            realmObject.setWrongWords(ObjectArchiver.archiveObject(wrongWords));
        }
    }

    public void setCursorImage(String cursorImage) {
        realmObject.setCursorImage(cursorImage);
    }

    /**
     * Works the same way as setWrongWords, keeping cachedCorrectWords and the stored archive
     * string in step.
     */
    public void setCorrectWords(ArchivableObject correctWords) {
        if (correctWords == null) {
            realmObject.setCorrectWords("");
            cachedCorrectWords = null;
        }
        else {
            cachedCorrectWords = correctWords;
            realmObject.setCorrectWords(ObjectArchiver.archiveObject(correctWords));
        }
    }

    public void setBackgroundImage(String backgroundImage) {
        realmObject.setBackgroundImage(backgroundImage);
    }

    public void setPosition(int position) {
        realmObject.setPosition(position);
    }

    public void setIntroduction(String introduction) {
        realmObject.setIntroduction(introduction);
    }

    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    protected void setSequenceInverseRelationship(AbstractSequenceWordsPicker sequence) {
        // Drops this record from the old picker's levels list; unlike setSequence, it does not
        // call into the new picker.
        if(realmObject.getSequence() != null) {
            realmObject.getSequence().getLevels().remove(realmObject);
        }
        if(sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);
        }
    }

    public void setSequence(SequenceWordsPicker sequence) {
        if(realmObject.getSequence() != null) {
            // Detaching first keeps the level from being listed under two pickers.
            realmObject.getSequence().getLevels().remove(realmObject);
        }
        if(sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);
            // Calls back so the new picker adds this level to its levels list; with null, the
            // level is only unlinked.
            sequence.setLevelsInverseRelationship(this);
        }
    }

}
