/*
 * Maps the RealmTip model onto the storage table "class_RealmTip". Each proxy reads and writes one
 * row through column indices held in a RealmTipColumnInfo. initTable creates the nine columns,
 * including a link to class_RealmSequence and uid as the indexed primary key. validateTable checks
 * an existing table and returns the column info that the constructor casts and every accessor
 * relies on. The JSON readers and the copy methods all end by calling the setters on a managed
 * object, and they pass the nested sequence object on to RealmSequenceRealmProxy with the same
 * realm, while copyOrUpdate, copy and update share a cache so that a source object already handled
 * in one pass is linked again rather than copied again.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmTip;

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
 * Proxy that backs a RealmTip with a row of table "class_RealmTip". Every accessor reads or writes
 * that row directly, so it needs both realm and row to be set.
 */
public class RealmTipRealmProxy extends RealmTip implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built once when the class loads and then wrapped unmodifiable, so getFieldNames can give
        // the same list to every caller and no caller can change it. A new persisted field would
        // need its name here in column order, and also a column in initTable, a check in
        // validateTable and an index in RealmTipColumnInfo.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("sequence");
        fieldNames.add("fireDate");
        fieldNames.add("type");
        fieldNames.add("message");
        fieldNames.add("sound");
        fieldNames.add("presentedCount");
        fieldNames.add("image");
        fieldNames.add("timestamp");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Every getter and setter takes its column index from this object instead of looking the
     * column up by name. A ColumnInfo built for another layout would make each accessor read or
     * write the wrong cell.
     */
    private final RealmTipColumnInfo columnInfo;

    RealmTipRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmTipColumnInfo.
        this.columnInfo = (RealmTipColumnInfo) columnInfo;
    }

    /**
     * The value is returned as stored. It is not checked for null on read because validateTable
     * only accepts a uid column that is non-nullable.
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
     * A null link gives null rather than an object. Otherwise realm.get is asked for the target
     * row on every call, and nothing is kept in this proxy between calls.
     */
    @Override
    public RealmSequence getSequence() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.sequenceIndex)) {
            return null;
        }
        return realm.get(RealmSequence.class, row.getLink(columnInfo.sequenceIndex));
    }

    /**
     * A null value clears only the link. This method does not delete the RealmSequence row that
     * the link pointed to.
     */
    @Override
    public void setSequence(RealmSequence value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.sequenceIndex);
            return;
        }
        // The link stores only the row index of value, so value must already be backed by a row in
        // this realm.
        row.setLink(columnInfo.sequenceIndex, value.row.getIndex());
    }

    @Override
    public Date getFireDate() {
        realm.checkIfValid();
        // A DATE column can hold null, so getDate is only called on a cell that has a value.
        return row.isNull(columnInfo.fireDateIndex) ? null : row.getDate(columnInfo.fireDateIndex);
    }

    /**
     * Null goes through setNull, which the nullable DATE column made by initTable accepts. A
     * non-null Date is stored as given.
     */
    @Override
    public void setFireDate(Date value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fireDateIndex);
        } else {
            row.setDate(columnInfo.fireDateIndex, value);
        }
    }

    /**
     * The value is stored as a long in an INTEGER column and narrowed to int here. setType only
     * writes int values, so a value written through it reads back unchanged. A wider stored value
     * would be truncated by the cast, for example 4294967297 reads back as 1.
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

    /**
     * This can return null, since message is a nullable column and setMessage stores null through
     * setNull.
     */
    @Override
    public String getMessage() {
        realm.checkIfValid();
        return row.getString(columnInfo.messageIndex);
    }

    @Override
    public void setMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.messageIndex);
        } else {
            row.setString(columnInfo.messageIndex, value);
        }
    }

    /**
     * An empty cell gives null, the same as for message and image.
     */
    @Override
    public String getSound() {
        realm.checkIfValid();
        return row.getString(columnInfo.soundIndex);
    }

    @Override
    public void setSound(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.soundIndex);
        } else {
            row.setString(columnInfo.soundIndex, value);
        }
    }

    /**
     * The value is narrowed from long the same way as in getType. validateTable requires this
     * column to be non-nullable.
     */
    @Override
    public int getPresentedCount() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.presentedCountIndex);
    }

    /**
     * The count is written as given. Nothing here increments it or rejects a negative value.
     */
    @Override
    public void setPresentedCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.presentedCountIndex, value);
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
     * The full long is returned with no narrowing, unlike the int fields.
     */
    @Override
    public long getTimestamp() {
        realm.checkIfValid();
        return row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.timestampIndex, value);
    }

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Columns are added only on this branch, where the table was reported absent. An existing
        // table skips every addColumn call, so it never gets a second set of columns.
        if (!transaction.hasTable("class_RealmTip")) {
            Table table = transaction.getTable("class_RealmTip");
            // The third argument is nullability. uid, type, presentedCount and timestamp are
            // created non-nullable, and fireDate, message, sound and image are created nullable,
            // which is exactly what validateTable later requires field by field.
            table.addColumn(ColumnType.STRING, "uid", false);
            // A link column needs its target table, so a missing target table is created before the
            // link is added.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            // The link column is bound to the class_RealmSequence table fetched from the same
            // transaction. validateTable later compares this target by schema.
            table.addColumnLink(ColumnType.LINK, "sequence", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.DATE, "fireDate", true);
            table.addColumn(ColumnType.INTEGER, "type", false);
            table.addColumn(ColumnType.STRING, "message", true);
            table.addColumn(ColumnType.STRING, "sound", true);
            table.addColumn(ColumnType.INTEGER, "presentedCount", false);
            table.addColumn(ColumnType.STRING, "image", true);
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        return transaction.getTable("class_RealmTip");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmTipColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmTip")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmTip class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmTip");
        final long columnCount = table.getColumnCount();
        // Requires exactly 9 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + columnCount);
        }
        // Each stored column's name is mapped to its type, so each field is looked up by name
        // wherever it sits. The stored column order is never checked.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability and link
        // checks below read its indices.
        final RealmTipColumnInfo columnInfo = new RealmTipColumnInfo(table, transaction.getPath());

        // Every field is checked the same way: present, then the right type, then nullability,
        // plus the key and the index for uid. The first failing check throws, so only one problem
        // is reported per call.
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
        Table sequenceTable = transaction.getTable("class_RealmSequence");
        // The link target is compared by schema with the current class_RealmSequence table, so a
        // link to a table with a different layout fails here.
        if (!table.getLinkTarget(columnInfo.sequenceIndex).hasSameSchema(sequenceTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sequence': '" + table.getLinkTarget(columnInfo.sequenceIndex).getName() + "' expected - was '" + sequenceTable.getName() + "'");
        }

        if (!columnTypes.containsKey("fireDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fireDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fireDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'fireDate' in existing Realm file.");
        }
        // The four object-typed fields fireDate, message, sound and image must be nullable. The
        // primitive-backed fields type, presentedCount and timestamp must not be. A mismatch
        // either way throws.
        if (!table.isColumnNullable(columnInfo.fireDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fireDate' is required. Either set @Required to field 'fireDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'message' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.messageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'message' is required. Either set @Required to field 'message' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sound")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sound' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sound") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sound' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.soundIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sound' is required. Either set @Required to field 'sound' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

        // This is reached only when all nine fields have passed their checks.
        return columnInfo;
    }

    /**
     * This is the same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_RealmTip";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmTip createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // obj stays null unless an existing row is found, and that decides below between reusing a
        // row and creating one.
        RealmTip obj = null;
        if (update) {
            Table table = realm.getTable(RealmTip.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("uid")) {
                // findFirstString gives -1 when no row holds this uid. On a match the proxy points
                // straight at that row, so the setters below overwrite its current values.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    obj = new RealmTipRealmProxy(realm.getColumnInfo(RealmTip.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // This is reached when update is false, when uid is null or missing, or when no row
        // matched. createObject is called without a key, so the uid is written afterwards through
        // setUid.
        if (obj == null) {
            obj = realm.createObject(RealmTip.class);
        }
        // Every field follows the same pattern. If has() is false, the stored value stays. An
        // explicit null calls the setter with null, or throws for a primitive field. Any other
        // value is converted with the matching JSONObject getter.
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
                obj.setSequence(sequenceObj);
            }
        }
        if (json.has("fireDate")) {
            if (json.isNull("fireDate")) {
                obj.setFireDate(null);
            } else {
                // A string is parsed through JsonUtils.stringToDate. Any other value is read as
                // milliseconds since the epoch.
                Object timestamp = json.get("fireDate");
                if (timestamp instanceof String) {
                    obj.setFireDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setFireDate(new Date(json.getLong("fireDate")));
                }
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                // When a null throws in this method, the fields handled before it are already
                // written to the row created or found above.
                obj.setType(json.getInt("type"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage(null);
            } else {
                obj.setMessage(json.getString("message"));
            }
        }
        if (json.has("sound")) {
            if (json.isNull("sound")) {
                obj.setSound(null);
            } else {
                obj.setSound(json.getString("sound"));
            }
        }
        // The rule is the same as for type: an explicit null throws, and a missing key keeps the
        // current count.
        if (json.has("presentedCount")) {
            if (json.isNull("presentedCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field presentedCount to null.");
            } else {
                obj.setPresentedCount(json.getInt("presentedCount"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.setImage(null);
            } else {
                obj.setImage(json.getString("image"));
            }
        }
        // json.getLong is used here, so a value beyond the int range keeps its full width.
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
            } else {
                obj.setTimestamp(json.getLong("timestamp"));
            }
        }
        // Every call that does not throw returns a managed object, whether it was reused or new.
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmTip createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before anything is read, so each field can be written as soon as
        // its name comes up. A failure partway through leaves this row with the fields set up to
        // that point.
        RealmTip obj = realm.createObject(RealmTip.class);
        // The reader must be at the start of a JSON object. Names are then read until hasNext
        // reports the end of that object.
        reader.beginObject();
        while (reader.hasNext()) {
            // A name that appears twice is applied twice, so the later value wins for every field.
            String name = reader.nextName();
            if (name.equals("uid")) {
                // The null token is consumed with skipValue before the setter runs, so the reader
                // is past the value whether the setter accepts null or throws.
                if (reader.peek() == JsonToken.NULL) {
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
                    // The nested object is read from this same reader and fully consumed before
                    // the loop reads the next name.
                    RealmSequence sequenceObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSequence(sequenceObj);
                }
            } else if (name.equals("fireDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFireDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only numbers greater than -1 are stored. 0 becomes the epoch, while -1 or
                    // any other negative number is read and dropped, which leaves fireDate
                    // unchanged. The JSONObject path has no such check.
                    if (timestamp > -1) {
                        obj.setFireDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed with JsonUtils.stringToDate.
                    obj.setFireDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType(reader.nextInt());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMessage(null);
                } else {
                    obj.setMessage(reader.nextString());
                }
            } else if (name.equals("sound")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSound(null);
                } else {
                    obj.setSound(reader.nextString());
                }
            } else if (name.equals("presentedCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field presentedCount to null.");
                } else {
                    obj.setPresentedCount(reader.nextInt());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImage(null);
                } else {
                    obj.setImage(reader.nextString());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
                } else {
                    obj.setTimestamp(reader.nextLong());
                }
            } else {
                // An unknown name is skipped together with its whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, so a caller reading an enclosing array or object
        // can go on from there.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmTip copyOrUpdate(Realm realm, RealmTip object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An unmanaged object has a null realm and falls through, to be matched by uid or copied.
        // A managed object from a realm at another path is also copied into this one.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmTip realmObject = null;
        // canUpdate starts as the update flag. It drops to false when no row holds this uid, which
        // turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmTip.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Only the update path requires a non-null uid at this point.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmTipRealmProxy(realm.getColumnInfo(RealmTip.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached before update runs, so a cycle back to object resolves
                // to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }
        // For example, with update true and uid "a" found, the found row is overwritten by update.
        // If "a" is not found, copy creates a new row but still receives update true and passes it
        // on to the nested RealmSequenceRealmProxy.copyOrUpdate.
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
    public static RealmTip copy(Realm realm, RealmTip newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The new row is created with newObject's uid handed to createObject as its key.
        RealmTip realmObject = realm.createObject(RealmTip.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());

        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            // The cache maps source objects to the managed objects made for them in this pass. A
            // RealmSequence that was seen before is therefore linked, not copied again.
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, update, cache));
            }
        } else {
            realmObject.setSequence(null);
        }
        // The remaining fields are copied value by value through the getters, so a null Date or
        // string passes through to its nullable column.
        realmObject.setFireDate(newObject.getFireDate());
        realmObject.setType(newObject.getType());
        realmObject.setMessage(newObject.getMessage());
        realmObject.setSound(newObject.getSound());
        realmObject.setPresentedCount(newObject.getPresentedCount());
        realmObject.setImage(newObject.getImage());
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmTip update(Realm realm, RealmTip realmObject, RealmTip newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // A null sequence on newObject clears the existing link. update replaces the link rather
        // than keeping the old one.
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
        // Every other field is overwritten even when newObject holds an empty value. A null
        // message or a zero count in newObject therefore replaces the stored value.
        realmObject.setFireDate(newObject.getFireDate());
        realmObject.setType(newObject.getType());
        realmObject.setMessage(newObject.getMessage());
        realmObject.setSound(newObject.getSound());
        realmObject.setPresentedCount(newObject.getPresentedCount());
        realmObject.setImage(newObject.getImage());
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    @Override
    public String toString() {
        // No getter is called unless the object is valid. Otherwise the fixed text is returned.
        if (!isValid()) {
            return "Invalid object";
        }
        // Each field is written as {name:value}, separated by commas, for example RealmTip =
        // [{uid:a},{sequence:RealmSequence},...,{timestamp:0}].
        StringBuilder stringBuilder = new StringBuilder("RealmTip = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        // Links print only their type name, so a reference cycle cannot recurse here.
        stringBuilder.append(getSequence() != null ? "RealmSequence" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fireDate:");
        // Nullable fields print the text null when empty. A Date prints through its own toString.
        stringBuilder.append(getFireDate() != null ? getFireDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage() != null ? getMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sound:");
        stringBuilder.append(getSound() != null ? getSound() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{presentedCount:");
        stringBuilder.append(getPresentedCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? getImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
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
        // Unlike the accessors, no checkIfValid runs here. The realm path, the table name and the
        // row index are read directly.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded from 64 to 32 bits by xor with its high half. For an index below
        // 2^32, such as 5, the high half is 0, so the term is just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another RealmTipRealmProxy can be equal, never a plain
        // RealmTip.
        if (o == null || getClass() != o.getClass()) return false;

        RealmTipRealmProxy aRealmTip = (RealmTipRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmTip.realm.getPath();
        // Paths are compared in a null-safe way. Two proxies in realms at different paths differ
        // even when their row index is the same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmTip.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same realm path, table and row index mean the same stored row, so two proxies made
        // separately for one row compare equal.
        if (row.getIndex() != aRealmTip.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmTip, looked up once per table. They are also registered by field name
     * through setIndicesMap.
     */
    static final class RealmTipColumnInfo extends ColumnInfo {
        /**
         * The indices are final and fixed when the object is built. A different table layout needs
         * a new instance.
         */
        public final long uidIndex;
        public final long sequenceIndex;
        public final long fireDateIndex;
        public final long typeIndex;
        public final long messageIndex;
        public final long soundIndex;
        public final long presentedCountIndex;
        public final long imageIndex;
        public final long timestampIndex;

        /**
         * Each index is resolved by name through getValidColumnIndex, with the path and class name
         * passed along, and is also put in indicesMap under that name. The map is sized for the
         * nine fields.
         */
        RealmTipColumnInfo(Table table, String path) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmTip");
            indicesMap.put("uid", uidIndex);
            sequenceIndex = getValidColumnIndex(table, "sequence", path, "RealmTip");
            indicesMap.put("sequence", sequenceIndex);
            fireDateIndex = getValidColumnIndex(table, "fireDate", path, "RealmTip");
            indicesMap.put("fireDate", fireDateIndex);
            typeIndex = getValidColumnIndex(table, "type", path, "RealmTip");
            indicesMap.put("type", typeIndex);
            messageIndex = getValidColumnIndex(table, "message", path, "RealmTip");
            indicesMap.put("message", messageIndex);
            soundIndex = getValidColumnIndex(table, "sound", path, "RealmTip");
            indicesMap.put("sound", soundIndex);
            presentedCountIndex = getValidColumnIndex(table, "presentedCount", path, "RealmTip");
            indicesMap.put("presentedCount", presentedCountIndex);
            imageIndex = getValidColumnIndex(table, "image", path, "RealmTip");
            indicesMap.put("image", imageIndex);
            timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmTip");
            indicesMap.put("timestamp", timestampIndex);

            setIndicesMap(indicesMap);
        }
    }
}
