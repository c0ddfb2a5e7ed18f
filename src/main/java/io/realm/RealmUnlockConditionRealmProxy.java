/*
 * Maps RealmUnlockCondition objects onto rows of the "class_RealmUnlockCondition" table of a Realm
 * database, reading and writing every field straight through to the row rather than holding values
 * in Java fields. initTable builds the table when it is absent, and validateTable checks an
 * existing file against the expected eleven columns and returns the column indices that the
 * accessors, copy and update paths then use. Objects enter the table from JSON, as a parsed tree
 * or a stream, or by copying other objects; createOrUpdateUsingJsonObject and copyOrUpdate look up
 * existing rows by the "uid" primary key when asked to update. A proxy needs its realm and row set
 * before any accessor runs, since each accessor calls realm.checkIfValid and then works on row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.model.realm.RealmSequence;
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
 * Subclasses the model so a proxy can be handed out wherever a RealmUnlockCondition is expected,
 * while its accessors go through the database row instead of plain fields.
 */
public class RealmUnlockConditionRealmProxy extends RealmUnlockCondition implements RealmObjectProxy {

    /**
     * Field names in exactly the order initTable adds the columns, eleven in all, matching the
     * count validateTable demands; the unmodifiable wrapper stops callers of getFieldNames from
     * altering the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uid");
        fieldNames.add("triggered");
        fieldNames.add("data");
        fieldNames.add("unlockedCoaching");
        fieldNames.add("lockObject");
        fieldNames.add("unlockedSequence");
        fieldNames.add("training");
        fieldNames.add("coachings");
        fieldNames.add("type");
        fieldNames.add("sequences");
        fieldNames.add("timestamp");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices resolved for this table; every accessor takes its column number from here
     * instead of looking a column up by name on each call.
     */
    private final RealmUnlockConditionColumnInfo columnInfo;
    /**
     * Wrapper for the coachings link list, built on the first getCoachings call that finds a link
     * list and then returned as-is on later calls.
     */
    private RealmList<RealmCoaching> coachingsRealmList;
    private RealmList<RealmSequence> sequencesRealmList;
    /**
     * Shared empty lists returned when the row yields no link list; being static, the very same
     * instance goes to every proxy that hits that case, and it is never cached in the per-proxy
     * fields.
     */
    private static RealmList<RealmSequence> EMPTY_REALM_LIST_SEQUENCES = new RealmList<RealmSequence>();
    private static RealmList<RealmCoaching> EMPTY_REALM_LIST_COACHINGS = new RealmList<RealmCoaching>();

