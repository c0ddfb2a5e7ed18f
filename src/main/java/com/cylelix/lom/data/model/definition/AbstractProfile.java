/*
 * Wraps a RealmProfile row, held in realmObject, passing a profile's hidden flag, uid,
 * description, title and timestamp straight through to the realm object and filling them from a
 * JSON-style map or from defaults. It also holds an archived rich description, which is unarchived
 * lazily and cached in memory. Two to-many links are kept in step on both sides: sequence
 * profiles, where each one points back to a single profile, and sequences, where each sequence
 * keeps a list of profiles. Public set, add, insert and remove methods change this side and then
 * the other, while the protected inverse setters let the other side add this profile without
 * duplicates.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceProfile;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceProfile;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractProfile extends RootObject {
public static final Class REALM_CLASS = RealmProfile.class; 
public static final String ENTITY_NAME = "Profile"; 
public static final String HIDDEN_FROM_RESULTS_KEY = "hiddenFromResults"; 
public static final String UID_KEY = "id"; 
/**
 * The map key "text" feeds profileDescription, so map keys and attribute names differ here.
 */
public static final String PROFILE_DESCRIPTION_KEY = "text"; 
/**
 * Not read by updateWithMap; the rich description is set only through
 * setCachedAttributedProfileDescription.
 */
public static final String CACHED_ATTRIBUTED_PROFILE_DESCRIPTION_KEY = "description"; 
public static final String TITLE_KEY = "title"; 
public static final String TIMESTAMP_KEY = "timestamp"; 
public static final String HIDDEN_FROM_RESULTS_ATTRIBUTE = "hiddenFromResults"; 
public static final String UID_ATTRIBUTE = "uid"; 
public static final String PROFILE_DESCRIPTION_ATTRIBUTE = "profileDescription"; 
public static final String CACHED_ATTRIBUTED_PROFILE_DESCRIPTION_ATTRIBUTE = "cachedAttributedProfileDescription"; 
public static final String TITLE_ATTRIBUTE = "title"; 
public static final String TIMESTAMP_ATTRIBUTE = "timestamp"; 
public static final String SEQUENCES_PROFILES_RELATIONSHIP = "sequencesProfiles"; 
public static final String SEQUENCES_RELATIONSHIP = "sequences"; 
private static Map<String, String> mapRelationshipsMapping = new HashMap<String, String>(); 
private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<String, String>(); 
static { 
 mapRelationshipsKeyMapping.put("sequencesProfiles", "SequenceProfile");
 
 mapRelationshipsKeyMapping.put("sequences", "Sequence");
 }
/**
 * Maps "sequencesProfiles" to "SequenceProfile" and "sequences" to "Sequence"; any other name
 * gives null.
 */
public static String relationshipsKeyMapping(String relationship) { 
return mapRelationshipsKeyMapping.get(relationship);
} 
public static String relationshipsMapping(String relationship) { 
return mapRelationshipsMapping.get(relationship);
} 
/**
 * In-memory copy of the unarchived rich description; null means it has not been unarchived yet or
 * was cleared.
 */
