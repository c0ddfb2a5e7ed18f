/*
 * Maps the RealmTrainingGameResult model onto one row of a Realm table. Each getter and setter
 * first checks the realm, then reads or writes a column whose index comes from the nested
 * column-info class. initTable creates the table, plus the linked RealmSequence table when it is
 * absent. validateTable checks an existing table against the same nine-column layout and returns
 * the column indices that the proxy constructor needs. Objects enter the realm through a
 * JSONObject (optionally matched by uid), through a JSON stream (always new), or through
 * copyOrUpdate, which picks copy or update and threads one cache through both to resolve shared
 * and cyclic references. Equality and hashing use the row's identity, not its field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmTrainingGameResult;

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
 * Proxy that backs a RealmTrainingGameResult with a row of table "class_RealmTrainingGameResult".
 * Every accessor reads or writes that row directly, so it needs both realm and row to be set.
 */
public class RealmTrainingGameResultRealmProxy extends RealmTrainingGameResult implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("image");
        fieldNames.add("from");
        fieldNames.add("position");
        fieldNames.add("to");
        fieldNames.add("message");
        fieldNames.add("resultImage");
        fieldNames.add("sequenceTrainingGame");
        fieldNames.add("cachedAttributedMessage");
        // The list is wrapped as unmodifiable, so the instance handed out by getFieldNames cannot
        // be reordered or extended by callers, and the order stays aligned with the columns.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices shared by every accessor in this proxy. A field name is turned into a column
     * only through this object, so an instance built for a different table layout would read and
     * write the wrong columns.
     */
    private final RealmTrainingGameResultColumnInfo columnInfo;

    /**
     * Leaves realm and row unset. createOrUpdateUsingJsonObject and copyOrUpdate assign both right
     * after construction, before any accessor runs, because every accessor dereferences them.
     */
    RealmTrainingGameResultRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmTrainingGameResultColumnInfo.
        this.columnInfo = (RealmTrainingGameResultColumnInfo) columnInfo;
    }

    @Override
    public String getUid() {
        // checkIfValid runs before each row access, so a realm in an invalid state is reported by
        // that call rather than surfacing as a failure inside the row read.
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
    public String getImage() {
        realm.checkIfValid();
        return row.getString(columnInfo.imageIndex);
    }

    @Override
    public void setImage(String value) {
        realm.checkIfValid();
        // image is a nullable column, so null becomes a null cell through setNull instead of being
        // rejected the way uid is. message, resultImage and cachedAttributedMessage follow the
        // same pattern below.
        if (value == null) {
            row.setNull(columnInfo.imageIndex);
        } else {
            row.setString(columnInfo.imageIndex, value);
        }
    }

    @Override
    public int getFrom() {
        realm.checkIfValid();
        // The column stores a long, and the cast keeps only its low 32 bits. For example, a stored
        // 2^32 + 7 reads back as 7, while any value written through setFrom reads back unchanged.
        return (int) row.getLong(columnInfo.fromIndex);
    }

    @Override
    public void setFrom(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so every int written here round-trips through
        // getFrom. The same holds for position and to.
        row.setLong(columnInfo.fromIndex, value);
    }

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

    @Override
    public int getTo() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.toIndex);
    }

    @Override
    public void setTo(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.toIndex, value);
    }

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

    @Override
    public String getResultImage() {
        realm.checkIfValid();
        return row.getString(columnInfo.resultImageIndex);
    }

    @Override
    public void setResultImage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.resultImageIndex);
        } else {
            row.setString(columnInfo.resultImageIndex, value);
        }
    }

    @Override
    public RealmSequence getSequenceTrainingGame() {
        realm.checkIfValid();
        // An empty link is reported as null instead of a proxy, and getLink is reached only when
        // the link points at a row.
        if (row.isNullLink(columnInfo.sequenceTrainingGameIndex)) {
            return null;
        }
        // realm.get wraps the linked row index in a RealmSequence object bound to this realm.
        return realm.get(RealmSequence.class, row.getLink(columnInfo.sequenceTrainingGameIndex));
    }

    @Override
    public void setSequenceTrainingGame(RealmSequence value) {
        realm.checkIfValid();
        if (value == null) {
            // Null clears the link and returns early, so value.row below is never read through a
            // null reference.
            row.nullifyLink(columnInfo.sequenceTrainingGameIndex);
            return;
        }
        // The link stores only the row index of value, so value must already be backed by a row in
        // this realm.
        row.setLink(columnInfo.sequenceTrainingGameIndex, value.row.getIndex());
    }

    @Override
    public String getCachedAttributedMessage() {
        realm.checkIfValid();
        return row.getString(columnInfo.cachedAttributedMessageIndex);
    }

    @Override
    public void setCachedAttributedMessage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cachedAttributedMessageIndex);
        } else {
            row.setString(columnInfo.cachedAttributedMessageIndex, value);
        }
    }

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmTrainingGameResult")) {
            // In this branch the table was just reported absent. getTable here yields the new
            // table, and the columns below are added to it in the order that FIELD_NAMES lists.
            Table table = transaction.getTable("class_RealmTrainingGameResult");
            // The third argument is nullability. uid and the three int fields are non-nullable,
            // and the String fields are nullable. validateTable checks exactly these flags column
            // by column.
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.STRING, "image", true);
            table.addColumn(ColumnType.INTEGER, "from", false);
            table.addColumn(ColumnType.INTEGER, "position", false);
            table.addColumn(ColumnType.INTEGER, "to", false);
            table.addColumn(ColumnType.STRING, "message", true);
            table.addColumn(ColumnType.STRING, "resultImage", true);
            // A link column needs its target table, so a missing target table is created before the
            // link is added.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "sequenceTrainingGame", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.STRING, "cachedAttributedMessage", true);
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        return transaction.getTable("class_RealmTrainingGameResult");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmTrainingGameResultColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmTrainingGameResult")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmTrainingGameResult class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmTrainingGameResult");
        final long columnCount = table.getColumnCount();
        // Requires exactly 9 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 9) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 9 but was " + columnCount);
        }
        // Names are mapped to types once, so each field check below is a map lookup. The map holds
        // no indices; those come from columnInfo.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here because the nullability, primary key and link checks
        // below take indices rather than names.
        final RealmTrainingGameResultColumnInfo columnInfo = new RealmTrainingGameResultColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Presence is checked first, then type, then nullability. A column of the wrong type is
        // therefore reported as a type error even if its nullability also differs.
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // "uid" must be non-nullable, a primary key and indexed, matching what initTable creates.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index. Comparing it with uid's index fails both when no
        // key is set and when a different column is the key.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        // Nullable String fields pass only if the column allows null, which is the opposite test
        // to the one applied to uid and the int fields.
        if (!table.isColumnNullable(columnInfo.imageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("from")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'from' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("from") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'from' in existing Realm file.");
        }
        // int fields map to INTEGER columns that must not be nullable, because an int getter has
        // no way to return null. position and to are checked the same way.
        if (table.isColumnNullable(columnInfo.fromIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'from' does support null values in the existing Realm file. Use corresponding boxed type for field 'from' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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

        if (!columnTypes.containsKey("to")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'to' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("to") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'to' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.toIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'to' does support null values in the existing Realm file. Use corresponding boxed type for field 'to' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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

        if (!columnTypes.containsKey("resultImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'resultImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resultImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'resultImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.resultImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'resultImage' is required. Either set @Required to field 'resultImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("sequenceTrainingGame")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequenceTrainingGame' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sequenceTrainingGame") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'sequenceTrainingGame'");
        }
        // A LINK column alone is not enough. The RealmSequence table must also exist, and the
        // link's actual target must have the same schema as that table.
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequenceTrainingGame'");
        }
        Table sequenceTrainingGameTable = transaction.getTable("class_RealmSequence");
        if (!table.getLinkTarget(columnInfo.sequenceTrainingGameIndex).hasSameSchema(sequenceTrainingGameTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sequenceTrainingGame': '" + table.getLinkTarget(columnInfo.sequenceTrainingGameIndex).getName() + "' expected - was '" + sequenceTrainingGameTable.getName() + "'");
        }

        if (!columnTypes.containsKey("cachedAttributedMessage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cachedAttributedMessage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedAttributedMessage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cachedAttributedMessage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cachedAttributedMessageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cachedAttributedMessage' is required. Either set @Required to field 'cachedAttributedMessage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Reached only when all nine fields pass every check. The result is the concrete type that
        // the proxy constructor casts to.
        return columnInfo;
    }

    /**
     * The same literal table name appears in initTable and validateTable. Changing it in one place
     * without the others would send them to different tables.
     */
    public static String getTableName() {
        return "class_RealmTrainingGameResult";
    }

    /**
     * Returns the shared unmodifiable list itself, so callers must not expect a copy they can
     * change.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmTrainingGameResult createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmTrainingGameResult obj = null;
        if (update) {
            // The lookup uses the table's primary key column, which initTable sets to uid.
            Table table = realm.getTable(RealmTrainingGameResult.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true when the key is absent. A missing uid therefore skips
            // the lookup and falls through to creating a new object.
            if (!json.isNull("uid")) {
                // findFirstString returns -1 when no row has that uid. Only a match gets a proxy
                // over the existing row.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // realm and row are set by hand right after construction, because every
                    // accessor below needs both.
                    obj = new RealmTrainingGameResultRealmProxy(realm.getColumnInfo(RealmTrainingGameResult.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(RealmTrainingGameResult.class);
        }
        // Example: with update true and json {"uid":"a","from":3}, where row "a" exists, that row
        // gets from = 3 and keeps its other fields. With update false, the same json creates a new
        // object holding uid "a" and from 3.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // An explicit null uid throws IllegalArgumentException from setUid.
                obj.setUid(null);
            } else {
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.setImage(null);
            } else {
                obj.setImage(json.getString("image"));
            }
        }
        if (json.has("from")) {
            if (json.isNull("from")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field from to null.");
            } else {
                // getInt accepts numbers and numeric strings. Any other value makes it throw
                // JSONException, which this method declares.
                obj.setFrom(json.getInt("from"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                obj.setPosition(json.getInt("position"));
            }
        }
        if (json.has("to")) {
            if (json.isNull("to")) {
                throw new IllegalArgumentException("Trying to set non-nullable field to to null.");
            } else {
                obj.setTo(json.getInt("to"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                obj.setMessage(null);
            } else {
                obj.setMessage(json.getString("message"));
            }
        }
        if (json.has("resultImage")) {
            if (json.isNull("resultImage")) {
                obj.setResultImage(null);
            } else {
                obj.setResultImage(json.getString("resultImage"));
            }
        }
        if (json.has("sequenceTrainingGame")) {
            if (json.isNull("sequenceTrainingGame")) {
                obj.setSequenceTrainingGame(null);
            } else {
                // Nested objects are created or updated recursively with the same update flag.
                RealmSequence sequenceTrainingGameObj = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sequenceTrainingGame"), update);
                obj.setSequenceTrainingGame(sequenceTrainingGameObj);
            }
        }
        if (json.has("cachedAttributedMessage")) {
            if (json.isNull("cachedAttributedMessage")) {
                obj.setCachedAttributedMessage(null);
            } else {
                obj.setCachedAttributedMessage(json.getString("cachedAttributedMessage"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmTrainingGameResult createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before any name is read, and each field is written as soon as its value
        // is read. Names may arrive in any order.
        RealmTrainingGameResult obj = realm.createObject(RealmTrainingGameResult.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before setUid(null) throws, so when the exception
                    // leaves, the reader is positioned past that value.
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImage(null);
                } else {
                    obj.setImage(reader.nextString());
                }
            } else if (name.equals("from")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue consumes the null first, then the throw ends the whole read. Names
                    // after this one are not read, and the closing endObject is not reached.
                    throw new IllegalArgumentException("Trying to set non-nullable field from to null.");
                } else {
                    obj.setFrom(reader.nextInt());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    obj.setPosition(reader.nextInt());
                }
            } else if (name.equals("to")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field to to null.");
                } else {
                    obj.setTo(reader.nextInt());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setMessage(null);
                } else {
                    obj.setMessage(reader.nextString());
                }
            } else if (name.equals("resultImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setResultImage(null);
                } else {
                    obj.setResultImage(reader.nextString());
                }
            } else if (name.equals("sequenceTrainingGame")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequenceTrainingGame(null);
                } else {
                    // The nested call reads the whole nested object, including its closing brace,
                    // leaving the reader at the next name of this object.
                    RealmSequence sequenceTrainingGameObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSequenceTrainingGame(sequenceTrainingGameObj);
                }
            } else if (name.equals("cachedAttributedMessage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCachedAttributedMessage(null);
                } else {
                    obj.setCachedAttributedMessage(reader.nextString());
                }
            } else {
                // The values of unknown names must still be consumed, or the next nextName call
                // would find a value token where a name is expected.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmTrainingGameResult copyOrUpdate(Realm realm, RealmTrainingGameResult object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmTrainingGameResult realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmTrainingGameResult.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A null uid fails here only when update is requested, because the lookup needs a key
            // value.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmTrainingGameResultRealmProxy(realm.getColumnInfo(RealmTrainingGameResult.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached before update runs, so a cycle back to object resolves
                // to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this uid, so the call falls back to copy, which creates a new row
                // keyed by it. For example, copyOrUpdate with update true on uid "b" when only "a"
                // exists creates "b".
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // update is passed on so that nested objects inside copy can still be matched by key.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's uid and copies every field, linking nested objects through
     * the cache or a recursive copyOrUpdate.
     */
    public static RealmTrainingGameResult copy(Realm realm, RealmTrainingGameResult newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with newObject's uid as its key argument before any other field is
        // written.
        RealmTrainingGameResult realmObject = realm.createObject(RealmTrainingGameResult.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());
        realmObject.setImage(newObject.getImage());
        realmObject.setFrom(newObject.getFrom());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setTo(newObject.getTo());
        realmObject.setMessage(newObject.getMessage());
        realmObject.setResultImage(newObject.getResultImage());

        // A nested sequence already handled in this pass is found in the cache and reused. For
        // example, if two results point at the same sequence, the first copy caches its row and
        // the second links to that same row instead of creating another.
        RealmSequence sequenceTrainingGameObj = newObject.getSequenceTrainingGame();
        if (sequenceTrainingGameObj != null) {
            RealmSequence cachesequenceTrainingGame = (RealmSequence) cache.get(sequenceTrainingGameObj);
            if (cachesequenceTrainingGame != null) {
                realmObject.setSequenceTrainingGame(cachesequenceTrainingGame);
            } else {
                realmObject.setSequenceTrainingGame(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceTrainingGameObj, update, cache));
            }
        } else {
            // A null link in newObject leaves the new row with no sequence.
            realmObject.setSequenceTrainingGame(null);
        }
        realmObject.setCachedAttributedMessage(newObject.getCachedAttributedMessage());
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmTrainingGameResult update(Realm realm, RealmTrainingGameResult realmObject, RealmTrainingGameResult newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setImage(newObject.getImage());
        realmObject.setFrom(newObject.getFrom());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setTo(newObject.getTo());
        realmObject.setMessage(newObject.getMessage());
        realmObject.setResultImage(newObject.getResultImage());

        // Unlike copy, this path resolves an uncached nested sequence through copyOrUpdate with
        // true, so an existing sequence with a matching key is overwritten rather than duplicated.
        RealmSequence sequenceTrainingGameObj = newObject.getSequenceTrainingGame();
        if (sequenceTrainingGameObj != null) {
            RealmSequence cachesequenceTrainingGame = (RealmSequence) cache.get(sequenceTrainingGameObj);
            if (cachesequenceTrainingGame != null) {
                realmObject.setSequenceTrainingGame(cachesequenceTrainingGame);
            } else {
                realmObject.setSequenceTrainingGame(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceTrainingGameObj, true, cache));
            }
        } else {
            // A null link in newObject clears any link the matched row already had, so update does
            // not keep the old sequence.
            realmObject.setSequenceTrainingGame(null);
        }
        realmObject.setCachedAttributedMessage(newObject.getCachedAttributedMessage());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints fixed text, since each getter below begins with a realm check.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingGameResult = [");
        stringBuilder.append("{uid:");
        // uid is non-nullable, so it is appended without the null check that the other String
        // fields get.
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? getImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from:");
        stringBuilder.append(getFrom());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to:");
        stringBuilder.append(getTo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(getMessage() != null ? getMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultImage:");
        stringBuilder.append(getResultImage() != null ? getResultImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequenceTrainingGame:");
        // Links print only their type name, so a reference cycle cannot recurse here.
        stringBuilder.append(getSequenceTrainingGame() != null ? "RealmSequence" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedAttributedMessage:");
        stringBuilder.append(getCachedAttributedMessage() != null ? getCachedAttributedMessage() : "null");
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
        // Example: for row index 5, with path hash p and table hash t, the result is 17, then 527
        // + p, then 31 × (527 + p) + t, then 31 times that plus 5.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high and low 32 bits are XORed together so the whole long index contributes. For
        // indices below 2^32 this adds the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // After the identity check, only another instance of this exact proxy class can be equal.
        // An unmanaged RealmTrainingGameResult therefore never equals a proxy.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmTrainingGameResultRealmProxy aRealmTrainingGameResult = (RealmTrainingGameResultRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmTrainingGameResult.realm.getPath();
        // Paths are compared null-safely, and two null paths count as equal. The table names below
        // use the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmTrainingGameResult.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path, same table and same row index mean the same stored row, whichever proxy
        // object wraps it.
        if (row.getIndex() != aRealmTrainingGameResult.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmTrainingGameResult, looked up once per table. They are also
     * registered by field name through setIndicesMap.
     */
    static final class RealmTrainingGameResultColumnInfo extends ColumnInfo {
        public final long uidIndex;
        public final long imageIndex;
        public final long fromIndex;
        public final long positionIndex;
        public final long toIndex;
        public final long messageIndex;
        public final long resultImageIndex;
        public final long sequenceTrainingGameIndex;
        public final long cachedAttributedMessageIndex;

        RealmTrainingGameResultColumnInfo(Table table, String path) {
            // The map is sized for the nine persisted fields.
            Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            // Each index is looked up by field name, so the column order in an existing file does
            // not have to match FIELD_NAMES.
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmTrainingGameResult");
            indicesMap.put("uid", uidIndex);
            imageIndex = getValidColumnIndex(table, "image", path, "RealmTrainingGameResult");
            indicesMap.put("image", imageIndex);
            fromIndex = getValidColumnIndex(table, "from", path, "RealmTrainingGameResult");
            indicesMap.put("from", fromIndex);
            positionIndex = getValidColumnIndex(table, "position", path, "RealmTrainingGameResult");
            indicesMap.put("position", positionIndex);
            toIndex = getValidColumnIndex(table, "to", path, "RealmTrainingGameResult");
            indicesMap.put("to", toIndex);
            messageIndex = getValidColumnIndex(table, "message", path, "RealmTrainingGameResult");
            indicesMap.put("message", messageIndex);
            resultImageIndex = getValidColumnIndex(table, "resultImage", path, "RealmTrainingGameResult");
            indicesMap.put("resultImage", resultImageIndex);
            sequenceTrainingGameIndex = getValidColumnIndex(table, "sequenceTrainingGame", path, "RealmTrainingGameResult");
            indicesMap.put("sequenceTrainingGame", sequenceTrainingGameIndex);
            cachedAttributedMessageIndex = getValidColumnIndex(table, "cachedAttributedMessage", path, "RealmTrainingGameResult");
            indicesMap.put("cachedAttributedMessage", cachedAttributedMessageIndex);

            setIndicesMap(indicesMap);
        }
    }
}
