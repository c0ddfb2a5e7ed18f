/*
 * Realm-persisted state of one pending update for a RealmTraining: total and downloaded sizes, an
 * int status, target version and required platform version, three manifest Strings, a changelog, a
 * root URL and a flag for the not-enough-space notice. It keeps this state across restarts while
 * other code moves the update forward; it computes nothing itself.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;

public class RealmTrainingUpdate extends RealmObject {

    /**
     * training is a back link; setting it does not set that training's update field.
     */
    private RealmTraining training;

    /**
     * updateSize and downloadedSize are longs, so sizes above Integer.MAX_VALUE (2,147,483,647
     * bytes) fit; nothing here checks that downloadedSize stays at or below updateSize.
     */
    private long updateSize;

    /**
     * status is a raw int, and no values for it are defined in this class.
     */
    private int status;

    private long downloadedSize;

    /**
     * requiredPlatformVersion and version are stored apart and are never compared here.
     */
    private int requiredPlatformVersion;

    private int version;

    /**
     * The three manifest fields are opaque Strings; this class neither parses nor checks them.
     */
    private String trainingManifest;

    private String databaseManifest;

    private String assetsManifest;

    /**
     * Persisted, so once set to true it stays true across restarts until a caller sets it back to
     * false.
     */
    private boolean userNotifiedNotEnoughSpace;

    private String changelog;

    /**
     * rootURL is kept as given; nothing here checks its format or joins it to the manifests.
     */
    private String rootURL;

    public String getDatabaseManifest() {
        return databaseManifest;
    }

    public long getUpdateSize() {
        return updateSize;
    }

    public String getAssetsManifest() {
        return assetsManifest;
    }

    public int getRequiredPlatformVersion() {
        return requiredPlatformVersion;
    }

    public String getChangelog() {
        return changelog;
    }

    public RealmTraining getTraining() {
        return training;
    }

    public String getTrainingManifest() {
        return trainingManifest;
    }

    public boolean isUserNotifiedNotEnoughSpace() {
        return userNotifiedNotEnoughSpace;
    }

    public int getVersion() {
        return version;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public String getRootURL() {
        return rootURL;
    }

    public int getStatus() {
        return status;
    }

    public void setDatabaseManifest(String databaseManifest) {
        this.databaseManifest = databaseManifest;
    }

    public void setUpdateSize(long updateSize) {
        this.updateSize = updateSize;
    }

    public void setAssetsManifest(String assetsManifest) {
        this.assetsManifest = assetsManifest;
    }

    public void setRequiredPlatformVersion(int requiredPlatformVersion) {
        this.requiredPlatformVersion = requiredPlatformVersion;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public void setTraining(RealmTraining training) {
        this.training = training;
    }

    public void setTrainingManifest(String trainingManifest) {
        this.trainingManifest = trainingManifest;
    }

    /**
     * The argument, whatever its parameter name, is stored in userNotifiedNotEnoughSpace.
     */
    public void setUserNotifiedNotEnoughSpace(boolean notEnoughSpaceAlertShown) {
        this.userNotifiedNotEnoughSpace = notEnoughSpaceAlertShown;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setRootURL(String rootURL) {
        this.rootURL = rootURL;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
