/*
 * Reads a stored sequence's integer type code to choose the entity name, so the factory builds the
 * matching sequence wrapper.
 */
package com.cylelix.lom.data.model.factories;

import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.types.SequenceType;

public class SequencesEntitiesBuilder extends EntitiesBuilder<RealmSequence>
{
  @Override
  public String entityNameFromRealmObject(RealmSequence realmObject)
  {
    return SequenceType.sequenceTypeFromInteger(realmObject.getType()).getEntityName();
  }
}
