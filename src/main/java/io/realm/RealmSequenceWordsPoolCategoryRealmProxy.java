/*
 * Maps the RealmSequenceWordsPoolCategory model onto rows of a Realm table and fills those rows
 * from JSON objects, JSON streams or standalone model objects. On the schema side, initTable
 * creates the table and the RealmSequence table it links to. validateTable checks an existing
 * table and builds the column info whose indices every accessor reads through columnInfo. A proxy
 * has its realm and row assigned after construction; each accessor then checks the realm and reads
 * or writes that row. copyOrUpdate either updates the row that already has the same uid or copies
 * into a new row, and a cache shared across the recursion maps each source object to its
 * realm-backed counterpart, so nested RealmSequence links and cycles resolve to one row. equals
 * and hashCode compare row identity, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceWordsPoolCategory;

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
 * Proxy that backs a RealmSequenceWordsPoolCategory with a row of table
 * "class_RealmSequenceWordsPoolCategory". Every accessor reads or writes that row directly, so it
 * needs both realm and row to be set.
 */
public class RealmSequenceWordsPoolCategoryRealmProxy extends RealmSequenceWordsPoolCategory implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // getFieldNames hands this list out directly, so the list is wrapped as unmodifiable below
        // and a caller that tries to add or remove a name gets UnsupportedOperationException.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("sequence");
        fieldNames.add("position");
        fieldNames.add("name");
        fieldNames.add("words");
        fieldNames.add("categoryImage");
        fieldNames.add("wordsCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the column indices that every getter and setter passes to row. Proxies built by the
     * lookups in this class get the instance that realm.getColumnInfo returns for the model class.
     */
    private final RealmSequenceWordsPoolCategoryColumnInfo columnInfo;

    /**
     * Only the column info is set here. The realm and row fields are assigned by the caller
     * afterwards, as the primary key lookups below do, and accessors need both before they run.
     */
    RealmSequenceWordsPoolCategoryRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmSequenceWordsPoolCategoryColumnInfo.
        this.columnInfo = (RealmSequenceWordsPoolCategoryColumnInfo) columnInfo;
    }

    @Override
    public String getUid() {
        // checkIfValid runs before each row access, so using a realm that is no longer valid fails
        // here rather than inside the row read.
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
    public RealmSequence getSequence() {
        realm.checkIfValid();
        // An unset link reads as null instead of a RealmSequence with no backing row.
        if (row.isNullLink(columnInfo.sequenceIndex)) {
            return null;
        }
        // The link stores a row index in the RealmSequence table, and realm.get wraps that index
        // in a RealmSequence object.
        return realm.get(RealmSequence.class, row.getLink(columnInfo.sequenceIndex));
    }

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
    public int getPosition() {
        realm.checkIfValid();
        // The column holds a long, so the cast keeps only the low 32 bits. For example, a stored
        // 4294967301 (2^32 + 5) reads back as 5, while setPosition always writes a value in int
        // range.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        // Widening int to long is lossless, so any int written here reads back unchanged through
        // getPosition.
        row.setLong(columnInfo.positionIndex, value);
    }

    @Override
    public String getName() {
        realm.checkIfValid();
        return row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        // name is a nullable column (initTable adds it with nullable true), so null is stored with
        // setNull and reads back as null from getName.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
        } else {
            row.setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String getWords() {
        realm.checkIfValid();
        return row.getString(columnInfo.wordsIndex);
    }

    @Override
    public void setWords(String value) {
        realm.checkIfValid();
        // Same null handling as setName: words is created nullable and validateTable insists that
        // it stays so.
        if (value == null) {
            row.setNull(columnInfo.wordsIndex);
        } else {
            row.setString(columnInfo.wordsIndex, value);
        }
    }

    @Override
    public String getCategoryImage() {
        realm.checkIfValid();
        return row.getString(columnInfo.categoryImageIndex);
    }

    @Override
    public void setCategoryImage(String value) {
        realm.checkIfValid();
        // Same null handling as setName for the nullable categoryImage column.
        if (value == null) {
            row.setNull(columnInfo.categoryImageIndex);
        } else {
            row.setString(columnInfo.categoryImageIndex, value);
        }
    }

    @Override
    public int getWordsCount() {
        realm.checkIfValid();
        // Narrowed from long to int in the same way as getPosition.
        return (int) row.getLong(columnInfo.wordsCountIndex);
    }

    @Override
    public void setWordsCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.wordsCountIndex, value);
    }

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // hasTable is checked first because getTable on an absent name is what creates the table
        // on the next line. Calling getTable first would always yield a table and skip the column
        // setup.
        if (!transaction.hasTable("class_RealmSequenceWordsPoolCategory")) {
            Table table = transaction.getTable("class_RealmSequenceWordsPoolCategory");
            // Columns are added in FIELD_NAMES order. The last argument is the nullable flag:
            // false for uid and the two int fields, true for the three optional strings, which is
            // exactly what validateTable checks.
            table.addColumn(ColumnType.STRING, "uid", false);
            // A link column needs its target table, so a missing target table is created before the
            // link is added.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "sequence", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.INTEGER, "position", false);
            table.addColumn(ColumnType.STRING, "name", true);
            table.addColumn(ColumnType.STRING, "words", true);
            table.addColumn(ColumnType.STRING, "categoryImage", true);
            table.addColumn(ColumnType.INTEGER, "wordsCount", false);
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        // An existing table is returned as it is, so a second call after creation adds no
        // duplicate columns.
        return transaction.getTable("class_RealmSequenceWordsPoolCategory");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmSequenceWordsPoolCategoryColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmSequenceWordsPoolCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmSequenceWordsPoolCategory class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmSequenceWordsPoolCategory");
        final long columnCount = table.getColumnCount();
        // Requires exactly 7 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + columnCount);
        }
        // Building a name-to-type map lets each field be checked by name, independent of the
        // position its column has in the stored table.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, because the nullability checks
        // below look up columns through its indices.
        final RealmSequenceWordsPoolCategoryColumnInfo columnInfo = new RealmSequenceWordsPoolCategoryColumnInfo(table, transaction.getPath());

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
        // getPrimaryKey returns a column index, so this fails both when no primary key is set and
        // when a different column holds it.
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
        // The link column may only be trusted once its target table exists; the schema comparison
        // on the next lines needs both tables.
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequence'");
        }
        Table sequenceTable = transaction.getTable("class_RealmSequence");
        // The link's stored target table must have the same schema as the current RealmSequence
        // table, otherwise getSequence would read rows of the wrong shape.
        if (!table.getLinkTarget(columnInfo.sequenceIndex).hasSameSchema(sequenceTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sequence': '" + table.getLinkTarget(columnInfo.sequenceIndex).getName() + "' expected - was '" + sequenceTable.getName() + "'");
        }

        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        // position is a primitive int in the model, so its column must not accept null; a nullable
        // column could yield a null that an int getter cannot return.
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // The reverse rule from the int columns: the String fields are optional in the model, so
        // their columns must accept null.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("words")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'words' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("words") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'words' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.wordsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'words' is required. Either set @Required to field 'words' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("categoryImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'categoryImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'categoryImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.categoryImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'categoryImage' is required. Either set @Required to field 'categoryImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("wordsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'wordsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wordsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'wordsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.wordsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'wordsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'wordsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Reached only when every check passed; the indices in this object are the ones the
        // accessors will use.
        return columnInfo;
    }

    /**
     * Same name that initTable and validateTable use, "class_" followed by the model name.
     */
    public static String getTableName() {
        return "class_RealmSequenceWordsPoolCategory";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmSequenceWordsPoolCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmSequenceWordsPoolCategory obj = null;
        if (update) {
            Table table = realm.getTable(RealmSequenceWordsPoolCategory.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("uid")) {
                // org.json's isNull is true both for an absent key and for an explicit null, so
                // the lookup runs only for a real uid value. findFirstString returns -1 when no
                // row has that uid.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // The proxy wraps the found row instead of creating a new one, so the setters
                    // below overwrite that row's fields in place.
                    obj = new RealmSequenceWordsPoolCategoryRealmProxy(realm.getColumnInfo(RealmSequenceWordsPoolCategory.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // The new row exists before any field is set. A later exception, such as a null
            // position, leaves the fields set up to that point in place within the caller's
            // transaction.
            obj = realm.createObject(RealmSequenceWordsPoolCategory.class);
        }
        // has is false only for an absent key, so absent keys skip the setter entirely, while an
        // explicit null reaches the null branch.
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
        if (json.has("position")) {
            if (json.isNull("position")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                // getInt accepts a JSON number or a numeric string and throws JSONException for
                // other values.
                obj.setPosition(json.getInt("position"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                obj.setName(json.getString("name"));
            }
        }
        if (json.has("words")) {
            if (json.isNull("words")) {
                obj.setWords(null);
            } else {
                obj.setWords(json.getString("words"));
            }
        }
        if (json.has("categoryImage")) {
            if (json.isNull("categoryImage")) {
                obj.setCategoryImage(null);
            } else {
                obj.setCategoryImage(json.getString("categoryImage"));
            }
        }
        if (json.has("wordsCount")) {
            if (json.isNull("wordsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field wordsCount to null.");
            } else {
                obj.setWordsCount(json.getInt("wordsCount"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmSequenceWordsPoolCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, fields are applied in the order the stream presents them,
        // since a JsonReader can only be read forward.
        RealmSequenceWordsPoolCategory obj = realm.createObject(RealmSequenceWordsPoolCategory.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // peek only inspects the next token; skipValue consumes the null so the reader is
                // positioned at the next name before the setter runs.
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
                    // The nested call consumes the entire nested object from the same reader,
                    // leaving it at the next name of this object.
                    RealmSequence sequenceObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSequence(sequenceObj);
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the exception still ends
                    // parsing of this object.
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    // nextInt accepts a number token or a numeric string token that fits in an
                    // int, and throws otherwise.
                    obj.setPosition(reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName(reader.nextString());
                }
            } else if (name.equals("words")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setWords(null);
                } else {
                    obj.setWords(reader.nextString());
                }
            } else if (name.equals("categoryImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCategoryImage(null);
                } else {
                    obj.setCategoryImage(reader.nextString());
                }
            } else if (name.equals("wordsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field wordsCount to null.");
                } else {
                    obj.setWordsCount(reader.nextInt());
                }
            } else {
                // skipValue also skips a whole nested object or array, so unknown keys with
                // structured values do not break the loop.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading a surrounding array can continue with
        // the next element.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmSequenceWordsPoolCategory copyOrUpdate(Realm realm, RealmSequenceWordsPoolCategory object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A standalone object has no realm, so it always goes on to copy or update. An object from
        // a realm at another path is copied into this one.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmSequenceWordsPoolCategory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmSequenceWordsPoolCategory.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With update requested, a null uid is rejected before any lookup, since null cannot
            // be matched as a primary key.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmSequenceWordsPoolCategoryRealmProxy(realm.getColumnInfo(RealmSequenceWordsPoolCategory.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached before update runs, so a cycle back to object resolves
                // to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this uid, so the object is copied into a new row. The original update
                // flag still reaches copy and nested objects.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // Example: with update true, uid "a" already stored is routed to update, and uid "b"
            // not stored falls through to copy.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's uid and copies every field, linking nested objects through
     * the cache or a recursive copyOrUpdate.
     */
    public static RealmSequenceWordsPoolCategory copy(Realm realm, RealmSequenceWordsPoolCategory newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with newObject's uid as its primary key value; setUid below writes
        // that same value again.
        RealmSequenceWordsPoolCategory realmObject = realm.createObject(RealmSequenceWordsPoolCategory.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());

        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            // The cache is keyed by source objects, so a RealmSequence already copied in this call
            // is linked to its existing row instead of being copied again.
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                // copyOrUpdate returns a realm-backed RealmSequence, which satisfies setSequence's
                // need for a row in this realm.
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, update, cache));
            }
        } else {
            realmObject.setSequence(null);
        }
        // Scalars are copied directly; a null String from newObject is stored through the setters'
        // setNull branch.
        realmObject.setPosition(newObject.getPosition());
        realmObject.setName(newObject.getName());
        realmObject.setWords(newObject.getWords());
        realmObject.setCategoryImage(newObject.getCategoryImage());
        realmObject.setWordsCount(newObject.getWordsCount());
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmSequenceWordsPoolCategory update(Realm realm, RealmSequenceWordsPoolCategory realmObject, RealmSequenceWordsPoolCategory newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // Unlike copy, no row is created here: realmObject already wraps the row whose uid
        // matched.
        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                // Nested objects are copied or updated with update set to true, so a RealmSequence
                // with a matching key is updated rather than duplicated.
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, true, cache));
            }
        } else {
            realmObject.setSequence(null);
        }
        realmObject.setPosition(newObject.getPosition());
        realmObject.setName(newObject.getName());
        realmObject.setWords(newObject.getWords());
        realmObject.setCategoryImage(newObject.getCategoryImage());
        realmObject.setWordsCount(newObject.getWordsCount());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns the fixed text without calling any getter, since every getter
        // checks the realm first.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmSequenceWordsPoolCategory = [");
        stringBuilder.append("{uid:");
        // Example result: "RealmSequenceWordsPoolCategory =
        // [{uid:a},{sequence:null},{position:2},{name:null},{words:x},{categoryImage:null},{wordsCount:0}]".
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
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{words:");
        stringBuilder.append(getWords() != null ? getWords() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryImage:");
        stringBuilder.append(getCategoryImage() != null ? getCategoryImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wordsCount:");
        stringBuilder.append(getWordsCount());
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
        // The three inputs match the ones equals compares, so equal proxies always produce equal
        // hashes.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; for row index
        // 5 the high half is 0, so it contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a standalone RealmSequenceWordsPoolCategory is never
        // equal to a proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmSequenceWordsPoolCategoryRealmProxy aRealmSequenceWordsPoolCategory = (RealmSequenceWordsPoolCategoryRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmSequenceWordsPoolCategory.realm.getPath();
        // A null-safe comparison: two null paths count as equal, while one null and one non-null
        // path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmSequenceWordsPoolCategory.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path, same table and same row index means both proxies wrap the same stored
        // row.
        if (row.getIndex() != aRealmSequenceWordsPoolCategory.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmSequenceWordsPoolCategory, looked up once per table. They are also
     * registered by field name through setIndicesMap.
     */
    static final class RealmSequenceWordsPoolCategoryColumnInfo extends ColumnInfo {
        /**
         * Each index is resolved once in the constructor and is final, so a proxy keeps using
         * these positions for as long as it exists.
         */
        public final long uidIndex;
        public final long sequenceIndex;
        public final long positionIndex;
        public final long nameIndex;
        public final long wordsIndex;
        public final long categoryImageIndex;
        public final long wordsCountIndex;

        RealmSequenceWordsPoolCategoryColumnInfo(Table table, String path) {
            // The capacity 7 matches the seven persisted fields registered below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            // Each index is looked up by column name, with the realm path and model name passed
            // along for use when a column cannot be found.
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmSequenceWordsPoolCategory");
            indicesMap.put("uid", uidIndex);
            sequenceIndex = getValidColumnIndex(table, "sequence", path, "RealmSequenceWordsPoolCategory");
            indicesMap.put("sequence", sequenceIndex);
            positionIndex = getValidColumnIndex(table, "position", path, "RealmSequenceWordsPoolCategory");
            indicesMap.put("position", positionIndex);
            nameIndex = getValidColumnIndex(table, "name", path, "RealmSequenceWordsPoolCategory");
            indicesMap.put("name", nameIndex);
            wordsIndex = getValidColumnIndex(table, "words", path, "RealmSequenceWordsPoolCategory");
            indicesMap.put("words", wordsIndex);
            categoryImageIndex = getValidColumnIndex(table, "categoryImage", path, "RealmSequenceWordsPoolCategory");
            indicesMap.put("categoryImage", categoryImageIndex);
            wordsCountIndex = getValidColumnIndex(table, "wordsCount", path, "RealmSequenceWordsPoolCategory");
            indicesMap.put("wordsCount", wordsCountIndex);

            // Registers the name-to-index map with the ColumnInfo base class alongside the typed
            // fields above.
            setIndicesMap(indicesMap);
        }
    }
}
