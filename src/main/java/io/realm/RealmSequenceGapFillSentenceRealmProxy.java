/*
 * Maps each model object onto one row of the RealmSequenceGapFillSentence table, so that every
 * getter and setter reads or writes a column of the row it wraps instead of a Java field. The
 * static methods build the table, or check an existing one and work out its column indices; the
 * constructor needs those indices, so the table must be checked before any proxy is made. New rows
 * can be filled from a JSONObject, from a streaming JsonReader, or by copying an unmanaged object.
 * Each of these paths goes through the same setters, so their null rules apply everywhere. Linked
 * RealmSequence objects are handled by calling the matching static methods of
 * RealmSequenceRealmProxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceGapFillSentence;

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

/**
 * Subclass of the model that the rest of the code sees as a RealmSequenceGapFillSentence; its
 * accessors use the inherited realm and row fields set by the code that creates it.
 */
public class RealmSequenceGapFillSentenceRealmProxy extends RealmSequenceGapFillSentence
        implements RealmObjectProxy {

    /**
     * Holds the column index of each of the eight fields, looked up by name in a given table.
     * Indices are found by name, not by position, so every accessor stays correct even if the
     * columns are stored in a different order in the file.
     */
    static final class RealmSequenceGapFillSentenceColumnInfo extends ColumnInfo {

        public final long sentenceIndex;
        public final long rightAnswerIndex;
        public final long uidIndex;
        public final long sequenceIndex;
        public final long otherAnswersIndex;
        public final long rightAnsweredIndex;
        public final long presentedCountIndex;
        public final long timestampIndex;

        RealmSequenceGapFillSentenceColumnInfo(Table table, String path) {

            // The capacity of 8 matches the eight columns put into the map below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(8);

            this.sentenceIndex = getValidColumnIndex(table, "sentence", path, "RealmSequenceGapFillSentence");
            indicesMap.put("sentence", this.sentenceIndex);

            this.rightAnswerIndex = getValidColumnIndex(table, "rightAnswer", path, "RealmSequenceGapFillSentence");
            indicesMap.put("rightAnswer", this.rightAnswerIndex);

            this.uidIndex = getValidColumnIndex(table, "uid", path, "RealmSequenceGapFillSentence");
            indicesMap.put("uid", this.uidIndex);

            this.sequenceIndex = getValidColumnIndex(table, "sequence", path, "RealmSequenceGapFillSentence");
            indicesMap.put("sequence", this.sequenceIndex);

            this.otherAnswersIndex = getValidColumnIndex(table, "otherAnswers", path, "RealmSequenceGapFillSentence");
            indicesMap.put("otherAnswers", this.otherAnswersIndex);

            this.rightAnsweredIndex = getValidColumnIndex(table, "rightAnswered", path, "RealmSequenceGapFillSentence");
            indicesMap.put("rightAnswered", this.rightAnsweredIndex);

            this.presentedCountIndex = getValidColumnIndex(table, "presentedCount", path, "RealmSequenceGapFillSentence");
            indicesMap.put("presentedCount", this.presentedCountIndex);

            this.timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmSequenceGapFillSentence");
            indicesMap.put("timestamp", this.timestampIndex);

            // Registers the name-to-index map with the ColumnInfo base class, so the indices can
            // also be looked up by field name.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared by every accessor of this instance; it must come from validateTable for the same
     * table, or the accessors would address the wrong columns.
     */
    private final RealmSequenceGapFillSentenceColumnInfo columnInfo;

    /**
     * Lists the same eight field names, in the same order, as initTable's columns. It is wrapped
     * as unmodifiable so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("sentence");
        fieldNames.add("rightAnswer");
        fieldNames.add("uid");
        fieldNames.add("sequence");
        fieldNames.add("otherAnswers");
        fieldNames.add("rightAnswered");
        fieldNames.add("presentedCount");
        fieldNames.add("timestamp");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast means the argument must be the column info of this class; any other ColumnInfo
     * subtype fails here with a ClassCastException.
     */
    RealmSequenceGapFillSentenceRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmSequenceGapFillSentenceColumnInfo) columnInfo;
    }

    /**
     * Can return null, because initTable creates the sentence column as nullable.
     */
    @SuppressWarnings("cast")
    public String getSentence() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.sentenceIndex);
    }

    /**
     * A null value is stored as a real column null rather than rejected, which the nullable column
     * allows.
     */
    public void setSentence(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.sentenceIndex);
            return;
        }
        row.setString(columnInfo.sentenceIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String getRightAnswer() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.rightAnswerIndex);
    }

    /**
     * Same null handling as setSentence: null clears the nullable rightAnswer column.
     */
    public void setRightAnswer(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.rightAnswerIndex);
            return;
        }
        row.setString(columnInfo.rightAnswerIndex, (String) value);
    }

    /**
     * Not null for a valid row, since the uid column is created non-nullable.
     */
    public String getUid() {
        realm.checkIfValid();
        return row.getString(columnInfo.uidIndex);
    }

    /**
     * uid is the table's primary key and its column is non-nullable, so null is rejected before
     * anything is written.
     */
    public void setUid(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        row.setString(columnInfo.uidIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public RealmSequence getSequence() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.sequenceIndex)) {
            return null;
        }
        return (RealmSequence) realm.get(RealmSequence.class, row.getLink(columnInfo.sequenceIndex));
    }

    /**
     * Null clears the link. Otherwise only the row index of value is stored, so value must already
     * be backed by a row in this realm's sequence table.
     */
    public void setSequence(RealmSequence value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.sequenceIndex);
            return;
        }
        row.setLink(columnInfo.sequenceIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getOtherAnswers() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.otherAnswersIndex);
    }

    /**
     * Null clears the nullable otherAnswers column instead of throwing.
     */
    public void setOtherAnswers(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.otherAnswersIndex);
            return;
        }
        row.setString(columnInfo.otherAnswersIndex, (String) value);
    }

    /**
     * The boolean column is non-nullable, so a primitive is always returned.
     */
    public boolean isRightAnswered() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.rightAnsweredIndex);
    }

    public void setRightAnswered(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.rightAnsweredIndex, value);
    }

    /**
     * The column stores a long and the cast keeps only its low 32 bits; a stored 4294967297 (2^32
     * + 1) would read back as 1. Values written by setPresentedCount always fit.
     */
    public int getPresentedCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.presentedCountIndex);
    }

    /**
     * Widens the int to the column's long storage, so every int value round-trips exactly.
     */
    public void setPresentedCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.presentedCountIndex, (long) value);
    }

    /**
     * Read as a full long with no narrowing, unlike presentedCount.
     */
    public long getTimestamp() {
        realm.checkIfValid();
        return row.getLong(columnInfo.timestampIndex);
    }

    public void setTimestamp(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.timestampIndex, value);
    }

    /**
     * Creates the table with all eight columns only when it does not exist yet, and otherwise
     * returns the existing table unchanged. No existing table is checked here; validateTable does
     * that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_RealmSequenceGapFillSentence")) {
            Table table = transaction.getTable("class_RealmSequenceGapFillSentence");
            // The third argument is the nullable flag: the String fields get true, while uid and
            // the primitive fields get false.
            table.addColumn(ColumnType.STRING, "sentence", true);
            table.addColumn(ColumnType.STRING, "rightAnswer", true);
            table.addColumn(ColumnType.STRING, "uid", false);
            // The link column needs its target table to exist first, so the sequence table is
            // created here when it is missing.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "sequence", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.STRING, "otherAnswers", true);
            table.addColumn(ColumnType.BOOLEAN, "rightAnswered", false);
            table.addColumn(ColumnType.INTEGER, "presentedCount", false);
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            // uid gets a search index and becomes the primary key; validateTable demands both, and
            // the findFirstString lookups in the update paths search this column.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        return transaction.getTable("class_RealmSequenceGapFillSentence");
    }

    /**
     * Checks an existing table against the eight fields (count, type, nullability, primary key,
     * index and link target) and throws RealmMigrationNeededException at the first mismatch. On
     * success it returns the column indices the proxy constructor needs.
     */
    public static RealmSequenceGapFillSentenceColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_RealmSequenceGapFillSentence")) {
            Table table = transaction.getTable("class_RealmSequenceGapFillSentence");
            // The count must match exactly, so a file with an extra column fails just as one with
            // a missing column does.
            if (table.getColumnCount() != 8) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + table.getColumnCount());
            }
            Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
            // Reading positions 0 to 7 is valid here because the count check above has already
            // guaranteed exactly eight columns.
            for (long i = 0; i < 8; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Indices are resolved before the per-field checks, because the nullability and link
            // checks below address columns through them.
            final RealmSequenceGapFillSentenceColumnInfo columnInfo = new RealmSequenceGapFillSentenceColumnInfo(table, transaction.getPath());

            if (!columnTypes.containsKey("sentence")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sentence' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sentence") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sentence' in existing Realm file.");
            }
            // The nullable String fields must stay nullable in the file, since the setters write
            // column nulls for them.
            if (!table.isColumnNullable(columnInfo.sentenceIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sentence' is required. Either set @Required to field 'sentence' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("rightAnswer")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rightAnswer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("rightAnswer") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'rightAnswer' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.rightAnswerIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'rightAnswer' is required. Either set @Required to field 'rightAnswer' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("uid")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("uid") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
            }
            // uid has three extra rules: it must be non-nullable, it must be the primary key, and
            // it must carry a search index, matching what initTable creates.
            if (table.isColumnNullable(columnInfo.uidIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }
            if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
            }
            if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }

            if (!columnTypes.containsKey("sequence")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequence' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sequence") != ColumnType.LINK) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'sequence'");
            }
            // For the link field, both the target table's presence and its schema are checked, in
            // that order, so getTable is only called on a table known to exist.
            if (!transaction.hasTable("class_RealmSequence")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequence'");
            }
            Table sequenceTable = transaction.getTable("class_RealmSequence");
            // Compares the link column's actual target with the sequence table by schema, not by
            // identity.
            if (!table.getLinkTarget(columnInfo.sequenceIndex).hasSameSchema(sequenceTable)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sequence': '" + table.getLinkTarget(columnInfo.sequenceIndex).getName() + "' expected - was '" + sequenceTable.getName() + "'");
            }

            if (!columnTypes.containsKey("otherAnswers")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'otherAnswers' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("otherAnswers") != ColumnType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'otherAnswers' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.otherAnswersIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'otherAnswers' is required. Either set @Required to field 'otherAnswers' or migrate using io.realm.internal.Table.convertColumnToNullable().");
            }

            if (!columnTypes.containsKey("rightAnswered")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rightAnswered' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("rightAnswered") != ColumnType.BOOLEAN) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'rightAnswered' in existing Realm file.");
            }
            // Primitive fields cannot hold null in Java, so their columns must be non-nullable.
            if (table.isColumnNullable(columnInfo.rightAnsweredIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'rightAnswered' does support null values in the existing Realm file. Use corresponding boxed type for field 'rightAnswered' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
            }

            if (!columnTypes.containsKey("presentedCount")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'presentedCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("presentedCount") != ColumnType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'presentedCount' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.presentedCountIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'presentedCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'presentedCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        // Reached only when the table is absent entirely; there are no partial results.
        throw new RealmMigrationNeededException(transaction.getPath(), "The RealmSequenceGapFillSentence class is missing from the schema for this Realm.");
    }

    /**
     * The table name is the class name prefixed with "class_", the same string used in initTable
     * and validateTable.
     */
    public static String getTableName() {
        return "class_RealmSequenceGapFillSentence";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, it first looks for an existing row whose primary key equals the JSON uid
     * and wraps it; otherwise it creates a new row. Only keys present in the JSON are applied, so
     * absent keys keep the row's current or default values.
     */
    @SuppressWarnings("cast")
    public static RealmSequenceGapFillSentence createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmSequenceGapFillSentence obj = null;
        if (update) {
            Table table = realm.getTable(RealmSequenceGapFillSentence.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for a missing key and for an explicit null, so in
            // either case no lookup is made and a new row is created.
            if (!json.isNull("uid")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                // findFirstString returns -1 when no row matches, which falls through to creating
                // a new object.
                if (rowIndex != -1L) {
                    obj = new RealmSequenceGapFillSentenceRealmProxy(realm.getColumnInfo(RealmSequenceGapFillSentence.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // Reached when update is false, when uid is missing, or when no matching row was found.
        if (obj == null) {
            obj = realm.createObject(RealmSequenceGapFillSentence.class);
        }
        if (json.has("sentence")) {
            if (json.isNull("sentence")) {
                obj.setSentence(null);
            } else {
                obj.setSentence((String) json.getString("sentence"));
            }
        }
        if (json.has("rightAnswer")) {
            if (json.isNull("rightAnswer")) {
                obj.setRightAnswer(null);
            } else {
                obj.setRightAnswer((String) json.getString("rightAnswer"));
            }
        }
        // An explicit JSON null for uid reaches setUid, which throws IllegalArgumentException.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                obj.setUid(null);
            } else {
                obj.setUid((String) json.getString("uid"));
            }
        }
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                obj.setSequence(null);
            } else {
                // The nested JSON object is created or updated recursively with the same update
                // flag, then linked.
                RealmSequence sequenceObj = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sequence"), update);
                obj.setSequence(sequenceObj);
            }
        }
        if (json.has("otherAnswers")) {
            if (json.isNull("otherAnswers")) {
                obj.setOtherAnswers(null);
            } else {
                obj.setOtherAnswers((String) json.getString("otherAnswers"));
            }
        }
        // Primitive fields reject an explicit JSON null. Fields applied before this point have
        // already been written to obj when the exception is thrown.
        if (json.has("rightAnswered")) {
            if (json.isNull("rightAnswered")) {
                throw new IllegalArgumentException("Trying to set non-nullable field rightAnswered to null.");
            } else {
                obj.setRightAnswered((boolean) json.getBoolean("rightAnswered"));
            }
        }
        if (json.has("presentedCount")) {
            if (json.isNull("presentedCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field presentedCount to null.");
            } else {
                // The JSON value is read with getInt, so it is stored within int range.
                obj.setPresentedCount((int) json.getInt("presentedCount"));
            }
        }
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
     * Always creates a new row; there is no primary-key lookup here. Fields are set in the order
     * the keys appear in the stream, and names it does not recognise are skipped.
     */
    @SuppressWarnings("cast")
    public static RealmSequenceGapFillSentence createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any JSON is read, so a failure part-way through leaves an
        // already created object with only some fields set.
        RealmSequenceGapFillSentence obj = realm.createObject(RealmSequenceGapFillSentence.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sentence")) {
                // The null token is consumed with skipValue before the setter runs, so the reader
                // stays on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSentence(null);
                } else {
                    obj.setSentence((String) reader.nextString());
                }
            } else if (name.equals("rightAnswer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRightAnswer(null);
                } else {
                    obj.setRightAnswer((String) reader.nextString());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid((String) reader.nextString());
                }
            } else if (name.equals("sequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequence(null);
                } else {
                    // The nested object is read from the same reader; the recursive call consumes
                    // the whole nested object, so this loop resumes on the next name.
                    RealmSequence sequenceObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSequence(sequenceObj);
                }
            } else if (name.equals("otherAnswers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setOtherAnswers(null);
                } else {
                    obj.setOtherAnswers((String) reader.nextString());
                }
            } else if (name.equals("rightAnswered")) {
                // The null token is consumed before the exception is thrown, but reading stops
                // here regardless.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field rightAnswered to null.");
                } else {
                    obj.setRightAnswered((boolean) reader.nextBoolean());
                }
            } else if (name.equals("presentedCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field presentedCount to null.");
                } else {
                    obj.setPresentedCount((int) reader.nextInt());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
                } else {
                    obj.setTimestamp((long) reader.nextLong());
                }
            } else {
                // The values of unknown names are skipped so the loop stays in step with the
                // stream.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; this requires that hasNext returned false at
        // the end of this object.
        reader.endObject();
        return obj;
    }

    /**
     * An object already managed by a realm with the same path is returned as it is. With update
     * set, a row with the same uid is updated in place; when update is false or no row matches, a
     * new row is copied in.
     */
    public static RealmSequenceGapFillSentence copyOrUpdate(Realm realm, RealmSequenceGapFillSentence object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmSequenceGapFillSentence realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmSequenceGapFillSentence.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null uid is rejected only on the update path, because the lookup needs a key
            // value.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmSequenceGapFillSentenceRealmProxy(realm.getColumnInfo(RealmSequenceGapFillSentence.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Records the source-to-proxy mapping before updating, so later references to the
                // same source object in this copy reuse this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No existing row has this key, so a new row is copied in even though an update
                // was requested.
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
     * Creates the row with its primary key value already set, then copies every field across. The
     * source is cached before any link is followed, so a cycle that leads back to it resolves to
     * this new row instead of copying it again.
     */
    public static RealmSequenceGapFillSentence copy(Realm realm, RealmSequenceGapFillSentence newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        RealmSequenceGapFillSentence realmObject = realm.createObject(RealmSequenceGapFillSentence.class, newObject.getUid());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setSentence(newObject.getSentence());
        realmObject.setRightAnswer(newObject.getRightAnswer());
        // Writes the same uid that createObject was given, so the key does not change.
        realmObject.setUid(newObject.getUid());

        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            // Reuses a sequence already copied earlier in this operation instead of copying it a
            // second time.
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                // The update flag is passed on, so the linked sequence follows the same
                // copy-or-update rule as this object.
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, update, cache));
            }
        } else {
            realmObject.setSequence(null);
        }
        realmObject.setOtherAnswers(newObject.getOtherAnswers());
        realmObject.setRightAnswered(newObject.isRightAnswered());
        realmObject.setPresentedCount(newObject.getPresentedCount());
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was found by and so already
     * matches. The linked sequence is always copied or updated with update set to true.
     */
    static RealmSequenceGapFillSentence update(Realm realm, RealmSequenceGapFillSentence realmObject, RealmSequenceGapFillSentence newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setSentence(newObject.getSentence());
        realmObject.setRightAnswer(newObject.getRightAnswer());
        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            }
            else {
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, true, cache));
            }
        }
        else {
            // A null sequence in the source clears the link on the existing row.
            realmObject.setSequence(null);
        }
        realmObject.setOtherAnswers(newObject.getOtherAnswers());
        realmObject.setRightAnswered(newObject.isRightAnswered());
        realmObject.setPresentedCount(newObject.getPresentedCount());
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An invalid object is not read at all, because every getter calls checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSequenceGapFillSentence = [");
        stringBuilder.append("{sentence:");
        stringBuilder.append(getSentence() != null ? getSentence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightAnswer:");
        stringBuilder.append(getRightAnswer() != null ? getRightAnswer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        stringBuilder.append(getSequence() != null ? "RealmSequence" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherAnswers:");
        stringBuilder.append(getOtherAnswers() != null ? getOtherAnswers() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightAnswered:");
        stringBuilder.append(isRightAnswered());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{presentedCount:");
        stringBuilder.append(getPresentedCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Builds the hash from the realm path, the table name and the row index, the same three values
     * equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int; for row index 5 the high half is 0, so this term
        // adds 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of the model class that is not this proxy type
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmSequenceGapFillSentenceRealmProxy aRealmSequenceGapFillSentence = (RealmSequenceGapFillSentenceRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmSequenceGapFillSentence.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmSequenceGapFillSentence.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aRealmSequenceGapFillSentence.row.getIndex()) return false;

        return true;
    }

}
