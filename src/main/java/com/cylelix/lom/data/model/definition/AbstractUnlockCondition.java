/*
 * Wraps one RealmUnlockCondition record: scalar fields delegate to the realm object, while data
 * and lockObject are stored as archived strings with lazily decoded caches. There are three to-one
 * links: unlockedCoaching, unlockedSequence and training. Each setter removes this record from the
 * old target's unlockConditions list, repoints it, and asks the new target to add it. The to-many
 * coachings and sequences lists are mirrored by each target's triggeredUnlockConditions list, and
 * their set, add, remove and insert methods update both sides. compareTo orders conditions by
 * type, highest first, and delete detaches the relationships before removing the record.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractUnlockCondition extends RootObject {
	
	public static final String ENTITY_NAME = "UnlockCondition";
	public static final String UID_ATTRIBUTE = "uid";
	public static final String TRIGGERED_ATTRIBUTE = "triggered";
	public static final String DATA_ATTRIBUTE = "data";
	public static final String LOCK_OBJECT_ATTRIBUTE = "lockObject";
	public static final String TYPE_ATTRIBUTE = "type";
	public static final String TIMESTAMP_ATTRIBUTE = "timestamp";
	public static final String UNLOCKED_COACHING_RELATIONSHIP = "unlockedCoaching";
	public static final String UNLOCKED_SEQUENCE_RELATIONSHIP = "unlockedSequence";
	public static final String TRAINING_RELATIONSHIP = "training";
	public static final String COACHINGS_RELATIONSHIP = "coachings";
	public static final String SEQUENCES_RELATIONSHIP = "sequences";

	/**
	 * The uid is read from the "id" key. The triggered, lockObject and type keys are declared, but
	 * updateWithMap does not read them.
	 */
	public static final String UID_KEY = "id";
	public static final String TRIGGERED_KEY = "is_triggered";
	public static final String DATA_KEY = "data";
	public static final String LOCK_OBJECT_KEY = "lockObject";
	public static final String TYPE_KEY = "type";
	public static final String TIMESTAMP_KEY = "timestamp";

	public static final Class REALM_CLASS = RealmUnlockCondition.class;

	/*
	 * Realm object for read operations and for write transactions
	 */
	protected RealmUnlockCondition realmObject;

	/*
	 * Cached data
	 */
	protected ArchivableObject cachedData;
	/**
	 * Decoded forms of the archived data and lockObject strings; null means not yet decoded, or
	 * cleared by a null setter call.
	 */
	protected ArchivableObject cachedLockObject;

	/*
	 * Relationships key mapping
	 */
	private static Map<String, String> mapRelationshipsMapping = new HashMap<String, String>();
	private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<String, String>();

	static {
		// Stored key names per relationship, for example "coachings" -> "levels" and "sequences"
		// -> "sets"; unknown names give null.
		mapRelationshipsKeyMapping.put(UNLOCKED_COACHING_RELATIONSHIP, "unlockedLevel");
		mapRelationshipsKeyMapping.put(UNLOCKED_SEQUENCE_RELATIONSHIP, "unlockedSet");
		mapRelationshipsKeyMapping.put(TRAINING_RELATIONSHIP, "training_id");
		mapRelationshipsKeyMapping.put(COACHINGS_RELATIONSHIP, "levels");
		mapRelationshipsKeyMapping.put(SEQUENCES_RELATIONSHIP, "sets");
	}

	public static String relationshipsKeyMapping(String relationshipName) {
		return mapRelationshipsKeyMapping.get(relationshipName);
	}

	public static String relationshipsMapping(String relationshipName) {
		return mapRelationshipsMapping.get(relationshipName);
	}

	/*
	 * Constructors
	 */
	protected AbstractUnlockCondition(RealmUnlockCondition realmObject) {
		super();
		this.realmObject = realmObject;
	}

	/*
	 * Defaults configuration
	 */
	@Override
	public void configureWithDefaultValues() {
		// Resets triggered, type and timestamp; the uid, data, lockObject and all relationships
		// are left untouched.
		this.setTriggered(false);
		this.setType(0);
		this.setTimestamp(0);
	}

	/*
	 * Update with map
	 */
	@Override
	public void updateWithMap(Map<String, Object> map) {
		// Only "id", "data" and "timestamp" are applied, each only when present and non-null, so
		// other fields keep their values.
		Object tmpValue;

		tmpValue = map.get(UID_KEY);
		if (tmpValue != null) {
			this.setUid(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get(DATA_KEY);
		if (tmpValue != null) {
			this.setData(ObjectArchiver.makeObjectArchivable(tmpValue));
		}
		tmpValue = map.get(TIMESTAMP_KEY);
		if (tmpValue != null) {
			this.setTimestamp(ValuesUtils.longFromObject(tmpValue));
		}
	}

	/*
	 * Converter in map
	 */
	@Override
	public Map<String, Object> convertToMap() {
		return null;
	}

	public int compareTo(UnlockCondition object) {
		// The types are compared as Long and the sign is flipped, so higher types sort first: this
		// type 2 against other type 5 gives -1, flipped to 1, and this sorts after the other.
		// Equal types give 0.
		int result = new Long(getType()).compareTo(new Long(object.getType()));
		if (result != 0) {
			result *= -1;
		}
		return result;
	}

	@Override
	public void delete() {
		// The three to-one calls remove this record from each old target's unlockConditions list.
		// The two to-many calls do nothing when given null because of their null guard.
		this.setUnlockedCoachingInverseRelationship(null);
		this.setUnlockedSequenceInverseRelationship(null);
		this.setTrainingInverseRelationship(null);
		this.setCoachingsInverseRelationship(null);
		this.setSequencesInverseRelationship(null);
		this.realmObject.removeFromRealm();
	}

	/*
	 * Getters
	 */
	@Override
	public String getUid() {
		return this.realmObject.getUid();
	}

	public boolean isTriggered() {
		return this.realmObject.isTriggered();
	}

	public ArchivableObject getData() {
		// Decodes on the first access and caches the result; a null decode result means the next
		// call decodes again.
		if (cachedData == null) {
			cachedData = ObjectArchiver.unarchiveObject(this.realmObject.getData());
		}
		return cachedData;
	}

	public ArchivableObject getLockObject() {
		if (cachedLockObject == null) {
			cachedLockObject = ObjectArchiver.unarchiveObject(this.realmObject.getLockObject());
		}
		return cachedLockObject;
	}

	public int getType() {
		return this.realmObject.getType();
	}

	public long getTimestamp() {
		return this.realmObject.getTimestamp();
	}

	public Coaching getUnlockedCoaching() {
		return (this.realmObject.getUnlockedCoaching() == null) ? null : (Coaching) EntitiesFactory.entityForRealmObject(this.realmObject.getUnlockedCoaching());
	}

	public Sequence getUnlockedSequence() {
		return (this.realmObject.getUnlockedSequence() == null) ? null : (Sequence) EntitiesFactory.entityForRealmObject(this.realmObject.getUnlockedSequence());
	}

	public Training getTraining() {
		return (this.realmObject.getTraining() == null) ? null : (Training) EntitiesFactory.entityForRealmObject(this.realmObject.getTraining());
	}

	public ImmutableList<Coaching> getCoachings() {
		// Builds a fresh list on every call by wrapping each realm coaching through
		// EntitiesFactory, so the returned ImmutableList does not follow later changes to the
		// record.
		List<Coaching> res = new ArrayList<Coaching>();
		for (RealmCoaching object : realmObject.getCoachings()) {
			res.add((Coaching) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<Coaching>(res);
	}

	public ImmutableList<Sequence> getSequences() {
		List<Sequence> res = new ArrayList<Sequence>();
		for (RealmSequence object : realmObject.getSequences()) {
			res.add((Sequence) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<Sequence>(res);
	}

	/*
	 * Setters
	 */
	public void setUid(String uid) {
		this.realmObject.setUid(uid);
	}

	public void setTriggered(boolean triggered) {
		this.realmObject.setTriggered(triggered);
	}

	public void setData(ArchivableObject data) {
		// Null stores an empty string and clears the cache; otherwise the object is cached as
		// given and its archived string is stored.
		if (data == null) {
			this.realmObject.setData("");
			cachedData = null;
		} else {
			cachedData = data;
			this.realmObject.setData(ObjectArchiver.archiveObject(data));
		}
	}

	public void setLockObject(ArchivableObject lockObject) {
		if (lockObject == null) {
			this.realmObject.setLockObject("");
			cachedLockObject = null;
		} else {
			cachedLockObject = lockObject;
			this.realmObject.setLockObject(ObjectArchiver.archiveObject(lockObject));
		}
	}

	public void setType(int type) {
		this.realmObject.setType(type);
	}

	public void setTimestamp(long timestamp) {
		this.realmObject.setTimestamp(timestamp);
	}

	protected void setUnlockedCoachingInverseRelationship(AbstractCoaching unlockedCoaching) {
		// This record is taken off the old coaching's unlockConditions list and then repointed;
		// the new coaching's list is not touched, so the caller on the coaching side must add it.
		if (this.realmObject.getUnlockedCoaching() != null) {
			this.realmObject.getUnlockedCoaching().getUnlockConditions().remove(this.realmObject);
		}
		if (unlockedCoaching == null) {
			this.realmObject.setUnlockedCoaching(null);
		} else {
			this.realmObject.setUnlockedCoaching(unlockedCoaching.realmObject);
		}
	}

	public void setUnlockedCoaching(Coaching unlockedCoaching) {
		// Same detach as the inverse variant, then setUnlockConditionsInverseRelationship asks the
		// new coaching to list this record, keeping both sides consistent.
		if (this.realmObject.getUnlockedCoaching() != null) {
			this.realmObject.getUnlockedCoaching().getUnlockConditions().remove(this.realmObject);
		}
		if (unlockedCoaching == null) {
			this.realmObject.setUnlockedCoaching(null);
		} else {
			this.realmObject.setUnlockedCoaching(unlockedCoaching.realmObject);
			unlockedCoaching.setUnlockConditionsInverseRelationship(this);
		}
	}

	protected void setUnlockedSequenceInverseRelationship(AbstractSequence unlockedSequence) {
		// Mirrors the coaching variant: leave the old sequence's unlockConditions list, repoint,
		// and leave the new sequence's list to the caller.
		if (this.realmObject.getUnlockedSequence() != null) {
			this.realmObject.getUnlockedSequence().getUnlockConditions().remove(this.realmObject);
		}
		if (unlockedSequence == null) {
			this.realmObject.setUnlockedSequence(null);
		} else {
			this.realmObject.setUnlockedSequence(unlockedSequence.realmObject);
		}
	}

	public void setUnlockedSequence(Sequence unlockedSequence) {
		// After detaching from the old sequence, the new sequence is told to list this record
		// through setUnlockConditionsInverseRelationship.
		if (this.realmObject.getUnlockedSequence() != null) {
			this.realmObject.getUnlockedSequence().getUnlockConditions().remove(this.realmObject);
		}
		if (unlockedSequence == null) {
			this.realmObject.setUnlockedSequence(null);
		} else {
			this.realmObject.setUnlockedSequence(unlockedSequence.realmObject);
			unlockedSequence.setUnlockConditionsInverseRelationship(this);
		}
	}

	protected void setTrainingInverseRelationship(AbstractTraining training) {
		// This record leaves the old training's unlockConditions list; only this side's pointer is
		// set.
		if (this.realmObject.getTraining() != null) {
			this.realmObject.getTraining().getUnlockConditions().remove(this.realmObject);
		}
		if (training == null) {
			this.realmObject.setTraining(null);
		} else {
			this.realmObject.setTraining(training.realmObject);
		}
	}

	public void setTraining(Training training) {
		// Detaches from the old training, repoints, and then has the new training add this record
		// to its unlockConditions list.
		if (this.realmObject.getTraining() != null) {
			this.realmObject.getTraining().getUnlockConditions().remove(this.realmObject);
		}
		if (training == null) {
			this.realmObject.setTraining(null);
		} else {
			this.realmObject.setTraining(training.realmObject);
			training.setUnlockConditionsInverseRelationship(this);
		}
	}

	/*
	 * Relationships management
	 */
	protected void setCoachingsInverseRelationship(AbstractCoaching coachings) {
		// Called from the coaching's side. A null argument is ignored, and a coaching already in
		// the list is not added again.
		if (coachings != null && !this.realmObject.getCoachings().contains(coachings.realmObject)) {
			this.realmObject.getCoachings().add(coachings.realmObject);
		}
	}

	public void setCoachings(List<Coaching> coachingsList) {
		RealmList<RealmCoaching> realmList = realmObject.getCoachings();
		// Every current coaching first drops this record from its triggeredUnlockConditions list,
		// then the list is cleared. A null argument leaves the list empty, and a coaching repeated
		// in the argument is added once per occurrence.
		for (RealmCoaching object : realmList) {
			object.getTriggeredUnlockConditions().remove(realmObject);
		}
		realmList.clear();
		if (coachingsList != null) {
			for (AbstractCoaching object : coachingsList) {
				realmList.add(object.realmObject);
				object.setTriggeredUnlockConditionsInverseRelationship(this);
			}
		}
	}

	public void addCoachingsObject(Coaching object) {
		// There is no contains check, so adding a coaching that is already listed stores it twice.
		// A null argument throws when its realmObject is read.
		this.realmObject.getCoachings().add(object.realmObject);
		object.setTriggeredUnlockConditionsInverseRelationship(this);
	}

	public void addCoachingsList(List<Coaching> list) {
		for (Coaching object : list) {
			this.realmObject.getCoachings().add(object.realmObject);
			object.setTriggeredUnlockConditionsInverseRelationship(this);
		}
	}

	public void removeCoachingsObject(Coaching object) {
		// The coaching's triggeredUnlockConditions list is changed only when remove found and
		// removed the coaching, which is its first occurrence under the List contract.
		if (this.realmObject.getCoachings().remove(object.realmObject)) {
			object.realmObject.getTriggeredUnlockConditions().remove(this.realmObject);
		}
	}

	public void removeCoachingsList(List<Coaching> list) {
		for (Coaching object : list) {
			if (this.realmObject.getCoachings().remove(object.realmObject)) {
				object.realmObject.getTriggeredUnlockConditions().remove(this.realmObject);
			}
		}
	}

	public void insertCoachingsObject(int location, Coaching object) {
		// The location must lie in 0..size, or List.add(int, E) throws IndexOutOfBoundsException
		// before the inverse side is touched.
		this.realmObject.getCoachings().add(location, object.realmObject);
		object.setTriggeredUnlockConditionsInverseRelationship(this);
	}

	protected void setSequencesInverseRelationship(AbstractSequence sequences) {
		// The sequence-side counterpart of setCoachingsInverseRelationship: null is ignored and
		// duplicates are skipped.
		if (sequences != null && !this.realmObject.getSequences().contains(sequences.realmObject)) {
			this.realmObject.getSequences().add(sequences.realmObject);
		}
	}

	public void setSequences(List<Sequence> sequencesList) {
		RealmList<RealmSequence> realmList = realmObject.getSequences();
		// Detaches this record from every current sequence's triggeredUnlockConditions list before
		// clearing; each new sequence is then added and told to list this record.
		for (RealmSequence object : realmList) {
			object.getTriggeredUnlockConditions().remove(realmObject);
		}
		realmList.clear();
		if (sequencesList != null) {
			for (AbstractSequence object : sequencesList) {
				realmList.add(object.realmObject);
				object.setTriggeredUnlockConditionsInverseRelationship(this);
			}
		}
	}

	public void addSequencesObject(Sequence object) {
		// Appends without checking for duplicates and registers this record on the sequence's
		// side.
		this.realmObject.getSequences().add(object.realmObject);
		object.setTriggeredUnlockConditionsInverseRelationship(this);
	}

	public void addSequencesList(List<Sequence> list) {
		for (Sequence object : list) {
			this.realmObject.getSequences().add(object.realmObject);
			object.setTriggeredUnlockConditionsInverseRelationship(this);
		}
	}

	public void removeSequencesObject(Sequence object) {
		// The inverse side is cleared only when the sequence was actually present in this list.
		if (this.realmObject.getSequences().remove(object.realmObject)) {
			object.realmObject.getTriggeredUnlockConditions().remove(this.realmObject);
		}
	}

	public void removeSequencesList(List<Sequence> list) {
		for (Sequence object : list) {
			// Each sequence is handled independently; ones not in the list are skipped without
			// touching their inverse side.
			if (this.realmObject.getSequences().remove(object.realmObject)) {
				object.realmObject.getTriggeredUnlockConditions().remove(this.realmObject);
			}
		}
	}

	public void insertSequencesObject(int location, Sequence object) {
		// As with insertCoachingsObject, an out-of-range location throws before the sequence's
		// side is updated.
		this.realmObject.getSequences().add(location, object.realmObject);
		object.setTriggeredUnlockConditionsInverseRelationship(this);
	}
}
