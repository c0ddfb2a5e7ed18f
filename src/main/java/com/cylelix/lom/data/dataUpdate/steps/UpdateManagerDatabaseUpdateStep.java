/*
 * Applies a downloaded training update to the Realm database in two phases. startProcess opens a
 * transaction in which startDatabaseUpdateProcess reads each entity's JSON data file from the
 * update's download folder. Through the generic updateEntity it inserts objects with new UIDs,
 * reconfigures every object the data lists, and collects objects the data no longer lists. It then
 * commits and reports the step as completed, or on an exception reports failure and cancels the
 * transaction. Relationships are resolved through a per-run cache, so entities whose objects
 * others point to must be updated first. A second transaction, posted to the main thread, deletes
 * the collected sequences and coachings, refreshes learner progress and re-checks unlock
 * conditions, working from UID lists the first phase leaves behind.
 */
package com.cylelix.lom.data.dataUpdate.steps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cylelix.framework.utils.DataUtils;
import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.framework.utils.LogUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.dataUpdate.UpdateStatus;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.CoachingToolbox;
import com.cylelix.lom.data.model.impl.Learner;
import com.cylelix.lom.data.model.impl.Notion;
import com.cylelix.lom.data.model.impl.Profile;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceGapFill;
import com.cylelix.lom.data.model.impl.SequenceGapFillSentence;
import com.cylelix.lom.data.model.impl.SequenceToolbox;
import com.cylelix.lom.data.model.impl.SequenceWordsPicker;
import com.cylelix.lom.data.model.impl.SequenceWordsPickerLevel;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.TrainingUpdate;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.types.CoachingType;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.data.types.TrainingUpdateStatus;
import com.cylelix.lom.events.UpdateManagerEvent;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class UpdateManagerDatabaseUpdateStep extends UpdateManagerStep
{
    private final static String TAG = UpdateManagerDatabaseUpdateStep.class.getSimpleName();
    private Training training;
    private Realm realm;
    private String updatedTrainingUID;
    /**
     * Maps each entity name to its data file name; static and filled on the first
     * dataForEntityName call, so every instance shares it.
     */
    private static Map<String, Object> keysMap = null;
    private TrainingUpdate trainingUpdate;
    /**
     * UIDs handed from the first phase to the main-thread runnable, which loads the objects again
     * by UID and sets these lists to null when done.
     */
    private List<String> updatedCoachingsUIDs;
    private List<String> updatedSequencesUIDs;
    /**
     * UIDs of objects the update data no longer lists; they are deleted only in the main-thread
     * phase.
     */
    private List<String> sequencesToDeleteUIDs;
    private List<String> coachingsToDeleteUIDs;
    /**
     * Entity name to a map of UID to object, e.g. "Sequence" → {S1 → sequence}; it lives only
     * during startDatabaseUpdateProcess and feeds objectForEntity, objectsForEntity and
     * sortedObjects.
     */
    private Map<String, Map<String, Object>> databaseUpdateProcessObjectsCache;
    /**
     * Bound to the main Looper, so completeDatabaseUpdateProcess runs its work on the main thread
     * whichever thread runs the step.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public UpdateManagerDatabaseUpdateStep(TrainingUpdate trainingUpdate, Context context) {
        super(trainingUpdate, context);
        this.training = trainingUpdate.getTraining();
        this.trainingUpdate = trainingUpdate;
        this.realm = RealmManager.sharedInstance().getDefaultRealm();
    }

    @Override
    public void startProcess() {
        // The completed event is posted once the second phase is queued, without waiting for it to
        // run. An exception while building the data, such as an unreadable data file, posts a
        // failure and cancels the transaction, so none of the inserts or changes are kept.
        try {
            RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
            startDatabaseUpdateProcess();
            RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
            completeDatabaseUpdateProcess();
            EventBus.getDefault().post(UpdateManagerEvent.stepCompletedEvent(this));
        } catch (Exception e) {
            EventBus.getDefault().post(UpdateManagerEvent.stepFailure(this));
            RealmManager.sharedInstance().getDefaultRealm().cancelTransaction();
        }
    }

    public void startDatabaseUpdateProcess() throws Exception {
        databaseUpdateProcessObjectsCache = new HashMap<>();

        sequencesToDeleteUIDs = new ArrayList<>();
        coachingsToDeleteUIDs = new ArrayList<>();

        // Profiles and notions come first because the sequence update action looks them up by UID.
        updateEntity("Profile");
        updateEntity("Notion");

        // Coachings and sequences must precede the toolbox, games, training and unlock conditions,
        // which read them from the cache. The toolbox also runs after sequences so that its
        // clearing of a toolbox sequence's coaching is not overwritten by the sequence update.
        List<Coaching> updatedCoachings = updateCoachings();
        List<Sequence> updatedSequences = updateSequences();

        updateToolbox();
        updateCardsForSequences(updatedSequences);
        updateGames();
        updateTips();

        updateTraining();
        updateUnlockConditions();

        // Finalization runs only once all relationships are set; only UIDs are kept for the
        // main-thread phase.
        updatedCoachingsUIDs = new ArrayList<>();
        updatedSequencesUIDs = new ArrayList<>();
        for (Sequence sequence : updatedSequences){
            sequence.finalizeConfiguration(RealmManager.sharedInstance().getDefaultRealm());
            updatedSequencesUIDs.add(sequence.getUid());
        }
        for (Coaching coaching : updatedCoachings) {
            coaching.finalizeConfiguration(RealmManager.sharedInstance().getDefaultRealm());
            updatedCoachingsUIDs.add(coaching.getUid());
        }

        // The lookup helpers fail once the cache is null, so they can be used only inside this
        // pass.
        databaseUpdateProcessObjectsCache = null;

        LogUtils.d(TAG, "Database update process pending");
    }

    /**
     * The runnable opens its own transaction; the UID lists must still be set when it runs.
     */
    private void completeDatabaseUpdateProcess(){
        LogUtils.d(TAG, "Resuming database update process");

        handler.post(new Runnable() {
            @Override
            public void run() {
                RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
                refreshProgressData();
                refreshLocks();
                RealmManager.sharedInstance().getDefaultRealm().commitTransaction();

                updatedCoachingsUIDs = null;
                updatedSequencesUIDs = null;
                sequencesToDeleteUIDs = null;
                coachingsToDeleteUIDs = null;
            }
        });
    }

    /**
     * Objects are loaded again by UID because this runs on the main thread and Realm objects are
     * bound to the thread that loaded them. For each sequence to delete that has a step, the
     * learner's later steps are shifted before the sequence is removed, since the step is read
     * from the sequence. Only after deletions do the updated sequences, coachings and finally the
     * learner refresh their progress.
     */
    private void refreshProgressData(){
        Learner learner = User.currentUser().getLearner();

        List<Sequence> sequencesToDelete = (List<Sequence>) EntitiesFactory.entitiesForUIDs("Sequence", sequencesToDeleteUIDs);
        for (Sequence sequence : sequencesToDelete){
            if (sequence.getStep()!=null) {
                learner.shiftStepsAfter(sequence.getStep());
            }
            sequence.delete();
        }

        List<Coaching> coachingsToDelete = (List<Coaching>) EntitiesFactory.entitiesForUIDs("Coaching", coachingsToDeleteUIDs);
        for (Coaching coaching : coachingsToDelete){
            coaching.delete();
        }

        List<Sequence> updatedSequences = (List<Sequence>) EntitiesFactory.entitiesForUIDs("Sequence", updatedSequencesUIDs);
        for (Sequence sequence : updatedSequences) {
            sequence.refreshProgressPostUpdate();
        }

        List<Coaching> updatedCoachings = (List<Coaching>) EntitiesFactory.entitiesForUIDs("Coaching", updatedCoachingsUIDs);
        for (Coaching coaching : updatedCoachings) {
            coaching.refreshProgressPostUpdate();
        }

        learner.refreshProgressPostUpdate();
        learner.refreshTrainingAgenda();
    }

    /**
     * Re-checks every unlock condition in the database, not only those the update touched, after
     * progress has been refreshed.
     */
    private void refreshLocks(){
        List<UnlockCondition> locks = (List<UnlockCondition>) EntitiesFactory.entitiesForRealmObjects(RealmManager.sharedInstance().getDefaultRealm().where(UnlockCondition.REALM_CLASS).findAll());
        for (UnlockCondition lock : locks){
            lock.checkUnlockCondition();
        }
    }

    /**
     * Gives each updated sequence the cleaned card maps whose sequence key names it, in data
     * order; cards for sequences outside the update are skipped and an updated sequence with no
     * card gets an empty list. Example: cards c1→S1 and c2→S9 with only S1 updated give S1 [c1]
     * and skip c2.
     */
    private void updateCardsForSequences(List<Sequence> updatedSequences){
        List<String> sequencesUIDs = new ArrayList<>();
        Map<String, Object> cardsBySequenceMap = new HashMap<>();
        for (Sequence sequence : updatedSequences){
            sequence.setLastDisplayedCard(null);
            sequencesUIDs.add(sequence.getUid());
            cardsBySequenceMap.put(sequence.getUid(), new ArrayList<Map<String, Object>>());
        }

        // The last displayed card has already been cleared even when this returns early.
        List<Map<String, Object>> data = dataForEntityName("Card");
        // An update that brought no card data keeps the sequences' cards.
        if (data == null) {
            return;
        }
        String sequenceKey = Card.relationshipsKeyMapping("sequence");
        for (Map<String, Object> dicCard : data){
            String sequenceUID = ValuesUtils.stringFromObject(dicCard.get(sequenceKey));
            if (!sequencesUIDs.contains(sequenceUID)){
                continue;
            }
            ((List) cardsBySequenceMap.get(sequenceUID)).add(DataUtils.cleanMapStrings(dicCard));
        }

        for (Sequence sequence : updatedSequences){
            sequence.updateSequenceCards((List) cardsBySequenceMap.get(sequence.getUid()));
        }
    }

    private void updateGames(){
        updateGapFillGame();
        updateWordsPickerGame();
    }

    /**
     * Each level is linked to its sequence from the cache; levels absent from the data are neither
     * collected nor removed.
     */
    private void updateWordsPickerGame(){
        final String sequenceKey = SequenceWordsPickerLevel.relationshipsKeyMapping("sequence");
        updateEntity("SequenceWordsPickerLevel", null, new UpdateEntityUpdateAction() {
            @Override
            public void execute(RootObject entity, Map<String, Object> dicEntity) {
                SequenceWordsPickerLevel wordsPickerLevel = (SequenceWordsPickerLevel)entity;
                wordsPickerLevel.setSequence((SequenceWordsPicker)objectForEntity((String) dicEntity.get(sequenceKey), "Sequence"));
            }
        }, null);
    }

    /**
     * Each sentence is linked to its sequence from the cache; sentences absent from the data are
     * neither collected nor removed.
     */
    private void updateGapFillGame(){

        final String sequenceKey = SequenceGapFillSentence.relationshipsKeyMapping("sequence");
        updateEntity("SequenceGapFillSentence", null, new UpdateEntityUpdateAction() {
            @Override
            public void execute(RootObject entity, Map<String, Object> dicEntity) {
                SequenceGapFillSentence gapFillSentence = (SequenceGapFillSentence) entity;
                gapFillSentence.setSequence((SequenceGapFill)objectForEntity((String) dicEntity.get(sequenceKey), "Sequence"));
            }
        }, null);
    }

    /**
     * Rebuilds the toolbox tree in three passes: per-toolbox fields and sequences, then parent
     * links, then the coaching of top-level toolboxes.
     */
    private void updateToolbox(){
        final String sequencesKey = ToolboxCategory.relationshipsKeyMapping("sequences");
        final String coachingKey = ToolboxCategory.relationshipsKeyMapping("coaching");
        final String childrenKey = ToolboxCategory.relationshipsKeyMapping("children");

        final Map<String, Object> toolboxesData = new HashMap<>();

        List<ToolboxCategory> updatedToolboxes = (List<ToolboxCategory>)updateEntity("ToolboxCategory", new UpdateEntityInsertAction() {
            @Override
            public RootObject execute(Map<String, Object> dicEntity) {
                ToolboxCategory toolbox = (ToolboxCategory) EntitiesFactory.insertNewEntity("ToolboxCategory");
                toolbox.setStatus(UpdateStatus.New.getValue());
                return toolbox;
            }
        }, new UpdateEntityUpdateAction() {
            @Override
            public void execute(RootObject entity, Map<String, Object> dicEntity) {
                ToolboxCategory toolbox = (ToolboxCategory) entity;
                // The raw data map is kept so the later passes can read the children and coaching
                // keys.
                toolboxesData.put(toolbox.getUid(), dicEntity);
                if (toolbox.getStatus() != UpdateStatus.New.getValue()) {
                    toolbox.setStatus(UpdateStatus.Updated.getValue());
                }
                // Parent and children are reset here and linked only after every toolbox has run
                // this action; linking here would let a later child's own reset wipe its parent.
                toolbox.setChildren(null);
                toolbox.setParent(null);
                // Listed sequences take their index in the data as position and are detached from
                // any coaching, belonging to the toolbox instead.
                List<SequenceToolbox> sequences = sortedObjects((List<String>) dicEntity.get(sequencesKey), "Sequence");
                for (int i = 0; i < sequences.size(); i++) {
                    Sequence sequence = sequences.get(i);
                    sequence.setCoaching(null);
                    sequence.setPosition(i);
                }
                toolbox.setSequences(sequences);
            }
        }, null);


        // Example: T1 listing children [T2, T3] gives T2 parent T1 at position 0 and T3 at
        // position 1.
        for (ToolboxCategory toolbox : updatedToolboxes) {
            Map<String, Object> dicEntity = (Map<String, Object>) toolboxesData.get(toolbox.getUid());
            List<ToolboxCategory> children = sortedObjects((List<String>) dicEntity.get(childrenKey), "ToolboxCategory");
            for (int i = 0; i < children.size(); i++) {
                ToolboxCategory child = children.get(i);
                child.setParent(toolbox);
                child.setPosition(i);
            }
        }

        // Relies on the parent links just set: only top-level toolboxes get the coaching named in
        // their data, and nested ones get none.
        for (ToolboxCategory toolbox : updatedToolboxes) {
            Map<String, Object> dicEntity = (Map<String, Object>) toolboxesData.get(toolbox.getUid());
            if (toolbox.getParent() == null) {
                toolbox.setCoaching((CoachingToolbox) objectForEntity((String) dicEntity.get(coachingKey), "Coaching"));
            }
            else
            {
                toolbox.setCoaching(null);
            }
        }
    }

    private void updateUnlockConditions(){
        final String sequencesKey = UnlockCondition.relationshipsKeyMapping("sequences");
        final String coachingsKey = UnlockCondition.relationshipsKeyMapping("coachings");
        final String unlockedSequenceKey = UnlockCondition.relationshipsKeyMapping("unlockedSequence");
        final String unlockedCoachingKey = UnlockCondition.relationshipsKeyMapping("unlockedCoaching");

        // An update that brought no unlock condition data keeps the current conditions.
        if (dataForEntityName("UnlockCondition") == null) {
            return;
        }

        // Every existing condition is reset before the data is applied; an empty data list resets
        // all and deletes none, since updateEntity then does nothing.
        List<UnlockCondition> locks = (List<UnlockCondition>) EntitiesFactory.entitiesForRealmObjects(RealmManager.sharedInstance().getDefaultRealm().where(UnlockCondition.REALM_CLASS).findAll());
        for (UnlockCondition lock : locks) {
            lock.reset();
        }

        List<UnlockCondition> deletedLocks = new ArrayList<>();

        updateEntity("UnlockCondition", null, new UpdateEntityUpdateAction() {
            @Override
            public void execute(RootObject entity, Map<String, Object> dicEntity) {
                UnlockCondition condition = (UnlockCondition)entity;
                condition.setUnlockedSequence((Sequence) objectForEntity((String) dicEntity.get(unlockedSequenceKey), "Sequence"));
                condition.setUnlockedCoaching((Coaching) objectForEntity((String) dicEntity.get(unlockedCoachingKey), "Coaching"));

                // objectsForEntity returns a set, so duplicate UIDs collapse and data order is not
                // kept.
                condition.setSequences(new ArrayList(objectsForEntity((List<String>) dicEntity.get(sequencesKey), "Sequence")));
                condition.setCoachings(new ArrayList(objectsForEntity((List<String>) dicEntity.get(coachingsKey), "Coaching")));
            }
        }, deletedLocks);


        // Conditions the data no longer lists are force-unlocked, removed from the cache and
        // deleted in this transaction, unlike coachings and sequences, which wait for the
        // main-thread phase.
        Map<String, Object> allLocks = databaseUpdateProcessObjectsCache.get("UnlockCondition");
        for (UnlockCondition lock : deletedLocks){
            lock.forceUnlock();
            allLocks.remove(lock.getUid());
            lock.delete();
        }
    }

    private void updateTips(){

    }

    /**
     * The training is loaded again by UID and given every coaching in the cache, both those stored
     * before the update and those just inserted, in HashMap order rather than data order.
     */
    private void updateTraining(){
        Training training = (Training)EntitiesFactory.entityForUID("Training", this.training.getUid());
        Collection<Object> coachings = databaseUpdateProcessObjectsCache.get("Coaching").values();
        List<Coaching> allCoachings = new ArrayList<>();
        for (Object coaching : coachings) {
            allCoachings.add((Coaching) coaching);
        }
        training.setCoachings(allCoachings);
    }

    /**
     * New coachings take their concrete entity from the data's type value and are marked New; with
     * no update action, the others are only reconfigured from their map. Coachings the data no
     * longer lists are recorded as UIDs and stay in the cache until the main-thread phase deletes
     * them.
     */
    private List<Coaching> updateCoachings(){
        List<Coaching> coachingsToDelete = new ArrayList<>();
        List<Coaching> updatedCoachings = (List<Coaching>)updateEntity("Coaching", new UpdateEntityInsertAction() {
            @Override
            public RootObject execute(Map<String, Object> dicEntity) {
                Coaching coaching = (Coaching) EntitiesFactory.insertNewEntity(CoachingType.coachingTypeFromString((String) dicEntity.get("type")).getEntityName());
                coaching.setStatus(UpdateStatus.New.getValue());
                return coaching;
            }
        }, null, coachingsToDelete);

        for (Coaching coaching : coachingsToDelete){
            coachingsToDeleteUIDs.add(coaching.getUid());
        }

        return updatedCoachings;
    }

    /**
     * New sequences take their concrete entity from the data's type value and are marked New;
     * sequences the data no longer lists are recorded as UIDs for the main-thread phase.
     */
    private List<Sequence> updateSequences(){
        final String coachingKey = Sequence.relationshipsKeyMapping("coaching");
        final String profilesKey = Sequence.relationshipsKeyMapping("profiles");
        final String notionsKey = Sequence.relationshipsKeyMapping("notions");

        List<Sequence> sequencesToDelete = new ArrayList<>();

        List<Sequence> updatedSequences = (List<Sequence>)updateEntity("Sequence", new UpdateEntityInsertAction() {
            @Override
            public RootObject execute(Map<String, Object> dicEntity) {
                Sequence sequence = (Sequence) EntitiesFactory.insertNewEntity(SequenceType.sequenceTypeFromString((String) dicEntity.get("type")).getEntityName());
                sequence.setStatus(UpdateStatus.New.getValue());
                return sequence;
            }
        }, new UpdateEntityUpdateAction() {
            @Override
            public void execute(RootObject entity, Map<String, Object> dicEntity) {
                Sequence sequence = (Sequence) entity;
                // The coaching, profiles and notions are looked up through EntitiesFactory by UID
                // rather than through the cache.
                sequence.setCoaching((Coaching) EntitiesFactory.entityForUID("Coaching", ValuesUtils.stringFromObject(dicEntity.get(coachingKey))));
                List<Profile> profiles = (List<Profile>)EntitiesFactory.entitiesForUIDs("Profile", (List<String>) dicEntity.get(profilesKey));
                sequence.setProfiles(profiles);
                List<Notion> notions = (List<Notion>)EntitiesFactory.entitiesForUIDs("Notion", (List<String>) dicEntity.get(notionsKey));
                sequence.setNotions(notions);
            }
        }, sequencesToDelete);

        for (Sequence sequence : sequencesToDelete) {
            sequencesToDeleteUIDs.add(sequence.getUid());
        }

        if (updatedSequences.isEmpty()){
        }

        return updatedSequences;
    }

    private List updateEntity(String entityName){
        return updateEntity(entityName, null, null, null);
    }

    private List updateEntity(String entityName, UpdateEntityInsertAction insertAction){
        return updateEntity(entityName, insertAction, null, null);
    }

    /**
     * Loads every stored object of the entity, caches them, inserts objects for data UIDs not yet
     * stored, then configures each data entry in order and returns those objects; deletedObjects,
     * when given, receives the stored objects the data does not list.
     */
    private List updateEntity(String entityName, UpdateEntityInsertAction insertAction, UpdateEntityUpdateAction updateAction, List deletedObjects){
        List rootObjects = new ArrayList();
        // Inserts below go into this same cached map, so the cache holds both stored and new
        // objects.
        Map<String, Object> allObjectsMap = fetchObjects(null, entityName);
        databaseUpdateProcessObjectsCache.put(entityName, allObjectsMap);

        List<Map<String, Object>> dicObjects = dataForEntityName(entityName);

        if (dicObjects!=null && !dicObjects.isEmpty()) {
            // Every stored object starts as a deletion candidate and leaves the list once the data
            // lists it. Example: stored A, B and data [B, C] insert C, return [B, C] and leave A
            // in deletedObjects.
            if (deletedObjects != null) deletedObjects.addAll(allObjectsMap.values());
            Map<String, Object> dataMap = generateMapFromList(dicObjects);
            List jsonObjects = new ArrayList();
            // missingObjectsUIDs is a view of dataMap's keys, so removing stored UIDs removes them
            // from dataMap as well.
            Set<String> missingObjectsUIDs = dataMap.keySet();

            for (String key : allObjectsMap.keySet()) {
                missingObjectsUIDs.remove(key);
            }

            // dataMap now holds the new UIDs only; the maps of dicObjects were cleaned in place
            for (String uid : missingObjectsUIDs) {
                Map<String, Object> dicEntity = (Map<String, Object>) dataMap.get(uid);
                allObjectsMap.put(uid, insertAction != null ? insertAction.execute(dicEntity) : EntitiesFactory.insertNewEntity(entityName));
            }
            // Iterates the original list, so results follow data order; each id is in
            // allObjectsMap, either stored or just inserted.
            for (Map<String, Object> dicEntity : dicObjects) {
                RootObject entity = (RootObject) allObjectsMap.get(dicEntity.get("id"));
                entity.configureWithMap(dicEntity);
                if (updateAction != null) updateAction.execute(entity, dicEntity);
                if (deletedObjects != null) deletedObjects.remove(entity);
                rootObjects.add(entity);
            }
        }

        // With a missing or empty data file the result is empty and deletedObjects is untouched,
        // while the cache still holds the stored objects.
        return rootObjects;
    }

    @Override
    public void cancelProcess() {

    }

    @Override
    public void executeCompletion(TrainingUpdate trainingUpdate) {
        // Marks the update as being in its completion stage, in a transaction of its own.
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        trainingUpdate.setUpdateStatus(TrainingUpdateStatus.Completion);
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
    }

    /**
     * With null or empty uids every object of the entity's Realm class is loaded; the result is
     * keyed by UID, so a repeated UID keeps the last object.
     */
    private Map<String, Object> fetchObjects(List<String> uids, String entityName){
        List<RootObject> objects;
        if (uids != null && !uids.isEmpty()){
            objects = EntitiesFactory.entitiesForUIDs(entityName, uids);
        }
        else{
            Class realmClass = EntitiesFactory.getRealmClassForEntity(entityName);
            RealmResults allObjects = RealmManager.sharedInstance().getDefaultRealm().where(realmClass).findAll();
            objects = EntitiesFactory.entitiesForRealmObjects(allObjects);
        }

        Map<String, Object> objectMap = new HashMap<>();
        for (RootObject object : objects){
            objectMap.put(object.getUid(), object);
        }

        return objectMap;
    }

    /**
     * Returns null for an unknown or null UID; the entity must have gone through updateEntity in
     * this run, or the cache has no map for it.
     */
    private Object objectForEntity(String uid, String entityName){
        return databaseUpdateProcessObjectsCache.get(entityName).get(uid);
    }

    private Set objectsForEntity(List<String> uids, String entityName){
        Set objects = new HashSet();
        // a relationship absent from the data (DatabaseGeneration reads it as none) gives no object
        for (String uid : (uids == null) ? new ArrayList<String>() : uids){
            objects.add(databaseUpdateProcessObjectsCache.get(entityName).get(uid));
        }

        return objects;
    }

    /**
     * Keeps data order and duplicates; an unknown UID adds null and a null list gives an empty
     * one.
     */
    private List sortedObjects(List<String> uids, String entityName){
        List objects = new ArrayList();
        if (uids != null) {
            for (String uid : uids) {
                objects.add(databaseUpdateProcessObjectsCache.get(entityName).get(uid));
            }
        }
        return objects;
    }

    /**
     * Example: "Card" maps to the name AssetsManager gives for cards.json, resolved inside the
     * update's download folder.
     */
    private List<Map<String, Object>> dataForEntityName(String entityName){
        if (keysMap == null) {
            keysMap = new HashMap<>();
            keysMap.put("Card", AssetsManager.sharedInstance().assetsFileNameFromFile("cards.json"));
            keysMap.put("Sequence", AssetsManager.sharedInstance().assetsFileNameFromFile("sequences.json"));
            keysMap.put("Coaching", AssetsManager.sharedInstance().assetsFileNameFromFile("coachings.json"));
            keysMap.put("Profile", AssetsManager.sharedInstance().assetsFileNameFromFile("profiles.json"));
            keysMap.put("Notion", AssetsManager.sharedInstance().assetsFileNameFromFile("notions.json"));
            keysMap.put("ToolboxCategory", AssetsManager.sharedInstance().assetsFileNameFromFile("toolbox.json"));
            keysMap.put("Tip", AssetsManager.sharedInstance().assetsFileNameFromFile("tips.json"));
            keysMap.put("UnlockCondition", AssetsManager.sharedInstance().assetsFileNameFromFile("unlockConditions.json"));
            keysMap.put("SequenceGapFillSentence", AssetsManager.sharedInstance().assetsFileNameFromFile("gapFillGame.json"));
            keysMap.put("SequenceWordsPickerLevel", AssetsManager.sharedInstance().assetsFileNameFromFile("wordsPickerGame.json"));

        }

        // The update's data files are in its download folder until the completion step moves it.
        // A file the update did not bring (only changed files are downloaded) gives null: that
        // entity keeps its current data.
        File dataFile = new File(trainingUpdate.downloadFolderPath() + File.separator + keysMap.get(entityName));
        if (!dataFile.exists()) {
            return null;
        }
        try {
            return JSONUtils.jsonArrayToList(new JSONArray(FileUtils.stringContent(dataFile)));
        } catch (Exception e) {
            // The RuntimeException reaches startProcess, which cancels the transaction.
            throw new RuntimeException("<" + dataFile + "> could not be read", e);
        }
    }

    /**
     * Keys each cleaned map by its "id" value; a repeated id keeps the last map.
     */
    private Map<String, Object> generateMapFromList(List<Map<String, Object>> list){
        Map<String, Object> mapResult = new HashMap<>();

        for (Map<String, Object> map : list){
            mapResult.put((String) map.get("id"), DataUtils.cleanMapStrings(map));
        }

        return mapResult;
    }

    /**
     * Builds the object for a UID the database lacks; without one, updateEntity falls back to
     * EntitiesFactory.insertNewEntity.
     */
    private abstract class UpdateEntityInsertAction
    {
        public abstract RootObject execute(Map<String, Object> dicEntity);
    }

    /**
     * Runs on each object after configureWithMap, to set relationships from its data map.
     */
    private abstract class UpdateEntityUpdateAction
    {
        public abstract void execute(RootObject entity, Map<String, Object> dicEntity);
    }
}
