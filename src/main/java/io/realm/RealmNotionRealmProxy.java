/*
 * Maps the RealmNotion model onto a row of the "class_RealmNotion" table, so that every getter and
 * setter reads or writes that row directly. initTable creates the table schema and validateTable
 * checks a stored one; validateTable returns the column-index map that each proxy instance needs.
 * Objects enter the Realm in three ways: from a JSONObject (create or update by uid), from a
 * streaming JsonReader (create only), or by copying a standalone RealmNotion (copyOrUpdate, copy,
 * update). The two link-list fields recurse into the RealmSequence and RealmSequenceNotion
 * proxies, and a shared identity cache stops an object from being copied twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceNotion;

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
 * Subclass of the model that holds no field values itself; the inherited realm and row fields must
 * be set before any accessor runs, which the factory methods below do right after construction.
 */
public class RealmNotionRealmProxy extends RealmNotion
    implements RealmObjectProxy {

    /**
     * Resolves each field name to its actual column index in the stored table, so accessors do not
     * rely on the order in which columns were declared.
     */
    static final class RealmNotionColumnInfo extends ColumnInfo {

        public final long uidIndex;
        public final long cardsCountIndex;
        public final long titleIndex;
        public final long sequencesIndex;
        public final long checkedCardsIndex;
        public final long timestampIndex;
        public final long sequenceNotionsIndex;

        /**
         * Looks up all seven columns by name against the given table; the path and class name are
         * passed along with each lookup and the method uses them as it needs.
         */
        RealmNotionColumnInfo(Table table, String path) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.uidIndex = getValidColumnIndex(table, "uid", path, "RealmNotion");
            indicesMap.put("uid", this.uidIndex);
            this.cardsCountIndex = getValidColumnIndex(table, "cardsCount", path, "RealmNotion");
            indicesMap.put("cardsCount", this.cardsCountIndex);
            this.titleIndex = getValidColumnIndex(table, "title", path, "RealmNotion");
            indicesMap.put("title", this.titleIndex);
            this.sequencesIndex = getValidColumnIndex(table, "sequences", path, "RealmNotion");
            indicesMap.put("sequences", this.sequencesIndex);
            this.checkedCardsIndex = getValidColumnIndex(table, "checkedCards", path, "RealmNotion");
            indicesMap.put("checkedCards", this.checkedCardsIndex);
            this.timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmNotion");
            indicesMap.put("timestamp", this.timestampIndex);
            this.sequenceNotionsIndex = getValidColumnIndex(table, "sequenceNotions", path, "RealmNotion");
            indicesMap.put("sequenceNotions", this.sequenceNotionsIndex);
            // Hands the name-to-index map to the ColumnInfo base so lookups by field name work
            // alongside the typed index fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared across calls and fixed at construction; it must come from the same table the row
     * belongs to or every accessor reads the wrong column.
     */
    private final RealmNotionColumnInfo columnInfo;
    /**
     * Lazily created wrapper around the row's link list, built on the first getSequences call and
     * reused afterwards, so callers get the same live list each time.
     */
    private RealmList<RealmSequence> sequencesRealmList;
    private RealmList<RealmSequenceNotion> sequenceNotionsRealmList;
    /**
     * Returned when the row has no link list; it is shared by every instance and is not bound to
     * any Realm.
     */
    private static  RealmList<RealmSequence> EMPTY_REALM_LIST_SEQUENCES= new RealmList<RealmSequence>();
    private static  RealmList<RealmSequenceNotion> EMPTY_REALM_LIST_SEQUENCENOTIONS= new RealmList<RealmSequenceNotion>();

    /**
     * Takes the base ColumnInfo and casts it, so the caller must pass the RealmNotionColumnInfo
     * produced by validateTable for this class.
     */
    RealmNotionRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmNotionColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getUid() {
        // Every accessor starts with this check so that a closed Realm or a call from the wrong
        // thread fails before the native row is touched.
        this.realm.checkIfValid();
        return (java.lang.String) this.row.getString(columnInfo.uidIndex);
    }

    @Override
    public void setUid(String value) {
        this.realm.checkIfValid();
        // uid is the primary key and its column is created non-nullable, so null is rejected here
        // instead of being written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        } else {
            this.row.setString(columnInfo.uidIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getCardsCount() {
        this.realm.checkIfValid();
        // The INTEGER column stores a long and is narrowed to int; a stored value of 4294967297
        // would come back as 1, so values are expected to stay within int range.
        return (int) this.row.getLong(columnInfo.cardsCountIndex);
    }

    @Override
    public void setCardsCount(int value) {
        this.realm.checkIfValid();
        this.row.setLong(columnInfo.cardsCountIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        this.realm.checkIfValid();
        return (java.lang.String) this.row.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        this.realm.checkIfValid();
        // title is the only nullable scalar column, so null becomes a real null cell instead of an
        // exception.
        if (value == null) {
            this.row.setNull(columnInfo.titleIndex);
        } else {
            this.row.setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public RealmList<RealmSequence> getSequences() {
        this.realm.checkIfValid();
        // Returns the cached list when one exists, so repeated calls in a loop, as the JSON import
        // does, do not allocate a new wrapper each time.
        if (sequencesRealmList != null) {
            return sequencesRealmList;
        } else {
            LinkView linkView = this.row.getLinkList(columnInfo.sequencesIndex);
            // When the row yields no link list the shared empty list is returned and nothing is
            // cached, so the lookup is repeated on the next call.
            if (linkView == null) return EMPTY_REALM_LIST_SEQUENCES;
            sequencesRealmList = new RealmList<RealmSequence>(RealmSequence.class, linkView, this.realm);
            return sequencesRealmList;
        }
    }

    @Override
    public void setSequences(RealmList<RealmSequence> value) {
        this.realm.checkIfValid();
        LinkView links = this.row.getLinkList(columnInfo.sequencesIndex);
        // The links are cleared first, so the call replaces the list instead of appending to it,
        // and a null argument leaves it empty.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Links are stored by row index, so each element must already be a managed object with
            // a row in the linked RealmSequence table.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getCheckedCards() {
        this.realm.checkIfValid();
        return (int) this.row.getLong(columnInfo.checkedCardsIndex);
    }

    @Override
    public void setCheckedCards(int value) {
        this.realm.checkIfValid();
        this.row.setLong(columnInfo.checkedCardsIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long getTimestamp() {
        this.realm.checkIfValid();
        return (long) this.row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(long value) {
        this.realm.checkIfValid();
        this.row.setLong(columnInfo.timestampIndex, (long) value);
    }

    /**
     * Works the same way as getSequences, caching the wrapper for the sequenceNotions link list.
     */
    @Override
    public RealmList<RealmSequenceNotion> getSequenceNotions() {
        this.realm.checkIfValid();
        if (sequenceNotionsRealmList != null) {
            return sequenceNotionsRealmList;
        } else {
            LinkView linkView = this.row.getLinkList(columnInfo.sequenceNotionsIndex);
            if (linkView == null) return EMPTY_REALM_LIST_SEQUENCENOTIONS;
            sequenceNotionsRealmList = new RealmList<RealmSequenceNotion>(RealmSequenceNotion.class, linkView, this.realm);
            return sequenceNotionsRealmList;
        }
    }

    /**
     * Replaces the sequenceNotions links in place: it clears them, returns on null, and otherwise
     * links each element's row index in iteration order.
     */
    @Override
    public void setSequenceNotions(RealmList<RealmSequenceNotion> value) {
        this.realm.checkIfValid();
        LinkView links = this.row.getLinkList(columnInfo.sequenceNotionsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Creates the table only if it is missing; an existing table is returned as it is, without
     * comparing its columns, which is the job of validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmNotion")) {
            Table table = transaction.getTable("class_RealmNotion");
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.INTEGER, "cardsCount", false);
            table.addColumn(ColumnType.STRING, "title", true);
            // A link column needs its target table to exist, so the RealmSequence table is created
            // first when absent, and that proxy's initTable follows the same rule for its own
            // links.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "sequences", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.INTEGER, "checkedCards", false);
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            if (!transaction.hasTable("class_RealmSequenceNotion")) {
                RealmSequenceNotionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "sequenceNotions", transaction.getTable("class_RealmSequenceNotion"));
            // The search index goes on uid before it is made the primary key; validateTable later
            // demands both, so neither step can be dropped.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        // Reached when the table already exists, whatever its columns are.
        return transaction.getTable("class_RealmNotion");
    }

    /**
     * Checks the stored table against this class column by column and throws
     * RealmMigrationNeededException at the first mismatch; on success it returns the index map
     * used to build proxies.
     */
    public static RealmNotionColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmNotion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmNotion class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmNotion");
        final long expectedColumnCount = 7;
        // The exact count of seven is required, so an extra column fails validation as much as a
        // missing one does.
        if (table.getColumnCount() != expectedColumnCount) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected " + expectedColumnCount + " but was " + table.getColumnCount());
        }
        // Records name to type for the first seven columns; the containsKey and type checks below
        // read this map instead of querying the table again.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < expectedColumnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks, because the nullability
        // and link-target checks below need them.
        final RealmNotionColumnInfo columnInfo = new RealmNotionColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // uid must be non-nullable, matching setUid, which throws on null.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The stored primary key column index has to equal uid's index; findFirstString in the
        // update paths searches whichever column getPrimaryKey returns.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        // uid must also carry a search index, matching what initTable sets up.
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("cardsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cardsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cardsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'cardsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.cardsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cardsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'cardsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        // The check is inverted for title: its column has to be nullable, because setTitle writes
        // null cells.
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("sequences")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequences'");
        }
        if (columnTypes.get("sequences") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'sequences'");
        }
        // A link-list column is only valid if the target class table exists as well.
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequences'");
        }
        Table sequenceTable = transaction.getTable("class_RealmSequence");
        // Compares the schema of the table the column actually links to with the RealmSequence
        // table, so a link to a table with the right name but a different structure is rejected.
        if (!table.getLinkTarget(columnInfo.sequencesIndex).hasSameSchema(sequenceTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sequences': '" + table.getLinkTarget(columnInfo.sequencesIndex).getName() + "' expected - was '" + sequenceTable.getName() + "'");
        }
        if (!columnTypes.containsKey("checkedCards")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'checkedCards' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("checkedCards") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'checkedCards' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.checkedCardsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'checkedCards' does support null values in the existing Realm file. Use corresponding boxed type for field 'checkedCards' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("sequenceNotions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequenceNotions'");
        }
        if (columnTypes.get("sequenceNotions") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequenceNotion' for field 'sequenceNotions'");
        }
        if (!transaction.hasTable("class_RealmSequenceNotion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequenceNotion' for field 'sequenceNotions'");
        }
        Table sequenceNotionTable = transaction.getTable("class_RealmSequenceNotion");
        // Applies the same schema comparison to the sequenceNotions link target.
        if (!table.getLinkTarget(columnInfo.sequenceNotionsIndex).hasSameSchema(sequenceNotionTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sequenceNotions': '" + table.getLinkTarget(columnInfo.sequenceNotionsIndex).getName() + "' expected - was '" + sequenceNotionTable.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmNotion";
    }

    /**
     * Lists the persisted fields in declaration order; wrapping it as unmodifiable lets
     * getFieldNames hand out the same instance with no copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("cardsCount");
        fieldNames.add("title");
        fieldNames.add("sequences");
        fieldNames.add("checkedCards");
        fieldNames.add("timestamp");
        fieldNames.add("sequenceNotions");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null uid that matches a row, the existing row is wrapped and
     * changed; otherwise a new object is created. Only keys present in the JSON are written, so
     * absent keys keep their stored or default values. For example, {"uid":"a","title":null} with
     * update true and row "a" present sets only title to null.
     */
    public static RealmNotion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmNotion obj = null;
        if (update) {
            Table table = realm.getTable(RealmNotion.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The lookup runs only when uid is present and not null; a missing or null uid falls
            // through to creating a new object.
            if (!json.isNull("uid")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // Wraps the found row directly, matching what copyOrUpdate does for an
                    // existing primary key.
                    obj = new RealmNotionRealmProxy(realm.getColumnInfo(RealmNotion.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // On create, the object is made without a key value and uid is written by the block below;
        // a null uid there hits the setUid exception.
        if (obj == null) {
            obj = realm.createObject(RealmNotion.class);
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                obj.setUid(null);
            } else {
                obj.setUid((String) json.getString("uid"));
            }
        }
        // The primitive int, long and timestamp fields have no null form, so an explicit JSON null
        // throws instead of being stored as zero.
        if (json.has("cardsCount")) {
            if (json.isNull("cardsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field cardsCount to null.");
            } else {
                obj.setCardsCount((int) json.getInt("cardsCount"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle((String) json.getString("title"));
            }
        }
        if (json.has("sequences")) {
            if (json.isNull("sequences")) {
                obj.setSequences(null);
            } else {
                // An array replaces the list: it is cleared first, then each element is created or
                // updated through the RealmSequence proxy with the same update flag, and the
                // results are appended in array order.
                obj.getSequences().clear();
                JSONArray array = json.getJSONArray("sequences");
                for (int i = 0; i < array.length(); i++) {
                    RealmSequence item = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSequences().add(item);
                }
            }
        }
        if (json.has("checkedCards")) {
            if (json.isNull("checkedCards")) {
                throw new IllegalArgumentException("Trying to set non-nullable field checkedCards to null.");
            } else {
                obj.setCheckedCards((int) json.getInt("checkedCards"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
            } else {
                obj.setTimestamp((long) json.getLong("timestamp"));
            }
        }
        // Handled like sequences: null clears the links, and an array rebuilds them from nested
        // objects created through the RealmSequenceNotion proxy.
        if (json.has("sequenceNotions")) {
            if (json.isNull("sequenceNotions")) {
                obj.setSequenceNotions(null);
            } else {
                obj.getSequenceNotions().clear();
                JSONArray array = json.getJSONArray("sequenceNotions");
                for (int i = 0; i < array.length(); i++) {
                    RealmSequenceNotion item = RealmSequenceNotionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSequenceNotions().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Always creates a new object and never looks up an existing uid, so there is no update mode
     * here. Keys may come in any order and each one overwrites as it is read.
     */
    public static RealmNotion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmNotion obj = realm.createObject(RealmNotion.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // A null token has to be consumed with skipValue before setUid(null) throws, and
                // for the nullable title before the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid((String) reader.nextString());
                }
            } else if (name.equals("cardsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is skipped before throwing, so the reader is positioned past the
                    // value even though the import then stops.
                    throw new IllegalArgumentException("Trying to set non-nullable field cardsCount to null.");
                } else {
                    obj.setCardsCount((int) reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle((String) reader.nextString());
                }
            } else if (name.equals("sequences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequences(null);
                } else {
                    // Array items are read one nested object at a time with the same reader, and
                    // each result is appended; the new object's list is not cleared first.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequence item = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSequences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("checkedCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field checkedCards to null.");
                } else {
                    obj.setCheckedCards((int) reader.nextInt());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
                } else {
                    obj.setTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("sequenceNotions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequenceNotions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequenceNotion item = RealmSequenceNotionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSequenceNotions().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, value included, so extra JSON fields do not stop the
                // import.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Decides how a standalone or foreign RealmNotion reaches this Realm: it is returned unchanged
     * if already managed here, updated when update is true and its uid matches a row, and copied
     * otherwise. The cache maps source objects to the managed results so that shared or cyclic
     * references resolve to one row.
     */
    public static RealmNotion copyOrUpdate(Realm realm, RealmNotion object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Matching is by Realm file path, so an object from another Realm instance on the same
        // file also counts as already managed.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmNotion realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmNotion.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null uid cannot be looked up by primary key, so the update path rejects it before
            // searching.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmNotionRealmProxy(realm.getColumnInfo(RealmNotion.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing proxy is cached before update runs, so nested objects that point
                // back to this one reuse it instead of being copied again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no matching row, the update falls back to a copy; the original update flag
                // is still passed on for nested objects.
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
     * Creates the row with its primary key value first, then copies each field; link lists are
     * appended to the new object's lists item by item.
     */
    public static RealmNotion copy(Realm realm, RealmNotion newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        RealmNotion realmObject = realm.createObject(RealmNotion.class, newObject.getUid());
        // Cached before the fields and lists are copied, so a nested item that links back to
        // newObject finds this object and the recursion ends.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());
        realmObject.setCardsCount(newObject.getCardsCount());
        realmObject.setTitle(newObject.getTitle());
        // A null source list skips the block and leaves the new object's list as created.
        RealmList<RealmSequence> sequencesList = newObject.getSequences();
        if (sequencesList != null) {
            RealmList<RealmSequence> sequencesRealmList = realmObject.getSequences();
            for (int i = 0; i < sequencesList.size(); i++) {
                RealmSequence sequencesItem = sequencesList.get(i);
                // Items already copied earlier in the same operation are linked again instead of
                // being duplicated, for example when one RealmSequence sits in two notions.
                RealmSequence cachesequences = (RealmSequence) cache.get(sequencesItem);
                if (cachesequences != null) {
                    sequencesRealmList.add(cachesequences);
                } else {
                    // Items not yet in the cache go through the RealmSequence proxy with the
                    // caller's update flag, which may copy them or update a matching row.
                    sequencesRealmList.add(RealmSequenceRealmProxy.copyOrUpdate(realm, sequencesList.get(i), update, cache));
                }
            }

        }
        realmObject.setCheckedCards(newObject.getCheckedCards());
        realmObject.setTimestamp(newObject.getTimestamp());
        RealmList<RealmSequenceNotion> sequenceNotionsList = newObject.getSequenceNotions();
        if (sequenceNotionsList != null) {
            RealmList<RealmSequenceNotion> sequenceNotionsRealmList = realmObject.getSequenceNotions();
            for (int i = 0; i < sequenceNotionsList.size(); i++) {
                RealmSequenceNotion sequenceNotionsItem = sequenceNotionsList.get(i);
                RealmSequenceNotion cachesequenceNotions = (RealmSequenceNotion) cache.get(sequenceNotionsItem);
                if (cachesequenceNotions != null) {
                    sequenceNotionsRealmList.add(cachesequenceNotions);
                } else {
                    sequenceNotionsRealmList.add(RealmSequenceNotionRealmProxy.copyOrUpdate(realm, sequenceNotionsList.get(i), update, cache));
                }
            }

        }
        return realmObject;
    }

    /**
     * Writes every field except uid, which already matched the row. Both link lists are cleared
     * and rebuilt, and nested items always use update mode, so their existing rows are changed
     * instead of duplicated.
     */
    static RealmNotion update(Realm realm, RealmNotion realmObject, RealmNotion newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setCardsCount(newObject.getCardsCount());
        realmObject.setTitle(newObject.getTitle());
        RealmList<RealmSequence> sequencesList = newObject.getSequences();
        RealmList<RealmSequence> sequencesRealmList = realmObject.getSequences();
        // The list is cleared even when the source list is null, so a null source leaves the
        // stored object with no sequences.
        sequencesRealmList.clear();
        if (sequencesList != null) {
            for (int i = 0; i < sequencesList.size(); i++) {
                RealmSequence sequencesItem = sequencesList.get(i);
                RealmSequence cachesequences = (RealmSequence) cache.get(sequencesItem);
                if (cachesequences != null) {
                    sequencesRealmList.add(cachesequences);
                } else {
                    // Passes true instead of the caller's flag, so a nested item with an existing
                    // key is updated in place.
                    sequencesRealmList.add(RealmSequenceRealmProxy.copyOrUpdate(realm, sequencesList.get(i), true, cache));
                }
            }
        }
        realmObject.setCheckedCards(newObject.getCheckedCards());
        realmObject.setTimestamp(newObject.getTimestamp());
        RealmList<RealmSequenceNotion> sequenceNotionsList = newObject.getSequenceNotions();
        RealmList<RealmSequenceNotion> sequenceNotionsRealmList = realmObject.getSequenceNotions();
        sequenceNotionsRealmList.clear();
        if (sequenceNotionsList != null) {
            for (int i = 0; i < sequenceNotionsList.size(); i++) {
                RealmSequenceNotion sequenceNotionsItem = sequenceNotionsList.get(i);
                RealmSequenceNotion cachesequenceNotions = (RealmSequenceNotion) cache.get(sequenceNotionsItem);
                if (cachesequenceNotions != null) {
                    sequenceNotionsRealmList.add(cachesequenceNotions);
                } else {
                    sequenceNotionsRealmList.add(RealmSequenceNotionRealmProxy.copyOrUpdate(realm, sequenceNotionsList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds a readable dump of the row; a detached or deleted object gives a fixed text instead
     * of reading its row.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmNotion = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardsCount:");
        stringBuilder.append(getCardsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequences:");
        // Link lists are shown only by type and element count, for example
        // RealmList<RealmSequence>[3], and their contents are not dumped.
        stringBuilder.append("RealmList<RealmSequence>[").append(getSequences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkedCards:");
        stringBuilder.append(getCheckedCards());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequenceNotions:");
        stringBuilder.append("RealmList<RealmSequenceNotion>[").append(getSequenceNotions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash comes from the row's location and not from field values: Realm path, table name and
     * row index, combined with the usual multiply-by-31 scheme starting from 17.
     */
    @Override
    public int hashCode() {
        String realmName = this.realm.getPath();
        String tableName = this.row.getTable().getName();
        long rowIndex = this.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves; for row 5 the
        // high half is zero and the term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, which matches hashCode; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a standalone RealmNotion is never equal to a managed
        // proxy, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        RealmNotionRealmProxy aRealmNotion = (RealmNotionRealmProxy)o;

        String path = this.realm.getPath();
        String otherPath = aRealmNotion.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.row.getTable().getName();
        String otherTableName = aRealmNotion.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path and table name, since a row index is only meaningful within
        // one table.
        if (this.row.getIndex() != aRealmNotion.row.getIndex()) return false;

        return true;
    }
}
