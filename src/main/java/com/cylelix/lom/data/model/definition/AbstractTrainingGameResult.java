/*
 * Wraps a RealmTrainingGameResult record: image, uid, from, to, position, message, result image,
 * an archived attributed message, and the sequence training game it belongs to. Plain attributes
 * are read and written straight through to the realm object. The attributed message is stored as
 * an archive string through ObjectArchiver and is also kept unarchived in a cache held by each
 * wrapper. The game link is kept on both sides: setSequenceTrainingGame also updates the game's
 * side, while the protected inverse setter changes only this side.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.SequenceTrainingGame;
import com.cylelix.lom.data.model.impl.TrainingGameResult;
import com.cylelix.lom.data.model.realm.RealmTrainingGameResult;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractTrainingGameResult extends RootObject
{
	public static final String ENTITY_NAME = "TrainingGameResult";

	public static final String IMAGE_ATTRIBUTE = "image";
	public static final String UID_ATTRIBUTE = "uid";
	public static final String FROM_ATTRIBUTE = "from";
	public static final String POSITION_ATTRIBUTE = "position";
	public static final String TO_ATTRIBUTE = "to";
	public static final String MESSAGE_ATTRIBUTE = "message";
	public static final String RESULT_IMAGE_ATTRIBUTE = "resultImage";
	public static final String CACHED_ATTRIBUTED_MESSAGE_ATTRIBUTE = "cachedAttributedMessage";

	public static final String SEQUENCE_TRAINING_GAME_RELATIONSHIP = "sequenceTrainingGame";

	public static final Class REALM_CLASS = RealmTrainingGameResult.class;

	private static Map<String, String> mapRelationshipsMapping = new HashMap<String, String>();
	private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<String, String>();

	public static String relationshipsKeyMapping(String rel)
	{
		return mapRelationshipsKeyMapping.get(rel);
	}

	public static String relationshipsMapping(String rel)
	{
		return mapRelationshipsMapping.get(rel);
	}

	// ------------------------------------------------------------//
	// region Realm Information,Constructors & Mapping
	// ------------------------------------------------------------//

	protected RealmTrainingGameResult realmObject;

	protected AbstractTrainingGameResult(RealmTrainingGameResult realmObject)
	{
		this.realmObject = realmObject;
	}

	// endregion

	// ------------------------------------------------------------//
	// region RemoteObject Information & Mapping
	// ------------------------------------------------------------//

	public static final String IMAGE_KEY = "image";
	public static final String UID_KEY = "id";
	public static final String FROM_KEY = "from";
	public static final String POSITION_KEY = "position";
	public static final String TO_KEY = "to";
	/**
	 * The remote message arrives under msg, not message, and uid comes from id.
	 */
	public static final String MESSAGE_KEY = "msg";
	public static final String RESULT_IMAGE_KEY = "resultImage";
	public static final String CACHED_ATTRIBUTED_MESSAGE_KEY = "cached_attributed_message";

	// endregion

	// ------------------------------------------------------------//
	// region Initialization
	// ------------------------------------------------------------//

	@Override
	public void configureWithDefaultValues()
	{
		// Default position 0 puts a new result first among results with positive positions under
		// compareTo.
		this.setPosition(0);
	}

	// endregion

	// ------------------------------------------------------------//
	// region Update,serialization & deletion
	// ------------------------------------------------------------//

	@Override
	public void updateWithMap(Map<String, Object> dictionary)
	{
		// Only image, id, from, to, msg and resultImage are read, so position and the cached
		// attributed message keep their current values; a missing or null key leaves that field
		// unchanged.
		Object tmpValue = dictionary.get("image");
		if (tmpValue != null)
			this.setImage(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = dictionary.get("id");
		if (tmpValue != null)
			this.setUid(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = dictionary.get("from");
		if (tmpValue != null)
			this.setFrom(ValuesUtils.integerFromObject(tmpValue));
		tmpValue = dictionary.get("to");
		if (tmpValue != null)
			this.setTo(ValuesUtils.integerFromObject(tmpValue));
		tmpValue = dictionary.get("msg");
		if (tmpValue != null)
			this.setMessage(ValuesUtils.stringFromObject(tmpValue));
		tmpValue = dictionary.get("resultImage");
		if (tmpValue != null)
			this.setResultImage(ValuesUtils.stringFromObject(tmpValue));
	}

	@Override
	public Map<String, Object> convertToMap()
	{
		return null;
	}

	public int compareTo(TrainingGameResult object)
	{
		// Sorts results by position ascending; for example, positions 3 and 1 give a positive
		// result, so this one comes after the other.
		int result = new Long(this.getPosition()).compareTo(new Long(object.getPosition()));
		return result;
	}

	@Override
	public void delete()
	{
		// TODO : Verify
		this.setSequenceTrainingGameInverseRelationship(null);
		this.realmObject.removeFromRealm();
	}

	// endregion

	// ------------------------------------------------------------//
	// region Getters
	// ------------------------------------------------------------//

	public String getImage()
	{
		return this.realmObject.getImage();
	}

	@Override
	public String getUid()
	{
		return this.realmObject.getUid();
	}

	public int getFrom()
	{
		return this.realmObject.getFrom();
	}

	public int getPosition()
	{
		return this.realmObject.getPosition();
	}

	public int getTo()
	{
		return this.realmObject.getTo();
	}

	public String getMessage()
	{
		return this.realmObject.getMessage();
	}

	public String getResultImage()
	{
		return this.realmObject.getResultImage();
	}

	/**
	 * Unarchived form of the stored message, held for this wrapper only; a wrapper that has
	 * already filled it does not see writes made through another wrapper over the same record.
	 */
	protected ArchivableObject cachedCachedAttributedMessage;

	public ArchivableObject getCachedAttributedMessage()
	{
		// Unarchiving runs when the cache is empty; if it yields null the cache stays null and the
		// next call unarchives again.
		if (cachedCachedAttributedMessage == null)
			cachedCachedAttributedMessage = ObjectArchiver.unarchiveObject(this.realmObject.getCachedAttributedMessage());
		return cachedCachedAttributedMessage;
	}

	public SequenceTrainingGame getSequenceTrainingGame()
	{
    // A null game stays null; otherwise the realm game is wrapped through EntitiesFactory.
    return this.realmObject.getSequenceTrainingGame() == null ? null : (SequenceTrainingGame) EntitiesFactory.entityForRealmObject(this.realmObject.getSequenceTrainingGame());
	}

	// endregion

	// ------------------------------------------------------------//
	// region Setters
	// ------------------------------------------------------------//

	public void setImage(String image)
	{
		this.realmObject.setImage(image);
	}

	public void setUid(String uid)
	{
		this.realmObject.setUid(uid);
	}

	public void setFrom(int from)
	{
		this.realmObject.setFrom(from);
	}

	public void setPosition(int position)
	{
		this.realmObject.setPosition(position);
	}

	public void setTo(int to)
	{
		this.realmObject.setTo(to);
	}

	public void setMessage(String message)
	{
		this.realmObject.setMessage(message);
	}

	public void setResultImage(String resultImage)
	{
		this.realmObject.setResultImage(resultImage);
	}

	public void setCachedAttributedMessage(ArchivableObject cachedAttributedMessage)
	{
		if (cachedAttributedMessage == null)
		{
			// Null is persisted as an empty string and the cache is cleared, so the next read
			// unarchives whatever the record then holds.
			this.realmObject.setCachedAttributedMessage("");
			cachedCachedAttributedMessage = null;
		}
		else
		{
			// The cache keeps the given object itself, so the getter returns that same instance
			// until it is replaced.
			cachedCachedAttributedMessage = cachedAttributedMessage;
			this.realmObject.setCachedAttributedMessage(ObjectArchiver.archiveObject(cachedAttributedMessage));
		}
	}

	/**
	 * Removes this result from the old game's results and points at the new game without adding
	 * itself to that game's list; setSequenceTrainingGame instead calls
	 * setResultsInverseRelationship on the game.
	 */
	protected void setSequenceTrainingGameInverseRelationship(AbstractSequenceTrainingGame sequenceTrainingGame)
	{
		if (this.realmObject.getSequenceTrainingGame() != null)
			this.realmObject.getSequenceTrainingGame().getResults().remove(this.realmObject);
		if (sequenceTrainingGame == null)
			this.realmObject.setSequenceTrainingGame(null);
		else
			this.realmObject.setSequenceTrainingGame(sequenceTrainingGame.realmObject);
	}

	public void setSequenceTrainingGame(SequenceTrainingGame sequenceTrainingGame)
	{
		if (this.realmObject.getSequenceTrainingGame() != null)
			this.realmObject.getSequenceTrainingGame().getResults().remove(this.realmObject);
		// Null only detaches this result from its current game.
		if (sequenceTrainingGame == null)
			this.realmObject.setSequenceTrainingGame(null);
		else
		{
			this.realmObject.setSequenceTrainingGame(sequenceTrainingGame.realmObject);
			sequenceTrainingGame.setResultsInverseRelationship(this);
		}
	}

	// endregion

}
