/*
 * Keeps the RealmSession model in a Realm table of nine columns and moves data between that table,
 * JSON input and plain RealmSession objects. initTable creates the table with uid as an indexed
 * primary key. validateTable checks an existing table and returns the RealmSessionColumnInfo whose
 * column indices each proxy uses to read and write its row. The two JSON factories and
 * copyOrUpdate produce managed objects, either by finding a row by uid or by creating one, and
 * then pass values through the proxy setters, so the setters' null rules also apply to imported
 * data. equals and hashCode identify a proxy by realm path, table name and row index rather than
 * by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmSession;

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
 * Proxy that backs a RealmSession with a row of table "class_RealmSession". Every accessor reads or
 * writes that row directly, so it needs both realm and row to be set.
 */
public class RealmSessionRealmProxy extends RealmSession implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("activityId");
        fieldNames.add("uid");
        fieldNames.add("data");
        fieldNames.add("learnerId");
        fieldNames.add("created");
        fieldNames.add("progress");
        fieldNames.add("uploading");
        fieldNames.add("time");
        fieldNames.add("activityType");
        // Wrapped as unmodifiable so getFieldNames can return this shared list on every call
        // without callers being able to change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Fixed for the life of the proxy; its indices fit only the table layout that validateTable
     * checked, so each proxy is built from realm.getColumnInfo of the realm whose row it reads.
     */
    private final RealmSessionColumnInfo columnInfo;

    RealmSessionRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmSessionColumnInfo.
        this.columnInfo = (RealmSessionColumnInfo) columnInfo;
    }

    @Override
    public String getActivityId() {
        // Every accessor checks the realm first and then uses the row at the cached column index;
        // realm and row are assigned by whoever creates the proxy, as
        // createOrUpdateUsingJsonObject and copyOrUpdate do by hand.
        realm.checkIfValid();
        return row.getString(columnInfo.activityIdIndex);
    }

    @Override
    public void setActivityId(String value) {
        realm.checkIfValid();
        // activityId is one of the nullable String columns (initTable adds it with nullable true),
        // so null clears the cell through setNull instead of going to setString.
        if (value == null) {
            row.setNull(columnInfo.activityIdIndex);
        } else {
            row.setString(columnInfo.activityIdIndex, value);
        }
    }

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

    @Override
    public String getData() {
        realm.checkIfValid();
        return row.getString(columnInfo.dataIndex);
    }

    @Override
    public void setData(String value) {
        realm.checkIfValid();
        // data is nullable in the table, so a null value is stored as a null cell.
        if (value == null) {
            row.setNull(columnInfo.dataIndex);
        } else {
            row.setString(columnInfo.dataIndex, value);
        }
    }

    @Override
    public String getLearnerId() {
        realm.checkIfValid();
        return row.getString(columnInfo.learnerIdIndex);
    }

    @Override
    public void setLearnerId(String value) {
        realm.checkIfValid();
        // learnerId is nullable in the table, so a null value is stored as a null cell.
        if (value == null) {
            row.setNull(columnInfo.learnerIdIndex);
        } else {
            row.setString(columnInfo.learnerIdIndex, value);
        }
    }

    @Override
    public long getCreated() {
        realm.checkIfValid();
        // created lives in an INTEGER column, which is read back as a Java long.
        return row.getLong(columnInfo.createdIndex);
    }

    @Override
    public void setCreated(long value) {
        realm.checkIfValid();
        // Primitive setters need no null branch, because a long, double or boolean argument can
        // never be null.
        row.setLong(columnInfo.createdIndex, value);
    }

    @Override
    public double getProgress() {
        realm.checkIfValid();
        // progress lives in a non-nullable DOUBLE column, so a stored cell always has a number to
        // return.
        return row.getDouble(columnInfo.progressIndex);
    }

    @Override
    public void setProgress(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.progressIndex, value);
    }

    @Override
    public boolean isUploading() {
        realm.checkIfValid();
        // uploading lives in a non-nullable BOOLEAN column.
        return row.getBoolean(columnInfo.uploadingIndex);
    }

    @Override
    public void setUploading(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.uploadingIndex, value);
    }

    @Override
    public double getTime() {
        realm.checkIfValid();
        // time shares the DOUBLE column type with progress, but it has its own index.
        return row.getDouble(columnInfo.timeIndex);
    }

    @Override
    public void setTime(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.timeIndex, value);
    }

    @Override
    public String getActivityType() {
        realm.checkIfValid();
        return row.getString(columnInfo.activityTypeIndex);
    }

    @Override
    public void setActivityType(String value) {
        realm.checkIfValid();
        // activityType is the last nullable String column, so null is stored as a null cell.
        if (value == null) {
            row.setNull(columnInfo.activityTypeIndex);
        } else {
            row.setString(columnInfo.activityTypeIndex, value);
        }
    }

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // hasTable is tested first because getTable also serves to create the table: on this
        // branch it returns a fresh table that the columns are then added to.
        if (!transaction.hasTable("class_RealmSession")) {
            Table table = transaction.getTable("class_RealmSession");
            // Columns are added in FIELD_NAMES order, and the third argument marks a column
            // nullable, so only the four String fields other than uid accept null.
            table.addColumn(ColumnType.STRING, "activityId", true);
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.STRING, "data", true);
            table.addColumn(ColumnType.STRING, "learnerId", true);
            table.addColumn(ColumnType.INTEGER, "created", false);
            table.addColumn(ColumnType.DOUBLE, "progress", false);
            table.addColumn(ColumnType.BOOLEAN, "uploading", false);
            table.addColumn(ColumnType.DOUBLE, "time", false);
            table.addColumn(ColumnType.STRING, "activityType", true);
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            // Setting uid as primary key is what lets copyOrUpdate and
            // createOrUpdateUsingJsonObject find rows through table.getPrimaryKey.
            table.setPrimaryKey("uid");
            return table;
        }
        // On every later call the existing table is returned without any columns being added.
        return transaction.getTable("class_RealmSession");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmSessionColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmSession")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmSession class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmSession");
        final long columnCount = table.getColumnCount();
        // Requires exactly 9 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + columnCount);
        }
        // A name-to-type map lets each field be checked by name, so the checks below do not depend
        // on the order in which the columns appear in the file.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved by name before the per-field checks, because the nullability
        // tests below need those indices.
        final RealmSessionColumnInfo columnInfo = new RealmSessionColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("activityId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'activityId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("activityId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'activityId' in existing Realm file.");
        }
        // The String fields other than uid are nullable in this model, so a non-nullable column of
        // that name in the file counts as a mismatch.
        if (!table.isColumnNullable(columnInfo.activityIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'activityId' is required. Either set @Required to field 'activityId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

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
        // getPrimaryKey is compared with uid's column index, so a file whose key is on another
        // column, or has no key, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'data' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'data' is required. Either set @Required to field 'data' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("learnerId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'learnerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("learnerId") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'learnerId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.learnerIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'learnerId' is required. Either set @Required to field 'learnerId' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("created")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // created must be INTEGER, the only column type these checks accept for a long field.
        if (columnTypes.get("created") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'created' in existing Realm file.");
        }
        // Primitive fields must be non-nullable, since their getters return long, double or
        // boolean and have no way to return null.
        if (table.isColumnNullable(columnInfo.createdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created' does support null values in the existing Realm file. Use corresponding boxed type for field 'created' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("progress")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'progress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // progress and time must both be DOUBLE; a FLOAT or INTEGER column is rejected here as
        // well.
        if (columnTypes.get("progress") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'progress' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.progressIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'progress' does support null values in the existing Realm file. Use corresponding boxed type for field 'progress' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("uploading")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uploading' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // uploading must be BOOLEAN and, as checked next, non-nullable.
        if (columnTypes.get("uploading") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'uploading' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.uploadingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uploading' does support null values in the existing Realm file. Use corresponding boxed type for field 'uploading' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("activityType")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'activityType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // activityType goes through the same three checks as the other nullable Strings: present,
        // STRING, nullable.
        if (columnTypes.get("activityType") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'activityType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.activityTypeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'activityType' is required. Either set @Required to field 'activityType' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Reached only when all nine fields exist with the expected type and nullability and, for
        // uid, the primary key and index.
        return columnInfo;
    }

    public static String getTableName() {
        // This literal must match the one used by initTable and validateTable, or the three would
        // address different tables.
        return "class_RealmSession";
    }

    public static List<String> getFieldNames() {
        // The list's order matches the column order that initTable creates.
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmSession createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmSession obj = null;
        // The lookup by primary key happens only on update. For example, with update true and json
        // {"uid":"s1"}, if s1 is at row 3 the result is a proxy on row 3; if s1 is absent,
        // findFirstString returns -1 and a new object is created below.
        if (update) {
            Table table = realm.getTable(RealmSession.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // either case skips the lookup.
            if (!json.isNull("uid")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // The proxy is assembled by hand and then bound to realm and row, the two
                    // fields its accessors depend on.
                    obj = new RealmSessionRealmProxy(realm.getColumnInfo(RealmSession.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(RealmSession.class);
        }
        // has() separates absent keys, which leave the field as it is, from explicit nulls, which
        // are passed on to the setter.
        if (json.has("activityId")) {
            if (json.isNull("activityId")) {
                obj.setActivityId(null);
            } else {
                obj.setActivityId(json.getString("activityId"));
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // An explicit null uid throws IllegalArgumentException from setUid.
                obj.setUid(null);
            } else {
                // On a row matched by uid, this writes back the same uid that the row was found
                // by.
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                obj.setData(null);
            } else {
                obj.setData(json.getString("data"));
            }
        }
        if (json.has("learnerId")) {
            if (json.isNull("learnerId")) {
                obj.setLearnerId(null);
            } else {
                obj.setLearnerId(json.getString("learnerId"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field created to null.");
            } else {
                // org.json getLong, getDouble and getBoolean throw JSONException when the value
                // cannot be read as that type, and the method passes that exception on to its
                // caller.
                obj.setCreated(json.getLong("created"));
            }
        }
        if (json.has("progress")) {
            if (json.isNull("progress")) {
                throw new IllegalArgumentException("Trying to set non-nullable field progress to null.");
            } else {
                obj.setProgress(json.getDouble("progress"));
            }
        }
        if (json.has("uploading")) {
            if (json.isNull("uploading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field uploading to null.");
            } else {
                obj.setUploading(json.getBoolean("uploading"));
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field time to null.");
            } else {
                obj.setTime(json.getDouble("time"));
            }
        }
        if (json.has("activityType")) {
            if (json.isNull("activityType")) {
                obj.setActivityType(null);
            } else {
                obj.setActivityType(json.getString("activityType"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmSession createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmSession obj = realm.createObject(RealmSession.class);
        // Reads exactly one JSON object. Names may come in any order and each value is set as it
        // is read, so if a name repeats, the last value wins.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("activityId")) {
                // A NULL token has to be consumed with skipValue before calling the setter,
                // because nextString does not accept a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setActivityId(null);
                } else {
                    obj.setActivityId(reader.nextString());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // setUid(null) throws IllegalArgumentException, just as an explicit null uid
                    // does in the JSONObject path.
                    obj.setUid(null);
                } else {
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setData(null);
                } else {
                    obj.setData(reader.nextString());
                }
            } else if (name.equals("learnerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLearnerId(null);
                } else {
                    obj.setLearnerId(reader.nextString());
                }
            } else if (name.equals("created")) {
                // Primitive fields reject null here in the same way as in the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field created to null.");
                } else {
                    // nextLong reads the number token as a long; a value that does not fit in a
                    // long makes the reader throw.
                    obj.setCreated(reader.nextLong());
                }
            } else if (name.equals("progress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field progress to null.");
                } else {
                    obj.setProgress(reader.nextDouble());
                }
            } else if (name.equals("uploading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field uploading to null.");
                } else {
                    obj.setUploading(reader.nextBoolean());
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field time to null.");
                } else {
                    obj.setTime(reader.nextDouble());
                }
            } else if (name.equals("activityType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setActivityType(null);
                } else {
                    obj.setActivityType(reader.nextString());
                }
            } else {
                // skipValue consumes the whole value, even a nested object or array, so the loop
                // resumes at the next name.
                reader.skipValue();
            }
        }
        // endObject requires the closing brace of the object opened by beginObject.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmSession copyOrUpdate(Realm realm, RealmSession object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Comparing paths rather than Realm instances also returns as-is an object managed by
        // another Realm instance opened on the same file.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmSession realmObject = null;
        // canUpdate starts out equal to update and drops to false when no row has the uid, which
        // sends the object to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmSession.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The uid must be present before the search, since the lookup is keyed on it.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // For example, with uid "s1" at row 7 the object's fields are written onto row 7; with
            // "s1" absent, the result is -1 and a new row is created.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmSessionRealmProxy(realm.getColumnInfo(RealmSession.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached before update runs, so a cycle back to object resolves
                // to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        // Only update reuses an existing row; copy always creates a new one.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's uid and copies every field, linking nested objects through
     * the cache or a recursive copyOrUpdate.
     */
    public static RealmSession copy(Realm realm, RealmSession newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The uid is passed to createObject so the new row has its primary key from the moment it
        // is created.
        RealmSession realmObject = realm.createObject(RealmSession.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Values are copied field by field through the getters and setters, so the nullable and
        // non-nullable rules of each setter apply.
        realmObject.setActivityId(newObject.getActivityId());
        realmObject.setUid(newObject.getUid());
        realmObject.setData(newObject.getData());
        realmObject.setLearnerId(newObject.getLearnerId());
        realmObject.setCreated(newObject.getCreated());
        realmObject.setProgress(newObject.getProgress());
        realmObject.setUploading(newObject.isUploading());
        realmObject.setTime(newObject.getTime());
        realmObject.setActivityType(newObject.getActivityType());
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmSession update(Realm realm, RealmSession realmObject, RealmSession newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // uid is not written: the row was found by that key, so both objects already hold the same
        // value. Every other field is overwritten, including nullable ones, which become null if
        // newObject's value is null.
        realmObject.setActivityId(newObject.getActivityId());
        realmObject.setData(newObject.getData());
        realmObject.setLearnerId(newObject.getLearnerId());
        realmObject.setCreated(newObject.getCreated());
        realmObject.setProgress(newObject.getProgress());
        realmObject.setUploading(newObject.isUploading());
        realmObject.setTime(newObject.getTime());
        realmObject.setActivityType(newObject.getActivityType());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first so that no getter runs on an object that is no longer valid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSession = [");
        stringBuilder.append("{activityId:");
        // A null String field prints as the word null; for example, a session with activityId null
        // and uid s1 starts "RealmSession = [{activityId:null},{uid:s1}".
        stringBuilder.append(getActivityId() != null ? getActivityId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        // uid is appended without a null check, because setUid never stores null.
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(getData() != null ? getData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{learnerId:");
        stringBuilder.append(getLearnerId() != null ? getLearnerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        // Primitive values are appended in their default text form, e.g. uploading as true or
        // false and progress as a decimal like 0.5.
        stringBuilder.append(getCreated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress:");
        stringBuilder.append(getProgress());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uploading:");
        stringBuilder.append(isUploading());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(getTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityType:");
        stringBuilder.append(getActivityType() != null ? getActivityType() : "null");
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

        // Uses the common 17/31 accumulation. The long row index is folded by XOR-ing its two
        // halves: row 5 gives 5, and row 2^32 gives 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, a proxy is never equal to a plain, unmanaged
        // RealmSession.
        if (o == null || getClass() != o.getClass()) return false;

        RealmSessionRealmProxy aRealmSession = (RealmSessionRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmSession.realm.getPath();
        // The paths are compared in a null-safe way: two null paths match, while one null path
        // against a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmSession.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies on the same row of the same table and realm file are equal regardless of
        // field values, because those values are read from that shared row.
        if (row.getIndex() != aRealmSession.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmSession, looked up once per table. They are also registered by field
     * name through setIndicesMap.
     */
    static final class RealmSessionColumnInfo extends ColumnInfo {
        /**
         * These indices are final and filled once in the constructor; the proxy accessors read
         * them on every get or set.
         */
        public final long activityIdIndex;
        public final long uidIndex;
        public final long dataIndex;
        public final long learnerIdIndex;
        public final long createdIndex;
        public final long progressIndex;
        public final long uploadingIndex;
        public final long timeIndex;
        public final long activityTypeIndex;

        RealmSessionColumnInfo(Table table, String path) {
            // Each index is also put into this map under its field name, so the ColumnInfo base
            // class can look it up by name.
            Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            activityIdIndex = getValidColumnIndex(table, "activityId", path, "RealmSession");
            indicesMap.put("activityId", activityIdIndex);
            // uid's index is resolved by name like the others; its primary-key role is checked
            // separately in validateTable.
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmSession");
            indicesMap.put("uid", uidIndex);
            dataIndex = getValidColumnIndex(table, "data", path, "RealmSession");
            indicesMap.put("data", dataIndex);
            learnerIdIndex = getValidColumnIndex(table, "learnerId", path, "RealmSession");
            indicesMap.put("learnerId", learnerIdIndex);
            createdIndex = getValidColumnIndex(table, "created", path, "RealmSession");
            indicesMap.put("created", createdIndex);
            progressIndex = getValidColumnIndex(table, "progress", path, "RealmSession");
            indicesMap.put("progress", progressIndex);
            uploadingIndex = getValidColumnIndex(table, "uploading", path, "RealmSession");
            indicesMap.put("uploading", uploadingIndex);
            timeIndex = getValidColumnIndex(table, "time", path, "RealmSession");
            indicesMap.put("time", timeIndex);
            activityTypeIndex = getValidColumnIndex(table, "activityType", path, "RealmSession");
            indicesMap.put("activityType", activityTypeIndex);

            // Called only after all nine entries are in the map.
            setIndicesMap(indicesMap);
        }
    }
}
