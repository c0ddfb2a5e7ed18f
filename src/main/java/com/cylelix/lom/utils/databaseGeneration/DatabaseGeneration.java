/*
 * Builds the app's Realm database from JSON asset files and then exports the resulting realm file.
 * generateDatabase runs a fixed order: profiles and notions, then coachings and sequences, whose
 * uid-keyed maps are handed to later steps so relationships resolve in memory, then a training,
 * toolbox categories, unlock conditions, game content, tips and cards. All steps work on the
 * shared default realm, each inside its own begin/commit pair. The file-backed steps read through
 * loadFileContent, which yields null for a missing or malformed file. Export and a true result
 * happen only when the coachings, sequences and cards files all load.
 */
package com.cylelix.lom.utils.databaseGeneration;

import android.content.Context;

import com.cylelix.framework.utils.AlertsUtils;
import com.cylelix.framework.utils.DataUtils;
import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.framework.utils.LogUtils;
import com.cylelix.framework.utils.StringFileUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.CoachingToolbox;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceGapFill;
import com.cylelix.lom.data.model.impl.SequenceGapFillSentence;
import com.cylelix.lom.data.model.impl.SequenceToolbox;
import com.cylelix.lom.data.model.impl.SequenceWordsPicker;
import com.cylelix.lom.data.model.impl.SequenceWordsPickerLevel;
import com.cylelix.lom.data.model.impl.Tip;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.data.model.impl.Training;
import com.cylelix.lom.data.model.impl.UnlockCondition;
import com.cylelix.lom.data.types.CardType;
import com.cylelix.lom.data.types.CoachingType;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.utils.localization.LocalizationManager;

