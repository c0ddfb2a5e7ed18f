/*
 * Builds typed entity wrappers around Realm objects, keyed by string entity names such as "Card"
 * or "Sequence". The static tables map each name to its Realm class and its entity class; a
 * reverse table maps a Realm class back to a name. Lookups and inserts find the Realm class by
 * name, query or create the raw object, then call the entity class's constructor that takes that
 * Realm class. Objects whose Realm class has a registered builder get their entity name from the
 * object's own data. Most public methods have an overload that uses the shared default Realm.
 */
package com.cylelix.lom.data.model.factories;

import android.support.annotation.NonNull;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardExercise;
import com.cylelix.lom.data.model.impl.CardFlash;
import com.cylelix.lom.data.model.impl.CardInfo;
import com.cylelix.lom.data.model.impl.CardMemo;
import com.cylelix.lom.data.model.impl.CardQuiz;
import com.cylelix.lom.data.model.impl.CardSituation;
import com.cylelix.lom.data.model.impl.CardTransition;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.CoachingToolbox;
import com.cylelix.lom.data.model.impl.Learner;
import com.cylelix.lom.data.model.impl.LearnerActivity;
import com.cylelix.lom.data.model.impl.Notion;
import com.cylelix.lom.data.model.impl.Profile;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceChallenge;
import com.cylelix.lom.data.model.impl.SequenceGapFill;
import com.cylelix.lom.data.model.impl.SequenceGapFillSentence;
import com.cylelix.lom.data.model.impl.SequenceIntroduction;
import com.cylelix.lom.data.model.impl.SequenceMemo;
import com.cylelix.lom.data.model.impl.SequenceNotion;
import com.cylelix.lom.data.model.impl.SequenceOpenURL;
import com.cylelix.lom.data.model.impl.SequenceProfile;
import com.cylelix.lom.data.model.impl.SequenceProfiling;
import com.cylelix.lom.data.model.impl.SequenceToolbox;
import com.cylelix.lom.data.model.impl.SequenceTrainingGame;
import com.cylelix.lom.data.model.impl.SequenceWordsPicker;
import com.cylelix.lom.data.model.impl.SequenceWordsPickerLevel;
import com.cylelix.lom.data.model.impl.SequenceWordsPool;
import com.cylelix.lom.data.model.impl.SequenceWordsPoolCategory;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.TrainingGameResult;
import com.cylelix.lom.data.model.impl.TrainingUpdate;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.model.realm.RealmSequence;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible to build entities from Realm Objects.
 */
