/*
 * Stores RealmTraining objects as rows of a Realm table and reads and writes them there, with each
 * getter and setter going straight to one column of the row. The column positions come from a
 * RealmTrainingColumnInfo built by validateTable, which checks the table's name, column count,
 * types, nullability, primary key and link targets. initTable creates that table when it is
 * absent. Objects enter the table in three ways: by JSON object, by JSON stream, or by copying an
 * object that lives outside this Realm. All three write through the same setters and recurse into
 * the proxies of the linked classes. copyOrUpdate, copy and update share one cache map, so an
 * object reached twice in a graph maps to one row. equals and hashCode compare row identity, not
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.model.realm.RealmTraining;
import com.cylelix.lom.data.model.realm.RealmTrainingCategory;
import com.cylelix.lom.data.model.realm.RealmTrainingUpdate;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy that backs a RealmTraining with a row of table "class_RealmTraining". Every accessor reads
 * or writes that row directly, so it needs both realm and row to be set.
 */
public class RealmTrainingRealmProxy extends RealmTraining implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Twenty-one names, one per column, which matches the column count that validateTable
        // insists on. Adding a field means changing this list, initTable, validateTable, the
        // ColumnInfo and every import and copy path together.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("title");
        fieldNames.add("type");
        fieldNames.add("version");
        fieldNames.add("position");
        fieldNames.add("coachings");
        fieldNames.add("trainingDescription");
        fieldNames.add("defaultLanguageCode");
        fieldNames.add("currentLanguageCode");
        fieldNames.add("availableLanguagesCodes");
        fieldNames.add("trainingCategories");
        fieldNames.add("unlockConditions");
        fieldNames.add("update");
        fieldNames.add("image");
        fieldNames.add("coverImage");
        fieldNames.add("descriptionCoverImage");
        fieldNames.add("rootCategory");
        fieldNames.add("accessible");
        fieldNames.add("lastAccessDate");
        fieldNames.add("cachedAttributedTrainingDescription");
        fieldNames.add("timestamp");
        // The unmodifiable wrapper means getFieldNames hands the same list to every caller, and
        // none of them can change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the column positions that every accessor uses. It is resolved by column name once per
     * table, so the accessors do not depend on the physical order of columns in the file.
     */
    private final RealmTrainingColumnInfo columnInfo;

    /**
     * Sets only the column indices. realm and row stay unset until the caller assigns them, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do right after constructing a proxy.
     */
    RealmTrainingRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmTrainingColumnInfo.
        this.columnInfo = (RealmTrainingColumnInfo) columnInfo;
    }

    @Override
    public String getUid() {
        // The validity check runs before every row access in this class, so a Realm that can no
        // longer be used is reported by the Realm itself instead of surfacing as a failure in the
        // row.
        realm.checkIfValid();
        // The uid column is created non-nullable and validateTable checks it, so this reads a
        // plain string cell from the key column.
        return row.getString(columnInfo.uidIndex);
    }

    /**
     * uid is the non-nullable primary key, so null is rejected before the row is touched.
     */
    @Override
    public void setUid(String value) {
        // Checking validity before the null test means a setter on an unusable Realm reports that
        // problem first, even for a null argument.
        realm.checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        // The value is written as is. No uniqueness check happens here, so keeping keys distinct
        // is left to the table's primary key handling.
        row.setString(columnInfo.uidIndex, value);
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        // title is a nullable column, so this returns null for an empty cell, and the setter below
        // writes such a cell.
        return row.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        // The same two-branch pattern is used for every nullable string field in this class. Null
        // goes through setNull, and only a non-null value reaches setString.
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
        } else {
            row.setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public int getType() {
        realm.checkIfValid();
        // The column holds a 64-bit long and the cast keeps only the low 32 bits. A stored
        // 4294967297, which is 2^32 + 1, would read back as 1. Values written through setType are
        // ints, so they round-trip exactly.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    @Override
    public void setType(int value) {
        realm.checkIfValid();
        // The int is widened to long without change, so -1 is stored as -1L and reads back as -1.
        row.setLong(columnInfo.typeIndex, value);
    }

    @Override
    public int getVersion() {
        realm.checkIfValid();
        // Same narrowing as getType. Only values written as ints are guaranteed to come back
        // unchanged.
        return (int) row.getLong(columnInfo.versionIndex);
    }

    @Override
    public void setVersion(int value) {
        realm.checkIfValid();
        // Widened to long like setType.
        row.setLong(columnInfo.versionIndex, value);
    }

    @Override
    public int getPosition() {
        realm.checkIfValid();
        // Same narrowing as getType, applied to the position column.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        // Widened to long like setType.
        row.setLong(columnInfo.positionIndex, value);
    }

    /**
     * Returns the linked objects as a live RealmList. The wrapper is built on the first call and
     * reused afterwards. When the row gives no link view, a shared static empty list is returned
     * and nothing is cached, so a later call tries again.
     */
    @Override
    public RealmList<RealmCoaching> getCoachings() {
        realm.checkIfValid();
        // use the cached value if available
        if (coachingsRealmList != null) {
            return coachingsRealmList;
        } else {
            // The link list is fetched only when no wrapper is cached yet. After the first wrapper
            // is built, later calls skip the row lookup entirely.
            LinkView linkView = row.getLinkList(columnInfo.coachingsIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_COACHINGS;
            } else {
                // The RealmList built here wraps the live link view together with this realm.
                // Adds, removes and clears on it change the row's links directly, and the wrapper
                // is not a snapshot.
                coachingsRealmList = new RealmList<RealmCoaching>(RealmCoaching.class, linkView, realm);
                return coachingsRealmList;
            }
        }
    }

    /**
     * Replaces the whole list. The existing links are cleared first, so null leaves the list empty.
     * Each element is linked by its row index, so it must already be a row of the RealmCoaching
     * table in this Realm.
     */
    @Override
    public void setCoachings(RealmList<RealmCoaching> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.coachingsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Links are appended in iteration order, so the stored order follows the order of value.
        for (RealmObject linkedObject : value) {
            // An element that is not backed by a row has no row to read. The loop then fails at
            // that element, after the old links were cleared and the earlier elements were already
            // linked.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public String getTrainingDescription() {
        realm.checkIfValid();
        return row.getString(columnInfo.trainingDescriptionIndex);
    }

    @Override
    public void setTrainingDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.trainingDescriptionIndex);
        } else {
            row.setString(columnInfo.trainingDescriptionIndex, value);
        }
    }

    @Override
    public String getDefaultLanguageCode() {
        realm.checkIfValid();
        return row.getString(columnInfo.defaultLanguageCodeIndex);
    }

    @Override
    public void setDefaultLanguageCode(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.defaultLanguageCodeIndex);
        } else {
            row.setString(columnInfo.defaultLanguageCodeIndex, value);
        }
    }

    @Override
    public String getCurrentLanguageCode() {
        realm.checkIfValid();
        return row.getString(columnInfo.currentLanguageCodeIndex);
    }

    @Override
    public void setCurrentLanguageCode(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.currentLanguageCodeIndex);
        } else {
            row.setString(columnInfo.currentLanguageCodeIndex, value);
        }
    }

    @Override
    public String getAvailableLanguagesCodes() {
        realm.checkIfValid();
        return row.getString(columnInfo.availableLanguagesCodesIndex);
    }

    @Override
    public void setAvailableLanguagesCodes(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.availableLanguagesCodesIndex);
        } else {
            row.setString(columnInfo.availableLanguagesCodesIndex, value);
        }
    }

    @Override
    public RealmList<RealmTrainingCategory> getTrainingCategories() {
        // Same lazy wrapper caching as getCoachings, for the trainingCategories link list and its
        // own cache field.
        realm.checkIfValid();
        // use the cached value if available
        if (trainingCategoriesRealmList != null) {
            return trainingCategoriesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.trainingCategoriesIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_TRAININGCATEGORIES;
            } else {
                trainingCategoriesRealmList = new RealmList<RealmTrainingCategory>(RealmTrainingCategory.class, linkView, realm);
                return trainingCategoriesRealmList;
            }
        }
    }

    @Override
    public void setTrainingCategories(RealmList<RealmTrainingCategory> value) {
        realm.checkIfValid();
        // Same clear-then-relink behaviour as setCoachings. Every element must already be a
        // RealmTrainingCategory row in this Realm.
        LinkView links = row.getLinkList(columnInfo.trainingCategoriesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmUnlockCondition> getUnlockConditions() {
        // Same lazy wrapper caching as getCoachings, for the unlockConditions link list.
        realm.checkIfValid();
        // use the cached value if available
        if (unlockConditionsRealmList != null) {
            return unlockConditionsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.unlockConditionsIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_UNLOCKCONDITIONS;
            } else {
                unlockConditionsRealmList = new RealmList<RealmUnlockCondition>(RealmUnlockCondition.class, linkView, realm);
                return unlockConditionsRealmList;
            }
        }
    }

    @Override
    public void setUnlockConditions(RealmList<RealmUnlockCondition> value) {
        realm.checkIfValid();
        // Same clear-then-relink behaviour as setCoachings, for RealmUnlockCondition rows.
        LinkView links = row.getLinkList(columnInfo.unlockConditionsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmTrainingUpdate getUpdate() {
        realm.checkIfValid();
        // An empty link returns null here, so getLink is only read when a target row exists.
        if (row.isNullLink(columnInfo.updateIndex)) {
            return null;
        }
        // realm.get builds a fresh proxy for the linked row on every call. Two calls return
        // different objects that are still equal, because equals compares path, table and row
        // index.
        return realm.get(RealmTrainingUpdate.class, row.getLink(columnInfo.updateIndex));
    }

    @Override
    public void setUpdate(RealmTrainingUpdate value) {
        realm.checkIfValid();
        if (value == null) {
            // Clearing the link only empties this cell. The RealmTrainingUpdate row it pointed at
            // stays in its table.
            row.nullifyLink(columnInfo.updateIndex);
            return;
        }
        // The link stores only the row index of value, so value must already be backed by a row in
        // this realm.
        row.setLink(columnInfo.updateIndex, value.row.getIndex());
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

    @Override
    public String getCoverImage() {
        realm.checkIfValid();
        return row.getString(columnInfo.coverImageIndex);
    }

    @Override
    public void setCoverImage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.coverImageIndex);
        } else {
            row.setString(columnInfo.coverImageIndex, value);
        }
    }

    @Override
    public String getDescriptionCoverImage() {
        realm.checkIfValid();
        return row.getString(columnInfo.descriptionCoverImageIndex);
    }

    @Override
    public void setDescriptionCoverImage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.descriptionCoverImageIndex);
        } else {
            row.setString(columnInfo.descriptionCoverImageIndex, value);
        }
    }

    @Override
    public RealmTrainingCategory getRootCategory() {
        realm.checkIfValid();
        // Same null-link handling as getUpdate. An unset rootCategory yields null.
        if (row.isNullLink(columnInfo.rootCategoryIndex)) {
            return null;
        }
        // Looks up the target row in the RealmTrainingCategory table, the same table the
        // trainingCategories list links into.
        return realm.get(RealmTrainingCategory.class, row.getLink(columnInfo.rootCategoryIndex));
    }

    @Override
    public void setRootCategory(RealmTrainingCategory value) {
        realm.checkIfValid();
        if (value == null) {
            // Only the link is cleared. The category row itself is kept.
            row.nullifyLink(columnInfo.rootCategoryIndex);
            return;
        }
        // As with setUpdate, value must already be a row in this Realm, because only its row index
        // is stored.
        row.setLink(columnInfo.rootCategoryIndex, value.row.getIndex());
    }

    @Override
    public boolean isAccessible() {
        realm.checkIfValid();
        // accessible is a non-nullable boolean column, so no null check is needed before reading.
        return row.getBoolean(columnInfo.accessibleIndex);
    }

    @Override
    public void setAccessible(boolean value) {
        realm.checkIfValid();
        // Written directly, because a primitive boolean cannot be null.
        row.setBoolean(columnInfo.accessibleIndex, value);
    }

    @Override
    public Date getLastAccessDate() {
        realm.checkIfValid();
        // A DATE column can hold null, so getDate is only called on a cell that has a value.
        return row.isNull(columnInfo.lastAccessDateIndex) ? null : row.getDate(columnInfo.lastAccessDateIndex);
    }

    @Override
    public void setLastAccessDate(Date value) {
        // Setting null stores an empty cell, which getLastAccessDate then reports as null.
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.lastAccessDateIndex);
        } else {
            row.setDate(columnInfo.lastAccessDateIndex, value);
        }
    }

    @Override
    public String getCachedAttributedTrainingDescription() {
        realm.checkIfValid();
        return row.getString(columnInfo.cachedAttributedTrainingDescriptionIndex);
    }

    @Override
    public void setCachedAttributedTrainingDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cachedAttributedTrainingDescriptionIndex);
        } else {
            row.setString(columnInfo.cachedAttributedTrainingDescriptionIndex, value);
        }
    }

    @Override
    public long getTimestamp() {
        realm.checkIfValid();
        // timestamp uses the full 64-bit column with no cast, so any long value round-trips.
        return row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(long value) {
        realm.checkIfValid();
        // Written without narrowing, unlike the int fields.
        row.setLong(columnInfo.timestampIndex, value);
    }

    /**
     * Shared empty lists returned by the list getters when the row gives no link view. Every caller
     * receives the same instance.
     */
    private static RealmList<RealmCoaching> EMPTY_REALM_LIST_COACHINGS = new RealmList<RealmCoaching>();
    /**
     * The categories list and the unlock-conditions list each get their own empty instance, typed
     * to match the getter that returns it.
     */
    private static RealmList<RealmTrainingCategory> EMPTY_REALM_LIST_TRAININGCATEGORIES = new RealmList<RealmTrainingCategory>();
    private static RealmList<RealmUnlockCondition> EMPTY_REALM_LIST_UNLOCKCONDITIONS = new RealmList<RealmUnlockCondition>();
    /**
     * Per-instance wrappers, built lazily by the list getters and then reused.
     */
    private RealmList<RealmCoaching> coachingsRealmList;
    /**
     * These cache fields start null, and stay null until the matching getter finds a link view.
     */
    private RealmList<RealmTrainingCategory> trainingCategoriesRealmList;
    private RealmList<RealmUnlockCondition> unlockConditionsRealmList;

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // Only the absent case builds columns. The order of addColumn calls fixes the physical
        // column order, and that order matches FIELD_NAMES.
        if (!transaction.hasTable("class_RealmTraining")) {
            // getTable is only called here after hasTable reported the table missing, and the
            // columns are then added to the table it yields.
            Table table = transaction.getTable("class_RealmTraining");
            // The third argument is nullability. uid is added non-nullable because it becomes the
            // primary key below.
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.STRING, "title", true);
            // The int fields type, version and position and the long timestamp all use INTEGER
            // columns. Their getters narrow or keep the value as their Java type needs.
            table.addColumn(ColumnType.INTEGER, "type", false);
            table.addColumn(ColumnType.INTEGER, "version", false);
            table.addColumn(ColumnType.INTEGER, "position", false);
            // A link column needs its target table, so a missing target table is created before the
            // link is added.
            if (!transaction.hasTable("class_RealmCoaching")) {
                // Creating the target table here lets the coachings link column point at it.
                // Without it, getTable below would supply a table with no columns defined by
                // RealmCoachingRealmProxy.
                RealmCoachingRealmProxy.initTable(transaction);
            }
            // LINK_LIST holds an ordered list of row indices into the target table, which
            // getCoachings wraps as a RealmList.
            table.addColumnLink(ColumnType.LINK_LIST, "coachings", transaction.getTable("class_RealmCoaching"));
            table.addColumn(ColumnType.STRING, "trainingDescription", true);
            table.addColumn(ColumnType.STRING, "defaultLanguageCode", true);
            table.addColumn(ColumnType.STRING, "currentLanguageCode", true);
            table.addColumn(ColumnType.STRING, "availableLanguagesCodes", true);
            if (!transaction.hasTable("class_RealmTrainingCategory")) {
                // Creates the category table if needed, before trainingCategories links to it.
                RealmTrainingCategoryRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "trainingCategories", transaction.getTable("class_RealmTrainingCategory"));
            if (!transaction.hasTable("class_RealmUnlockCondition")) {
                // Creates the unlock-condition table if needed, before the unlockConditions link
                // list is added.
                RealmUnlockConditionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "unlockConditions", transaction.getTable("class_RealmUnlockCondition"));
            if (!transaction.hasTable("class_RealmTrainingUpdate")) {
                // Creates the RealmTrainingUpdate table if needed before the single link to it is
                // added.
                RealmTrainingUpdateRealmProxy.initTable(transaction);
            }
            // LINK holds at most one target row, unlike the LINK_LIST columns above. getUpdate and
            // setUpdate use isNullLink and nullifyLink for its empty state.
            table.addColumnLink(ColumnType.LINK, "update", transaction.getTable("class_RealmTrainingUpdate"));
            table.addColumn(ColumnType.STRING, "image", true);
            table.addColumn(ColumnType.STRING, "coverImage", true);
            table.addColumn(ColumnType.STRING, "descriptionCoverImage", true);
            if (!transaction.hasTable("class_RealmTrainingCategory")) {
                RealmTrainingCategoryRealmProxy.initTable(transaction);
            }
            // rootCategory links into the same category table as trainingCategories, but it holds
            // a single row.
            table.addColumnLink(ColumnType.LINK, "rootCategory", transaction.getTable("class_RealmTrainingCategory"));
            table.addColumn(ColumnType.BOOLEAN, "accessible", false);
            // lastAccessDate is created nullable, which getLastAccessDate relies on when it checks
            // isNull before getDate.
            table.addColumn(ColumnType.DATE, "lastAccessDate", true);
            table.addColumn(ColumnType.STRING, "cachedAttributedTrainingDescription", true);
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        // An existing table comes back without its columns being touched, even if its layout
        // differs from this class.
        return transaction.getTable("class_RealmTraining");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmTrainingColumnInfo validateTable(ImplicitTransaction transaction) {
        // The checks run in a fixed order: table exists, column count, then each field in turn.
        // The first mismatch throws and stops validation.
        if (!transaction.hasTable("class_RealmTraining")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmTraining class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmTraining");
        final long columnCount = table.getColumnCount();
        // Requires exactly 21 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 21) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 21 but was " + columnCount);
        }
        // Collects each column's name and type once, so each field check can look its column up by
        // name wherever it sits.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks. The nullability checks
        // below read columns through these indices.
        final RealmTrainingColumnInfo columnInfo = new RealmTrainingColumnInfo(table, transaction.getPath());

        // Each field is checked in the same sequence: the name is present, the type is right, and
        // nullability matches. uid additionally needs primary-key and index checks.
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
        // The primary key must be exactly the uid column. A table keyed on another column fails
        // here.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // Plain String fields must be nullable columns. A non-nullable title column is rejected,
        // which matches the nullable column initTable creates.
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Primitive int fields must be stored non-nullable. A nullable INTEGER column for type
        // fails here.
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'version' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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

        // Link-list fields are checked for presence and LINK_LIST type, then for the target
        // table's existence and schema. No nullability check applies to them.
        if (!columnTypes.containsKey("coachings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coachings'");
        }
        if (columnTypes.get("coachings") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmCoaching' for field 'coachings'");
        }
        if (!transaction.hasTable("class_RealmCoaching")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmCoaching' for field 'coachings'");
        }
        // The target class table is fetched by name so the schema of the link's actual target can
        // be compared against it.
        Table coachingsTable = transaction.getTable("class_RealmCoaching");
        // hasSameSchema compares the table the column really links to with the class table. A link
        // into some other table with a different layout fails here.
        if (!table.getLinkTarget(columnInfo.coachingsIndex).hasSameSchema(coachingsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'coachings': '" + table.getLinkTarget(columnInfo.coachingsIndex).getName() + "' expected - was '" + coachingsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("trainingDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'trainingDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trainingDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'trainingDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.trainingDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'trainingDescription' is required. Either set @Required to field 'trainingDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

        if (!columnTypes.containsKey("currentLanguageCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'currentLanguageCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("currentLanguageCode") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'currentLanguageCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.currentLanguageCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'currentLanguageCode' is required. Either set @Required to field 'currentLanguageCode' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("availableLanguagesCodes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'availableLanguagesCodes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("availableLanguagesCodes") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'availableLanguagesCodes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.availableLanguagesCodesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'availableLanguagesCodes' is required. Either set @Required to field 'availableLanguagesCodes' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("trainingCategories")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'trainingCategories'");
        }
        if (columnTypes.get("trainingCategories") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTrainingCategory' for field 'trainingCategories'");
        }
        if (!transaction.hasTable("class_RealmTrainingCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTrainingCategory' for field 'trainingCategories'");
        }
        Table trainingCategoriesTable = transaction.getTable("class_RealmTrainingCategory");
        if (!table.getLinkTarget(columnInfo.trainingCategoriesIndex).hasSameSchema(trainingCategoriesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'trainingCategories': '" + table.getLinkTarget(columnInfo.trainingCategoriesIndex).getName() + "' expected - was '" + trainingCategoriesTable.getName() + "'");
        }

        if (!columnTypes.containsKey("unlockConditions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unlockConditions'");
        }
        if (columnTypes.get("unlockConditions") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmUnlockCondition' for field 'unlockConditions'");
        }
        if (!transaction.hasTable("class_RealmUnlockCondition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmUnlockCondition' for field 'unlockConditions'");
        }
        Table unlockConditionsTable = transaction.getTable("class_RealmUnlockCondition");
        if (!table.getLinkTarget(columnInfo.unlockConditionsIndex).hasSameSchema(unlockConditionsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'unlockConditions': '" + table.getLinkTarget(columnInfo.unlockConditionsIndex).getName() + "' expected - was '" + unlockConditionsTable.getName() + "'");
        }

        // Single-link fields follow the same target checks as link lists, but the column type must
        // be LINK.
        if (!columnTypes.containsKey("update")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'update' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("update") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTrainingUpdate' for field 'update'");
        }
        if (!transaction.hasTable("class_RealmTrainingUpdate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTrainingUpdate' for field 'update'");
        }
        Table updateTable = transaction.getTable("class_RealmTrainingUpdate");
        if (!table.getLinkTarget(columnInfo.updateIndex).hasSameSchema(updateTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'update': '" + table.getLinkTarget(columnInfo.updateIndex).getName() + "' expected - was '" + updateTable.getName() + "'");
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

        if (!columnTypes.containsKey("coverImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coverImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coverImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'coverImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.coverImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'coverImage' is required. Either set @Required to field 'coverImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("descriptionCoverImage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'descriptionCoverImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("descriptionCoverImage") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'descriptionCoverImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionCoverImageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'descriptionCoverImage' is required. Either set @Required to field 'descriptionCoverImage' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("rootCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rootCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rootCategory") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTrainingCategory' for field 'rootCategory'");
        }
        if (!transaction.hasTable("class_RealmTrainingCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTrainingCategory' for field 'rootCategory'");
        }
        Table rootCategoryTable = transaction.getTable("class_RealmTrainingCategory");
        if (!table.getLinkTarget(columnInfo.rootCategoryIndex).hasSameSchema(rootCategoryTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'rootCategory': '" + table.getLinkTarget(columnInfo.rootCategoryIndex).getName() + "' expected - was '" + rootCategoryTable.getName() + "'");
        }

        // The primitive boolean field must be a non-nullable BOOLEAN column.
        if (!columnTypes.containsKey("accessible")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'accessible' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("accessible") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'accessible' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.accessibleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'accessible' does support null values in the existing Realm file. Use corresponding boxed type for field 'accessible' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // The Date field must be a DATE column that allows null, matching initTable.
        if (!columnTypes.containsKey("lastAccessDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastAccessDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastAccessDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'lastAccessDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastAccessDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastAccessDate' is required. Either set @Required to field 'lastAccessDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("cachedAttributedTrainingDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cachedAttributedTrainingDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedAttributedTrainingDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cachedAttributedTrainingDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cachedAttributedTrainingDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cachedAttributedTrainingDescription' is required. Either set @Required to field 'cachedAttributedTrainingDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // The long field timestamp must be a non-nullable INTEGER column.
        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Reached only after all 21 fields pass. The indices returned are the ones the proxy
        // constructor expects to receive.
        return columnInfo;
    }

    public static String getTableName() {
        // Returns the same table name that initTable and validateTable use.
        return "class_RealmTraining";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list built in the static block.
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmTraining createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // obj stays null unless update is true and a row with the same uid exists. The null check
        // below then falls back to creating a row.
        RealmTraining obj = null;
        if (update) {
            Table table = realm.getTable(RealmTraining.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // either case skips the lookup.
            if (!json.isNull("uid")) {
                // findFirstString returns -1 when no row has this uid. The check below treats that
                // as "not found".
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // The proxy is built by hand over the found row, with the Realm's column info
                    // for RealmTraining, and realm and row are then assigned.
                    obj = new RealmTrainingRealmProxy(realm.getColumnInfo(RealmTraining.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // A fresh row is created without a key value. The uid is written afterwards by setUid
            // if the JSON supplies one.
            obj = realm.createObject(RealmTraining.class);
        }
        // For a row found by uid, this writes the same uid back to it. For a new row, it sets the
        // key.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // An explicit null uid throws IllegalArgumentException from setUid.
                obj.setUid(null);
            } else {
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle(json.getString("title"));
            }
        }
        // json.getInt throws JSONException when the value cannot be read as a number. A fractional
        // number is narrowed by org.json, so 3.9 becomes 3.
        if (json.has("type")) {
            if (json.isNull("type")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType(json.getInt("type"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
            } else {
                obj.setVersion(json.getInt("version"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                obj.setPosition(json.getInt("position"));
            }
        }
        if (json.has("coachings")) {
            if (json.isNull("coachings")) {
                // setCoachings(null) only empties the link list. Coaching rows linked before stay
                // in their table.
                obj.setCoachings(null);
            } else {
                // The list is cleared before the array is read, so the result holds exactly the
                // array's elements in order, and an empty array leaves it empty.
                obj.getCoachings().clear();
                JSONArray array = json.getJSONArray("coachings");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is handed to the RealmCoaching proxy with the same update flag.
                    // The object it returns is appended at position i.
                    RealmCoaching item = RealmCoachingRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getCoachings().add(item);
                }
            }
        }
        if (json.has("trainingDescription")) {
            if (json.isNull("trainingDescription")) {
                obj.setTrainingDescription(null);
            } else {
                obj.setTrainingDescription(json.getString("trainingDescription"));
            }
        }
        if (json.has("defaultLanguageCode")) {
            if (json.isNull("defaultLanguageCode")) {
                obj.setDefaultLanguageCode(null);
            } else {
                obj.setDefaultLanguageCode(json.getString("defaultLanguageCode"));
            }
        }
        if (json.has("currentLanguageCode")) {
            if (json.isNull("currentLanguageCode")) {
                obj.setCurrentLanguageCode(null);
            } else {
                obj.setCurrentLanguageCode(json.getString("currentLanguageCode"));
            }
        }
        if (json.has("availableLanguagesCodes")) {
            if (json.isNull("availableLanguagesCodes")) {
                obj.setAvailableLanguagesCodes(null);
            } else {
                obj.setAvailableLanguagesCodes(json.getString("availableLanguagesCodes"));
            }
        }
        if (json.has("trainingCategories")) {
            if (json.isNull("trainingCategories")) {
                obj.setTrainingCategories(null);
            } else {
                // Same clear-and-refill handling as coachings, for trainingCategories.
                obj.getTrainingCategories().clear();
                JSONArray array = json.getJSONArray("trainingCategories");
                for (int i = 0; i < array.length(); i++) {
                    RealmTrainingCategory item = RealmTrainingCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTrainingCategories().add(item);
                }
            }
        }
        if (json.has("unlockConditions")) {
            if (json.isNull("unlockConditions")) {
                obj.setUnlockConditions(null);
            } else {
                // Same clear-and-refill handling as coachings, for unlockConditions.
                obj.getUnlockConditions().clear();
                JSONArray array = json.getJSONArray("unlockConditions");
                for (int i = 0; i < array.length(); i++) {
                    RealmUnlockCondition item = RealmUnlockConditionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getUnlockConditions().add(item);
                }
            }
        }
        if (json.has("update")) {
            if (json.isNull("update")) {
                obj.setUpdate(null);
            } else {
                // Nested objects are created or updated recursively with the same update flag.
                RealmTrainingUpdate updateObj = RealmTrainingUpdateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("update"), update);
                obj.setUpdate(updateObj);
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.setImage(null);
            } else {
                obj.setImage(json.getString("image"));
            }
        }
        if (json.has("coverImage")) {
            if (json.isNull("coverImage")) {
                obj.setCoverImage(null);
            } else {
                obj.setCoverImage(json.getString("coverImage"));
            }
        }
        if (json.has("descriptionCoverImage")) {
            if (json.isNull("descriptionCoverImage")) {
                obj.setDescriptionCoverImage(null);
            } else {
                obj.setDescriptionCoverImage(json.getString("descriptionCoverImage"));
            }
        }
        if (json.has("rootCategory")) {
            if (json.isNull("rootCategory")) {
                obj.setRootCategory(null);
            } else {
                // rootCategory is built by the same category proxy as the trainingCategories
                // elements. It gets its own object, not a reference into that list.
                RealmTrainingCategory rootCategoryObj = RealmTrainingCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rootCategory"), update);
                obj.setRootCategory(rootCategoryObj);
            }
        }
        if (json.has("accessible")) {
            if (json.isNull("accessible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field accessible to null.");
            } else {
                // getBoolean throws JSONException when the value cannot be read as a boolean, and
                // an explicit null never reaches it.
                obj.setAccessible(json.getBoolean("accessible"));
            }
        }
        if (json.has("lastAccessDate")) {
            if (json.isNull("lastAccessDate")) {
                obj.setLastAccessDate(null);
            } else {
                // A string is parsed through JsonUtils.stringToDate. Any other value is read as
                // milliseconds since the epoch.
                Object timestamp = json.get("lastAccessDate");
                if (timestamp instanceof String) {
                    obj.setLastAccessDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Numbers are read as epoch milliseconds: 0 becomes the epoch itself, and
                    // 86400000 becomes one day later.
                    obj.setLastAccessDate(new Date(json.getLong("lastAccessDate")));
                }
            }
        }
        if (json.has("cachedAttributedTrainingDescription")) {
            if (json.isNull("cachedAttributedTrainingDescription")) {
                obj.setCachedAttributedTrainingDescription(null);
            } else {
                obj.setCachedAttributedTrainingDescription(json.getString("cachedAttributedTrainingDescription"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
            } else {
                // Read with getLong, so the full long range is kept, unlike the int fields.
                obj.setTimestamp(json.getLong("timestamp"));
            }
        }
        // The returned object is a managed proxy in both branches, either a reused row or a newly
        // created one.
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmTraining createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before any input is read. If reading fails partway, fields already read
        // remain written to the row, and this method does not undo them.
        RealmTraining obj = realm.createObject(RealmTraining.class);
        // The reader must be positioned at the start of an object, and the loop consumes one name
        // and one value per pass.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched case-sensitively. When a scalar key appears twice, the later value
            // overwrites the earlier one.
            if (name.equals("uid")) {
                // The null token must be consumed with skipValue before acting. Otherwise the
                // reader would stay on the value and the next nextName would fail. For uid,
                // setUid(null) then throws.
                if (reader.peek() == JsonToken.NULL) {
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
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, so the reader is left past the value,
                    // but the method still stops here.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType(reader.nextInt());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
                } else {
                    obj.setVersion(reader.nextInt());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    obj.setPosition(reader.nextInt());
                }
            } else if (name.equals("coachings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCoachings(null);
                } else {
                    // Elements are read until the array ends. Each nested createUsingJsonStream
                    // must consume exactly one object so that the reader stays aligned.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmCoaching item = RealmCoachingRealmProxy.createUsingJsonStream(realm, reader);
                        // Unlike the JSONObject path, nothing is cleared first. A repeated
                        // coachings key appends the second array's items after the first.
                        obj.getCoachings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("trainingDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTrainingDescription(null);
                } else {
                    obj.setTrainingDescription(reader.nextString());
                }
            } else if (name.equals("defaultLanguageCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDefaultLanguageCode(null);
                } else {
                    obj.setDefaultLanguageCode(reader.nextString());
                }
            } else if (name.equals("currentLanguageCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCurrentLanguageCode(null);
                } else {
                    obj.setCurrentLanguageCode(reader.nextString());
                }
            } else if (name.equals("availableLanguagesCodes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAvailableLanguagesCodes(null);
                } else {
                    obj.setAvailableLanguagesCodes(reader.nextString());
                }
            } else if (name.equals("trainingCategories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTrainingCategories(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmTrainingCategory item = RealmTrainingCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTrainingCategories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("unlockConditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnlockConditions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmUnlockCondition item = RealmUnlockConditionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getUnlockConditions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("update")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUpdate(null);
                } else {
                    // The nested reader call consumes the whole update object and returns a new
                    // RealmTrainingUpdate row, which is then linked.
                    RealmTrainingUpdate updateObj = RealmTrainingUpdateRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUpdate(updateObj);
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImage(null);
                } else {
                    obj.setImage(reader.nextString());
                }
            } else if (name.equals("coverImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCoverImage(null);
                } else {
                    obj.setCoverImage(reader.nextString());
                }
            } else if (name.equals("descriptionCoverImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDescriptionCoverImage(null);
                } else {
                    obj.setDescriptionCoverImage(reader.nextString());
                }
            } else if (name.equals("rootCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRootCategory(null);
                } else {
                    // The category object is read from the same reader, and its result is linked
                    // as the single root category.
                    RealmTrainingCategory rootCategoryObj = RealmTrainingCategoryRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setRootCategory(rootCategoryObj);
                }
            } else if (name.equals("accessible")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field accessible to null.");
                } else {
                    obj.setAccessible(reader.nextBoolean());
                }
            } else if (name.equals("lastAccessDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLastAccessDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A number below zero is read and dropped, so -5 leaves lastAccessDate as it
                    // was. 0 stores the epoch and 1000 stores one second after it.
                    if (timestamp > -1) {
                        obj.setLastAccessDate(new Date(timestamp));
                    }
                } else {
                    // Any non-null, non-number token is read as a string and converted by
                    // JsonUtils.stringToDate.
                    obj.setLastAccessDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("cachedAttributedTrainingDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCachedAttributedTrainingDescription(null);
                } else {
                    obj.setCachedAttributedTrainingDescription(reader.nextString());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
                } else {
                    obj.setTimestamp(reader.nextLong());
                }
            } else {
                // Unknown names have their value skipped, including nested objects or arrays, so
                // the reader stays aligned.
                reader.skipValue();
            }
        }
        // Consuming the closing brace leaves the reader just past this object. Callers that read
        // arrays of these objects depend on that.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmTraining copyOrUpdate(Realm realm, RealmTraining object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // A standalone object has a null realm and is always copied. A managed object from a Realm
        // at another path is copied as well.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmTraining realmObject = null;
        // canUpdate starts as the caller's flag and drops to false when no row with this uid
        // exists. update still passes down to copy for nested objects.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmTraining.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With update requested, a null uid throws before any lookup. Without update, copy
            // proceeds to createObject with the null key.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmTrainingRealmProxy(realm.getColumnInfo(RealmTraining.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached before update runs, so a cycle back to object resolves
                // to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row, so the object is inserted as new through copy.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            // update overwrites the found row's fields from object and returns that row.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's uid and copies every field, linking nested objects through
     * the cache or a recursive copyOrUpdate.
     */
    public static RealmTraining copy(Realm realm, RealmTraining newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with its primary key value at creation time, unlike
        // createOrUpdateUsingJsonObject, which sets uid afterwards.
        RealmTraining realmObject = realm.createObject(RealmTraining.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setType(newObject.getType());
        realmObject.setVersion(newObject.getVersion());
        realmObject.setPosition(newObject.getPosition());

        // On the source object the list may be null, in which case the new row's list stays as
        // created.
        RealmList<RealmCoaching> coachingsList = newObject.getCoachings();
        if (coachingsList != null) {
            RealmList<RealmCoaching> coachingsRealmList = realmObject.getCoachings();
            for (int i = 0; i < coachingsList.size(); i++) {
                RealmCoaching coachingsItem = coachingsList.get(i);
                // The cache is checked first, so a linked object already copied during this call
                // is linked to its existing row instead of being copied again.
                RealmCoaching cachecoachings = (RealmCoaching) cache.get(coachingsItem);
                if (cachecoachings != null) {
                    coachingsRealmList.add(cachecoachings);
                } else {
                    // An uncached element is copied or updated through its own proxy with the same
                    // update flag and the same cache, and it is appended in source order.
                    coachingsRealmList.add(RealmCoachingRealmProxy.copyOrUpdate(realm, coachingsList.get(i), update, cache));
                }
            }
        }
        realmObject.setTrainingDescription(newObject.getTrainingDescription());
        realmObject.setDefaultLanguageCode(newObject.getDefaultLanguageCode());
        realmObject.setCurrentLanguageCode(newObject.getCurrentLanguageCode());
        realmObject.setAvailableLanguagesCodes(newObject.getAvailableLanguagesCodes());

        RealmList<RealmTrainingCategory> trainingCategoriesList = newObject.getTrainingCategories();
        if (trainingCategoriesList != null) {
            RealmList<RealmTrainingCategory> trainingCategoriesRealmList = realmObject.getTrainingCategories();
            for (int i = 0; i < trainingCategoriesList.size(); i++) {
                RealmTrainingCategory trainingCategoriesItem = trainingCategoriesList.get(i);
                RealmTrainingCategory cachetrainingCategories = (RealmTrainingCategory) cache.get(trainingCategoriesItem);
                if (cachetrainingCategories != null) {
                    trainingCategoriesRealmList.add(cachetrainingCategories);
                } else {
                    trainingCategoriesRealmList.add(RealmTrainingCategoryRealmProxy.copyOrUpdate(realm, trainingCategoriesList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmUnlockCondition> unlockConditionsList = newObject.getUnlockConditions();
        if (unlockConditionsList != null) {
            RealmList<RealmUnlockCondition> unlockConditionsRealmList = realmObject.getUnlockConditions();
            for (int i = 0; i < unlockConditionsList.size(); i++) {
                RealmUnlockCondition unlockConditionsItem = unlockConditionsList.get(i);
                RealmUnlockCondition cacheunlockConditions = (RealmUnlockCondition) cache.get(unlockConditionsItem);
                if (cacheunlockConditions != null) {
                    unlockConditionsRealmList.add(cacheunlockConditions);
                } else {
                    unlockConditionsRealmList.add(RealmUnlockConditionRealmProxy.copyOrUpdate(realm, unlockConditionsList.get(i), update, cache));
                }
            }
        }

        // A null update on the source clears the link. Otherwise the target comes from the cache
        // or from a recursive copyOrUpdate.
        RealmTrainingUpdate updateObj = newObject.getUpdate();
        if (updateObj != null) {
            RealmTrainingUpdate cacheupdate = (RealmTrainingUpdate) cache.get(updateObj);
            if (cacheupdate != null) {
                realmObject.setUpdate(cacheupdate);
            } else {
                realmObject.setUpdate(RealmTrainingUpdateRealmProxy.copyOrUpdate(realm, updateObj, update, cache));
            }
        } else {
            realmObject.setUpdate(null);
        }
        realmObject.setImage(newObject.getImage());
        realmObject.setCoverImage(newObject.getCoverImage());
        realmObject.setDescriptionCoverImage(newObject.getDescriptionCoverImage());

        // Same cache-or-copy logic as update, applied to rootCategory.
        RealmTrainingCategory rootCategoryObj = newObject.getRootCategory();
        if (rootCategoryObj != null) {
            RealmTrainingCategory cacherootCategory = (RealmTrainingCategory) cache.get(rootCategoryObj);
            if (cacherootCategory != null) {
                realmObject.setRootCategory(cacherootCategory);
            } else {
                realmObject.setRootCategory(RealmTrainingCategoryRealmProxy.copyOrUpdate(realm, rootCategoryObj, update, cache));
            }
        } else {
            realmObject.setRootCategory(null);
        }
        realmObject.setAccessible(newObject.isAccessible());
        realmObject.setLastAccessDate(newObject.getLastAccessDate());
        realmObject.setCachedAttributedTrainingDescription(newObject.getCachedAttributedTrainingDescription());
        // Scalar fields are copied last. The returned object is the new managed row, not
        // newObject.
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmTraining update(Realm realm, RealmTraining realmObject, RealmTraining newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // uid is not written, because the row was found by that same uid in copyOrUpdate.
        realmObject.setTitle(newObject.getTitle());
        realmObject.setType(newObject.getType());
        realmObject.setVersion(newObject.getVersion());
        realmObject.setPosition(newObject.getPosition());

        RealmList<RealmCoaching> coachingsList = newObject.getCoachings();
        RealmList<RealmCoaching> coachingsRealmList = realmObject.getCoachings();
        // The existing list is cleared before refilling, so it ends up mirroring the source. A
        // null source list leaves it empty.
        coachingsRealmList.clear();
        if (coachingsList != null) {
            for (int i = 0; i < coachingsList.size(); i++) {
                RealmCoaching coachingsItem = coachingsList.get(i);
                RealmCoaching cachecoachings = (RealmCoaching) cache.get(coachingsItem);
                if (cachecoachings != null) {
                    coachingsRealmList.add(cachecoachings);
                } else {
                    // Elements are passed with update true whatever flag the caller gave, so rows
                    // that already exist are updated in place.
                    coachingsRealmList.add(RealmCoachingRealmProxy.copyOrUpdate(realm, coachingsList.get(i), true, cache));
                }
            }
        }
        realmObject.setTrainingDescription(newObject.getTrainingDescription());
        realmObject.setDefaultLanguageCode(newObject.getDefaultLanguageCode());
        realmObject.setCurrentLanguageCode(newObject.getCurrentLanguageCode());
        realmObject.setAvailableLanguagesCodes(newObject.getAvailableLanguagesCodes());

        RealmList<RealmTrainingCategory> trainingCategoriesList = newObject.getTrainingCategories();
        RealmList<RealmTrainingCategory> trainingCategoriesRealmList = realmObject.getTrainingCategories();
        // Same clear-then-mirror step as coachings, for trainingCategories.
        trainingCategoriesRealmList.clear();
        if (trainingCategoriesList != null) {
            for (int i = 0; i < trainingCategoriesList.size(); i++) {
                RealmTrainingCategory trainingCategoriesItem = trainingCategoriesList.get(i);
                RealmTrainingCategory cachetrainingCategories = (RealmTrainingCategory) cache.get(trainingCategoriesItem);
                if (cachetrainingCategories != null) {
                    trainingCategoriesRealmList.add(cachetrainingCategories);
                } else {
                    trainingCategoriesRealmList.add(RealmTrainingCategoryRealmProxy.copyOrUpdate(realm, trainingCategoriesList.get(i), true, cache));
                }
            }
        }

        RealmList<RealmUnlockCondition> unlockConditionsList = newObject.getUnlockConditions();
        RealmList<RealmUnlockCondition> unlockConditionsRealmList = realmObject.getUnlockConditions();
        // Same clear-then-mirror step, for unlockConditions.
        unlockConditionsRealmList.clear();
        if (unlockConditionsList != null) {
            for (int i = 0; i < unlockConditionsList.size(); i++) {
                RealmUnlockCondition unlockConditionsItem = unlockConditionsList.get(i);
                RealmUnlockCondition cacheunlockConditions = (RealmUnlockCondition) cache.get(unlockConditionsItem);
                if (cacheunlockConditions != null) {
                    unlockConditionsRealmList.add(cacheunlockConditions);
                } else {
                    unlockConditionsRealmList.add(RealmUnlockConditionRealmProxy.copyOrUpdate(realm, unlockConditionsList.get(i), true, cache));
                }
            }
        }

        // A null update on the source clears the link. Otherwise the cached or recursively updated
        // target is linked.
        RealmTrainingUpdate updateObj = newObject.getUpdate();
        if (updateObj != null) {
            RealmTrainingUpdate cacheupdate = (RealmTrainingUpdate) cache.get(updateObj);
            if (cacheupdate != null) {
                realmObject.setUpdate(cacheupdate);
            } else {
                realmObject.setUpdate(RealmTrainingUpdateRealmProxy.copyOrUpdate(realm, updateObj, true, cache));
            }
        } else {
            realmObject.setUpdate(null);
        }
        realmObject.setImage(newObject.getImage());
        realmObject.setCoverImage(newObject.getCoverImage());
        realmObject.setDescriptionCoverImage(newObject.getDescriptionCoverImage());

        RealmTrainingCategory rootCategoryObj = newObject.getRootCategory();
        if (rootCategoryObj != null) {
            RealmTrainingCategory cacherootCategory = (RealmTrainingCategory) cache.get(rootCategoryObj);
            if (cacherootCategory != null) {
                realmObject.setRootCategory(cacherootCategory);
            } else {
                // The root category is copied or updated with update true, like the list elements.
                realmObject.setRootCategory(RealmTrainingCategoryRealmProxy.copyOrUpdate(realm, rootCategoryObj, true, cache));
            }
        } else {
            realmObject.setRootCategory(null);
        }
        realmObject.setAccessible(newObject.isAccessible());
        realmObject.setLastAccessDate(newObject.getLastAccessDate());
        realmObject.setCachedAttributedTrainingDescription(newObject.getCachedAttributedTrainingDescription());
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted or otherwise invalid row prints a fixed string, and its cells are never read.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmTraining = [");
        stringBuilder.append("{uid:");
        // uid is appended directly, and StringBuilder writes "null" for a null reference.
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(getVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coachings:");
        // Link lists print only their element count, not their contents.
        stringBuilder.append("RealmList<RealmCoaching>[").append(getCoachings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainingDescription:");
        stringBuilder.append(getTrainingDescription() != null ? getTrainingDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultLanguageCode:");
        stringBuilder.append(getDefaultLanguageCode() != null ? getDefaultLanguageCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentLanguageCode:");
        stringBuilder.append(getCurrentLanguageCode() != null ? getCurrentLanguageCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableLanguagesCodes:");
        stringBuilder.append(getAvailableLanguagesCodes() != null ? getAvailableLanguagesCodes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainingCategories:");
        stringBuilder.append("RealmList<RealmTrainingCategory>[").append(getTrainingCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unlockConditions:");
        stringBuilder.append("RealmList<RealmUnlockCondition>[").append(getUnlockConditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{update:");
        // Links print only their type name, so a reference cycle cannot recurse here.
        stringBuilder.append(getUpdate() != null ? "RealmTrainingUpdate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? getImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coverImage:");
        stringBuilder.append(getCoverImage() != null ? getCoverImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptionCoverImage:");
        stringBuilder.append(getDescriptionCoverImage() != null ? getDescriptionCoverImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rootCategory:");
        stringBuilder.append(getRootCategory() != null ? "RealmTrainingCategory" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accessible:");
        stringBuilder.append(isAccessible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastAccessDate:");
        // Dates print through Date.toString, which uses the default time zone.
        stringBuilder.append(getLastAccessDate() != null ? getLastAccessDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedAttributedTrainingDescription:");
        stringBuilder.append(getCachedAttributedTrainingDescription() != null ? getCachedAttributedTrainingDescription() : "null");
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
        // These three values identify the row, so two proxies over the same row always hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit index is folded into 32 bits by XOR-ing its high and low words. For an index
        // of 4294967299, which is 2^32 + 3, the fold gives 1 XOR 3 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a RealmTraining that is not this proxy class is never
        // equal to one.
        if (o == null || getClass() != o.getClass()) return false;

        RealmTrainingRealmProxy aRealmTraining = (RealmTrainingRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmTraining.realm.getPath();
        // Proxies over different Realm files are unequal even if the table and index agree.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmTraining.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality ends with the row index, so two proxies are equal exactly when path, table name
        // and index all match.
        if (row.getIndex() != aRealmTraining.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmTraining, looked up once per table. They are also registered by field
     * name through setIndicesMap.
     */
    static final class RealmTrainingColumnInfo extends ColumnInfo {
        /**
         * Each field holds one column's position in the table. They are final and set once by the
         * constructor.
         */
        public final long uidIndex;
        public final long titleIndex;
        public final long typeIndex;
        public final long versionIndex;
        public final long positionIndex;
        public final long coachingsIndex;
        public final long trainingDescriptionIndex;
        public final long defaultLanguageCodeIndex;
        public final long currentLanguageCodeIndex;
        public final long availableLanguagesCodesIndex;
        public final long trainingCategoriesIndex;
        public final long unlockConditionsIndex;
        public final long updateIndex;
        public final long imageIndex;
        public final long coverImageIndex;
        public final long descriptionCoverImageIndex;
        public final long rootCategoryIndex;
        public final long accessibleIndex;
        public final long lastAccessDateIndex;
        public final long cachedAttributedTrainingDescriptionIndex;
        public final long timestampIndex;

        /**
         * Each index is resolved by column name in the given table. The path and class name are
         * passed along with each lookup.
         */
        RealmTrainingColumnInfo(Table table, String path) {
            // The capacity of 21 matches the number of fields registered below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(21);
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmTraining");
            indicesMap.put("uid", uidIndex);
            titleIndex = getValidColumnIndex(table, "title", path, "RealmTraining");
            indicesMap.put("title", titleIndex);
            typeIndex = getValidColumnIndex(table, "type", path, "RealmTraining");
            indicesMap.put("type", typeIndex);
            versionIndex = getValidColumnIndex(table, "version", path, "RealmTraining");
            indicesMap.put("version", versionIndex);
            positionIndex = getValidColumnIndex(table, "position", path, "RealmTraining");
            indicesMap.put("position", positionIndex);
            coachingsIndex = getValidColumnIndex(table, "coachings", path, "RealmTraining");
            indicesMap.put("coachings", coachingsIndex);
            trainingDescriptionIndex = getValidColumnIndex(table, "trainingDescription", path, "RealmTraining");
            indicesMap.put("trainingDescription", trainingDescriptionIndex);
            defaultLanguageCodeIndex = getValidColumnIndex(table, "defaultLanguageCode", path, "RealmTraining");
            indicesMap.put("defaultLanguageCode", defaultLanguageCodeIndex);
            currentLanguageCodeIndex = getValidColumnIndex(table, "currentLanguageCode", path, "RealmTraining");
            indicesMap.put("currentLanguageCode", currentLanguageCodeIndex);
            availableLanguagesCodesIndex = getValidColumnIndex(table, "availableLanguagesCodes", path, "RealmTraining");
            indicesMap.put("availableLanguagesCodes", availableLanguagesCodesIndex);
            trainingCategoriesIndex = getValidColumnIndex(table, "trainingCategories", path, "RealmTraining");
            indicesMap.put("trainingCategories", trainingCategoriesIndex);
            unlockConditionsIndex = getValidColumnIndex(table, "unlockConditions", path, "RealmTraining");
            indicesMap.put("unlockConditions", unlockConditionsIndex);
            updateIndex = getValidColumnIndex(table, "update", path, "RealmTraining");
            indicesMap.put("update", updateIndex);
            imageIndex = getValidColumnIndex(table, "image", path, "RealmTraining");
            indicesMap.put("image", imageIndex);
            coverImageIndex = getValidColumnIndex(table, "coverImage", path, "RealmTraining");
            indicesMap.put("coverImage", coverImageIndex);
            descriptionCoverImageIndex = getValidColumnIndex(table, "descriptionCoverImage", path, "RealmTraining");
            indicesMap.put("descriptionCoverImage", descriptionCoverImageIndex);
            rootCategoryIndex = getValidColumnIndex(table, "rootCategory", path, "RealmTraining");
            indicesMap.put("rootCategory", rootCategoryIndex);
            accessibleIndex = getValidColumnIndex(table, "accessible", path, "RealmTraining");
            indicesMap.put("accessible", accessibleIndex);
            lastAccessDateIndex = getValidColumnIndex(table, "lastAccessDate", path, "RealmTraining");
            indicesMap.put("lastAccessDate", lastAccessDateIndex);
            cachedAttributedTrainingDescriptionIndex = getValidColumnIndex(table, "cachedAttributedTrainingDescription", path, "RealmTraining");
            indicesMap.put("cachedAttributedTrainingDescription", cachedAttributedTrainingDescriptionIndex);
            timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmTraining");
            indicesMap.put("timestamp", timestampIndex);

            // Registers the name-to-index map with the ColumnInfo base class, keyed by the same
            // names as FIELD_NAMES.
            setIndicesMap(indicesMap);
        }
    }
}
