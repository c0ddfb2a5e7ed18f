/*
 * Wraps a RealmNotion row, held in realmObject, so callers read and write a notion's uid, title,
 * card counters and timestamp through getters and setters that pass straight to the realm object.
 * Those fields can be filled from a JSON-style map or from defaults. Two to-many links, to
 * sequences and to sequence notions, are kept in step on both sides. The public set, add, insert
 * and remove methods change this side's realm list and then update the other object, while the
 * protected inverse setters let the other side add this notion's entry without duplicating it.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceNotion;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceNotion;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractNotion extends RootObject {
public static final Class REALM_CLASS = RealmNotion.class; 
public static final String ENTITY_NAME = "Notion"; 
public static final String UID_KEY = "id"; 
public static final String TITLE_KEY = "title"; 
public static final String CARDS_COUNT_KEY = "cardsCount"; 
public static final String CHECKED_CARDS_KEY = "checkedCards"; 
public static final String TIMESTAMP_KEY = "timestamp"; 
public static final String UID_ATTRIBUTE = "uid"; 
public static final String TITLE_ATTRIBUTE = "title"; 
public static final String CARDS_COUNT_ATTRIBUTE = "cardsCount"; 
public static final String CHECKED_CARDS_ATTRIBUTE = "checkedCards"; 
public static final String TIMESTAMP_ATTRIBUTE = "timestamp"; 
public static final String SEQUENCES_RELATIONSHIP = "sequences"; 
public static final String SEQUENCE_NOTIONS_RELATIONSHIP = "sequenceNotions"; 
private static Map<String, String> mapRelationshipsMapping = new HashMap<String, String>(); 
private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<String, String>(); 
static { 
 mapRelationshipsKeyMapping.put("sequences", "relatedSequences");
 }
/**
 * Returns "relatedSequences" for "sequences" and null for any other relationship name, since that
 * is the only entry put in by the static block.
 */
public static String relationshipsKeyMapping(String relationship) { 
return mapRelationshipsKeyMapping.get(relationship);
} 
public static String relationshipsMapping(String relationship) { 
return mapRelationshipsMapping.get(relationship);
} 
protected RealmNotion realmObject; 
protected AbstractNotion(RealmNotion realmObject) { 
this.realmObject = realmObject;
} 
@Override
public void configureWithDefaultValues() { 
setCardsCount(0); 
setCheckedCards(0); 
setTimestamp(0); 
} 
@Override
public void updateWithMap(Map<String, Object> jsonDictionary) { 
Object tmpValue; 
tmpValue = jsonDictionary.get(UID_KEY); 
if(tmpValue != null) 
setUid(ValuesUtils.stringFromObject(tmpValue));
 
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
setSequences(null); 
setSequenceNotions(null); 
realmObject.removeFromRealm(); 
} 
@Override
public String getUid() { 
return realmObject.getUid();
} 
public int getCardsCount() { 
return realmObject.getCardsCount();
} 
public String getTitle() { 
return realmObject.getTitle();
} 
public int getCheckedCards() { 
return realmObject.getCheckedCards();
} 
public long getTimestamp() { 
return realmObject.getTimestamp();
} 
/**
 * Builds a new list on every call, converting each realm row through EntitiesFactory; an empty
 * relationship yields an empty list.
 */
public ImmutableList<Sequence> getSequences() { 
List<Sequence> res = new ArrayList<>(); 
for (RealmSequence object : realmObject.getSequences()) { 
res.add((Sequence) EntitiesFactory.entityForRealmObject(object));
} 
return new ImmutableList<>(res); 
} 
public ImmutableList<SequenceNotion> getSequenceNotions() { 
List<SequenceNotion> res = new ArrayList<>(); 
for (RealmSequenceNotion object : realmObject.getSequenceNotions()) { 
res.add((SequenceNotion) EntitiesFactory.entityForRealmObject(object));
} 
return new ImmutableList<>(res); 
} 
public void setUid(String uid) { 
realmObject.setUid(uid);
} 
public void setCardsCount(int cardsCount) { 
realmObject.setCardsCount(cardsCount);
} 
public void setTitle(String title) { 
realmObject.setTitle(title);
} 
public void setCheckedCards(int checkedCards) { 
realmObject.setCheckedCards(checkedCards);
} 
public void setTimestamp(long timestamp) { 
realmObject.setTimestamp(timestamp);
} 
/**
 * Called from the sequence side; the contains check means repeated calls add the sequence's entry
 * here at most once.
 */
