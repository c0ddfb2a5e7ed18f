/*
 * Maps the RealmLearnerActivity model onto a Realm table with four columns: a non-null string uid
 * that is the primary key, a nullable date, and links to one RealmSequence row and one
 * RealmLearner row. initTable builds that schema, and validateTable checks an existing one and
 * returns the column indices that every accessor reads. Objects get into the Realm from a
 * JSONObject, from a JSON stream, or by copying an object that is not yet stored. The copy paths
 * pass one cache map through the nested calls, so an object that is reached twice is copied only
 * once. Linked objects are created or updated through the static methods of the RealmSequence and
 * RealmLearner proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmLearner;
import com.cylelix.lom.data.model.realm.RealmLearnerActivity;
import com.cylelix.lom.data.model.realm.RealmSequence;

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
 * Proxy that backs a RealmLearnerActivity with a row of table "class_RealmLearnerActivity". Every
 * accessor reads or writes that row directly, so it needs both realm and row to be set.
 */
public class RealmLearnerActivityRealmProxy extends RealmLearnerActivity implements RealmObjectProxy {

    /**
     * Same order as the columns added in initTable. The list is unmodifiable because getFieldNames
     * hands it out as is.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("date");
        fieldNames.add("viewedSequences");
        fieldNames.add("learner");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Indices of the four columns in this object's table. Every getter and setter reads the row
     * through them.
     */
    private final RealmLearnerActivityColumnInfo columnInfo;

    RealmLearnerActivityRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmLearnerActivityColumnInfo.
        this.columnInfo = (RealmLearnerActivityColumnInfo) columnInfo;
    }

    @Override
    public String getUid() {
        // Every accessor lets the Realm check that it can still be used before it touches the row.
        realm.checkIfValid();
        return row.getString(columnInfo.uidIndex);
    }

    @Override
    public void setUid(String value) {
        realm.checkIfValid();
        // The uid column is created non-nullable and serves as the primary key, so null is
        // rejected here, before the row is changed.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        row.setString(columnInfo.uidIndex, value);
    }

    @Override
    public Date getDate() {
        realm.checkIfValid();
        // A DATE column can hold null, so getDate is only called on a cell that has a value.
        return row.isNull(columnInfo.dateIndex) ? null : row.getDate(columnInfo.dateIndex);
    }

    @Override
    public void setDate(Date value) {
        realm.checkIfValid();
        // A null date is stored as a null cell, which validateTable allows because it requires the
        // date column to be nullable.
        if (value == null) {
            row.setNull(columnInfo.dateIndex);
        } else {
            row.setDate(columnInfo.dateIndex, value);
        }
    }

    @Override
    public RealmSequence getViewedSequences() {
        realm.checkIfValid();
        // An empty link reads as null. Otherwise the link holds a row index in
        // class_RealmSequence, and realm.get wraps that row in an object.
        if (row.isNullLink(columnInfo.viewedSequencesIndex)) {
            return null;
        }
        return realm.get(RealmSequence.class, row.getLink(columnInfo.viewedSequencesIndex));
    }

    @Override
    public void setViewedSequences(RealmSequence value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.viewedSequencesIndex);
            return;
        }
        // Only the row index of value is kept, so value must already be stored in a Realm and have
        // its row set.
        row.setLink(columnInfo.viewedSequencesIndex, value.row.getIndex());
    }

    @Override
    public RealmLearner getLearner() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.learnerIndex)) {
            return null;
        }
        // Same lookup as getViewedSequences, against class_RealmLearner.
        return realm.get(RealmLearner.class, row.getLink(columnInfo.learnerIndex));
    }

    @Override
    public void setLearner(RealmLearner value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.learnerIndex);
            return;
        }
        // As in setViewedSequences, value must already be stored so that its row index exists.
        row.setLink(columnInfo.learnerIndex, value.row.getIndex());
    }

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmLearnerActivity")) {
            Table table = transaction.getTable("class_RealmLearnerActivity");
            // Columns are added in the order uid, date, viewedSequences, learner, matching
            // FIELD_NAMES. The last argument gives nullability: false for uid, true for date.
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.DATE, "date", true);
            // A link column needs its target table, so a missing target table is created before the
            // link is added.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "viewedSequences", transaction.getTable("class_RealmSequence"));
            if (!transaction.hasTable("class_RealmLearner")) {
                RealmLearnerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "learner", transaction.getTable("class_RealmLearner"));
            // validateTable later requires both the search index and the primary key on uid.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        return transaction.getTable("class_RealmLearnerActivity");
    }

    /**
     * Checks the existing table in this order: the table exists, it has exactly four columns, and
     * then each field's name, type and nullability. uid must also be the primary key with a search
     * index, and each link must point to its expected table. The first mismatch throws
     * RealmMigrationNeededException.
     */
    public static RealmLearnerActivityColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmLearnerActivity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmLearnerActivity class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmLearnerActivity");
        final long columnCount = table.getColumnCount();
        // The count is checked first, so a table with an extra column fails even when all four
        // expected fields match.
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        // Types are collected by column name, so the checks below do not depend on column order.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are looked up here because the nullability and link-target checks below need
        // them.
        final RealmLearnerActivityColumnInfo columnInfo = new RealmLearnerActivityColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // uid must be non-nullable, while date below must be nullable. This matches setUid
        // rejecting null and setDate storing null.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("viewedSequences")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'viewedSequences' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("viewedSequences") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'viewedSequences'");
        }
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'viewedSequences'");
        }
        Table viewedSequencesTable = transaction.getTable("class_RealmSequence");
        // The link column's target table must have the same schema as class_RealmSequence.
        if (!table.getLinkTarget(columnInfo.viewedSequencesIndex).hasSameSchema(viewedSequencesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'viewedSequences': '" + table.getLinkTarget(columnInfo.viewedSequencesIndex).getName() + "' expected - was '" + viewedSequencesTable.getName() + "'");
        }

        if (!columnTypes.containsKey("learner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'learner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("learner") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmLearner' for field 'learner'");
        }
        if (!transaction.hasTable("class_RealmLearner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmLearner' for field 'learner'");
        }
        Table learnerTable = transaction.getTable("class_RealmLearner");
        if (!table.getLinkTarget(columnInfo.learnerIndex).hasSameSchema(learnerTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'learner': '" + table.getLinkTarget(columnInfo.learnerIndex).getName() + "' expected - was '" + learnerTable.getName() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmLearnerActivity";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, a row whose uid equals the JSON uid is reused; otherwise a new object is
     * created. Only keys present in json are written, and absent keys leave the row unchanged.
     * Example: update true, json {"uid":"a","date":0}, and a row "a" exists: that row's date
     * becomes the epoch and its links stay as they were.
     */
    public static RealmLearnerActivity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmLearnerActivity obj = null;
        if (update) {
            Table table = realm.getTable(RealmLearnerActivity.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A missing or null uid skips the lookup, so a new object is created.
            if (!json.isNull("uid")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    obj = new RealmLearnerActivityRealmProxy(realm.getColumnInfo(RealmLearnerActivity.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(RealmLearnerActivity.class);
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // A null uid reaches setUid, which throws IllegalArgumentException.
                obj.setUid(null);
            } else {
                obj.setUid(json.getString("uid"));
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
                    obj.setDate(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("viewedSequences")) {
            if (json.isNull("viewedSequences")) {
                obj.setViewedSequences(null);
            } else {
                // The nested object is created or updated with the same update flag, so it follows
                // the same uid lookup rule.
                RealmSequence viewedSequencesObj = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("viewedSequences"), update);
                obj.setViewedSequences(viewedSequencesObj);
            }
        }
        if (json.has("learner")) {
            if (json.isNull("learner")) {
                obj.setLearner(null);
            } else {
                RealmLearner learnerObj = RealmLearnerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("learner"), update);
                obj.setLearner(learnerObj);
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary-key lookup. Names other than the four fields
     * are skipped, which keeps the reader in step.
     */
    public static RealmLearnerActivity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmLearnerActivity obj = realm.createObject(RealmLearnerActivity.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // skipValue consumes the null token so that the next nextName call reads the
                // following key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A negative number leaves the date unset. For example, -5 is ignored, while 0
                    // is stored as the epoch. The JSONObject path stores any number.
                    if (timestamp > -1) {
                        obj.setDate(new Date(timestamp));
                    }
                } else {
                    obj.setDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("viewedSequences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setViewedSequences(null);
                } else {
                    // The nested object is read from the same reader, which is positioned at its
                    // opening brace.
                    RealmSequence viewedSequencesObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setViewedSequences(viewedSequencesObj);
                }
            } else if (name.equals("learner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLearner(null);
                } else {
                    RealmLearner learnerObj = RealmLearnerRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setLearner(learnerObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already held by a Realm with the same path is returned unchanged. With update set,
     * a row with the same uid is reused and overwritten through update. If no such row exists, the
     * call falls back to copy. A null uid with update set throws.
     */
    public static RealmLearnerActivity copyOrUpdate(Realm realm, RealmLearnerActivity object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmLearnerActivity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmLearnerActivity.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmLearnerActivityRealmProxy(realm.getColumnInfo(RealmLearnerActivity.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The proxy is cached before its links are updated, so a link that leads back to
                // object finds this proxy instead of copying object again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static RealmLearnerActivity copy(Realm realm, RealmLearnerActivity newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with its primary key value, then cached before the links are
        // followed. A link back to newObject therefore resolves from the cache and the copying
        // stops instead of recursing.
        RealmLearnerActivity realmObject = realm.createObject(RealmLearnerActivity.class, newObject.getUid());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());
        realmObject.setDate(newObject.getDate());

        RealmSequence viewedSequencesObj = newObject.getViewedSequences();
        if (viewedSequencesObj != null) {
            // A linked object already copied during this call is reused; otherwise it is copied or
            // updated with the same update flag.
            RealmSequence cacheviewedSequences = (RealmSequence) cache.get(viewedSequencesObj);
            if (cacheviewedSequences != null) {
                realmObject.setViewedSequences(cacheviewedSequences);
            } else {
                realmObject.setViewedSequences(RealmSequenceRealmProxy.copyOrUpdate(realm, viewedSequencesObj, update, cache));
            }
        } else {
            realmObject.setViewedSequences(null);
        }

        RealmLearner learnerObj = newObject.getLearner();
        if (learnerObj != null) {
            RealmLearner cachelearner = (RealmLearner) cache.get(learnerObj);
            if (cachelearner != null) {
                realmObject.setLearner(cachelearner);
            } else {
                realmObject.setLearner(RealmLearnerRealmProxy.copyOrUpdate(realm, learnerObj, update, cache));
            }
        } else {
            realmObject.setLearner(null);
        }
        return realmObject;
    }

    /**
     * uid is not written because the row was found by it and already holds the same value. Linked
     * objects are always copied with update true.
     */
    static RealmLearnerActivity update(Realm realm, RealmLearnerActivity realmObject, RealmLearnerActivity newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setDate(newObject.getDate());

        RealmSequence viewedSequencesObj = newObject.getViewedSequences();
        if (viewedSequencesObj != null) {
            RealmSequence cacheviewedSequences = (RealmSequence) cache.get(viewedSequencesObj);
            if (cacheviewedSequences != null) {
                realmObject.setViewedSequences(cacheviewedSequences);
            } else {
                realmObject.setViewedSequences(RealmSequenceRealmProxy.copyOrUpdate(realm, viewedSequencesObj, true, cache));
            }
        } else {
            realmObject.setViewedSequences(null);
        }

        RealmLearner learnerObj = newObject.getLearner();
        if (learnerObj != null) {
            RealmLearner cachelearner = (RealmLearner) cache.get(learnerObj);
            if (cachelearner != null) {
                realmObject.setLearner(cachelearner);
            } else {
                realmObject.setLearner(RealmLearnerRealmProxy.copyOrUpdate(realm, learnerObj, true, cache));
            }
        } else {
            realmObject.setLearner(null);
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints fixed text without touching its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLearnerActivity = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewedSequences:");
        // Linked objects appear only as their class name or null, so printing never goes into
        // their fields.
        stringBuilder.append(getViewedSequences() != null ? "RealmSequence" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{learner:");
        stringBuilder.append(getLearner() != null ? "RealmLearner" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash combines the Realm path, table name and row index, so two proxies for the same
        // row hash alike. For row index 5, the folded term (int)(5 ^ 0) is 5.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another RealmLearnerActivityRealmProxy can be equal, so an object that is not
        // stored never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmLearnerActivityRealmProxy aRealmLearnerActivity = (RealmLearnerActivityRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmLearnerActivity.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmLearnerActivity.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equal means the same Realm path, the same table and the same row index, the same three
        // values that hashCode uses.
        if (row.getIndex() != aRealmLearnerActivity.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmLearnerActivity, looked up once per table. They are also registered
     * by field name through setIndicesMap.
     */
    static final class RealmLearnerActivityColumnInfo extends ColumnInfo {
        public final long uidIndex;
        public final long dateIndex;
        public final long viewedSequencesIndex;
        public final long learnerIndex;

        RealmLearnerActivityColumnInfo(Table table, String path) {
            // Holds the index of each of the four fields under its name, for setIndicesMap.
            Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            // Each index is looked up by field name, so the result does not depend on the column
            // order in the file.
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmLearnerActivity");
            indicesMap.put("uid", uidIndex);
            dateIndex = getValidColumnIndex(table, "date", path, "RealmLearnerActivity");
            indicesMap.put("date", dateIndex);
            viewedSequencesIndex = getValidColumnIndex(table, "viewedSequences", path, "RealmLearnerActivity");
            indicesMap.put("viewedSequences", viewedSequencesIndex);
            learnerIndex = getValidColumnIndex(table, "learner", path, "RealmLearnerActivity");
            indicesMap.put("learner", learnerIndex);

            setIndicesMap(indicesMap);
        }
    }
}