protected ArchivableObject cachedCachedAttributedProfileDescription; 
protected RealmProfile realmObject; 
protected AbstractProfile(RealmProfile realmObject) { 
this.realmObject = realmObject;
} 
@Override
public void configureWithDefaultValues() { 
setHiddenFromResults(false); 
setTimestamp(0); 
} 
@Override
public void updateWithMap(Map<String, Object> jsonDictionary) { 
Object tmpValue; 
tmpValue = jsonDictionary.get(HIDDEN_FROM_RESULTS_KEY); 
if(tmpValue != null) 
setHiddenFromResults(ValuesUtils.booleanFromObject(tmpValue));
 
tmpValue = jsonDictionary.get(UID_KEY); 
if(tmpValue != null) 
setUid(ValuesUtils.stringFromObject(tmpValue));
 
tmpValue = jsonDictionary.get(PROFILE_DESCRIPTION_KEY); 
if(tmpValue != null) 
setProfileDescription(ValuesUtils.stringFromObject(tmpValue));
 
tmpValue = jsonDictionary.get(TITLE_KEY); 
if(tmpValue != null) 
setTitle(ValuesUtils.stringFromObject(tmpValue));
 
tmpValue = jsonDictionary.get(TIMESTAMP_KEY); 
if(tmpValue != null) 
setTimestamp(ValuesUtils.longFromObject(tmpValue));
 
} 
@Override
public Map<String, Object> convertToMap() { 
return null; 
} 
@Override
public void delete() { 
for (SequenceProfile tmpSequencesProfiles : getSequencesProfiles()) { 
tmpSequencesProfiles.setProfile(null);
 
tmpSequencesProfiles.delete(); 
} 
setSequences(null); 
realmObject.removeFromRealm(); 
} 
public boolean isHiddenFromResults() { 
return realmObject.isHiddenFromResults();
} 
@Override
public String getUid() { 
return realmObject.getUid();
} 
public String getProfileDescription() { 
return realmObject.getProfileDescription();
} 
public ArchivableObject getCachedAttributedProfileDescription() { 
// Unarchives only while the cache is null, so later calls return the same object; a stored value
// that unarchives to null is unarchived again on every call.
if(cachedCachedAttributedProfileDescription == null) { 
cachedCachedAttributedProfileDescription = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedProfileDescription());
 
} 
return cachedCachedAttributedProfileDescription; 
} 
public String getTitle() { 
return realmObject.getTitle();
} 
public long getTimestamp() { 
return realmObject.getTimestamp();
} 
public ImmutableList<SequenceProfile> getSequencesProfiles() { 
List<SequenceProfile> res = new ArrayList<>(); 
for (RealmSequenceProfile object : realmObject.getSequencesProfiles()) { 
res.add((SequenceProfile) EntitiesFactory.entityForRealmObject(object));
} 
return new ImmutableList<>(res); 
} 
/**
 * Each call builds a fresh list through EntitiesFactory; an empty relationship gives an empty
 * list.
 */
public ImmutableList<Sequence> getSequences() { 
List<Sequence> res = new ArrayList<>(); 
for (RealmSequence object : realmObject.getSequences()) { 
res.add((Sequence) EntitiesFactory.entityForRealmObject(object));
} 
return new ImmutableList<>(res); 
} 
public void setHiddenFromResults(boolean hiddenFromResults) { 
realmObject.setHiddenFromResults(hiddenFromResults);
} 
public void setUid(String uid) { 
realmObject.setUid(uid);
} 
public void setProfileDescription(String profileDescription) { 
realmObject.setProfileDescription(profileDescription);
} 
public void setCachedAttributedProfileDescription(ArchivableObject cachedAttributedProfileDescription) { 
// A null value stores an empty string and drops the cache; otherwise the cache and the archived
// realm field are both set, so the getter returns this exact object without unarchiving.
if(cachedAttributedProfileDescription == null) { 
realmObject.setCachedAttributedProfileDescription("");
 
cachedCachedAttributedProfileDescription = null; 
} 
else { 
cachedCachedAttributedProfileDescription = cachedAttributedProfileDescription;
 
realmObject.setCachedAttributedProfileDescription(ObjectArchiver.archiveObject(cachedAttributedProfileDescription));
 
} 
} 
public void setTitle(String title) { 
realmObject.setTitle(title);
} 
public void setTimestamp(long timestamp) { 
realmObject.setTimestamp(timestamp);
} 
/**
 * Called from the sequence-profile side; the contains check keeps this profile's list free of a
 * second entry for the same object.
 */
protected void setSequencesProfilesInverseRelationship(AbstractSequenceProfile value) { 
if(!realmObject.getSequencesProfiles().contains(value.realmObject))
 
realmObject.getSequencesProfiles().add(value.realmObject);
 
} 
/**
 * Replaces the relationship: each old sequence profile has its profile set to null on the realm
 * row before the list is cleared, then each new one is added and told to point at this profile. A
 * null argument leaves the list empty.
 */