    /**
     * The argument must really be a RealmUnlockConditionColumnInfo, or the cast throws
     * ClassCastException; the code in this class obtains it from
     * realm.getColumnInfo(RealmUnlockCondition.class).
     */
    RealmUnlockConditionRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmUnlockConditionColumnInfo)columnInfo;
    }

    @SuppressWarnings("cast")
    public String getUid() {
        // Each read goes to the row at call time, so the value reflects the database now, not a
        // copy taken when the proxy was made.
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uidIndex);
    }

    public void setUid(String value) {
        realm.checkIfValid();
        // Null is refused here because initTable creates uid as a non-nullable column and makes it
        // the primary key.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        row.setString(columnInfo.uidIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public boolean isTriggered() {
        realm.checkIfValid();
        // The boolean column is non-nullable, so there is no null case to handle on read.
        return (boolean) row.getBoolean(columnInfo.triggeredIndex);
    }

    public void setTriggered(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.triggeredIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    public String getData() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.dataIndex);
    }

    public void setData(String value) {
        realm.checkIfValid();
        // The data column is created nullable, so null is stored as a database null instead of
        // being rejected as it is for uid.
        if (value == null) {
            row.setNull(columnInfo.dataIndex);
            return;
        }
        row.setString(columnInfo.dataIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public RealmCoaching getUnlockedCoaching() {
        realm.checkIfValid();
        // A null link reports null; otherwise the stored row index is turned back into a
        // RealmCoaching object through realm.get.
        if (row.isNullLink(columnInfo.unlockedCoachingIndex)) {
            return null;
        }
        return (RealmCoaching) realm.get(RealmCoaching.class, row.getLink(columnInfo.unlockedCoachingIndex));
    }

    public void setUnlockedCoaching(RealmCoaching value) {
        realm.checkIfValid();
        // Passing null clears the link instead of throwing, since link columns can be empty.
        if (value == null) {
            row.nullifyLink(columnInfo.unlockedCoachingIndex);
            return;
        }
        // The link stores only the target's row index, so value must already have a row in the
        // coaching table; its field values are not copied.
        row.setLink(columnInfo.unlockedCoachingIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public String getLockObject() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.lockObjectIndex);
    }

    public void setLockObject(String value) {
        realm.checkIfValid();
        // lockObject is nullable like data, so null becomes a database null.
        if (value == null) {
            row.setNull(columnInfo.lockObjectIndex);
            return;
        }
        row.setString(columnInfo.lockObjectIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public RealmSequence getUnlockedSequence() {
        realm.checkIfValid();
        // Same pattern as the coaching link: an empty link reads back as null, otherwise the row
        // index is resolved into a RealmSequence.
        if (row.isNullLink(columnInfo.unlockedSequenceIndex)) {
            return null;
        }
        return (RealmSequence) realm.get(RealmSequence.class, row.getLink(columnInfo.unlockedSequenceIndex));
    }

    public void setUnlockedSequence(RealmSequence value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.unlockedSequenceIndex);
            return;
        }
        // Stores the sequence's row index; value must already have a row in the sequence table.
        row.setLink(columnInfo.unlockedSequenceIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public RealmTraining getTraining() {
        realm.checkIfValid();
        // An empty training link reads back as null rather than as an object.
        if (row.isNullLink(columnInfo.trainingIndex)) {
            return null;
        }
        return (RealmTraining) realm.get(RealmTraining.class, row.getLink(columnInfo.trainingIndex));
    }

    public void setTraining(RealmTraining value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.trainingIndex);
            return;
        }
        // Stores the training object's row index, so the object must already have a row.
        row.setLink(columnInfo.trainingIndex, value.row.getIndex());
    }

    @SuppressWarnings("cast")
    public RealmList<RealmCoaching> getCoachings() {
        realm.checkIfValid();
        // Returning the cached wrapper means repeated calls hand back the same RealmList instance,
        // over the same link list.
        if (coachingsRealmList != null) {
            return coachingsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.coachingsIndex);
            // When no link list comes back, the shared empty list is returned and nothing is
            // cached, so the next call asks the row again.
            if (linkView == null) {
                return EMPTY_REALM_LIST_COACHINGS;
            } else {
                coachingsRealmList = new RealmList<RealmCoaching>(RealmCoaching.class, linkView, realm);
                return coachingsRealmList;
            }
        }
    }

    public void setCoachings(RealmList<RealmCoaching> value) {
        realm.checkIfValid();
        // The existing links are cleared before the null check, so passing null empties the list
        // rather than leaving it as it was.
        LinkView links = row.getLinkList(columnInfo.coachingsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is linked by its row index in order; every element needs a row in the
        // coaching table, and an element listed twice is linked twice.
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public int getType() {
        realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967298
        // would read back as 2; values written through setType always fit.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    public void setType(int value) {
        realm.checkIfValid();
        // Widening int to long never loses a value, so any int round-trips through getType
        // unchanged.
        row.setLong(columnInfo.typeIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public RealmList<RealmSequence> getSequences() {
        realm.checkIfValid();
        // Same caching as getCoachings: the first wrapper built is reused for the life of this
        // proxy.
        if (sequencesRealmList != null) {
            return sequencesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.sequencesIndex);
            // No link list yields the shared empty sequence list, again without caching it.
            if (linkView == null) {
                return EMPTY_REALM_LIST_SEQUENCES;
            } else {
                sequencesRealmList = new RealmList<RealmSequence>(RealmSequence.class, linkView, realm);
                return sequencesRealmList;
            }
        }
    }

    public void setSequences(RealmList<RealmSequence> value) {
        realm.checkIfValid();
        LinkView links = row.getLinkList(columnInfo.sequencesIndex);
        // Clearing first means a null argument leaves the sequences list empty, mirroring
        // setCoachings.
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are linked by row index in order, so each must already have a row in the
        // sequence table.
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @SuppressWarnings("cast")
    public long getTimestamp() {
        realm.checkIfValid();
        // timestamp is a non-nullable integer column read as a full long, with no narrowing.
        return (long) row.getLong(columnInfo.timestampIndex);
    }

    public void setTimestamp(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.timestampIndex, (long) value);
    }

    /**
     * Creates the table and its columns only when the transaction lacks the table; if it exists it
     * is returned without any column checks, which are left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmUnlockCondition")) {
            // Columns go in the same order as FIELD_NAMES; the last addColumn argument says
            // whether the column accepts null, true only for data and lockObject.
            Table table = transaction.getTable("class_RealmUnlockCondition");
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.BOOLEAN, "triggered", false);
            table.addColumn(ColumnType.STRING, "data", true);
            // A link column needs its target table to exist, so the target class's own initTable
            // runs first whenever that table is missing.
            if (!transaction.hasTable("class_RealmCoaching")) {
                RealmCoachingRealmProxy.initTable(transaction);
            }
            // LINK holds at most one row reference into the coaching table.
            table.addColumnLink(ColumnType.LINK, "unlockedCoaching", transaction.getTable("class_RealmCoaching"));
            table.addColumn(ColumnType.STRING, "lockObject", true);
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "unlockedSequence", transaction.getTable("class_RealmSequence"));
            // The training table is created on demand in the same way before its link column is
            // added.
            if (!transaction.hasTable("class_RealmTraining")) {
                RealmTrainingRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "training", transaction.getTable("class_RealmTraining"));
            if (!transaction.hasTable("class_RealmCoaching")) {
                RealmCoachingRealmProxy.initTable(transaction);
            }
            // LINK_LIST holds an ordered list of row references into the coaching table, unlike
            // the single link in unlockedCoaching.
            table.addColumnLink(ColumnType.LINK_LIST, "coachings", transaction.getTable("class_RealmCoaching"));
            table.addColumn(ColumnType.INTEGER, "type", false);
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            // The sequences list column points into the same sequence table as the single
            // unlockedSequence link.
            table.addColumnLink(ColumnType.LINK_LIST, "sequences", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            // uid gets a search index and becomes the primary key; the findFirstString lookups in
            // the update paths search this column and validateTable insists on both settings.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        return transaction.getTable("class_RealmUnlockCondition");
    }

    /**
     * Compares an existing table with the schema this class expects and returns the resolved
     * column indices; every mismatch throws RealmMigrationNeededException with the file path, and
     * the first failing check ends the method.
     */
    public static RealmUnlockConditionColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmUnlockCondition")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmUnlockCondition class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmUnlockCondition");
        // Exactly eleven columns are required, so an extra column fails just as a missing one
        // does.
        if (table.getColumnCount() != 11) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 11 but was " + table.getColumnCount());
        }
        // Collects each column's type by name; the fixed bound of 11 is sound only because the
        // count was checked just above.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 11; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because they need its indices for the nullability and
        // link-target tests; its constructor resolves each index by name.
        final RealmUnlockConditionColumnInfo columnInfo = new RealmUnlockConditionColumnInfo(table, transaction.getPath());

        // uid must exist, be a string, be non-nullable, be the primary key and carry a search
        // index, which is exactly what initTable sets up.
        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // triggered must be a non-nullable boolean to match the primitive boolean accessors.
        if (!columnTypes.containsKey("triggered")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'triggered' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("triggered") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'triggered' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.triggeredIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'triggered' does support null values in the existing Realm file. Use corresponding boxed type for field 'triggered' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // data must be a nullable string, because setData writes database nulls.
        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'data' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'data' is required. Either set @Required to field 'data' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // For each single link the column type, the presence of the target table and the target's
        // schema are checked in that order.
        if (!columnTypes.containsKey("unlockedCoaching")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unlockedCoaching' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unlockedCoaching") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmCoaching' for field 'unlockedCoaching'");
        }
        if (!transaction.hasTable("class_RealmCoaching")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmCoaching' for field 'unlockedCoaching'");
        }
        Table table_1 = transaction.getTable("class_RealmCoaching");
        // hasSameSchema compares the table the link actually points to with the coaching table
        // found by name, catching a link aimed at a different class.
        if (!table.getLinkTarget(columnInfo.unlockedCoachingIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'unlockedCoaching': '" + table.getLinkTarget(columnInfo.unlockedCoachingIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        // lockObject, like data, must be a nullable string.
        if (!columnTypes.containsKey("lockObject")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lockObject' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lockObject") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lockObject' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lockObjectIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lockObject' is required. Either set @Required to field 'lockObject' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // The unlockedSequence link gets the same three checks against the sequence table.
        if (!columnTypes.containsKey("unlockedSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unlockedSequence' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unlockedSequence") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'unlockedSequence'");
        }
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'unlockedSequence'");
        }
        Table table_2 = transaction.getTable("class_RealmSequence");
        if (!table.getLinkTarget(columnInfo.unlockedSequenceIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'unlockedSequence': '" + table.getLinkTarget(columnInfo.unlockedSequenceIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        // The training link is checked against the training table in the same way.
        if (!columnTypes.containsKey("training")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'training' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("training") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTraining' for field 'training'");
        }
        if (!transaction.hasTable("class_RealmTraining")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTraining' for field 'training'");
        }
        Table table_3 = transaction.getTable("class_RealmTraining");
        if (!table.getLinkTarget(columnInfo.trainingIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'training': '" + table.getLinkTarget(columnInfo.trainingIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        // Link-list columns get the same type, table and target checks, though their messages are
        // shorter.
        if (!columnTypes.containsKey("coachings")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'coachings'");
        }
        if (columnTypes.get("coachings") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmCoaching' for field 'coachings'");
        }
        if (!transaction.hasTable("class_RealmCoaching")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmCoaching' for field 'coachings'");
        }
        Table table_4 = transaction.getTable("class_RealmCoaching");
        if (!table.getLinkTarget(columnInfo.coachingsIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'coachings': '" + table.getLinkTarget(columnInfo.coachingsIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        // type must be a non-nullable integer column, matching the primitive int accessors.
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The sequences list is checked against the sequence table, as the unlockedSequence link
        // was.
        if (!columnTypes.containsKey("sequences")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequences'");
        }
        if (columnTypes.get("sequences") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'sequences'");
        }
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequences'");
        }
        Table table_5 = transaction.getTable("class_RealmSequence");
        if (!table.getLinkTarget(columnInfo.sequencesIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sequences': '" + table.getLinkTarget(columnInfo.sequencesIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        // timestamp must be a non-nullable integer column, matching the primitive long accessors.
        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reaching this point means all eleven columns matched in name, type, nullability and, for
        // links, target.
        return columnInfo;
    }

    /**
     * Same table name that initTable and validateTable use for this class.
     */
    public static String getTableName() {
        return "class_RealmUnlockCondition";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates an object from a parsed JSON object; keys absent from json are never
     * touched, so on update the existing row keeps its values for them. For example,
     * {"uid":"a","type":3} with update true and an existing row "a" changes only type.
     */
    @SuppressWarnings("cast")
    public static RealmUnlockCondition createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmUnlockCondition obj = null;
        // Only when updating is the uid looked up in the primary key column; a hit wraps the
        // existing row in a fresh proxy.
        if (update) {
            Table table = realm.getTable(RealmUnlockCondition.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is also true for a missing key, so JSON without uid skips the
            // lookup and leads to a new row.
            if (!json.isNull("uid")) {
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    obj = new RealmUnlockConditionRealmProxy(realm.getColumnInfo(RealmUnlockCondition.class));
                    // realm and row are set right after construction because every setter below
                    // relies on them.
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        // With no update, or no row matching the uid, a new row is created and uid is written from
        // json below.
        if (obj == null) {
            obj = realm.createObject(RealmUnlockCondition.class);
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // An explicit null uid reaches setUid(null), which throws
                // IllegalArgumentException.
                obj.setUid(null);
            } else {
                obj.setUid((String) json.getString("uid"));
            }
        }
        if (json.has("triggered")) {
            if (json.isNull("triggered")) {
                // Null is rejected for the primitive columns (triggered, type, timestamp) instead
                // of being turned into a default.
                throw new IllegalArgumentException("Trying to set non-nullable field triggered to null.");
            } else {
                obj.setTriggered((boolean) json.getBoolean("triggered"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                obj.setData(null);
            } else {
                obj.setData((String) json.getString("data"));
            }
        }
        if (json.has("unlockedCoaching")) {
            if (json.isNull("unlockedCoaching")) {
                obj.setUnlockedCoaching(null);
            } else {
                // Nested objects go through their own class's method with the same update flag, so
                // they may also reuse rows matched by their own keys.
                RealmCoaching unlockedCoachingObj = RealmCoachingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("unlockedCoaching"), update);
                obj.setUnlockedCoaching(unlockedCoachingObj);
            }
        }
        if (json.has("lockObject")) {
            if (json.isNull("lockObject")) {
                obj.setLockObject(null);
            } else {
                obj.setLockObject((String) json.getString("lockObject"));
            }
        }
        if (json.has("unlockedSequence")) {
            if (json.isNull("unlockedSequence")) {
                obj.setUnlockedSequence(null);
            } else {
                RealmSequence unlockedSequenceObj = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("unlockedSequence"), update);
                obj.setUnlockedSequence(unlockedSequenceObj);
            }
        }
        if (json.has("training")) {
            if (json.isNull("training")) {
                obj.setTraining(null);
            } else {
                RealmTraining trainingObj = RealmTrainingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("training"), update);
                obj.setTraining(trainingObj);
            }
        }
        if (json.has("coachings")) {
            if (json.isNull("coachings")) {
                // A JSON null for the list clears all its links.
                obj.setCoachings(null);
            } else {
                // The list is cleared and rebuilt in array order, so on update the JSON array
                // replaces the old links rather than adding to them; the repeated getCoachings
                // calls return the cached wrapper.
                obj.getCoachings().clear();
                JSONArray array = json.getJSONArray("coachings");
                for (int i = 0; i < array.length(); i++) {
                    RealmCoaching item = RealmCoachingRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getCoachings().add(item);
                }
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                // getInt converts the JSON value to int before it is stored.
                obj.setType((int) json.getInt("type"));
            }
        }
        if (json.has("sequences")) {
            if (json.isNull("sequences")) {
                obj.setSequences(null);
            } else {
                // Same replace-not-append rule as coachings: the existing sequences are dropped
                // first.
                obj.getSequences().clear();
                JSONArray array = json.getJSONArray("sequences");
                for (int i = 0; i < array.length(); i++) {
                    RealmSequence item = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getSequences().add(item);
                }
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
            } else {
                // timestamp is read with getLong, so values beyond the int range are kept whole.
                obj.setTimestamp((long) json.getLong("timestamp"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path this always creates a new row, with no lookup by uid, and fields
     * are applied in the order they appear in the stream.
     */
    @SuppressWarnings("cast")
    public static RealmUnlockCondition createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row exists before any field is read, so a stream that fails partway leaves a partly
        // filled object behind in the transaction.
        RealmUnlockCondition obj = realm.createObject(RealmUnlockCondition.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // A null token is consumed with skipValue before the setter or the throw, so the
                // reader sits at the next name when the loop carries on.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid((String) reader.nextString());
                }
            } else if (name.equals("triggered")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed, then the exception is thrown, which leaves the reader
                    // inside the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field triggered to null.");
                } else {
                    obj.setTriggered((boolean) reader.nextBoolean());
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setData(null);
                } else {
                    obj.setData((String) reader.nextString());
                }
            } else if (name.equals("unlockedCoaching")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnlockedCoaching(null);
                } else {
                    // The nested object is read from the same reader, which ends just past that
                    // object's closing brace, ready for the next name.
                    RealmCoaching unlockedCoachingObj = RealmCoachingRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUnlockedCoaching(unlockedCoachingObj);
                }
            } else if (name.equals("lockObject")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setLockObject(null);
                } else {
                    obj.setLockObject((String) reader.nextString());
                }
            } else if (name.equals("unlockedSequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUnlockedSequence(null);
                } else {
                    RealmSequence unlockedSequenceObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setUnlockedSequence(unlockedSequenceObj);
                }
            } else if (name.equals("training")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTraining(null);
                } else {
                    RealmTraining trainingObj = RealmTrainingRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setTraining(trainingObj);
                }
            } else if (name.equals("coachings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCoachings(null);
                } else {
                    // Each array element is parsed as a nested object and appended; the list of a
                    // freshly created row starts empty, so nothing is cleared.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmCoaching item = RealmCoachingRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getCoachings().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType((int) reader.nextInt());
                }
            } else if (name.equals("sequences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequences(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequence item = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getSequences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
                } else {
                    obj.setTimestamp((long) reader.nextLong());
                }
            } else {
                // Names not in the schema have their whole value skipped, so extra JSON keys are
                // ignored.
                reader.skipValue();
            }
        }
        // Closes the object opened above, leaving the caller's reader just after it.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given one: the same instance if it already belongs to a
     * Realm with this path, else an existing row updated in place or a new copy. cache maps source
     * objects to their managed counterparts across the whole object graph.
     */
    public static RealmUnlockCondition copyOrUpdate(Realm realm, RealmUnlockCondition object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Membership is judged by file path only, so an object from another Realm instance on the
        // same file is returned unchanged.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmUnlockCondition realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmUnlockCondition.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Updating needs a key to search by, so a null uid throws before any lookup.
            if (object.getUid() == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmUnlockConditionRealmProxy(realm.getColumnInfo(RealmUnlockCondition.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached before update runs, so nested references back to it resolve
                // to this row instead of recursing again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row with that uid yet: falls back to copy, which creates one.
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
     * Creates a new row keyed by newObject's uid and copies each field in turn, following links
     * recursively; the update flag is passed on so linked objects may reuse existing rows.
     */
    public static RealmUnlockCondition copy(Realm realm, RealmUnlockCondition newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        RealmUnlockCondition realmObject = realm.createObject(RealmUnlockCondition.class, newObject.getUid());
        // Cached at once, before links are followed, so a cycle that leads back to newObject links
        // to this row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setUid(newObject.getUid());
        realmObject.setTriggered(newObject.isTriggered());
        realmObject.setData(newObject.getData());

        RealmCoaching unlockedCoachingObj = newObject.getUnlockedCoaching();
        if (unlockedCoachingObj != null) {
            // A linked object already in cache is reused, so an object referenced from several
            // places ends up stored once.
            RealmCoaching cacheunlockedCoaching = (RealmCoaching) cache.get(unlockedCoachingObj);
            if (cacheunlockedCoaching != null) {
                realmObject.setUnlockedCoaching(cacheunlockedCoaching);
            } else {
                realmObject.setUnlockedCoaching(RealmCoachingRealmProxy.copyOrUpdate(realm, unlockedCoachingObj, update, cache));
            }
        } else {
            // No source link means the new row's link is left empty.
            realmObject.setUnlockedCoaching(null);
        }
        realmObject.setLockObject(newObject.getLockObject());

        RealmSequence unlockedSequenceObj = newObject.getUnlockedSequence();
        if (unlockedSequenceObj != null) {
            RealmSequence cacheunlockedSequence = (RealmSequence) cache.get(unlockedSequenceObj);
            if (cacheunlockedSequence != null) {
                realmObject.setUnlockedSequence(cacheunlockedSequence);
            } else {
                realmObject.setUnlockedSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, unlockedSequenceObj, update, cache));
            }
        } else {
            realmObject.setUnlockedSequence(null);
        }

        RealmTraining trainingObj = newObject.getTraining();
        if (trainingObj != null) {
            // Training links follow the same cache-then-copy rule.
            RealmTraining cachetraining = (RealmTraining) cache.get(trainingObj);
            if (cachetraining != null) {
                realmObject.setTraining(cachetraining);
            } else {
                realmObject.setTraining(RealmTrainingRealmProxy.copyOrUpdate(realm, trainingObj, update, cache));
            }
        } else {
            realmObject.setTraining(null);
        }

        // Items are appended to the new row's list in source order; a null source list leaves it
        // empty.
        RealmList<RealmCoaching> coachingsList = newObject.getCoachings();
        if (coachingsList != null) {
            RealmList<RealmCoaching> coachingsRealmList = realmObject.getCoachings();
            for (int i = 0; i < coachingsList.size(); i++) {
                RealmCoaching coachingsItem = coachingsList.get(i);
                RealmCoaching cachecoachings = (RealmCoaching) cache.get(coachingsItem);
                if (cachecoachings != null) {
                    coachingsRealmList.add(cachecoachings);
                } else {
                    // Items not yet in cache are copied or updated recursively, and that call adds
                    // them to cache for later items.
                    coachingsRealmList.add(RealmCoachingRealmProxy.copyOrUpdate(realm, coachingsList.get(i), update, cache));
                }
            }
        }
        realmObject.setType(newObject.getType());

        // Sequence items are handled like coaching items, reusing cached copies where present.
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
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    /**
     * Overwrites every field except uid on an existing row; uid needs no write because the row was
     * found by that very value. Linked objects always go through copyOrUpdate with update true
     * here, whatever flag the caller started with.
     */
    static RealmUnlockCondition update(Realm realm, RealmUnlockCondition realmObject, RealmUnlockCondition newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setTriggered(newObject.isTriggered());
        realmObject.setData(newObject.getData());

        RealmCoaching unlockedCoachingObj = newObject.getUnlockedCoaching();
        if (unlockedCoachingObj != null) {
            RealmCoaching cacheunlockedCoaching = (RealmCoaching) cache.get(unlockedCoachingObj);
            if (cacheunlockedCoaching != null) {
                realmObject.setUnlockedCoaching(cacheunlockedCoaching);
            } else {
                // Linked coachings are updated by their own keys where matching rows exist.
                realmObject.setUnlockedCoaching(RealmCoachingRealmProxy.copyOrUpdate(realm, unlockedCoachingObj, true, cache));
            }
        } else {
            realmObject.setUnlockedCoaching(null);
        }
        realmObject.setLockObject(newObject.getLockObject());

        RealmSequence unlockedSequenceObj = newObject.getUnlockedSequence();
        if (unlockedSequenceObj != null) {
            RealmSequence cacheunlockedSequence = (RealmSequence) cache.get(unlockedSequenceObj);
            if (cacheunlockedSequence != null) {
                realmObject.setUnlockedSequence(cacheunlockedSequence);
            } else {
                realmObject.setUnlockedSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, unlockedSequenceObj, true, cache));
            }
        } else {
            realmObject.setUnlockedSequence(null);
        }

        RealmTraining trainingObj = newObject.getTraining();
        if (trainingObj != null) {
            RealmTraining cachetraining = (RealmTraining) cache.get(trainingObj);
            if (cachetraining != null) {
                realmObject.setTraining(cachetraining);
            } else {
                realmObject.setTraining(RealmTrainingRealmProxy.copyOrUpdate(realm, trainingObj, true, cache));
            }
        } else {
            realmObject.setTraining(null);
        }

        RealmList<RealmCoaching> coachingsList = newObject.getCoachings();
        RealmList<RealmCoaching> coachingsRealmList = realmObject.getCoachings();
        // The existing list is cleared first, so the result mirrors the source list, and a null
        // source list leaves the row with no coachings.
        coachingsRealmList.clear();
        if (coachingsList != null) {
            for (int i = 0; i < coachingsList.size(); i++) {
                RealmCoaching coachingsItem = coachingsList.get(i);
                RealmCoaching cachecoachings = (RealmCoaching) cache.get(coachingsItem);
                if (cachecoachings != null) {
                    coachingsRealmList.add(cachecoachings);
                } else {
                    coachingsRealmList.add(RealmCoachingRealmProxy.copyOrUpdate(realm, coachingsList.get(i), true, cache));
                }
            }
        }
        realmObject.setType(newObject.getType());

        RealmList<RealmSequence> sequencesList = newObject.getSequences();
        RealmList<RealmSequence> sequencesRealmList = realmObject.getSequences();
        // Same clear-then-refill rule for sequences, so old sequence links never survive an
        // update.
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
        realmObject.setTimestamp(newObject.getTimestamp());
        return realmObject;
    }

    /**
     * Gives "Invalid object" for a proxy whose row is no longer valid; otherwise links show only
     * their class name and lists only their size, so output stays one level deep, such as
     * {coachings:RealmList<RealmCoaching>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmUnlockCondition = [");
        stringBuilder.append("{uid:");
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{triggered:");
        stringBuilder.append(isTriggered());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        // Null strings print as the text null rather than failing.
        stringBuilder.append(getData() != null ? getData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unlockedCoaching:");
        stringBuilder.append(getUnlockedCoaching() != null ? "RealmCoaching" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lockObject:");
        stringBuilder.append(getLockObject() != null ? getLockObject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unlockedSequence:");
        stringBuilder.append(getUnlockedSequence() != null ? "RealmSequence" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{training:");
        stringBuilder.append(getTraining() != null ? "RealmTraining" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coachings:");
        // Only the size is printed, so long lists cost nothing extra to format.
        stringBuilder.append("RealmList<RealmCoaching>[").append(getCoachings().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequences:");
        stringBuilder.append("RealmList<RealmSequence>[").append(getSequences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the Realm file path, table name and row index, the same three parts equals
     * compares, so equal proxies always hash alike. The row index folds its high 32 bits into the
     * low ones; for row 5 the high half is 0 and the term is just 5.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts from 17 and multiplies by 31 before adding each part, so the order of the parts
        // affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * whatever their field values; classes must match exactly, so a plain model object never
     * equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmUnlockConditionRealmProxy aRealmUnlockCondition = (RealmUnlockConditionRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmUnlockCondition.realm.getPath();
        // The path comparison treats two null paths as equal and a null against a non-null as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmUnlockCondition.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row index means distinct objects.
        if (row.getIndex() != aRealmUnlockCondition.row.getIndex()) return false;

        return true;
    }

    /**
     * Resolves each field's column index once, by name, so the accessors stay correct whatever
     * order the columns have in the file.
     */
    static final class RealmUnlockConditionColumnInfo extends ColumnInfo {
        public final long uidIndex;
        public final long triggeredIndex;
        public final long dataIndex;
        public final long unlockedCoachingIndex;
        public final long lockObjectIndex;
        public final long unlockedSequenceIndex;
        public final long trainingIndex;
        public final long coachingsIndex;
        public final long typeIndex;
        public final long sequencesIndex;
        public final long timestampIndex;

        RealmUnlockConditionColumnInfo(Table table, String path) {
            // Sized for the eleven fields; after every index is stored it is handed to
            // setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            // getValidColumnIndex gets the file path and class name alongside the column name, as
            // well as the table to search.
            this.uidIndex = getValidColumnIndex(table, "uid", path, "RealmUnlockCondition");
            indicesMap.put("uid", uidIndex);
            this.triggeredIndex = getValidColumnIndex(table, "triggered", path, "RealmUnlockCondition");
            indicesMap.put("triggered", triggeredIndex);
            this.dataIndex = getValidColumnIndex(table, "data", path, "RealmUnlockCondition");
            indicesMap.put("data", dataIndex);
            this.unlockedCoachingIndex = getValidColumnIndex(table, "unlockedCoaching", path, "RealmUnlockCondition");
            indicesMap.put("unlockedCoaching", unlockedCoachingIndex);
            this.lockObjectIndex = getValidColumnIndex(table, "lockObject", path, "RealmUnlockCondition");
            indicesMap.put("lockObject", lockObjectIndex);
            this.unlockedSequenceIndex = getValidColumnIndex(table, "unlockedSequence", path, "RealmUnlockCondition");
            indicesMap.put("unlockedSequence", unlockedSequenceIndex);
            this.trainingIndex = getValidColumnIndex(table, "training", path, "RealmUnlockCondition");
            indicesMap.put("training", trainingIndex);
            this.coachingsIndex = getValidColumnIndex(table, "coachings", path, "RealmUnlockCondition");
            indicesMap.put("coachings", coachingsIndex);
            this.typeIndex = getValidColumnIndex(table, "type", path, "RealmUnlockCondition");
            indicesMap.put("type", typeIndex);
            this.sequencesIndex = getValidColumnIndex(table, "sequences", path, "RealmUnlockCondition");
            indicesMap.put("sequences", sequencesIndex);
            this.timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmUnlockCondition");
            indicesMap.put("timestamp", timestampIndex);

            // Registered only after all eleven entries are in, so the map holds every field's
            // index.
            setIndicesMap(indicesMap);
        }
    }
}
