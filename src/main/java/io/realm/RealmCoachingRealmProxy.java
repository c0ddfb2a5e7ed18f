/*
 * Maps RealmCoaching fields onto one stored row per proxy, reaching each column through
 * precomputed indices. initTable creates the table and its link targets on first use;
 * validateTable checks an existing table against the 24-column layout and returns the
 * RealmCoachingColumnInfo the constructor needs. Data enters three ways: the JSONObject import,
 * which can reuse a row found by uid; the JsonReader import, which adds a row; and copyOrUpdate,
 * which copies a source object or overwrites a matching row. copy and update share an identity
 * cache so nested objects are written once. Equality and hashing follow the stored row, not field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmToolboxCategory;
import com.cylelix.lom.data.model.realm.RealmTraining;
import com.cylelix.lom.data.model.realm.RealmUnlockCondition;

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
 * Proxy that backs a RealmCoaching with a row of table "class_RealmCoaching". Every accessor reads
 * or writes that row directly, so it needs both realm and row to be set.
 */
public class RealmCoachingRealmProxy extends RealmCoaching implements RealmObjectProxy {

    /**
     * Persisted field names, in the same order as the columns that initTable adds.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The names go into a local list that is published only as an unmodifiable view, so every
        // caller of getFieldNames gets the same instance and none of them can change it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("position");
        fieldNames.add("type");
        fieldNames.add("layout");
        fieldNames.add("title");
        fieldNames.add("locked");
        fieldNames.add("completed");
        fieldNames.add("visible");
        fieldNames.add("training");
        fieldNames.add("sequences");
        fieldNames.add("unlockConditions");
        fieldNames.add("triggeredUnlockConditions");
        fieldNames.add("progressSum");
        fieldNames.add("viewedCardsCount");
        fieldNames.add("cardsCount");
        fieldNames.add("availableSequencesCount");
        fieldNames.add("shouldDisplayIntroduction");
        fieldNames.add("toolboxCategories");
        fieldNames.add("picto");
        fieldNames.add("image");
        fieldNames.add("coachingDescription");
        fieldNames.add("cachedAttributedCoachingDescription");
        fieldNames.add("status");
        fieldNames.add("timestamp");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Every accessor passes one of these indices to row, so a ColumnInfo built for a different
     * table layout would make reads and writes land in the wrong columns.
     */
    private final RealmCoachingColumnInfo columnInfo;

    RealmCoachingRealmProxy(ColumnInfo columnInfo) {
        // The cast fails unless the ColumnInfo comes from validateTable or from the nested
        // RealmCoachingColumnInfo.
        this.columnInfo = (RealmCoachingColumnInfo) columnInfo;
    }

    @Override
    public String getUid() {
        // realm.checkIfValid runs before row in this and every other accessor, so a realm rejected
        // by that check stops the call before any column is read or written.
        realm.checkIfValid();
        // uid is a non-nullable column and setUid rejects null, so any value written through this
        // class is non-null.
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
        // The value becomes the row's primary key, which the JSON import and copyOrUpdate later
        // match with findFirstString.
        row.setString(columnInfo.uidIndex, value);
    }

    @Override
    public int getPosition() {
        realm.checkIfValid();
        // The column holds a 64-bit long and the cast keeps only its low 32 bits, so a stored
        // 4294967297 (2^32 + 1) reads back as 1; a value written through setPosition started as an
        // int and reads back unchanged.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so -5 is stored as -5 and getPosition returns -5.
        row.setLong(columnInfo.positionIndex, value);
    }

    @Override
    public int getType() {
        realm.checkIfValid();
        // type is narrowed from long to int in the same way as position.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    @Override
    public void setType(int value) {
        realm.checkIfValid();
        // Stored as a long like every int field of this class; there is no range check on the
        // value.
        row.setLong(columnInfo.typeIndex, value);
    }

    @Override
    public int getLayout() {
        realm.checkIfValid();
        // layout uses the same long column and int narrowing as position and type.
        return (int) row.getLong(columnInfo.layoutIndex);
    }

    @Override
    public void setLayout(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.layoutIndex, value);
    }

    @Override
    public String getTitle() {
        realm.checkIfValid();
        // title is one of the nullable string columns, so this can return null.
        return row.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        realm.checkIfValid();
        // Null is written with setNull instead of setString; this depends on title being created
        // nullable in initTable, which validateTable also requires of an existing table.
        if (value == null) {
            row.setNull(columnInfo.titleIndex);
        } else {
            row.setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public boolean isLocked() {
        realm.checkIfValid();
        // locked is a non-nullable boolean column, so the getter has no null case to handle.
        return row.getBoolean(columnInfo.lockedIndex);
    }

    @Override
    public void setLocked(boolean value) {
        realm.checkIfValid();
        // Writes straight to the row; there is no in-memory copy of the flag to keep in step.
        row.setBoolean(columnInfo.lockedIndex, value);
    }

    @Override
    public boolean isCompleted() {
        realm.checkIfValid();
        // completed follows the same non-nullable boolean rules as locked.
        return row.getBoolean(columnInfo.completedIndex);
    }

    @Override
    public void setCompleted(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.completedIndex, value);
    }

    @Override
    public boolean isVisible() {
        realm.checkIfValid();
        // visible follows the same non-nullable boolean rules as locked.
        return row.getBoolean(columnInfo.visibleIndex);
    }

    @Override
    public void setVisible(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.visibleIndex, value);
    }

    @Override
    public RealmTraining getTraining() {
        realm.checkIfValid();
        // An empty link returns null here without asking realm for an object, so callers must
        // handle a missing training.
        if (row.isNullLink(columnInfo.trainingIndex)) {
            return null;
        }
        // The link holds a row index in the RealmTraining table, and realm.get turns that index
        // into a RealmTraining; nothing is cached in a field, so each call asks realm again.
        return realm.get(RealmTraining.class, row.getLink(columnInfo.trainingIndex));
    }

    @Override
    public void setTraining(RealmTraining value) {
        realm.checkIfValid();
        if (value == null) {
            // nullifyLink empties only this link; the RealmTraining row it pointed to stays in its
            // own table.
            row.nullifyLink(columnInfo.trainingIndex);
            return;
        }
        // The link stores only the row index of value, so value must already be backed by a row in
        // this realm.
        row.setLink(columnInfo.trainingIndex, value.row.getIndex());
    }

    /**
     * Returns the linked objects as a live RealmList. The wrapper is built on the first call and
     * reused afterwards. When the row gives no link view, a shared static empty list is returned
     * and nothing is cached, so a later call tries again.
     */
    @Override
    public RealmList<RealmSequence> getSequences() {
        realm.checkIfValid();
        // use the cached value if available
        if (sequencesRealmList != null) {
            return sequencesRealmList;
        } else {
            // getLinkList is asked only while nothing is cached, so after the first non-null
            // result the column is not read again for this instance.
            LinkView linkView = row.getLinkList(columnInfo.sequencesIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_SEQUENCES;
            } else {
                // The wrapper is given linkView and realm, so reads and adds through it act on
                // this row's stored link list rather than on a detached copy.
                sequencesRealmList = new RealmList<RealmSequence>(RealmSequence.class, linkView, realm);
                return sequencesRealmList;
            }
        }
    }

