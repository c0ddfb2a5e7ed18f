/*
 * Picks the entity name for a Realm card from its integer type code, using
 * CardType.cardTypeFromInteger.
 */
package com.cylelix.lom.data.model.factories;

import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.types.CardType;

public class CardsEntitiesBuilder extends EntitiesBuilder<RealmCard> {

    @Override
    public String entityNameFromRealmObject(RealmCard realmObject) {
        return CardType.cardTypeFromInteger(realmObject.getType()).getEntityName();
    }

}
