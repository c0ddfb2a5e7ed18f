/*
 * Backs a RealmProfile with one row of the class_RealmProfile table, so every getter and setter
 * reads or writes a cached column index on that row instead of a Java field.
 * RealmProfileColumnInfo resolves those indices for a table. initTable creates the table with its
 * eight columns and its two link-list targets, and validateTable checks that an existing table
 * still matches before returning the column info the constructor needs. Objects enter the store
 * through createOrUpdateUsingJsonObject, createUsingJsonStream or copyOrUpdate, and copyOrUpdate
 * routes to copy for new rows and to update for rows found by their uid primary key. Equality and
 * hashing follow the underlying row rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmProfile;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceProfile;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance wraps one row. The inherited realm and row fields are assigned after construction,
 * as createOrUpdateUsingJsonObject and copyOrUpdate do, so no accessor may run before both are
 * set.
 */
public class RealmProfileRealmProxy extends com.cylelix.lom.data.model.realm.RealmProfile
    implements RealmObjectProxy {

    /**
     * Holds the column index of each RealmProfile field in one particular table, resolved by name
     * so accessors can index the row directly. It is built by validateTable and reaches proxies
     * through the constructor.
     */
    static final class RealmProfileColumnInfo extends ColumnInfo {

        public final long hiddenFromResultsIndex;
        public final long uidIndex;
        public final long sequencesProfilesIndex;
        public final long profileDescriptionIndex;
        public final long cachedAttributedProfileDescriptionIndex;
        public final long titleIndex;
        public final long sequencesIndex;
        public final long timestampIndex;

        /**
         * Resolves all eight columns through getValidColumnIndex, passing the file path and class
         * name for its error reporting. Each index is recorded under its field name in the map
         * handed to setIndicesMap.
         */
        RealmProfileColumnInfo(Table table, String path) {
            // Sized for exactly the eight fields resolved below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.hiddenFromResultsIndex = getValidColumnIndex(table,
                    "hiddenFromResults", path, "RealmProfile");
            indicesMap.put("hiddenFromResults", this.hiddenFromResultsIndex);
            this.uidIndex = getValidColumnIndex(table, "uid", path, "RealmProfile");
            indicesMap.put("uid", this.uidIndex);
            this.sequencesProfilesIndex = getValidColumnIndex(table,
                    "sequencesProfiles", path, "RealmProfile");
            indicesMap.put("sequencesProfiles", this.sequencesProfilesIndex);
            this.profileDescriptionIndex = getValidColumnIndex(table,
                    "profileDescription", path, "RealmProfile");
            indicesMap.put("profileDescription", this.profileDescriptionIndex);
            this.cachedAttributedProfileDescriptionIndex = getValidColumnIndex(table,
                    "cachedAttributedProfileDescription", path, "RealmProfile");
            indicesMap.put("cachedAttributedProfileDescription", this.cachedAttributedProfileDescriptionIndex);
            this.titleIndex = getValidColumnIndex(table, "title", path, "RealmProfile");
            indicesMap.put("title", this.titleIndex);
            this.sequencesIndex = getValidColumnIndex(table, "sequences", path, "RealmProfile");
            indicesMap.put("sequences", this.sequencesIndex);
            this.timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmProfile");
            indicesMap.put("timestamp", this.timestampIndex);

            // Publishes the name-to-index map through the base class once every entry is filled.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast to the concrete type in the constructor; every accessor reads its column index from
     * here.
     */
    private final RealmProfileColumnInfo columnInfo;
    /**
     * Wrapper over the sequencesProfiles link list, built on the first getSequencesProfiles call
     * and reused by later calls on this proxy.
     */
    private RealmList<RealmSequenceProfile> sequencesProfilesRealmList;
    /**
     * Returned when the row yields no link view. It is static, so one instance serves all proxies,
     * and it is never stored in sequencesProfilesRealmList.
     */
    private static  RealmList<RealmSequenceProfile> EMPTY_REALM_LIST_SEQUENCESPROFILES = new RealmList<RealmSequenceProfile>();
    /**
     * Wrapper over the sequences link list, built and reused the same way as
     * sequencesProfilesRealmList.
     */
    private RealmList<RealmSequence> sequencesRealmList;
    /**
     * Static fallback for getSequences when the row yields no link view; it is not cached per
     * proxy.
     */
    private static  RealmList<RealmSequence> EMPTY_REALM_LIST_SEQUENCES = new RealmList<RealmSequence>();

    /**
     * Field names in the same order as the columns initTable adds, wrapped as unmodifiable so
     * getFieldNames can hand out this one instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("hiddenFromResults");
        fieldNames.add("uid");
        fieldNames.add("sequencesProfiles");
        fieldNames.add("profileDescription");
        fieldNames.add("cachedAttributedProfileDescription");
        fieldNames.add("title");
        fieldNames.add("sequences");
        fieldNames.add("timestamp");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the column info that validateTable produced for this class; any other ColumnInfo
     * subtype fails the cast with ClassCastException. The realm and row fields are not set here.
     */
    RealmProfileRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmProfileColumnInfo)columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isHiddenFromResults() {
        // Every accessor starts with this validity check before touching the row.
        realm.checkIfValid();
        // The column is a non-nullable BOOLEAN, so the read yields a plain boolean.
        return (boolean) row.getBoolean(columnInfo.hiddenFromResultsIndex);
    }

    @Override
    public void setHiddenFromResults(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.hiddenFromResultsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getUid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uidIndex);
    }

    @Override
    public void setUid(String value) {
        // uid's column was created non-nullable, so null is rejected with IllegalArgumentException
        // before the row is written.
        realm.checkIfValid();
        // This is the primary key.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        row.setString(columnInfo.uidIndex, value);
    }

    /**
     * Returns a live list backed by the row's link view. It is created on the first call and then
     * served from sequencesProfilesRealmList, so repeated calls on one proxy return the same
     * instance. A null link view yields the shared empty list, which is not cached, so the next
     * call asks the row again.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.cylelix.lom.data.model.realm.RealmSequenceProfile> getSequencesProfiles() {
        realm.checkIfValid();
        // use the cached value if available
        if (sequencesProfilesRealmList != null) {
            return sequencesProfilesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.sequencesProfilesIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_SEQUENCESPROFILES;
            } else {
                sequencesProfilesRealmList = new RealmList<com.cylelix.lom.data.model.realm.RealmSequenceProfile>(com.cylelix.lom.data.model.realm.RealmSequenceProfile.class, linkView, realm);
                return sequencesProfilesRealmList;
            }
        }
    }

    /**
     * Replaces the whole link list. Each element is linked by linkedObject.row.getIndex(), so
     * every element must already have a row in the target table.
     */
    @Override
    public void setSequencesProfiles(RealmList<com.cylelix.lom.data.model.realm.RealmSequenceProfile> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.sequencesProfilesIndex);
        // Clearing before the null check is what makes a null argument leave the field empty
        // rather than unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            // Links are stored as target row indices in iteration order; for example, elements at
            // rows 4 and 9 produce links [4, 9].
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getProfileDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.profileDescriptionIndex);
    }

    /**
     * The column is nullable, so null is written as a null cell through setNull instead of going
     * to setString.
     */
    @Override
    public void setProfileDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.profileDescriptionIndex);
            return;
        }
        row.setString(columnInfo.profileDescriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCachedAttributedProfileDescription() {
        realm.checkIfValid();
        // Read like any other optional string column; nothing in this class derives it from
        // profileDescription.
        return (java.lang.String) row.getString(columnInfo.cachedAttributedProfileDescriptionIndex);
    }

    /**
     * Same null handling as setProfileDescription.
     */
    @Override
    public void setCachedAttributedProfileDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cachedAttributedProfileDescriptionIndex);
            return;
        }
        row.setString(columnInfo.cachedAttributedProfileDescriptionIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.titleIndex);
    }

    /**
     * Same null handling as setProfileDescription.
     */
    @Override
    public void setTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
            return;
        }
        row.setString(columnInfo.titleIndex, value);
    }

    /**
     * Same lazy caching and empty-list fallback as getSequencesProfiles, over the sequences link
     * column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.cylelix.lom.data.model.realm.RealmSequence> getSequences() {
        realm.checkIfValid();
        // use the cached value if available
        if (sequencesRealmList != null) {
            return sequencesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.sequencesIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_SEQUENCES;
            } else {
                sequencesRealmList = new RealmList<com.cylelix.lom.data.model.realm.RealmSequence>(com.cylelix.lom.data.model.realm.RealmSequence.class, linkView, realm);
                return sequencesRealmList;
            }
        }
    }

    /**
     * Same replace-all rule as setSequencesProfiles: null clears the list, and each element must
     * already have a row.
     */
    @Override
    public void setSequences(RealmList<com.cylelix.lom.data.model.realm.RealmSequence> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.sequencesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : (RealmList<? extends RealmObject>) value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long getTimestamp() {
        realm.checkIfValid();
        // A non-nullable INTEGER column, read back as a plain long.
        return (long) row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.timestampIndex, value);
    }

    /**
     * Creates class_RealmProfile only when it is absent; otherwise it returns the existing table
     * unchanged, so calling it twice is harmless. Columns are added in FIELD_NAMES order, which
     * validateTable later checks by count and by name. Link targets must exist before
     * addColumnLink can reference them, so the RealmSequenceProfile and RealmSequence tables are
     * created on demand through their own initTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmProfile")) {
            // Here the table does not exist yet, so the columns added below define its whole
            // layout.
            Table table = transaction.getTable("class_RealmProfile");
            // The third argument marks nullability. The two primitives and uid pass false, and the
            // two descriptions and title pass true, matching what validateTable demands.
            table.addColumn(ColumnType.BOOLEAN, "hiddenFromResults", false);
            table.addColumn(ColumnType.STRING, "uid", false);
            // Created first because the link column below needs this table as its target.
            if (!transaction.hasTable("class_RealmSequenceProfile")) {
                RealmSequenceProfileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "sequencesProfiles", transaction.getTable("class_RealmSequenceProfile"));
            table.addColumn(ColumnType.STRING, "profileDescription", true);
            table.addColumn(ColumnType.STRING, "cachedAttributedProfileDescription", true);
            table.addColumn(ColumnType.STRING, "title", true);
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "sequences", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            // uid gets a search index and becomes the primary key column that getPrimaryKey
            // returns in createOrUpdateUsingJsonObject and copyOrUpdate.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        // An existing table is returned without inspecting its columns; validateTable does that
        // separately.
        return transaction.getTable("class_RealmProfile");
    }

    /**
     * Checks an existing table against the RealmProfile layout without changing it, and throws
     * RealmMigrationNeededException carrying the file path at the first mismatch. On success it
     * returns the resolved column info that proxies are built with. Per field, in FIELD_NAMES
     * order, it checks presence, type and nullability, plus the primary key and search index for
     * uid and the link-target schema for the two lists.
     */
    public static RealmProfileColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmProfile")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "The RealmProfile class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmProfile");
        // A missing or extra column fails here before any name is checked; for example, a table
        // with a ninth column reports "expected 8 but was 9".
        if (table.getColumnCount() != 8) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Maps each column name to its type, so the checks below look fields up by name regardless
        // of position.
        for (long i = 0; i < 8; i++) {
            // Positions 0 to 7 are read, and the count check above guarantees that all of them
            // exist.
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolved before the per-field checks because the nullability and link-target checks need
        // these indices.
        final RealmProfileColumnInfo columnInfo = new RealmProfileColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("hiddenFromResults")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Missing field 'hiddenFromResults' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hiddenFromResults") != ColumnType.BOOLEAN) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'hiddenFromResults' in existing Realm file.");
        }
        // Primitive fields must be non-nullable; a nullable column would call for a boxed type.
        if (table.isColumnNullable(columnInfo.hiddenFromResultsIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Field 'hiddenFromResults' does support null values in the existing Realm file. Use corresponding boxed type for field 'hiddenFromResults' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("uid")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The primary key must be the uid column itself, compared by index.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        // uid must also carry the search index that initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("sequencesProfiles")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequencesProfiles'");
        }
        // List fields must be stored as LINK_LIST columns.
        if (columnTypes.get("sequencesProfiles") != ColumnType.LINK_LIST) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequenceProfile' for field 'sequencesProfiles'");
        }
        // The target class must exist before its schema can be compared.
        if (!transaction.hasTable("class_RealmSequenceProfile")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequenceProfile' for field 'sequencesProfiles'");
        }
        Table table_1 = transaction.getTable("class_RealmSequenceProfile");
        // Schemas are compared rather than names, so the link column must point at a table shaped
        // like class_RealmSequenceProfile.
        if (!table.getLinkTarget(columnInfo.sequencesProfilesIndex).hasSameSchema(table_1)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sequencesProfiles': '" + table.getLinkTarget(columnInfo.sequencesProfilesIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("profileDescription")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Missing field 'profileDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profileDescription") != ColumnType.STRING) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'profileDescription' in existing Realm file.");
        }
        // The string fields are optional here, so their columns must be nullable.
        if (!table.isColumnNullable(columnInfo.profileDescriptionIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Field 'profileDescription' is required. Either set @Required to field 'profileDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("cachedAttributedProfileDescription")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Missing field 'cachedAttributedProfileDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedAttributedProfileDescription") != ColumnType.STRING) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cachedAttributedProfileDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cachedAttributedProfileDescriptionIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Field 'cachedAttributedProfileDescription' is required. Either set @Required to field 'cachedAttributedProfileDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sequences")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequences'");
        }
        if (columnTypes.get("sequences") != ColumnType.LINK_LIST) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'sequences'");
        }
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequences'");
        }
        Table table_3 = transaction.getTable("class_RealmSequence");
        // Same schema comparison for the sequences link target.
        if (!table.getLinkTarget(columnInfo.sequencesIndex).hasSameSchema(table_3)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sequences': '" + table.getLinkTarget(columnInfo.sequencesIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("timestamp")) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != ColumnType.INTEGER) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
        }
        // timestamp is a primitive long, so, like hiddenFromResults, its column must not accept
        // null.
        if (table.isColumnNullable(columnInfo.timestampIndex)) {
            throw new io.realm.exceptions.RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        return columnInfo;
    }

    /**
     * Name of the backing table, the same literal used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_RealmProfile";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot alter it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed RealmProfile from a JSONObject. Only keys present in the JSON
     * are written, so absent keys leave an updated row's values, or a new row's defaults,
     * untouched. With update true and a non-null uid, the row whose uid matches is reused;
     * otherwise a new row is created. Nested arrays are rebuilt entry by entry through the element
     * proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.cylelix.lom.data.model.realm.RealmProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.cylelix.lom.data.model.realm.RealmProfile obj = null;
        if (update) {
            Table table = realm.getTable(com.cylelix.lom.data.model.realm.RealmProfile.class);
            // The primary key column is the uid column set by initTable.
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("uid")) {
                // findFirstString returns -1 when no row matches, which leaves obj null and falls
                // through to creation.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // Wraps the found row in a fresh proxy; realm and row are set directly because
                    // the constructor takes only column info.
                    obj = new RealmProfileRealmProxy(realm.getColumnInfo(com.cylelix.lom.data.model.realm.RealmProfile.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Reached when update is false, when uid is missing or null in the JSON, or when no
            // row matched. For example, {"uid":"a","title":null} with update true and an existing
            // row "a" reuses that row and nulls only its title.
            obj = realm.createObject(com.cylelix.lom.data.model.realm.RealmProfile.class);
        }
        // A JSON null for a primitive field is rejected, while a missing key is simply skipped.
        if (json.has("hiddenFromResults")) {
            if (json.isNull("hiddenFromResults")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hiddenFromResults to null.");
            } else {
                obj.setHiddenFromResults((boolean) json.getBoolean("hiddenFromResults"));
            }
        }
        if (json.has("uid")) {
            // setUid rejects null, so an explicit null uid ends in IllegalArgumentException.
            if (json.isNull("uid")) {
                obj.setUid(null);
            } else {
                obj.setUid((String)json.getString("uid"));
            }
        }
        if (json.has("sequencesProfiles")) {
            if (json.isNull("sequencesProfiles")) {
                obj.setSequencesProfiles(null);
            } else {
                // Existing links are dropped before the array is added, so the result holds
                // exactly the array's entries in order; an empty array leaves the list empty.
                obj.getSequencesProfiles().clear();
                JSONArray array = json.getJSONArray("sequencesProfiles");
                for (int i = 0; i < array.length(); i++) {
                    // Each entry is converted by RealmSequenceProfileRealmProxy with the same
                    // update flag before being linked.
                    com.cylelix.lom.data.model.realm.RealmSequenceProfile item = RealmSequenceProfileRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSequencesProfiles().add(item);
                }
            }
        }
        if (json.has("profileDescription")) {
            if (json.isNull("profileDescription")) {
                obj.setProfileDescription(null);
            } else {
                obj.setProfileDescription((String)json.getString("profileDescription"));
            }
        }
        if (json.has("cachedAttributedProfileDescription")) {
            if (json.isNull("cachedAttributedProfileDescription")) {
                obj.setCachedAttributedProfileDescription(null);
            } else {
                obj.setCachedAttributedProfileDescription((String)json.getString("cachedAttributedProfileDescription"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String)json.getString("title"));
            }
        }
        // Same clear-then-append handling as sequencesProfiles, with entries converted through
        // RealmSequenceRealmProxy.
        if (json.has("sequences")) {
            if (json.isNull("sequences")) {
                obj.setSequences(null);
            } else {
                obj.getSequences().clear();
                JSONArray array = json.getJSONArray("sequences");
                for (int i = 0; i < array.length(); i++) {
                    com.cylelix.lom.data.model.realm.RealmSequence item = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSequences().add(item);
                }
            }
        }
        // As with hiddenFromResults, null is rejected for this primitive, and the value is read
        // with getLong.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
            } else {
                obj.setTimestamp((long) json.getLong("timestamp"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new row. Unlike createOrUpdateUsingJsonObject,
     * it never looks up an existing row by uid. Keys are handled in whatever order they arrive,
     * unknown keys are skipped, and the reader ends positioned after the object's closing brace.
     */
    public static com.cylelix.lom.data.model.realm.RealmProfile createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any field is read, so an exception midway leaves a row holding
        // only the fields read so far.
        com.cylelix.lom.data.model.realm.RealmProfile obj = realm.createObject(com.cylelix.lom.data.model.realm.RealmProfile.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("hiddenFromResults")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has already moved
                    // past the value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hiddenFromResults to null.");
                } else {
                    obj.setHiddenFromResults((boolean) reader.nextBoolean());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid((String)reader.nextString());
                }
            } else if (name.equals("sequencesProfiles")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequencesProfiles(null);
                } else {
                    // Items are appended without clearing because the list belongs to a row
                    // created in this call. Each item reads its own nested object from the same
                    // reader.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.cylelix.lom.data.model.realm.RealmSequenceProfile item = RealmSequenceProfileRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSequencesProfiles().add(item);
                    }
                    // Closing the array lets the outer loop resume at the next key.
                    reader.endArray();
                }
            } else if (name.equals("profileDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProfileDescription(null);
                } else {
                    obj.setProfileDescription((String)reader.nextString());
                }
            } else if (name.equals("cachedAttributedProfileDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCachedAttributedProfileDescription(null);
                } else {
                    obj.setCachedAttributedProfileDescription((String)reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String)reader.nextString());
                }
            } else if (name.equals("sequences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequences(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.cylelix.lom.data.model.realm.RealmSequence item = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSequences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
                } else {
                    obj.setTimestamp((long) reader.nextLong());
                }
            } else {
                // Unrecognised names are skipped together with their whole value, whether scalar
                // or nested.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed RealmProfile for the given object. An object already bound to a Realm with
     * the same path is returned as is. Otherwise, with update true, the row matching its uid is
     * updated in place through update; when no row matches or update is false, copy makes a new
     * row. The cache maps source objects to their managed counterparts, so an object reached twice
     * in one graph is stored once.
     */
    public static com.cylelix.lom.data.model.realm.RealmProfile copyOrUpdate(Realm realm, com.cylelix.lom.data.model.realm.RealmProfile object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null) {
            // A matching path means the same file, so no copy is made; an object from a different
            // file is copied like an unbound one.
            if (object.realm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        com.cylelix.lom.data.model.realm.RealmProfile realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.cylelix.lom.data.model.realm.RealmProfile.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Update needs the primary key to find a row, so a null uid throws here; with update
            // false, the uid is passed on to copy unchecked.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmProfileRealmProxy(realm.getColumnInfo(com.cylelix.lom.data.model.realm.RealmProfile.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Cached before update runs, so nested references back to this source object
                // resolve to the existing row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this uid yet, so this falls back to copy, which still receives the
                // caller's update flag for nested objects.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source uid and copies every field into it. The new object is
     * put in the cache before the lists are walked, so a list element that refers back to this
     * source links to the new row instead of being copied again. Null source lists are skipped,
     * leaving the new row's lists empty.
     */
    public static com.cylelix.lom.data.model.realm.RealmProfile copy(Realm realm, com.cylelix.lom.data.model.realm.RealmProfile newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Passing the uid to createObject creates the row with its primary key already set.
        com.cylelix.lom.data.model.realm.RealmProfile realmObject = realm.createObject(com.cylelix.lom.data.model.realm.RealmProfile.class, newObject.getUid());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setHiddenFromResults(newObject.isHiddenFromResults());
        // Writes the same uid that createObject already received.
        realmObject.setUid(newObject.getUid());
        RealmList<com.cylelix.lom.data.model.realm.RealmSequenceProfile> sequencesProfilesList = newObject.getSequencesProfiles();
        if (sequencesProfilesList != null) {
            RealmList<com.cylelix.lom.data.model.realm.RealmSequenceProfile> sequencesProfilesRealmList = realmObject.getSequencesProfiles();
            for (int i = 0; i < sequencesProfilesList.size(); i++) {
                com.cylelix.lom.data.model.realm.RealmSequenceProfile sequencesProfilesItem = sequencesProfilesList.get(i);
                // Elements already handled in this call are reused from the cache; for example,
                // the same RealmSequenceProfile listed twice is copied once and linked twice.
                com.cylelix.lom.data.model.realm.RealmSequenceProfile cachesequencesProfiles = (com.cylelix.lom.data.model.realm.RealmSequenceProfile) cache.get(sequencesProfilesItem);
                if (cachesequencesProfiles != null) {
                    sequencesProfilesRealmList.add(cachesequencesProfiles);
                } else {
                    // Uncached elements go through copyOrUpdate with the caller's update flag.
                    sequencesProfilesRealmList.add(RealmSequenceProfileRealmProxy.copyOrUpdate(realm, sequencesProfilesList.get(i), update, cache));
                }
            }
        }
        realmObject.setProfileDescription(newObject.getProfileDescription());
        realmObject.setCachedAttributedProfileDescription(newObject.getCachedAttributedProfileDescription());
        realmObject.setTitle(newObject.getTitle());
        RealmList<com.cylelix.lom.data.model.realm.RealmSequence> sequencesList = newObject.getSequences();
        if (sequencesList != null) {
            RealmList<com.cylelix.lom.data.model.realm.RealmSequence> sequencesRealmList = realmObject.getSequences();
            for (int i = 0; i < sequencesList.size(); i++) {
                com.cylelix.lom.data.model.realm.RealmSequence sequencesItem = sequencesList.get(i);
                com.cylelix.lom.data.model.realm.RealmSequence cachesequences = (com.cylelix.lom.data.model.realm.RealmSequence) cache.get(sequencesItem);
                if (cachesequences != null) {
                    sequencesRealmList.add(cachesequences);
                } else {
                    sequencesRealmList.add(RealmSequenceRealmProxy.copyOrUpdate(realm, sequencesList.get(i), update, cache));
                }
            }
        }
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    /**
     * Overwrites every field of an existing managed row from newObject except uid, which already
     * matches because the row was found by it. Both link lists are cleared and rebuilt, so a null
     * source list empties the stored one.
     */
    static com.cylelix.lom.data.model.realm.RealmProfile update(Realm realm, com.cylelix.lom.data.model.realm.RealmProfile realmObject, com.cylelix.lom.data.model.realm.RealmProfile newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setHiddenFromResults(newObject.isHiddenFromResults());
        RealmList<com.cylelix.lom.data.model.realm.RealmSequenceProfile> sequencesProfilesList = newObject.getSequencesProfiles();
        RealmList<com.cylelix.lom.data.model.realm.RealmSequenceProfile> sequencesProfilesRealmList = realmObject.getSequencesProfiles();
        // Cleared before the null check, so a null source list means empty, not unchanged.
        sequencesProfilesRealmList.clear();
        if (sequencesProfilesList != null) {
            for (int i = 0; i < sequencesProfilesList.size(); i++) {
                com.cylelix.lom.data.model.realm.RealmSequenceProfile sequencesProfilesItem = sequencesProfilesList.get(i);
                com.cylelix.lom.data.model.realm.RealmSequenceProfile cachesequencesProfiles = (com.cylelix.lom.data.model.realm.RealmSequenceProfile) cache.get(sequencesProfilesItem);
                if (cachesequencesProfiles != null) {
                    sequencesProfilesRealmList.add(cachesequencesProfiles);
                } else {
                    // update is passed as true here, so nested elements always go through
                    // copyOrUpdate in update mode.
                    sequencesProfilesRealmList.add(RealmSequenceProfileRealmProxy.copyOrUpdate(realm, sequencesProfilesList.get(i), true, cache));
                }
            }
        }
        realmObject.setProfileDescription(newObject.getProfileDescription());
        realmObject.setCachedAttributedProfileDescription(newObject.getCachedAttributedProfileDescription());
        realmObject.setTitle(newObject.getTitle());
        RealmList<com.cylelix.lom.data.model.realm.RealmSequence> sequencesList = newObject.getSequences();
        RealmList<com.cylelix.lom.data.model.realm.RealmSequence> sequencesRealmList = realmObject.getSequences();
        // Same clear-before-null-check rule for the sequences list.
        sequencesRealmList.clear();
        if (sequencesList != null) {
            for (int i = 0; i < sequencesList.size(); i++) {
                com.cylelix.lom.data.model.realm.RealmSequence sequencesItem = sequencesList.get(i);
                com.cylelix.lom.data.model.realm.RealmSequence cachesequences = (com.cylelix.lom.data.model.realm.RealmSequence) cache.get(sequencesItem);
                if (cachesequences != null) {
                    sequencesRealmList.add(cachesequences);
                } else {
                    sequencesRealmList.add(RealmSequenceRealmProxy.copyOrUpdate(realm, sequencesList.get(i), true, cache));
                }
            }
        }
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    /**
     * Returns a fixed marker for an invalid object instead of reading its row. Lists appear only
     * as element counts and null strings as the word null; for example, a profile with uid "a", no
     * title and two sequences prints {uid:a}, {title:null} and
     * {sequences:RealmList<RealmSequence>[2]}.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmProfile = [");
        stringBuilder.append("{hiddenFromResults:");
        stringBuilder.append(isHiddenFromResults());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequencesProfiles:");
        stringBuilder.append("RealmList<RealmSequenceProfile>[").append(getSequencesProfiles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profileDescription:");
        stringBuilder.append(getProfileDescription() != null ? getProfileDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedAttributedProfileDescription:");
        stringBuilder.append(getCachedAttributedProfileDescription() != null ? getCachedAttributedProfileDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequences:");
        stringBuilder.append("RealmList<RealmSequence>[").append(getSequences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its field values: the Realm file path, the table name and the
     * row index, combined with the usual 17 and 31 scheme so it agrees with equals. The 64-bit row
     * index is folded by XOR of its high and low halves; for example, row 5 contributes (int)(5 ^
     * 0) = 5, and a null path or table name contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same-named table in a Realm with the same path. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a plain RealmProfile or another subclass is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmProfileRealmProxy aRealmProfile = (RealmProfileRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmProfile.realm.getPath();
        // Null-tolerant comparison, under which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmProfile.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aRealmProfile.row.getIndex()) return false;

        return true;
    }

}
