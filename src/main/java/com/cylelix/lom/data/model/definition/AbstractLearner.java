/*
 * Wraps a stored RealmLearner record and exposes its counters, flags and dates, plus its links to
 * a user, a suggested step and a list of learner activities. Getters and setters read and write
 * the wrapped record directly. Linked records come back as wrapper objects built by
 * EntitiesFactory. The user and activity links are two-sided: the public setters update both this
 * record and the other side, while the protected ...InverseRelationship methods change only this
 * side, and AbstractLearnerActivity.setLearner calls the one for activities after updating its own
 * side. updateWithMap fills only the uid, and delete removes the learner's activities before
 * removing the learner itself.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.LearnerActivity;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.model.realm.RealmLearner;
import com.cylelix.lom.data.model.realm.RealmLearnerActivity;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public abstract class AbstractLearner extends RootObject
{
    public static final Class REALM_CLASS = RealmLearner.class;
    public static final String ENTITY_NAME = "Learner";
    public static final String UID_KEY = "learnerId";
    public static final String TOTAL_VIEWED_CARDS_KEY = "total_viewed_cards";
    public static final String STUDIOUSNESS_KEY = "studiousness";
    public static final String PROGRESS_SYNCED_KEY = "progressSynced";
    public static final String FIRST_LAUNCH_DATE_KEY = "first_launch_date";
    public static final String LAST_PUSH_REFRESH_TIMESTAMP_KEY = "lastPushRefreshTimestamp";
    public static final String TOTAL_CARDS_COUNT_KEY = "total_cards_count";

    /**
     * Read by relationshipsMapping; a name without an entry gives null.
     */
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    public static String relationshipsMapping(String relationshipName)
    {
        return mapRelationshipsMapping.get(relationshipName);
    }

    /**
     * Maps a relationship name to a key string; it is filled once by the static block below, and
     * an unknown name yields null.
     */
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();
    public static String relationshipsKeyMapping(String relationshipName)
    {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static final String UID_ATTRIBUTE = "uid";
    public static final String TOTAL_VIEWED_CARDS_ATTRIBUTE = "totalViewedCards";
    public static final String STUDIOUSNESS_ATTRIBUTE = "studiousness";
    public static final String PROGRESS_SYNCED_ATTRIBUTE = "progressSynced";
    public static final String FIRST_LAUNCH_DATE_ATTRIBUTE = "firstLaunchDate";
    public static final String LAST_PUSH_REFRESH_TIMESTAMP_ATTRIBUTE = "lastPushRefreshTimestamp";
    public static final String TOTAL_CARDS_COUNT_ATTRIBUTE = "totalCardsCount";

    public static final String SUGGESTED_STEP_RELATIONSHIP = "suggestedStep";
    public static final String LEARNER_ACTIVITIES_RELATIONSHIP = "learnerActivities";
    public static final String USER_RELATIONSHIP = "user";
    
    static
    {
        mapRelationshipsKeyMapping.put(SUGGESTED_STEP_RELATIONSHIP, "step_id");
        // Unlike the other two entries, the activities relationship maps to the LearnerActivity
        // entity name rather than an id-style key.
        mapRelationshipsKeyMapping.put(LEARNER_ACTIVITIES_RELATIONSHIP, LearnerActivity.ENTITY_NAME);
        mapRelationshipsKeyMapping.put(USER_RELATIONSHIP, "user_id");

    }

    /**
     * The stored record that every getter and setter reads or writes; the other wrapper classes in
     * this package also read it directly when they link records.
     */
    protected RealmLearner realmObject;
    protected AbstractLearner(RealmLearner realmObject)
    {
        this.realmObject = realmObject;
    }

    @Override
    public void configureWithDefaultValues()
    {
        setTotalViewedCards(0);
        setStudiousness(0.5);
        setProgressSynced(false);
        setLastPushRefreshTimestamp(0L);
        setTotalCardsCount(0);
    }

    @Override
    public void updateWithMap(Map<String, Object> map)
    {
        Object value;
        value = map.get(UID_KEY);
        if(value != null)
        {
            setUid(ValuesUtils.stringFromObject(value));
        }
    }

    @Override
    public Map<String, Object> convertToMap()
    {
        return null;
    }

    @Override
    public void delete()
    {
        // Each activity is first detached with setLearner(null), which also removes it from this
        // learner's stored list, and then deleted. That removal does not disturb the loop because
        // it iterates a list built before the loop starts.
        for (LearnerActivity learnerActivity : getLearnerActivities()) {
            learnerActivity.setLearner(null);
            learnerActivity.delete();
        }

        // Clears the user's back link to this learner and this learner's link to the user before
        // the record is removed.
        setUserInverseRelationship(null);
        realmObject.removeFromRealm();
    }


    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    public int getTotalViewedCards() {
        return realmObject.getTotalViewedCards();
    }

    public double getStudiousness() {
        return realmObject.getStudiousness();
    }

    public boolean isProgressSynced() {
        return realmObject.isProgressSynced();
    }

    public Date getFirstLaunchDate() {
        return realmObject.getFirstLaunchDate();
    }

    public long getLastPushRefreshTimestamp() {
        return realmObject.getLastPushRefreshTimestamp();
    }

    public int getTotalCardsCount() {
        return realmObject.getTotalCardsCount();
    }

    public Step getSuggestedStep() {
        // Returns null when no step is linked; otherwise the factory builds the wrapper for the
        // stored step.
        return realmObject.getSuggestedStep() == null ? null : (Step) EntitiesFactory.entityForRealmObject(realmObject.getSuggestedStep());
    }

    public ImmutableList<LearnerActivity> getLearnerActivities() {
        // Builds a new ArrayList of wrappers on every call, so the result does not change when the
        // stored list is edited later.
        List<LearnerActivity> res = new ArrayList<>();
        for(RealmLearnerActivity object : realmObject.getLearnerActivities()) {
            res.add((LearnerActivity) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public User getUser() {
        return realmObject.getUser() == null ? null : (User) EntitiesFactory.entityForRealmObject(realmObject.getUser());
    }

    public void setUid(String uid){
        realmObject.setUid(uid);
    }

    public void setTotalViewedCards(int totalViewedCards){
        realmObject.setTotalViewedCards(totalViewedCards);
    }

    public void setStudiousness(double studiousness){
        realmObject.setStudiousness(studiousness);
    }

    public void setProgressSynced(boolean progressSynced){
        realmObject.setProgressSynced(progressSynced);
    }

    public void setFirstLaunchDate(Date firstLaunchDate){
        realmObject.setFirstLaunchDate(firstLaunchDate);
    }

    public void setLastPushRefreshTimestamp(long lastPushRefreshTimestamp){
        realmObject.setLastPushRefreshTimestamp(lastPushRefreshTimestamp);
    }

    public void setTotalCardsCount(int totalCardsCount){
        realmObject.setTotalCardsCount(totalCardsCount);
    }

    /**
     * One-sided link: the step is not told about this learner.
     */
    public void setSuggestedStep(Step suggestedStep) {
        if(suggestedStep == null) {
            realmObject.setSuggestedStep(null);
        } else {
            realmObject.setSuggestedStep(suggestedStep.realmObject);
        }
    }

    protected void setLearnerActivitiesInverseRelationship(AbstractLearnerActivity learnerActivities) {
        // Adds the activity only if it is not already listed, so a repeated call from
        // AbstractLearnerActivity.setLearner does not create a duplicate entry.
        if(!realmObject.getLearnerActivities().contains(learnerActivities.realmObject)) {
            realmObject.getLearnerActivities().add(learnerActivities.realmObject);
        }
    }

    public void setLearnerActivities(List<LearnerActivity> learnerActivitiesList) {
        // Replaces the whole list. The old activities first lose their learner link in storage;
        // without that, the inverse call below would find this learner as their old owner and
        // remove the entry just added. Each new activity is then appended and pointed at this
        // learner, which also drops it from any other learner's list. A null list leaves the
        // learner with no activities.
        RealmList<RealmLearnerActivity> realmList = realmObject.getLearnerActivities();
        for(RealmLearnerActivity activity : realmList) {
            activity.setLearner(null);
        }
        realmList.clear();
        if(learnerActivitiesList != null) {
            for (AbstractLearnerActivity object : learnerActivitiesList) {
                realmList.add(object.realmObject);
                object.setLearnerInverseRelationship(this);
            }
        }
    }

    public void addLearnerActivitiesObject(LearnerActivity object){
        // Appends the activity and sets its back link. The inverse call removes the activity from
        // its previous learner's list, so if that learner was this one, one of the two entries is
        // removed and the activity stays listed once.
        realmObject.getLearnerActivities().add(object.realmObject);
        object.setLearnerInverseRelationship(this);
    }

    public void addLearnerActivitiesList(List<LearnerActivity> list){
        // Does the same as addLearnerActivitiesObject for each element in order; a null list
        // throws NullPointerException at the loop.
        for(LearnerActivity object : list)
        {
            realmObject.getLearnerActivities().add(object.realmObject);
            object.setLearnerInverseRelationship(this);
        }
    }

    public void removeLearnerActivitiesObject(LearnerActivity object){
        // The back link is cleared only when the activity was actually in this list; an activity
        // that is not listed here is left untouched.
        if(realmObject.getLearnerActivities().remove(object.realmObject))
        {
            object.setLearnerInverseRelationship(null);
        }
    }

    public void removeLearnerActivitiesList(List<LearnerActivity> list){
        for(LearnerActivity object : list)
        {
            if(realmObject.getLearnerActivities().remove(object.realmObject))
            {
                object.setLearnerInverseRelationship(null);
            }
        }
    }

    public void insertLearnerActivitiesObject(int location, LearnerActivity object){
        // Inserts at the given position, which must lie between 0 and the list size; the inverse
        // call then removes the activity from its previous learner's list.
        realmObject.getLearnerActivities().add(location, object.realmObject);
        object.setLearnerInverseRelationship(this);
    }

    protected void setUserInverseRelationship(AbstractUser user){
        // Clears the old user's learner link directly in storage, then stores the new user or
        // null, without touching the new user's side.
        if(realmObject.getUser() != null){
            realmObject.getUser().setLearner(null);
        }

        if(user != null){
            realmObject.setUser(user.realmObject);
        }else{
            realmObject.setUser(null);
        }
    }
    public void setUser(User user){
        // Updates both sides: it detaches the old user, stores the new one, and then lets the new
        // user record this learner through its inverse method.
        if(realmObject.getUser() != null){
            realmObject.getUser().setLearner(null);
        }

        if(user == null){
            realmObject.setUser(null);
        }else{
            realmObject.setUser(user.realmObject);
            user.setLearnerInverseRelationship(this);
        }
    }
}
