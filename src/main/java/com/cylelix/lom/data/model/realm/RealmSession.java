/*
 * Realm-persisted record of one learner session: which activity and activity type it belongs to,
 * the learner id, a free-form data String, creation time, progress, elapsed time and an uploading
 * flag. It holds values only; callers fill it in and read it back, and on a managed instance each
 * setter needs a write transaction.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSession extends RealmObject {

    /**
     * activityId and activityType are Strings that refer to other records only by value, not by
     * Realm link, so deleting those records leaves them unchanged.
     */
    private String activityId;

    /**
     * uid is the primary key, so at most one session per uid is stored.
     */
    @PrimaryKey
    private String uid;

    /**
     * data is opaque here; nothing in this class parses or checks its contents.
     */
    private String data;

    private String learnerId;

    /**
     * created is a raw long with no unit fixed by this class.
     */
    private long created;

    /**
     * progress and time are doubles with no range enforced here, so any value, including negative,
     * is stored as given.
     */
    private double progress;

    /**
     * uploading is persisted, so it keeps its last value across app restarts until someone sets it
     * false.
     */
    private boolean uploading;

    private double time;

    private String activityType;

    public String getActivityId() {
        return activityId;
    }

    public String getUid() {
        return uid;
    }

    public String getData() {
        return data;
    }

    public String getLearnerId() {
        return learnerId;
    }

    public long getCreated() {
        return created;
    }

    public double getProgress() {
        return progress;
    }

    public boolean isUploading() {
        return uploading;
    }

    public double getTime() {
        return time;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLearnerId(String learnerId) {
        this.learnerId = learnerId;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
