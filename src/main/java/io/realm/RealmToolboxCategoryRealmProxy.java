/*
 * Maps RealmToolboxCategory objects onto rows of a Realm table. Instance getters and setters read
 * and write single columns through indices kept in a RealmToolboxCategoryColumnInfo, and each of
 * them checks the realm first. Static methods create the table on first use (creating linked
 * tables through the other proxies' initTable), validate an existing table and return the column
 * info the constructor needs, build objects from JSON, and copy standalone objects into a realm.
 * Objects come either from realm.createObject or from a new proxy given the realm and the row
 * found for an existing uid. copy and update share an identity cache keyed by the source object,
 * so an object reached twice, or through a cycle, maps to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmToolboxCategory;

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
 * Proxy that backs a RealmToolboxCategory with a row of table "class_RealmToolboxCategory". Every
 * accessor reads or writes that row directly, so it needs both realm and row to be set.
 */
public class RealmToolboxCategoryRealmProxy extends RealmToolboxCategory implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("layout");
        fieldNames.add("image");
        fieldNames.add("title");
        fieldNames.add("position");
        fieldNames.add("parent");
        fieldNames.add("children");
        fieldNames.add("sequences");
        fieldNames.add("coaching");
        fieldNames.add("status");
        fieldNames.add("timestamp");
        // Wrapping the list as unmodifiable lets getFieldNames hand out this one shared instance;
        // any attempt to add or remove through it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Every accessor reads its column position from here instead of looking the column up by name
     * on each call. The indices are resolved once per table by validateTable.
     */
    private final RealmToolboxCategoryColumnInfo columnInfo;

    /**
     * The constructor only stores the column indices. realm and row are assigned by the caller
     * afterwards, as createOrUpdateUsingJsonObject and copyOrUpdate do, and they must be set
     * before any accessor is used.
     */
    RealmToolboxCategoryRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmToolboxCategoryColumnInfo.
        this.columnInfo = (RealmToolboxCategoryColumnInfo) columnInfo;
    }

    @Override
    public String getUid() {
        // Each accessor validates the realm before it touches the row, so a realm that can no
        // longer be used fails here and not inside the native row access.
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
    public int getLayout() {
        realm.checkIfValid();
        // The column is a 64-bit INTEGER and the cast keeps only its low 32 bits. A stored
        // 4294967297 (2^32 + 1) would read back as 1. Values written through setLayout always fit.
        return (int) row.getLong(columnInfo.layoutIndex);
    }

    @Override
    public void setLayout(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any value set here reads back unchanged through
        // getLayout.
        row.setLong(columnInfo.layoutIndex, value);
    }

    @Override
    public String getImage() {
        realm.checkIfValid();
        // image is a nullable column, so this getter may return null. setImage stores null as a
        // real null, not as an empty string.
        return row.getString(columnInfo.imageIndex);
    }

    @Override
    public void setImage(String value) {
        realm.checkIfValid();
        // Null becomes setNull because initTable created the column nullable, and validateTable
        // requires that it stays nullable.
        if (value == null) {
            row.setNull(columnInfo.imageIndex);
        } else {
            row.setString(columnInfo.imageIndex, value);
        }
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        // title follows the same nullable rules as image.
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
        // position uses the same 64-bit-to-int cast as layout.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.positionIndex, value);
    }

    @Override
    public RealmToolboxCategory getParent() {
        realm.checkIfValid();
        // A null link is reported as null here instead of being resolved to a row.
        if (row.isNullLink(columnInfo.parentIndex)) {
            return null;
        }
        // The stored target row index is resolved through realm.get in the RealmToolboxCategory
        // table. That is this object's own table, so parent links between categories can form
        // chains or cycles.
        return realm.get(RealmToolboxCategory.class, row.getLink(columnInfo.parentIndex));
    }

    @Override
    public void setParent(RealmToolboxCategory value) {
        realm.checkIfValid();
        if (value == null) {
            // Only the link is cleared. The category that was the parent stays in the table.
            row.nullifyLink(columnInfo.parentIndex);
            return;
        }
        // The link stores only the row index of value, so value must already be backed by a row in
        // this realm.
        row.setLink(columnInfo.parentIndex, value.row.getIndex());
    }

    /**
     * Returns the linked objects as a live RealmList. The wrapper is built on the first call and
     * reused afterwards. When the row gives no link view, a shared static empty list is returned
     * and nothing is cached, so a later call tries again.
     */
    @Override
    public RealmList<RealmToolboxCategory> getChildren() {
        realm.checkIfValid();
        // use the cached value if available
        if (childrenRealmList != null) {
            return childrenRealmList;
        } else {
            // The link list is read from the row, and the wrapper built below is cached in
            // childrenRealmList.
            LinkView linkView = row.getLinkList(columnInfo.childrenIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_CHILDREN;
            } else {
                childrenRealmList = new RealmList<RealmToolboxCategory>(RealmToolboxCategory.class, linkView, realm);
                return childrenRealmList;
            }
        }
    }

    /**
     * Replaces the whole list. The existing links are cleared first, so null leaves the list empty.
     * Each element is linked by its row index, so it must already be a row of the
     * RealmToolboxCategory table in this Realm.
     */
    @Override
    public void setChildren(RealmList<RealmToolboxCategory> value) {
        realm.checkIfValid();
        // The link list is fetched and cleared before value is examined, so both null and an empty
        // list leave no children.
        LinkView links = row.getLinkList(columnInfo.childrenIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Elements are appended in iteration order. An element that appears twice in value is
            // linked twice.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmSequence> getSequences() {
        // Works like getChildren, but over the sequences column and the RealmSequence table,
        // caching in sequencesRealmList.
        realm.checkIfValid();
        // use the cached value if available
        if (sequencesRealmList != null) {
            return sequencesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.sequencesIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_SEQUENCES;
            } else {
                sequencesRealmList = new RealmList<RealmSequence>(RealmSequence.class, linkView, realm);
                return sequencesRealmList;
            }
        }
    }

    @Override
    public void setSequences(RealmList<RealmSequence> value) {
        // Replaces the whole list like setChildren. Each RealmSequence must already be a row of
        // its table in this realm, because only its row index is stored.
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.sequencesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmCoaching getCoaching() {
        realm.checkIfValid();
        // Works like getParent, but the link points into the RealmCoaching table.
        if (row.isNullLink(columnInfo.coachingIndex)) {
            return null;
        }
        return realm.get(RealmCoaching.class, row.getLink(columnInfo.coachingIndex));
    }

    @Override
    public void setCoaching(RealmCoaching value) {
        realm.checkIfValid();
        if (value == null) {
            // Only the link is cleared. The RealmCoaching row it pointed to is left in place.
            row.nullifyLink(columnInfo.coachingIndex);
            return;
        }
        // Only value's row index in the RealmCoaching table is stored, so value must already be a
        // row of this realm.
        row.setLink(columnInfo.coachingIndex, value.row.getIndex());
    }

    @Override
    public int getStatus() {
        realm.checkIfValid();
        // status is narrowed from the 64-bit column to int in the same way as layout.
        return (int) row.getLong(columnInfo.statusIndex);
    }

    @Override
    public void setStatus(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.statusIndex, value);
    }

    @Override
    public long getTimestamp() {
        realm.checkIfValid();
        // timestamp is read as a full long, so unlike layout, position and status it is never
        // narrowed.
        return row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.timestampIndex, value);
    }

    /**
     * Shared empty lists returned by the list getters when the row gives no link view. Every caller
     * receives the same instance.
     */
    private static RealmList<RealmToolboxCategory> EMPTY_REALM_LIST_CHILDREN = new RealmList<RealmToolboxCategory>();
    /**
     * The no-argument constructor gives a list that is not attached to any link view, so it holds
     * nothing from a row.
     */
    private static RealmList<RealmSequence> EMPTY_REALM_LIST_SEQUENCES = new RealmList<RealmSequence>();
    /**
     * Per-instance wrappers, built lazily by the list getters and then reused.
     */
    private RealmList<RealmToolboxCategory> childrenRealmList;
    /**
     * Both caches are null until the matching getter first finds a link view. From then on they
     * are tied to this proxy's row.
     */
    private RealmList<RealmSequence> sequencesRealmList;

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Existence is checked first, so a call for a table that already exists adds no columns
        // and goes straight to the final return.
        if (!transaction.hasTable("class_RealmToolboxCategory")) {
            // On a missing name getTable creates the table, which is why the columns are added
            // right after it.
            Table table = transaction.getTable("class_RealmToolboxCategory");
            // The third argument is nullability. It is false for uid and the primitive columns and
            // true for image and title, which is exactly what validateTable checks later.
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.INTEGER, "layout", false);
            table.addColumn(ColumnType.STRING, "image", true);
            table.addColumn(ColumnType.STRING, "title", true);
            table.addColumn(ColumnType.INTEGER, "position", false);
            // A link column needs its target table, so a missing target table is created before the
            // link is added.
            if (!transaction.hasTable("class_RealmToolboxCategory")) {
                RealmToolboxCategoryRealmProxy.initTable(transaction);
            }
            // The parent link targets this same table, already created by getTable above, so the
            // preceding check finds it and initTable does not recurse.
            table.addColumnLink(ColumnType.LINK, "parent", transaction.getTable("class_RealmToolboxCategory"));
            if (!transaction.hasTable("class_RealmToolboxCategory")) {
                RealmToolboxCategoryRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "children", transaction.getTable("class_RealmToolboxCategory"));
            if (!transaction.hasTable("class_RealmSequence")) {
                // The sequence table is created through its own proxy, which may in turn create
                // tables that it links to.
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "sequences", transaction.getTable("class_RealmSequence"));
            if (!transaction.hasTable("class_RealmCoaching")) {
                // The coaching table is created the same way before the coaching link column that
                // points into it.
                RealmCoachingRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "coaching", transaction.getTable("class_RealmCoaching"));
            // status and timestamp are added last, which keeps the column order equal to
            // FIELD_NAMES.
            table.addColumn(ColumnType.INTEGER, "status", false);
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        // An existing table is returned without adding anything. Its layout is only checked later,
        // by validateTable.
        return transaction.getTable("class_RealmToolboxCategory");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmToolboxCategoryColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table is reported as a migration problem, not created. Creation belongs to
        // initTable.
        if (!transaction.hasTable("class_RealmToolboxCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmToolboxCategory class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmToolboxCategory");
        // Column indices run from 0 to columnCount - 1, which the loop below relies on.
        final long columnCount = table.getColumnCount();
        // Requires exactly 11 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + columnCount);
        }
        // Each column name is mapped to its type once, so every field check below is a map lookup.
        // A name that is absent gives null, which fails the type comparison.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks, because the nullability and
        // link-target checks below address columns by its indices.
        final RealmToolboxCategoryColumnInfo columnInfo = new RealmToolboxCategoryColumnInfo(table, transaction.getPath());

        // Each field goes through the same checks in turn: it must be present, have the expected
        // type, and have the expected nullability or link target. The first failure throws.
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
        // getPrimaryKey returns a column index. It must equal uid's index, so a primary key on any
        // other column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("layout")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'layout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("layout") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'layout' in existing Realm file.");
        }
        // Primitive int columns must not be nullable, because a null has no int value to return.
        if (table.isColumnNullable(columnInfo.layoutIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'layout' does support null values in the existing Realm file. Use corresponding boxed type for field 'layout' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        // image is the reverse case: the column must be nullable, since the model field accepts
        // null.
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
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("parent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'parent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parent") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmToolboxCategory' for field 'parent'");
        }
        // The parent link targets this very table, so this check repeats the existence check made
        // at the start of validateTable.
        if (!transaction.hasTable("class_RealmToolboxCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmToolboxCategory' for field 'parent'");
        }
        Table parentTable = transaction.getTable("class_RealmToolboxCategory");
        // hasSameSchema compares the table the column really links to with the table the model
        // expects. A link to any other class fails.
        if (!table.getLinkTarget(columnInfo.parentIndex).hasSameSchema(parentTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'parent': '" + table.getLinkTarget(columnInfo.parentIndex).getName() + "' expected - was '" + parentTable.getName() + "'");
        }

        if (!columnTypes.containsKey("children")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'children'");
        }
        if (columnTypes.get("children") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmToolboxCategory' for field 'children'");
        }
        if (!transaction.hasTable("class_RealmToolboxCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmToolboxCategory' for field 'children'");
        }
        Table childrenTable = transaction.getTable("class_RealmToolboxCategory");
        // The children list must point into a table with the RealmToolboxCategory schema, like the
        // parent link.
        if (!table.getLinkTarget(columnInfo.childrenIndex).hasSameSchema(childrenTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'children': '" + table.getLinkTarget(columnInfo.childrenIndex).getName() + "' expected - was '" + childrenTable.getName() + "'");
        }

        if (!columnTypes.containsKey("sequences")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequences'");
        }
        if (columnTypes.get("sequences") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'sequences'");
        }
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequences'");
        }
        Table sequencesTable = transaction.getTable("class_RealmSequence");
        // The sequences list must point into a table with the RealmSequence schema.
        if (!table.getLinkTarget(columnInfo.sequencesIndex).hasSameSchema(sequencesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sequences': '" + table.getLinkTarget(columnInfo.sequencesIndex).getName() + "' expected - was '" + sequencesTable.getName() + "'");
        }

        if (!columnTypes.containsKey("coaching")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coaching' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coaching") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmCoaching' for field 'coaching'");
        }
        if (!transaction.hasTable("class_RealmCoaching")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmCoaching' for field 'coaching'");
        }
        Table coachingTable = transaction.getTable("class_RealmCoaching");
        // The coaching link must point into a table with the RealmCoaching schema.
        if (!table.getLinkTarget(columnInfo.coachingIndex).hasSameSchema(coachingTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'coaching': '" + table.getLinkTarget(columnInfo.coachingIndex).getName() + "' expected - was '" + coachingTable.getName() + "'");
        }

        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != ColumnType.INTEGER) {
            // timestamp is a long field but is stored in the same INTEGER column type as the int
            // fields.
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // The result is returned only after every field passes. Callers hand it to the proxy
        // constructor as its column indices.
        return columnInfo;
    }

    public static String getTableName() {
        // The name is "class_" followed by the model class name, the same string used by initTable
        // and validateTable.
        return "class_RealmToolboxCategory";
    }

    /**
     * Callers receive the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmToolboxCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmToolboxCategory obj = null;
        if (update) {
            // The primary key lookup happens only when update is true. Otherwise a new row is
            // always created, even for a uid that already exists.
            Table table = realm.getTable(RealmToolboxCategory.class);
            long pkColumnIndex = table.getPrimaryKey();
            // In org.json, isNull is true both for a missing key and for an explicit null, so
            // either case skips the lookup.
            if (!json.isNull("uid")) {
                // findFirstString returns -1 when no row has this uid, which leaves obj null so
                // the code falls through to createObject.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // Wrapping the found row directly reuses it instead of creating a new one. The
                    // fields below then overwrite it in place.
                    obj = new RealmToolboxCategoryRealmProxy(realm.getColumnInfo(RealmToolboxCategory.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(RealmToolboxCategory.class);
        }
        // has is checked before isNull so that an absent key, which is skipped, is told apart from
        // an explicit null, which is applied.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // An explicit null uid throws IllegalArgumentException from setUid.
                obj.setUid(null);
            } else {
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("layout")) {
            if (json.isNull("layout")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field layout to null.");
            } else {
                // getInt accepts a JSON number or a numeric string and throws JSONException for
                // anything else.
                obj.setLayout(json.getInt("layout"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.setImage(null);
            } else {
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
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                obj.setPosition(json.getInt("position"));
            }
        }
        if (json.has("parent")) {
            if (json.isNull("parent")) {
                obj.setParent(null);
            } else {
                // Nested objects are created or updated recursively with the same update flag.
                RealmToolboxCategory parentObj = RealmToolboxCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("parent"), update);
                // Nested objects are set only after their recursive call returns, so a parent that
                // fails to parse leaves the link unchanged.
                obj.setParent(parentObj);
            }
        }
        if (json.has("children")) {
            if (json.isNull("children")) {
                obj.setChildren(null);
            } else {
                // The list is cleared first, so the JSON array replaces it instead of extending
                // it. A row with 3 children given an array of 2 ends up with those 2.
                obj.getChildren().clear();
                JSONArray array = json.getJSONArray("children");
                for (int i = 0; i < array.length(); i++) {
                    // With update true, an element whose uid already exists links to that existing
                    // row rather than to a new one.
                    RealmToolboxCategory item = RealmToolboxCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getChildren().add(item);
                }
            }
        }
        if (json.has("sequences")) {
            if (json.isNull("sequences")) {
                obj.setSequences(null);
            } else {
                obj.getSequences().clear();
                JSONArray array = json.getJSONArray("sequences");
                for (int i = 0; i < array.length(); i++) {
                    // Sequence elements are created or updated by RealmSequenceRealmProxy with the
                    // same update flag.
                    RealmSequence item = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSequences().add(item);
                }
            }
        }
        if (json.has("coaching")) {
            if (json.isNull("coaching")) {
                obj.setCoaching(null);
            } else {
                // The coaching object is built by RealmCoachingRealmProxy with the same update
                // flag, then linked.
                RealmCoaching coachingObj = RealmCoachingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("coaching"), update);
                obj.setCoaching(coachingObj);
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
            } else {
                obj.setStatus(json.getInt("status"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
            } else {
                // getLong is used because timestamp is the only 64-bit field; getInt would narrow
                // it.
                obj.setTimestamp(json.getLong("timestamp"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmToolboxCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any name is read, and fields are then set in the order they
        // appear in the stream.
        RealmToolboxCategory obj = realm.createObject(RealmToolboxCategory.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // peek looks at the next token without consuming it. On NULL the token is consumed
                // with skipValue before the setter runs, and for uid that setter then throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("layout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the exception still ends
                    // parsing of this object.
                    throw new IllegalArgumentException("Trying to set non-nullable field layout to null.");
                } else {
                    obj.setLayout(reader.nextInt());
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
                    obj.setPosition(reader.nextInt());
                }
            } else if (name.equals("parent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setParent(null);
                } else {
                    // The recursive call opens and closes the nested object itself, so the reader
                    // comes back positioned after it.
                    RealmToolboxCategory parentObj = RealmToolboxCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setParent(parentObj);
                }
            } else if (name.equals("children")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setChildren(null);
                } else {
                    // Items are appended to the new row's list. Unlike the JSONObject path, no
                    // clear() is done here.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmToolboxCategory item = RealmToolboxCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getChildren().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sequences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequences(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by RealmSequenceRealmProxy, which consumes
                        // exactly one object.
                        RealmSequence item = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSequences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("coaching")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCoaching(null);
                } else {
                    RealmCoaching coachingObj = RealmCoachingRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setCoaching(coachingObj);
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
                } else {
                    obj.setStatus(reader.nextInt());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
                } else {
                    obj.setTimestamp(reader.nextLong());
                }
            } else {
                // skipValue consumes the whole value, including a nested object or array, so
                // unknown fields cannot knock the reader out of step.
                reader.skipValue();
            }
        }
        // Consuming the closing brace leaves the reader at the next token for the caller, such as
        // the next array element.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmToolboxCategory copyOrUpdate(Realm realm, RealmToolboxCategory object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only realm paths are compared. A managed object from another realm file goes on to be
        // copied by value.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmToolboxCategory realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row has this uid. An
        // update request for a new key therefore becomes a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmToolboxCategory.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With update, a null uid is rejected before the lookup, since findFirstString needs a
            // key.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmToolboxCategoryRealmProxy(realm.getColumnInfo(RealmToolboxCategory.class));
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
            // An existing row is overwritten in place, and its uid stays the same.
            return update(realm, realmObject, object, cache);
        } else {
            // A new row is created. The update flag is still passed on so that nested objects may
            // be updated.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's uid and copies every field, linking nested objects through
     * the cache or a recursive copyOrUpdate.
     */
    public static RealmToolboxCategory copy(Realm realm, RealmToolboxCategory newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with its primary key value at once, so no row without a key exists
        // between these steps.
        RealmToolboxCategory realmObject = realm.createObject(RealmToolboxCategory.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Sets the same uid that the row was created with.
        realmObject.setUid(newObject.getUid());
        realmObject.setLayout(newObject.getLayout());
        realmObject.setImage(newObject.getImage());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setPosition(newObject.getPosition());

        RealmToolboxCategory parentObj = newObject.getParent();
        if (parentObj != null) {
            // The cache is keyed by the source object. A parent already copied in this run,
            // possibly this very object, is linked rather than copied again.
            RealmToolboxCategory cacheparent = (RealmToolboxCategory) cache.get(parentObj);
            if (cacheparent != null) {
                realmObject.setParent(cacheparent);
            } else {
                realmObject.setParent(RealmToolboxCategoryRealmProxy.copyOrUpdate(realm, parentObj, update, cache));
            }
        } else {
            realmObject.setParent(null);
        }

        RealmList<RealmToolboxCategory> childrenList = newObject.getChildren();
        // A standalone object may hold no list at all. In that case nothing is added and the new
        // row keeps its own list.
        if (childrenList != null) {
            RealmList<RealmToolboxCategory> childrenRealmList = realmObject.getChildren();
            for (int i = 0; i < childrenList.size(); i++) {
                RealmToolboxCategory childrenItem = childrenList.get(i);
                RealmToolboxCategory cachechildren = (RealmToolboxCategory) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    // Elements not yet in the cache are copied or updated recursively, and the
                    // caller's update flag is passed on.
                    childrenRealmList.add(RealmToolboxCategoryRealmProxy.copyOrUpdate(realm, childrenList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmSequence> sequencesList = newObject.getSequences();
        if (sequencesList != null) {
            RealmList<RealmSequence> sequencesRealmList = realmObject.getSequences();
            for (int i = 0; i < sequencesList.size(); i++) {
                RealmSequence sequencesItem = sequencesList.get(i);
                RealmSequence cachesequences = (RealmSequence) cache.get(sequencesItem);
                if (cachesequences != null) {
                    sequencesRealmList.add(cachesequences);
                } else {
                    sequencesRealmList.add(RealmSequenceRealmProxy.copyOrUpdate(realm, sequencesList.get(i), update, cache));
                }
            }
        }

        RealmCoaching coachingObj = newObject.getCoaching();
        if (coachingObj != null) {
            // The coaching object is looked up in the same cache before being copied through its
            // own proxy.
            RealmCoaching cachecoaching = (RealmCoaching) cache.get(coachingObj);
            if (cachecoaching != null) {
                realmObject.setCoaching(cachecoaching);
            } else {
                realmObject.setCoaching(RealmCoachingRealmProxy.copyOrUpdate(realm, coachingObj, update, cache));
            }
        } else {
            realmObject.setCoaching(null);
        }
        realmObject.setStatus(newObject.getStatus());
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmToolboxCategory update(Realm realm, RealmToolboxCategory realmObject, RealmToolboxCategory newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // uid is not written, because the row was found by that same value in copyOrUpdate.
        realmObject.setLayout(newObject.getLayout());
        realmObject.setImage(newObject.getImage());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setPosition(newObject.getPosition());

        RealmToolboxCategory parentObj = newObject.getParent();
        if (parentObj != null) {
            RealmToolboxCategory cacheparent = (RealmToolboxCategory) cache.get(parentObj);
            if (cacheparent != null) {
                realmObject.setParent(cacheparent);
            } else {
                // Nested objects reached during an update are always copied with update true, so
                // their existing rows are overwritten too.
                realmObject.setParent(RealmToolboxCategoryRealmProxy.copyOrUpdate(realm, parentObj, true, cache));
            }
        } else {
            realmObject.setParent(null);
        }

        RealmList<RealmToolboxCategory> childrenList = newObject.getChildren();
        RealmList<RealmToolboxCategory> childrenRealmList = realmObject.getChildren();
        // The current list is cleared before re-adding, so afterwards it matches the source list
        // in order. A null source list leaves it empty.
        childrenRealmList.clear();
        if (childrenList != null) {
            for (int i = 0; i < childrenList.size(); i++) {
                RealmToolboxCategory childrenItem = childrenList.get(i);
                RealmToolboxCategory cachechildren = (RealmToolboxCategory) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    childrenRealmList.add(RealmToolboxCategoryRealmProxy.copyOrUpdate(realm, childrenList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmSequence> sequencesList = newObject.getSequences();
        RealmList<RealmSequence> sequencesRealmList = realmObject.getSequences();
        // Sequences are replaced the same way: cleared first, then refilled from the source in
        // order.
        sequencesRealmList.clear();
        if (sequencesList != null) {
            for (int i = 0; i < sequencesList.size(); i++) {
                RealmSequence sequencesItem = sequencesList.get(i);
                RealmSequence cachesequences = (RealmSequence) cache.get(sequencesItem);
                if (cachesequences != null) {
                    sequencesRealmList.add(cachesequences);
                } else {
                    sequencesRealmList.add(RealmSequenceRealmProxy.copyOrUpdate(realm, sequencesList.get(i), true, cache));
                }
            }
        }

        RealmCoaching coachingObj = newObject.getCoaching();
        if (coachingObj != null) {
            RealmCoaching cachecoaching = (RealmCoaching) cache.get(coachingObj);
            if (cachecoaching != null) {
                realmObject.setCoaching(cachecoaching);
            } else {
                realmObject.setCoaching(RealmCoachingRealmProxy.copyOrUpdate(realm, coachingObj, true, cache));
            }
        } else {
            // A null coaching on the source clears the link on the stored row.
            realmObject.setCoaching(null);
        }
        realmObject.setStatus(newObject.getStatus());
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    @Override
    public String toString() {
        // Validity is checked before any getter runs, because each getter checks the realm and
        // would throw on an invalid object.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmToolboxCategory = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{layout:");
        stringBuilder.append(getLayout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        // Nullable fields print as the text "null" when unset.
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
        stringBuilder.append("{parent:");
        // Links print only their type name, so a reference cycle cannot recurse here.
        stringBuilder.append(getParent() != null ? "RealmToolboxCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{children:");
        // Lists print as their size only, for example "RealmList<RealmSequence>[3]" for three
        // sequences.
        stringBuilder.append("RealmList<RealmToolboxCategory>[").append(getChildren().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequences:");
        stringBuilder.append("RealmList<RealmSequence>[").append(getSequences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coaching:");
        // The coaching link prints only its type name, like parent.
        stringBuilder.append(getCoaching() != null ? "RealmCoaching" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus());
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
        // All three parts identify the row, not its contents, so editing fields leaves the hash
        // unchanged.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR of its high and low halves. Index 5 adds
        // 5, while index 4294967296 (2^32) becomes 2^32 ^ 1 and adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means that only instances of this proxy class can be equal. A plain
        // RealmToolboxCategory never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmToolboxCategoryRealmProxy aRealmToolboxCategory = (RealmToolboxCategoryRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmToolboxCategory.realm.getPath();
        // The null-safe comparison treats two null paths as equal and one null path as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmToolboxCategory.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when they point at the same row index in the same table of
        // the same realm path.
        if (row.getIndex() != aRealmToolboxCategory.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmToolboxCategory, looked up once per table. They are also registered
     * by field name through setIndicesMap.
     */
    static final class RealmToolboxCategoryColumnInfo extends ColumnInfo {
        /**
         * Each field holds the column position of the persisted field with the same name. All are
         * resolved in the constructor and never change.
         */
        public final long uidIndex;
        public final long layoutIndex;
        public final long imageIndex;
        public final long titleIndex;
        public final long positionIndex;
        public final long parentIndex;
        public final long childrenIndex;
        public final long sequencesIndex;
        public final long coachingIndex;
        public final long statusIndex;
        public final long timestampIndex;

        RealmToolboxCategoryColumnInfo(Table table, String path) {
            // The capacity 11 matches the number of persisted fields.
            Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            // getValidColumnIndex resolves a field name to its index in table. The path and class
            // name are passed for its messages.
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmToolboxCategory");
            indicesMap.put("uid", uidIndex);
            layoutIndex = getValidColumnIndex(table, "layout", path, "RealmToolboxCategory");
            indicesMap.put("layout", layoutIndex);
            imageIndex = getValidColumnIndex(table, "image", path, "RealmToolboxCategory");
            indicesMap.put("image", imageIndex);
            titleIndex = getValidColumnIndex(table, "title", path, "RealmToolboxCategory");
            indicesMap.put("title", titleIndex);
            positionIndex = getValidColumnIndex(table, "position", path, "RealmToolboxCategory");
            indicesMap.put("position", positionIndex);
            parentIndex = getValidColumnIndex(table, "parent", path, "RealmToolboxCategory");
            indicesMap.put("parent", parentIndex);
            childrenIndex = getValidColumnIndex(table, "children", path, "RealmToolboxCategory");
            indicesMap.put("children", childrenIndex);
            sequencesIndex = getValidColumnIndex(table, "sequences", path, "RealmToolboxCategory");
            indicesMap.put("sequences", sequencesIndex);
            coachingIndex = getValidColumnIndex(table, "coaching", path, "RealmToolboxCategory");
            indicesMap.put("coaching", coachingIndex);
            statusIndex = getValidColumnIndex(table, "status", path, "RealmToolboxCategory");
            indicesMap.put("status", statusIndex);
            timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmToolboxCategory");
            indicesMap.put("timestamp", timestampIndex);

            // The name-to-index map is handed to the base ColumnInfo, so an index can also be
            // looked up by field name.
            setIndicesMap(indicesMap);
        }
    }
}
