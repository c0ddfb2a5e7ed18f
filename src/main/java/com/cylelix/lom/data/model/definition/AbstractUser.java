/*
 * Wraps a RealmUser record as a user entity. Each getter and setter reads or writes straight
 * through to the wrapped Realm object, except the friends list. That list is stored in Realm as an
 * archived value and kept unarchived in cachedUserFriends. updateWithMap copies incoming values
 * into the record, and delete removes the linked learner before the user record. The learner link
 * is two-sided, so setLearner clears the old learner's user link and has the new learner point
 * back at this user.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Learner;
import com.cylelix.lom.data.model.realm.RealmUser;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUser extends RootObject {

	public static final String ENTITY_NAME = "User";
	public static final String LEARNER_RELATIONSHIP = "learner";

	public final static String UID_KEY = "userId";
	public static final String USER_NOTIFIED_WRONG_PLATFORM_VERSION_KEY = "userNotifiedWrongPlatformVersion";
	public static final String AVATAR_DIGEST_KEY = "avatar_digest";
	public static final String USER_FRIENDS_KEY = "user_friends";
	public static final String DEFAULT_LANGUAGE_CODE_KEY = "defaultLanguageCode";
	public static final String LAST_USED_DEVICE_SCREEN_KEY = "lastUsedDeviceScreen";
	public static final String LOGIN_KEY = "login";
	public static final String PUSH_TOKEN_KEY = "push_token";
	public static final String EMAIL_KEY = "email";

	public static final String UID_ATTRIBUTE = "uid";
	public static final String USER_NOTIFIED_WRONG_PLATFORM_VERSION_ATTRIBUTE = "userNotifiedWrongPlatformVersion";
	public static final String AVATAR_DIGEST_ATTRIBUTE = "avatarDigest";
	public static final String USER_FRIENDS_ATTRIBUTE = "userFriends";
	public static final String DEFAULT_LANGUAGE_CODE_ATTRIBUTE = "defaultLanguageCode";
	public static final String LAST_USED_DEVICE_SCREEN_ATTRIBUTE = "lastUsedDeviceScreen";
	public static final String LOGIN_ATTRIBUTE = "login";
	public static final String PUSH_TOKEN_ATTRIBUTE = "pushToken";
	public static final String EMAIL_ATTRIBUTE = "email";

    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    static {
        // Maps the learner relationship to the key "learner_id"; relationshipsKeyMapping returns
        // null for any other name.
        mapRelationshipsKeyMapping.put(LEARNER_RELATIONSHIP, "learner_id");
    }

    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    /**
     * The backing Realm record; every accessor and delete dereferences it without a check, so it
     * must be non-null.
     */
    protected RealmUser realmObject;
    /**
     * Unarchived form of the friends field, filled lazily by getUserFriends and replaced by
     * setUserFriends; null means it has not been unarchived yet or was cleared.
     */
    protected ArchivableObject cachedUserFriends;

	protected AbstractUser(RealmUser realmObject) {
		super();
        this.realmObject = realmObject;
	}

    @Override
    public void configureWithDefaultValues() {
        // Only this flag gets a default here; other fields keep whatever the Realm record holds.
        setUserNotifiedWrongPlatformVersion(false);
    }

    @Override
    public void updateWithMap(Map<String, Object> map) {
        // Each key is applied only when present with a non-null value, so absent keys leave the
        // stored field unchanged: a map holding only "login" changes the login and nothing else.
        // Values become strings through ValuesUtils.stringFromObject, while user_friends is first
        // made archivable.
        Object tmpValue;
        tmpValue = map.get(UID_KEY);
        if (tmpValue != null) {
            setUid(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(AVATAR_DIGEST_KEY);
        if (tmpValue != null) {
            setAvatarDigest(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(USER_FRIENDS_KEY);
        if (tmpValue != null) {
            setUserFriends(ObjectArchiver.makeObjectArchivable(tmpValue));
        }
        tmpValue = map.get(DEFAULT_LANGUAGE_CODE_KEY);
        if (tmpValue != null) {
            setDefaultLanguageCode(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(LAST_USED_DEVICE_SCREEN_KEY);
        if (tmpValue != null) {
            setLastUsedDeviceScreen(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(LOGIN_KEY);
        if (tmpValue != null) {
            setLogin(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(PUSH_TOKEN_KEY);
        if (tmpValue != null) {
            setPushToken(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(EMAIL_KEY);
        if (tmpValue != null) {
            setEmail(ValuesUtils.stringFromObject(tmpValue));
        }
    }

	@Override
	public Map<String, Object> convertToMap() {
		Map<String, Object> map = null;
		return map;
	}

	@Override
	public void delete() {
		// Both sides of the learner link are cleared before the learner is deleted, and the user
		// record is removed last.
		final Learner learner = getLearner();
		if (learner != null) {
			setLearnerInverseRelationship(null);
			learner.delete();
		}
		realmObject.removeFromRealm();
	}

	// Getters and setters default implementation

    @Override
	public String getUid() {
        return realmObject.getUid();
    }

	public boolean isUserNotifiedWrongPlatformVersion() {
        return realmObject.isUserNotifiedWrongPlatformVersion();
    }

	public String getAvatarDigest() {
        return realmObject.getAvatarDigest();
    }

	public ArchivableObject getUserFriends() {
		// Unarchives the stored value on first use only; later calls return the same cached
		// object, so changes made to it reach Realm only through setUserFriends.
		if (cachedUserFriends == null) {
			cachedUserFriends = ObjectArchiver.unarchiveObject(realmObject.getUserFriends());
		}
        return cachedUserFriends;
    }

	public String getDefaultLanguageCode() {
        return realmObject.getDefaultLanguageCode();
    }

	public String getLastUsedDeviceScreen() {
        return realmObject.getLastUsedDeviceScreen();
    }

	public String getLogin() {
        return realmObject.getLogin();
    }

	public String getPushToken() {
        return realmObject.getPushToken();
    }

	public String getEmail() {
        return realmObject.getEmail();
    }

	public Learner getLearner() {
        // A missing Realm link gives null; otherwise EntitiesFactory builds the entity for the
        // linked record, which is cast to Learner.
        return realmObject.getLearner() == null ? null : (Learner) EntitiesFactory.entityForRealmObject(realmObject.getLearner());
    }

	public void setUid(String uid) {
        realmObject.setUid(uid);
    }

	public void setUserNotifiedWrongPlatformVersion(boolean userNotifiedWrongPlatformVersion) {
        realmObject.setUserNotifiedWrongPlatformVersion(userNotifiedWrongPlatformVersion);
    }

	public void setAvatarDigest(String avatarDigest) {
        realmObject.setAvatarDigest(avatarDigest);
    }

	public void setUserFriends(ArchivableObject userFriends) {
	    // Null clears both the stored archive and the cache. Otherwise the cache keeps the given
	    // object as is and Realm stores its archived form, so a later getUserFriends returns that
	    // same object.
	    if (userFriends == null) {
            realmObject.setUserFriends("");
            cachedUserFriends = null;
        } else {
            cachedUserFriends = userFriends;
            realmObject.setUserFriends(ObjectArchiver.archiveObject(userFriends));
        }
    }

	public void setDefaultLanguageCode(String defaultLanguageCode) {
        realmObject.setDefaultLanguageCode(defaultLanguageCode);
    }

	public void setLastUsedDeviceScreen(String lastUsedDeviceScreen) {
        realmObject.setLastUsedDeviceScreen(lastUsedDeviceScreen);
    }

	public void setLogin(String login) {
        realmObject.setLogin(login);
    }

	public void setPushToken(String pushToken) {
        realmObject.setPushToken(pushToken);
    }

	public void setEmail(String email) {
        realmObject.setEmail(email);
    }

    /**
     * Sets only this side of the link. The old learner's user link is cleared, and this record
     * then points at the given learner or at nothing. The new learner is left as it is.
     */
    protected void setLearnerInverseRelationship(AbstractLearner learner) {
        if (realmObject.getLearner() != null) {
            realmObject.getLearner().setUser(null);
        }

        if (learner != null) {
            realmObject.setLearner(learner.realmObject);
        } else {
            realmObject.setLearner(null);
        }
    }

	public void setLearner(Learner learner) {
        // The previous learner's user link is cleared first so it stops pointing at this user
        // after the switch.
        if (realmObject.getLearner() != null) {
            realmObject.getLearner().setUser(null);
        }

        if (learner == null) {
            realmObject.setLearner(null);
        } else {
            realmObject.setLearner(learner.realmObject);
            // Unlike setLearnerInverseRelationship, this also has the new learner point back at
            // this user, keeping the link two-sided.
            learner.setUserInverseRelationship(this);
        }
    }

	public static final Class REALM_CLASS = RealmUser.class;
}
