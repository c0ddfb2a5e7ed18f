/*
 * Maps the RealmSequenceProfile model onto one row of a Realm table with four columns: a
 * non-nullable string primary key uid, a link to a RealmSequence row, a non-nullable int position
 * and a link to a RealmProfile row. Each accessor runs the Realm validity check and then reads or
 * writes the bound row through column indices cached in RealmSequenceProfileColumnInfo. Static
 * helpers create the table schema, check an existing schema before use, and build managed objects
 * from JSON or from other instances. For linked objects they recurse into the RealmSequence and
 * RealmProfile proxies. The inherited realm and row fields must be assigned before any accessor is
 * used.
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

public class RealmSequenceProfileRealmProxy extends RealmSequenceProfile implements RealmObjectProxy {

    /**
     * Column names in the same order initTable adds the columns. The list is wrapped unmodifiable
     * because getFieldNames hands out this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("sequence");
        fieldNames.add("position");
        fieldNames.add("profile");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Indices are resolved once per schema, so every accessor reads and writes by index instead of
     * looking columns up by name.
     */
    private final RealmSequenceProfileColumnInfo columnInfo;

    /**
     * The argument must really be a RealmSequenceProfileColumnInfo or the cast throws
     * ClassCastException. realm and row stay unset here; createOrUpdateUsingJsonObject and
     * copyOrUpdate assign them right after construction.
     */
    RealmSequenceProfileRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmSequenceProfileColumnInfo)columnInfo;
    }

    @Override
    public String getUid() {
        // Each accessor runs the Realm validity check before touching the row, so the call throws
        // instead of reading through a Realm that fails that check.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uidIndex);
    }

    @Override
    public void setUid(String value) {
        realm.checkIfValid();
        // uid is the primary key and its column is created non-nullable, so null is rejected here
        // before the row is written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        row.setString(columnInfo.uidIndex, value);
    }

    @Override
    public RealmSequence getSequence() {
        realm.checkIfValid();
        // A link column holds a row index into the RealmSequence table. A null link yields null;
        // otherwise realm.get wraps that row in a managed object.
        return row.isNullLink(columnInfo.sequenceIndex) ? null : realm.get(RealmSequence.class, row.getLink(columnInfo.sequenceIndex));
    }

    @Override
    public void setSequence(RealmSequence value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.sequenceIndex);
        } else {
            // Only the target's row index is stored, so value must be a managed object with a row
            // in this Realm's RealmSequence table.
            row.setLink(columnInfo.sequenceIndex, value.row.getIndex());
        }
    }

    @Override
    public int getPosition() {
        realm.checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits, so a stored value
        // outside the int range comes back altered.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.positionIndex, value);
    }

    @Override
    public RealmProfile getProfile() {
        realm.checkIfValid();
        // Same pattern as getSequence: a null link gives null, otherwise the row index is wrapped
        // as a managed RealmProfile.
        return row.isNullLink(columnInfo.profileIndex) ? null : realm.get(RealmProfile.class, row.getLink(columnInfo.profileIndex));
    }

    @Override
    public void setProfile(RealmProfile value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.profileIndex);
        } else {
            // value must be a managed RealmProfile with a row in this Realm; the link records its
            // row index.
            row.setLink(columnInfo.profileIndex, value.row.getIndex());
        }
    }

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, with no
     * schema check; validateTable does that. Columns are added in FIELD_NAMES order.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmSequenceProfile")) {
            Table table = transaction.getTable("class_RealmSequenceProfile");
            table.addColumn(ColumnType.STRING, "uid", false);
            // addColumnLink needs its target table to exist, so the RealmSequence table is created
            // first when it is missing.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "sequence", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.INTEGER, "position", false);
            if (!transaction.hasTable("class_RealmProfile")) {
                RealmProfileRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "profile", transaction.getTable("class_RealmProfile"));
            // uid gets a search index and is made the primary key. copyOrUpdate and
            // createOrUpdateUsingJsonObject find existing rows by looking uid up in the
            // primary-key column.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        return transaction.getTable("class_RealmSequenceProfile");
    }

    /**
     * Checks an existing table against this model and throws RealmMigrationNeededException at the
     * first mismatch. It checks the column count, then each field in turn: presence, type and
     * nullability. For uid it also checks the primary key and index. For each link it checks that
     * the target table exists and has a matching schema. On success it returns the column info the
     * proxies use.
     */
    public static RealmSequenceProfileColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmSequenceProfile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmSequenceProfile class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmSequenceProfile");
        final long columnCount = table.getColumnCount();
        // Exactly four columns are required, so an extra column fails here even when all four
        // expected fields are correct.
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        // Maps each column name to its type, so the per-field checks below go by name and not by
        // column position.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because isColumnNullable and getLinkTarget below take
        // the indices it resolves.
        final RealmSequenceProfileColumnInfo columnInfo = new RealmSequenceProfileColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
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
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequence'");
        }
        Table table_2 = transaction.getTable("class_RealmSequence");
        // The link's target table is compared by schema with the current class_RealmSequence
        // table, not only by name.
        if (!table.getLinkTarget(columnInfo.sequenceIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sequence': '" + table.getLinkTarget(columnInfo.sequenceIndex).getName() + "' expected - was '" + table_2.getName() + "'");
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

        if (!columnTypes.containsKey("profile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'profile' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profile") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmProfile' for field 'profile'");
        }
        if (!transaction.hasTable("class_RealmProfile")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmProfile' for field 'profile'");
        }
        Table table_1_1 = transaction.getTable("class_RealmProfile");
        // Same target check as for sequence, against the class_RealmProfile table.
        if (!table.getLinkTarget(columnInfo.profileIndex).hasSameSchema(table_1_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'profile': '" + table.getLinkTarget(columnInfo.profileIndex).getName() + "' expected - was '" + table_1_1.getName() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmSequenceProfile";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * In update mode a non-null JSON uid is looked up in the primary-key column. A match reuses
     * that row; otherwise, as in every non-update call, createObject adds a new row. Only keys
     * present in the JSON are written, and absent keys leave the row's values as they are.
     * Example: with update true, {"uid":"a","position":3} and an existing row "a", that row's
     * position becomes 3 and its links stay unchanged.
     */
    public static RealmSequenceProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmSequenceProfile obj = null;
        if (update) {
            Table table = realm.getTable(RealmSequenceProfile.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("uid")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    obj = new RealmSequenceProfileRealmProxy(realm.getColumnInfo(RealmSequenceProfile.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(RealmSequenceProfile.class);
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // A JSON null uid reaches setUid, which throws IllegalArgumentException.
                obj.setUid(null);
            } else {
                obj.setUid((String) json.getString("uid"));
            }
        }
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                obj.setSequence(null);
            } else {
                // A nested object is built by the RealmSequence proxy with the same update flag
                // and then linked by row.
                RealmSequence sequenceObj = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sequence"), update);
                obj.setSequence(sequenceObj);
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                // position is a primitive column, so an explicit null is rejected. A missing key
                // simply leaves position as it is.
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                obj.setPosition((int) json.getInt("position"));
            }
        }
        if (json.has("profile")) {
            if (json.isNull("profile")) {
                obj.setProfile(null);
            } else {
                RealmProfile profileObj = RealmProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("profile"), update);
                obj.setProfile(profileObj);
            }
        }
        return obj;
    }

    /**
     * Always creates a new row; there is no lookup by key. The reader must be positioned at the
     * start of an object, and on return it has consumed that object's closing brace. Names it does
     * not recognise are skipped.
     */
    public static RealmSequenceProfile createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmSequenceProfile obj = realm.createObject(RealmSequenceProfile.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before setUid(null) throws, so the reader's
                    // position already reflects the value that was read.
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
                    // The same reader is passed on, and the nested proxy consumes the whole inner
                    // object, so this loop resumes at the next name.
                    RealmSequence sequenceObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSequence(sequenceObj);
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first, then the non-nullable int column rejects it.
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    obj.setPosition((int) reader.nextInt());
                }
            } else if (name.equals("profile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setProfile(null);
                } else {
                    RealmProfile profileObj = RealmProfileRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setProfile(profileObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object already held by a Realm with the same path is returned unchanged. Otherwise, in
     * update mode, the uid is looked up: a hit overwrites that row through update and a miss
     * copies. cache maps source objects to their managed counterparts, so an object reached twice
     * in one graph becomes a single row.
     */
    public static RealmSequenceProfile copyOrUpdate(Realm realm, RealmSequenceProfile object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmSequenceProfile realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmSequenceProfile.class);
            long pkColumnIndex = table.getPrimaryKey();
            // uid is needed as the lookup key, so in update mode a null uid is rejected before any
            // search.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmSequenceProfileRealmProxy(realm.getColumnInfo(RealmSequenceProfile.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // Cached before update recurses into links, so a nested reference back to this
                // object resolves to this same row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this uid, so the object is copied; copy still passes the caller's
                // update flag down to linked objects.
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
     * Creates a row keyed by the source uid and registers it in cache before following links. If
     * recursion reaches newObject again, it gets this row and not a second one.
     */
    public static RealmSequenceProfile copy(Realm realm, RealmSequenceProfile newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RealmSequenceProfile realmObject = realm.createObject(RealmSequenceProfile.class, newObject.getUid());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());

        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            // A cache hit means this sequence was already handled earlier in the same call, so its
            // managed instance is linked directly.
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                // copyOrUpdate returns the object as it is when it is already in this Realm;
                // otherwise it copies or updates it, and the returned managed object is linked.
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, update, cache));
            }
        } else {
            realmObject.setSequence(null);
        }
        // position is a plain value and is copied directly; only the two links need the cache and
        // recursion.
        realmObject.setPosition(newObject.getPosition());

        RealmProfile profileObj = newObject.getProfile();
        if (profileObj != null) {
            RealmProfile cacheprofile = (RealmProfile) cache.get(profileObj);
            if (cacheprofile != null) {
                realmObject.setProfile(cacheprofile);
            } else {
                realmObject.setProfile(RealmProfileRealmProxy.copyOrUpdate(realm, profileObj, update, cache));
            }
        } else {
            realmObject.setProfile(null);
        }
        return realmObject;
    }

    /**
     * Overwrites every non-key field of the found row from newObject. A null link in newObject
     * clears the stored link. uid is not rewritten because the row was found by it. Linked objects
     * are always passed update true, so they too are matched by key where possible.
     */
    static RealmSequenceProfile update(Realm realm, RealmSequenceProfile realmObject, RealmSequenceProfile newObject, Map<RealmObject, RealmObjectProxy> cache) {
        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, true, cache));
            }
        } else {
            realmObject.setSequence(null);
        }
        // The position from newObject replaces the stored one unconditionally.
        realmObject.setPosition(newObject.getPosition());

        RealmProfile profileObj = newObject.getProfile();
        if (profileObj != null) {
            RealmProfile cacheprofile = (RealmProfile) cache.get(profileObj);
            if (cacheprofile != null) {
                realmObject.setProfile(cacheprofile);
            } else {
                realmObject.setProfile(RealmProfileRealmProxy.copyOrUpdate(realm, profileObj, true, cache));
            }
        } else {
            realmObject.setProfile(null);
        }
        return realmObject;
    }

    @SuppressWarnings("ArrayAndFieldEqualsCanBeReplacedByObjectEquals")
    @Override
    public String toString() {
        // An invalid object is reported as text instead of reading a row that can no longer be
        // accessed.
        if (!isValid()) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("RealmSequenceProfile = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        // Linked objects print only as their class name or null, so toString never walks into
        // linked rows.
        stringBuilder.append(getSequence() != null ? "RealmSequence" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profile:");
        stringBuilder.append(getProfile() != null ? "RealmProfile" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares, so proxies that are equal also hash equal.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves. Example: index
        // 5 has high half 0, so it contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality is by location, not content: same proxy class, same Realm path, same table name and
     * same row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmSequenceProfileRealmProxy aRealmSequenceProfile = (RealmSequenceProfileRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmSequenceProfile.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmSequenceProfile.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aRealmSequenceProfile.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each of the four fields for one table, as read when validateTable
     * or schema setup runs.
     */
    static final class RealmSequenceProfileColumnInfo extends ColumnInfo {
        public final long uidIndex;
        public final long sequenceIndex;
        public final long positionIndex;
        public final long profileIndex;

        /**
         * Resolves each field's column index in table by name and also records the indices in a
         * name-keyed map, which setIndicesMap passes to the base class.
         */
        RealmSequenceProfileColumnInfo(Table table, String path) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmSequenceProfile");
            indicesMap.put("uid", uidIndex);
            sequenceIndex = getValidColumnIndex(table, "sequence", path, "RealmSequenceProfile");
            indicesMap.put("sequence", sequenceIndex);
            positionIndex = getValidColumnIndex(table, "position", path, "RealmSequenceProfile");
            indicesMap.put("position", positionIndex);
            profileIndex = getValidColumnIndex(table, "profile", path, "RealmSequenceProfile");
            indicesMap.put("profile", profileIndex);

            setIndicesMap(indicesMap);
        }
    }
}
