/*
 * Wraps one RealmTrainingUpdate record so callers read and write it through typed accessors, with
 * every getter and setter delegating to the realm object passed to the constructor. The database,
 * assets and training manifests are stored in the record as archived strings through
 * ObjectArchiver, and each has a cache field that holds its decoded form; the getter fills the
 * cache lazily and the setter keeps it in step. updateWithMap copies values from an incoming map
 * into the record, and configureWithDefaultValues zeroes the numeric fields and the flag. The
 * training link is written on both sides: setTraining updates this record and asks the training to
 * point back, while delete detaches the training before removing the record.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.realm.RealmTrainingUpdate;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractTrainingUpdate extends RootObject {
	
	/**
	 * The *_ATTRIBUTE names identify model attributes; the *_KEY strings below are the keys read
	 * from incoming maps, and the two sets differ only for the three manifests.
	 */
	public static final String ENTITY_NAME = "TrainingUpdate";
	public static final String DATABASE_MANIFEST_ATTRIBUTE = "databaseManifest";
	public static final String UPDATE_SIZE_ATTRIBUTE = "updateSize";
	public static final String ASSETS_MANIFEST_ATTRIBUTE = "assetsManifest";
	public static final String REQUIRED_PLATFORM_VERSION_ATTRIBUTE = "requiredPlatformVersion";
	public static final String CHANGELOG_ATTRIBUTE = "changelog";
	public static final String TRAINING_MANIFEST_ATTRIBUTE = "trainingManifest";
	public static final String USER_NOTIFIED_NOT_ENOUGH_SPACE_ATTRIBUTE = "userNotifiedNotEnoughSpace";
	public static final String VERSION_ATTRIBUTE = "version";
	public static final String DOWNLOADED_SIZE_ATTRIBUTE = "downloadedSize";
	public static final String ROOT_URL_ATTRIBUTE = "rootURL";
	public static final String STATUS_ATTRIBUTE = "status";
	public static final String TRAINING_RELATIONSHIP = "training";

	/**
	 * updateWithMap reads eight of these keys; userNotifiedNotEnoughSpace, downloadedSize and
	 * status are written only through their setters or the defaults.
	 */
	public static final String DATABASE_MANIFEST_KEY = "database";
	public static final String UPDATE_SIZE_KEY = "updateSize";
	public static final String ASSETS_MANIFEST_KEY = "assets";
	public static final String REQUIRED_PLATFORM_VERSION_KEY = "requiredPlatformVersion";
	public static final String CHANGELOG_KEY = "changelog";
	public static final String TRAINING_MANIFEST_KEY = "training";
	public static final String USER_NOTIFIED_NOT_ENOUGH_SPACE_KEY = "userNotifiedNotEnoughSpace";
	public static final String VERSION_KEY = "version";
	public static final String DOWNLOADED_SIZE_KEY = "downloadedSize";
	public static final String ROOT_URL_KEY = "rootURL";
	public static final String STATUS_KEY = "status";

	public static final Class REALM_CLASS = RealmTrainingUpdate.class;

	/*
	 * Realm object for read operations and for write transactions
	 */
	protected RealmTrainingUpdate realmObject;

	/*
	 * Cached data
	 */
	protected ArchivableObject cachedDatabaseManifest;
	/**
	 * Each cache holds the decoded manifest; null means it has not been decoded yet or the setter
	 * was given null.
	 */
	protected ArchivableObject cachedAssetsManifest;
	protected ArchivableObject cachedTrainingManifest;

	/*
	 * Relationships key mapping
	 */
	private static Map<String, String> mapRelationshipsMapping = new HashMap<String, String>();
	private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<String, String>();

	static {
		// Maps the relationship name to its stored key, so relationshipsKeyMapping("training")
		// returns "training_id".
		mapRelationshipsKeyMapping.put(TRAINING_RELATIONSHIP, "training_id");

	}

	/**
	 * A relationship name with no entry returns null, as HashMap.get does for missing keys.
	 */
	public static String relationshipsKeyMapping(String relationshipName) {
		return mapRelationshipsKeyMapping.get(relationshipName);
	}

	public static String relationshipsMapping(String relationshipName) {
		return mapRelationshipsMapping.get(relationshipName);
	}

	/*
	 * Constructors
	 */
	protected AbstractTrainingUpdate(RealmTrainingUpdate realmObject) {
		super();
		// The realm object is not checked for null, and every accessor dereferences it.
		this.realmObject = realmObject;
	}

	/*
	 * Defaults configuration
	 */
	@Override
	public void configureWithDefaultValues() {
		// Only the numeric fields and the space flag are reset; the manifests, changelog, rootURL
		// and training link keep whatever the record already holds.
		this.setUpdateSize(0);
		this.setRequiredPlatformVersion(0);
		this.setUserNotifiedNotEnoughSpace(false);
		this.setVersion(0);
		this.setDownloadedSize(0);
		this.setStatus(0);
	}

	/*
	 * Update with map
	 */
	@Override
	public void updateWithMap(Map<String, Object> map) {
		// A key is applied only when its value is non-null, so missing keys keep their current
		// values and a field cannot be cleared through the map; for example, a map holding just
		// "version" -> "3" changes only the version, converted by integerFromObject.
		Object tmpValue;

		tmpValue = map.get(DATABASE_MANIFEST_KEY);
		if (tmpValue != null) {
			// makeObjectArchivable wraps the raw map value, and setDatabaseManifest then both
			// caches it and stores its archived string.
			this.setDatabaseManifest(ObjectArchiver.makeObjectArchivable(tmpValue));
		}
		tmpValue = map.get(UPDATE_SIZE_KEY);
		if (tmpValue != null) {
			this.setUpdateSize(ValuesUtils.longFromObject(tmpValue));
		}
		tmpValue = map.get(ASSETS_MANIFEST_KEY);
		if (tmpValue != null) {
			this.setAssetsManifest(ObjectArchiver.makeObjectArchivable(tmpValue));
		}
		tmpValue = map.get(REQUIRED_PLATFORM_VERSION_KEY);
		if (tmpValue != null) {
			this.setRequiredPlatformVersion(ValuesUtils.integerFromObject(tmpValue));
		}
		tmpValue = map.get(CHANGELOG_KEY);
		if (tmpValue != null) {
			this.setChangelog(ValuesUtils.stringFromObject(tmpValue));
		}
		tmpValue = map.get(TRAINING_MANIFEST_KEY);
		if (tmpValue != null) {
			this.setTrainingManifest(ObjectArchiver.makeObjectArchivable(tmpValue));
		}
		tmpValue = map.get(VERSION_KEY);
		if (tmpValue != null) {
			this.setVersion(ValuesUtils.integerFromObject(tmpValue));
		}
		tmpValue = map.get(ROOT_URL_KEY);
		if (tmpValue != null) {
			this.setRootURL(ValuesUtils.stringFromObject(tmpValue));
		}
	}

	/*
	 * Converter in map
	 */
	@Override
	public Map<String, Object> convertToMap() {
		return null;
	}

	@Override
	public void delete() {
		// The training's back-pointer to this update is cleared before the record is removed, so
		// the training is not left referring to a deleted object.
		this.setTrainingInverseRelationship(null);
		this.realmObject.removeFromRealm();
	}

	/*
	 * Getters
	 */
	public ArchivableObject getDatabaseManifest() {
		// Decoding happens on the first call only; if unarchiveObject returns null, the cache
		// stays null and the next call decodes again.
		if (cachedDatabaseManifest == null) {
			cachedDatabaseManifest = ObjectArchiver.unarchiveObject(this.realmObject.getDatabaseManifest());
		}
		return cachedDatabaseManifest;
	}

	public long getUpdateSize() {
		return this.realmObject.getUpdateSize();
	}

	public ArchivableObject getAssetsManifest() {
		if (cachedAssetsManifest == null) {
			cachedAssetsManifest = ObjectArchiver.unarchiveObject(this.realmObject.getAssetsManifest());
		}
		return cachedAssetsManifest;
	}

	public int getRequiredPlatformVersion() {
		return this.realmObject.getRequiredPlatformVersion();
	}

	public String getChangelog() {
		return this.realmObject.getChangelog();
	}

	public ArchivableObject getTrainingManifest() {
		if (cachedTrainingManifest == null) {
			cachedTrainingManifest = ObjectArchiver.unarchiveObject(this.realmObject.getTrainingManifest());
		}
		return cachedTrainingManifest;
	}

	public boolean isUserNotifiedNotEnoughSpace() {
		return this.realmObject.isUserNotifiedNotEnoughSpace();
	}

	public int getVersion() {
		return this.realmObject.getVersion();
	}

	public long getDownloadedSize() {
		return this.realmObject.getDownloadedSize();
	}

	public String getRootURL() {
		return this.realmObject.getRootURL();
	}

	public int getStatus() {
		return this.realmObject.getStatus();
	}

	public Training getTraining() {
		// A null realm link yields null; otherwise EntitiesFactory wraps the realm training in its
		// model type.
		return (this.realmObject.getTraining() == null) ? null : (Training) EntitiesFactory.entityForRealmObject(this.realmObject.getTraining());
	}

	/*
	 * Setters
	 */
	public void setDatabaseManifest(ArchivableObject databaseManifest) {
		// A null manifest is stored as an empty string and drops the cache. A non-null one is
		// cached as given and archived for storage, so the next getter call skips decoding.
		if (databaseManifest == null) {
			this.realmObject.setDatabaseManifest("");
			cachedDatabaseManifest = null;
		} else {
			cachedDatabaseManifest = databaseManifest;
			this.realmObject.setDatabaseManifest(ObjectArchiver.archiveObject(databaseManifest));
		}
	}

	public void setUpdateSize(long updateSize) {
		this.realmObject.setUpdateSize(updateSize);
	}

	public void setAssetsManifest(ArchivableObject assetsManifest) {
		if (assetsManifest == null) {
			this.realmObject.setAssetsManifest("");
			cachedAssetsManifest = null;
		} else {
			cachedAssetsManifest = assetsManifest;
			this.realmObject.setAssetsManifest(ObjectArchiver.archiveObject(assetsManifest));
		}
	}

	public void setRequiredPlatformVersion(int requiredPlatformVersion) {
		this.realmObject.setRequiredPlatformVersion(requiredPlatformVersion);
	}

	public void setChangelog(String changelog) {
		this.realmObject.setChangelog(changelog);
	}

	public void setTrainingManifest(ArchivableObject trainingManifest) {
		if (trainingManifest == null) {
			this.realmObject.setTrainingManifest("");
			cachedTrainingManifest = null;
		} else {
			cachedTrainingManifest = trainingManifest;
			this.realmObject.setTrainingManifest(ObjectArchiver.archiveObject(trainingManifest));
		}
	}

	public void setUserNotifiedNotEnoughSpace(boolean userNotifiedNotEnoughSpace) {
		this.realmObject.setUserNotifiedNotEnoughSpace(userNotifiedNotEnoughSpace);
	}

	public void setVersion(int version) {
		this.realmObject.setVersion(version);
	}

	public void setDownloadedSize(long downloadedSize) {
		this.realmObject.setDownloadedSize(downloadedSize);
	}

	public void setRootURL(String rootURL) {
		this.realmObject.setRootURL(rootURL);
	}

	public void setStatus(int status) {
		this.realmObject.setStatus(status);
	}

	protected void setTrainingInverseRelationship(AbstractTraining training) {
		// The old training's update link is cleared first. Only this record's pointer is then set,
		// without notifying the new training, so that the training can call this from its own
		// side.
		if (this.realmObject.getTraining() != null) {
			this.realmObject.getTraining().setUpdate(null);
		}
		if (training != null) {
			this.realmObject.setTraining(training.realmObject);
		} else {
			this.realmObject.setTraining(null);
		}
	}

	public void setTraining(Training training) {
		// The old training loses its update link, and then both sides are set: this record points
		// to the training and setUpdateInverseRelationship makes the training point back. Passing
		// the current training therefore clears its link and sets it again.
		if (this.realmObject.getTraining() != null) {
			this.realmObject.getTraining().setUpdate(null);
		}
		if (training == null) {
			this.realmObject.setTraining(null);
		} else {
			this.realmObject.setTraining(training.realmObject);
			training.setUpdateInverseRelationship(this);
		}
	}
}