public class EntitiesFactory
{
  /**
   * Entity name to the Realm class that stores it; used to pick the class for queries and inserts,
   * so every name accepted by the public methods must be registered here.
   */
  static Map<String, Class>         mapEntityNameRealmClass  = new HashMap<String, Class>();
  /**
   * Entity name to the wrapper class; that class must declare a constructor whose single parameter
   * is exactly the Realm class registered for the same name, because getDeclaredConstructor
   * matches parameter types exactly.
   */
  static Map<String, Class>         mapEntityNameEntityClass = new HashMap<String, Class>();
  /**
   * Realm class to entity name, derived from mapEntityNameRealmClass; used to name an object
   * loaded from the store.
   */
  static Map<Class, String>         mapRealmClassEntityName  = new HashMap<Class, String>();
  /**
   * Realm classes whose objects can stand for more than one entity name; their builder reads the
   * name from the object instead of using the reverse table.
   */
  static Map<Class, EntitiesBuilder> mapRealmClassFactory     = new HashMap<Class, EntitiesBuilder>();
  static {
    // Any new entity type needs an entry here and a matching entry in the entity class table
    // below, or lookups by its name fail.
    mapEntityNameRealmClass.put("Block",Block.REALM_CLASS);
    mapEntityNameRealmClass.put("Card",Card.REALM_CLASS);
    mapEntityNameRealmClass.put("CardExercise",CardExercise.REALM_CLASS);
    mapEntityNameRealmClass.put("CardFlash",CardFlash.REALM_CLASS);
    mapEntityNameRealmClass.put("CardInfo",CardInfo.REALM_CLASS);
    mapEntityNameRealmClass.put("CardMemo",CardMemo.REALM_CLASS);
    mapEntityNameRealmClass.put("CardQuiz",CardQuiz.REALM_CLASS);
    mapEntityNameRealmClass.put("CardSituation",CardSituation.REALM_CLASS);
    mapEntityNameRealmClass.put("CardTransition",CardTransition.REALM_CLASS);
    mapEntityNameRealmClass.put("Coaching",Coaching.REALM_CLASS);
    mapEntityNameRealmClass.put("CoachingToolbox",CoachingToolbox.REALM_CLASS);
    mapEntityNameRealmClass.put("Learner",Learner.REALM_CLASS);
    mapEntityNameRealmClass.put("LearnerActivity",LearnerActivity.REALM_CLASS);
    mapEntityNameRealmClass.put("Notion",Notion.REALM_CLASS);
    mapEntityNameRealmClass.put("Profile",Profile.REALM_CLASS);
    mapEntityNameRealmClass.put("Sequence",Sequence.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceChallenge",SequenceChallenge.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceGapFill",SequenceGapFill.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceGapFillSentence",SequenceGapFillSentence.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceIntroduction",SequenceIntroduction.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceMemo",SequenceMemo.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceNotion",SequenceNotion.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceOpenURL",SequenceOpenURL.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceProfile",SequenceProfile.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceProfiling",SequenceProfiling.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceToolbox",SequenceToolbox.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceTrainingGame",SequenceTrainingGame.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceWordsPicker",SequenceWordsPicker.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceWordsPickerLevel",SequenceWordsPickerLevel.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceWordsPool",SequenceWordsPool.REALM_CLASS);
    mapEntityNameRealmClass.put("SequenceWordsPoolCategory",SequenceWordsPoolCategory.REALM_CLASS);
    mapEntityNameRealmClass.put("Session",Session.REALM_CLASS);
    mapEntityNameRealmClass.put("Step",Step.REALM_CLASS);
    mapEntityNameRealmClass.put("Tip",Tip.REALM_CLASS);
    mapEntityNameRealmClass.put("ToolboxCategory",ToolboxCategory.REALM_CLASS);
    mapEntityNameRealmClass.put("Training",Training.REALM_CLASS);
    mapEntityNameRealmClass.put("TrainingGameResult",TrainingGameResult.REALM_CLASS);
    mapEntityNameRealmClass.put("TrainingUpdate",TrainingUpdate.REALM_CLASS);
    mapEntityNameRealmClass.put("UnlockCondition",UnlockCondition.REALM_CLASS);
    mapEntityNameRealmClass.put("User",User.REALM_CLASS);
  }
  static {
    mapEntityNameEntityClass.put("Block",Block.class);
    mapEntityNameEntityClass.put("Card",Card.class);
    mapEntityNameEntityClass.put("CardExercise",CardExercise.class);
    mapEntityNameEntityClass.put("CardFlash",CardFlash.class);
    mapEntityNameEntityClass.put("CardInfo",CardInfo.class);
    mapEntityNameEntityClass.put("CardMemo",CardMemo.class);
    mapEntityNameEntityClass.put("CardQuiz",CardQuiz.class);
    mapEntityNameEntityClass.put("CardSituation",CardSituation.class);
    mapEntityNameEntityClass.put("CardTransition",CardTransition.class);
    mapEntityNameEntityClass.put("Coaching",Coaching.class);
    mapEntityNameEntityClass.put("CoachingToolbox",CoachingToolbox.class);
    mapEntityNameEntityClass.put("Learner",Learner.class);
    mapEntityNameEntityClass.put("LearnerActivity",LearnerActivity.class);
    mapEntityNameEntityClass.put("Notion",Notion.class);
    mapEntityNameEntityClass.put("Profile",Profile.class);
    mapEntityNameEntityClass.put("Sequence",Sequence.class);
    mapEntityNameEntityClass.put("SequenceChallenge",SequenceChallenge.class);
    mapEntityNameEntityClass.put("SequenceGapFill",SequenceGapFill.class);
    mapEntityNameEntityClass.put("SequenceGapFillSentence",SequenceGapFillSentence.class);
    mapEntityNameEntityClass.put("SequenceIntroduction",SequenceIntroduction.class);
    mapEntityNameEntityClass.put("SequenceMemo",SequenceMemo.class);
    mapEntityNameEntityClass.put("SequenceNotion",SequenceNotion.class);
    mapEntityNameEntityClass.put("SequenceOpenURL",SequenceOpenURL.class);
    mapEntityNameEntityClass.put("SequenceProfile",SequenceProfile.class);
    mapEntityNameEntityClass.put("SequenceProfiling",SequenceProfiling.class);
    mapEntityNameEntityClass.put("SequenceToolbox",SequenceToolbox.class);
    mapEntityNameEntityClass.put("SequenceTrainingGame",SequenceTrainingGame.class);
    mapEntityNameEntityClass.put("SequenceWordsPicker",SequenceWordsPicker.class);
    mapEntityNameEntityClass.put("SequenceWordsPickerLevel",SequenceWordsPickerLevel.class);
    mapEntityNameEntityClass.put("SequenceWordsPool",SequenceWordsPool.class);
    mapEntityNameEntityClass.put("SequenceWordsPoolCategory",SequenceWordsPoolCategory.class);
    mapEntityNameEntityClass.put("Session",Session.class);
    mapEntityNameEntityClass.put("Step",Step.class);
    mapEntityNameEntityClass.put("Tip",Tip.class);
    mapEntityNameEntityClass.put("ToolboxCategory",ToolboxCategory.class);
    mapEntityNameEntityClass.put("Training",Training.class);
    mapEntityNameEntityClass.put("TrainingGameResult",TrainingGameResult.class);
    mapEntityNameEntityClass.put("TrainingUpdate",TrainingUpdate.class);
    mapEntityNameEntityClass.put("UnlockCondition",UnlockCondition.class);
    mapEntityNameEntityClass.put("User",User.class);
  }
  static {
    mapRealmClassEntityName = new HashMap<Class, String>();
    for (String key : mapEntityNameRealmClass.keySet())
    {
      // If several names map to the same Realm class, only one name survives this inversion (the
      // last one the HashMap iteration visits), so such classes need a builder in
      // mapRealmClassFactory.
      mapRealmClassEntityName.put(mapEntityNameRealmClass.get(key), key);
    }
  }
  static {
    // Stored cards, coachings and sequences are resolved per object through these builders, so the
    // stored subtype decides which wrapper is built.
    mapRealmClassFactory.put(RealmCard.class, new CardsEntitiesBuilder());
    mapRealmClassFactory.put(RealmCoaching.class, new CoachingsEntitiesBuilder());
    mapRealmClassFactory.put(RealmSequence.class, new SequencesEntitiesBuilder());
  }