public void setSequencesProfiles(List<SequenceProfile> baseObjectListValue) { 
RealmList<RealmSequenceProfile> realmList = realmObject.getSequencesProfiles(); 
for (RealmSequenceProfile object : realmList) { 
object.setProfile(null);
} 
realmList.clear(); 
if(baseObjectListValue != null) 
{ 
for (AbstractSequenceProfile object : baseObjectListValue) { 
realmList.add(object.realmObject);
 
object.setProfileInverseRelationship(this); 
} 
}
} 
/**
 * There is no contains check, so a sequence profile that is already linked is added again.
 */
public void addSequencesProfilesObject(SequenceProfile value) { 
realmObject.getSequencesProfiles().add(value.realmObject);
 
value.setProfileInverseRelationship(this); 
} 
public void addSequencesProfilesList(List<SequenceProfile> list) { 
for (SequenceProfile object : list) { 
realmObject.getSequencesProfiles().add(object.realmObject);
 
object.setProfileInverseRelationship(this); 
} 
} 
/**
 * Clears the sequence profile's profile only when it was found in this list.
 */
public void removeSequencesProfilesObject(SequenceProfile value) { 
if (realmObject.getSequencesProfiles().remove(value.realmObject))
 
value.setProfileInverseRelationship(null);
 
} 
public void removeSequencesProfilesList(List<SequenceProfile> list) { 
for (SequenceProfile object : list) { 
if (realmObject.getSequencesProfiles().remove(object.realmObject))
 
object.setProfileInverseRelationship(null);
 
} 
} 
/**
 * idx must lie between 0 and the current size, per List.add(int, E).
 */
public void insertSequencesProfilesObject(int idx, SequenceProfile value) { 
realmObject.getSequencesProfiles().add(idx, value.realmObject);
 
value.setProfileInverseRelationship(this); 
} 
protected void setSequencesInverseRelationship(AbstractSequence value) { 
if(!realmObject.getSequences().contains(value.realmObject))
 
realmObject.getSequences().add(value.realmObject);
 
} 
/**
 * Before clearing, this profile is removed from every old sequence's profiles list so neither side
 * keeps a stale link; a null argument ends with no sequences.
 */
public void setSequences(List<Sequence> baseObjectListValue) { 
RealmList<RealmSequence> realmList = realmObject.getSequences(); 
for (RealmSequence object : realmList) { 
object.getProfiles().remove(realmObject);
} 
realmList.clear(); 
if(baseObjectListValue != null) 
{ 
for (AbstractSequence object : baseObjectListValue) { 
realmList.add(object.realmObject);
 
object.setProfilesInverseRelationship(this); 
} 
}
} 
/**
 * Unconditional add, so a sequence already linked appears twice in this list.
 */
public void addSequencesObject(Sequence value) { 
realmObject.getSequences().add(value.realmObject);
 
value.setProfilesInverseRelationship(this); 
} 
public void addSequencesList(List<Sequence> list) { 
for (Sequence object : list) { 
realmObject.getSequences().add(object.realmObject);
 
object.setProfilesInverseRelationship(this); 
} 
} 
/**
 * Edits the sequence's realm profiles list directly, and only when this profile actually held the
 * sequence.
 */
public void removeSequencesObject(Sequence value) { 
if (realmObject.getSequences().remove(value.realmObject))
 
value.realmObject.getProfiles().remove(realmObject);
 
} 
public void removeSequencesList(List<Sequence> list) { 
for (Sequence object : list) { 
if (realmObject.getSequences().remove(object.realmObject))
 
object.realmObject.getProfiles().remove(realmObject);
 
} 
} 
/**
 * idx follows the same 0-to-size range as the other insert methods.
 */
public void insertSequencesObject(int idx, Sequence value) { 
realmObject.getSequences().add(idx, value.realmObject);
 
value.setProfilesInverseRelationship(this); 
} 
}