protected void setSequencesInverseRelationship(AbstractSequence value) { 
if(!realmObject.getSequences().contains(value.realmObject))
 
realmObject.getSequences().add(value.realmObject);
 
} 
/**
 * Replaces the whole relationship. The old sequences are detached from this notion before the list
 * is cleared, because after clear there is nothing left to walk; a null argument leaves the
 * relationship empty.
 */
public void setSequences(List<Sequence> baseObjectListValue) { 
RealmList<RealmSequence> realmList = realmObject.getSequences(); 
for (RealmSequence object : realmList) { 
object.getNotions().remove(realmObject);
} 
realmList.clear(); 
if(baseObjectListValue != null) 
{ 
for (AbstractSequence object : baseObjectListValue) { 
realmList.add(object.realmObject);
 
object.setNotionsInverseRelationship(this); 
} 
}
} 
/**
 * Adds without a contains check, so adding a sequence that is already linked puts a second copy in
 * this list.
 */
public void addSequencesObject(Sequence value) { 
realmObject.getSequences().add(value.realmObject);
 
value.setNotionsInverseRelationship(this); 
} 
public void addSequencesList(List<Sequence> list) { 
for (Sequence object : list) { 
realmObject.getSequences().add(object.realmObject);
 
object.setNotionsInverseRelationship(this); 
} 
} 
/**
 * The sequence's notions list is edited only when this notion actually held the sequence; remove
 * drops the first matching entry.
 */
public void removeSequencesObject(Sequence value) { 
if (realmObject.getSequences().remove(value.realmObject))
 
value.realmObject.getNotions().remove(realmObject);
 
} 
public void removeSequencesList(List<Sequence> list) { 
for (Sequence object : list) { 
if (realmObject.getSequences().remove(object.realmObject))
 
object.realmObject.getNotions().remove(realmObject);
 
} 
} 
/**
 * idx must be between 0 and the current size, following the List.add(int, E) contract.
 */
public void insertSequencesObject(int idx, Sequence value) { 
realmObject.getSequences().add(idx, value.realmObject);
 
value.setNotionsInverseRelationship(this); 
} 
protected void setSequenceNotionsInverseRelationship(AbstractSequenceNotion value) { 
if(!realmObject.getSequenceNotions().contains(value.realmObject))
 
realmObject.getSequenceNotions().add(value.realmObject);
 
} 
/**
 * Unlike setSequences, the old entries are unlinked by setting their notion to null, because each
 * sequence notion refers to one notion rather than to a list.
 */
public void setSequenceNotions(List<SequenceNotion> baseObjectListValue) { 
RealmList<RealmSequenceNotion> realmList = realmObject.getSequenceNotions(); 
for (RealmSequenceNotion object : realmList) { 
object.setNotion(null);
} 
realmList.clear(); 
if(baseObjectListValue != null) 
{ 
for (AbstractSequenceNotion object : baseObjectListValue) { 
realmList.add(object.realmObject);
 
object.setNotionInverseRelationship(this); 
} 
}
} 
public void addSequenceNotionsObject(SequenceNotion value) { 
realmObject.getSequenceNotions().add(value.realmObject);
 
value.setNotionInverseRelationship(this); 
} 
public void addSequenceNotionsList(List<SequenceNotion> list) { 
for (SequenceNotion object : list) { 
realmObject.getSequenceNotions().add(object.realmObject);
 
object.setNotionInverseRelationship(this); 
} 
} 
/**
 * Clears the sequence notion's notion only when it was found and removed here.
 */
public void removeSequenceNotionsObject(SequenceNotion value) { 
if (realmObject.getSequenceNotions().remove(value.realmObject))
 
value.setNotionInverseRelationship(null);
 
} 
public void removeSequenceNotionsList(List<SequenceNotion> list) { 
for (SequenceNotion object : list) { 
if (realmObject.getSequenceNotions().remove(object.realmObject))
 
object.setNotionInverseRelationship(null);
 
} 
} 
/**
 * Same index range as insertSequencesObject: 0 up to the current size.
 */
public void insertSequenceNotionsObject(int idx, SequenceNotion value) { 
realmObject.getSequenceNotions().add(idx, value.realmObject);
 
value.setNotionInverseRelationship(this); 
} 
}