    /**
     * Replaces the whole list. The existing links are cleared first, so null leaves the list empty.
     * Each element is linked by its row index, so it must already be a row of the RealmSequence
     * table in this Realm.
     */
    @Override
    public void setSequences(RealmList<RealmSequence> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.sequencesIndex);
        // Because clearing comes first, a non-null value replaces the old links instead of
        // extending them; for example, stored links [a, b] set to [c] end as [c].
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are appended in iteration order, one link per occurrence, so a list [a, a, b]
        // stores three links with a twice.
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmUnlockCondition> getUnlockConditions() {
        realm.checkIfValid();
        // use the cached value if available
        if (unlockConditionsRealmList != null) {
            return unlockConditionsRealmList;
        } else {
            // Same lookup-and-cache steps as getSequences; the wrapper lives in
            // unlockConditionsRealmList and is typed for RealmUnlockCondition.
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
        // Same replace-all steps as setSequences: all links of this column are removed, then each
        // element's row index in the RealmUnlockCondition table is appended.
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
    public RealmList<RealmUnlockCondition> getTriggeredUnlockConditions() {
        realm.checkIfValid();
        // use the cached value if available
        if (triggeredUnlockConditionsRealmList != null) {
            return triggeredUnlockConditionsRealmList;
        } else {
            // triggeredUnlockConditions links into the same RealmUnlockCondition table as
            // unlockConditions but through its own column, so the two lists are independent and
            // one row can appear in both.
            LinkView linkView = row.getLinkList(columnInfo.triggeredUnlockConditionsIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_TRIGGEREDUNLOCKCONDITIONS;
            } else {
                triggeredUnlockConditionsRealmList = new RealmList<RealmUnlockCondition>(RealmUnlockCondition.class, linkView, realm);
                return triggeredUnlockConditionsRealmList;
            }
        }
    }

    @Override
    public void setTriggeredUnlockConditions(RealmList<RealmUnlockCondition> value) {
        realm.checkIfValid();
        // Clears only this column's links; the unlockConditions list of the same row keeps its own
        // links.
        LinkView links = row.getLinkList(columnInfo.triggeredUnlockConditionsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public int getProgressSum() {
        realm.checkIfValid();
        // progressSum is narrowed from the stored long to int like position.
        return (int) row.getLong(columnInfo.progressSumIndex);
    }

    @Override
    public void setProgressSum(int value) {
        realm.checkIfValid();
        // No bounds are applied, so a negative sum is stored as given.
        row.setLong(columnInfo.progressSumIndex, value);
    }

    @Override
    public int getViewedCardsCount() {
        realm.checkIfValid();
        // viewedCardsCount is stored and read like position: widened to long on write, narrowed
        // back to int on read.
        return (int) row.getLong(columnInfo.viewedCardsCountIndex);
    }

    @Override
    public void setViewedCardsCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.viewedCardsCountIndex, value);
    }

    @Override
    public int getCardsCount() {
        realm.checkIfValid();
        // cardsCount uses the same long column and int narrowing; nothing here ties it to
        // viewedCardsCount or to the sequences list size.
        return (int) row.getLong(columnInfo.cardsCountIndex);
    }

    @Override
    public void setCardsCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.cardsCountIndex, value);
    }

    @Override
    public int getAvailableSequencesCount() {
        realm.checkIfValid();
        // availableSequencesCount is a stored value of its own, not computed from the sequences
        // list.
        return (int) row.getLong(columnInfo.availableSequencesCountIndex);
    }

