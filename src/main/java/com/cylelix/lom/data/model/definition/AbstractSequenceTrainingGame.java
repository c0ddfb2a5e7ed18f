/*
 * Wraps a persisted RealmSequence record as a training-game sequence entity, adding scoring fields
 * (start, max, success and quit points plus three score captions) and a list of training-game
 * results to the ordinary sequence fields. Every getter and setter reads or writes the inherited
 * realmObject directly, and relationship getters rewrap each stored record through EntitiesFactory
 * into a new immutable list on each call. Public relationship setters keep both ends in step: they
 * edit this record's list or reference, then call the counterpart's inverse-relationship method,
 * while the protected inverse methods touch only this side. updateWithMap loads fields from a
 * keyed map, and delete removes the owned results before deleting the sequence itself.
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
import com.cylelix.lom.data.model.impl.TrainingGameResult;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.data.model.realm.RealmTrainingGameResult;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public abstract class AbstractSequenceTrainingGame extends Sequence {

	/**
	 * Map keys read by updateWithMap; the spelling must match the incoming map exactly, including
	 * the all-lowercase quit threshold key, which differs from QUIT_THRESHOLD_ATTRIBUTE.
	 */
	public static final String QUIT_THRESHOLD_KEY = "quitthreshold";
	public static final String SCORE_DECREASED_CAPTION_KEY = "scoreDecreasedCaption";
	public static final String MAX_POINTS_KEY = "max_points";
	public static final String SCORE_UNCHANGED_CAPTION_KEY = "scoreUnchangedCaption";
	public static final String SUCCESS_THRESHOLD_KEY = "successThreshold";
	public static final String SCORE_INCREASED_CAPTION_KEY = "scoreIncreasedCaption";
	public static final String START_POINTS_KEY = "startPoints";
	public static final String ENTITY_NAME = "SequenceTrainingGame";
	/**
	 * The same backing record class as a plain sequence, matching the RealmSequence the
	 * constructor takes, so both share one stored record type.
	 */
	public static final Class REALM_CLASS = RealmSequence.class;
	public static final String RESULTS_RELATIONSHIP = "results";
	/**
	 * Attribute names as the entity exposes them; for the quit threshold and max points they
	 * differ from the map keys above ("quitthreshold" vs "quitThreshold", "max_points" vs
	 * "maxPoints").
	 */
	public static final String QUIT_THRESHOLD_ATTRIBUTE = "quitThreshold";
	public static final String SCORE_DECREASED_CAPTION_ATTRIBUTE = "scoreDecreasedCaption";
	public static final String MAX_POINTS_ATTRIBUTE = "maxPoints";
	public static final String SCORE_UNCHANGED_CAPTION_ATTRIBUTE = "scoreUnchangedCaption";
	public static final String SUCCESS_THRESHOLD_ATTRIBUTE = "successThreshold";
	public static final String SCORE_INCREASED_CAPTION_ATTRIBUTE = "scoreIncreasedCaption";
	public static final String START_POINTS_ATTRIBUTE = "startPoints";
	/**
	 * Filled once by the static block below and only read afterwards, so both lookups are shared
	 * by all instances.
	 */
	private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
	/**
	 * Nothing is put into this map in the code shown, so relationshipsKeyMapping returns null for
	 * every name.
	 */
	private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

	static {
		// The only entry: "results" maps to itself, so relationshipsMapping returns "results" for
		// that name and null for any other.
		mapRelationshipsMapping.put("results", RESULTS_RELATIONSHIP);
	}

	/**
	 * Plain HashMap lookup; an unknown name, or null, yields null rather than an exception.
	 */
	public static String relationshipsKeyMapping(String relationshipName) {
		return mapRelationshipsKeyMapping.get(relationshipName);
	}

	public static String relationshipsMapping(String relationshipName) {
		return mapRelationshipsMapping.get(relationshipName);
	}


	/**
	 * All state lives in the given record; the wrapper holds no copies, so two wrappers over the
	 * same record see each other's writes.
	 */
	protected AbstractSequenceTrainingGame(RealmSequence realmObject) {
		super(realmObject);
	}

	@Override
	public void configureWithDefaultValues() {
		super.configureWithDefaultValues();
		setQuitThreshold((int) 0);
		setMaxPoints((int) 0);
		setSuccessThreshold((int) 0);
		setStartPoints((int) 0);
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	public void updateWithMap(Map<String, Object> map) {
		Object tmpValue = null;
		tmpValue = map.get("scoreUnchangedCaption");
		if (tmpValue != null) {
			setScoreUnchangedCaption(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get("quitthreshold");
		if (tmpValue != null) {
			setQuitThreshold(ValuesUtils.integerFromObject(tmpValue));
		}
		tmpValue = map.get("scoreIncreasedCaption");
		if (tmpValue != null) {
			setScoreIncreasedCaption(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get("successThreshold");
		if (tmpValue != null) {
			setSuccessThreshold(ValuesUtils.integerFromObject(tmpValue));
		}
		tmpValue = map.get("scoreDecreasedCaption");
		if (tmpValue != null) {
			setScoreDecreasedCaption(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get("startPoints");
		if (tmpValue != null) {
			setStartPoints(ValuesUtils.integerFromObject(tmpValue));
		}
		tmpValue = map.get("title");
		if (tmpValue != null) {
			setTitle(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get("sequenceIntroductionTitle");
		if (tmpValue != null) {
			setSequenceIntroductionTitle(ValuesUtils.stringFromObject(tmpValue));
		}
		// The map's "id" becomes the uid; any string form accepted by stringFromObject is stored
		// as is.
		tmpValue = map.get("id");
		if (tmpValue != null) {
			setUid(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get("introduction");
		if (tmpValue != null) {
			setSequenceIntroduction(ValuesUtils.stringFromObject(tmpValue));
		}
		// "order" feeds position, an int, via integerFromObject.
		tmpValue = map.get("order");
		if (tmpValue != null) {
			setPosition(ValuesUtils.integerFromObject(tmpValue));
		}
		tmpValue = map.get("picto");
		if (tmpValue != null) {
			setPicto(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get("description");
		if (tmpValue != null) {
			setSequenceCompletion(ValuesUtils.stringFromObject(tmpValue));
		}
		// The timestamp is read as a long, unlike the other numeric fields, which are read as int.
		tmpValue = map.get("timestamp");
		if (tmpValue != null) {
			setTimestamp(ValuesUtils.longFromObject(tmpValue));
		}
	}

	@Override
	public Map<String, Object> convertToMap() {
		return null;
	}


	@Override
	public int compareTo(Sequence object) {
		return 0;
	}

	@Override
	public void delete() {
		for(TrainingGameResult tmpResults : getResults()) {
			// Clears the result's reference before deletion so the result no longer points at this
			// sequence while it is removed.
			tmpResults.setSequenceTrainingGame(null);
			tmpResults.delete();
		}

		super.delete();
	}


	public String getScoreUnchangedCaption() {
		return realmObject.getScoreUnchangedCaption();
	}

	public int getQuitThreshold() {
		return realmObject.getQuitThreshold();
	}

	public int getMaxPoints() {
		return realmObject.getMaxPoints();
	}

	public String getScoreIncreasedCaption() {
		return realmObject.getScoreIncreasedCaption();
	}

	public int getSuccessThreshold() {
		return realmObject.getSuccessThreshold();
	}

	public String getScoreDecreasedCaption() {
		return realmObject.getScoreDecreasedCaption();
	}

	public int getStartPoints() {
		return realmObject.getStartPoints();
	}

	/**
	 * Builds a new list on every call by wrapping each stored result through EntitiesFactory and
	 * casting it; an empty stored list gives an empty ImmutableList. Changes to the records show
	 * up in later calls, but the returned list cannot be used to add or remove results, so use the
	 * results setters for that.
	 */
	public ImmutableList<TrainingGameResult> getResults() {
		List<TrainingGameResult> res = new ArrayList<>();
		for(RealmTrainingGameResult object: realmObject.getResults()) {
			res.add((TrainingGameResult)EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	@Override
	public boolean isVisible() {
		return realmObject.isVisible();
	}

	@Override
	public int getCardsCount() {
		return realmObject.getCardsCount();
	}

	@Override
	public boolean isCompleted() {
		return realmObject.isCompleted();
	}

	@Override
	public String getTitle() {
		return realmObject.getTitle();
	}

	@Override
	public int getType() {
		return realmObject.getType();
	}

	@Override
	public int getLayout() {
		return realmObject.getLayout();
	}

	@Override
	public String getSequenceIntroductionTitle() {
		return realmObject.getSequenceIntroductionTitle();
	}

	@Override
	public String getUid() {
		return realmObject.getUid();
	}

	@Override
	public boolean isLastSequence() {
		return realmObject.isLastSequence();
	}

	@Override
	public String getSequenceIntroduction() {
		return realmObject.getSequenceIntroduction();
	}

	@Override
	public ArchivableObject getCachedAttributedSequenceCompletion() {
		if(cachedCachedAttributedSequenceCompletion == null) {
			cachedCachedAttributedSequenceCompletion = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceCompletion());
		}
		return cachedCachedAttributedSequenceCompletion;
	}

	@Override
	public int getPosition() {
		return realmObject.getPosition();
	}

	@Override
	public ArchivableObject getCachedAttributedSequenceIntroduction() {
		if(cachedCachedAttributedSequenceIntroduction == null) {
			cachedCachedAttributedSequenceIntroduction = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSequenceIntroduction());
		}
		return cachedCachedAttributedSequenceIntroduction;
	}

	@Override
	public boolean isLocked() {
		return realmObject.isLocked();
	}

	@Override
	public int getViewedCardsCount() {
		return realmObject.getViewedCardsCount();
	}

	@Override
	public String getPicto() {
		return realmObject.getPicto();
	}

	@Override
	public String getSequenceCompletion() {
		return realmObject.getSequenceCompletion();
	}

	@Override
	public int getStatus() {
		return realmObject.getStatus();
	}

	@Override
	public long getTimestamp() {
		return realmObject.getTimestamp();
	}

	/**
	 * Same wrapping as getResults: a new list of new wrappers on each call, in the stored order.
	 */
	@Override
	public ImmutableList<Card> getCards() {
		List<Card> res = new ArrayList<>();
		for(RealmCard object: realmObject.getCards()) {
			res.add((Card)EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	@Override
	public ImmutableList<Notion> getNotions() {
		List<Notion> res = new ArrayList<>();
		for(RealmNotion object: realmObject.getNotions()) {
			res.add((Notion)EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	@Override
	public ImmutableList<Profile> getProfiles() {
		List<Profile> res = new ArrayList<>();
		for(RealmProfile object: realmObject.getProfiles()) {
			res.add((Profile)EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	@Override
	public Coaching getCoaching() {
		// Checks for null before wrapping, so a sequence without coaching returns null and
		// EntitiesFactory is never called with null.
		return realmObject.getCoaching()==null?null:(Coaching)EntitiesFactory.entityForRealmObject(realmObject.getCoaching());
	}

	@Override
	public Step getStep() {
		return realmObject.getStep()==null?null:(Step)EntitiesFactory.entityForRealmObject(realmObject.getStep());
	}

	@Override
	public ImmutableList<UnlockCondition> getTriggeredUnlockConditions() {
		List<UnlockCondition> res = new ArrayList<>();
		for(RealmUnlockCondition object: realmObject.getTriggeredUnlockConditions()) {
			res.add((UnlockCondition)EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	@Override
	public ImmutableList<Tip> getTips() {
		List<Tip> res = new ArrayList<>();
		for(RealmTip object: realmObject.getTips()) {
			res.add((Tip)EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	@Override
	public ImmutableList<UnlockCondition> getUnlockConditions() {
		List<UnlockCondition> res = new ArrayList<>();
		for(RealmUnlockCondition object: realmObject.getUnlockConditions()) {
			res.add((UnlockCondition)EntitiesFactory.entityForRealmObject(object));
		}
		return new ImmutableList<>(res);
	}

	@Override
	public Card getLastDisplayedCard() {
		return realmObject.getLastDisplayedCard()==null?null:(Card)EntitiesFactory.entityForRealmObject(realmObject.getLastDisplayedCard());
	}

	public void setScoreUnchangedCaption(String scoreUnchangedCaption) {
		realmObject.setScoreUnchangedCaption(scoreUnchangedCaption);
	}

	/**
	 * Stored as given; no range check against the success threshold or max points is made here.
	 */
	public void setQuitThreshold(int quitThreshold) {
		realmObject.setQuitThreshold(quitThreshold);
	}

	public void setMaxPoints(int maxPoints) {
		realmObject.setMaxPoints(maxPoints);
	}

	public void setScoreIncreasedCaption(String scoreIncreasedCaption) {
		realmObject.setScoreIncreasedCaption(scoreIncreasedCaption);
	}

	public void setSuccessThreshold(int successThreshold) {
		realmObject.setSuccessThreshold(successThreshold);
	}

	public void setScoreDecreasedCaption(String scoreDecreasedCaption) {
		realmObject.setScoreDecreasedCaption(scoreDecreasedCaption);
	}

	public void setStartPoints(int startPoints) {
		realmObject.setStartPoints(startPoints);
	}

	/**
	 * Called from the result's side of the link: it only appends this sequence's copy of the link,
	 * skipping results that are already listed so repeated calls leave a single entry, and it
	 * calls nothing back on the result, so it cannot re-enter the result's setter.
	 */
	protected void setResultsInverseRelationship(AbstractTrainingGameResult results) {
		if(!realmObject.getResults().contains(results.realmObject)) {
			realmObject.getResults().add(results.realmObject);
		}
	}

	/**
	 * Replaces the whole results list. Each current result first has its sequence reference
	 * cleared at record level, then the list is emptied and refilled in the order given, each new
	 * result getting its back-reference set to this sequence. The detaching loop must run before
	 * clear(), since afterwards there would be nothing left to detach. Passing null or an empty
	 * list just removes every result.
	 */
	public void setResults(List<TrainingGameResult> resultsList) {
		RealmList<RealmTrainingGameResult> realmList = realmObject.getResults();
		for(RealmTrainingGameResult result : realmList) {
			result.setSequenceTrainingGame(null);
		}
		realmList.clear();
		if(resultsList != null) {
			for(AbstractTrainingGameResult object: resultsList) {
				realmList.add(object.realmObject);
				object.setSequenceTrainingGameInverseRelationship(this);
			}
		}
	}

	public void addResultsObject(TrainingGameResult object) {
		// Appends without checking for an existing entry, unlike the inverse method above, then
		// points the result back at this sequence.
		realmObject.getResults().add(object.realmObject);
		object.setSequenceTrainingGameInverseRelationship(this);
	}

	public void addResultsList(List<TrainingGameResult> list) {
		for(TrainingGameResult object: list) {
			realmObject.getResults().add(object.realmObject);
			object.setSequenceTrainingGameInverseRelationship(this);
		}
	}

	public void removeResultsObject(TrainingGameResult object) {
		// The back-reference is cleared only if the result was actually in this list (remove
		// returned true), so removing a result that belongs elsewhere leaves its link alone.
		if(realmObject.getResults().remove(object.realmObject)) {
			object.setSequenceTrainingGameInverseRelationship(null);
		}
	}

	public void removeResultsList(List<TrainingGameResult> list) {
		for(TrainingGameResult object: list) {
			if(realmObject.getResults().remove(object.realmObject)) {
				object.setSequenceTrainingGameInverseRelationship(null);
			}
		}
	}

	/**
	 * location follows List.add(int, E): valid from 0 to the current size, with later entries
	 * shifted up by one.
	 */
	public void insertResultsObject(int location, TrainingGameResult object) {
		realmObject.getResults().add(location, object.realmObject);
		object.setSequenceTrainingGameInverseRelationship(this);
	}

	@Override
	public void setVisible(boolean visible) {
		realmObject.setVisible(visible);
	}

	@Override
	public void setCardsCount(int cardsCount) {
		realmObject.setCardsCount(cardsCount);
	}

	@Override
	public void setCompleted(boolean completed) {
		realmObject.setCompleted(completed);
	}

	@Override
	public void setTitle(String title) {
		realmObject.setTitle(title);
	}

	@Override
	public void setType(int type) {
		realmObject.setType(type);
	}

	@Override
	public void setLayout(int layout) {
		realmObject.setLayout(layout);
	}

	@Override
	public void setSequenceIntroductionTitle(String sequenceIntroductionTitle) {
		realmObject.setSequenceIntroductionTitle(sequenceIntroductionTitle);
	}

	@Override
	public void setUid(String uid) {
		realmObject.setUid(uid);
	}

	@Override
	public void setLastSequence(boolean lastSequence) {
		realmObject.setLastSequence(lastSequence);
	}

	@Override
	public void setSequenceIntroduction(String sequenceIntroduction) {
		realmObject.setSequenceIntroduction(sequenceIntroduction);
	}

	/**
	 * A null argument stores an empty string and clears the cache, so the next get unarchives from
	 * that stored value. Otherwise the cache is set first and then the archived form is written,
	 * so the getter hands back the very object passed in instead of a fresh unarchived copy.
	 */
	@Override
	public void setCachedAttributedSequenceCompletion(ArchivableObject cachedAttributedSequenceCompletion) {
		if(cachedAttributedSequenceCompletion == null) {
			realmObject.setCachedAttributedSequenceCompletion("");
			cachedCachedAttributedSequenceCompletion = null;
		} else {
			cachedCachedAttributedSequenceCompletion = cachedAttributedSequenceCompletion;
			realmObject.setCachedAttributedSequenceCompletion(ObjectArchiver.archiveObject(cachedAttributedSequenceCompletion));
		}
	}

	@Override
	public void setPosition(int position) {
		realmObject.setPosition(position);
	}

	/**
	 * Same write-through caching as setCachedAttributedSequenceCompletion, for the introduction
	 * text.
	 */
	@Override
	public void setCachedAttributedSequenceIntroduction(ArchivableObject cachedAttributedSequenceIntroduction) {
		if(cachedAttributedSequenceIntroduction == null) {
			realmObject.setCachedAttributedSequenceIntroduction("");
			cachedCachedAttributedSequenceIntroduction = null;
		} else {
			cachedCachedAttributedSequenceIntroduction = cachedAttributedSequenceIntroduction;
			realmObject.setCachedAttributedSequenceIntroduction(ObjectArchiver.archiveObject(cachedAttributedSequenceIntroduction));
		}
	}

	@Override
	public void setLocked(boolean locked) {
		realmObject.setLocked(locked);
	}

	@Override
	public void setViewedCardsCount(int viewedCardsCount) {
		realmObject.setViewedCardsCount(viewedCardsCount);
	}

	@Override
	public void setPicto(String picto) {
		realmObject.setPicto(picto);
	}

	@Override
	public void setSequenceCompletion(String sequenceCompletion) {
		realmObject.setSequenceCompletion(sequenceCompletion);
	}

	@Override
	public void setStatus(int status) {
		realmObject.setStatus(status);
	}

	@Override
	public void setTimestamp(long timestamp) {
		realmObject.setTimestamp(timestamp);
	}

	/**
	 * Card-side counterpart of setCards: adds this side of the link only when the card is not yet
	 * listed, and calls nothing on the card.
	 */
	@Override
	protected void setCardsInverseRelationship(AbstractCard cards) {
		if(!realmObject.getCards().contains(cards.realmObject)) {
			realmObject.getCards().add(cards.realmObject);
		}
	}

	@Override
	public void setCards(List<Card> cardsList) {
		RealmList<RealmCard> realmList = realmObject.getCards();
		for(RealmCard card : realmList) {
			card.setSequence(null);
		}
		realmList.clear();
		if(cardsList != null) {
			for(AbstractCard object: cardsList) {
				realmList.add(object.realmObject);
				object.setSequenceInverseRelationship(this);
			}
		}
	}

	@Override
	public void addCardsObject(Card object) {
		realmObject.getCards().add(object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	@Override
	public void addCardsList(List<Card> list) {
		for(Card object: list) {
			realmObject.getCards().add(object.realmObject);
			object.setSequenceInverseRelationship(this);
		}
	}

	@Override
	public void removeCardsObject(Card object) {
		// The card's sequence is cleared only when the card was really in this list.
		if(realmObject.getCards().remove(object.realmObject)) {
			object.setSequenceInverseRelationship(null);
		}
	}

	@Override
	public void removeCardsList(List<Card> list) {
		for(Card object: list) {
			if(realmObject.getCards().remove(object.realmObject)) {
				object.setSequenceInverseRelationship(null);
			}
		}
	}

	@Override
	public void insertCardsObject(int location, Card object) {
		realmObject.getCards().add(location, object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	@Override
	protected void setNotionsInverseRelationship(AbstractNotion notions) {
		if(!realmObject.getNotions().contains(notions.realmObject)) {
			realmObject.getNotions().add(notions.realmObject);
		}
	}

	/**
	 * Notions link to sequences many-to-many: before clearing, this sequence is taken out of each
	 * old notion's own sequences list rather than nulling a single reference. New notions are then
	 * added and told to list this sequence as well.
	 */
	@Override
	public void setNotions(List<Notion> notionsList) {
		RealmList<RealmNotion> realmList = realmObject.getNotions();
		for(RealmNotion object : realmList) {
			object.getSequences().remove(realmObject);
		}
		realmList.clear();
		if(notionsList != null) {
			for(AbstractNotion object: notionsList) {
				realmList.add(object.realmObject);
				object.setSequencesInverseRelationship(this);
			}
		}
	}

	@Override
	public void addNotionsObject(Notion object) {
		realmObject.getNotions().add(object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	public void addNotionsList(List<Notion> list) {
		for(Notion object: list) {
			realmObject.getNotions().add(object.realmObject);
			object.setSequencesInverseRelationship(this);
		}
	}

	@Override
	public void removeNotionsObject(Notion object) {
		if(realmObject.getNotions().remove(object.realmObject)) {
			// Edits the notion's record list directly instead of going through a wrapper method,
			// and only when the notion was in this list, so both ends lose the link together.
			object.realmObject.getSequences().remove(realmObject);
		}
	}

	@Override
	public void removeNotionsList(List<Notion> list) {
		for(Notion object: list) {
			if(realmObject.getNotions().remove(object.realmObject)) {
				object.realmObject.getSequences().remove(realmObject);
			}
		}
	}

	@Override
	public void insertNotionsObject(int location, Notion object) {
		realmObject.getNotions().add(location, object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	protected void setProfilesInverseRelationship(AbstractProfile profiles) {
		if(!realmObject.getProfiles().contains(profiles.realmObject)) {
			realmObject.getProfiles().add(profiles.realmObject);
		}
	}

	/**
	 * Many-to-many like notions: each old profile drops this sequence from its sequences list
	 * before the list is cleared and refilled.
	 */
	@Override
	public void setProfiles(List<Profile> profilesList) {
		RealmList<RealmProfile> realmList = realmObject.getProfiles();
		for(RealmProfile object : realmList) {
			object.getSequences().remove(realmObject);
		}
		realmList.clear();
		if(profilesList != null) {
			for(AbstractProfile object: profilesList) {
				realmList.add(object.realmObject);
				object.setSequencesInverseRelationship(this);
			}
		}
	}

	@Override
	public void addProfilesObject(Profile object) {
		realmObject.getProfiles().add(object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	public void addProfilesList(List<Profile> list) {
		for(Profile object: list) {
			realmObject.getProfiles().add(object.realmObject);
			object.setSequencesInverseRelationship(this);
		}
	}

	@Override
	public void removeProfilesObject(Profile object) {
		if(realmObject.getProfiles().remove(object.realmObject)) {
			// Removes this sequence from the profile's own list only if the profile was linked
			// here.
			object.realmObject.getSequences().remove(realmObject);
		}
	}

	@Override
	public void removeProfilesList(List<Profile> list) {
		for(Profile object: list) {
			if(realmObject.getProfiles().remove(object.realmObject)) {
				object.realmObject.getSequences().remove(realmObject);
			}
		}
	}

	@Override
	public void insertProfilesObject(int location, Profile object) {
		realmObject.getProfiles().add(location, object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	protected void setCoachingInverseRelationship(AbstractCoaching coaching) {
		if(realmObject.getCoaching() != null) {
			realmObject.getCoaching().getSequences().remove(realmObject);
		}
		if(coaching == null) {
			realmObject.setCoaching(null);
		} else {
			realmObject.setCoaching(coaching.realmObject);
		}
	}

	@Override
	public void setCoaching(Coaching coaching) {
		if(realmObject.getCoaching() != null) {
			realmObject.getCoaching().getSequences().remove(realmObject);
		}
		if(coaching == null) {
			realmObject.setCoaching(null);
		} else {
			realmObject.setCoaching(coaching.realmObject);
			coaching.setSequencesInverseRelationship(this);
		}
	}

	@Override
	protected void setStepInverseRelationship(AbstractStep step) {
		if(realmObject.getStep() != null) {
			realmObject.getStep().setSequence(null);
		}
		if(step != null) {
			realmObject.setStep(step.realmObject);
		} else {
			realmObject.setStep(null);
		}
	}

	@Override
	public void setStep(Step step) {
		if(realmObject.getStep() != null) {
			realmObject.getStep().setSequence(null);
		}
		if(step == null) {
			realmObject.setStep(null);
		} else {
			realmObject.setStep(step.realmObject);
			step.setSequenceInverseRelationship(this);
		}
	}

	@Override
	protected void setTriggeredUnlockConditionsInverseRelationship(AbstractUnlockCondition triggeredUnlockConditions) {
		if(!realmObject.getTriggeredUnlockConditions().contains(triggeredUnlockConditions.realmObject)) {
			realmObject.getTriggeredUnlockConditions().add(triggeredUnlockConditions.realmObject);
		}
	}

	/**
	 * Many-to-many: each old triggered condition removes this sequence from its sequences list
	 * before the list is cleared and refilled with the new conditions, which are told to list this
	 * sequence too.
	 */
	@Override
	public void setTriggeredUnlockConditions(List<UnlockCondition> triggeredUnlockConditionsList) {
		RealmList<RealmUnlockCondition> realmList = realmObject.getTriggeredUnlockConditions();
		for(RealmUnlockCondition object : realmList) {
			object.getSequences().remove(realmObject);
		}
		realmList.clear();
		if(triggeredUnlockConditionsList != null) {
			for(AbstractUnlockCondition object: triggeredUnlockConditionsList) {
				realmList.add(object.realmObject);
				object.setSequencesInverseRelationship(this);
			}
		}
	}

	@Override
	public void addTriggeredUnlockConditionsObject(UnlockCondition object) {
		realmObject.getTriggeredUnlockConditions().add(object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	public void addTriggeredUnlockConditionsList(List<UnlockCondition> list) {
		for(UnlockCondition object: list) {
			realmObject.getTriggeredUnlockConditions().add(object.realmObject);
			object.setSequencesInverseRelationship(this);
		}
	}

	@Override
	public void removeTriggeredUnlockConditionsObject(UnlockCondition object) {
		// Unlinks the condition's record list only when it was actually in this sequence's
		// triggered list.
		if(realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
			object.realmObject.getSequences().remove(realmObject);
		}
	}

	@Override
	public void removeTriggeredUnlockConditionsList(List<UnlockCondition> list) {
		for(UnlockCondition object: list) {
			if(realmObject.getTriggeredUnlockConditions().remove(object.realmObject)) {
				object.realmObject.getSequences().remove(realmObject);
			}
		}
	}

	@Override
	public void insertTriggeredUnlockConditionsObject(int location, UnlockCondition object) {
		realmObject.getTriggeredUnlockConditions().add(location, object.realmObject);
		object.setSequencesInverseRelationship(this);
	}

	@Override
	protected void setTipsInverseRelationship(AbstractTip tips) {
		if(!realmObject.getTips().contains(tips.realmObject)) {
			realmObject.getTips().add(tips.realmObject);
		}
	}

	/**
	 * Tips hold a single sequence reference, so each old tip has it set to null before the list is
	 * cleared; the new tips are then added and pointed back at this sequence.
	 */
	@Override
	public void setTips(List<Tip> tipsList) {
		RealmList<RealmTip> realmList = realmObject.getTips();
		for(RealmTip tip : realmList) {
			tip.setSequence(null);
		}
		realmList.clear();
		if(tipsList != null) {
			for(AbstractTip object: tipsList) {
				realmList.add(object.realmObject);
				object.setSequenceInverseRelationship(this);
			}
		}
	}

	@Override
	public void addTipsObject(Tip object) {
		realmObject.getTips().add(object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	@Override
	public void addTipsList(List<Tip> list) {
		for(Tip object: list) {
			realmObject.getTips().add(object.realmObject);
			object.setSequenceInverseRelationship(this);
		}
	}

	@Override
	public void removeTipsObject(Tip object) {
		// The tip's sequence is cleared only if the tip was in this list.
		if(realmObject.getTips().remove(object.realmObject)) {
			object.setSequenceInverseRelationship(null);
		}
	}

	@Override
	public void removeTipsList(List<Tip> list) {
		for(Tip object: list) {
			if(realmObject.getTips().remove(object.realmObject)) {
				object.setSequenceInverseRelationship(null);
			}
		}
	}

	@Override
	public void insertTipsObject(int location, Tip object) {
		realmObject.getTips().add(location, object.realmObject);
		object.setSequenceInverseRelationship(this);
	}

	/**
	 * Counterpart path for the unlock conditions that unlock this sequence; a different
	 * relationship from the triggered conditions, even though it uses the same record type.
	 */
	@Override
	protected void setUnlockConditionsInverseRelationship(AbstractUnlockCondition unlockConditions) {
		if(!realmObject.getUnlockConditions().contains(unlockConditions.realmObject)) {
			realmObject.getUnlockConditions().add(unlockConditions.realmObject);
		}
	}

	@Override
	public void setUnlockConditions(List<UnlockCondition> unlockConditionsList) {
		RealmList<RealmUnlockCondition> realmList = realmObject.getUnlockConditions();
		for(RealmUnlockCondition condition : realmList) {
			condition.setUnlockedSequence(null);
		}
		realmList.clear();
		if(unlockConditionsList != null) {
			for(AbstractUnlockCondition object: unlockConditionsList) {
				realmList.add(object.realmObject);
				object.setUnlockedSequenceInverseRelationship(this);
			}
		}
	}

	@Override
	public void addUnlockConditionsObject(UnlockCondition object) {
		realmObject.getUnlockConditions().add(object.realmObject);
		object.setUnlockedSequenceInverseRelationship(this);
	}

	@Override
	public void addUnlockConditionsList(List<UnlockCondition> list) {
		for(UnlockCondition object: list) {
			realmObject.getUnlockConditions().add(object.realmObject);
			object.setUnlockedSequenceInverseRelationship(this);
		}
	}

	@Override
	public void removeUnlockConditionsObject(UnlockCondition object) {
		// The unlocked-sequence reference is cleared only when the condition was in this list.
		if(realmObject.getUnlockConditions().remove(object.realmObject)) {
			object.setUnlockedSequenceInverseRelationship(null);
		}
	}

	@Override
	public void removeUnlockConditionsList(List<UnlockCondition> list) {
		for(UnlockCondition object: list) {
			if(realmObject.getUnlockConditions().remove(object.realmObject)) {
				object.setUnlockedSequenceInverseRelationship(null);
			}
		}
	}

	@Override
	public void insertUnlockConditionsObject(int location, UnlockCondition object) {
		realmObject.getUnlockConditions().add(location, object.realmObject);
		object.setUnlockedSequenceInverseRelationship(this);
	}

	@Override
	public void setLastDisplayedCard(Card lastDisplayedCard) {
		if(lastDisplayedCard == null) {
			realmObject.setLastDisplayedCard(null);
		} else {
			realmObject.setLastDisplayedCard(lastDisplayedCard.realmObject);
		}
	}

}
