/*
 * Maps RealmStep objects onto rows of a Realm table and moves data into that table from JSON or
 * from unmanaged objects. initTable creates the table with seven columns and validateTable checks
 * an existing one; validateTable returns a RealmStepColumnInfo whose column indices the proxy
 * constructor keeps for every accessor. The two JSON importers and copyOrUpdate, copy and update
 * fill a row field by field, and they recurse into RealmSequence and RealmCard through those
 * classes' own proxies. A cache map is shared across one copy run so that objects already copied,
 * including ones reached through a cycle, are linked rather than copied again. equals and hashCode
 * identify a proxy by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmStep;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that backs a RealmStep with a row of table "class_RealmStep". Every accessor reads or
 * writes that row directly, so it needs both realm and row to be set.
 */
public class RealmStepRealmProxy extends RealmStep implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("sequence");
        fieldNames.add("position");
        fieldNames.add("type");
        fieldNames.add("done");
        fieldNames.add("card");
        fieldNames.add("date");
        // Wrapping makes the shared static list read-only, so a caller of getFieldNames that tries
        // to add or remove a name gets UnsupportedOperationException instead of changing it for
        // everyone.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the column indices every accessor passes to row; they are set once in the constructor
     * and never change afterwards.
     */
    private final RealmStepColumnInfo columnInfo;

    RealmStepRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmStepColumnInfo.
        this.columnInfo = (RealmStepColumnInfo) columnInfo;
    }

    /**
     * No null handling is needed because validateTable requires the uid column to be non-nullable.
     */
    @Override
    public String getUid() {
        realm.checkIfValid();
        return row.getString(columnInfo.uidIndex);
    }

    /**
     * uid is the non-nullable primary key, so null is rejected before the row is touched.
     */
    @Override
    public void setUid(String value) {
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        row.setString(columnInfo.uidIndex, value);
    }

    /**
     * A link cell holds a row index in the target table or is null; a non-null link is turned into
     * a RealmSequence of this same realm through realm.get.
     */
    @Override
    public RealmSequence getSequence() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.sequenceIndex)) {
            return null;
        }
        return realm.get(RealmSequence.class, row.getLink(columnInfo.sequenceIndex));
    }

    @Override
    public void setSequence(RealmSequence value) {
        realm.checkIfValid();
        // Null clears the link cell rather than storing an index, which is what makes getSequence
        // later return null.
        if (value == null) {
            row.nullifyLink(columnInfo.sequenceIndex);
            return;
        }
        // The link stores only the row index of value, so value must already be backed by a row in
        // this realm.
        row.setLink(columnInfo.sequenceIndex, value.row.getIndex());
    }

    /**
     * The INTEGER column stores a long and the cast keeps only the low 32 bits, so a stored
     * 2147483648 (2^31) reads back as -2147483648; values written through setPosition always fit
     * because an int is widened.
     */
    @Override
    public int getPosition() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.positionIndex, value);
    }

    /**
     * Same narrowing as getPosition: the stored long is cast to int.
     */
    @Override
    public int getType() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.typeIndex);
    }

    @Override
    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.typeIndex, value);
    }

    @Override
    public boolean isDone() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.doneIndex);
    }

    @Override
    public void setDone(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.doneIndex, value);
    }

    /**
     * Resolved the same way as getSequence, but against the RealmCard table.
     */
    @Override
    public RealmCard getCard() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.cardIndex)) {
            return null;
        }
        return realm.get(RealmCard.class, row.getLink(columnInfo.cardIndex));
    }

    @Override
    public void setCard(RealmCard value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.cardIndex);
            return;
        }
        // As with setSequence, only value's row index is stored, so value must already be a
        // managed RealmCard of this realm.
        row.setLink(columnInfo.cardIndex, value.row.getIndex());
    }

    @Override
    public Date getDate() {
        realm.checkIfValid();
        // A DATE column can hold null, so getDate is only called on a cell that has a value.
        return row.isNull(columnInfo.dateIndex) ? null : row.getDate(columnInfo.dateIndex);
    }

    /**
     * Null becomes a null cell, which the date column allows because initTable creates it nullable
     * and validateTable insists on that.
     */
    @Override
    public void setDate(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.dateIndex);
        } else {
            row.setDate(columnInfo.dateIndex, value);
        }
    }

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The table name is "class_" followed by the model name, the same string getTableName
        // returns.
        if (!transaction.hasTable("class_RealmStep")) {
            // Because hasTable just reported the table absent, getTable yields a new empty table
            // that the following calls fill with columns.
            Table table = transaction.getTable("class_RealmStep");
            // The last argument is nullability: uid, position, type and done are created
            // non-nullable and date nullable, which is exactly what validateTable checks later.
            table.addColumn(ColumnType.STRING, "uid", false);
            // A link column needs its target table, so a missing target table is created before the
            // link is added.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            // The link column points at the class_RealmSequence table, whose schema validateTable
            // later compares against the current one.
            table.addColumnLink(ColumnType.LINK, "sequence", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.INTEGER, "position", false);
            table.addColumn(ColumnType.INTEGER, "type", false);
            table.addColumn(ColumnType.BOOLEAN, "done", false);
            if (!transaction.hasTable("class_RealmCard")) {
                RealmCardRealmProxy.initTable(transaction);
            }
            // Same pattern as the sequence link, targeting class_RealmCard.
            table.addColumnLink(ColumnType.LINK, "card", transaction.getTable("class_RealmCard"));
            table.addColumn(ColumnType.DATE, "date", true);
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        // Reached whenever the table already exists; its columns are taken as they are.
        return transaction.getTable("class_RealmStep");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmStepColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmStep")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmStep class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmStep");
        // Read once and used both for the exact count check and as the bound of the loop below.
        final long columnCount = table.getColumnCount();
        // Requires exactly 7 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + columnCount);
        }
        // Collects each column's name and type so every field can be checked by name, independent
        // of the order the columns sit in.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because they use its indices; its constructor resolves
        // each of the seven names through getValidColumnIndex.
        final RealmStepColumnInfo columnInfo = new RealmStepColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // "uid" must be non-nullable, a primary key and indexed, matching what initTable creates.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, so the check passes only when that index is uid's
        // column.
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
        // The link column alone is not enough: the target table must also exist in this file.
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequence'");
        }
        Table sequenceTable = transaction.getTable("class_RealmSequence");
        // Compares the schema of the table the link actually targets with the current
        // class_RealmSequence table, so a link to a table with different columns is rejected.
        if (!table.getLinkTarget(columnInfo.sequenceIndex).hasSameSchema(sequenceTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sequence': '" + table.getLinkTarget(columnInfo.sequenceIndex).getName() + "' expected - was '" + sequenceTable.getName() + "'");
        }

        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        // position is an int, which cannot hold null, so a nullable column here would not match
        // the model.
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("done")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'done' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("done") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'done' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.doneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'done' does support null values in the existing Realm file. Use corresponding boxed type for field 'done' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("card")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'card' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("card") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmCard' for field 'card'");
        }
        if (!transaction.hasTable("class_RealmCard")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmCard' for field 'card'");
        }
        Table cardTable = transaction.getTable("class_RealmCard");
        // Same target-schema comparison as for sequence, against class_RealmCard.
        if (!table.getLinkTarget(columnInfo.cardIndex).hasSameSchema(cardTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'card': '" + table.getLinkTarget(columnInfo.cardIndex).getName() + "' expected - was '" + cardTable.getName() + "'");
        }

        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'date' in existing Realm file.");
        }
        // Inverse of the checks on the primitive fields: date has to accept null, since setDate
        // writes null cells.
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // The caller gets the indices it later hands to the proxy constructor.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmStep";
    }

    /**
     * Returns the same unmodifiable list on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmStep createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmStep obj = null;
        if (update) {
            // The lookup runs on the primary key column, which validateTable requires to be uid.
            Table table = realm.getTable(RealmStep.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // either case skips the lookup and leads to a new object.
            if (!json.isNull("uid")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                // findFirstString gives -1 when no row has this uid; obj then stays null and a new
                // object is created below.
                if (rowIndex != -1L) {
                    // A proxy is built straight on the found row, so no new row is added and the
                    // fields below overwrite the existing ones.
                    obj = new RealmStepRealmProxy(realm.getColumnInfo(RealmStep.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(RealmStep.class);
        }
        // has separates an absent key, which leaves the field untouched, from a key present with
        // null, which is handled explicitly.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // An explicit null uid throws IllegalArgumentException from setUid.
                obj.setUid(null);
            } else {
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                obj.setSequence(null);
            } else {
                // Nested objects are created or updated recursively with the same update flag.
                RealmSequence sequenceObj = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sequence"), update);
                // The nested object comes from the same realm, so setSequence can store its row
                // index.
                obj.setSequence(sequenceObj);
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                // getInt truncates a numeric value, so a JSON position of 3.9 is stored as 3.
                obj.setPosition(json.getInt("position"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType(json.getInt("type"));
            }
        }
        if (json.has("done")) {
            if (json.isNull("done")) {
                throw new IllegalArgumentException("Trying to set non-nullable field done to null.");
            } else {
                // getBoolean reads the value as a boolean; any value it cannot convert makes it
                // throw JSONException.
                obj.setDone(json.getBoolean("done"));
            }
        }
        if (json.has("card")) {
            if (json.isNull("card")) {
                obj.setCard(null);
            } else {
                RealmCard cardObj = RealmCardRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("card"), update);
                // Like sequence, the nested card is created or updated first and then linked.
                obj.setCard(cardObj);
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.setDate(null);
            } else {
                // A string is parsed through JsonUtils.stringToDate. Any other value is read as
                // milliseconds since the epoch.
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    obj.setDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // For example a JSON date of 0 stores the epoch; negative numbers are also
                    // accepted here and give dates before it.
                    obj.setDate(new Date(json.getLong("date")));
                }
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmStep createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any token is read, so it already exists in the realm if a
        // later value throws.
        RealmStep obj = realm.createObject(RealmStep.class);
        // The reader must be positioned at the start of a JSON object; beginObject consumes it.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the setter runs, keeping the reader on the
                    // next name even though setUid(null) then throws.
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("sequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequence(null);
                } else {
                    // The nested method reads from the same reader and consumes the whole nested
                    // object, so the loop continues with the next name of this object.
                    RealmSequence sequenceObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSequence(sequenceObj);
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue runs first so the null token is used up before the exception
                    // leaves the method.
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    obj.setPosition(reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType(reader.nextInt());
                }
            } else if (name.equals("done")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field done to null.");
                } else {
                    obj.setDone(reader.nextBoolean());
                }
            } else if (name.equals("card")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCard(null);
                } else {
                    RealmCard cardObj = RealmCardRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCard(cardObj);
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A number token is taken as milliseconds since the epoch.
                    long timestamp = reader.nextLong();
                    // Negative numbers are ignored and leave date unchanged: -1 is skipped, while
                    // 0 sets the epoch.
                    if (timestamp > -1) {
                        obj.setDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    obj.setDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // skipValue consumes the whole value, including a nested object or array, so
                // unknown names cannot break the loop.
                reader.skipValue();
            }
        }
        // Closes the object opened above; the reader then sits after this object, which nested
        // callers rely on.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmStep copyOrUpdate(Realm realm, RealmStep object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmStep realmObject = null;
        // Starts as the caller's flag and is cleared when no row has object's uid, so the method
        // falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmStep.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The null check applies only when updating, because a lookup by a null key cannot
            // match a row.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmStepRealmProxy(realm.getColumnInfo(RealmStep.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached before update runs, so a cycle back to object resolves
                // to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // Without an existing row there is nothing to update, so a new row is created
                // instead.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // The original update flag is passed on so nested objects are also updated or copied
            // by their keys.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's uid and copies every field, linking nested objects through
     * the cache or a recursive copyOrUpdate.
     */
    public static RealmStep copy(Realm realm, RealmStep newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with newObject's uid as its primary key value from the start.
        RealmStep realmObject = realm.createObject(RealmStep.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());

        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            // The cache is keyed by the source object; a hit means that object was already copied
            // in this run, so its managed counterpart is linked instead.
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, update, cache));
            }
        } else {
            // An explicit null clears any link, matching the source object.
            realmObject.setSequence(null);
        }
        realmObject.setPosition(newObject.getPosition());
        realmObject.setType(newObject.getType());
        realmObject.setDone(newObject.isDone());

        RealmCard cardObj = newObject.getCard();
        if (cardObj != null) {
            RealmCard cachecard = (RealmCard) cache.get(cardObj);
            if (cachecard != null) {
                realmObject.setCard(cachecard);
            } else {
                // Not yet copied: copyOrUpdate either returns it unchanged if it already belongs
                // to this realm, or copies or updates it with the same flag.
                realmObject.setCard(RealmCardRealmProxy.copyOrUpdate(realm, cardObj, update, cache));
            }
        } else {
            realmObject.setCard(null);
        }
        realmObject.setDate(newObject.getDate());
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmStep update(Realm realm, RealmStep realmObject, RealmStep newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Each field of newObject is read through its getter and written through realmObject's
        // setter, so the same code works whatever kind of RealmStep newObject is.
        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                // Within this file update is reached only when copyOrUpdate was called with update
                // set, so passing true keeps nested objects on the same path.
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, true, cache));
            }
        } else {
            realmObject.setSequence(null);
        }
        realmObject.setPosition(newObject.getPosition());
        realmObject.setType(newObject.getType());
        realmObject.setDone(newObject.isDone());

        RealmCard cardObj = newObject.getCard();
        if (cardObj != null) {
            RealmCard cachecard = (RealmCard) cache.get(cardObj);
            if (cachecard != null) {
                realmObject.setCard(cachecard);
            } else {
                realmObject.setCard(RealmCardRealmProxy.copyOrUpdate(realm, cardObj, true, cache));
            }
        } else {
            realmObject.setCard(null);
        }
        // A null date in newObject clears the stored date.
        realmObject.setDate(newObject.getDate());
        return realmObject;
    }

    @Override
    public String toString() {
        // A removed or closed object has no readable row, so the getters below are not called in
        // that case.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmStep = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        // Links print only their type name, so a reference cycle cannot recurse here.
        stringBuilder.append(getSequence() != null ? "RealmSequence" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{done:");
        stringBuilder.append(isDone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{card:");
        stringBuilder.append(getCard() != null ? "RealmCard" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // A non-null Date is printed with Date.toString.
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The hash depends on the row's identity (realm path, table name, row index), not on field
     * values. This agrees with equals.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts from 17 and multiplies by 31 before adding each part, so the order of path, table
        // name and row index changes the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int: index 5 gives 5, and index 4294967296 (2^32) gives 1,
        // since 0x100000001 is truncated to its low 32 bits.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a proxy never equals an unmanaged RealmStep even if
        // their fields agree.
        if (o == null || getClass() != o.getClass()) return false;

        RealmStepRealmProxy aRealmStep = (RealmStepRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmStep.realm.getPath();
        // A null path equals only another null path; otherwise String.equals decides.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmStep.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm and same table, so the row index alone decides whether both proxies refer to
        // the same row.
        if (row.getIndex() != aRealmStep.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmStep, looked up once per table. They are also registered by field
     * name through setIndicesMap.
     */
    static final class RealmStepColumnInfo extends ColumnInfo {
        public final long uidIndex;
        public final long sequenceIndex;
        public final long positionIndex;
        public final long typeIndex;
        public final long doneIndex;
        public final long cardIndex;
        public final long dateIndex;

        RealmStepColumnInfo(Table table, String path) {
            // Sized for the seven fields below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            // Each index is looked up by column name, so the columns can sit in any order in the
            // file.
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmStep");
            indicesMap.put("uid", uidIndex);
            sequenceIndex = getValidColumnIndex(table, "sequence", path, "RealmStep");
            indicesMap.put("sequence", sequenceIndex);
            positionIndex = getValidColumnIndex(table, "position", path, "RealmStep");
            indicesMap.put("position", positionIndex);
            typeIndex = getValidColumnIndex(table, "type", path, "RealmStep");
            indicesMap.put("type", typeIndex);
            doneIndex = getValidColumnIndex(table, "done", path, "RealmStep");
            indicesMap.put("done", doneIndex);
            cardIndex = getValidColumnIndex(table, "card", path, "RealmStep");
            indicesMap.put("card", cardIndex);
            dateIndex = getValidColumnIndex(table, "date", path, "RealmStep");
            indicesMap.put("date", dateIndex);

            // Registers the same indices under their field names, next to the typed fields used by
            // the accessors.
            setIndicesMap(indicesMap);
        }
    }
}
