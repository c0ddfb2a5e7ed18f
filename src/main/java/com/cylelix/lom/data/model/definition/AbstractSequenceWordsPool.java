/*
 * Wraps one persisted RealmSequence record as a words-pool sequence entity. Every getter reads
 * from the wrapped realmObject and every setter writes to it, so the wrapper itself only keeps two
 * caches of unarchived attributed text. Relationship getters turn each Realm child into its entity
 * through EntitiesFactory and return it in an ImmutableList. Public relationship mutators change
 * this record's side and then call the other entity's inverse method; the protected inverse
 * methods here change only this side, so each link is written once per side. updateWithMap fills
 * fields from a keyed map, and delete removes the owned categories before the superclass deletion.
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
import com.cylelix.lom.data.model.impl.SequenceWordsPoolCategory;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPoolCategory;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractSequenceWordsPool extends Sequence {

	/**
	 * Records of this entity are stored as RealmSequence objects, so the words-pool columns are
	 * read through the same record type as the inherited sequence columns.
	 */
	public static final String ENTITY_NAME = "SequenceWordsPool";
	public static final Class REALM_CLASS = RealmSequence.class;

	// ATTRIBUTES
	public static final String DURATION_ATTRIBUTE = "duration";
	public static final String TOTAL_WORDS_COUNT_ATTRIBUTE = "totalWordsCount";
	public static final String CATEGORIES_COUNT_ATTRIBUTE = "categoriesCount";
	public static final String CURSOR_IMAGE_ATTRIBUTE = "cursorImage";
	public static final String BACKGROUND_IMAGE_ATTRIBUTE = "backgroundImage";
	public static final String SUCCESS_THRESHOLD_ATTRIBUTE = "successThreshold";

	// RELATIONSHIPS
	public static final String WORDS_POOL_CATEGORIES_RELATIONSHIP = "wordsPoolCategories";

	// MAPPING KEYS
	public static final String DURATION_KEY = "duration";
	/**
	 * Each mapping key has the same string as its attribute name; updateWithMap looks the keys up
	 * in the incoming map.
	 */
	public static final String TOTAL_WORDS_COUNT_KEY = "totalWordsCount";
	public static final String CATEGORIES_COUNT_KEY = "categoriesCount";
	public static final String CURSOR_IMAGE_KEY = "cursorImage";
	public static final String BACKGROUND_IMAGE_KEY = "backgroundImage";
	public static final String SUCCESS_THRESHOLD_KEY = "successThreshold";

	/**
	 * Relationship name to its key in incoming data; filled once in the static block and read
	 * through relationshipsMapping.
	 */
	private static Map<String, String> mapRelationshipsMapping = new HashMap<String, String>();

	/**
	 * Relationship name to the entity name of its targets; the one entry points
	 * wordsPoolCategories at SequenceWordsPoolCategory.
	 */
	private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<String, String>();

	/**
	 * Runs once when the class loads, so both maps are filled before any static lookup can reach
	 * them.
	 */
	static
	{
		mapRelationshipsMapping.put("wordsPoolCategories", "wordsPoolCategories");

		mapRelationshipsKeyMapping.put("wordsPoolCategories", "SequenceWordsPoolCategory");
	}

	/**
	 * HashMap.get returns null for any name not put in the static block, so every name except
	 * wordsPoolCategories yields null.
	 */
	public static String relationshipsKeyMapping(String key) {
		return mapRelationshipsKeyMapping.get(key);
	}

	public static String relationshipsMapping(String key) {
		return mapRelationshipsMapping.get(key);
	}

	/**
	 * superclass initializers
	 */
	protected AbstractSequenceWordsPool(RealmSequence realmObject)
	{
		// The record passed here is the one every accessor below reads and writes; the wrapper
		// copies none of its values.
		super(realmObject);
	}

	@Override
	public void configureWithDefaultValues( ) {
		// The superclass defaults are applied first, then the four int columns are set to 0;
		// cursorImage and backgroundImage get no default here.
		super.configureWithDefaultValues();
		setDuration(0);
		setTotalWordsCount(0);
		setCategoriesCount(0);
		setSuccessThreshold(0);
	}

	@Override
	public void updateWithMap(Map<String, Object> map ) {

		// Each key is read on its own, and a missing key or a null value leaves that column
		// unchanged, so a partial map only touches what it carries. For example, a map holding
		// just order 3 and id "abc" sets the position to 3 and the uid to "abc" and leaves every
		// other column as it was.
		Object tmpValue;
		tmpValue = map.get(DURATION_KEY);
		if(tmpValue != null ) setDuration(ValuesUtils.integerFromObject(tmpValue));
		tmpValue = map.get(CURSOR_IMAGE_KEY);
		if(tmpValue != null ) setCursorImage(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = map.get(BACKGROUND_IMAGE_KEY);
		if(tmpValue != null ) setBackgroundImage(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = map.get(SUCCESS_THRESHOLD_KEY);
		if(tmpValue != null ) setSuccessThreshold(ValuesUtils.integerFromObject(tmpValue));
		// The inherited sequence fields use source keys that differ from the setter names: "id"
		// feeds the uid, "order" the position, "introduction" the sequence introduction and
		// "description" the sequence completion.
		tmpValue = map.get("title");
		if(tmpValue != null ) setTitle(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = map.get("sequenceIntroductionTitle");
		if(tmpValue != null ) setSequenceIntroductionTitle(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = map.get("id");
		if(tmpValue != null ) setUid(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = map.get("introduction");
		if(tmpValue != null ) setSequenceIntroduction(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = map.get("order");
		if(tmpValue != null ) setPosition(ValuesUtils.integerFromObject(tmpValue));
		tmpValue = map.get("picto");
		if(tmpValue != null ) setPicto(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = map.get("description");
		if(tmpValue != null ) setSequenceCompletion(ValuesUtils.stringFromObject(tmpValue));
		// The timestamp goes through longFromObject, unlike the other numeric fields, which are
		// converted with integerFromObject.
		tmpValue = map.get("timestamp");
		if(tmpValue != null ) setTimestamp(ValuesUtils.longFromObject(tmpValue));
	}

	@Override
	public Map<String, Object> convertToMap() {
		return null;
	}

	@Override
	public int compareTo (Sequence object ) {

		return 0;
	}

	@Override
	public void delete( ) {

		// getWordsPoolCategories builds a new list of wrappers, so deleting categories inside the
		// loop does not change the list being iterated. Each category's sequence link is cleared
		// before it is deleted, and super.delete runs only after every category has been handled.
		for (SequenceWordsPoolCategory item : getWordsPoolCategories()) {
			item.setSequence(null);
			item.delete();
		}

		super.delete();
	}

	// Getters

	public int getDuration( ) {
		// Scalar getters read the record on every call; unlike the attributed-text getters,
		// nothing is cached.
		return realmObject.getDuration();
	}

	public int getTotalWordsCount( ) {
		return realmObject.getTotalWordsCount();
	}

	public int getCategoriesCount( ) {
		return realmObject.getCategoriesCount();
	}

	public String getCursorImage( ) {
		return realmObject.getCursorImage();
	}

	public String getBackgroundImage( ) {
		return realmObject.getBackgroundImage();
	}

	public int getSuccessThreshold( ) {
		return realmObject.getSuccessThreshold();
	}

	/**
	 * Each call wraps every category record anew through EntitiesFactory and casts it, so the
	 * factory has to map these records to SequenceWordsPoolCategory. The returned list does not
	 * change the record, so edits must go through the set, add, insert and remove methods.
	 */
	public ImmutableList<SequenceWordsPoolCategory> getWordsPoolCategories( ) {
		List<SequenceWordsPoolCategory> res = new ArrayList<SequenceWordsPoolCategory>();
		for (RealmSequenceWordsPoolCategory object : realmObject.getWordsPoolCategories()) {
			res.add((SequenceWordsPoolCategory) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<SequenceWordsPoolCategory>(res);
	}

	@Override
	public boolean isVisible( ) { return realmObject.isVisible(); }
	@Override
	public int getCardsCount( ) { return realmObject.getCardsCount(); }
	@Override
	public boolean isCompleted( ) { return realmObject.isCompleted(); }
	@Override
	public String getTitle( ) { return realmObject.getTitle(); }
	@Override
	public int getType( ) { return realmObject.getType(); }
	@Override
	public int getLayout( ) { return realmObject.getLayout(); }
	@Override
	public String getSequenceIntroductionTitle( ) { return realmObject.getSequenceIntroductionTitle(); }
	@Override
	public String getUid( ) { return realmObject.getUid(); }
	@Override
	public boolean isLastSequence( ) { return realmObject.isLastSequence(); }
	@Override
	public String getSequenceIntroduction( ) { return realmObject.getSequenceIntroduction(); }
	/**
	 * The stored archived form is unarchived on the first call only; the result is kept in the
	 * cached field and returned on later calls without reading the record. The matching setter
	 * replaces both the cache and the stored form.
	 */
	@Override
	public ArchivableObject getCachedAttributedSequenceCompletion( ) {
		if(cachedCachedAttributedSequenceCompletion == null) {
			cachedCachedAttributedSequenceCompletion = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceCompletion());
		}
		return cachedCachedAttributedSequenceCompletion;
	}
	@Override
	public int getPosition( ) { return realmObject.getPosition(); }
	/**
	 * Same lazy pattern as the completion getter, with its own cache field and stored column.
	 */
	@Override
	public ArchivableObject getCachedAttributedSequenceIntroduction( ) {
		if(cachedCachedAttributedSequenceIntroduction == null) {
			cachedCachedAttributedSequenceIntroduction = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceIntroduction());
		}
		return cachedCachedAttributedSequenceIntroduction;
	}
	@Override
	public boolean isLocked( ) { return realmObject.isLocked(); }
	@Override
	public int getViewedCardsCount( ) { return realmObject.getViewedCardsCount(); }
	@Override
	public String getPicto( ) { return realmObject.getPicto(); }
	@Override
	public String getSequenceCompletion( ) { return realmObject.getSequenceCompletion(); }
	@Override
	public int getStatus( ) { return realmObject.getStatus(); }
	@Override
	public long getTimestamp( ) { return realmObject.getTimestamp(); }
	/**
	 * Cards, notions, profiles, tips and both unlock-condition lists follow the same pattern as
	 * the category getter: fresh wrappers per call, one per record, in record order.
	 */
	@Override
	public ImmutableList<Card> getCards( ) {
		List<Card> res = new ArrayList<Card>();
		for (RealmCard object : realmObject.getCards()) {
			res.add((Card) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<Card>(res);
	}
	@Override
	public ImmutableList<Notion> getNotions( ) {
		List<Notion> res = new ArrayList<Notion>();
		for (RealmNotion object : realmObject.getNotions()) {
			res.add((Notion) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<Notion>(res);
	}
	@Override
	public ImmutableList<Profile> getProfiles( ) {
		List<Profile> res = new ArrayList<Profile>();
		for (RealmProfile object : realmObject.getProfiles()) {
			res.add((Profile) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<Profile>(res);
	}
	/**
	 * A missing coaching returns null directly, without asking the factory to wrap a null record.
	 */
	@Override
	public Coaching getCoaching( ) { return realmObject.getCoaching() == null ? null : (Coaching) EntitiesFactory.entityForRealmObject(realmObject.getCoaching()); }
	@Override
	public Step getStep( ) { return realmObject.getStep() == null ? null : (Step) EntitiesFactory.entityForRealmObject(realmObject.getStep()); }
	@Override
	public ImmutableList<UnlockCondition> getTriggeredUnlockConditions( ) {
		List<UnlockCondition> res = new ArrayList<UnlockCondition>();
		for (RealmUnlockCondition object : realmObject.getTriggeredUnlockConditions()) {
			res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<UnlockCondition>(res);
	}
	@Override
	public ImmutableList<Tip> getTips( ) {
		List<Tip> res = new ArrayList<Tip>();
		for (RealmTip object : realmObject.getTips()) {
			res.add((Tip) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<Tip>(res);
	}
	@Override
	public ImmutableList<UnlockCondition> getUnlockConditions( ) {
		List<UnlockCondition> res = new ArrayList<UnlockCondition>();
		for (RealmUnlockCondition object : realmObject.getUnlockConditions()) {
			res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<UnlockCondition>(res);
	}
	@Override
	public Card getLastDisplayedCard( ) { return realmObject.getLastDisplayedCard() == null ? null : (Card) EntitiesFactory.entityForRealmObject(realmObject.getLastDisplayedCard()); }

	// Setters

	public void setDuration(int duration) { realmObject.setDuration(duration ); }

	public void setTotalWordsCount(int totalWordsCount) { realmObject.setTotalWordsCount(totalWordsCount ); }

	public void setCategoriesCount(int categoriesCount) { realmObject.setCategoriesCount(categoriesCount ); }

	public void setCursorImage(String cursorImage) { realmObject.setCursorImage(cursorImage ); }

	public void setBackgroundImage(String backgroundImage) { realmObject.setBackgroundImage(backgroundImage ); }

	public void setSuccessThreshold(int successThreshold) { realmObject.setSuccessThreshold(successThreshold ); }

	/**
	 * Called from the category side when it links itself to this sequence. It adds the category
	 * only if it is not already in the list, so repeated calls keep one entry, and it does not
	 * call back to the category.
	 */
	protected void setWordsPoolCategoriesInverseRelationship( AbstractSequenceWordsPoolCategory object ) {
		if(!realmObject.getWordsPoolCategories().contains(object.realmObject)) {
			realmObject.getWordsPoolCategories().add(object.realmObject);
		}
	}

	/**
	 * Replaces the whole list. Every current category first has its sequence link cleared, then
	 * the list is emptied, then each new category is added and told to point back here. A null
	 * list just detaches all. Example: with [A, B] stored and [B, C] given, A and B lose their
	 * sequence, the list is emptied, and B and C are added and linked, ending as [B, C].
	 */
	public void setWordsPoolCategories( List<SequenceWordsPoolCategory> list ) {
		RealmList<RealmSequenceWordsPoolCategory> realmList = realmObject.getWordsPoolCategories();
		for(RealmSequenceWordsPoolCategory obj : realmList) {
			obj.setSequence(null);
		}
		realmList.clear();
		if(list != null) {
			for (AbstractSequenceWordsPoolCategory object : list) {
				realmList.add(object.realmObject);
				object.setSequenceInverseRelationship(this);
			}
		}
	}

	/**
	 * Unlike the inverse method, there is no contains check here, so adding a category already
	 * present gives it a second entry in the list.
	 */
	public void addWordsPoolCategoriesObject( SequenceWordsPoolCategory object ) {
		realmObject.getWordsPoolCategories().add(object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	/**
	 * Iterates the argument directly, so a null list throws NullPointerException, whereas
	 * setWordsPoolCategories accepts null.
	 */
	public void addWordsPoolCategoriesList( List<SequenceWordsPoolCategory> list ) {
		for (SequenceWordsPoolCategory object : list) {
			realmObject.getWordsPoolCategories().add(object.realmObject);
			object.setSequenceInverseRelationship(this);
		}
	}

	/**
	 * The category's back link is cleared only when it was actually in this list, so removing a
	 * category that belongs elsewhere leaves its own sequence untouched.
	 */
	public void removeWordsPoolCategoriesObject( SequenceWordsPoolCategory object ) {
		if(realmObject.getWordsPoolCategories().remove(object.realmObject)) {
			object.setSequenceInverseRelationship(null);
		}
	}

	public void removeWordsPoolCategoriesList( List<SequenceWordsPoolCategory> list ) {
		for (SequenceWordsPoolCategory object : list) {
			if(realmObject.getWordsPoolCategories().remove(object.realmObject)) {
				object.setSequenceInverseRelationship(null);
			}
		}
	}

	/**
	 * The index follows List.add(int, E): it must lie from 0 to the current size, otherwise an
	 * IndexOutOfBoundsException is thrown before the category is linked.
	 */
	public void insertWordsPoolCategoriesObject( int i, SequenceWordsPoolCategory object ) {
		realmObject.getWordsPoolCategories().add(i, object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	@Override
	public void setVisible(boolean visible) { realmObject.setVisible(visible ); }
	@Override
	public void setCardsCount(int cardsCount) { realmObject.setCardsCount(cardsCount ); }
	@Override
	public void setCompleted(boolean completed) { realmObject.setCompleted(completed ); }
	@Override
	public void setTitle(String title) { realmObject.setTitle(title ); }
	@Override
	public void setType(int type) { realmObject.setType(type ); }
	@Override
	public void setLayout(int layout) { realmObject.setLayout(layout ); }
	@Override
	public void setSequenceIntroductionTitle(String sequenceIntroductionTitle) { realmObject.setSequenceIntroductionTitle(sequenceIntroductionTitle ); }
	@Override
	public void setUid(String uid) { realmObject.setUid(uid ); }
	@Override
	public void setLastSequence(boolean lastSequence) { realmObject.setLastSequence(lastSequence ); }
	@Override
	public void setSequenceIntroduction(String sequenceIntroduction) { realmObject.setSequenceIntroduction(sequenceIntroduction ); }
	/**
	 * Null stores an empty string and clears the cache. Otherwise the given object becomes the
	 * cache as is and its archived form is written, so the next getter returns this same instance
	 * without unarchiving.
	 */
	@Override
	public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion) {
		if(cachedAttributedSequenceCompletion == null) {
			realmObject.setCachedAttributedSequenceCompletion(""); cachedCachedAttributedSequenceCompletion  = null;
		}
		else {
			cachedCachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion; 
			realmObject.setCachedAttributedSequenceCompletion(ObjectArchiver.archiveObject(cachedAttributedSequenceCompletion));
		}
	}
	@Override
	public void setPosition(int position) { realmObject.setPosition(position ); }
	@Override
	public void setCachedAttributedSequenceIntroduction(ArchivableObject cachedAttributedSequenceIntroduction) {
		if(cachedAttributedSequenceIntroduction == null) {
			realmObject.setCachedAttributedSequenceIntroduction(""); cachedCachedAttributedSequenceIntroduction  = null;
		}
		else {
			cachedCachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction; 
			realmObject.setCachedAttributedSequenceIntroduction(ObjectArchiver.archiveObject(cachedAttributedSequenceIntroduction));
		}
	}
	@Override
	public void setLocked(boolean locked) { realmObject.setLocked(locked ); }
	@Override
	public void setViewedCardsCount(int viewedCardsCount) { realmObject.setViewedCardsCount(viewedCardsCount ); }
	@Override
	public void setPicto(String picto) { realmObject.setPicto(picto ); }
	@Override
	public void setSequenceCompletion(String sequenceCompletion) { realmObject.setSequenceCompletion(sequenceCompletion ); }
	@Override
	public void setStatus(int status) { realmObject.setStatus(status ); }
	@Override
	public void setTimestamp(long timestamp) { realmObject.setTimestamp(timestamp ); }
	/**
	 * Cards use the same one-sided, duplicate-checked add as the category inverse method.
	 */
	@Override
	protected void setCardsInverseRelationship( AbstractCard object ) {
		if(!realmObject.getCards().contains(object.realmObject)) {
			realmObject.getCards().add(object.realmObject);
		}
	}

	/**
	 * Cards hold a single sequence, so the old cards have their sequence set to null before the
	 * list is rebuilt, as with the categories.
	 */
	@Override
	public void setCards( List<Card> list ) {
		RealmList<RealmCard> realmList = realmObject.getCards();
		for(RealmCard obj : realmList) {
			obj.setSequence(null);
		}
		realmList.clear();
		if(list != null) {
			for (AbstractCard object : list) {
				realmList.add(object.realmObject);
				object.setSequenceInverseRelationship(this);
			}
		}
	}

	@Override
	public void addCardsObject( Card object ) {
		realmObject.getCards().add(object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	@Override
	public void addCardsList( List<Card> list ) {
		for (Card object : list) {
			realmObject.getCards().add(object.realmObject);
			object.setSequenceInverseRelationship(this);
		}
	}

	@Override
	public void removeCardsObject( Card object ) {
		if(realmObject.getCards().remove(object.realmObject)) {
			object.setSequenceInverseRelationship(null);
		}
	}

	@Override
	public void removeCardsList( List<Card> list ) {
		for (Card object : list) {
			if(realmObject.getCards().remove(object.realmObject)) {
				object.setSequenceInverseRelationship(null);
			}
		}
	}

	@Override
	public void insertCardsObject( int i, Card object ) {
		realmObject.getCards().add(i, object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	@Override
	protected void setNotionsInverseRelationship( AbstractNotion object ) {
		if(!realmObject.getNotions().contains(object.realmObject)) {
			realmObject.getNotions().add(object.realmObject);
		}
	}

	/**
	 * Notions can belong to many sequences, so instead of nulling a field, this record is removed
	 * from each old notion's sequences list, and that notion's other sequences stay intact.
	 */
	@Override
	public void setNotions( List<Notion> list ) {
		RealmList<RealmNotion> realmList = realmObject.getNotions();
		for(RealmNotion obj : realmList) {
			obj.getSequences().remove(realmObject);
		}
		realmList.clear();
		if(list != null) {
			for (AbstractNotion object : list) {
				realmList.add(object.realmObject);
				object.setSequencesInverseRelationship(this);
			}
		}
	}

	@Override
	public void addNotionsObject( Notion object ) {
		realmObject.getNotions().add(object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	public void addNotionsList( List<Notion> list ) {
		for (Notion object : list) {
			realmObject.getNotions().add(object.realmObject);
			object.setSequencesInverseRelationship(this);
		}
	}

	/**
	 * The notion side is updated directly on its record by removing this sequence, not through an
	 * inverse method, and only when the notion was in this list.
	 */
	@Override
	public void removeNotionsObject( Notion object ) {
		if(realmObject.getNotions().remove(object.realmObject)) {
			object.realmObject.getSequences().remove(realmObject);
		}
	}

	@Override
	public void removeNotionsList( List<Notion> list ) {
		for (Notion object : list) {
			if(realmObject.getNotions().remove(object.realmObject)) {
				object.realmObject.getSequences().remove(realmObject);
			}
		}
	}

	@Override
	public void insertNotionsObject( int i, Notion object ) {
		realmObject.getNotions().add(i, object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	protected void setProfilesInverseRelationship( AbstractProfile object ) {
		if(!realmObject.getProfiles().contains(object.realmObject)) {
			realmObject.getProfiles().add(object.realmObject);
		}
	}

	/**
	 * Profiles are linked many-to-many like notions: old profiles lose only this sequence from
	 * their sequences list.
	 */
	@Override
	public void setProfiles( List<Profile> list ) {
		RealmList<RealmProfile> realmList = realmObject.getProfiles();
		for(RealmProfile obj : realmList) {
			obj.getSequences().remove(realmObject);
		}
		realmList.clear();
		if(list != null) {
			for (AbstractProfile object : list) {
				realmList.add(object.realmObject);
				object.setSequencesInverseRelationship(this);
			}
		}
	}

	@Override
	public void addProfilesObject( Profile object ) {
		realmObject.getProfiles().add(object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	public void addProfilesList( List<Profile> list ) {
		for (Profile object : list) {
			realmObject.getProfiles().add(object.realmObject);
			object.setSequencesInverseRelationship(this);
		}
	}

	@Override
	public void removeProfilesObject( Profile object ) {
		if(realmObject.getProfiles().remove(object.realmObject)) {
			object.realmObject.getSequences().remove(realmObject);
		}
	}

	@Override
	public void removeProfilesList( List<Profile> list ) {
		for (Profile object : list) {
			if(realmObject.getProfiles().remove(object.realmObject)) {
				object.realmObject.getSequences().remove(realmObject);
			}
		}
	}

	@Override
	public void insertProfilesObject( int i, Profile object ) {
		realmObject.getProfiles().add(i, object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	/**
	 * One coaching holds many sequences. This record is first removed from the previous coaching's
	 * sequences list, then the new link is set without notifying the new coaching, because that
	 * side made the call.
	 */
	@Override
	protected void setCoachingInverseRelationship( AbstractCoaching object ) {
		if(realmObject.getCoaching() != null) {
			realmObject.getCoaching().getSequences().remove(realmObject);
		}
		if(object == null) {
			realmObject.setCoaching(null);
		}
		else {
			realmObject.setCoaching(object.realmObject);
		}
	}

	/**
	 * Same detach step as the inverse method, but here the new coaching is also told through
	 * setSequencesInverseRelationship so that its sequences list gains this record. Null only
	 * clears the link.
	 */
	@Override
	public void setCoaching( Coaching object ) {
		if(realmObject.getCoaching() != null) {
			realmObject.getCoaching().getSequences().remove(realmObject);
		}
		if(object == null) {
			realmObject.setCoaching(null);
		}
		else {
			realmObject.setCoaching(object.realmObject);
			object.setSequencesInverseRelationship(this);
		}
	}

	/**
	 * The step link is one-to-one: the previous step's sequence is cleared before the new step is
	 * stored, so no step keeps pointing at this record after it is replaced.
	 */
	@Override
	protected void setStepInverseRelationship( AbstractStep object ) {
		if(realmObject.getStep() != null) {
			realmObject.getStep().setSequence(null);
		}
		if(object != null) {
			realmObject.setStep(object.realmObject);
		}
		else {
			realmObject.setStep(null);
		}
	}

	/**
	 * Unlike the inverse method, the new step is also told to point back at this sequence.
	 */
	@Override
	public void setStep( Step object ) {
		if(realmObject.getStep() != null) {
			realmObject.getStep().setSequence(null);
		}
		if(object == null) {
			realmObject.setStep(null);
		}
		else {
			realmObject.setStep(object.realmObject);
			object.setSequenceInverseRelationship(this);
		}
	}

	/**
	 * Triggered unlock conditions are many-to-many through the condition's sequences list, handled
	 * as notions are.
	 */
	@Override
	protected void setTriggeredUnlockConditionsInverseRelationship( AbstractUnlockCondition object ) {
		if(!realmObject.getTriggeredUnlockConditions().contains(object.realmObject)) {
			realmObject.getTriggeredUnlockConditions().add(object.realmObject);
		}
	}

	@Override
	public void setTriggeredUnlockConditions( List<UnlockCondition> list ) {
		RealmList<RealmUnlockCondition> realmList = realmObject.getTriggeredUnlockConditions();
		for(RealmUnlockCondition obj : realmList) {
			obj.getSequences().remove(realmObject);
		}
		realmList.clear();
		if(list != null) {
			for (AbstractUnlockCondition object : list) {
				realmList.add(object.realmObject);
				object.setSequencesInverseRelationship(this);
			}
		}
	}

	@Override
	public void addTriggeredUnlockConditionsObject( UnlockCondition object ) {
		realmObject.getTriggeredUnlockConditions().add(object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	public void addTriggeredUnlockConditionsList( List<UnlockCondition> list ) {
		for (UnlockCondition object : list) {
			realmObject.getTriggeredUnlockConditions().add(object.realmObject);
			object.setSequencesInverseRelationship(this);
		}
	}

	@Override
	public void removeTriggeredUnlockConditionsObject( UnlockCondition object ) {
		if(realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
			object.realmObject.getSequences().remove(realmObject);
		}
	}

	@Override
	public void removeTriggeredUnlockConditionsList( List<UnlockCondition> list ) {
		for (UnlockCondition object : list) {
			if(realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
				object.realmObject.getSequences().remove(realmObject);
			}
		}
	}

	@Override
	public void insertTriggeredUnlockConditionsObject( int i, UnlockCondition object ) {
		realmObject.getTriggeredUnlockConditions().add(i, object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	protected void setTipsInverseRelationship( AbstractTip object ) {
		if(!realmObject.getTips().contains(object.realmObject)) {
			realmObject.getTips().add(object.realmObject);
		}
	}

	@Override
	public void setTips( List<Tip> list ) {
		RealmList<RealmTip> realmList = realmObject.getTips();
		for(RealmTip obj : realmList) {
			obj.setSequence(null);
		}
		realmList.clear();
		if(list != null) {
			for (AbstractTip object : list) {
				realmList.add(object.realmObject);
				object.setSequenceInverseRelationship(this);
			}
		}
	}

	@Override
	public void addTipsObject( Tip object ) {
		realmObject.getTips().add(object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	@Override
	public void addTipsList( List<Tip> list ) {
		for (Tip object : list) {
			realmObject.getTips().add(object.realmObject);
			object.setSequenceInverseRelationship(this);
		}
	}

	@Override
	public void removeTipsObject( Tip object ) {
		if(realmObject.getTips().remove(object.realmObject)) {
			object.setSequenceInverseRelationship(null);
		}
	}

	@Override
	public void removeTipsList( List<Tip> list ) {
		for (Tip object : list) {
			if(realmObject.getTips().remove(object.realmObject)) {
				object.setSequenceInverseRelationship(null);
			}
		}
	}

	@Override
	public void insertTipsObject( int i, Tip object ) {
		realmObject.getTips().add(i, object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	@Override
	protected void setUnlockConditionsInverseRelationship( AbstractUnlockCondition object ) {
		if(!realmObject.getUnlockConditions().contains(object.realmObject)) {
			realmObject.getUnlockConditions().add(object.realmObject);
		}
	}

	/**
	 * This list is tied to each condition's single unlockedSequence field, not to its sequences
	 * list, so a condition here is detached by nulling that field. It is separate from the
	 * triggered-conditions list above.
	 */
	@Override
	public void setUnlockConditions( List<UnlockCondition> list ) {
		RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
		for(RealmUnlockCondition obj : realmList) {
			obj.setUnlockedSequence(null);
		}
		realmList.clear();
		if(list != null) {
			for (AbstractUnlockCondition object : list) {
				realmList.add(object.realmObject);
				object.setUnlockedSequenceInverseRelationship(this);
			}
		}
	}

	@Override
	public void addUnlockConditionsObject( UnlockCondition object ) {
		realmObject.getUnlockConditions().add(object.realmObject);
		object.setUnlockedSequenceInverseRelationship(this);
	}

	@Override
	public void addUnlockConditionsList( List<UnlockCondition> list ) {
		for (UnlockCondition object : list) {
			realmObject.getUnlockConditions().add(object.realmObject);
			object.setUnlockedSequenceInverseRelationship(this);
		}
	}

	@Override
	public void removeUnlockConditionsObject( UnlockCondition object ) {
		// The condition's unlockedSequence is cleared only when it was actually in this list.
		if(realmObject.getUnlockConditions().remove(object.realmObject)) {
			object.setUnlockedSequenceInverseRelationship(null);
		}
	}

	@Override
	public void removeUnlockConditionsList( List<UnlockCondition> list ) {
		for (UnlockCondition object : list) {
			if(realmObject.getUnlockConditions().remove(object.realmObject)) {
				object.setUnlockedSequenceInverseRelationship(null);
			}
		}
	}

	@Override
	public void insertUnlockConditionsObject( int i, UnlockCondition object ) {
		realmObject.getUnlockConditions().add(i, object.realmObject);
		object.setUnlockedSequenceInverseRelationship(this);
	}

	/**
	 * This link is one-way: the card is not notified, and the previously stored card is left
	 * unchanged.
	 */
	@Override
	public void setLastDisplayedCard( Card object ) {
		if(object == null) {
			realmObject.setLastDisplayedCard(null);
		}
		else {
			realmObject.setLastDisplayedCard(object.realmObject);
		}
	}
}
