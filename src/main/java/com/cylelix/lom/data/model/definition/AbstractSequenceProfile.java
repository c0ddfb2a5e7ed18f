/*
 * Wraps one persisted RealmSequenceProfile record, which has a uid and a position and links one
 * sequence-profiling entity to one profile. Getters read from the record and turn linked records
 * into entities through EntitiesFactory. updateWithMap copies values from an external key/value
 * map into the record. Each public relationship setter removes this record from the old target's
 * back-list, stores the new link and calls the target's inverse setter, while the protected
 * inverse setters change only this side. delete clears both links and then removes the record from
 * the realm.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Profile;
import com.cylelix.lom.data.model.impl.SequenceProfile;
import com.cylelix.lom.data.model.impl.SequenceProfiling;
import com.cylelix.lom.data.model.realm.RealmSequenceProfile;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public abstract class AbstractSequenceProfile extends RootObject {
    public static final Class REALM_CLASS = RealmSequenceProfile.class;

    public static final String ENTITY_NAME = "SequenceProfile";
    public static final String UID_ATTRIBUTE = "uid";
    public static final String POSITION_ATTRIBUTE = "position";

    /**
     * The map keys "id" and "order" differ from the attribute names uid and position, and
     * updateWithMap reads by these keys.
     */
    public static final String UID_KEY = "id";
    public static final String POSITION_KEY = "order";

    public static final String SEQUENCE_RELATIONSHIP = "sequence";
    public static final String PROFILE_RELATIONSHIP = "profile";
    
    /**
    * Returns the entity mapping for the given relationship key
    *
    * @param key the relationship to be mapped
    * @return the mapping relationship
    */
    public static String relationshipsKeyMapping(String key){
        // Only SEQUENCE_RELATIONSHIP is mapped, to "profiles"; any other key returns null.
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
        mapRelationshipsKeyMapping.put(SEQUENCE_RELATIONSHIP, "profiles");
        
    }

    protected RealmSequenceProfile realmObject;

    protected AbstractSequenceProfile(RealmSequenceProfile realmObject) {
        this.realmObject = realmObject;
    }
    
    @Override
    public void configureWithDefaultValues() {
        // Only position gets a default; uid stays whatever the record already holds.
        setPosition(0);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;
        {
            // A missing key and a null value are treated the same and leave the field unchanged:
            // the map {"order": 3} sets position to 3 and keeps the uid.
            tmpValue = map.get(UID_KEY);
            if (tmpValue != null) {
                setUid(ValuesUtils.stringFromObject(tmpValue));
            }
        }
        {
            tmpValue = map.get(POSITION_KEY);
            if (tmpValue != null) {
                setPosition(ValuesUtils.integerFromObject(tmpValue));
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
    public int compareTo(SequenceProfile object) {
        // Ascending by position: 4 against 1 gives a positive result.
        int result = new Long(getPosition()).compareTo(new Long(object.getPosition()));
		return result;          
    }
    
    @Override
    public void delete() {
        // Both links are cleared before removal, so neither the old sequence nor the old profile
        // still lists this record.
        setSequenceInverseRelationship(null);
        setProfileInverseRelationship(null);
        realmObject.removeFromRealm();
    }

    
    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    public int getPosition() {
        return realmObject.getPosition();
    }

    public SequenceProfiling getSequence() {
        return realmObject.getSequence() == null ? null : (SequenceProfiling) EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    public Profile getProfile() {
        return realmObject.getProfile() == null ? null : (Profile) EntitiesFactory.entityForRealmObject(realmObject.getProfile());
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    public void setPosition(int position) {
        realmObject.setPosition(position);
    }

    protected void setSequenceInverseRelationship(AbstractSequenceProfiling sequence) {
        // Drops this record from the old sequence's sequenceProfiles list; unlike setSequence, it
        // never calls back into the new sequence.
        if(realmObject.getSequence() != null) {
            realmObject.getSequence().getSequenceProfiles().remove(realmObject);
        }
        if(sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);
        }
    }

    public void setSequence(SequenceProfiling sequence) {
        if(realmObject.getSequence() != null) {
            realmObject.getSequence().getSequenceProfiles().remove(realmObject);
        }
        if(sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);
            // Lets the new sequence add this record to its own list; with null, the record is only
            // unlinked.
            sequence.setSequenceProfilesInverseRelationship(this);
        }
    }

    protected void setProfileInverseRelationship(AbstractProfile profile) {
        if(realmObject.getProfile() != null) {
            // The profile side keeps its back-list under getSequencesProfiles, so the record is
            // taken out of that list before relinking.
            realmObject.getProfile().getSequencesProfiles().remove(realmObject);
        }
        if(profile == null) {
            realmObject.setProfile(null);
        }
        else {
            realmObject.setProfile(profile.realmObject);
        }
    }

    public void setProfile(Profile profile) {
        if(realmObject.getProfile() != null) {
            realmObject.getProfile().getSequencesProfiles().remove(realmObject);
        }
        if(profile == null) {
            realmObject.setProfile(null);
        }
        else {
            realmObject.setProfile(profile.realmObject);
            // Calls back so the new profile records this link too.
            profile.setSequencesProfilesInverseRelationship(this);
        }
    }

}
