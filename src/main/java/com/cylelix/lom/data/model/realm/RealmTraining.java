/*
 * Realm-persisted training: title, type, version, position, description and language codes, cover
 * images, an accessibility flag, last access date and timestamp, plus links to coachings,
 * categories, unlock conditions, a pending RealmTrainingUpdate and a root RealmTrainingCategory.
 * It stores and returns values only; nothing here derives one field from another. Links in both
 * directions, such as update here and training in RealmTrainingUpdate, or trainingCategories here
 * and trainings in RealmTrainingCategory, are independent columns that callers must keep in step.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RealmTraining extends RealmObject {

    /**
     * uid is the primary key; a training is stored once per uid.
     */
    @PrimaryKey
    private String uid;

    private String title;

    /**
     * type is a raw int, and no values for it are listed here.
     */
    private int type;

    /**
     * version is an int kept separately from the version in RealmTrainingUpdate; nothing here
     * compares them.
     */
    private int version;

    private int position;

    /**
     * On a managed training this list is live and never null; on an unmanaged one it is null until
     * setCoachings is called.
     */
    private RealmList<RealmCoaching> coachings;

    private String trainingDescription;

    /**
     * defaultLanguageCode and currentLanguageCode are stored separately and nothing here checks
     * that either one occurs in availableLanguagesCodes.
     */
    private String defaultLanguageCode;

    private String currentLanguageCode;

    /**
     * availableLanguagesCodes is one String, so any list of codes it carries is encoded and
     * decoded by callers.
     */
    private String availableLanguagesCodes;

    /**
     * trainingCategories and rootCategory are separate fields; nothing here checks that
     * rootCategory is one of trainingCategories.
     */
    private RealmList<RealmTrainingCategory> trainingCategories;

    /**
     * The unlock conditions are only stored here; this class never evaluates them and never sets
     * accessible from them.
     */
    private RealmList<RealmUnlockCondition> unlockConditions;

    /**
     * update may be null; setting it does not set that update's training link back to this object.
     */
    private RealmTrainingUpdate update;

    private String image;

    private String coverImage;

    private String descriptionCoverImage;

    private RealmTrainingCategory rootCategory;

    /**
     * accessible starts false on a new object and changes only through setAccessible.
     */
    private boolean accessible;

    /**
     * lastAccessDate stays null until set; nothing here updates it on reads.
     */
    private Date lastAccessDate;

    public boolean isAccessible() {
        return accessible;
    }

    public String getImage() {
        return image;
    }

    public String getTrainingDescription() {
        return trainingDescription;
    }

    public String getCurrentLanguageCode() {
        return currentLanguageCode;
    }

    public String getAvailableLanguagesCodes() {
        return availableLanguagesCodes;
    }

    public RealmList<RealmTrainingCategory> getTrainingCategories() {
        return trainingCategories;
    }

    public RealmTrainingUpdate getUpdate() {
        return update;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public RealmList<RealmUnlockCondition> getUnlockConditions() {
        return unlockConditions;
    }

    public String getUid() {
        return uid;
    }

    public String getDescriptionCoverImage() {
        return descriptionCoverImage;
    }

    public Date getLastAccessDate() {
        return lastAccessDate;
    }

    public String getCoverImage() {
        return coverImage;
    }

    /**
     * Declared partway through the class, but Realm still stores it as a column like every other
     * non-ignored field; it holds a cached String form of the description that this class never
     * refreshes when trainingDescription changes.
     */
    private String cachedAttributedTrainingDescription;

    public String getCachedAttributedTrainingDescription() {
        return cachedAttributedTrainingDescription;
    }

    public String getDefaultLanguageCode() {
        return defaultLanguageCode;
    }

    public int getPosition() {
        return position;
    }

    public RealmList<RealmCoaching> getCoachings() {
        return coachings;
    }

    public RealmTrainingCategory getRootCategory() {
        return rootCategory;
    }

    /**
     * Like the cached description, this field is declared among the getters but is still
     * persisted; it is a raw long with no unit fixed here.
     */
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }


    public void setAccessible(boolean accessible) {
        this.accessible = accessible;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTrainingDescription(String trainingDescription) {
        this.trainingDescription = trainingDescription;
    }

    public void setCurrentLanguageCode(String currentLanguageCode) {
        this.currentLanguageCode = currentLanguageCode;
    }

    public void setAvailableLanguagesCodes(String availableLanguagesCodes) {
        this.availableLanguagesCodes = availableLanguagesCodes;
    }

    public void setTrainingCategories(RealmList<RealmTrainingCategory> trainingCategories) {
        this.trainingCategories = trainingCategories;
    }

    public void setUpdate(RealmTrainingUpdate update) {
        this.update = update;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setUnlockConditions(RealmList<RealmUnlockCondition> unlockConditions) {
        this.unlockConditions = unlockConditions;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDescriptionCoverImage(String descriptionCoverImage) {
        this.descriptionCoverImage = descriptionCoverImage;
    }

    public void setLastAccessDate(Date lastAccessDate) {
        this.lastAccessDate = lastAccessDate;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCachedAttributedTrainingDescription(String cachedAttributedTrainingDescription) {
        this.cachedAttributedTrainingDescription = cachedAttributedTrainingDescription;
    }

    public void setDefaultLanguageCode(String defaultLanguageCode) {
        this.defaultLanguageCode = defaultLanguageCode;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCoachings(RealmList<RealmCoaching> coachings) {
        this.coachings = coachings;
    }

    public void setRootCategory(RealmTrainingCategory rootCategory) {
        this.rootCategory = rootCategory;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
