/*
 * Realm-persisted user record keyed by uid. It holds account strings (login, email, pushToken,
 * defaultLanguageCode, avatarDigest, userFriends, lastUsedDeviceScreen), the
 * userNotifiedWrongPlatformVersion flag and a link to a RealmLearner. It holds no logic; each
 * member is a plain getter or setter. On a managed instance, Realm's generated proxy reads and
 * writes the stored columns, so setters then need an open write transaction.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUser extends RealmObject {

    /**
     * Realm keeps uid unique among stored users, so a second object with the same uid cannot be
     * added as a new row.
     */
    @PrimaryKey
    private String uid;
    private boolean userNotifiedWrongPlatformVersion;
    private String avatarDigest;
    private String userFriends;
    /**
     * Link to another Realm object rather than an embedded copy; it stays null until set.
     */
    private RealmLearner learner;
    private String defaultLanguageCode;
    private String lastUsedDeviceScreen;
    private String login;
    private String pushToken;
    private String email;

    public String getUid() {
        return uid;
    }

    public boolean isUserNotifiedWrongPlatformVersion() {
        return userNotifiedWrongPlatformVersion;
    }

    public String getAvatarDigest() {
        return avatarDigest;
    }

    public String getUserFriends() {
        return userFriends;
    }

    public RealmLearner getLearner() {
        return learner;
    }

    public String getDefaultLanguageCode() {
        return defaultLanguageCode;
    }

    public String getLastUsedDeviceScreen() {
        return lastUsedDeviceScreen;
    }

    public String getLogin() {
        return login;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getEmail() {
        return email;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserNotifiedWrongPlatformVersion(boolean userNotifiedWrongPlatformVersion) {
        this.userNotifiedWrongPlatformVersion = userNotifiedWrongPlatformVersion;
    }

    public void setAvatarDigest(String avatarDigest) {
        this.avatarDigest = avatarDigest;
    }

    public void setUserFriends(String userFriends) {
        this.userFriends = userFriends;
    }

    public void setLearner(RealmLearner learner) {
        this.learner = learner;
    }

    public void setDefaultLanguageCode(String defaultLanguageCode) {
        this.defaultLanguageCode = defaultLanguageCode;
    }

    public void setLastUsedDeviceScreen(String lastUsedDeviceScreen) {
        this.lastUsedDeviceScreen = lastUsedDeviceScreen;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
