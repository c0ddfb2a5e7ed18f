/*
 * Picks the entity name for a Realm coaching from its integer type code, using
 * CoachingType.coachingTypeFromInteger.
 */
package com.cylelix.lom.data.model.factories;

import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.types.CoachingType;

public class CoachingsEntitiesBuilder extends EntitiesBuilder<RealmCoaching> {

    @Override
    public String entityNameFromRealmObject(RealmCoaching realmObject) {
        return CoachingType.coachingTypeFromInteger(realmObject.getType()).getEntityName();
    }
}