  public static final <T extends RootObject> T insertNewEntity(String entityName)
  {
    // Uses the shared default Realm; the caller still has to be inside a write transaction on it.
    return insertNewEntity(entityName, RealmManager.sharedInstance().getDefaultRealm());
  }

  @NonNull
  public static final <T extends RootObject> T insertNewEntity(String entityName, Realm realm)
  {
    try
    {
      // An unknown name gives null here; the failure that follows is caught below and rethrown as
      // the RuntimeException.
      Class realmClass = mapEntityNameRealmClass.get(entityName);
      // Realm only allows createObject inside a write transaction on this Realm, otherwise it
      // throws, which also ends in the RuntimeException below.
      RealmObject raw = realm.createObject(realmClass);
      Class entityClass = mapEntityNameEntityClass.get(entityName);
      Constructor<T> entityConstructor = entityClass.getDeclaredConstructor(realmClass);
      T entity = entityConstructor.newInstance(raw);
      // Gives the new record its initial field values before the caller sees it.
      entity.configureWithDefaultValues();
      return entity;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Every failure (unknown name, missing constructor, no transaction) becomes an unchecked
      // exception, so callers never get null from an insert.
      throw new RuntimeException("Critical error, cannot match class for <" + entityName + "> entity");
    }
  }

  @NonNull
  public static final <T extends RootObject> T entityForUID(String entityName, String uid)
  {
    return entityForUID(entityName, uid, RealmManager.sharedInstance().getDefaultRealm());
  }

  @NonNull
  public static final <T extends RootObject> T entityForUID(String entityName, String uid, Realm realm)
  {
    try
    {
      Class realmClass = mapEntityNameRealmClass.get(entityName);
      // Searches only the Realm class registered for the requested name and takes the first object
      // whose "uid" field equals uid.
      RealmObject raw = realm.where(realmClass).equalTo("uid", uid).findFirst();
      T entity;
      if (raw == null)
      {
        // No matching object: the method returns null rather than throwing, so callers must check
        // the result.
        entity = null;
      }
      else
      {
        // the stored object may be a more specific entity than the one requested
        String updatedEntityName = entityNameForRealmObject(raw);
        // The wrapper class comes from the stored object's resolved name, not from entityName; for
        // example, a "Sequence" request can return a more specific sequence wrapper.
        Class entityClass = mapEntityNameEntityClass.get(updatedEntityName);
        Class realmEntityClass = mapEntityNameRealmClass.get(updatedEntityName);
        Constructor<T> entityConstructor = entityClass.getDeclaredConstructor(realmEntityClass);
        entity = entityConstructor.newInstance(raw);
      }
      return entity;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      throw new RuntimeException("Critical error, cannot match class for <" + entityName + "> entity");
    }
  }

  @NonNull
  public static final List entitiesForUIDs(String entityName, List<String> uids)
  {
    return entitiesForUIDs(entityName, uids, RealmManager.sharedInstance().getDefaultRealm());
  }

