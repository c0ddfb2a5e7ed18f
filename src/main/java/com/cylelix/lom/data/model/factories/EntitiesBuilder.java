package com.cylelix.lom.data.model.factories;

import io.realm.RealmObject;

/**
 * For a Realm class that stores several kinds of entity: reads a stored object to tell which
 * entity it is (EntitiesFactory.entityNameForRealmObject).
 */
public abstract class EntitiesBuilder<T extends RealmObject> {

    public abstract String entityNameFromRealmObject(T realmObject);
}
