/*
 * Wraps a stored RealmLearnerActivity record holding a date, an id, a link to a viewed sequence
 * and a link to the learner that owns it. The learner link is kept in step with the learner's
 * activity list. setLearner removes the record from the old learner's list and has the new learner
 * add it. setLearnerInverseRelationship changes only this side and is what AbstractLearner calls
 * after editing its own list. delete detaches the record from its learner before removing it.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Learner;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.realm.RealmLearnerActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public abstract class AbstractLearnerActivity extends RootObject
{
    public static final Class REALM_CLASS = RealmLearnerActivity.class;
    public static final String ENTITY_NAME = "LearnerActivity";
    public static final String UID_KEY = "id";
    public static final String DATE_KEY = "date";

    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    public static String relationshipsMapping(String relationshipName)
    {
        return mapRelationshipsMapping.get(relationshipName);
    }

    /**
     * Maps each relationship name to a key string set in the static block; an unknown name gives
     * null.
     */
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();
    public static String relationshipsKeyMapping(String relationshipName)
    {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static final String UID_ATTRIBUTE = "uid";
    public static final String DATE_ATTRIBUTE = "date";

    public static final String VIEWED_SEQUENCES_RELATIONSHIP = "viewedSequences";
    public static final String LEARNER_RELATIONSHIP = "learner";
    
    static
    {
        mapRelationshipsKeyMapping.put(VIEWED_SEQUENCES_RELATIONSHIP, "sequence_id");
        mapRelationshipsKeyMapping.put(LEARNER_RELATIONSHIP, "learner_id");

    }

    protected RealmLearnerActivity realmObject;
    protected AbstractLearnerActivity(RealmLearnerActivity realmObject)
    {
        this.realmObject = realmObject;
    }

    @Override
    public void configureWithDefaultValues()
    {
    }

    @Override
    public void updateWithMap(Map<String, Object> map)
    {
        Object value;
        value = map.get(DATE_KEY);
        if(value != null)
        {
            setDate(ValuesUtils.dateFromObject(value));
        }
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
        // Removes this record from its learner's list first, so the learner is not left listing a
        // deleted activity.
        setLearnerInverseRelationship(null);
        realmObject.removeFromRealm();
    }


    public Date getDate() {
        return realmObject.getDate();
    }

    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    public Sequence getViewedSequences() {
        return realmObject.getViewedSequences() == null ? null : (Sequence) EntitiesFactory.entityForRealmObject(realmObject.getViewedSequences());
    }

    public Learner getLearner() {
        return realmObject.getLearner() == null ? null : (Learner) EntitiesFactory.entityForRealmObject(realmObject.getLearner());
    }

    public void setDate(Date date){
        realmObject.setDate(date);
    }

    public void setUid(String uid){
        realmObject.setUid(uid);
    }

    /**
     * One-sided link: the sequence is not updated.
     */
    public void setViewedSequences(Sequence viewedSequences) {
        if(viewedSequences == null) {
            realmObject.setViewedSequences(null);
        } else {
            realmObject.setViewedSequences(viewedSequences.realmObject);
        }
    }

    protected void setLearnerInverseRelationship(AbstractLearner learner){
        // Drops this record from the old learner's list before pointing at the new one, but does
        // not add it to the new learner's list; the AbstractLearner methods that call this have
        // already done that.
        if(realmObject.getLearner() != null){
            realmObject.getLearner().getLearnerActivities().remove(realmObject);
        }

        if(learner == null){
            realmObject.setLearner(null);
        }else{
            realmObject.setLearner(learner.realmObject);
        }
    }
    public void setLearner(Learner learner){
        // Example: an activity listed by learner L1 and passed L2 is removed from L1's list,
        // linked to L2, and added to L2's list only if L2 does not already hold it. Passing null
        // just detaches it.
        if(realmObject.getLearner() != null){
            realmObject.getLearner().getLearnerActivities().remove(realmObject);
        }

        if(learner == null){
            realmObject.setLearner(null);
        }else{
            realmObject.setLearner(learner.realmObject);
            learner.setLearnerActivitiesInverseRelationship(this);
        }
    }
}
