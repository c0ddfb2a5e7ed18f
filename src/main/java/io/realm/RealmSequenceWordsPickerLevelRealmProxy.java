/*
 * Maps the RealmSequenceWordsPickerLevel model onto a Realm table named
 * class_RealmSequenceWordsPickerLevel, with nine columns keyed by the string primary key uid and a
 * link column into the RealmSequence table. initTable creates that table and validateTable checks
 * an existing one, returning the column-index holder that each proxy instance uses in its getters
 * and setters to read and write its bound row. Objects enter the realm through the streaming and
 * JSONObject readers or through copyOrUpdate, which either overwrites the row whose uid matches or
 * copies into a new row. The nested sequence link is handled by delegating to
 * RealmSequenceRealmProxy, passing along the same update flag and shared cache. Each getter and
 * setter first calls realm.checkIfValid, so a proxy must have its realm and row assigned before
 * use.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPickerLevel;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealmSequenceWordsPickerLevelRealmProxy extends RealmSequenceWordsPickerLevel
        implements RealmObjectProxy {

    /**
     * Holds the column index of each of the nine fields, looked up by name from an existing table,
     * so accessors address columns by number instead of resolving names on every call.
     */
    static final class RealmSequenceWordsPickerLevelColumnInfo extends ColumnInfo {

        public final long uidIndex;
        public final long sequenceIndex;
        public final long wrongWordsIndex;
        public final long cursorImageIndex;
        public final long correctWordsIndex;
        public final long backgroundImageIndex;
        public final long positionIndex;
        public final long introductionIndex;
        public final long timestampIndex;

        /**
         * Resolves each field's index through getValidColumnIndex against the given table and
         * realm path, and records the same indices in a name-to-index map handed to setIndicesMap;
         * the map's initial capacity of 9 matches the field count.
         */
        RealmSequenceWordsPickerLevelColumnInfo(Table table, String path) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.uidIndex = getValidColumnIndex(table, "uid", path, "RealmSequenceWordsPickerLevel");
            indicesMap.put("uid", this.uidIndex);
            this.sequenceIndex = getValidColumnIndex(table, "sequence", path, "RealmSequenceWordsPickerLevel");
            indicesMap.put("sequence", this.sequenceIndex);
            this.wrongWordsIndex = getValidColumnIndex(table, "wrongWords", path, "RealmSequenceWordsPickerLevel");
            indicesMap.put("wrongWords", this.wrongWordsIndex);
            this.cursorImageIndex = getValidColumnIndex(table, "cursorImage", path, "RealmSequenceWordsPickerLevel");
            indicesMap.put("cursorImage", this.cursorImageIndex);
            this.correctWordsIndex = getValidColumnIndex(table, "correctWords", path, "RealmSequenceWordsPickerLevel");
            indicesMap.put("correctWords", this.correctWordsIndex);
            this.backgroundImageIndex = getValidColumnIndex(table, "backgroundImage", path, "RealmSequenceWordsPickerLevel");
            indicesMap.put("backgroundImage", this.backgroundImageIndex);
            this.positionIndex = getValidColumnIndex(table, "position", path, "RealmSequenceWordsPickerLevel");
            indicesMap.put("position", this.positionIndex);
            this.introductionIndex = getValidColumnIndex(table, "introduction", path, "RealmSequenceWordsPickerLevel");
            indicesMap.put("introduction", this.introductionIndex);
            this.timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmSequenceWordsPickerLevel");
            indicesMap.put("timestamp", this.timestampIndex);
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the generic ColumnInfo in the constructor, so passing a holder built for another
     * class fails there with ClassCastException.
     */
    private final RealmSequenceWordsPickerLevelColumnInfo columnInfo;
    /**
     * Field names in the same order initTable creates the columns; wrapped as unmodifiable so
     * callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("sequence");
        fieldNames.add("wrongWords");
        fieldNames.add("cursorImage");
        fieldNames.add("correctWords");
        fieldNames.add("backgroundImage");
        fieldNames.add("position");
        fieldNames.add("introduction");
        fieldNames.add("timestamp");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Binds only the column layout; realm and row are assigned afterwards by the caller, as
     * copyOrUpdate and createOrUpdateUsingJsonObject do, and no accessor may run before that.
     */
    RealmSequenceWordsPickerLevelRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmSequenceWordsPickerLevelColumnInfo) columnInfo;
    }

    @Override
    public String getUid() {
        realm.checkIfValid();
        return row.getString(columnInfo.uidIndex);
    }

    @Override
    public void setUid(String value) {
        realm.checkIfValid();
        // Null is rejected before writing because uid is the non-nullable primary key; the JSON
        // readers route a null uid through here too, so they fail with this exception.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        row.setString(columnInfo.uidIndex, value);
    }

    @Override
    public RealmSequence getSequence() {
        realm.checkIfValid();
        // A null link reads as null; otherwise the stored row index is turned into a RealmSequence
        // object through realm.get.
        if (row.isNullLink(columnInfo.sequenceIndex)) {
            return null;
        }
        return realm.get(RealmSequence.class, row.getLink(columnInfo.sequenceIndex));
    }

    @Override
    public void setSequence(RealmSequence value) {
        realm.checkIfValid();
        // Null clears the link column instead of storing a row index.
        if (value == null) {
            row.nullifyLink(columnInfo.sequenceIndex);
            return;
        }
        // The link stores only the row index of value, so value must already be backed by a row of
        // the RealmSequence table; copy and update arrange this by copying the sequence into the
        // realm first.
        row.setLink(columnInfo.sequenceIndex, value.row.getIndex());
    }

    @Override
    public String getWrongWords() {
        realm.checkIfValid();
        return row.getString(columnInfo.wrongWordsIndex);
    }

    @Override
    public void setWrongWords(String value) {
        realm.checkIfValid();
        // Nullable string column: null is written as an explicit null cell rather than as an empty
        // string. The same pattern repeats for cursorImage, correctWords, backgroundImage and
        // introduction.
        if (value == null) {
            row.setNull(columnInfo.wrongWordsIndex);
        } else {
            row.setString(columnInfo.wrongWordsIndex, value);
        }
    }

    @Override
    public String getCursorImage() {
        realm.checkIfValid();
        return row.getString(columnInfo.cursorImageIndex);
    }

    @Override
    public void setCursorImage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cursorImageIndex);
        } else {
            row.setString(columnInfo.cursorImageIndex, value);
        }
    }

    @Override
    public String getCorrectWords() {
        realm.checkIfValid();
        return row.getString(columnInfo.correctWordsIndex);
    }

    @Override
    public void setCorrectWords(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.correctWordsIndex);
        } else {
            row.setString(columnInfo.correctWordsIndex, value);
        }
    }

    @Override
    public String getBackgroundImage() {
        realm.checkIfValid();
        return row.getString(columnInfo.backgroundImageIndex);
    }

    @Override
    public void setBackgroundImage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.backgroundImageIndex);
        } else {
            row.setString(columnInfo.backgroundImageIndex, value);
        }
    }

    @Override
    public int getPosition() {
        realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // would read back as 1; values written through setPosition are ints and round-trip
        // unchanged.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        // The int widens to long without loss.
        row.setLong(columnInfo.positionIndex, value);
    }

    @Override
    public String getIntroduction() {
        realm.checkIfValid();
        return row.getString(columnInfo.introductionIndex);
    }

    @Override
    public void setIntroduction(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.introductionIndex);
        } else {
            row.setString(columnInfo.introductionIndex, value);
        }
    }

    @Override
    public long getTimestamp() {
        realm.checkIfValid();
        // Read as a full long with no narrowing, unlike position.
        return row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.timestampIndex, value);
    }

    /**
     * Creates a fresh row first, then fills it field by field as the object's members stream in,
     * in whatever order they arrive; a key missing from the input leaves that column at the new
     * row's initial value. No existing row is looked up by uid here, so the result is always the
     * newly created row.
     */
    public static RealmSequenceWordsPickerLevel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final RealmSequenceWordsPickerLevel obj = realm.createObject(RealmSequenceWordsPickerLevel.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null uid reaches setUid, which throws IllegalArgumentException after the
                    // row above has already been created.
                    obj.setUid(null);
                } else {
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("sequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequence(null);
                } else {
                    // The nested object is parsed recursively by the RealmSequence proxy from the
                    // current reader position, which leaves the reader after that object for the
                    // next name.
                    RealmSequence sequenceObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSequence(sequenceObj);
                }
            } else if (name.equals("wrongWords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWrongWords(null);
                } else {
                    obj.setWrongWords(reader.nextString());
                }
            } else if (name.equals("cursorImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCursorImage(null);
                } else {
                    obj.setCursorImage(reader.nextString());
                }
            } else if (name.equals("correctWords")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCorrectWords(null);
                } else {
                    obj.setCorrectWords(reader.nextString());
                }
            } else if (name.equals("backgroundImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBackgroundImage(null);
                } else {
                    obj.setBackgroundImage(reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the parse still aborts,
                    // since position cannot hold null; timestamp below follows the same rule.
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    obj.setPosition(reader.nextInt());
                }
            } else if (name.equals("introduction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIntroduction(null);
                } else {
                    obj.setIntroduction(reader.nextString());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
                } else {
                    obj.setTimestamp(reader.nextLong());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Creates the table and its columns only when absent, in FIELD_NAMES order; an existing table
     * is returned as is without checking its columns, which is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmSequenceWordsPickerLevel")) {
            Table table = transaction.getTable("class_RealmSequenceWordsPickerLevel");
            table.addColumn(ColumnType.STRING, "uid", false);
            // The link column needs its target table to exist, so the RealmSequence table is
            // created first when missing.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "sequence", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.STRING, "wrongWords", true);
            table.addColumn(ColumnType.STRING, "cursorImage", true);
            table.addColumn(ColumnType.STRING, "correctWords", true);
            table.addColumn(ColumnType.STRING, "backgroundImage", true);
            table.addColumn(ColumnType.INTEGER, "position", false);
            table.addColumn(ColumnType.STRING, "introduction", true);
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            // The search index on uid is added and uid declared primary key; validateTable later
            // demands both.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        return transaction.getTable("class_RealmSequenceWordsPickerLevel");
    }

    /**
     * Checks an existing table against the expected schema and throws
     * RealmMigrationNeededException, carrying the realm path, on the first mismatch; on success it
     * returns the resolved column indices that every proxy of this class then shares.
     */
    public static RealmSequenceWordsPickerLevelColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmSequenceWordsPickerLevel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmSequenceWordsPickerLevel class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmSequenceWordsPickerLevel");
        final long columnCount = table.getColumnCount();
        // Exactly nine columns are required, so an extra column fails just like a missing one.
        if (columnCount != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + columnCount);
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Column names map to their types so the checks below can find each field by name,
        // whatever position it has in the table.
        for (long i = 0; i < 9; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, which use them for the nullability and
        // link-target tests.
        final RealmSequenceWordsPickerLevelColumnInfo columnInfo = new RealmSequenceWordsPickerLevelColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // Nullability rules differ by field: uid must be non-nullable, the other five string
        // columns must be nullable, and the primitive position and timestamp must be non-nullable.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the primary key column index with uid's index; a table with no primary key, or
        // with a different one, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        // A missing search index on uid fails too, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("sequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequence' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sequence") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'sequence'");
        }
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequence'");
        }
        Table table_2 = transaction.getTable("class_RealmSequence");
        // The link must target a table with the same schema as class_RealmSequence; the message
        // names both tables.
        if (!table.getLinkTarget(columnInfo.sequenceIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sequence': '" + table.getLinkTarget(columnInfo.sequenceIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("wrongWords")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wrongWords' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wrongWords") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'wrongWords' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.wrongWordsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'wrongWords' is required. Either set @Required to field 'wrongWords' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("cursorImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cursorImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cursorImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cursorImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cursorImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cursorImage' is required. Either set @Required to field 'cursorImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("correctWords")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'correctWords' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("correctWords") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'correctWords' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.correctWordsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'correctWords' is required. Either set @Required to field 'correctWords' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("backgroundImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'backgroundImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("backgroundImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'backgroundImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.backgroundImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'backgroundImage' is required. Either set @Required to field 'backgroundImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("introduction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'introduction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("introduction") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'introduction' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.introductionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'introduction' is required. Either set @Required to field 'introduction' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        return columnInfo;
    }

    /**
     * The same name initTable and validateTable use: the model class name prefixed with class_.
     */
    public static String getTableName() {
        return "class_RealmSequenceWordsPickerLevel";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set and a non-null uid in the input, the row carrying that uid is reused and
     * only the keys present in the JSON are overwritten; otherwise a new row is created. For
     * example, with update true and {"uid":"a","position":3}, an existing row with uid a keeps its
     * other columns and gets position 3, while with update false a new row is created and then
     * given uid a.
     */
    public static RealmSequenceWordsPickerLevel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmSequenceWordsPickerLevel obj = null;
        if (update) {
            Table table = realm.getTable(RealmSequenceWordsPickerLevel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull is also true for an absent key, so input without uid skips the lookup and
            // goes on to create a new row.
            if (!json.isNull("uid")) {
                // findFirstString returns -1 when no row matches, which leaves obj null.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    obj = new RealmSequenceWordsPickerLevelRealmProxy(realm.getColumnInfo(RealmSequenceWordsPickerLevel.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when the input has no uid, or when no row carries it.
        if (obj == null) {
            obj = realm.createObject(RealmSequenceWordsPickerLevel.class);
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                obj.setUid(null);
            } else {
                // On a reused row this writes back the same uid the row was found by.
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                obj.setSequence(null);
            } else {
                // The nested sequence is processed with the same update flag as this object.
                RealmSequence sequenceObj = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sequence"), update);
                obj.setSequence(sequenceObj);
            }
        }
        if (json.has("wrongWords")) {
            if (json.isNull("wrongWords")) {
                obj.setWrongWords(null);
            } else {
                obj.setWrongWords(json.getString("wrongWords"));
            }
        }
        if (json.has("cursorImage")) {
            if (json.isNull("cursorImage")) {
                obj.setCursorImage(null);
            } else {
                obj.setCursorImage(json.getString("cursorImage"));
            }
        }
        if (json.has("correctWords")) {
            if (json.isNull("correctWords")) {
                obj.setCorrectWords(null);
            } else {
                obj.setCorrectWords(json.getString("correctWords"));
            }
        }
        if (json.has("backgroundImage")) {
            if (json.isNull("backgroundImage")) {
                obj.setBackgroundImage(null);
            } else {
                obj.setBackgroundImage(json.getString("backgroundImage"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                // getInt accepts numbers and numeric strings; a non-numeric value throws
                // JSONException.
                obj.setPosition(json.getInt("position"));
            }
        }
        if (json.has("introduction")) {
            if (json.isNull("introduction")) {
                obj.setIntroduction(null);
            } else {
                obj.setIntroduction(json.getString("introduction"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
            } else {
                obj.setTimestamp(json.getLong("timestamp"));
            }
        }
        return obj;
    }

    /**
     * Returns object unchanged when it already belongs to a realm with the same path. Otherwise,
     * with update set, it looks up the row whose uid equals object's uid: a match is overwritten
     * through update, while no match, or update false, leads to copy into a new row.
     */
    public static RealmSequenceWordsPickerLevel copyOrUpdate(Realm realm, RealmSequenceWordsPickerLevel object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Paths are compared rather than realm instances, so an object from another instance
        // opened on the same file is also returned as is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmSequenceWordsPickerLevel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmSequenceWordsPickerLevel.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Updating needs a uid to search by, so a null one is rejected before the lookup.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmSequenceWordsPickerLevelRealmProxy(realm.getColumnInfo(RealmSequenceWordsPickerLevel.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the mapping from the input object to its realm row in the shared cache
                // before update runs, so cache lookups during the nested sequence copy find this
                // row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row carries this uid, so the object is copied into a new row instead.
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
     * Creates a new row keyed by newObject's uid, registers it in the cache, then copies each
     * field; the sequence link is looked up in the cache first and only copied through
     * copyOrUpdate when absent, which keeps one RealmSequence reached twice from being copied into
     * two rows.
     */
    public static RealmSequenceWordsPickerLevel copy(Realm realm, RealmSequenceWordsPickerLevel newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RealmSequenceWordsPickerLevel realmObject = realm.createObject(RealmSequenceWordsPickerLevel.class, newObject.getUid());
        // Registered before the fields are copied, so any lookup of newObject in the shared cache
        // during the nested sequence copy finds this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // uid was already given to createObject; writing it through the setter also applies its
        // null check.
        realmObject.setUid(newObject.getUid());

        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, update, cache));
            }
        } else {
            realmObject.setSequence(null);
        }

        realmObject.setWrongWords(newObject.getWrongWords());

        realmObject.setCursorImage(newObject.getCursorImage());

        realmObject.setCorrectWords(newObject.getCorrectWords());

        realmObject.setBackgroundImage(newObject.getBackgroundImage());

        realmObject.setPosition(newObject.getPosition());

        realmObject.setIntroduction(newObject.getIntroduction());

        realmObject.setTimestamp(newObject.getTimestamp());

        return realmObject;
    }

    /**
     * Overwrites every column of an existing row except uid, which already matches because the row
     * was found by it. Null values in newObject overwrite stored ones, and a null sequence clears
     * the link.
     */
    static RealmSequenceWordsPickerLevel update(Realm realm, RealmSequenceWordsPickerLevel realmObject, RealmSequenceWordsPickerLevel newObject, Map<RealmObject, RealmObjectProxy> cache) {
        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                // Nested sequences are copied with update true whatever the caller passed; within
                // this class update is reached only from copyOrUpdate in update mode.
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, true, cache));
            }
        } else {
            realmObject.setSequence(null);
        }
        realmObject.setWrongWords(newObject.getWrongWords());
        realmObject.setCursorImage(newObject.getCursorImage());
        realmObject.setCorrectWords(newObject.getCorrectWords());
        realmObject.setBackgroundImage(newObject.getBackgroundImage());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setIntroduction(newObject.getIntroduction());
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    /**
     * Returns a fixed marker for an invalid object instead of reading its row. The sequence link
     * prints only as the word RealmSequence or null, so printing never reads the linked object's
     * fields.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSequenceWordsPickerLevel = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        stringBuilder.append(getSequence() != null ? "RealmSequence" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wrongWords:");
        stringBuilder.append(getWrongWords() != null ? getWrongWords() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cursorImage:");
        stringBuilder.append(getCursorImage() != null ? getCursorImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correctWords:");
        stringBuilder.append(getCorrectWords() != null ? getCorrectWords() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundImage:");
        stringBuilder.append(getBackgroundImage() != null ? getBackgroundImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introduction:");
        stringBuilder.append(getIntroduction() != null ? getIntroduction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identity comes from realm path, table name and row index, the same three parts equals
     * compares, so equal proxies hash alike. Example: after 17 is combined with the path and
     * table-name hashes by multiplying by 31, row index 5 adds (int)(5 ^ 0) = 5 in the last step.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its high half into its low half before
        // the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same-named table in a realm with the same path; field values are never compared, so two rows
     * with identical content are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmSequenceWordsPickerLevelRealmProxy aRealmSequenceWordsPickerLevel = (RealmSequenceWordsPickerLevelRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmSequenceWordsPickerLevel.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmSequenceWordsPickerLevel.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aRealmSequenceWordsPickerLevel.row.getIndex()) return false;

        return true;
    }

}
