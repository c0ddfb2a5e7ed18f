/*
 * Wraps a RealmSequence record as a sequence entity that also has a colour and a toolbox category.
 * Most getters and setters read or write straight through the inherited realmObject. Related
 * records are turned into entities by EntitiesFactory on every read and returned as new
 * ImmutableList snapshots. Public relationship setters change this record's link or list and then
 * call the other entity's protected inverse-relationship method so both sides agree. The protected
 * inverse methods here call no entity method, so these calls don't loop back. Two attributed texts
 * are stored as archived strings and cached unarchived on the object.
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
import com.cylelix.lom.data.model.impl.ToolboxCategory;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractSequenceToolbox extends Sequence {

	public static final String ENTITY_NAME = "SequenceToolbox";
	public static final String COLOR_ATTRIBUTE = "color";
	public static final String TOOLBOX_CATEGORY_RELATIONSHIP = "toolboxCategory";
	public static final Class REALM_CLASS = RealmSequence.class;
	public static final String COLOR_KEY = "color";
	/**
	 * relationshipsMapping looks names up here, but the static block below puts entries only into
	 * the key mapping.
	 */
	private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
	private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

	static{

		// Links the toolboxCategory relationship name to the key name "toolbox_category_id", which
		// relationshipsKeyMapping returns.
		mapRelationshipsKeyMapping.put(TOOLBOX_CATEGORY_RELATIONSHIP, "toolbox_category_id");

	}

	/**
	 * Plain map lookup, so any name that was never put in the map, such as "tips", gives null.
	 */
	public static String relationshipsKeyMapping(String relationshipName){
		return mapRelationshipsKeyMapping.get(relationshipName);
	}

	public static String relationshipsMapping(String relationshipName){
		return mapRelationshipsMapping.get(relationshipName);
	}

	protected AbstractSequenceToolbox(RealmSequence realmObject){
		super(realmObject);
	}

	@Override
	public void configureWithDefaultValues(){
		super.configureWithDefaultValues();
	}

	@Override
	public void updateWithMap(Map<String,Object> map){
		Object tmpValue = map.get("color");
		if (tmpValue != null) {
			setColor(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get("title");
		if (tmpValue != null) {
			setTitle(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get("sequenceIntroductionTitle");
		if (tmpValue != null) {
			setSequenceIntroductionTitle(ValuesUtils.stringFromObject(tmpValue));
		}
		// The incoming "id" key fills the uid field.
		tmpValue = map.get("id");
		if (tmpValue != null) {
			setUid(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get("introduction");
		if (tmpValue != null) {
			setSequenceIntroduction(ValuesUtils.stringFromObject(tmpValue));
		}
		// The incoming "order" key becomes the position, converted to an int.
		tmpValue = map.get("order");
		if (tmpValue != null) {
			setPosition(ValuesUtils.integerFromObject(tmpValue));
		}
		tmpValue = map.get("picto");
		if (tmpValue != null) {
			setPicto(ValuesUtils.stringFromObject(tmpValue));
		}
		// The incoming "description" key fills sequenceCompletion, not a description field.
		tmpValue = map.get("description");
		if (tmpValue != null) {
			setSequenceCompletion(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get("timestamp");
		if (tmpValue != null) {
			setTimestamp(ValuesUtils.longFromObject(tmpValue));
		}
	}

	@Override
	public Map<String,Object> convertToMap() {
		return null;
	}

	@Override
	public int compareTo(Sequence object){
		return 0;
	}

	@Override
	public void delete(){
		setToolboxCategoryInverseRelationship(null);
		super.delete();
	}

	public String getColor() { return realmObject.getColor(); }

	/**
	 * Gives null when no category is linked; otherwise the factory builds an entity for the linked
	 * record and the cast expects it to be a ToolboxCategory.
	 */
	public ToolboxCategory getToolboxCategory() { return (ToolboxCategory) (realmObject.getToolboxCategory()==null ? null : EntitiesFactory.entityForRealmObject(realmObject.getToolboxCategory())); }

	public boolean isVisible() { return realmObject.isVisible(); }

	public int getCardsCount() { return realmObject.getCardsCount(); }

	public boolean isCompleted() { return realmObject.isCompleted(); }

	public String getTitle() { return realmObject.getTitle(); }

	public int getType() { return realmObject.getType(); }

	public int getLayout() { return realmObject.getLayout(); }

	public String getSequenceIntroductionTitle() { return realmObject.getSequenceIntroductionTitle(); }

	public String getUid() { return realmObject.getUid(); }

	public boolean isLastSequence() { return realmObject.isLastSequence(); }

	public String getSequenceIntroduction() { return realmObject.getSequenceIntroduction(); }

	/**
	 * The cache is null until the first read and again after the setter is given null. If
	 * unarchiving gives null, nothing is cached and the next call unarchives again.
	 */
	public ArchivableObject getCachedAttributedSequenceCompletion() {
		// Unarchived lazily and kept for later calls
		if (cachedCachedAttributedSequenceCompletion == null) {
			cachedCachedAttributedSequenceCompletion = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceCompletion());
		}
		return cachedCachedAttributedSequenceCompletion;
	}

	public int getPosition() { return realmObject.getPosition(); }

	/**
	 * Works like the completion getter: the stored string is unarchived on first use and the
	 * result is cached for later calls.
	 */
	public ArchivableObject getCachedAttributedSequenceIntroduction() {
		if (cachedCachedAttributedSequenceIntroduction == null) {
			cachedCachedAttributedSequenceIntroduction = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceIntroduction());
		}
		return cachedCachedAttributedSequenceIntroduction;
	}

	public boolean isLocked() { return realmObject.isLocked(); }

	public int getViewedCardsCount() { return realmObject.getViewedCardsCount(); }

	public String getPicto() { return realmObject.getPicto(); }

	public String getSequenceCompletion() { return realmObject.getSequenceCompletion(); }

	public int getStatus() { return realmObject.getStatus(); }

	public long getTimestamp() { return realmObject.getTimestamp(); }

	/**
	 * Builds a new list on each call, wrapping every linked RealmCard in stored order; a sequence
	 * with no cards gives an empty list, and changes to the returned list never reach storage.
	 */
	public ImmutableList<Card> getCards() {
		List<Card> res = new ArrayList<>();
		for (RealmCard object : realmObject.getCards()) {
			res.add((Card) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	public ImmutableList<Notion> getNotions() {
		List<Notion> res = new ArrayList<>();
		for (RealmNotion object : realmObject.getNotions()) {
			res.add((Notion) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	public ImmutableList<Profile> getProfiles() {
		List<Profile> res = new ArrayList<>();
		for (RealmProfile object : realmObject.getProfiles()) {
			res.add((Profile) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	/**
	 * Same null-or-factory pattern as the toolbox category getter, so a missing coaching link
	 * gives null.
	 */
	public Coaching getCoaching() { return (Coaching) (realmObject.getCoaching()==null ? null : EntitiesFactory.entityForRealmObject(realmObject.getCoaching())); }

	public Step getStep() { return (Step) (realmObject.getStep()==null ? null : EntitiesFactory.entityForRealmObject(realmObject.getStep())); }

	/**
	 * Triggered unlock conditions and unlock conditions are two separate stored lists that hold
	 * the same UnlockCondition type.
	 */
	public ImmutableList<UnlockCondition> getTriggeredUnlockConditions() {
		List<UnlockCondition> res = new ArrayList<>();
		for (RealmUnlockCondition object : realmObject.getTriggeredUnlockConditions()) {
			res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	public ImmutableList<Tip> getTips() {
		List<Tip> res = new ArrayList<>();
		for (RealmTip object : realmObject.getTips()) {
			res.add((Tip) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	public ImmutableList<UnlockCondition> getUnlockConditions() {
		List<UnlockCondition> res = new ArrayList<>();
		for (RealmUnlockCondition object : realmObject.getUnlockConditions()) {
			res.add((UnlockCondition) EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	/**
	 * Only this record's link is read; no check ties this card to the cards list.
	 */
	public Card getLastDisplayedCard() { return (Card) (realmObject.getLastDisplayedCard()==null ? null : EntitiesFactory.entityForRealmObject(realmObject.getLastDisplayedCard())); }

	public void setColor(String color) { realmObject.setColor(color); }

	/**
	 * Called from the category side. It removes this record from the old category's sequences list
	 * and points the link at the new category. It does not add this record to the new category's
	 * list, and it calls no method on the category entity.
	 */
	protected void setToolboxCategoryInverseRelationship(AbstractToolboxCategory toolboxCategory) {
		if (realmObject.getToolboxCategory() != null) {
			realmObject.getToolboxCategory().getSequences().remove(realmObject);
		}
		if (toolboxCategory == null) {
			realmObject.setToolboxCategory(null);
		} else {
			realmObject.setToolboxCategory(toolboxCategory.realmObject);
		}
	}

	/**
	 * Moving from category A to B first removes this record from A's sequences list, then links B,
	 * and then asks B to record this sequence on its side. Passing null only unlinks.
	 */
	public void setToolboxCategory(ToolboxCategory toolboxCategory) {
		if (realmObject.getToolboxCategory() != null) {
			realmObject.getToolboxCategory().getSequences().remove(realmObject);
		}
		if (toolboxCategory == null) {
			realmObject.setToolboxCategory(null);
		} else {
			realmObject.setToolboxCategory(toolboxCategory.realmObject);
			toolboxCategory.setSequencesInverseRelationship(this);
		}
	}

	public void setVisible(boolean visible) { realmObject.setVisible(visible); }

	public void setCardsCount(int cardsCount) { realmObject.setCardsCount(cardsCount); }

	public void setCompleted(boolean completed) { realmObject.setCompleted(completed); }

	public void setTitle(String title) { realmObject.setTitle(title); }

	public void setType(int type) { realmObject.setType(type); }

	public void setLayout(int layout) { realmObject.setLayout(layout); }

	public void setSequenceIntroductionTitle(String sequenceIntroductionTitle) { realmObject.setSequenceIntroductionTitle(sequenceIntroductionTitle); }

	public void setUid(String uid) { realmObject.setUid(uid); }

	public void setLastSequence(boolean lastSequence) { realmObject.setLastSequence(lastSequence); }

	public void setSequenceIntroduction(String sequenceIntroduction) { realmObject.setSequenceIntroduction(sequenceIntroduction); }

	/**
	 * Null stores an empty string and clears the cache. Otherwise the given object is cached as
	 * is, and its archived string is written to storage.
	 */
	public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion) {
		if (cachedAttributedSequenceCompletion == null) {
			realmObject.setCachedAttributedSequenceCompletion("");
			cachedCachedAttributedSequenceCompletion = null;
		} else {
			cachedCachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion;
			realmObject.setCachedAttributedSequenceCompletion(ObjectArchiver.archiveObject(cachedAttributedSequenceCompletion));
		}
	}

	public void setPosition(int position) { realmObject.setPosition(position); }

	/**
	 * Same pattern as the completion setter: null stores an empty string and clears the cache.
	 */
	public void setCachedAttributedSequenceIntroduction(ArchivableObject cachedAttributedSequenceIntroduction) {
		if (cachedAttributedSequenceIntroduction == null) {
			realmObject.setCachedAttributedSequenceIntroduction("");
			cachedCachedAttributedSequenceIntroduction = null;
		} else {
			cachedCachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction;
			realmObject.setCachedAttributedSequenceIntroduction(ObjectArchiver.archiveObject(cachedAttributedSequenceIntroduction));
		}
	}

	public void setLocked(boolean locked) { realmObject.setLocked(locked); }

	public void setViewedCardsCount(int viewedCardsCount) { realmObject.setViewedCardsCount(viewedCardsCount); }

	public void setPicto(String picto) { realmObject.setPicto(picto); }

	public void setSequenceCompletion(String sequenceCompletion) { realmObject.setSequenceCompletion(sequenceCompletion); }

	public void setStatus(int status) { realmObject.setStatus(status); }

	public void setTimestamp(long timestamp) { realmObject.setTimestamp(timestamp); }

	/**
	 * The contains check means repeated calls leave the card in the list only once.
	 */
	protected void setCardsInverseRelationship(AbstractCard cards) {
		if (!realmObject.getCards().contains(cards.realmObject)) {
			realmObject.getCards().add(cards.realmObject);
		}
	}

	/**
	 * Replaces the whole list. Each current card's sequence link is cleared directly on its
	 * record, the list is emptied, and then each new card is appended and told to point back here.
	 * A null list just empties the relation.
	 */
	public void setCards(List<Card> cardsList) {
		RealmList<RealmCard> realmList = realmObject.getCards();
		for (RealmCard card: realmList) {
			card.setSequence(null);
		}
		realmList.clear();
		if (cardsList != null) {
			for (AbstractCard object : cardsList) {
				realmList.add(object.realmObject);
				object.setSequenceInverseRelationship(this);
			}
		}
	}

	/**
	 * Appends without a contains check, unlike the inverse method, so adding a card that is
	 * already present gives a second entry.
	 */
	public void addCardsObject(Card object) {
		realmObject.getCards().add(object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	public void addCardsList(List<Card> list) {
		for (Card object : list) {
			realmObject.getCards().add(object.realmObject);
			object.setSequenceInverseRelationship(this);
		}
	}

	/**
	 * remove reports whether the card was found. Only then is its back-link cleared, so a card
	 * that was never in this list keeps whatever sequence link it has.
	 */
	public void removeCardsObject(Card object) {
		if (realmObject.getCards().remove(object.realmObject)) {
			object.setSequenceInverseRelationship(null);
		}
	}

	public void removeCardsList(List<Card> list) {
		for (Card object : list) {
			if (realmObject.getCards().remove(object.realmObject)) {
				object.setSequenceInverseRelationship(null);
			}
		}
	}

	/**
	 * Location indexes the current list; as with any List insert, it must be between 0 and the
	 * list size.
	 */
	public void insertCardsObject(int location, Card object) {
		realmObject.getCards().add(location, object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	/**
	 * Many-to-many on the notion side; the contains check keeps a notion from being listed twice
	 * here.
	 */
	protected void setNotionsInverseRelationship(AbstractNotion notions) {
		if (!realmObject.getNotions().contains(notions.realmObject)) {
			realmObject.getNotions().add(notions.realmObject);
		}
	}

	/**
	 * Notions keep a list of sequences rather than a single link, so this record is removed from
	 * each old notion's sequences list before the notions list is cleared and refilled.
	 */
	public void setNotions(List<Notion> notionsList) {
		RealmList<RealmNotion> realmList = realmObject.getNotions();
		for (RealmNotion object: realmList) {
			object.getSequences().remove(realmObject);
		}
		realmList.clear();
		if (notionsList != null) {
			for (AbstractNotion object : notionsList) {
				realmList.add(object.realmObject);
				object.setSequencesInverseRelationship(this);
			}
		}
	}

	public void addNotionsObject(Notion object) {
		realmObject.getNotions().add(object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	public void addNotionsList(List<Notion> list) {
		for (Notion object : list) {
			realmObject.getNotions().add(object.realmObject);
			object.setSequencesInverseRelationship(this);
		}
	}

	/**
	 * Cleans the notion's side by editing its record's sequences list directly instead of calling
	 * an inverse method.
	 */
	public void removeNotionsObject(Notion object) {
		if (realmObject.getNotions().remove(object.realmObject)) {
			object.realmObject.getSequences().remove(realmObject);
		}
	}

	public void removeNotionsList(List<Notion> list) {
		for (Notion object : list) {
			if (realmObject.getNotions().remove(object.realmObject)) {
				object.realmObject.getSequences().remove(realmObject);
			}
		}
	}

	public void insertNotionsObject(int location, Notion object) {
		realmObject.getNotions().add(location, object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	protected void setProfilesInverseRelationship(AbstractProfile profiles) {
		if (!realmObject.getProfiles().contains(profiles.realmObject)) {
			realmObject.getProfiles().add(profiles.realmObject);
		}
	}

	/**
	 * Same many-to-many pattern as notions: this record leaves each old profile's sequences list,
	 * and each new profile is told to add it.
	 */
	public void setProfiles(List<Profile> profilesList) {
		RealmList<RealmProfile> realmList = realmObject.getProfiles();
		for (RealmProfile object: realmList) {
			object.getSequences().remove(realmObject);
		}
		realmList.clear();
		if (profilesList != null) {
			for (AbstractProfile object : profilesList) {
				realmList.add(object.realmObject);
				object.setSequencesInverseRelationship(this);
			}
		}
	}

	public void addProfilesObject(Profile object) {
		realmObject.getProfiles().add(object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	public void addProfilesList(List<Profile> list) {
		for (Profile object : list) {
			realmObject.getProfiles().add(object.realmObject);
			object.setSequencesInverseRelationship(this);
		}
	}

	/**
	 * The profile's sequences list is changed only when this profile was actually in the list.
	 */
	public void removeProfilesObject(Profile object) {
		if (realmObject.getProfiles().remove(object.realmObject)) {
			object.realmObject.getSequences().remove(realmObject);
		}
	}

	public void removeProfilesList(List<Profile> list) {
		for (Profile object : list) {
			if (realmObject.getProfiles().remove(object.realmObject)) {
				object.realmObject.getSequences().remove(realmObject);
			}
		}
	}

	public void insertProfilesObject(int location, Profile object) {
		realmObject.getProfiles().add(location, object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	/**
	 * Called from the coaching side; this record leaves the old coaching's sequences list before
	 * the link is repointed.
	 */
	protected void setCoachingInverseRelationship(AbstractCoaching coaching) {
		if (realmObject.getCoaching() != null) {
			realmObject.getCoaching().getSequences().remove(realmObject);
		}
		if (coaching == null) {
			realmObject.setCoaching(null);
		} else {
			realmObject.setCoaching(coaching.realmObject);
		}
	}

	/**
	 * After linking, the new coaching is asked to add this sequence on its side. Null only unlinks
	 * and removes this record from the old coaching's list.
	 */
	public void setCoaching(Coaching coaching) {
		if (realmObject.getCoaching() != null) {
			realmObject.getCoaching().getSequences().remove(realmObject);
		}
		if (coaching == null) {
			realmObject.setCoaching(null);
		} else {
			realmObject.setCoaching(coaching.realmObject);
			coaching.setSequencesInverseRelationship(this);
		}
	}

	/**
	 * Step is a one-to-one link, so the old step's sequence link is cleared before this record
	 * points at the new step.
	 */
	protected void setStepInverseRelationship(AbstractStep step) {
		if (realmObject.getStep() != null) {
			realmObject.getStep().setSequence(null);
		}
		if (step != null) {
			realmObject.setStep(step.realmObject);
		} else {
			realmObject.setStep(null);
		}
	}

	/**
	 * Clearing the old step's back-link first means a step that is replaced no longer points here;
	 * the new step is then told to point back.
	 */
	public void setStep(Step step) {
		if (realmObject.getStep() != null) {
			realmObject.getStep().setSequence(null);
		}
		if (step == null) {
			realmObject.setStep(null);
		} else {
			realmObject.setStep(step.realmObject);
			step.setSequenceInverseRelationship(this);
		}
	}

	protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions) {
		if (!realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject)) {
			realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
		}
	}

	/**
	 * Each triggered condition keeps a sequences list, so this record is removed from each one
	 * before the list is rebuilt.
	 */
	public void setTriggeredUnlockConditions(List<UnlockCondition> triggeredUnlockConditionsList) {
		RealmList<RealmUnlockCondition> realmList = realmObject.getTriggeredUnlockConditions();
		for (RealmUnlockCondition object: realmList) {
			object.getSequences().remove(realmObject);
		}
		realmList.clear();
		if (triggeredUnlockConditionsList != null) {
			for (AbstractUnlockCondition object : triggeredUnlockConditionsList) {
				realmList.add(object.realmObject);
				object.setSequencesInverseRelationship(this);
			}
		}
	}

	public void addTriggeredUnlockConditionsObject(UnlockCondition object) {
		realmObject.getTriggeredUnlockConditions().add(object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	public void addTriggeredUnlockConditionsList(List<UnlockCondition> list) {
		for (UnlockCondition object : list) {
			realmObject.getTriggeredUnlockConditions().add(object.realmObject);
			object.setSequencesInverseRelationship(this);
		}
	}

	/**
	 * Like the notion remove, the condition's sequences list is edited directly and only when the
	 * condition was found.
	 */
	public void removeTriggeredUnlockConditionsObject(UnlockCondition object) {
		if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
			object.realmObject.getSequences().remove(realmObject);
		}
	}

	public void removeTriggeredUnlockConditionsList(List<UnlockCondition> list) {
		for (UnlockCondition object : list) {
			if (realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
				object.realmObject.getSequences().remove(realmObject);
			}
		}
	}

	public void insertTriggeredUnlockConditionsObject(int location, UnlockCondition object) {
		realmObject.getTriggeredUnlockConditions().add(location, object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	/**
	 * The contains check keeps a tip from appearing twice when this is called more than once.
	 */
	protected void setTipsInverseRelationship(AbstractTip tips) {
		if (!realmObject.getTips().contains(tips.realmObject)) {
			realmObject.getTips().add(tips.realmObject);
		}
	}

	/**
	 * Tips have a single sequence link, as cards do, so each old tip's link is cleared before the
	 * list is rebuilt.
	 */
	public void setTips(List<Tip> tipsList) {
		RealmList<RealmTip> realmList = realmObject.getTips();
		for (RealmTip tip: realmList) {
			tip.setSequence(null);
		}
		realmList.clear();
		if (tipsList != null) {
			for (AbstractTip object : tipsList) {
				realmList.add(object.realmObject);
				object.setSequenceInverseRelationship(this);
			}
		}
	}

	public void addTipsObject(Tip object) {
		realmObject.getTips().add(object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	public void addTipsList(List<Tip> list) {
		for (Tip object : list) {
			realmObject.getTips().add(object.realmObject);
			object.setSequenceInverseRelationship(this);
		}
	}

	/**
	 * The tip's back-link is cleared only when the tip was found in this list.
	 */
	public void removeTipsObject(Tip object) {
		if (realmObject.getTips().remove(object.realmObject)) {
			object.setSequenceInverseRelationship(null);
		}
	}

	public void removeTipsList(List<Tip> list) {
		for (Tip object : list) {
			if (realmObject.getTips().remove(object.realmObject)) {
				object.setSequenceInverseRelationship(null);
			}
		}
	}

	public void insertTipsObject(int location, Tip object) {
		realmObject.getTips().add(location, object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions) {
		if (!realmObject.getUnlockConditions().contains(unlockConditions.realmObject)) {
			realmObject.getUnlockConditions().add(unlockConditions.realmObject);
		}
	}

	/**
	 * These conditions link back through unlockedSequence, not through the sequences list used by
	 * triggered conditions, so clearing and relinking uses those methods.
	 */
	public void setUnlockConditions(List<UnlockCondition> unlockConditionsList) {
		RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
		for (RealmUnlockCondition condition: realmList) {
			condition.setUnlockedSequence(null);
		}
		realmList.clear();
		if (unlockConditionsList != null) {
			for (AbstractUnlockCondition object : unlockConditionsList) {
				realmList.add(object.realmObject);
				object.setUnlockedSequenceInverseRelationship(this);
			}
		}
	}

	public void addUnlockConditionsObject(UnlockCondition object) {
		realmObject.getUnlockConditions().add(object.realmObject);
		object.setUnlockedSequenceInverseRelationship(this);
	}

	public void addUnlockConditionsList(List<UnlockCondition> list) {
		for (UnlockCondition object : list) {
			realmObject.getUnlockConditions().add(object.realmObject);
			object.setUnlockedSequenceInverseRelationship(this);
		}
	}

	/**
	 * Only a condition that was found in this list has its unlockedSequence link cleared.
	 */
	public void removeUnlockConditionsObject(UnlockCondition object) {
		if (realmObject.getUnlockConditions().remove(object.realmObject)) {
			object.setUnlockedSequenceInverseRelationship(null);
		}
	}

	public void removeUnlockConditionsList(List<UnlockCondition> list) {
		for (UnlockCondition object : list) {
			if (realmObject.getUnlockConditions().remove(object.realmObject)) {
				object.setUnlockedSequenceInverseRelationship(null);
			}
		}
	}

	/**
	 * Location must lie between 0 and the current list size; the condition is then linked back
	 * through unlockedSequence.
	 */
	public void insertUnlockConditionsObject(int location, UnlockCondition object) {
		realmObject.getUnlockConditions().add(location, object.realmObject);
		object.setUnlockedSequenceInverseRelationship(this);
	}

	/**
	 * One-way link: nothing is called on the card, so it is not told about this sequence.
	 */
	public void setLastDisplayedCard(Card lastDisplayedCard) {
		if (lastDisplayedCard == null) {
			realmObject.setLastDisplayedCard(null);
		} else {
			realmObject.setLastDisplayedCard(lastDisplayedCard.realmObject);
		}
	}

}
