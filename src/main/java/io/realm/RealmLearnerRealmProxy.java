/*
 * Stores a learner model's fields in a row of the "class_RealmLearner" table rather than in Java
 * fields. Each getter and setter checks the Realm, then reads or writes the row at a column index
 * held in a RealmLearnerColumnInfo. The static methods build that table, check an existing file's
 * schema against the expected ten columns, and fill rows from a JSONObject, a streamed JsonReader
 * or an unmanaged object. Link fields hand off to the step, activity and user proxies' matching
 * methods. A proxy's inherited realm and row fields must be set before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Overrides every accessor of the model class so reads and writes go to the bound table row.
 * equals and hashCode identify an object by Realm path, table name and row index, not by field
 * values.
 */
public class RealmLearnerRealmProxy extends com.cylelix.lom.data.model.realm.RealmLearner
    implements RealmObjectProxy {

    /**
     * Looks up the column index of each of the ten fields by name once per table, so accessors can
     * index the row directly instead of resolving names on every call.
     */
    static final class RealmLearnerColumnInfo extends ColumnInfo {

        /**
         * Each index is the column position found by name in the table given to the constructor,
         * and it is fixed for the life of this object.
         */
        public final long uidIndex;
        public final long totalViewedCardsIndex;
        public final long studiousnessIndex;
        public final long progressSyncedIndex;
        public final long firstLaunchDateIndex;
        public final long suggestedStepIndex;
        public final long learnerActivitiesIndex;
        public final long lastPushRefreshTimestampIndex;
        public final long userIndex;
        public final long totalCardsCountIndex;

        /**
         * Resolves the columns through getValidColumnIndex in the same order as FIELD_NAMES. Each
         * result goes into its final field and into indicesMap under the field name; the map is
         * sized for the ten entries.
         */
        RealmLearnerColumnInfo(Table table, String path) {
            Map<String,Long> indicesMap = new HashMap<String, Long>(10);
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmLearner");
            indicesMap.put("uid", uidIndex);
            totalViewedCardsIndex = getValidColumnIndex(table, "totalViewedCards", path, "RealmLearner");
            indicesMap.put("totalViewedCards", totalViewedCardsIndex);
            studiousnessIndex = getValidColumnIndex(table, "studiousness", path, "RealmLearner");
            indicesMap.put("studiousness", studiousnessIndex);
            progressSyncedIndex = getValidColumnIndex(table, "progressSynced", path, "RealmLearner");
            indicesMap.put("progressSynced", progressSyncedIndex);
            firstLaunchDateIndex = getValidColumnIndex(table, "firstLaunchDate", path, "RealmLearner");
            indicesMap.put("firstLaunchDate", firstLaunchDateIndex);
            suggestedStepIndex = getValidColumnIndex(table, "suggestedStep", path, "RealmLearner");
            indicesMap.put("suggestedStep", suggestedStepIndex);
            learnerActivitiesIndex = getValidColumnIndex(table, "learnerActivities", path, "RealmLearner");
            indicesMap.put("learnerActivities", learnerActivitiesIndex);
            lastPushRefreshTimestampIndex = getValidColumnIndex(table, "lastPushRefreshTimestamp", path, "RealmLearner");
            indicesMap.put("lastPushRefreshTimestamp", lastPushRefreshTimestampIndex);
            userIndex = getValidColumnIndex(table, "user", path, "RealmLearner");
            indicesMap.put("user", userIndex);
            totalCardsCountIndex = getValidColumnIndex(table, "totalCardsCount", path, "RealmLearner");
            indicesMap.put("totalCardsCount", totalCardsCountIndex);

            // Passes the name-to-index map to the ColumnInfo base class, so the same indices can
            // also be found by field name.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices for this proxy's table, cast from the ColumnInfo passed to the constructor. A
     * ColumnInfo of another subclass fails that cast with ClassCastException.
     */
    private final RealmLearnerColumnInfo columnInfo;
    /**
     * Field names in declaration order, wrapped unmodifiable so callers of getFieldNames share one
     * list they cannot change.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("totalViewedCards");
        fieldNames.add("studiousness");
        fieldNames.add("progressSynced");
        fieldNames.add("firstLaunchDate");
        fieldNames.add("suggestedStep");
        fieldNames.add("learnerActivities");
        fieldNames.add("lastPushRefreshTimestamp");
        fieldNames.add("user");
        fieldNames.add("totalCardsCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Sets only the column indices. The caller assigns realm and row afterwards, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do before using the proxy.
     */
    RealmLearnerRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmLearnerColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getUid() {
        // Every accessor starts with realm.checkIfValid(), so the Realm's state is checked before
        // the row is touched.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uidIndex);
    }

    @Override
    public void setUid(String value) {
        realm.checkIfValid();
        // uid is the primary key and its column is created non-nullable, so null is rejected with
        // IllegalArgumentException before anything is written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        row.setString(columnInfo.uidIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getTotalViewedCards() {
        realm.checkIfValid();
        // The INTEGER column holds a long. Values written through setTotalViewedCards are widened
        // ints, so they come back unchanged through this cast to int.
        return (int) row.getLong(columnInfo.totalViewedCardsIndex);
    }

    @Override
    public void setTotalViewedCards(int value) {
        realm.checkIfValid();
        // The int is widened to long because the row only offers long storage for INTEGER columns.
        row.setLong(columnInfo.totalViewedCardsIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public double getStudiousness() {
        realm.checkIfValid();
        // Read from the DOUBLE column created in initTable. The column is non-nullable, so there
        // is no null check.
        return (double) row.getDouble(columnInfo.studiousnessIndex);
    }

    @Override
    public void setStudiousness(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.studiousnessIndex, (double) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isProgressSynced() {
        realm.checkIfValid();
        // progressSynced is a non-nullable BOOLEAN column, so a plain boolean is returned without
        // a null check.
        return (boolean) row.getBoolean(columnInfo.progressSyncedIndex);
    }

    @Override
    public void setProgressSynced(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.progressSyncedIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date getFirstLaunchDate() {
        realm.checkIfValid();
        // firstLaunchDate is the only non-link column created nullable. isNull is checked first so
        // an empty cell comes back as null instead of being passed to getDate.
        return row.isNull(columnInfo.firstLaunchDateIndex) ? null : (java.util.Date) row.getDate(columnInfo.firstLaunchDateIndex);
    }

    @Override
    public void setFirstLaunchDate(Date value) {
        realm.checkIfValid();
        // A null date clears the cell with setNull. This is allowed only because the column was
        // created nullable in initTable, and validateTable requires it to be.
        if (value == null) {
            row.setNull(columnInfo.firstLaunchDateIndex);
            return;
        }
        row.setDate(columnInfo.firstLaunchDateIndex, (java.util.Date) value);
    }

    @Override
    @SuppressWarnings("cast")
    public com.cylelix.lom.data.model.realm.RealmStep getSuggestedStep() {
        realm.checkIfValid();
        // An empty link means no step is set. Otherwise getLink gives the target row index, which
        // realm.get turns into a RealmStep object for that row.
        if (row.isNullLink(columnInfo.suggestedStepIndex)) {
            return null;
        }
        return (com.cylelix.lom.data.model.realm.RealmStep) realm.get(com.cylelix.lom.data.model.realm.RealmStep.class, row.getLink(columnInfo.suggestedStepIndex));
    }

    @Override
    public void setSuggestedStep(com.cylelix.lom.data.model.realm.RealmStep value) {
        realm.checkIfValid();
        if (value == null) {
            // nullifyLink clears the link without touching the linked step row itself.
            row.nullifyLink(columnInfo.suggestedStepIndex);
            return;
        }
        // Only the target's row index is stored, taken from value.row. The value therefore needs a
        // row, as the objects returned by the copy and JSON methods have.
        row.setLink(columnInfo.suggestedStepIndex, value.row.getIndex());
    }

    /**
     * Wrapper around the link list, built on the first getLearnerActivities call and then reused,
     * so later calls on this proxy return the same RealmList.
     */
    private RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity> learnerActivitiesRealmList;
    /**
     * Static list returned when the row yields no LinkView for the column. It is one instance
     * shared by every proxy.
     */
    private static RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity> EMPTY_REALM_LIST_LEARNERACTIVITIES = new RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity>();
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity> getLearnerActivities() {
        realm.checkIfValid();
        
        // use the cached value if available
        if (learnerActivitiesRealmList != null) {
            return learnerActivitiesRealmList;
        } else {
            // When getLinkList returns null, the shared empty list is returned and nothing is
            // cached, so the next call repeats the lookup.
            LinkView linkView = row.getLinkList(columnInfo.learnerActivitiesIndex);
            if (linkView == null) {
                return (RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity>) EMPTY_REALM_LIST_LEARNERACTIVITIES;
            }
            // Wraps the LinkView together with the element class and this Realm, then caches the
            // wrapper for later calls.
            learnerActivitiesRealmList = new RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity>(com.cylelix.lom.data.model.realm.RealmLearnerActivity.class, linkView, realm);
            return learnerActivitiesRealmList;
        }
    }

    @Override
    public void setLearnerActivities(RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity> value) {
        realm.checkIfValid();
        // The existing links are cleared first. A null value therefore leaves the list empty, and
        // a non-null value replaces the list instead of appending to it.
        LinkView links = row.getLinkList(columnInfo.learnerActivitiesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element adds only its row index, so every element needs a row in the activity
        // table. Source order is kept.
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long getLastPushRefreshTimestamp() {
        realm.checkIfValid();
        // A long field maps straight onto the INTEGER column, so no narrowing happens on read.
        return (long) row.getLong(columnInfo.lastPushRefreshTimestampIndex);
    }

    @Override
    public void setLastPushRefreshTimestamp(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.lastPushRefreshTimestampIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public com.cylelix.lom.data.model.realm.RealmUser getUser() {
        realm.checkIfValid();
        // Same pattern as getSuggestedStep: an empty link gives null, otherwise the target row
        // index is wrapped as a RealmUser object.
        if (row.isNullLink(columnInfo.userIndex)) {
            return null;
        }
        return (com.cylelix.lom.data.model.realm.RealmUser) realm.get(com.cylelix.lom.data.model.realm.RealmUser.class, row.getLink(columnInfo.userIndex));
    }

    @Override
    public void setUser(com.cylelix.lom.data.model.realm.RealmUser value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.userIndex);
            return;
        }
        // Links to the user's row by index, so the user must already have a row, as the copy and
        // JSON paths ensure before calling this.
        row.setLink(columnInfo.userIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public int getTotalCardsCount() {
        realm.checkIfValid();
        // Same round-trip rule as totalViewedCards: an int widened on write and narrowed back
        // here.
        return (int) row.getLong(columnInfo.totalCardsCountIndex);
    }

    @Override
    public void setTotalCardsCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.totalCardsCountIndex, (long) value);
    }

    /**
     * Creates class_RealmLearner with its ten columns only when the table is missing. An existing
     * table is returned untouched and unchecked; validateTable does the checking. Column order
     * matches FIELD_NAMES.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmLearner")) {
            Table table = transaction.getTable("class_RealmLearner");
            // The third argument is nullability. Only firstLaunchDate is created nullable; every
            // other scalar column rejects null.
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.INTEGER, "totalViewedCards", false);
            table.addColumn(ColumnType.DOUBLE, "studiousness", false);
            table.addColumn(ColumnType.BOOLEAN, "progressSynced", false);
            table.addColumn(ColumnType.DATE, "firstLaunchDate", true);
            // A link column needs its target table to exist, so RealmStep's table is built first
            // when absent. The activity and user links below follow the same pattern.
            if (!transaction.hasTable("class_RealmStep")) {
                RealmStepRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "suggestedStep", transaction.getTable("class_RealmStep"));
            if (!transaction.hasTable("class_RealmLearnerActivity")) {
                RealmLearnerActivityRealmProxy.initTable(transaction);
            }
            // LINK_LIST holds an ordered list of row indexes into the activity table. This is the
            // column getLinkList reads in the list accessors.
            table.addColumnLink(ColumnType.LINK_LIST, "learnerActivities", transaction.getTable("class_RealmLearnerActivity"));
            table.addColumn(ColumnType.INTEGER, "lastPushRefreshTimestamp", false);
            if (!transaction.hasTable("class_RealmUser")) {
                RealmUserRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "user", transaction.getTable("class_RealmUser"));
            table.addColumn(ColumnType.INTEGER, "totalCardsCount", false);
            // uid gets a search index and becomes the primary key. validateTable later requires
            // both, and the update paths look rows up by uid through findFirstString.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        return transaction.getTable("class_RealmLearner");
    }

    /**
     * Checks an existing file against the expected schema and returns the column indices the
     * proxies use. Any mismatch throws RealmMigrationNeededException carrying the file path.
     * Fields are checked in declaration order, so the first failing one is reported.
     */
    public static RealmLearnerColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmLearner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmLearner class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmLearner");
        final long columnCount = table.getColumnCount();
        // The count must be exactly 10, so one extra column fails here even when all expected
        // columns are present.
        if (columnCount != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + columnCount);
        }
        // Column types are gathered into a map keyed by name, so each field is checked by name
        // regardless of its position.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, because those checks use them for the
        // nullability and link-target queries.
        final RealmLearnerColumnInfo columnInfo = new RealmLearnerColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // A nullable uid column fails here: the setter and the primary-key lookups assume uid is
        // never null.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns a column index, so this checks that the key is specifically the
        // uid column, not just that some key exists.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("totalViewedCards")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalViewedCards' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalViewedCards") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'totalViewedCards' in existing Realm file.");
        }
        // Primitive fields need non-nullable columns, since an int getter has no way to return
        // null. The same check repeats for each primitive field below.
        if (table.isColumnNullable(columnInfo.totalViewedCardsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalViewedCards' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalViewedCards' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("studiousness")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'studiousness' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("studiousness") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'studiousness' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.studiousnessIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'studiousness' does support null values in the existing Realm file. Use corresponding boxed type for field 'studiousness' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("progressSynced")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'progressSynced' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("progressSynced") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'progressSynced' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.progressSyncedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'progressSynced' does support null values in the existing Realm file. Use corresponding boxed type for field 'progressSynced' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("firstLaunchDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'firstLaunchDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("firstLaunchDate") != ColumnType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'firstLaunchDate' in existing Realm file.");
        }
        // This check is the reverse of the others: firstLaunchDate must be nullable, to match the
        // Date getter and setter that accept null.
        if (!table.isColumnNullable(columnInfo.firstLaunchDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'firstLaunchDate' is required. Either set @Required to field 'firstLaunchDate' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("suggestedStep")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'suggestedStep' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("suggestedStep") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmStep' for field 'suggestedStep'");
        }
        // For a link, the column type is not enough. The target table must exist, and the link
        // must point at a table whose schema matches it.
        if (!transaction.hasTable("class_RealmStep")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmStep' for field 'suggestedStep'");
        }
        Table stepTable = transaction.getTable("class_RealmStep");
        // Compares the link column's actual target with class_RealmStep. A link into a table with
        // a different schema fails even though the column type is LINK.
        if (!table.getLinkTarget(columnInfo.suggestedStepIndex).hasSameSchema(stepTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'suggestedStep': '" + table.getLinkTarget(columnInfo.suggestedStepIndex).getName() + "' expected - was '" + stepTable.getName() + "'");
        }
        if (!columnTypes.containsKey("learnerActivities")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'learnerActivities'");
        }
        // learnerActivities must be a LINK_LIST column. A single LINK column of the same name
        // fails here.
        if (columnTypes.get("learnerActivities") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmLearnerActivity' for field 'learnerActivities'");
        }
        if (!transaction.hasTable("class_RealmLearnerActivity")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmLearnerActivity' for field 'learnerActivities'");
        }
        Table learnerActivityTable = transaction.getTable("class_RealmLearnerActivity");
        // Same target check as for suggestedStep, applied to the list's element table.
        if (!table.getLinkTarget(columnInfo.learnerActivitiesIndex).hasSameSchema(learnerActivityTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'learnerActivities': '" + table.getLinkTarget(columnInfo.learnerActivitiesIndex).getName() + "' expected - was '" + learnerActivityTable.getName() + "'");
        }
        if (!columnTypes.containsKey("lastPushRefreshTimestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastPushRefreshTimestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastPushRefreshTimestamp") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'lastPushRefreshTimestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lastPushRefreshTimestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastPushRefreshTimestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'lastPushRefreshTimestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("user")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmUser' for field 'user'");
        }
        if (!transaction.hasTable("class_RealmUser")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmUser' for field 'user'");
        }
        Table userTable = transaction.getTable("class_RealmUser");
        // The user link must point at a table with class_RealmUser's schema.
        if (!table.getLinkTarget(columnInfo.userIndex).hasSameSchema(userTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'user': '" + table.getLinkTarget(columnInfo.userIndex).getName() + "' expected - was '" + userTable.getName() + "'");
        }
        if (!columnTypes.containsKey("totalCardsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'totalCardsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("totalCardsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'totalCardsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.totalCardsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'totalCardsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'totalCardsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when every field passed. The indices built before the checks are returned
        // for proxies to share.
        return columnInfo;
    }

    /**
     * Table name used for this model, the same name initTable creates and validateTable checks.
     */
    public static String getTableName() {
        return "class_RealmLearner";
    }

    /**
     * Returns the shared unmodifiable list built in the static initializer.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null uid in json, an existing row with that uid is reused through
     * a new proxy; otherwise a new row is created. Only keys present in json are then written, so
     * missing keys keep the row's current values. Nested objects recurse into the related proxies
     * with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.cylelix.lom.data.model.realm.RealmLearner createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.cylelix.lom.data.model.realm.RealmLearner obj = null;
        if (update) {
            Table table = realm.getTable(com.cylelix.lom.data.model.realm.RealmLearner.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // json.isNull is true for both a missing and a null uid. Either way rowIndex stays -1,
            // the same value findFirstString gives when no row matches, and a new object is
            // created below.
            if (!json.isNull("uid")) {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
            }
            if (rowIndex != -1L) {
                // The proxy for the found row is assembled by hand from the shared column info,
                // the Realm and an unchecked row at the found index.
                obj = new RealmLearnerRealmProxy(realm.getColumnInfo(com.cylelix.lom.data.model.realm.RealmLearner.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            // createObject is called without a key. uid is written afterwards only if json
            // contains it.
            obj = realm.createObject(com.cylelix.lom.data.model.realm.RealmLearner.class);
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // setUid throws IllegalArgumentException on null, so a JSON uid of null stops the
                // import at this point.
                obj.setUid(null);
            } else {
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("totalViewedCards")) {
            if (json.isNull("totalViewedCards")) {
                // A non-nullable primitive field rejects an explicit JSON null instead of falling
                // back to a default. A missing key is simply skipped.
                throw new IllegalArgumentException("Trying to set non-nullable field totalViewedCards to null.");
            } else {
                obj.setTotalViewedCards(json.getInt("totalViewedCards"));
            }
        }
        if (json.has("studiousness")) {
            if (json.isNull("studiousness")) {
                throw new IllegalArgumentException("Trying to set non-nullable field studiousness to null.");
            } else {
                obj.setStudiousness(json.getDouble("studiousness"));
            }
        }
        if (json.has("progressSynced")) {
            if (json.isNull("progressSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field progressSynced to null.");
            } else {
                obj.setProgressSynced(json.getBoolean("progressSynced"));
            }
        }
        if (json.has("firstLaunchDate")) {
            if (json.isNull("firstLaunchDate")) {
                obj.setFirstLaunchDate(null);
            } else {
                // A string date is parsed by JsonUtils.stringToDate. Any other value is read with
                // getLong as milliseconds since the epoch, the unit Date(long) takes.
                Object timestamp = json.get("firstLaunchDate");
                if (timestamp instanceof String) {
                    obj.setFirstLaunchDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    obj.setFirstLaunchDate(new Date(json.getLong("firstLaunchDate")));
                }
            }
        }
        if (json.has("suggestedStep")) {
            if (json.isNull("suggestedStep")) {
                obj.setSuggestedStep(null);
            } else {
                // The nested object is created or updated by RealmStepRealmProxy under the same
                // update flag, and the link is then set to the object it returns.
                com.cylelix.lom.data.model.realm.RealmStep suggestedStepObj = RealmStepRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("suggestedStep"), update);
                obj.setSuggestedStep(suggestedStepObj);
            }
        }
        if (json.has("learnerActivities")) {
            if (json.isNull("learnerActivities")) {
                obj.setLearnerActivities(null);
            } else {
                // The list is cleared first, so the JSON array replaces the existing links. Each
                // element is created or updated through RealmLearnerActivityRealmProxy and then
                // appended in array order.
                obj.getLearnerActivities().clear();
                JSONArray array = json.getJSONArray("learnerActivities");
                for (int i = 0; i < array.length(); i++) {
                    com.cylelix.lom.data.model.realm.RealmLearnerActivity item = RealmLearnerActivityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getLearnerActivities().add(item);
                }
            }
        }
        if (json.has("lastPushRefreshTimestamp")) {
            if (json.isNull("lastPushRefreshTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lastPushRefreshTimestamp to null.");
            } else {
                obj.setLastPushRefreshTimestamp(json.getLong("lastPushRefreshTimestamp"));
            }
        }
        if (json.has("user")) {
            if (json.isNull("user")) {
                obj.setUser(null);
            } else {
                // Same nested handling as suggestedStep, using the user proxy.
                com.cylelix.lom.data.model.realm.RealmUser userObj = RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                obj.setUser(userObj);
            }
        }
        if (json.has("totalCardsCount")) {
            if (json.isNull("totalCardsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field totalCardsCount to null.");
            } else {
                obj.setTotalCardsCount(json.getInt("totalCardsCount"));
            }
        }
        return obj;
    }

    /**
     * Creates a new object without any uid lookup; unlike the JSONObject path, there is no update
     * option. Name-value pairs are read in stream order, and later pairs overwrite earlier ones
     * for the same name.
     */
    @SuppressWarnings("cast")
    public static com.cylelix.lom.data.model.realm.RealmLearner createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.cylelix.lom.data.model.realm.RealmLearner obj = realm.createObject(com.cylelix.lom.data.model.realm.RealmLearner.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // The null token is consumed with skipValue before acting on it, so the reader
                // moves past the value. Passing null to setUid then throws.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("totalViewedCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is skipped before the exception is thrown, so the reader already
                    // sits past the value when the caller catches it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field totalViewedCards to null.");
                } else {
                    obj.setTotalViewedCards(reader.nextInt());
                }
            } else if (name.equals("studiousness")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field studiousness to null.");
                } else {
                    obj.setStudiousness(reader.nextDouble());
                }
            } else if (name.equals("progressSynced")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field progressSynced to null.");
                } else {
                    obj.setProgressSynced(reader.nextBoolean());
                }
            } else if (name.equals("firstLaunchDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFirstLaunchDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        obj.setFirstLaunchDate(new Date(timestamp));
                    }
                } else {
                    obj.setFirstLaunchDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("suggestedStep")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSuggestedStep(null);
                } else {
                    // The nested object is read from the same reader, which moves past the step's
                    // closing brace before the link is set.
                    com.cylelix.lom.data.model.realm.RealmStep suggestedStepObj = RealmStepRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSuggestedStep(suggestedStepObj);
                }
            } else if (name.equals("learnerActivities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLearnerActivities(null);
                } else {
                    // Elements are read in place from the same reader and appended to the new
                    // object's list, and endArray consumes the closing bracket.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.cylelix.lom.data.model.realm.RealmLearnerActivity item = RealmLearnerActivityRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getLearnerActivities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("lastPushRefreshTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lastPushRefreshTimestamp to null.");
                } else {
                    obj.setLastPushRefreshTimestamp(reader.nextLong());
                }
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser(null);
                } else {
                    com.cylelix.lom.data.model.realm.RealmUser userObj = RealmUserRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUser(userObj);
                }
            } else if (name.equals("totalCardsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field totalCardsCount to null.");
                } else {
                    obj.setTotalCardsCount(reader.nextInt());
                }
            } else {
                // Unknown names have their value skipped whatever its shape, which keeps the
                // reader on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a Realm at the same path is returned as is. With update, a
     * row with the same uid is updated in place; when none exists, the object is copied as a new
     * row. The cache maps source objects to managed ones, so a related object seen twice is copied
     * once.
     */
    public static com.cylelix.lom.data.model.realm.RealmLearner copyOrUpdate(Realm realm, com.cylelix.lom.data.model.realm.RealmLearner object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Paths are compared rather than Realm instances, so two instances on the same file count
        // as the same store.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.cylelix.lom.data.model.realm.RealmLearner realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.cylelix.lom.data.model.realm.RealmLearner.class);
            long pkColumnIndex = table.getPrimaryKey();
            // update matches rows by primary key, so a null uid throws before any lookup.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new io.realm.RealmLearnerRealmProxy(realm.getColumnInfo(com.cylelix.lom.data.model.realm.RealmLearner.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached before update runs, so cache lookups for this object during
                // the nested updates resolve to this row.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row matched, so canUpdate turns false and copy creates a new row. The
                // original update flag still goes to copy for nested objects.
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
     * Creates the row with uid passed to createObject, registers it in the cache, then copies
     * every field. Related objects are reused from the cache when already copied; otherwise they
     * are copied through their own proxy's copyOrUpdate with the same update flag.
     */
    public static com.cylelix.lom.data.model.realm.RealmLearner copy(Realm realm, com.cylelix.lom.data.model.realm.RealmLearner newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.cylelix.lom.data.model.realm.RealmLearner realmObject = realm.createObject(com.cylelix.lom.data.model.realm.RealmLearner.class, newObject.getUid());
        // The entry exists before any nested copy starts, so any lookup of newObject in the shared
        // cache during those copies finds this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());
        realmObject.setTotalViewedCards(newObject.getTotalViewedCards());
        realmObject.setStudiousness(newObject.getStudiousness());
        realmObject.setProgressSynced(newObject.isProgressSynced());
        realmObject.setFirstLaunchDate(newObject.getFirstLaunchDate());
        com.cylelix.lom.data.model.realm.RealmStep suggestedStepObj = newObject.getSuggestedStep();
        if (suggestedStepObj != null) {
            // A step already in the cache is linked directly, so two learners sharing one source
            // step end up linked to one managed row.
            com.cylelix.lom.data.model.realm.RealmStep cachesuggestedStep = (com.cylelix.lom.data.model.realm.RealmStep) cache.get(suggestedStepObj);
            if (cachesuggestedStep != null) {
                realmObject.setSuggestedStep(cachesuggestedStep);
            } else {
                realmObject.setSuggestedStep(RealmStepRealmProxy.copyOrUpdate(realm, suggestedStepObj, update, cache));
            }
        } else {
            realmObject.setSuggestedStep(null);
        }
        RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity> learnerActivitiesList = newObject.getLearnerActivities();
        if (learnerActivitiesList != null) {
            RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity> learnerActivitiesRealmList = realmObject.getLearnerActivities();
            // Items are appended to the new row's list in source order. A cached item is linked
            // again rather than copied a second time.
            for (int i = 0; i < learnerActivitiesList.size(); i++) {
                com.cylelix.lom.data.model.realm.RealmLearnerActivity learnerActivitiesItem = learnerActivitiesList.get(i);
                com.cylelix.lom.data.model.realm.RealmLearnerActivity cachelearnerActivities = (com.cylelix.lom.data.model.realm.RealmLearnerActivity) cache.get(learnerActivitiesItem);
                if (cachelearnerActivities != null) {
                    learnerActivitiesRealmList.add(cachelearnerActivities);
                } else {
                    learnerActivitiesRealmList.add(RealmLearnerActivityRealmProxy.copyOrUpdate(realm, learnerActivitiesList.get(i), update, cache));
                }
            }
        }
        realmObject.setLastPushRefreshTimestamp(newObject.getLastPushRefreshTimestamp());
        com.cylelix.lom.data.model.realm.RealmUser userObj = newObject.getUser();
        if (userObj != null) {
            com.cylelix.lom.data.model.realm.RealmUser cacheuser = (com.cylelix.lom.data.model.realm.RealmUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                realmObject.setUser(RealmUserRealmProxy.copyOrUpdate(realm, userObj, update, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        realmObject.setTotalCardsCount(newObject.getTotalCardsCount());
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which already matches because the row was found by it.
     * Nested objects go through their proxies with update true, so related rows with matching keys
     * are updated as well. Null links are cleared, so the row mirrors newObject.
     */
    static com.cylelix.lom.data.model.realm.RealmLearner update(Realm realm, com.cylelix.lom.data.model.realm.RealmLearner realmObject, com.cylelix.lom.data.model.realm.RealmLearner newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setTotalViewedCards(newObject.getTotalViewedCards());
        realmObject.setStudiousness(newObject.getStudiousness());
        realmObject.setProgressSynced(newObject.isProgressSynced());
        realmObject.setFirstLaunchDate(newObject.getFirstLaunchDate());
        com.cylelix.lom.data.model.realm.RealmStep suggestedStepObj = newObject.getSuggestedStep();
        if (suggestedStepObj != null) {
            com.cylelix.lom.data.model.realm.RealmStep cachesuggestedStep = (com.cylelix.lom.data.model.realm.RealmStep) cache.get(suggestedStepObj);
            if (cachesuggestedStep != null) {
                realmObject.setSuggestedStep(cachesuggestedStep);
            } else {
                // update is always true here, unlike copy, which forwards its caller's flag.
                realmObject.setSuggestedStep(RealmStepRealmProxy.copyOrUpdate(realm, suggestedStepObj, true, cache));
            }
        } else {
            realmObject.setSuggestedStep(null);
        }
        RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity> learnerActivitiesList = newObject.getLearnerActivities();
        RealmList<com.cylelix.lom.data.model.realm.RealmLearnerActivity> learnerActivitiesRealmList = realmObject.getLearnerActivities();
        // Clearing before the loop makes the list equal newObject's list, in order. A null source
        // list leaves it empty.
        learnerActivitiesRealmList.clear();
        if (learnerActivitiesList != null) {
            for (int i = 0; i < learnerActivitiesList.size(); i++) {
                com.cylelix.lom.data.model.realm.RealmLearnerActivity learnerActivitiesItem = learnerActivitiesList.get(i);
                com.cylelix.lom.data.model.realm.RealmLearnerActivity cachelearnerActivities = (com.cylelix.lom.data.model.realm.RealmLearnerActivity) cache.get(learnerActivitiesItem);
                if (cachelearnerActivities != null) {
                    learnerActivitiesRealmList.add(cachelearnerActivities);
                } else {
                    learnerActivitiesRealmList.add(RealmLearnerActivityRealmProxy.copyOrUpdate(realm, learnerActivitiesList.get(i), true, cache));
                }
            }
        }
        realmObject.setLastPushRefreshTimestamp(newObject.getLastPushRefreshTimestamp());
        com.cylelix.lom.data.model.realm.RealmUser userObj = newObject.getUser();
        if (userObj != null) {
            com.cylelix.lom.data.model.realm.RealmUser cacheuser = (com.cylelix.lom.data.model.realm.RealmUser) cache.get(userObj);
            if (cacheuser != null) {
                realmObject.setUser(cacheuser);
            } else {
                realmObject.setUser(RealmUserRealmProxy.copyOrUpdate(realm, userObj, true, cache));
            }
        } else {
            realmObject.setUser(null);
        }
        realmObject.setTotalCardsCount(newObject.getTotalCardsCount());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text instead of reading its row.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLearner = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalViewedCards:");
        stringBuilder.append(getTotalViewedCards());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studiousness:");
        stringBuilder.append(getStudiousness());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progressSynced:");
        stringBuilder.append(isProgressSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstLaunchDate:");
        // Linked objects appear only as their class name or null, and the list only as its size,
        // e.g. RealmList<RealmLearnerActivity>[3], so printing never walks related rows.
        stringBuilder.append(getFirstLaunchDate() != null ? getFirstLaunchDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suggestedStep:");
        stringBuilder.append(getSuggestedStep() != null ? "RealmStep" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{learnerActivities:");
        stringBuilder.append("RealmList<RealmLearnerActivity>[").append(getLearnerActivities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastPushRefreshTimestamp:");
        stringBuilder.append(getLastPushRefreshTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user:");
        stringBuilder.append(getUser() != null ? "RealmUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCardsCount:");
        stringBuilder.append(getTotalCardsCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three values equals compares: Realm path, table name and
        // row index. Proxies that are equal therefore hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index's two 32-bit halves are XORed into an int, e.g. index 5 contributes 5,
        // since its upper half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal means the same class and the same row index of the same table in a Realm at the
        // same path. Field values are not compared, so two rows with identical data are unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmLearnerRealmProxy aRealmLearner = (RealmLearnerRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmLearner.realm.getPath();
        // Null-safe string comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmLearner.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (row.getIndex() != aRealmLearner.row.getIndex()) return false;

        return true;
    }

}
