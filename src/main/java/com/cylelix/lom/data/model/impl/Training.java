/*
 * Wraps the stored RealmTraining and keeps one shared instance. currentTraining builds it on first
 * use from the first training record in the default Realm, and reloadCurrentTraining drops it so
 * the next call rebuilds it.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.definition.AbstractTraining;
import com.cylelix.lom.data.model.realm.RealmTraining;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

public class Training extends AbstractTraining
{

    /**
     * Cached wrapper shared by all callers; null means it has not been loaded yet or was cleared.
     */
    private static Training currentTraining = null;

    /* Constructors */
    public Training(RealmTraining model)
    {
        super(model);
    }

    /* configuration & conversion methods */

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> objectMap)
    {
        return new HashMap<>(objectMap);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> objectMap)
    {

    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> objectMap)
    {

    }


    /* Static methods */

    public static Training currentTraining()
    {
        if (currentTraining == null)
        {
            RealmManager realmManager = RealmManager.sharedInstance();

            Realm defaultRealm = realmManager.getDefaultRealm();

            // Takes the first of all stored training records; a change in which record comes first
            // shows only after reloadCurrentTraining.
            RealmResults<RealmTraining> result = defaultRealm.allObjects(RealmTraining.class);

            currentTraining = new Training(result.first());
        }

        return currentTraining;
    }

    public synchronized static void reloadCurrentTraining()
    {
        currentTraining = null;
    }
}
