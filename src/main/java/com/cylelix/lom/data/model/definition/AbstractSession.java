/*
 * Wraps one stored session record and delegates each getter and setter to it. The data value is
 * kept on the record in archived form, and cachedData holds the unarchived object, filled lazily
 * by getData and replaced by setData. configureWithDefaultValues sets zero or false values for the
 * created time, progress, uploading flag and time. updateWithMap reads nothing from its map.
 * delete removes the record, and there is no relationship to detach first.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.realm.RealmSession;

import java.util.Map;

public abstract class AbstractSession extends RootObject {

    public static final Class REALM_CLASS = RealmSession.class;


        public static final String ENTITY_NAME = "Session";
        public static final String ACTIVITY_ID_KEY = "null";
        public static final String ACTIVITY_ID_ATTRIBUTE = "activityId";
        public static final String UID_KEY = "null";
        public static final String UID_ATTRIBUTE = "uid";
        public static final String DATA_KEY = "null";
        public static final String DATA_ATTRIBUTE = "data";
        public static final String LEARNER_ID_KEY = "null";
        public static final String LEARNER_ID_ATTRIBUTE = "learnerId";
        public static final String CREATED_KEY = "null";
        public static final String CREATED_ATTRIBUTE = "created";
        public static final String PROGRESS_KEY = "null";
        public static final String PROGRESS_ATTRIBUTE = "progress";
        public static final String UPLOADING_KEY = "null";
        public static final String UPLOADING_ATTRIBUTE = "uploading";
        public static final String TIME_KEY = "null";
        public static final String TIME_ATTRIBUTE = "time";
        public static final String ACTIVITY_TYPE_KEY = "null";
        public static final String ACTIVITY_TYPE_ATTRIBUTE = "activityType";








    /**
     * Backing record that every accessor delegates to, so it must be set before any getter or
     * setter is used.
     */
    protected RealmSession realmObject;
    /**
     * Unarchived form of the record's data; null means not loaded yet or cleared by setData(null).
     */
    protected ArchivableObject cachedData;


    // region Constructors

    protected AbstractSession(RealmSession realmObject) {
        this.realmObject = realmObject;
    }

    // endregion

    // region RootObject Members

    @Override
    public void configureWithDefaultValues() {
        // Created is stored as a long, progress and time as doubles, so each default is written
        // with the matching literal type.
        this.setCreated(0L);
        this.setProgress(0d);
        this.setUploading(false);
        this.setTime(0d);
    }

    @Override
    public void updateWithMap(Map<String, Object> map) {
    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }

    @Override
    public void delete() {
        realmObject.removeFromRealm();
    }

    // endregion

    // region Properties

    public String getActivityId() {
        return realmObject.getActivityId();
    }

    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    /**
     * Unarchives the record's data on the first call and returns the cached object afterwards; if
     * unarchiving returns null, later calls retry.
     */
    public ArchivableObject getData() {
        if (cachedData == null) {
            cachedData = ObjectArchiver.unarchiveObject(realmObject.getData());
        }
        return cachedData;
    }

    public String getLearnerId() {
        return realmObject.getLearnerId();
    }

    public long getCreated() {
        return realmObject.getCreated();
    }

    public double getProgress() {
        return realmObject.getProgress();
    }

    public boolean isUploading() {
        return realmObject.isUploading();
    }

    public double getTime() {
        return realmObject.getTime();
    }

    public String getActivityType() {
        return realmObject.getActivityType();
    }

    // endregion

    // region Setters & Inverse

    public void setActivityId(String activityId) {
        realmObject.setActivityId(activityId);
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    /**
     * A null argument writes an empty string and clears the cache, so a later getData unarchives
     * that empty string. A non-null argument is cached as given and its archived form is stored on
     * the record.
     */
    public void setData(ArchivableObject data) {
        if (data == null) {
            realmObject.setData("");
            cachedData = null;
        }
        else {
            cachedData = data;
            realmObject.setData(ObjectArchiver.archiveObject(data));
        }
    }

    public void setLearnerId(String learnerId) {
        realmObject.setLearnerId(learnerId);
    }

    public void setCreated(long created) {
        realmObject.setCreated(created);
    }

    public void setProgress(double progress) {
        realmObject.setProgress(progress);
    }

    public void setUploading(boolean uploading) {
        realmObject.setUploading(uploading);
    }

    public void setTime(double time) {
        realmObject.setTime(time);
    }

    public void setActivityType(String activityType) {
        realmObject.setActivityType(activityType);
    }


    // endregion

}
