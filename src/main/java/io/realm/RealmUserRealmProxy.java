/*
 * Maps the RealmUser model onto a row of the "class_RealmUser" table in a Realm database. The
 * nested column-info type resolves each field's column index once per table, and every accessor
 * reads or writes the current row through those indices after checking that the owning Realm is
 * still usable. Static helpers create or validate the table schema, build objects from JSON (as a
 * whole object or as a stream), and copy unmanaged objects into a Realm. Copies share a cache map
 * so that an object met twice, including the linked RealmLearner, maps to a single stored row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmLearner;
import com.cylelix.lom.data.model.realm.RealmUser;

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

public class RealmUserRealmProxy extends RealmUser
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the ten RealmUser fields for one table, so accessors can
     * address columns by number instead of looking up names on every call.
     */
    static final class RealmUserColumnInfo extends ColumnInfo {

        public final long uidIndex;
        public final long userNotifiedWrongPlatformVersionIndex;
        public final long avatarDigestIndex;
        public final long userFriendsIndex;
        public final long learnerIndex;
        public final long defaultLanguageCodeIndex;
        public final long lastUsedDeviceScreenIndex;
        public final long loginIndex;
        public final long pushTokenIndex;
        public final long emailIndex;

        /**
         * Each index is looked up by field name in the given table, with the path and class name
         * passed along for error reporting. Every name and index is also put into a map keyed by
         * the field name, and that map is handed to the base class. The capacity of 10 matches the
         * ten fields, so the map never has to grow.
         */
        RealmUserColumnInfo(Table table, String path) {
            Map<String,Long> indicesMap = new HashMap<String, Long>(10);
            this.uidIndex = this.getValidColumnIndex(table, "uid", path, "RealmUser");
            indicesMap.put("uid", uidIndex);
            this.userNotifiedWrongPlatformVersionIndex = this.getValidColumnIndex(table, "userNotifiedWrongPlatformVersion", path, "RealmUser");
            indicesMap.put("userNotifiedWrongPlatformVersion", userNotifiedWrongPlatformVersionIndex);
            this.avatarDigestIndex = this.getValidColumnIndex(table, "avatarDigest", path, "RealmUser");
            indicesMap.put("avatarDigest", avatarDigestIndex);
            this.userFriendsIndex = this.getValidColumnIndex(table, "userFriends", path, "RealmUser");
            indicesMap.put("userFriends", userFriendsIndex);
            this.learnerIndex = this.getValidColumnIndex(table, "learner", path, "RealmUser");
            indicesMap.put("learner", learnerIndex);
            this.defaultLanguageCodeIndex = this.getValidColumnIndex(table, "defaultLanguageCode", path, "RealmUser");
            indicesMap.put("defaultLanguageCode", defaultLanguageCodeIndex);
            this.lastUsedDeviceScreenIndex = this.getValidColumnIndex(table, "lastUsedDeviceScreen", path, "RealmUser");
            indicesMap.put("lastUsedDeviceScreen", lastUsedDeviceScreenIndex);
            this.loginIndex = this.getValidColumnIndex(table, "login", path, "RealmUser");
            indicesMap.put("login", loginIndex);
            this.pushTokenIndex = this.getValidColumnIndex(table, "pushToken", path, "RealmUser");
            indicesMap.put("pushToken", pushTokenIndex);
            this.emailIndex = this.getValidColumnIndex(table, "email", path, "RealmUser");
            indicesMap.put("email", emailIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the ColumnInfo given to the constructor. Every getter and setter reads its column
     * index from here, so the indices must come from the same table as the row this proxy points
     * at.
     */
    private final RealmUserColumnInfo columnInfo;

    /**
     * Field names in the same order as the columns that initTable adds. The list is wrapped as
     * unmodifiable, so getFieldNames can return it directly and callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("userNotifiedWrongPlatformVersion");
        fieldNames.add("avatarDigest");
        fieldNames.add("userFriends");
        fieldNames.add("learner");
        fieldNames.add("defaultLanguageCode");
        fieldNames.add("lastUsedDeviceScreen");
        fieldNames.add("login");
        fieldNames.add("pushToken");
        fieldNames.add("email");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Passing anything other than a RealmUserColumnInfo fails with a ClassCastException. Callers
     * set realm and row after construction (see createOrUpdateUsingJsonObject and copyOrUpdate),
     * and each accessor needs both fields to be set.
     */
    RealmUserRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmUserColumnInfo) columnInfo;
    }

    /**
     * Checks that the Realm can still be used before it touches the row, and then reads the
     * primary-key string from the uid column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getUid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uidIndex);
    }

    /**
     * uid is the primary key and its column is created non-nullable. A null value is rejected
     * here, before anything is written, instead of being passed on to the row.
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
     * Reads the non-nullable boolean column directly. This field has no null state.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isUserNotifiedWrongPlatformVersion() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.userNotifiedWrongPlatformVersionIndex);
    }

    @Override
    public void setUserNotifiedWrongPlatformVersion(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.userNotifiedWrongPlatformVersionIndex, value);
    }

    /**
     * Returns whatever string the nullable avatarDigest column holds. toString treats null as a
     * possible result of this getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String getAvatarDigest() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.avatarDigestIndex);
    }

    /**
     * Null is stored as an explicit null in the nullable column and the method returns early. Any
     * other value, including an empty string, is written as a string. The other nullable string
     * setters below follow the same pattern.
     */
    @Override
    public void setAvatarDigest(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.avatarDigestIndex);
            return;
        }
        row.setString(columnInfo.avatarDigestIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getUserFriends() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.userFriendsIndex);
    }

    @Override
    public void setUserFriends(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.userFriendsIndex);
            return;
        }
        row.setString(columnInfo.userFriendsIndex, value);
    }

    /**
     * A null link is checked first and returns null. Otherwise the link's target row index is
     * turned into a managed RealmLearner through the Realm, so each call returns a new object that
     * reads from the linked row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmLearner getLearner() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.learnerIndex)) {
            return null;
        }
        return (RealmLearner)realm.get(RealmLearner.class, row.getLink(columnInfo.learnerIndex));
    }

    /**
     * Null clears the link. Otherwise the link stores the row index of the given learner's backing
     * row, so the value must already be an object with a row (copy and update pass in objects
     * obtained through copyOrUpdate or the cache).
     */
    @Override
    public void setLearner(RealmLearner value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.learnerIndex);
            return;
        }
        row.setLink(columnInfo.learnerIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public String getDefaultLanguageCode() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.defaultLanguageCodeIndex);
    }

    @Override
    public void setDefaultLanguageCode(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultLanguageCodeIndex);
            return;
        }
        row.setString(columnInfo.defaultLanguageCodeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getLastUsedDeviceScreen() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lastUsedDeviceScreenIndex);
    }

    @Override
    public void setLastUsedDeviceScreen(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastUsedDeviceScreenIndex);
            return;
        }
        row.setString(columnInfo.lastUsedDeviceScreenIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getLogin() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.loginIndex);
    }

    @Override
    public void setLogin(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.loginIndex);
            return;
        }
        row.setString(columnInfo.loginIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getPushToken() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.pushTokenIndex);
    }

    @Override
    public void setPushToken(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.pushTokenIndex);
            return;
        }
        row.setString(columnInfo.pushTokenIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getEmail() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.emailIndex);
    }

    @Override
    public void setEmail(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.emailIndex);
            return;
        }
        row.setString(columnInfo.emailIndex, value);
    }

    /**
     * Creates the table with all ten columns only when it does not exist yet. If it does exist, it
     * is returned unchanged and its columns are not checked here; validateTable does that. In the
     * new table, uid and the boolean are non-nullable and the other strings are nullable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmUser")) {
            Table table = transaction.getTable("class_RealmUser");
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.BOOLEAN, "userNotifiedWrongPlatformVersion", false);
            table.addColumn(ColumnType.STRING, "avatarDigest", true);
            table.addColumn(ColumnType.STRING, "userFriends", true);
            // The RealmLearner table must exist before the link column can point at it, so it is
            // created here on demand.
            if (!transaction.hasTable("class_RealmLearner")) {
                RealmLearnerRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "learner", transaction.getTable("class_RealmLearner"));
            table.addColumn(ColumnType.STRING, "defaultLanguageCode", true);
            table.addColumn(ColumnType.STRING, "lastUsedDeviceScreen", true);
            table.addColumn(ColumnType.STRING, "login", true);
            table.addColumn(ColumnType.STRING, "pushToken", true);
            table.addColumn(ColumnType.STRING, "email", true);
            // uid gets a search index and becomes the primary key. This lets the lookups by uid in
            // copyOrUpdate and createOrUpdateUsingJsonObject use findFirstString on this column.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        return transaction.getTable("class_RealmUser");
    }

    /**
     * Confirms that an existing file matches the model and returns the resolved column indices.
     * The checks run in order and stop at the first mismatch with a RealmMigrationNeededException:
     * table present, exactly ten columns, then for each field its presence, type and nullability,
     * plus the key and index rules for uid and the link target for learner.
     */
    public static RealmUserColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmUser class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmUser");
        // Counting the columns first means the loop below can safely read exactly indices 0
        // through 9. For example, a table with 11 columns fails here with "expected 10 but was
        // 11".
        if (table.getColumnCount() != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + table.getColumnCount());
        }
        // Builds a map from column name to type so that each field can be checked by name,
        // whatever position its column has in the file.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability,
        // link-target and uid checks below need its resolved indices.
        final RealmUserColumnInfo columnInfo = new RealmUserColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // A uid column that allows nulls is rejected, because the model treats uid as a required
        // primary key.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary-key column must be the one named uid, and that column must also
        // carry a search index.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("userNotifiedWrongPlatformVersion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userNotifiedWrongPlatformVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userNotifiedWrongPlatformVersion") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'userNotifiedWrongPlatformVersion' in existing Realm file.");
        }
        // The model field is a primitive boolean, so the stored column must be non-nullable as
        // well.
        if (table.isColumnNullable(columnInfo.userNotifiedWrongPlatformVersionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userNotifiedWrongPlatformVersion' does support null values in the existing Realm file. Use corresponding boxed type for field 'userNotifiedWrongPlatformVersion' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("avatarDigest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'avatarDigest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("avatarDigest") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'avatarDigest' in existing Realm file.");
        }
        // For the optional string fields the rule is reversed: the column has to allow nulls, or a
        // stored null could not be represented. The same check is repeated for userFriends,
        // defaultLanguageCode, lastUsedDeviceScreen, login, pushToken and email.
        if (!table.isColumnNullable(columnInfo.avatarDigestIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'avatarDigest' is required. Either set @Required to field 'avatarDigest' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userFriends")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userFriends' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userFriends") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userFriends' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userFriendsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userFriends' is required. Either set @Required to field 'userFriends' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("learner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'learner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("learner") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmLearner' for field 'learner'");
        }
        // For the link, the column type is not enough. The RealmLearner table must exist, and the
        // table the link actually targets must have the same schema as it.
        if (!transaction.hasTable("class_RealmLearner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmLearner' for field 'learner'");
        }
        Table table_4 = transaction.getTable("class_RealmLearner");
        if (!table.getLinkTarget(columnInfo.learnerIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'learner': '" + table.getLinkTarget(columnInfo.learnerIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("defaultLanguageCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'defaultLanguageCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("defaultLanguageCode") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'defaultLanguageCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.defaultLanguageCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'defaultLanguageCode' is required. Either set @Required to field 'defaultLanguageCode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("lastUsedDeviceScreen")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastUsedDeviceScreen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastUsedDeviceScreen") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastUsedDeviceScreen' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastUsedDeviceScreenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastUsedDeviceScreen' is required. Either set @Required to field 'lastUsedDeviceScreen' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("login")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'login' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("login") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'login' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.loginIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'login' is required. Either set @Required to field 'login' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("pushToken")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pushToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pushToken") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pushToken' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pushTokenIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pushToken' is required. Either set @Required to field 'pushToken' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("email")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'email' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("email") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'email' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.emailIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'email' is required. Either set @Required to field 'email' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        return columnInfo;
    }

    /**
     * The internal table name adds the "class_" prefix to the model name. initTable and
     * validateTable use the same literal.
     */
    public static String getTableName() {
        return "class_RealmUser";
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a RealmUser from a JSONObject. Only keys present in the JSON are written, so fields it
     * omits keep their existing values when an existing row is updated. When update is true and
     * uid is non-null, the row with that uid is reused. Otherwise a new object is created.
     */
    @SuppressWarnings("cast")
    public static RealmUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmUser obj = null;
        if (update) {
            Table table = realm.getTable(RealmUser.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is also true for a missing key. So without a uid, or with a null
            // one, the lookup is skipped and a new object is created, even in update mode.
            if (!json.isNull("uid")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                // findFirstString returns -1 when no row matches. In that case obj stays null, and
                // a new object is created below.
                if (rowIndex != -1L) {
                    obj = new RealmUserRealmProxy(realm.getColumnInfo(RealmUser.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // This creation path passes no primary-key value; uid is written afterwards by setUid
            // if the JSON has one.
            obj = (RealmUser)realm.createObject(RealmUser.class);
        }
        if (json.has("uid")) {
            // An explicit JSON null for uid reaches setUid(null), which throws
            // IllegalArgumentException because the key cannot be null.
            if (json.isNull("uid")) {
                obj.setUid(null);
            } else {
                obj.setUid((String) json.getString("uid"));
            }
        }
        if (json.has("userNotifiedWrongPlatformVersion")) {
            if (json.isNull("userNotifiedWrongPlatformVersion")) {
                // A null for the primitive boolean has no column value to map to, so it is
                // rejected instead of being silently ignored.
                throw new IllegalArgumentException("Trying to set non-nullable field userNotifiedWrongPlatformVersion to null.");
            } else {
                obj.setUserNotifiedWrongPlatformVersion((boolean) json.getBoolean("userNotifiedWrongPlatformVersion"));
            }
        }
        if (json.has("avatarDigest")) {
            if (json.isNull("avatarDigest")) {
                obj.setAvatarDigest(null);
            } else {
                obj.setAvatarDigest((String) json.getString("avatarDigest"));
            }
        }
        if (json.has("userFriends")) {
            if (json.isNull("userFriends")) {
                obj.setUserFriends(null);
            } else {
                obj.setUserFriends((String) json.getString("userFriends"));
            }
        }
        // The nested learner object is created or updated with the same update flag, and the
        // returned object is then linked. A JSON null clears the link.
        if (json.has("learner")) {
            if (json.isNull("learner")) {
                obj.setLearner(null);
            } else {
                RealmLearner learnerObj = RealmLearnerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("learner"), update);
                obj.setLearner(learnerObj);
            }
        }
        if (json.has("defaultLanguageCode")) {
            if (json.isNull("defaultLanguageCode")) {
                obj.setDefaultLanguageCode(null);
            } else {
                obj.setDefaultLanguageCode((String) json.getString("defaultLanguageCode"));
            }
        }
        if (json.has("lastUsedDeviceScreen")) {
            if (json.isNull("lastUsedDeviceScreen")) {
                obj.setLastUsedDeviceScreen(null);
            } else {
                obj.setLastUsedDeviceScreen((String) json.getString("lastUsedDeviceScreen"));
            }
        }
        if (json.has("login")) {
            if (json.isNull("login")) {
                obj.setLogin(null);
            } else {
                obj.setLogin((String) json.getString("login"));
            }
        }
        if (json.has("pushToken")) {
            if (json.isNull("pushToken")) {
                obj.setPushToken(null);
            } else {
                obj.setPushToken((String) json.getString("pushToken"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                obj.setEmail(null);
            } else {
                obj.setEmail((String) json.getString("email"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created RealmUser. There is no
     * primary-key lookup here, so this method always creates and never updates. Names are matched
     * one at a time as they appear, and unknown names are skipped with skipValue so the reader
     * stays aligned with the next name.
     */
    @SuppressWarnings("cast")
    public static RealmUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmUser obj = realm.createObject(RealmUser.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // The null token is consumed before calling setUid(null). That call still throws,
                // because uid cannot be null, but the reader has already moved past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid((String) reader.nextString());
                }
            } else if (name.equals("userNotifiedWrongPlatformVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is skipped first, then the call fails with
                    // IllegalArgumentException, because the boolean field has no null state.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userNotifiedWrongPlatformVersion to null.");
                } else {
                    obj.setUserNotifiedWrongPlatformVersion((boolean) reader.nextBoolean());
                }
            } else if (name.equals("avatarDigest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAvatarDigest(null);
                } else {
                    obj.setAvatarDigest((String) reader.nextString());
                }
            } else if (name.equals("userFriends")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUserFriends(null);
                } else {
                    obj.setUserFriends((String) reader.nextString());
                }
            } else if (name.equals("learner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLearner(null);
                } else {
                    // The nested reader consumes the whole learner object, from its begin to its
                    // end, so the loop here continues at the next name.
                    RealmLearner learnerObj = RealmLearnerRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setLearner(learnerObj);
                }
            } else if (name.equals("defaultLanguageCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDefaultLanguageCode(null);
                } else {
                    obj.setDefaultLanguageCode((String) reader.nextString());
                }
            } else if (name.equals("lastUsedDeviceScreen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastUsedDeviceScreen(null);
                } else {
                    obj.setLastUsedDeviceScreen((String) reader.nextString());
                }
            } else if (name.equals("login")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLogin(null);
                } else {
                    obj.setLogin((String) reader.nextString());
                }
            } else if (name.equals("pushToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPushToken(null);
                } else {
                    obj.setPushToken((String) reader.nextString());
                }
            } else if (name.equals("email")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setEmail(null);
                } else {
                    obj.setEmail((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject. This must be called only after hasNext reports
        // no more names.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged if it already belongs to a Realm with the same path. Otherwise,
     * with update true, it looks for an existing row with the object's uid. A match is overwritten
     * through update, and a missing match falls back to copy. Every resulting managed object is
     * recorded in the cache, keyed by the source object.
     */
    public static RealmUser copyOrUpdate(Realm realm, RealmUser object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        } else {
            RealmUser realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmUser.class);
                long pkColumnIndex = table.getPrimaryKey();
                // In update mode a null uid cannot be looked up, so it fails immediately instead
                // of creating a row without a key.
                if (object.getUid() == null) {
                    throw new IllegalArgumentException("Primary key value must not be null.");
                }
                long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
                if (rowIndex != -1L) {
                    realmObject = new RealmUserRealmProxy(realm.getColumnInfo(RealmUser.class));
                    realmObject.realm = realm;
                    realmObject.row = table.getUncheckedRow(rowIndex);
                    // The existing row is cached before update runs. If the learner graph refers
                    // back to this user, it then resolves to this row instead of starting another
                    // copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row has this uid, so the object is inserted as new. copy still gets the
                    // original update flag, which it passes on to the linked learner.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source uid and copies every field into it. The cache entry is
     * added right after creation and before the learner is handled, so a cycle back to this user
     * finds the new row and does not recurse again.
     */
    public static RealmUser copy(Realm realm, RealmUser newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RealmUser realmObject = (RealmUser)realm.createObject(RealmUser.class, newObject.getUid());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());
        realmObject.setUserNotifiedWrongPlatformVersion(newObject.isUserNotifiedWrongPlatformVersion());
        realmObject.setAvatarDigest(newObject.getAvatarDigest());
        realmObject.setUserFriends(newObject.getUserFriends());

        RealmLearner learnerObj = newObject.getLearner();
        if (learnerObj != null) {
            // A learner already handled in this copy pass is reused from the cache. Otherwise it
            // goes through RealmLearnerRealmProxy.copyOrUpdate with the same update flag, and that
            // call adds it to the cache.
            RealmLearner cachelearner = (RealmLearner) cache.get(learnerObj);
            if (cachelearner != null) {
                realmObject.setLearner(cachelearner);
            } else {
                realmObject.setLearner(RealmLearnerRealmProxy.copyOrUpdate(realm, learnerObj, update, cache));
            }
        } else {
            realmObject.setLearner(null);
        }
        realmObject.setDefaultLanguageCode(newObject.getDefaultLanguageCode());
        realmObject.setLastUsedDeviceScreen(newObject.getLastUsedDeviceScreen());
        realmObject.setLogin(newObject.getLogin());
        realmObject.setPushToken(newObject.getPushToken());
        realmObject.setEmail(newObject.getEmail());
        return realmObject;
    }

    /**
     * Overwrites every field of an existing managed row except uid. That value was used to find
     * the row and must stay the same. Null values in the source clear the matching nullable
     * columns.
     */
    static RealmUser update(Realm realm, RealmUser realmObject, RealmUser newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setUserNotifiedWrongPlatformVersion(newObject.isUserNotifiedWrongPlatformVersion());
        realmObject.setAvatarDigest(newObject.getAvatarDigest());
        realmObject.setUserFriends(newObject.getUserFriends());
        RealmLearner learnerObj = newObject.getLearner();
        if (learnerObj != null) {
            RealmLearner cachelearner = (RealmLearner) cache.get(learnerObj);
            if (cachelearner != null) {
                realmObject.setLearner(cachelearner);
            } else {
                // In this path the linked learner is always copied with update set to true,
                // whatever flag the caller of copyOrUpdate started with.
                realmObject.setLearner(RealmLearnerRealmProxy.copyOrUpdate(realm, learnerObj, true, cache));
            }
        } else {
            realmObject.setLearner(null);
        }
        realmObject.setDefaultLanguageCode(newObject.getDefaultLanguageCode());
        realmObject.setLastUsedDeviceScreen(newObject.getLastUsedDeviceScreen());
        realmObject.setLogin(newObject.getLogin());
        realmObject.setPushToken(newObject.getPushToken());
        realmObject.setEmail(newObject.getEmail());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid, before any getter can touch the
     * row. Otherwise each field is written as {name:value}, with the fields separated by commas
     * inside "RealmUser = [...]". Null strings are written as "null", and a linked learner appears
     * only as the literal RealmLearner, not its contents.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUser = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userNotifiedWrongPlatformVersion:");
        stringBuilder.append(isUserNotifiedWrongPlatformVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarDigest:");
        stringBuilder.append(getAvatarDigest() != null ? getAvatarDigest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userFriends:");
        stringBuilder.append(getUserFriends() != null ? getUserFriends() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{learner:");
        stringBuilder.append(getLearner() != null ? "RealmLearner" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultLanguageCode:");
        stringBuilder.append(getDefaultLanguageCode() != null ? getDefaultLanguageCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUsedDeviceScreen:");
        stringBuilder.append(getLastUsedDeviceScreen() != null ? getLastUsedDeviceScreen() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{login:");
        stringBuilder.append(getLogin() != null ? getLogin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushToken:");
        stringBuilder.append(getPushToken() != null ? getPushToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm path, the table name and the row index using the 17/31 scheme, so two
     * proxies for the same stored row hash alike, as equals requires. The long index is folded
     * into an int by XOR-ing its high and low halves. For example, row 5 contributes 5 ^ 0 = 5.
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
     * Two proxies are equal when they are of the same class and point at the same row index in a
     * table with the same name, in a Realm with the same path. Field values are not compared, so
     * two different rows holding identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmUserRealmProxy aRealmUser = (RealmUserRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmUser.realm.getPath();
        // Compares the paths in a way that also handles null: two null paths count as equal, and
        // null against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmUser.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Only after the path and table match does the row index decide the result. This follows
        // the same three parts that hashCode uses.
        if (row.getIndex() != aRealmUser.row.getIndex()) return false;

        return true;
    }

}
