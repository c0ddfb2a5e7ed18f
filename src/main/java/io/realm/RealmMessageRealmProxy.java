/*
 * Maps RealmMessage onto table "class_RealmMessage" with eight columns: a non-nullable string uid
 * that is the primary key, nullable strings for title, messageDescription, author, content and
 * image, a non-nullable integer type and a nullable date. initTable creates that schema, and
 * validateTable checks a stored table against it and returns the column indices held in
 * RealmMessageColumnInfo, which every proxy then uses to reach its row. The JSON readers and copy,
 * update and copyOrUpdate all fill a row through the setters, so the setters' null rules apply on
 * every path. equals and hashCode go by row identity, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmMessage;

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
 * Proxy that backs a RealmMessage with a row of table "class_RealmMessage". Every accessor reads or
 * writes that row directly, so it needs both realm and row to be set.
 */
public class RealmMessageRealmProxy extends RealmMessage implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Names are added in the same order as the columns that initTable adds, and there are
        // eight of them, the count that validateTable demands.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("title");
        fieldNames.add("messageDescription");
        fieldNames.add("author");
        fieldNames.add("content");
        fieldNames.add("type");
        fieldNames.add("date");
        fieldNames.add("image");
        // Wrapping the list lets getFieldNames hand the same instance to every caller; any add or
        // remove through it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set once in the constructor and only read afterwards; the accessors reach the right columns
     * only while the stored table keeps the layout that validateTable accepted.
     */
    private final RealmMessageColumnInfo columnInfo;

    RealmMessageRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmMessageColumnInfo.
        this.columnInfo = (RealmMessageColumnInfo) columnInfo;
    }

    /**
     * No null check is needed before reading, because initTable creates the uid column as
     * non-nullable.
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
     * The title column is nullable, and setTitle stores a null through setNull rather than as a
     * string.
     */
    @Override
    public String getTitle() {
        realm.checkIfValid();
        return row.getString(columnInfo.titleIndex);
    }

    /**
     * The same null-or-value split is used by the setters for messageDescription, author, content
     * and image, which all back nullable string columns.
     */
    @Override
    public void setTitle(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
        } else {
            row.setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public String getMessageDescription() {
        realm.checkIfValid();
        return row.getString(columnInfo.messageDescriptionIndex);
    }

    @Override
    public void setMessageDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.messageDescriptionIndex);
        } else {
            row.setString(columnInfo.messageDescriptionIndex, value);
        }
    }

    @Override
    public String getAuthor() {
        realm.checkIfValid();
        return row.getString(columnInfo.authorIndex);
    }

    @Override
    public void setAuthor(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.authorIndex);
        } else {
            row.setString(columnInfo.authorIndex, value);
        }
    }

    @Override
    public String getContent() {
        realm.checkIfValid();
        return row.getString(columnInfo.contentIndex);
    }

    @Override
    public void setContent(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.contentIndex);
        } else {
            row.setString(columnInfo.contentIndex, value);
        }
    }

    /**
     * The INTEGER column holds a long, and the cast keeps only its low 32 bits; a value written by
     * setType, for example 3 stored as 3L, reads back as 3.
     */
    @Override
    public int getType() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.typeIndex);
    }

    /**
     * There is no null branch: the int widens to long, and the column is created non-nullable,
     * which validateTable also enforces.
     */
    @Override
    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.typeIndex, value);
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
        if (value == null) {
            row.setNull(columnInfo.dateIndex);
        } else {
            row.setDate(columnInfo.dateIndex, value);
        }
    }

    @Override
    public String getImage() {
        realm.checkIfValid();
        return row.getString(columnInfo.imageIndex);
    }

    @Override
    public void setImage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imageIndex);
        } else {
            row.setString(columnInfo.imageIndex, value);
        }
    }

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Only this branch adds columns. The nullability flags (false for uid and type, true for
        // the rest) are exactly the ones that validateTable later checks.
        if (!transaction.hasTable("class_RealmMessage")) {
            Table table = transaction.getTable("class_RealmMessage");
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.STRING, "title", true);
            table.addColumn(ColumnType.STRING, "messageDescription", true);
            table.addColumn(ColumnType.STRING, "author", true);
            table.addColumn(ColumnType.STRING, "content", true);
            // type backs a primitive int, so its column is non-nullable; a nullable type column
            // fails validateTable.
            table.addColumn(ColumnType.INTEGER, "type", false);
            table.addColumn(ColumnType.DATE, "date", true);
            table.addColumn(ColumnType.STRING, "image", true);
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        // An existing table comes back unchanged, even if its columns differ; such a mismatch
        // surfaces only when validateTable runs.
        return transaction.getTable("class_RealmMessage");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmMessageColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table is reported as a needed migration rather than created here.
        if (!transaction.hasTable("class_RealmMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmMessage class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmMessage");
        final long columnCount = table.getColumnCount();
        // Requires exactly 8 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 8) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 8 but was " + columnCount);
        }
        // Mapping name to type lets every field be checked by name rather than by position, so a
        // table whose columns are in another order can still pass.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks, because the nullability checks
        // below look columns up by these indices.
        final RealmMessageColumnInfo columnInfo = new RealmMessageColumnInfo(table, transaction.getPath());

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
        // Compares the table's primary key column with the index of "uid"; a table whose key is on
        // another column, or that has no key, fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // Each of the four nullable string fields must exist, be STRING and be nullable; a
        // non-nullable column fails even when its type matches.
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("messageDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'messageDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'messageDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'messageDescription' is required. Either set @Required to field 'messageDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("author")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'author' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("author") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'author' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.authorIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'author' is required. Either set @Required to field 'author' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'content' is required. Either set @Required to field 'content' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Unlike the string fields, type must not be nullable, mirroring the false flag that
        // initTable uses for it.
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // date must be a nullable DATE column, matching the null branch in setDate.
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'date' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'date' is required. Either set @Required to field 'date' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // The indices are returned only after every field has passed, so a caller never receives
        // indices for a table that differs from this model.
        return columnInfo;
    }

    /**
     * The same literal appears in initTable and validateTable; changing one without the others
     * would make them refer to different tables.
     */
    public static String getTableName() {
        return "class_RealmMessage";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // obj stays null unless an update lookup finds a row with the given uid.
        RealmMessage obj = null;
        if (update) {
            Table table = realm.getTable(RealmMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            // org.json's isNull is true both for a JSON null and for a missing key, so in either
            // case no lookup happens and a new object is made below.
            if (!json.isNull("uid")) {
                // A result of -1L means that no row holds this uid, and the code then falls
                // through to creating an object.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // The proxy is built by hand on the matched row; realm and row must both be
                    // set before any setter runs, since every accessor reads them.
                    obj = new RealmMessageRealmProxy(realm.getColumnInfo(RealmMessage.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(RealmMessage.class);
        }
        // On a reused row this writes back the same uid the row was found by.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // An explicit null uid throws IllegalArgumentException from setUid.
                obj.setUid(null);
            } else {
                obj.setUid(json.getString("uid"));
            }
        }
        // For a nullable string, an explicit JSON null clears the column through the setter's
        // setNull branch, while a missing "title" key leaves the stored title as it was.
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle(json.getString("title"));
            }
        }
        if (json.has("messageDescription")) {
            if (json.isNull("messageDescription")) {
                obj.setMessageDescription(null);
            } else {
                obj.setMessageDescription(json.getString("messageDescription"));
            }
        }
        if (json.has("author")) {
            if (json.isNull("author")) {
                obj.setAuthor(null);
            } else {
                obj.setAuthor(json.getString("author"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                obj.setContent(null);
            } else {
                obj.setContent(json.getString("content"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int, before
                // anything is written to the column.
                obj.setType(json.getInt("type"));
            }
        }
        if (json.has("date")) {
            if (json.isNull("date")) {
                obj.setDate(null);
            } else {
                // A string is parsed through JsonUtils.stringToDate. Any other value is read as
                // milliseconds since the epoch.
                Object timestamp = json.get("date");
                // For example, "date": 1000 is not a String, so getLong yields 1000 and the stored
                // date is one second after the epoch.
                if (timestamp instanceof String) {
                    obj.setDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setDate(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.setImage(null);
            } else {
                obj.setImage(json.getString("image"));
            }
        }
        // The returned proxy is either the reused row or the newly created one; both are backed by
        // realm.
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmMessage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before any name is read, and fields are then set in the order they appear
        // in the stream.
        RealmMessage obj = realm.createObject(RealmMessage.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed first, so setUid(null) throws
                    // IllegalArgumentException with the reader positioned after that value.
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle(reader.nextString());
                }
            } else if (name.equals("messageDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMessageDescription(null);
                } else {
                    obj.setMessageDescription(reader.nextString());
                }
            } else if (name.equals("author")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAuthor(null);
                } else {
                    obj.setAuthor(reader.nextString());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setContent(null);
                } else {
                    obj.setContent(reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue runs before the throw, so the reader has already moved past the
                    // null when the exception leaves this method.
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that cannot be exactly
                    // represented as an int, such as 2.5.
                    obj.setType(reader.nextInt());
                }
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of zero or more are stored. For example, -5 is consumed and
                    // ignored, leaving the date cell as createObject left it, while 1000 becomes a
                    // date one second after the epoch.
                    if (timestamp > -1) {
                        obj.setDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed
                    // by JsonUtils.stringToDate.
                    obj.setDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImage(null);
                } else {
                    obj.setImage(reader.nextString());
                }
            } else {
                // skipValue consumes the whole value of an unknown name, including any nested
                // object or array, so the loop resumes at the next name.
                reader.skipValue();
            }
        }
        // Consuming the closing brace leaves the reader just after this object, which a caller
        // reading an enclosing object relies on.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmMessage copyOrUpdate(Realm realm, RealmMessage object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // object.realm is null for an object not yet in any realm, so such an object goes on to
        // the lookup or to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmMessage realmObject = null;
        // canUpdate starts as the caller's flag and is cleared when no row has the uid, turning a
        // requested update into a copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmMessage.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null uid is rejected only when update is requested; with update false the copy
            // path passes the uid straight to createObject.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmMessageRealmProxy(realm.getColumnInfo(RealmMessage.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached before update runs, so a cycle back to object resolves
                // to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // copy receives the caller's original update flag, not canUpdate, which may have been
            // cleared above.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's uid and copies every field, linking nested objects through
     * the cache or a recursive copyOrUpdate.
     */
    public static RealmMessage copy(Realm realm, RealmMessage newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with newObject's uid as its primary key value.
        RealmMessage realmObject = realm.createObject(RealmMessage.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // This writes the same uid the row was just created with.
        realmObject.setUid(newObject.getUid());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setMessageDescription(newObject.getMessageDescription());
        realmObject.setAuthor(newObject.getAuthor());
        realmObject.setContent(newObject.getContent());
        // Each setter applies its own null rule, so a null title in newObject becomes a null cell,
        // while type is always copied as an int.
        realmObject.setType(newObject.getType());
        realmObject.setDate(newObject.getDate());
        realmObject.setImage(newObject.getImage());
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmMessage update(Realm realm, RealmMessage realmObject, RealmMessage newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // uid is skipped because the row was found by it. The other seven fields are always
        // overwritten, so a null in newObject clears the stored value rather than keeping it.
        realmObject.setTitle(newObject.getTitle());
        realmObject.setMessageDescription(newObject.getMessageDescription());
        realmObject.setAuthor(newObject.getAuthor());
        realmObject.setContent(newObject.getContent());
        realmObject.setType(newObject.getType());
        realmObject.setDate(newObject.getDate());
        realmObject.setImage(newObject.getImage());
        return realmObject;
    }

    @Override
    public String toString() {
        // isValid is checked first because every getter below calls realm.checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmMessage = [");
        stringBuilder.append("{uid:");
        // uid has no null fallback; the column is non-nullable.
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageDescription:");
        stringBuilder.append(getMessageDescription() != null ? getMessageDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(getAuthor() != null ? getAuthor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(getContent() != null ? getContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        // type is printed as its int value; the int has no null case.
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? getImage() : "null");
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
        // Worked example: with rowIndex 5 the result is 31 * (31 * (527 + hash of path) + hash of
        // table name) + 5, computed in int arithmetic where overflow wraps.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folding the high 32 bits onto the low 32 bits makes row indices above the int range
        // still affect the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Both proxies must have realm and row set, since their paths, tables and indices are read
        // below.
        if (this == o) return true;
        // getClass must match exactly, so a plain RealmMessage that is not a proxy never equals a
        // proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmMessageRealmProxy aRealmMessage = (RealmMessageRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmMessage.realm.getPath();
        // This comparison is null-safe: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmMessage.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies created separately for the same row of the same table in the same realm are
        // equal.
        if (row.getIndex() != aRealmMessage.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmMessage, looked up once per table. They are also registered by field
     * name through setIndicesMap.
     */
    static final class RealmMessageColumnInfo extends ColumnInfo {
        /**
         * Each index is the position of its column in the table that was passed to the
         * constructor.
         */
        public final long uidIndex;
        public final long titleIndex;
        public final long messageDescriptionIndex;
        public final long authorIndex;
        public final long contentIndex;
        public final long typeIndex;
        public final long dateIndex;
        public final long imageIndex;

        RealmMessageColumnInfo(Table table, String path) {
            // The map is keyed by the field names in FIELD_NAMES, one entry per column.
            Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            // Each index is looked up by column name, so the proxy works whatever order the stored
            // table's columns are in.
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmMessage");
            indicesMap.put("uid", uidIndex);
            titleIndex = getValidColumnIndex(table, "title", path, "RealmMessage");
            indicesMap.put("title", titleIndex);
            messageDescriptionIndex = getValidColumnIndex(table, "messageDescription", path, "RealmMessage");
            indicesMap.put("messageDescription", messageDescriptionIndex);
            authorIndex = getValidColumnIndex(table, "author", path, "RealmMessage");
            indicesMap.put("author", authorIndex);
            contentIndex = getValidColumnIndex(table, "content", path, "RealmMessage");
            indicesMap.put("content", contentIndex);
            typeIndex = getValidColumnIndex(table, "type", path, "RealmMessage");
            indicesMap.put("type", typeIndex);
            dateIndex = getValidColumnIndex(table, "date", path, "RealmMessage");
            indicesMap.put("date", dateIndex);
            imageIndex = getValidColumnIndex(table, "image", path, "RealmMessage");
            indicesMap.put("image", imageIndex);

            // Registering the map gives ColumnInfo a lookup from field name to index alongside the
            // typed fields above.
            setIndicesMap(indicesMap);
        }
    }
}