    @Override
    public void setAvailableSequencesCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.availableSequencesCountIndex, value);
    }

    @Override
    public boolean isShouldDisplayIntroduction() {
        realm.checkIfValid();
        // shouldDisplayIntroduction is a non-nullable boolean column like locked.
        return row.getBoolean(columnInfo.shouldDisplayIntroductionIndex);
    }

    @Override
    public void setShouldDisplayIntroduction(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.shouldDisplayIntroductionIndex, value);
    }

    @Override
    public RealmList<RealmToolboxCategory> getToolboxCategories() {
        realm.checkIfValid();
        // use the cached value if available
        if (toolboxCategoriesRealmList != null) {
            return toolboxCategoriesRealmList;
        } else {
            // Cached in toolboxCategoriesRealmList under the same rules as the other list getters.
            LinkView linkView = row.getLinkList(columnInfo.toolboxCategoriesIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_TOOLBOXCATEGORIES;
            } else {
                toolboxCategoriesRealmList = new RealmList<RealmToolboxCategory>(RealmToolboxCategory.class, linkView, realm);
                return toolboxCategoriesRealmList;
            }
        }
    }

    @Override
    public void setToolboxCategories(RealmList<RealmToolboxCategory> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.toolboxCategoriesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Only the element's row index is stored, so each element must already be a row of the
            // RealmToolboxCategory table in this realm.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public String getPicto() {
        realm.checkIfValid();
        // picto is a nullable string column, so this can return null.
        return row.getString(columnInfo.pictoIndex);
    }

    @Override
    public void setPicto(String value) {
        realm.checkIfValid();
        // Same null handling as setTitle: picto is one of the five string columns created
        // nullable.
        if (value == null) {
            row.setNull(columnInfo.pictoIndex);
        } else {
            row.setString(columnInfo.pictoIndex, value);
        }
    }

    @Override
    public String getImage() {
        realm.checkIfValid();
        // image is nullable and may come back as null.
        return row.getString(columnInfo.imageIndex);
    }

    @Override
    public void setImage(String value) {
        realm.checkIfValid();
        // Null clears the stored image through setNull, as for the other nullable strings.
        if (value == null) {
            row.setNull(columnInfo.imageIndex);
        } else {
            row.setString(columnInfo.imageIndex, value);
        }
    }

    @Override
    public String getCoachingDescription() {
        realm.checkIfValid();
        // coachingDescription is nullable and may come back as null.
        return row.getString(columnInfo.coachingDescriptionIndex);
    }

    @Override
    public void setCoachingDescription(String value) {
        realm.checkIfValid();
        // Same setNull path for null as the other nullable string fields.
        if (value == null) {
            row.setNull(columnInfo.coachingDescriptionIndex);
        } else {
            row.setString(columnInfo.coachingDescriptionIndex, value);
        }
    }

    @Override
    public String getCachedAttributedCoachingDescription() {
        realm.checkIfValid();
        // cachedAttributedCoachingDescription is a plain stored string; nothing in this class
        // fills it from coachingDescription.
        return row.getString(columnInfo.cachedAttributedCoachingDescriptionIndex);
    }

    @Override
    public void setCachedAttributedCoachingDescription(String value) {
        realm.checkIfValid();
        // Null clears the value through setNull; the column was created nullable in initTable.
        if (value == null) {
            row.setNull(columnInfo.cachedAttributedCoachingDescriptionIndex);
        } else {
            row.setString(columnInfo.cachedAttributedCoachingDescriptionIndex, value);
        }
    }

    @Override
    public int getStatus() {
        realm.checkIfValid();
        // status is narrowed from long to int in the same way as position.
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
        // timestamp is the only long field and is returned without narrowing, so the full 64-bit
        // value written by setTimestamp reads back unchanged.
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
    private static RealmList<RealmSequence> EMPTY_REALM_LIST_SEQUENCES = new RealmList<RealmSequence>();
    private static RealmList<RealmUnlockCondition> EMPTY_REALM_LIST_UNLOCKCONDITIONS = new RealmList<RealmUnlockCondition>();
    /**
     * unlockConditions and triggeredUnlockConditions each get their own empty list even though
     * both hold RealmUnlockCondition.
     */
    private static RealmList<RealmUnlockCondition> EMPTY_REALM_LIST_TRIGGEREDUNLOCKCONDITIONS = new RealmList<RealmUnlockCondition>();
    private static RealmList<RealmToolboxCategory> EMPTY_REALM_LIST_TOOLBOXCATEGORIES = new RealmList<RealmToolboxCategory>();
    /**
     * Per-instance wrappers, built lazily by the list getters and then reused.
     */
    private RealmList<RealmSequence> sequencesRealmList;
    private RealmList<RealmUnlockCondition> unlockConditionsRealmList;
    /**
     * Kept apart from unlockConditionsRealmList although the element type matches, because each
     * wraps the link view of a different column.
     */
    private RealmList<RealmUnlockCondition> triggeredUnlockConditionsRealmList;
    private RealmList<RealmToolboxCategory> toolboxCategoriesRealmList;

    /**
     * Creates the table only when it is absent. An existing table is returned as it is, without
     * checking its schema; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // hasTable is checked first so that columns are only ever added to a table this call has
        // just created.
        if (!transaction.hasTable("class_RealmCoaching")) {
            // getTable with a name hasTable just reported absent yields the new, column-less table
            // that the following calls fill.
            Table table = transaction.getTable("class_RealmCoaching");
            // The third argument is nullability: only title, picto, image, coachingDescription and
            // cachedAttributedCoachingDescription pass true, exactly the fields whose setters call
            // setNull.
            table.addColumn(ColumnType.STRING, "uid", false);
            // Java int fields get the INTEGER column type, the same type timestamp, a long, gets
            // later.
            table.addColumn(ColumnType.INTEGER, "position", false);
            table.addColumn(ColumnType.INTEGER, "type", false);
            table.addColumn(ColumnType.INTEGER, "layout", false);
            table.addColumn(ColumnType.STRING, "title", true);
            // Booleans are created non-nullable, matching the primitive boolean getters.
            table.addColumn(ColumnType.BOOLEAN, "locked", false);
            table.addColumn(ColumnType.BOOLEAN, "completed", false);
            table.addColumn(ColumnType.BOOLEAN, "visible", false);
            // A link column needs its target table, so a missing target table is created before the
            // link is added.
            if (!transaction.hasTable("class_RealmTraining")) {
                // Delegates to RealmTrainingRealmProxy so that table gets its own columns before
                // the training link points at it.
                RealmTrainingRealmProxy.initTable(transaction);
            }
            // LINK holds at most one target row, matching the single RealmTraining field.
            table.addColumnLink(ColumnType.LINK, "training", transaction.getTable("class_RealmTraining"));
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            // LINK_LIST holds an ordered list of row indices in the target table, which
            // getSequences wraps in a RealmList.
            table.addColumnLink(ColumnType.LINK_LIST, "sequences", transaction.getTable("class_RealmSequence"));
            if (!transaction.hasTable("class_RealmUnlockCondition")) {
                RealmUnlockConditionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "unlockConditions", transaction.getTable("class_RealmUnlockCondition"));
            // By now the RealmUnlockCondition table exists from the branch just above, so this
            // check finds it and both list columns target the same table.
            if (!transaction.hasTable("class_RealmUnlockCondition")) {
                RealmUnlockConditionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "triggeredUnlockConditions", transaction.getTable("class_RealmUnlockCondition"));
            // Plain columns continue after the links, so column order here keeps following
            // FIELD_NAMES.
            table.addColumn(ColumnType.INTEGER, "progressSum", false);
            table.addColumn(ColumnType.INTEGER, "viewedCardsCount", false);
            table.addColumn(ColumnType.INTEGER, "cardsCount", false);
            table.addColumn(ColumnType.INTEGER, "availableSequencesCount", false);
            table.addColumn(ColumnType.BOOLEAN, "shouldDisplayIntroduction", false);
            if (!transaction.hasTable("class_RealmToolboxCategory")) {
                RealmToolboxCategoryRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "toolboxCategories", transaction.getTable("class_RealmToolboxCategory"));
            table.addColumn(ColumnType.STRING, "picto", true);
            table.addColumn(ColumnType.STRING, "image", true);
            table.addColumn(ColumnType.STRING, "coachingDescription", true);
            table.addColumn(ColumnType.STRING, "cachedAttributedCoachingDescription", true);
            table.addColumn(ColumnType.INTEGER, "status", false);
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            // The search index is added before the primary key is set, which is what validateTable
            // later requires on "uid".
            table.addSearchIndex(table.getColumnIndex("uid"));
            // setPrimaryKey takes the column by name; from here on getPrimaryKey reports uid's
            // column index, which the JSON and copy paths use for their uid lookups.
            table.setPrimaryKey("uid");
            return table;
        }
        return transaction.getTable("class_RealmCoaching");
    }

    /**
     * Checks that the stored table matches this model and returns the column indices to use. Any
     * mismatch throws RealmMigrationNeededException instead of opening with a wrong layout.
     */
    public static RealmCoachingColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table fails first, before any column is read, so the message names the class
        // rather than a count of zero.
        if (!transaction.hasTable("class_RealmCoaching")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmCoaching class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmCoaching");
        final long columnCount = table.getColumnCount();
        // Requires exactly 24 columns, so an extra column fails here as well as a missing one.
        if (columnCount != 24) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 24 but was " + columnCount);
        }
        // Types are gathered by column name, so the checks below find each field whatever position
        // its column has in the stored table.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The ColumnInfo is built before the per-field checks because the nullability checks below
        // need its column indices.
        final RealmCoachingColumnInfo columnInfo = new RealmCoachingColumnInfo(table, transaction.getPath());

        // Each field is checked in a fixed order, present, then type, then nullability, so a
        // missing column is reported as missing rather than as a wrong type.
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
        // getPrimaryKey returns a column index, so this compares positions; a key set on any other
        // column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // int fields must be INTEGER columns that are not nullable, because an int getter has no
        // way to return null.
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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

        if (!columnTypes.containsKey("layout")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'layout' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("layout") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'layout' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.layoutIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'layout' does support null values in the existing Realm file. Use corresponding boxed type for field 'layout' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // String fields other than uid are the reverse: the column must be nullable, since their
        // setters write null with setNull.
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        // Boolean fields follow the same non-nullable rule as the int fields.
        if (!columnTypes.containsKey("locked")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locked") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'locked' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lockedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'locked' does support null values in the existing Realm file. Use corresponding boxed type for field 'locked' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("completed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'completed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("completed") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'completed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.completedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'completed' does support null values in the existing Realm file. Use corresponding boxed type for field 'completed' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("visible")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'visible' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("visible") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'visible' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.visibleIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'visible' does support null values in the existing Realm file. Use corresponding boxed type for field 'visible' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Link fields are checked in three steps: the column type, then that the target class
        // table exists, then that the link really points at a table with that schema.
        if (!columnTypes.containsKey("training")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'training' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("training") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTraining' for field 'training'");
        }
        if (!transaction.hasTable("class_RealmTraining")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTraining' for field 'training'");
        }
        Table trainingTable = transaction.getTable("class_RealmTraining");
        // hasSameSchema compares the link's actual target with the table found by name, so a link
        // column aimed at some other table is rejected.
        if (!table.getLinkTarget(columnInfo.trainingIndex).hasSameSchema(trainingTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'training': '" + table.getLinkTarget(columnInfo.trainingIndex).getName() + "' expected - was '" + trainingTable.getName() + "'");
        }

        // List fields get the same three steps as training but with LINK_LIST; no nullability
        // check is made for link columns.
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
        if (!table.getLinkTarget(columnInfo.sequencesIndex).hasSameSchema(sequencesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sequences': '" + table.getLinkTarget(columnInfo.sequencesIndex).getName() + "' expected - was '" + sequencesTable.getName() + "'");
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

        // triggeredUnlockConditions is validated on its own, so a table whose second list points
        // elsewhere fails even when unlockConditions passes.
        if (!columnTypes.containsKey("triggeredUnlockConditions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'triggeredUnlockConditions'");
        }
        if (columnTypes.get("triggeredUnlockConditions") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmUnlockCondition' for field 'triggeredUnlockConditions'");
        }
        if (!transaction.hasTable("class_RealmUnlockCondition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmUnlockCondition' for field 'triggeredUnlockConditions'");
        }
        Table triggeredUnlockConditionsTable = transaction.getTable("class_RealmUnlockCondition");
        if (!table.getLinkTarget(columnInfo.triggeredUnlockConditionsIndex).hasSameSchema(triggeredUnlockConditionsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'triggeredUnlockConditions': '" + table.getLinkTarget(columnInfo.triggeredUnlockConditionsIndex).getName() + "' expected - was '" + triggeredUnlockConditionsTable.getName() + "'");
        }

        if (!columnTypes.containsKey("progressSum")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'progressSum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("progressSum") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'progressSum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.progressSumIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'progressSum' does support null values in the existing Realm file. Use corresponding boxed type for field 'progressSum' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("viewedCardsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'viewedCardsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("viewedCardsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'viewedCardsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.viewedCardsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'viewedCardsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'viewedCardsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("cardsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cardsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cardsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'cardsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.cardsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cardsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'cardsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("availableSequencesCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'availableSequencesCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("availableSequencesCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'availableSequencesCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.availableSequencesCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'availableSequencesCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'availableSequencesCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        if (!columnTypes.containsKey("shouldDisplayIntroduction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'shouldDisplayIntroduction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("shouldDisplayIntroduction") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'shouldDisplayIntroduction' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.shouldDisplayIntroductionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'shouldDisplayIntroduction' does support null values in the existing Realm file. Use corresponding boxed type for field 'shouldDisplayIntroduction' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // toolboxCategories is the last link field; the remaining checks are plain strings and
        // integers again.
        if (!columnTypes.containsKey("toolboxCategories")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'toolboxCategories'");
        }
        if (columnTypes.get("toolboxCategories") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmToolboxCategory' for field 'toolboxCategories'");
        }
        if (!transaction.hasTable("class_RealmToolboxCategory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmToolboxCategory' for field 'toolboxCategories'");
        }
        Table toolboxCategoriesTable = transaction.getTable("class_RealmToolboxCategory");
        if (!table.getLinkTarget(columnInfo.toolboxCategoriesIndex).hasSameSchema(toolboxCategoriesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'toolboxCategories': '" + table.getLinkTarget(columnInfo.toolboxCategoriesIndex).getName() + "' expected - was '" + toolboxCategoriesTable.getName() + "'");
        }

        if (!columnTypes.containsKey("picto")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'picto' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("picto") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'picto' in existing Realm file.");
        }
        // picto must be nullable for the same reason as title.
        if (!table.isColumnNullable(columnInfo.pictoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'picto' is required. Either set @Required to field 'picto' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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

        if (!columnTypes.containsKey("coachingDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coachingDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coachingDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'coachingDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.coachingDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'coachingDescription' is required. Either set @Required to field 'coachingDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }

        if (!columnTypes.containsKey("cachedAttributedCoachingDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cachedAttributedCoachingDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedAttributedCoachingDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cachedAttributedCoachingDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cachedAttributedCoachingDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cachedAttributedCoachingDescription' is required. Either set @Required to field 'cachedAttributedCoachingDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // INTEGER columns serve both int and long fields, so the check for this long field is the
        // same as the one for status.
        if (columnTypes.get("timestamp") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }

        // Reaching this line means the count was 24 and each of the 24 fields passed, so the
        // constructor can use these indices without further checks.
        return columnInfo;
    }

    public static String getTableName() {
        // Must equal the table name written out in initTable and validateTable; each of them uses
        // the same literal on its own.
        return "class_RealmCoaching";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list built in the static block, the same instance on
        // every call.
        return FIELD_NAMES;
    }

    /**
     * With update set, an object whose "uid" is already in the table is reused. Otherwise, or when
     * "uid" is absent or null, a new object is created. Keys missing from json leave the field
     * untouched.
     */
    public static RealmCoaching createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmCoaching obj = null;
        // Without update no lookup is made and a new row is created even if a row with the same
        // uid already exists.
        if (update) {
            Table table = realm.getTable(RealmCoaching.class);
            long pkColumnIndex = table.getPrimaryKey();
            // isNull in org.json is true for a missing key as well as for JSON null, so either
            // case skips the lookup and ends in a new row.
            if (!json.isNull("uid")) {
                // findFirstString returns -1 when no row holds this uid; the lookup uses the
                // table's key column from getPrimaryKey.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // The proxy is assembled by hand around the found row, so that row is changed
                    // in place instead of a new row being added.
                    obj = new RealmCoachingRealmProxy(realm.getColumnInfo(RealmCoaching.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // createObject is given no key value here; uid, when json has one, is written
            // afterwards through setUid.
            obj = realm.createObject(RealmCoaching.class);
        }
        // has and isNull together give three cases: absent keeps the field, JSON null clears it or
        // throws, any other value is written; for example {"title": null} clears title while {}
        // keeps it.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // An explicit null uid throws IllegalArgumentException from setUid.
                obj.setUid(null);
            } else {
                // On the update path this writes the same uid the row was just found by, so the
                // key does not change.
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                // An explicit null for a primitive field throws; no default value is stored.
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                // getInt accepts a number or a numeric string, so 3, "3" and 3.7 all give 3, and a
                // non-numeric value throws JSONException.
                obj.setPosition(json.getInt("position"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType(json.getInt("type"));
            }
        }
        if (json.has("layout")) {
            if (json.isNull("layout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field layout to null.");
            } else {
                obj.setLayout(json.getInt("layout"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.setTitle(null);
            } else {
                obj.setTitle(json.getString("title"));
            }
        }
        if (json.has("locked")) {
            if (json.isNull("locked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field locked to null.");
            } else {
                // getBoolean accepts a boolean or the strings "true" and "false" in any case;
                // anything else throws JSONException.
                obj.setLocked(json.getBoolean("locked"));
            }
        }
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field completed to null.");
            } else {
                obj.setCompleted(json.getBoolean("completed"));
            }
        }
        if (json.has("visible")) {
            if (json.isNull("visible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field visible to null.");
            } else {
                obj.setVisible(json.getBoolean("visible"));
            }
        }
        if (json.has("training")) {
            if (json.isNull("training")) {
                // A JSON null empties the training link; the RealmTraining row it pointed to is
                // left in its table.
                obj.setTraining(null);
            } else {
                // Nested objects are created or updated recursively with the same update flag.
                RealmTraining trainingObj = RealmTrainingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("training"), update);
                // setTraining stores the nested object's row index, which works because the
                // recursive call returned an object backed by a row of this realm.
                obj.setTraining(trainingObj);
            }
        }
        if (json.has("sequences")) {
            if (json.isNull("sequences")) {
                // setSequences(null) clears the links, so JSON null and an empty array end the
                // same way.
                obj.setSequences(null);
            } else {
                // Clearing first makes the array replace the stored list: an existing row updated
                // with [x] ends with just x, and [] leaves it empty.
                obj.getSequences().clear();
                JSONArray array = json.getJSONArray("sequences");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; getJSONObject throws JSONException
                    // for any other kind of element.
                    RealmSequence item = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // getSequences returns the cached wrapper after its first call, so every add
                    // in this loop goes to the same stored list.
                    obj.getSequences().add(item);
                }
            }
        }
        if (json.has("unlockConditions")) {
            if (json.isNull("unlockConditions")) {
                obj.setUnlockConditions(null);
            } else {
                obj.getUnlockConditions().clear();
                JSONArray array = json.getJSONArray("unlockConditions");
                for (int i = 0; i < array.length(); i++) {
                    // Same per-element recursion as sequences, into the RealmUnlockCondition
                    // table, with the same update flag.
                    RealmUnlockCondition item = RealmUnlockConditionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getUnlockConditions().add(item);
                }
            }
        }
        if (json.has("triggeredUnlockConditions")) {
            if (json.isNull("triggeredUnlockConditions")) {
                obj.setTriggeredUnlockConditions(null);
            } else {
                obj.getTriggeredUnlockConditions().clear();
                JSONArray array = json.getJSONArray("triggeredUnlockConditions");
                for (int i = 0; i < array.length(); i++) {
                    // These items go to the triggeredUnlockConditions column, separate from the
                    // unlockConditions list filled above.
                    RealmUnlockCondition item = RealmUnlockConditionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getTriggeredUnlockConditions().add(item);
                }
            }
        }
        if (json.has("progressSum")) {
            if (json.isNull("progressSum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field progressSum to null.");
            } else {
                obj.setProgressSum(json.getInt("progressSum"));
            }
        }
        if (json.has("viewedCardsCount")) {
            if (json.isNull("viewedCardsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field viewedCardsCount to null.");
            } else {
                obj.setViewedCardsCount(json.getInt("viewedCardsCount"));
            }
        }
        if (json.has("cardsCount")) {
            if (json.isNull("cardsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field cardsCount to null.");
            } else {
                obj.setCardsCount(json.getInt("cardsCount"));
            }
        }
        if (json.has("availableSequencesCount")) {
            if (json.isNull("availableSequencesCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field availableSequencesCount to null.");
            } else {
                obj.setAvailableSequencesCount(json.getInt("availableSequencesCount"));
            }
        }
        if (json.has("shouldDisplayIntroduction")) {
            if (json.isNull("shouldDisplayIntroduction")) {
                throw new IllegalArgumentException("Trying to set non-nullable field shouldDisplayIntroduction to null.");
            } else {
                obj.setShouldDisplayIntroduction(json.getBoolean("shouldDisplayIntroduction"));
            }
        }
        if (json.has("toolboxCategories")) {
            if (json.isNull("toolboxCategories")) {
                obj.setToolboxCategories(null);
            } else {
                obj.getToolboxCategories().clear();
                JSONArray array = json.getJSONArray("toolboxCategories");
                for (int i = 0; i < array.length(); i++) {
                    // Toolbox categories are imported one by one with the caller's update flag,
                    // like the other lists.
                    RealmToolboxCategory item = RealmToolboxCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getToolboxCategories().add(item);
                }
            }
        }
        if (json.has("picto")) {
            if (json.isNull("picto")) {
                obj.setPicto(null);
            } else {
                obj.setPicto(json.getString("picto"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.setImage(null);
            } else {
                obj.setImage(json.getString("image"));
            }
        }
        if (json.has("coachingDescription")) {
            if (json.isNull("coachingDescription")) {
                obj.setCoachingDescription(null);
            } else {
                obj.setCoachingDescription(json.getString("coachingDescription"));
            }
        }
        if (json.has("cachedAttributedCoachingDescription")) {
            if (json.isNull("cachedAttributedCoachingDescription")) {
                obj.setCachedAttributedCoachingDescription(null);
            } else {
                obj.setCachedAttributedCoachingDescription(json.getString("cachedAttributedCoachingDescription"));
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
                // getLong keeps the full 64-bit value; the int fields use getInt instead.
                obj.setTimestamp(json.getLong("timestamp"));
            }
        }
        // The same object is returned whether it was found by uid or newly created, so a parent's
        // recursive call can link it directly.
        return obj;
    }

    /**
     * Always creates a new object, with no primary key lookup. Unknown names are skipped.
     */
    public static RealmCoaching createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any token is read, so fields are written one by one as their
        // names arrive and a failure part way comes after earlier fields were already set.
        RealmCoaching obj = realm.createObject(RealmCoaching.class);
        // beginObject expects an object start; together with endObject below this consumes exactly
        // one object, so a parent call can carry on with its next name.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are handled in stream order, so a name that appears twice has its later value
            // win for plain fields and adds more items for lists.
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token first; for the nullable fields this leaves
                    // the reader on the next name.
                    reader.skipValue();
                    // setUid(null) throws IllegalArgumentException, so an explicit null uid ends
                    // the import.
                    obj.setUid(null);
                } else {
                    // nextString also accepts a number token and returns its text, so "uid": 42
                    // stores "42".
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The exception still ends parsing of this object, even though the null token
                    // was already consumed.
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    // nextInt reads a number or numeric string and throws NumberFormatException
                    // unless the value is an exact int, so 3.5 fails.
                    obj.setPosition(reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType(reader.nextInt());
                }
            } else if (name.equals("layout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field layout to null.");
                } else {
                    obj.setLayout(reader.nextInt());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTitle(null);
                } else {
                    obj.setTitle(reader.nextString());
                }
            } else if (name.equals("locked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field locked to null.");
                } else {
                    // nextBoolean accepts only a boolean token; a quoted "true" throws
                    // IllegalStateException.
                    obj.setLocked(reader.nextBoolean());
                }
            } else if (name.equals("completed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field completed to null.");
                } else {
                    obj.setCompleted(reader.nextBoolean());
                }
            } else if (name.equals("visible")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field visible to null.");
                } else {
                    obj.setVisible(reader.nextBoolean());
                }
            } else if (name.equals("training")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTraining(null);
                } else {
                    // The nested call reads the whole nested object, so when it returns the reader
                    // is at the next name of this object.
                    RealmTraining trainingObj = RealmTrainingRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setTraining(trainingObj);
                }
            } else if (name.equals("sequences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequences(null);
                } else {
                    // Items are appended without clearing; the row was just created, so the list
                    // holds exactly the streamed items unless the name repeats.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequence item = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSequences().add(item);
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
            } else if (name.equals("triggeredUnlockConditions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTriggeredUnlockConditions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmUnlockCondition item = RealmUnlockConditionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getTriggeredUnlockConditions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("progressSum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field progressSum to null.");
                } else {
                    obj.setProgressSum(reader.nextInt());
                }
            } else if (name.equals("viewedCardsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field viewedCardsCount to null.");
                } else {
                    obj.setViewedCardsCount(reader.nextInt());
                }
            } else if (name.equals("cardsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field cardsCount to null.");
                } else {
                    obj.setCardsCount(reader.nextInt());
                }
            } else if (name.equals("availableSequencesCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field availableSequencesCount to null.");
                } else {
                    obj.setAvailableSequencesCount(reader.nextInt());
                }
            } else if (name.equals("shouldDisplayIntroduction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field shouldDisplayIntroduction to null.");
                } else {
                    obj.setShouldDisplayIntroduction(reader.nextBoolean());
                }
            } else if (name.equals("toolboxCategories")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setToolboxCategories(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array item must itself be an object that
                        // RealmToolboxCategoryRealmProxy can read.
                        RealmToolboxCategory item = RealmToolboxCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getToolboxCategories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("picto")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPicto(null);
                } else {
                    obj.setPicto(reader.nextString());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImage(null);
                } else {
                    obj.setImage(reader.nextString());
                }
            } else if (name.equals("coachingDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCoachingDescription(null);
                } else {
                    obj.setCoachingDescription(reader.nextString());
                }
            } else if (name.equals("cachedAttributedCoachingDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCachedAttributedCoachingDescription(null);
                } else {
                    obj.setCachedAttributedCoachingDescription(reader.nextString());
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
                // Unknown names have their whole value skipped, nested objects and arrays
                // included, so extra keys do not throw parsing out of step.
                reader.skipValue();
            }
        }
        // endObject expects the object to be finished and returns the reader to the enclosing
        // array or object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * An object that already belongs to a realm at the same path is returned unchanged, with
     * nothing copied.
     */
    public static RealmCoaching copyOrUpdate(Realm realm, RealmCoaching object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // When object.realm is null or has another path, the code below copies the object's values
        // into this realm or merges them into a matching row.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmCoaching realmObject = null;
        // canUpdate starts as update and drops to false when no row has the uid, while update
        // itself is kept and handed on to copy for nested objects.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmCoaching.class);
            long pkColumnIndex = table.getPrimaryKey();
            // With update, uid must be non-null because it is the lookup key.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            // The source's uid is matched against the key column; -1 means no stored row has it.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmCoachingRealmProxy(realm.getColumnInfo(RealmCoaching.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The existing row is cached before update runs, so a cycle back to object resolves
                // to this row instead of recursing.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no match the object is inserted as a new row under its uid, the same
                // outcome as update false.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // copy still receives the caller's update flag, so nested objects can be merged by key
            // even when this object is new.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by newObject's uid and copies every field, linking nested objects through
     * the cache or a recursive copyOrUpdate.
     */
    public static RealmCoaching copy(Realm realm, RealmCoaching newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // The row is created with uid as its key value, so the copy carries its primary key from
        // the start.
        RealmCoaching realmObject = realm.createObject(RealmCoaching.class, newObject.getUid());
        // Cached before the links are copied, so a reference cycle back to newObject reuses
        // realmObject.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes the same uid again; the setters below then copy the fields in FIELD_NAMES order.
        realmObject.setUid(newObject.getUid());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setType(newObject.getType());
        realmObject.setLayout(newObject.getLayout());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setLocked(newObject.isLocked());
        realmObject.setCompleted(newObject.isCompleted());
        realmObject.setVisible(newObject.isVisible());

        // The link is resolved through cache first, then copyOrUpdate, so a RealmTraining reached
        // twice within one call tree is not copied twice.
        RealmTraining trainingObj = newObject.getTraining();
        if (trainingObj != null) {
            RealmTraining cachetraining = (RealmTraining) cache.get(trainingObj);
            if (cachetraining != null) {
                realmObject.setTraining(cachetraining);
            } else {
                // copyOrUpdate returns an object that already belongs to this realm unchanged, so
                // such a RealmTraining is linked directly.
                realmObject.setTraining(RealmTrainingRealmProxy.copyOrUpdate(realm, trainingObj, update, cache));
            }
        } else {
            // A null source link leaves the new row's training link empty.
            realmObject.setTraining(null);
        }

        // A null source list is skipped, leaving the new row's list empty.
        RealmList<RealmSequence> sequencesList = newObject.getSequences();
        if (sequencesList != null) {
            // realmObject is backed by the new row, so this getter gives its live list and each
            // add below stores a link.
            RealmList<RealmSequence> sequencesRealmList = realmObject.getSequences();
            for (int i = 0; i < sequencesList.size(); i++) {
                RealmSequence sequencesItem = sequencesList.get(i);
                // An item found in cache was already copied in this call tree and is linked to
                // that copy instead of being copied again.
                RealmSequence cachesequences = (RealmSequence) cache.get(sequencesItem);
                if (cachesequences != null) {
                    sequencesRealmList.add(cachesequences);
                } else {
                    // The same update flag is passed down, so nested items are matched by key only
                    // when the caller asked for update.
                    sequencesRealmList.add(RealmSequenceRealmProxy.copyOrUpdate(realm, sequencesList.get(i), update, cache));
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
                    // Unlock conditions go through the same cache-then-copyOrUpdate choice as
                    // sequences.
                    unlockConditionsRealmList.add(RealmUnlockConditionRealmProxy.copyOrUpdate(realm, unlockConditionsList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmUnlockCondition> triggeredUnlockConditionsList = newObject.getTriggeredUnlockConditions();
        if (triggeredUnlockConditionsList != null) {
            RealmList<RealmUnlockCondition> triggeredUnlockConditionsRealmList = realmObject.getTriggeredUnlockConditions();
            for (int i = 0; i < triggeredUnlockConditionsList.size(); i++) {
                RealmUnlockCondition triggeredUnlockConditionsItem = triggeredUnlockConditionsList.get(i);
                RealmUnlockCondition cachetriggeredUnlockConditions = (RealmUnlockCondition) cache.get(triggeredUnlockConditionsItem);
                if (cachetriggeredUnlockConditions != null) {
                    triggeredUnlockConditionsRealmList.add(cachetriggeredUnlockConditions);
                } else {
                    // Filled separately from unlockConditions, although items come from the same
                    // table.
                    triggeredUnlockConditionsRealmList.add(RealmUnlockConditionRealmProxy.copyOrUpdate(realm, triggeredUnlockConditionsList.get(i), update, cache));
                }
            }
        }
        realmObject.setProgressSum(newObject.getProgressSum());
        realmObject.setViewedCardsCount(newObject.getViewedCardsCount());
        realmObject.setCardsCount(newObject.getCardsCount());
        realmObject.setAvailableSequencesCount(newObject.getAvailableSequencesCount());
        realmObject.setShouldDisplayIntroduction(newObject.isShouldDisplayIntroduction());

        RealmList<RealmToolboxCategory> toolboxCategoriesList = newObject.getToolboxCategories();
        if (toolboxCategoriesList != null) {
            RealmList<RealmToolboxCategory> toolboxCategoriesRealmList = realmObject.getToolboxCategories();
            for (int i = 0; i < toolboxCategoriesList.size(); i++) {
                RealmToolboxCategory toolboxCategoriesItem = toolboxCategoriesList.get(i);
                RealmToolboxCategory cachetoolboxCategories = (RealmToolboxCategory) cache.get(toolboxCategoriesItem);
                if (cachetoolboxCategories != null) {
                    toolboxCategoriesRealmList.add(cachetoolboxCategories);
                } else {
                    // Toolbox categories follow the same cache-then-copyOrUpdate rule as the other
                    // lists.
                    toolboxCategoriesRealmList.add(RealmToolboxCategoryRealmProxy.copyOrUpdate(realm, toolboxCategoriesList.get(i), update, cache));
                }
            }
        }
        realmObject.setPicto(newObject.getPicto());
        realmObject.setImage(newObject.getImage());
        realmObject.setCoachingDescription(newObject.getCoachingDescription());
        realmObject.setCachedAttributedCoachingDescription(newObject.getCachedAttributedCoachingDescription());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setTimestamp(newObject.getTimestamp());
        // Returns the managed copy; cache now maps newObject to it for any later reference in the
        // same call tree.
        return realmObject;
    }

    /**
     * Overwrites every field except uid, which is the key the row was matched on. Nested objects
     * are always copied with update true.
     */
    static RealmCoaching update(Realm realm, RealmCoaching realmObject, RealmCoaching newObject, Map<RealmObject, RealmObjectProxy> cache) {
        // uid is not written: the row was found by that value, so it already matches newObject's
        // uid.
        realmObject.setPosition(newObject.getPosition());
        realmObject.setType(newObject.getType());
        realmObject.setLayout(newObject.getLayout());
        realmObject.setTitle(newObject.getTitle());
        realmObject.setLocked(newObject.isLocked());
        realmObject.setCompleted(newObject.isCompleted());
        realmObject.setVisible(newObject.isVisible());

        RealmTraining trainingObj = newObject.getTraining();
        if (trainingObj != null) {
            RealmTraining cachetraining = (RealmTraining) cache.get(trainingObj);
            if (cachetraining != null) {
                realmObject.setTraining(cachetraining);
            } else {
                // This method is reached only from copyOrUpdate with update true, so the literal
                // true matches the caller's flag.
                realmObject.setTraining(RealmTrainingRealmProxy.copyOrUpdate(realm, trainingObj, true, cache));
            }
        } else {
            realmObject.setTraining(null);
        }

        RealmList<RealmSequence> sequencesList = newObject.getSequences();
        RealmList<RealmSequence> sequencesRealmList = realmObject.getSequences();
        // Unlike copy, the list must be cleared because the existing row may already hold links;
        // clearing lets newObject's list replace them, and a null source list leaves the list
        // empty.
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

        RealmList<RealmUnlockCondition> unlockConditionsList = newObject.getUnlockConditions();
        RealmList<RealmUnlockCondition> unlockConditionsRealmList = realmObject.getUnlockConditions();
        // Same clear-then-refill as sequences.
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

        RealmList<RealmUnlockCondition> triggeredUnlockConditionsList = newObject.getTriggeredUnlockConditions();
        RealmList<RealmUnlockCondition> triggeredUnlockConditionsRealmList = realmObject.getTriggeredUnlockConditions();
        // Cleared on its own, so the unlockConditions list refilled above is not touched.
        triggeredUnlockConditionsRealmList.clear();
        if (triggeredUnlockConditionsList != null) {
            for (int i = 0; i < triggeredUnlockConditionsList.size(); i++) {
                RealmUnlockCondition triggeredUnlockConditionsItem = triggeredUnlockConditionsList.get(i);
                RealmUnlockCondition cachetriggeredUnlockConditions = (RealmUnlockCondition) cache.get(triggeredUnlockConditionsItem);
                if (cachetriggeredUnlockConditions != null) {
                    triggeredUnlockConditionsRealmList.add(cachetriggeredUnlockConditions);
                } else {
                    triggeredUnlockConditionsRealmList.add(RealmUnlockConditionRealmProxy.copyOrUpdate(realm, triggeredUnlockConditionsList.get(i), true, cache));
                }
            }
        }
        realmObject.setProgressSum(newObject.getProgressSum());
        realmObject.setViewedCardsCount(newObject.getViewedCardsCount());
        realmObject.setCardsCount(newObject.getCardsCount());
        realmObject.setAvailableSequencesCount(newObject.getAvailableSequencesCount());
        realmObject.setShouldDisplayIntroduction(newObject.isShouldDisplayIntroduction());

        RealmList<RealmToolboxCategory> toolboxCategoriesList = newObject.getToolboxCategories();
        RealmList<RealmToolboxCategory> toolboxCategoriesRealmList = realmObject.getToolboxCategories();
        // Cleared even when toolboxCategoriesList is null, so a source with no list removes every
        // stored link.
        toolboxCategoriesRealmList.clear();
        if (toolboxCategoriesList != null) {
            for (int i = 0; i < toolboxCategoriesList.size(); i++) {
                RealmToolboxCategory toolboxCategoriesItem = toolboxCategoriesList.get(i);
                RealmToolboxCategory cachetoolboxCategories = (RealmToolboxCategory) cache.get(toolboxCategoriesItem);
                if (cachetoolboxCategories != null) {
                    toolboxCategoriesRealmList.add(cachetoolboxCategories);
                } else {
                    toolboxCategoriesRealmList.add(RealmToolboxCategoryRealmProxy.copyOrUpdate(realm, toolboxCategoriesList.get(i), true, cache));
                }
            }
        }
        // The string setters send null to setNull, so a null field in newObject clears the stored
        // value.
        realmObject.setPicto(newObject.getPicto());
        realmObject.setImage(newObject.getImage());
        realmObject.setCoachingDescription(newObject.getCoachingDescription());
        realmObject.setCachedAttributedCoachingDescription(newObject.getCachedAttributedCoachingDescription());
        realmObject.setStatus(newObject.getStatus());
        realmObject.setTimestamp(newObject.getTimestamp());
        // The realmObject passed in is returned, now holding newObject's values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text before any getter would run realm.checkIfValid.
        if (!isValid()) {
            return "Invalid object";
        }
        // Fields appear in FIELD_NAMES order, each as {name:value} separated by commas; a row with
        // uid "a" starts RealmCoaching = [{uid:a},{position:...
        StringBuilder stringBuilder = new StringBuilder("RealmCoaching = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{layout:");
        stringBuilder.append(getLayout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locked:");
        stringBuilder.append(isLocked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(isCompleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{visible:");
        stringBuilder.append(isVisible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{training:");
        // Links print only their type name, so a reference cycle cannot recurse here.
        stringBuilder.append(getTraining() != null ? "RealmTraining" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequences:");
        // Lists print only element type and size, for example RealmList<RealmSequence>[3]; when
        // the getter hands back the shared empty list this prints [0].
        stringBuilder.append("RealmList<RealmSequence>[").append(getSequences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unlockConditions:");
        stringBuilder.append("RealmList<RealmUnlockCondition>[").append(getUnlockConditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{triggeredUnlockConditions:");
        stringBuilder.append("RealmList<RealmUnlockCondition>[").append(getTriggeredUnlockConditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progressSum:");
        stringBuilder.append(getProgressSum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewedCardsCount:");
        stringBuilder.append(getViewedCardsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardsCount:");
        stringBuilder.append(getCardsCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{availableSequencesCount:");
        stringBuilder.append(getAvailableSequencesCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shouldDisplayIntroduction:");
        stringBuilder.append(isShouldDisplayIntroduction());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toolboxCategories:");
        stringBuilder.append("RealmList<RealmToolboxCategory>[").append(getToolboxCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{picto:");
        stringBuilder.append(getPicto() != null ? getPicto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? getImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coachingDescription:");
        stringBuilder.append(getCoachingDescription() != null ? getCoachingDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedAttributedCoachingDescription:");
        stringBuilder.append(getCachedAttributedCoachingDescription() != null ? getCachedAttributedCoachingDescription() : "null");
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
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Each of the three parts multiplies the running result by 31 before adding its own hash,
        // starting from 17.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded to int by XOR of its high and low 32 bits: index 5 gives 5,
        // and index 2^32 + 5 gives 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means only another RealmCoachingRealmProxy can be equal; a
        // RealmCoaching that is not this proxy class never is.
        if (o == null || getClass() != o.getClass()) return false;

        RealmCoachingRealmProxy aRealmCoaching = (RealmCoachingRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmCoaching.realm.getPath();
        // Paths are compared null-safely: both null counts as equal, only one null as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmCoaching.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same realm path, table name and row index mean the same stored row, so two proxies built
        // separately for one row are equal.
        if (row.getIndex() != aRealmCoaching.row.getIndex()) return false;

        return true;
    }

    /**
     * Column indices for RealmCoaching, looked up once per table. They are also registered by field
     * name through setIndicesMap.
     */
    static final class RealmCoachingColumnInfo extends ColumnInfo {
        /**
         * Each index is the position of the named field's column in the stored table, fixed when
         * this object is built.
         */
        public final long uidIndex;
        public final long positionIndex;
        public final long typeIndex;
        public final long layoutIndex;
        public final long titleIndex;
        public final long lockedIndex;
        public final long completedIndex;
        public final long visibleIndex;
        public final long trainingIndex;
        public final long sequencesIndex;
        public final long unlockConditionsIndex;
        public final long triggeredUnlockConditionsIndex;
        public final long progressSumIndex;
        public final long viewedCardsCountIndex;
        public final long cardsCountIndex;
        public final long availableSequencesCountIndex;
        public final long shouldDisplayIntroductionIndex;
        public final long toolboxCategoriesIndex;
        public final long pictoIndex;
        public final long imageIndex;
        public final long coachingDescriptionIndex;
        public final long cachedAttributedCoachingDescriptionIndex;
        public final long statusIndex;
        public final long timestampIndex;

        RealmCoachingColumnInfo(Table table, String path) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(24);
            // Each index is looked up by column name, so the values follow the stored table's own
            // column order rather than FIELD_NAMES.
            uidIndex = getValidColumnIndex(table, "uid", path, "RealmCoaching");
            // The same index is also stored under the field name, so lookups by name through the
            // map agree with these fields.
            indicesMap.put("uid", uidIndex);
            positionIndex = getValidColumnIndex(table, "position", path, "RealmCoaching");
            indicesMap.put("position", positionIndex);
            typeIndex = getValidColumnIndex(table, "type", path, "RealmCoaching");
            indicesMap.put("type", typeIndex);
            layoutIndex = getValidColumnIndex(table, "layout", path, "RealmCoaching");
            indicesMap.put("layout", layoutIndex);
            titleIndex = getValidColumnIndex(table, "title", path, "RealmCoaching");
            indicesMap.put("title", titleIndex);
            lockedIndex = getValidColumnIndex(table, "locked", path, "RealmCoaching");
            indicesMap.put("locked", lockedIndex);
            completedIndex = getValidColumnIndex(table, "completed", path, "RealmCoaching");
            indicesMap.put("completed", completedIndex);
            visibleIndex = getValidColumnIndex(table, "visible", path, "RealmCoaching");
            indicesMap.put("visible", visibleIndex);
            trainingIndex = getValidColumnIndex(table, "training", path, "RealmCoaching");
            indicesMap.put("training", trainingIndex);
            sequencesIndex = getValidColumnIndex(table, "sequences", path, "RealmCoaching");
            indicesMap.put("sequences", sequencesIndex);
            unlockConditionsIndex = getValidColumnIndex(table, "unlockConditions", path, "RealmCoaching");
            indicesMap.put("unlockConditions", unlockConditionsIndex);
            triggeredUnlockConditionsIndex = getValidColumnIndex(table, "triggeredUnlockConditions", path, "RealmCoaching");
            indicesMap.put("triggeredUnlockConditions", triggeredUnlockConditionsIndex);
            progressSumIndex = getValidColumnIndex(table, "progressSum", path, "RealmCoaching");
            indicesMap.put("progressSum", progressSumIndex);
            viewedCardsCountIndex = getValidColumnIndex(table, "viewedCardsCount", path, "RealmCoaching");
            indicesMap.put("viewedCardsCount", viewedCardsCountIndex);
            cardsCountIndex = getValidColumnIndex(table, "cardsCount", path, "RealmCoaching");
            indicesMap.put("cardsCount", cardsCountIndex);
            availableSequencesCountIndex = getValidColumnIndex(table, "availableSequencesCount", path, "RealmCoaching");
            indicesMap.put("availableSequencesCount", availableSequencesCountIndex);
            shouldDisplayIntroductionIndex = getValidColumnIndex(table, "shouldDisplayIntroduction", path, "RealmCoaching");
            indicesMap.put("shouldDisplayIntroduction", shouldDisplayIntroductionIndex);
            toolboxCategoriesIndex = getValidColumnIndex(table, "toolboxCategories", path, "RealmCoaching");
            indicesMap.put("toolboxCategories", toolboxCategoriesIndex);
            pictoIndex = getValidColumnIndex(table, "picto", path, "RealmCoaching");
            indicesMap.put("picto", pictoIndex);
            imageIndex = getValidColumnIndex(table, "image", path, "RealmCoaching");
            indicesMap.put("image", imageIndex);
            coachingDescriptionIndex = getValidColumnIndex(table, "coachingDescription", path, "RealmCoaching");
            indicesMap.put("coachingDescription", coachingDescriptionIndex);
            cachedAttributedCoachingDescriptionIndex = getValidColumnIndex(table, "cachedAttributedCoachingDescription", path, "RealmCoaching");
            indicesMap.put("cachedAttributedCoachingDescription", cachedAttributedCoachingDescriptionIndex);
            statusIndex = getValidColumnIndex(table, "status", path, "RealmCoaching");
            indicesMap.put("status", statusIndex);
            timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmCoaching");
            indicesMap.put("timestamp", timestampIndex);

            // The map is handed over once, after all 24 lookups are done.
            setIndicesMap(indicesMap);
        }
    }
}
