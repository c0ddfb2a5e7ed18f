/*
 * Keeps one process-wide cached User backed by the stored RealmUser records. On first call,
 * currentUser loads the last stored user; if none exists, it creates a User with a Learner and an
 * initial course in one Realm transaction, then records an app-init training-path event. logout
 * clears the learner's course and deletes the user in a transaction, then drops the cache so the
 * next call builds a fresh user.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.SessionDataManager;
import com.cylelix.lom.data.model.definition.AbstractUser;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmUser;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class User extends AbstractUser {

    /**
     * Null until currentUser first runs, and null again after logout.
     */
    private static User currentUser;

    public User(RealmUser realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dataMap) {
        return new HashMap<>(dataMap);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dataMap) {

    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {

    }

    public static User currentUser() {
        if (currentUser == null) {
            RealmResults<RealmUser> results = RealmManager.sharedInstance().getDefaultRealm().allObjects(RealmUser.class);
            if (results.size() == 0) {
                RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
                // The user and learner are created, linked and given their course before the
                // commit, so all of them are saved together.
                currentUser = (User) EntitiesFactory.insertNewEntity("User");
                Learner learner = (Learner) EntitiesFactory.insertNewEntity("Learner");
                currentUser.setLearner(learner);
                currentUser.getLearner().generateInitialCourse(true, true);
                RealmManager.sharedInstance().getDefaultRealm().commitTransaction();

                // Logged only after the commit, so the event follows a stored user.
                SessionDataManager.sharedInstance().insertUserTrainingPathUpdatedForEvent("app-init");
            } else {
                // If several users are stored, the last result is used.
                currentUser = new User(results.last());
            }
        }

        return currentUser;
    }

    public static void logout() {
        if (currentUser != null) {
            RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
            // The course is reset before the delete, while the learner is still reachable through
            // the user.
            currentUser.getLearner().resetCourse();
            currentUser.delete();
            RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
            currentUser = null;
        }
    }

}