import io.realm.Realm;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class DatabaseGeneration
{
    /**
     * Asset file names resolved under DATABASE_GEN_PATH; each file must hold a top-level JSON
     * array of objects, one object per entity to insert.
     */
    public final static String PROFILES_DATA_FILE = "profiles.json";
    public final static String NOTIONS_DATA_FILE = "notions.json";
    public final static String COACHINGS_DATA_FILE = "coachings.json";
    public final static String CARDS_DATA_FILE = "cards.json";
    public final static String TOOLBOX_DATA_FILE = "toolbox.json";
    public final static String SEQUENCES_DATA_FILE = "sequences.json";
    public final static String UNLOCK_CONDITIONS_DATA_FILE = "unlockConditions.json";
    public final static String TIPS_DATA_FILE = "tips.json";
    public final static String WORDS_PICKER_GAME_DATA_FILE = "wordsPickerGame.json";
    public final static String GAP_FILL_GAME_DATA_FILE = "gapFillGame.json";

    /**
     * Asset-relative folder of the JSON files; loadFileContent joins it to a file name with
     * File.separator.
     */
    private static final String DATABASE_GEN_PATH = "applicationData/DatabaseGen";
    /**
     * Absolute folder probed by copyDatabaseToDesktop; when this directory exists the realm file
     * goes here instead of the app's external files directory.
     */
    private static final String DESKTOP_PATH = "/mnt/shared/genymotion/";

    /**
     * Returns true only after the coachings, sequences and cards files have parsed and the export
     * step was reached. A null map from insertCoachings or insertSequences skips every later step,
     * while missing toolbox, unlock, game or tip files are only skipped. Earlier commits stay in
     * place when a later step stops the run, so false can leave a partly filled realm.
     */
    public static boolean generateDatabase(Context context)
    {
        boolean saved = false;

        Realm realm = RealmManager.sharedInstance().getDefaultRealm();

        // Profiles and notions must be committed before insertSequences, which looks them up in
        // the realm by uid rather than from an in-memory map.
        insertObjects(context,"Profile",PROFILES_DATA_FILE,realm);

        insertObjects(context,"Notion",NOTIONS_DATA_FILE,realm);

        // Keyed by coaching uid; this map is the lookup table for every later link to a coaching.
        Map<String, Coaching> coachings = insertCoachings(context, realm);

        if(coachings!=null)
        {
            Map<String, Sequence> sequences = insertSequences(context, coachings, realm);

            if (sequences != null)
            {
                // The training must exist before insertUnlockConditions, which links each
                // condition to it; localization is loaded for Training.currentTraining(), not for
                // the returned local.
                Training training = insertTrainings(context,coachings,realm);
                LocalizationManager.sharedInstance().loadLocalizablesDataForTraining(Training.currentTraining());

                // Runs before insertCards, so toolbox sequences already have their coaching
                // cleared by setCoaching(null) when coaching card totals are summed.
                insertToolbox(context, coachings, sequences, realm);

                insertUnlockConditions(context, coachings, sequences,training, realm);

                insertGames(context, sequences, realm);

                insertTips(context, sequences, realm);

                // Cards are inserted last because insertCards also sums card counts per coaching
                // and finalizes every sequence and coaching, which needs all other links in place
                // first.
                if (insertCards(context, coachings, sequences, realm))
                {
                    if(validateData(context,realm))
                    {
                        DatabaseGeneration.copyDatabaseToDesktop(context,realm);
                        saved = true;
                    }
                }
            }
        }

        return saved;
    }

    /**
     * Inserts entities that carry no relationships: one entity per JSON object, created by entity
     * name through EntitiesFactory and filled by configureWithMap.
     */
    private static void insertObjects(Context context, String entityName ,String dataFileName,Realm realm)
    {
        realm.beginTransaction();
        realm.commitTransaction();

        // A null list, from a missing or malformed file, skips the insert transaction and nothing
        // is reported back to generateDatabase.
        List<Map<String, Object>> fileData = loadFileContent(context, dataFileName);
        if (fileData != null)
        {
            realm.beginTransaction();
            for (Map<String, Object> data : fileData)
            {
                RootObject insertedObject = EntitiesFactory.insertNewEntity(entityName, realm);
                insertedObject.configureWithMap(data);
            }
            realm.commitTransaction();
        }
    }

    /**
     * Each object's "type" string selects the concrete Coaching subclass through CoachingType, so
     * one file can mix kinds. Returns null, not an empty map, when the file fails to load; an
     * empty JSON array gives an empty map and the run continues. With duplicate uids both entities
     * stay in the realm but the later one replaces the earlier in the map.
     */
    private static Map<String, Coaching> insertCoachings(Context context, Realm realm)
    {
        Map<String, Coaching> coachings = new HashMap<>();
        List<Map<String, Object>> coachingsData = loadFileContent(context, COACHINGS_DATA_FILE);
        if (coachingsData == null)
        {
            coachings = null;
        }
        else
        {
            realm.beginTransaction();
            for (Map<String, Object> mapCoaching : coachingsData)
            {
                String coachingTypeStr = (String) mapCoaching.get("type");
                CoachingType type = CoachingType.coachingTypeFromString(coachingTypeStr);
                Coaching coaching = EntitiesFactory.insertNewEntity(type.getEntityName(), realm);
                coaching.configureWithMap(mapCoaching);
                // The key is read after configureWithMap, so the uid has to come from the JSON
                // object itself.
                coachings.put(coaching.getUid(), coaching);
            }
            realm.commitTransaction();
        }
        return coachings;
    }

    /**
     * Dispatches on "type" through SequenceType like insertCoachings. Relationship values are
     * uids: the coaching uid resolves from the in-memory coachings map, while profile and notion
     * uid lists resolve against the realm through EntitiesFactory.entitiesForUIDs. JSON field
     * names come from Sequence.relationshipsKeyMapping, so renaming a field means changing that
     * mapping.
     */
    private static Map<String, Sequence> insertSequences(Context context, Map<String, Coaching> coachings, Realm realm)
    {
        Map<String, Sequence> sequences = new HashMap<>();
        List<Map<String, Object>> sequencesData = loadFileContent(context, SEQUENCES_DATA_FILE);
        if (sequencesData == null)
        {
            sequences = null;
        }
        else
        {
            realm.beginTransaction();
            String sequenceCoachingRelationshipKey = Sequence.relationshipsKeyMapping("coaching");
            String sequenceProfilesRelationshipKey = Sequence.relationshipsKeyMapping("profiles");
            String sequenceNotionsRelationshipKey = Sequence.relationshipsKeyMapping("notions");
            for (Map<String, Object> mapSequence : sequencesData)
            {
                String sequenceTypeStr = (String) mapSequence.get("type");
                SequenceType type = SequenceType.sequenceTypeFromString(sequenceTypeStr);
                Sequence sequence = EntitiesFactory.insertNewEntity(type.getEntityName(), realm);
                sequence.configureWithMap(mapSequence);
                // A uid absent from the map makes HashMap.get return null, which is then passed to
                // setCoaching.
                sequence.setCoaching(coachings.get(mapSequence.get(sequenceCoachingRelationshipKey)));
                // The cast assumes the JSON value arrived as a List of uid strings.
                List<String> profilesIDs = (List<String>) mapSequence.get(sequenceProfilesRelationshipKey);
                sequence.setProfiles(EntitiesFactory.entitiesForUIDs("Profile",profilesIDs,realm));
                List<String> notionsIDs = (List<String>) mapSequence.get(sequenceNotionsRelationshipKey);
                sequence.setNotions(EntitiesFactory.entitiesForUIDs("Notion",notionsIDs,realm));
                sequences.put(sequence.getUid(), sequence);
            }
            realm.commitTransaction();
        }
        return sequences;
    }

    /**
     * Returns false only when cards.json cannot be loaded; otherwise one transaction inserts
     * cards, finalizes every sequence and coaching and commits.
     */
    private static boolean insertCards(Context context, Map<String, Coaching> coachings, Map<String, Sequence> sequences, Realm realm)
    {
        boolean inserted = false;
        List<Map<String, Object>> cardsData = loadFileContent(context, CARDS_DATA_FILE);
        if (cardsData == null)
        {
            inserted = false;
        }
        else
        {
            realm.beginTransaction();
            String sequenceRelationshipKey = Card.relationshipsKeyMapping("sequence");
            for (Map<String, Object> mapCard : cardsData)
            {
                String cardTypeStr = (String) mapCard.get("type");
                CardType type = CardType.cardTypeFromString(cardTypeStr);
                Card card = EntitiesFactory.insertNewEntity(type.getEntityName(), realm);
                // The sequence link is set before configureWithMap, so the card is already
                // attached when its own fields are configured.
                card.setSequence(sequences.get(mapCard.get(sequenceRelationshipKey)));
                card.configureWithMap(mapCard);
            }
            // Every sequence is finalized, including those that received no cards, and only after
            // all cards are linked.
            for (Sequence sequence : sequences.values())
            {
                sequence.finalizeConfiguration(realm);
            }
            for (Coaching coaching : coachings.values())
            {
                // Example: a coaching whose sequences report 4, 0 and 7 cards gets a cardsCount of
                // 11, set before its finalizeConfiguration call.
                int totalCardsCount = 0;
                for (Sequence sequence : coaching.getSequences())
                {
                    totalCardsCount += sequence.getCardsCount();
                }
                coaching.setCardsCount(totalCardsCount);
                coaching.finalizeConfiguration(realm);
            }
            realm.commitTransaction();
            inserted = true;
        }
        return inserted;
    }

    /**
     * Creates a single training with a fixed uid and title, French as default and only available
     * language, linked to all coachings, inside its own transaction.
     */
    private static Training insertTrainings(Context context, Map<String, Coaching> coachings, Realm realm)
    {
        realm.beginTransaction();
        Training training = EntitiesFactory.insertNewEntity("Training",realm);
        training.setUid( "com.example.training.demo");
        training.setTitle("Pwet");
        training.setDefaultLanguageCode("fr");
        List<String> languages = Arrays.asList(new String[]{"fr"});
        training.setAvailableLanguagesCodes(new ArchivableList<>(languages));
        List<Coaching> sortedCoachings = new ArrayList<>(coachings.values());
        // Ordering comes from Coaching's natural order (compareTo), not from file order or HashMap
        // iteration order.
        Collections.sort(sortedCoachings);
        training.setCoachings(sortedCoachings);
        realm.commitTransaction();
        return training;
    }

    /**
     * Wires categories in passes: the first creates every category and keeps its cleaned config
     * map by uid; the second links children and sequences by uid, so a category may name a child
     * that appears later in the file. A final pass sets the coaching only on categories whose
     * getParent() is null after wiring.
     */
    private static void insertToolbox(Context context, Map<String, Coaching> coachings, Map<String, Sequence> sequences, Realm realm)
    {
        List<Map<String, Object>> toolboxData = loadFileContent(context, TOOLBOX_DATA_FILE);
        if (toolboxData != null)
        {
            realm.beginTransaction();
            Map<String, Map<String, Object>> toolboxesData = new HashMap<>();
            Map<String, ToolboxCategory> toolboxes = new HashMap<>();
            for (Map<String, Object> mapToolbox : toolboxData)
            {
                Map<String, Object> mapConfig = DataUtils.cleanMapStrings(mapToolbox);
                ToolboxCategory insertedToolboxCategory = EntitiesFactory.insertNewEntity("ToolboxCategory",realm);
                insertedToolboxCategory.configureWithMap(mapConfig);
                toolboxesData.put(insertedToolboxCategory.getUid(), mapConfig);
                toolboxes.put(insertedToolboxCategory.getUid(), insertedToolboxCategory);
            }
            String childrenKey = ToolboxCategory.relationshipsKeyMapping("children");
            String sequencesKey = ToolboxCategory.relationshipsKeyMapping("sequences");
            String coachingKey = ToolboxCategory.relationshipsKeyMapping("coaching");
            for (ToolboxCategory toolboxCategory : toolboxes.values())
            {
                Map<String, Object> mapConfig = toolboxesData.get(toolboxCategory.getUid());

                List<String> sequencesUIDs = (List<String>) mapConfig.get(sequencesKey);
                List<String> childrenUIDs = (List<String>) mapConfig.get(childrenKey);

                if (childrenUIDs != null)
                {
                    // Positions follow list order; children ["a","b","c"] get positions 0, 1 and 2
                    // under this parent.
                    int i = 0;
                    for (String uid : childrenUIDs)
                    {
                        // Child uids are looked up only among categories from this same file.
                        ToolboxCategory child = toolboxes.get(uid);
                        child.setPosition(i);
                        toolboxCategory.addChildrenObject(child);
                        i++;
                    }
                }
                if (sequencesUIDs != null)
                {
                    int i = 0;
                    for (String uid : sequencesUIDs)
                    {
                        // The cast requires the uid to name a SequenceToolbox; the coaching set
                        // earlier by insertSequences is cleared before the sequence joins this
                        // category at its list position.
                        SequenceToolbox sequence = (SequenceToolbox) sequences.get(uid);
                        sequence.setPosition(i);
                        sequence.setCoaching(null);
                        toolboxCategory.addSequencesObject(sequence);
                        i++;
                    }
                }
            }
            for (ToolboxCategory toolboxCategory : toolboxes.values())
            {
                // Only root categories get a coaching, and the referenced coaching must be a
                // CoachingToolbox for the cast to succeed.
                if (toolboxCategory.getParent() == null)
                {
                    Map<String, Object> mapConfig = toolboxesData.get(toolboxCategory.getUid());
                    toolboxCategory.setCoaching((CoachingToolbox) coachings.get(mapConfig.get(coachingKey)));
                }
            }
            realm.commitTransaction();
        }
    }

    /**
     * For each condition, the unlocked sequence and coaching resolve from the in-memory maps,
     * while the sequences and coachings it depends on resolve against the realm by uid lists.
     * Every condition is tied to the given training.
     */
    private static void insertUnlockConditions(Context context, Map<String, Coaching> coachings, Map<String, Sequence> sequences,Training training, Realm realm)
    {
        List<Map<String, Object>> unlockData = loadFileContent(context, UNLOCK_CONDITIONS_DATA_FILE);
        if (unlockData != null)
        {
            realm.beginTransaction();
            String unlockedSequenceRelationshipKey = UnlockCondition.relationshipsKeyMapping("unlockedSequence");
            String unlockedCoachingRelationshipKey = UnlockCondition.relationshipsKeyMapping("unlockedCoaching");
            String sequencesRelationshipKey = UnlockCondition.relationshipsKeyMapping("sequences");
            String coachingsRelationshipKey = UnlockCondition.relationshipsKeyMapping("coachings");
            for (Map<String, Object> mapCondition : unlockData)
            {
                UnlockCondition unlockCondition = EntitiesFactory.insertNewEntity("UnlockCondition",realm);
                unlockCondition.configureWithMap(mapCondition);
                unlockCondition.setUnlockedSequence(sequences.get(mapCondition.get(unlockedSequenceRelationshipKey)));
                unlockCondition.setUnlockedCoaching(coachings.get(mapCondition.get(unlockedCoachingRelationshipKey)));

                unlockCondition.setSequences(EntitiesFactory.entitiesForUIDs("Sequence",(List<String>) mapCondition.get(sequencesRelationshipKey),realm));
                unlockCondition.setCoachings(EntitiesFactory.entitiesForUIDs("Coaching",(List<String>) mapCondition.get(coachingsRelationshipKey),realm));
                unlockCondition.setTraining(training);
                // reset() is called only after all relationships and the training are set on the
                // condition.
                unlockCondition.reset();
            }
            realm.commitTransaction();
        }
    }

    /**
     * Gap-fill content is inserted before words-picker levels, each in its own transaction, so a
     * missing file for one game does not stop the other.
     */
    private static void insertGames(Context context, Map<String, Sequence> sequences, Realm realm)
    {
        insertGapFillGame(context, sequences, realm);
        insertWordsPickerGame(context, sequences, realm);
    }

    /**
     * One tip per JSON object, linked to its sequence by uid from the in-memory map; an unknown
     * uid passes null to setSequence.
     */
    private static void insertTips(Context context, Map<String, Sequence> sequences, Realm realm)
    {
        List<Map<String, Object>> tipsData = loadFileContent(context, TIPS_DATA_FILE);
        if (tipsData != null)
        {
            realm.beginTransaction();
            String tipSequenceRelationshipKey = Tip.relationshipsKeyMapping("sequence");
            for (Map<String, Object> mapTip : tipsData)
            {
                Tip tip = EntitiesFactory.insertNewEntity("Tip",realm);
                tip.configureWithMap(mapTip);
                tip.setSequence(sequences.get(mapTip.get(tipSequenceRelationshipKey)));
            }
            realm.commitTransaction();
        }
    }

    /**
     * Levels are sorted by their "order" value before insertion, so entities are created in
     * ascending order; file orders 3, 1, 2 are inserted as 1, 2, 3.
     */
    private static void insertWordsPickerGame(Context context, Map<String, Sequence> sequences, Realm realm)
    {
        List<Map<String, Object>> gameData = loadFileContent(context, WORDS_PICKER_GAME_DATA_FILE);
        if (gameData != null)
        {
            realm.beginTransaction();
            String sequenceWordsPickerLevelSequenceRelationshipKey = SequenceWordsPickerLevel.relationshipsKeyMapping("sequence");
            Collections.sort(gameData, new Comparator<Map<String, Object>>()
            {
                @Override
                public int compare(Map<String, Object> lhs, Map<String, Object> rhs)
                {
                    int lhsOrder = ValuesUtils.integerFromObject(lhs.get("order"));
                    int rhsOrder = ValuesUtils.integerFromObject(rhs.get("order"));
                    // Negative when lhs comes first; Collections.sort is stable, so levels with
                    // equal order keep their file order.
                    return lhsOrder - rhsOrder;
                }
            });
            for (Map<String, Object> mapLevel : gameData)
            {
                SequenceWordsPickerLevel level = EntitiesFactory.insertNewEntity("SequenceWordsPickerLevel",realm);
                level.configureWithMap(mapLevel);
                // The cast requires the referenced uid to name a SequenceWordsPicker.
                level.setSequence((SequenceWordsPicker) sequences.get(mapLevel.get(sequenceWordsPickerLevelSequenceRelationshipKey)));
            }
            realm.commitTransaction();
        }
    }

    /**
     * Gap-fill sentences are inserted in file order, each linked to its sequence by uid.
     */
    private static void insertGapFillGame(Context context, Map<String, Sequence> sequences, Realm realm)
    {
        List<Map<String, Object>> gameData = loadFileContent(context, GAP_FILL_GAME_DATA_FILE);
        if (gameData != null)
        {
            realm.beginTransaction();
            String sequenceGapFillSentenceSequenceRelationshipKey = SequenceGapFillSentence.relationshipsKeyMapping("sequence");
            for (Map<String, Object> mapSentence : gameData)
            {
                SequenceGapFillSentence sentence = EntitiesFactory.insertNewEntity("SequenceGapFillSentence",realm);
                sentence.configureWithMap(mapSentence);
                // The cast requires the referenced uid to name a SequenceGapFill.
                sentence.setSequence((SequenceGapFill) sequences.get(mapSentence.get(sequenceGapFillSentenceSequenceRelationshipKey)));
            }
            realm.commitTransaction();
        }
    }

    /**
     * Opens the asset, parses it as a JSON array of objects and cleans each map's strings. An
     * asset that cannot be opened returns null after only printing the stack trace; a parse
     * failure also shows an error alert naming the file. An empty array gives an empty list, not
     * null.
     */
    public static List<Map<String, Object>> loadFileContent(Context context, String filename)
    {
        InputStream inputStream;
        try
        {
            inputStream = context.getAssets().open(DATABASE_GEN_PATH+File.separator+filename);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        List<Map<String, Object>> list;
        try
        {
            // The top level must be a JSON array; a top-level object throws JSONException, handled
            // by the catch below.
            JSONArray jsonData = new JSONArray(FileUtils.stringContent(inputStream));
            List<Map<String, Object>> loadedData = JSONUtils.jsonArrayToList(jsonData);
            list = new ArrayList<>();
            for (Map<String, Object> map : loadedData)
            {
                // Each map goes through DataUtils.cleanMapStrings before any caller reads it.
                list.add(DataUtils.cleanMapStrings(map));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            String msg = "<" + filename + "> file format seems incorrect. No data loaded";
            AlertsUtils.sharedInstance().showAlertError(context, msg);
            list = null;
        }
        return list;
    }

    private final static boolean validateData(Context context, Realm realm)
    {
        return true;
    }

    /**
     * Copies the realm file, under the basename of realm.getPath(), either into DESKTOP_PATH when
     * that directory exists or into the app's external files directory. A missing destination file
     * is first created and opened to all users for reading and writing, then overwritten by the
     * copy. Any exception is printed and swallowed, so generateDatabase cannot tell whether the
     * export happened.
     */
    public final static void copyDatabaseToDesktop(Context context, Realm realm)
    {
        // Exports the realm file to the shared folder, or to the external files directory
        try
        {
            File realmFile = new File(realm.getPath());

            File realmDesktopFile = new File(DESKTOP_PATH + StringFileUtils.fileBasename(realmFile.getPath()));
            File realmDesktopDirectory = new File(DESKTOP_PATH);
            if (realmDesktopDirectory.exists())
            {
                // On simulator
                LogUtils.d(DatabaseGeneration.class.getSimpleName(), "Info : Shared folder exists");

                if (!realmDesktopFile.exists())
                {
                    LogUtils.d(DatabaseGeneration.class.getSimpleName(), "Info : Creating missing realm file in shared folder");
                    realmDesktopFile.createNewFile();
                    // The false argument removes the owner-only restriction, so the permission
                    // applies to every user.
                    realmDesktopFile.setReadable(true, false);
                    realmDesktopFile.setWritable(true, false);
                }

                FileUtils.copyFile(realmFile, realmDesktopFile);
                LogUtils.d(DatabaseGeneration.class.getSimpleName(), "Info : Realm file copied successfully");
            }
            else
            {
                // on device or emulator
                LogUtils.d(DatabaseGeneration.class.getSimpleName(), "Info : Shared folder do not exist: on device or emulator");

                File realmSDFile = new File(context.getExternalFilesDir(null), StringFileUtils.fileBasename(realmFile.getPath()));
                if (!realmSDFile.exists())
                {
                    LogUtils.d(DatabaseGeneration.class.getSimpleName(), "Info : Creating missing realm file on sd card");
                    realmSDFile.createNewFile();
                    realmSDFile.setReadable(true, false);
                    realmSDFile.setWritable(true, false);
                }
                FileUtils.copyFile(realmFile, realmSDFile);
                LogUtils.d(DatabaseGeneration.class.getSimpleName(), "Info : Realm file copied successfully");
                // Only this external-files branch calls deleteRealms after the copy; the
                // shared-folder branch leaves the realms in place.
                RealmManager.sharedInstance().deleteRealms();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
    }
}