  @NonNull
  public static final List entitiesForUIDs(String entityName, List<String> uids, Realm realm)
  {
    try
    {
      if (uids == null || uids.size() == 0)
      {
        // Null or empty input returns an empty list without touching the Realm.
        return new ArrayList(0);
      }
      else
      {
        Class realmClass = mapEntityNameRealmClass.get(entityName);
        // Builds one OR query over the uid field: for uids ["a","b","c"] it becomes uid == "a" OR
        // uid == "b" OR uid == "c".
        RealmQuery query = realm.where(realmClass);
        for (int i = 0; i < uids.size(); i++)
        {
          // or() goes between conditions only, so the first equalTo starts the chain and no
          // condition is left dangling.
          if (i > 0) query.or();
          query.equalTo("uid", uids.get(i));
        }
        // Results follow the query's order, not the order of uids, and a uid listed twice still
        // matches its object only once.
        RealmResults raws = query.findAll();
        return entitiesForRealmObjects(raws);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Query or mapping errors are printed and turn into an empty list, so callers cannot tell a
      // failure from no match.
      return new ArrayList(0);
    }
  }

  /**
   * Builds the wrapper that matches the stored object's actual type; returns null if the object's
   * class is not registered or its constructor cannot be found or called.
   */
  public static final <T extends RootObject> T entityForRealmObject(RealmObject raw)
  {
    try
    {
      String entityName = entityNameForRealmObject(raw);
      // An unresolved name makes entityClass null, so the next call throws and the catch below
      // returns null.
      Class entityClass = mapEntityNameEntityClass.get(entityName);
      Class realmEntityClass = mapEntityNameRealmClass.get(entityName);
      Constructor<T> entityConstructor = entityClass.getDeclaredConstructor(realmEntityClass);
      return entityConstructor.newInstance(raw);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }


  @NonNull
  public static final List entitiesForRealmObjects(List<? extends RealmObject> raws)
  {
    try
    {
      // The result has one slot per raw object, in the same order, and may hold nulls for objects
      // that could not be wrapped.
      List result = new ArrayList(raws.size());
      for (RealmObject raw : raws)
      {
        result.add(entityForRealmObject(raw));
      }
      return result;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return new ArrayList();
    }
  }

  /**
   * Returns null when the object is an instance of no registered Realm class.
   */
  private static final String entityNameForRealmObject(RealmObject realmObject)
  {
    // The first registered Realm class the object is an instance of wins; the order is the
    // HashMap's iteration order.
    for (Class clazz : mapRealmClassEntityName.keySet())
    {
      // isInstance rather than class equality, so subclasses such as Realm's managed proxy classes
      // still match their registered class.
      if (clazz.isInstance(realmObject))
      {
        EntitiesBuilder entitiesBuilder = mapRealmClassFactory.get(clazz);
        // With a builder the name comes from the object's data; without one it is the single name
        // stored for that class.
        return entitiesBuilder != null ? entitiesBuilder.entityNameFromRealmObject(realmObject) : mapRealmClassEntityName.get(clazz);
      }
    }
    return null;
  }


  @NonNull
  public static final List entitiesForField(String entityName, String field, String value)
  {
    // Shortcut for matching one value; the single value is wrapped in a one-element list and runs
    // through the same OR query path.
    return entitiesForFieldInList(entityName, field, Collections.singletonList(value), RealmManager.sharedInstance().getDefaultRealm());
  }

  @NonNull
  public static final List entitiesForFieldInList(String entityName, String field, List<String> values)
  {
    return entitiesForFieldInList(entityName, field, values, RealmManager.sharedInstance().getDefaultRealm());
  }

  @NonNull
  public static final List entitiesForFieldInList(String entityName, String field, List<String> values, Realm realm)
  {
    try
    {
      if (values == null || values.size() == 0)
      {
        return new ArrayList(0);
      }
      else
      {
        Class realmClass = mapEntityNameRealmClass.get(entityName);
        // Same OR chain as entitiesForUIDs, but on the caller's field: field "type" with values
        // ["x","y"] gives type == "x" OR type == "y".
        RealmQuery query = realm.where(realmClass);
        for (int i = 0; i < values.size(); i++)
        {
          if (i > 0) query.or();
          query.equalTo(field, values.get(i));
        }
        RealmResults raws = query.findAll();
        return entitiesForRealmObjects(raws);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Errors, such as an unknown entity name or field, are printed and give an empty list, as in
      // entitiesForUIDs.
      return new ArrayList(0);
    }
  }

  public static final Class getRealmClassForEntity(String entityName)
  {
    // Returns null for a name that is not registered.
    return mapEntityNameRealmClass.get(entityName);
  }
}
