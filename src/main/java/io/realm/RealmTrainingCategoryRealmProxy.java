/*
 * Maps the RealmTrainingCategory model onto one row of a Realm table, so that every getter and
 * setter reads or writes a column of that row by its stored index instead of a Java field.
 * initTable builds the table layout when the table is absent, and validateTable checks an existing
 * layout and produces the RealmTrainingCategoryColumnInfo whose indices every proxy uses. Plain
 * objects enter a realm in three ways: JSON objects, JSON streams, or copyOrUpdate, which splits
 * into copy or update. copy and update share one identity cache so that reference cycles and
 * repeated objects map to a single row. A proxy must have its realm and row assigned after
 * construction and before any accessor runs. equals and hashCode compare row identity, not field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmTraining;
import com.cylelix.lom.data.model.realm.RealmTrainingCategory;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that backs a RealmTrainingCategory with a row of table "class_RealmTrainingCategory". Every
 * accessor reads or writes that row directly, so it needs both realm and row to be set.
 */
public class RealmTrainingCategoryRealmProxy extends RealmTrainingCategory implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("image");
        fieldNames.add("title");
        fieldNames.add("position");
        fieldNames.add("trainings");
        fieldNames.add("parent");
        fieldNames.add("children");
        // The list is wrapped read-only because getFieldNames hands out this same instance to
        // every caller, and a caller that tries to add or remove a name gets
        // UnsupportedOperationException instead of changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the column indices for this class, so each accessor turns a field name into a column
     * position without a lookup by name on every read or write.
     */
    private final RealmTrainingCategoryColumnInfo columnInfo;

    /**
     * The constructor sets only the column indices; the realm and row fields start unset, and
     * createOrUpdateUsingJsonObject and copyOrUpdate assign both right after construction, before
     * any accessor is called.
     */
    RealmTrainingCategoryRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmTrainingCategoryColumnInfo.
        this.columnInfo = (RealmTrainingCategoryColumnInfo) columnInfo;
    }

    @Override
    public String getUid() {
        // Each accessor checks the realm before it touches the row, so using a proxy whose realm
        // can no longer be used fails here rather than inside the row access.
        realm.checkIfValid();
        // uid is stored in a non-nullable column, so this read returns the stored key string for
        // any row that was written through setUid.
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
        // image lives in a nullable column, so this may return null when setImage was given null.
        return row.getString(columnInfo.imageIndex);
    }

    @Override
    public void setImage(String value) {
        realm.checkIfValid();
        // A null image is stored as a real column null, not as an empty string, so getImage hands
        // back null again.
        if (value == null) {
            row.setNull(columnInfo.imageIndex);
        } else {
            row.setString(columnInfo.imageIndex, value);
        }
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        // title lives in a nullable column, like image, so callers must expect null here.
        return row.getString(columnInfo.titleIndex);
    }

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
    public int getPosition() {
        realm.checkIfValid();
        // The column holds a long, and the cast keeps only its low 32 bits; a value written by
        // setPosition such as 5 is stored as 5L and comes back as 5 unchanged.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        // The int is widened to long for storage, so every value written here fits back into an
        // int when getPosition reads it.
        row.setLong(columnInfo.positionIndex, value);
    }

    /**
     * Returns the linked objects as a live RealmList. The wrapper is built on the first call and
     * reused afterwards. When the row gives no link view, a shared static empty list is returned
     * and nothing is cached, so a later call tries again.
     */
    @Override
    public RealmList<RealmTraining> getTrainings() {
        realm.checkIfValid();
        // use the cached value if available
        if (trainingsRealmList != null) {
            return trainingsRealmList;
        } else {
            // Asks the row for its link list in the trainings column; the wrapper built from it is
            // stored below, so this lookup runs only until a wrapper has been cached.
            LinkView linkView = row.getLinkList(columnInfo.trainingsIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_TRAININGS;
            } else {
                // The wrapper is tied to this realm and to the RealmTraining class, so its
                // elements are read as RealmTraining objects backed by rows of the linked table.
                trainingsRealmList = new RealmList<RealmTraining>(RealmTraining.class, linkView, realm);
                return trainingsRealmList;
            }
        }
    }

    /**
     * Replaces the whole list. The existing links are cleared first, so null leaves the list empty.
     * Each element is linked by its row index, so it must already be a row of the RealmTraining
     * table in this Realm.
     */
    @Override
    public void setTrainings(RealmList<RealmTraining> value) {
        realm.checkIfValid();
        // Writes go through the row's link list directly rather than through the cached wrapper
        // returned by getTrainings.
        LinkView links = row.getLinkList(columnInfo.trainingsIndex);
        // Clearing first makes this a replacement, not an append: passing a list of two items to a
        // row that already had three leaves exactly two links.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Only the row index is stored, so the same RealmTraining added twice produces two
            // links to one row.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmTrainingCategory getParent() {
        realm.checkIfValid();
        // A null link is checked first, so getLink is only asked for an index when a parent is
        // actually set.
        if (row.isNullLink(columnInfo.parentIndex)) {
            return null;
        }
        // The parent is looked up from the stored row index on each call; unlike the list getters,
        // nothing is cached in this proxy.
        return realm.get(RealmTrainingCategory.class, row.getLink(columnInfo.parentIndex));
    }

    @Override
    public void setParent(RealmTrainingCategory value) {
        realm.checkIfValid();
        if (value == null) {
            // Nullifying removes only the link; the category row it pointed to stays in the table.
            row.nullifyLink(columnInfo.parentIndex);
            return;
        }
        // The link stores only the row index of value, so value must already be backed by a row in
        // this realm.
        row.setLink(columnInfo.parentIndex, value.row.getIndex());
    }

    /**
     * Mirrors getTrainings, but the list points back into this same table, so a category can list
     * other categories, or itself, as children.
     */
    @Override
    public RealmList<RealmTrainingCategory> getChildren() {
        realm.checkIfValid();
        // use the cached value if available
        if (childrenRealmList != null) {
            return childrenRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.childrenIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_CHILDREN;
            } else {
                // Built once and kept in childrenRealmList, so repeated calls return the same live
                // wrapper over the children link list.
                childrenRealmList = new RealmList<RealmTrainingCategory>(RealmTrainingCategory.class, linkView, realm);
                return childrenRealmList;
            }
        }
    }

    /**
     * Mirrors setTrainings: existing child links are cleared, then each element is linked by its
     * row index, so null leaves no children.
     */
    @Override
    public void setChildren(RealmList<RealmTrainingCategory> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.childrenIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Shared empty lists returned by the list getters when the row gives no link view. Every caller
     * receives the same instance.
     */
    private static RealmList<RealmTraining> EMPTY_REALM_LIST_TRAININGS = new RealmList<RealmTraining>();
    private static RealmList<RealmTrainingCategory> EMPTY_REALM_LIST_CHILDREN = new RealmList<RealmTrainingCategory>();
    /**
     * Per-instance wrappers, built lazily by the list getters and then reused.
     */
    private RealmList<RealmTraining> trainingsRealmList;
    private RealmList<RealmTrainingCategory> childrenRealmList;

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The whole column setup runs only on first creation; an existing table of this name falls
        // through to the final return without any change.
        if (!transaction.hasTable("class_RealmTrainingCategory")) {
            Table table = transaction.getTable("class_RealmTrainingCategory");
            // The last argument is the nullable flag: uid and position are created non-nullable
            // and image and title nullable, the same rules validateTable later enforces.
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.STRING, "image", true);
            table.addColumn(ColumnType.STRING, "title", true);
            table.addColumn(ColumnType.INTEGER, "position", false);
            // A link column needs its target table, so a missing target table is created before the
            // link is added.
            if (!transaction.hasTable("class_RealmTraining")) {
                // The RealmTraining table is built by its own initTable, so the trainings link
                // column below always has a target table to point to.
                RealmTrainingRealmProxy.initTable(transaction);
            }
            // trainings is a list of links into the RealmTraining table, stored as a LINK_LIST
            // column.
            table.addColumnLink(ColumnType.LINK_LIST, "trainings", transaction.getTable("class_RealmTraining"));
            if (!transaction.hasTable("class_RealmTrainingCategory")) {
                RealmTrainingCategoryRealmProxy.initTable(transaction);
            }
            // parent targets this class's own table, which getTable already created above, so the
            // self-referencing link has a target even while the table is still being built.
            table.addColumnLink(ColumnType.LINK, "parent", transaction.getTable("class_RealmTrainingCategory"));
            if (!transaction.hasTable("class_RealmTrainingCategory")) {
                RealmTrainingCategoryRealmProxy.initTable(transaction);
            }
            // children is a list of links into this same table, so categories can form a tree
            // through parent and children.
            table.addColumnLink(ColumnType.LINK_LIST, "children", transaction.getTable("class_RealmTrainingCategory"));
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            // The freshly built table is returned with its seven columns, primary key and index in
            // place.
            return table;
        }
        // Reached when the table already exists; its columns are not compared to this model here.
        return transaction.getTable("class_RealmTrainingCategory");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmTrainingCategoryColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table means the file predates this model, so opening is refused rather than
        // created silently.
        if (!transaction.hasTable("class_RealmTrainingCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmTrainingCategory class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmTrainingCategory");
        final long columnCount = table.getColumnCount();
        // Requires exactly 7 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + columnCount);
        }
        // Column names are mapped to types so each field below is checked by name, independent of
        // the position its column holds in the stored table.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info resolves each field's index by name; the nullability, primary key and
        // link checks below read those indices.
        final RealmTrainingCategoryColumnInfo columnInfo = new RealmTrainingCategoryColumnInfo(table, transaction.getPath());

        // Each scalar field is checked in three steps: that the column exists, that its type
        // matches, and that its nullability matches the model.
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
        // The table's primary key column must be the very column named uid; a key on any other
        // column fails.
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
        // image is the reverse of uid: its column must accept nulls, because the model field may
        // hold null.
        if (!table.isColumnNullable(columnInfo.imageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        // position maps to a primitive int, so a nullable column is rejected since it could hold a
        // value the field cannot represent.
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("trainings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'trainings'");
        }
        if (columnTypes.get("trainings") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTraining' for field 'trainings'");
        }
        // For a link field, the target table must exist and the column's link target must have the
        // same schema as that table.
        if (!transaction.hasTable("class_RealmTraining")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTraining' for field 'trainings'");
        }
        Table trainingsTable = transaction.getTable("class_RealmTraining");
        // The column's actual link target is compared with the RealmTraining table, so a trainings
        // column that points somewhere else fails.
        if (!table.getLinkTarget(columnInfo.trainingsIndex).hasSameSchema(trainingsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'trainings': '" + table.getLinkTarget(columnInfo.trainingsIndex).getName() + "' expected - was '" + trainingsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("parent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTrainingCategory' for field 'parent'");
        }
        if (!transaction.hasTable("class_RealmTrainingCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTrainingCategory' for field 'parent'");
        }
        Table parentTable = transaction.getTable("class_RealmTrainingCategory");
        // parent must link back into this class's own table, which is the table fetched just
        // above.
        if (!table.getLinkTarget(columnInfo.parentIndex).hasSameSchema(parentTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'parent': '" + table.getLinkTarget(columnInfo.parentIndex).getName() + "' expected - was '" + parentTable.getName() + "'");
        }

        if (!columnTypes.containsKey("children")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'children'");
        }
        if (columnTypes.get("children") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTrainingCategory' for field 'children'");
        }
        if (!transaction.hasTable("class_RealmTrainingCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTrainingCategory' for field 'children'");
        }
        Table childrenTable = transaction.getTable("class_RealmTrainingCategory");
        // Same check for children: its LINK_LIST target must match this class's table.
        if (!table.getLinkTarget(columnInfo.childrenIndex).hasSameSchema(childrenTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'children': '" + table.getLinkTarget(columnInfo.childrenIndex).getName() + "' expected - was '" + childrenTable.getName() + "'");
        }

        // Only reached when every one of the seven fields passed, so the returned indices describe
        // a layout that matches the model.
        return columnInfo;
    }

    /**
     * The same name that initTable and validateTable use for this class's table.
     */
    public static String getTableName() {
        return "class_RealmTrainingCategory";
    }

    /**
     * Returns the shared read-only list, in the order the columns are added.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmTrainingCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmTrainingCategory obj = null;
        if (update) {
            Table table = realm.getTable(RealmTrainingCategory.class);
            // The table's primary key column is the uid column, which validateTable requires.
            long pkColumnIndex = table.getPrimaryKey();
            // org.json isNull is true both for a JSON null and for an absent key, so a missing uid
            // skips the lookup and a new object is created.
            if (!json.isNull("uid")) {
                // findFirstString returns -1 when no row has this uid; any other value is the
                // matching row's index.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    obj = new RealmTrainingCategoryRealmProxy(realm.getColumnInfo(RealmTrainingCategory.class));
                    obj.realm = realm;
                    // The row index comes from the search just above, so it refers to an existing
                    // row and needs no bounds check.
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Reached when update is false, when uid is missing or null, or when no row matched.
            obj = realm.createObject(RealmTrainingCategory.class);
        }
        // has() separates an absent key, which leaves the field unchanged, from an explicit null,
        // which is written. For example, updating an existing row with {"uid":"a","title":null}
        // clears title and leaves image and position as they were.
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
                // A non-string JSON value is converted to a string by getString rather than
                // rejected.
                obj.setImage(json.getString("image"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle(json.getString("title"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as a number.
                obj.setPosition(json.getInt("position"));
            }
        }
        if (json.has("trainings")) {
            if (json.isNull("trainings")) {
                obj.setTrainings(null);
            } else {
                // The existing links are cleared and every array element is appended in array
                // order, so the JSON array replaces the whole list; getTrainings returns the
                // cached wrapper on each call.
                obj.getTrainings().clear();
                JSONArray array = json.getJSONArray("trainings");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, since getJSONObject throws otherwise; it
                    // is created or updated through the RealmTraining proxy with the same update
                    // flag.
                    RealmTraining item = RealmTrainingRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTrainings().add(item);
                }
            }
        }
        if (json.has("parent")) {
            if (json.isNull("parent")) {
                obj.setParent(null);
            } else {
                // Nested objects are created or updated recursively with the same update flag.
                RealmTrainingCategory parentObj = RealmTrainingCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("parent"), update);
                obj.setParent(parentObj);
            }
        }
        if (json.has("children")) {
            if (json.isNull("children")) {
                obj.setChildren(null);
            } else {
                // Children follow the same replace-then-append pattern, each element being handled
                // by this method recursively.
                obj.getChildren().clear();
                JSONArray array = json.getJSONArray("children");
                for (int i = 0; i < array.length(); i++) {
                    RealmTrainingCategory item = RealmTrainingCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getChildren().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmTrainingCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any name is read, so even an empty JSON object {} leaves a new
        // row behind.
        RealmTrainingCategory obj = realm.createObject(RealmTrainingCategory.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // A JSON null is consumed with skipValue before the setter runs, so the reader
                // always moves past the value.
                if (reader.peek() == JsonToken.NULL) {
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
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle(reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    // nextInt fails when the token cannot be read as an int.
                    obj.setPosition(reader.nextInt());
                }
            } else if (name.equals("trainings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTrainings(null);
                } else {
                    // The array brackets are consumed here, and each element is read by the
                    // recursive call, which opens and closes its own object.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmTraining item = RealmTrainingRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTrainings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("parent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParent(null);
                } else {
                    // The nested parent object is read by this same method, so it also becomes a
                    // new row with no key lookup.
                    RealmTrainingCategory parentObj = RealmTrainingCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setParent(parentObj);
                }
            } else if (name.equals("children")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setChildren(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Every child is read as a full new category, in array order, and appended
                        // to this object's children.
                        RealmTrainingCategory item = RealmTrainingCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getChildren().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // skipValue drops the whole value, nested arrays and objects included, so unknown
                // names do not shift the reader.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader sits right after this object, which is
        // what the array loops above rely on.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmTrainingCategory copyOrUpdate(Realm realm, RealmTrainingCategory object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object with no realm, or one from a realm at another path, goes on to be copied into
        // this realm.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmTrainingCategory realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row with this uid
        // exists.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmTrainingCategory.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With update on, a null uid cannot be matched, so it throws instead of creating a
            // keyless row.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // A match makes this call an update of that row; no match leads to a fresh copy.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmTrainingCategoryRealmProxy(realm.getColumnInfo(RealmTrainingCategory.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached before update runs, so a cycle back to object resolves
                // to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no existing row the object is copied, but update is still passed on to
                // copy, so nested objects may update rows of their own.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // Fields of the matched row are overwritten from object.
            return update(realm, realmObject, object, cache);
        } else {
            // A new row is created and filled.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's uid and copies every field, linking nested objects through
     * the cache or a recursive copyOrUpdate.
     */
    public static RealmTrainingCategory copy(Realm realm, RealmTrainingCategory newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with newObject's uid as its primary key value.
        RealmTrainingCategory realmObject = realm.createObject(RealmTrainingCategory.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // uid is written again with the same value the row was created with, so the stored key is
        // unchanged.
        realmObject.setUid(newObject.getUid());
        realmObject.setImage(newObject.getImage());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setPosition(newObject.getPosition());

        RealmList<RealmTraining> trainingsList = newObject.getTrainings();
        // A null source list is skipped, so the new row keeps the empty list it was created with.
        if (trainingsList != null) {
            RealmList<RealmTraining> trainingsRealmList = realmObject.getTrainings();
            for (int i = 0; i < trainingsList.size(); i++) {
                RealmTraining trainingsItem = trainingsList.get(i);
                // The cache maps source objects to managed proxies, so a training already copied
                // in this pass is linked again instead of copied twice.
                RealmTraining cachetrainings = (RealmTraining) cache.get(trainingsItem);
                if (cachetrainings != null) {
                    trainingsRealmList.add(cachetrainings);
                } else {
                    // Uncached items go through copyOrUpdate with the caller's update flag and the
                    // same cache.
                    trainingsRealmList.add(RealmTrainingRealmProxy.copyOrUpdate(realm, trainingsList.get(i), update, cache));
                }
            }
        }

        RealmTrainingCategory parentObj = newObject.getParent();
        if (parentObj != null) {
            // A parent already handled in this pass, including newObject itself for a self-parent,
            // is reused from the cache.
            RealmTrainingCategory cacheparent = (RealmTrainingCategory) cache.get(parentObj);
            if (cacheparent != null) {
                realmObject.setParent(cacheparent);
            } else {
                realmObject.setParent(RealmTrainingCategoryRealmProxy.copyOrUpdate(realm, parentObj, update, cache));
            }
        } else {
            // A missing parent is stored as an explicit null link.
            realmObject.setParent(null);
        }

        RealmList<RealmTrainingCategory> childrenList = newObject.getChildren();
        if (childrenList != null) {
            RealmList<RealmTrainingCategory> childrenRealmList = realmObject.getChildren();
            for (int i = 0; i < childrenList.size(); i++) {
                RealmTrainingCategory childrenItem = childrenList.get(i);
                // Children are resolved the same way, so a child that is also the parent maps to
                // the same row.
                RealmTrainingCategory cachechildren = (RealmTrainingCategory) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    childrenRealmList.add(RealmTrainingCategoryRealmProxy.copyOrUpdate(realm, childrenList.get(i), update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmTrainingCategory update(Realm realm, RealmTrainingCategory realmObject, RealmTrainingCategory newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // uid is deliberately not written, so the row keeps the key it was found by.
        realmObject.setImage(newObject.getImage());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setPosition(newObject.getPosition());

        RealmList<RealmTraining> trainingsList = newObject.getTrainings();
        RealmList<RealmTraining> trainingsRealmList = realmObject.getTrainings();
        // The list is cleared even when the source list is null, so a null source leaves an empty
        // list here, unlike copy, which leaves it as created.
        trainingsRealmList.clear();
        if (trainingsList != null) {
            for (int i = 0; i < trainingsList.size(); i++) {
                RealmTraining trainingsItem = trainingsList.get(i);
                RealmTraining cachetrainings = (RealmTraining) cache.get(trainingsItem);
                if (cachetrainings != null) {
                    trainingsRealmList.add(cachetrainings);
                } else {
                    // Nested items are always matched by key here, whatever update flag the outer
                    // caller started with.
                    trainingsRealmList.add(RealmTrainingRealmProxy.copyOrUpdate(realm, trainingsList.get(i), true, cache));
                }
            }
        }

        RealmTrainingCategory parentObj = newObject.getParent();
        if (parentObj != null) {
            RealmTrainingCategory cacheparent = (RealmTrainingCategory) cache.get(parentObj);
            if (cacheparent != null) {
                realmObject.setParent(cacheparent);
            } else {
                realmObject.setParent(RealmTrainingCategoryRealmProxy.copyOrUpdate(realm, parentObj, true, cache));
            }
        } else {
            // A null parent in the source clears the stored parent link.
            realmObject.setParent(null);
        }

        RealmList<RealmTrainingCategory> childrenList = newObject.getChildren();
        RealmList<RealmTrainingCategory> childrenRealmList = realmObject.getChildren();
        // Children are replaced wholesale: cleared, then refilled in source order from the cache
        // or by recursion.
        childrenRealmList.clear();
        if (childrenList != null) {
            for (int i = 0; i < childrenList.size(); i++) {
                RealmTrainingCategory childrenItem = childrenList.get(i);
                RealmTrainingCategory cachechildren = (RealmTrainingCategory) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    childrenRealmList.add(RealmTrainingCategoryRealmProxy.copyOrUpdate(realm, childrenList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text without touching its row, so printing it does not
        // throw.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingCategory = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? getImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainings:");
        // Lists print only their size, for example RealmList<RealmTraining>[3], never their
        // elements.
        stringBuilder.append("RealmList<RealmTraining>[").append(getTrainings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent:");
        // Links print only their type name, so a reference cycle cannot recurse here.
        stringBuilder.append(getParent() != null ? "RealmTrainingCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        // The children list likewise prints only its size, so nested categories are never printed.
        stringBuilder.append("RealmList<RealmTrainingCategory>[").append(getChildren().size()).append("]");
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
        // The hash reads realm and row, so it works only for an object attached to a realm.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Seed 17 and multiplier 31 combine path, table name and row index so that any one of them
        // changing changes the hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into an int by XORing its high and low halves: index 5 gives 5,
        // while index 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain RealmTrainingCategory is never equal to a proxy
        // even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmTrainingCategoryRealmProxy aRealmTrainingCategory = (RealmTrainingCategoryRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmTrainingCategory.realm.getPath();
        // Paths are compared in a null-tolerant way, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmTrainingCategory.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm path and table equal, the row index alone decides equality, so two proxies
        // for one row are equal.
        if (row.getIndex() != aRealmTrainingCategory.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmTrainingCategory, looked up once per table. They are also registered
     * by field name through setIndicesMap.
     */
    static final class RealmTrainingCategoryColumnInfo extends ColumnInfo {
        /**
         * Each index is final and assigned once in the constructor, so one instance describes one
         * table layout.
         */
        public final long uidIndex;
        public final long imageIndex;
        public final long titleIndex;
        public final long positionIndex;
        public final long trainingsIndex;
        public final long parentIndex;
        public final long childrenIndex;

        RealmTrainingCategoryColumnInfo(Table table, String path) {
            // Capacity 7 matches the seven persisted fields, one map entry each.
            Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            // Each index is resolved by name, and the realm path and class name are passed along
            // with each lookup.
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmTrainingCategory");
            indicesMap.put("uid", uidIndex);
            imageIndex = getValidColumnIndex(table, "image", path, "RealmTrainingCategory");
            indicesMap.put("image", imageIndex);
            titleIndex = getValidColumnIndex(table, "title", path, "RealmTrainingCategory");
            indicesMap.put("title", titleIndex);
            positionIndex = getValidColumnIndex(table, "position", path, "RealmTrainingCategory");
            indicesMap.put("position", positionIndex);
            trainingsIndex = getValidColumnIndex(table, "trainings", path, "RealmTrainingCategory");
            indicesMap.put("trainings", trainingsIndex);
            parentIndex = getValidColumnIndex(table, "parent", path, "RealmTrainingCategory");
            indicesMap.put("parent", parentIndex);
            childrenIndex = getValidColumnIndex(table, "children", path, "RealmTrainingCategory");
            indicesMap.put("children", childrenIndex);

            // Registers the name-to-index map with the base ColumnInfo, alongside the typed fields
            // above.
            setIndicesMap(indicesMap);
        }
    }
}
