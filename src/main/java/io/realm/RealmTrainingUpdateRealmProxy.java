/*
 * Binds the RealmTrainingUpdate model to a row of a Realm table: each overridden getter and setter
 * reads or writes one column of the row the proxy is attached to, through column indices resolved
 * once and held in a RealmTrainingUpdateColumnInfo. On the schema side, initTable creates the
 * twelve-column table when it is absent, creating the linked training table first if needed.
 * validateTable instead checks an existing table field by field and returns the resolved indices
 * that the constructor expects. Further static methods fill new managed rows from a JSONObject,
 * from a streaming JsonReader, or from another instance, and hand the nested training object to
 * RealmTrainingRealmProxy. Every accessor first calls realm.checkIfValid on the inherited realm,
 * so a proxy must be bound to a Realm and a row before use.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmTraining;
import com.cylelix.lom.data.model.realm.RealmTrainingUpdate;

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
 * Managed subclass of RealmTrainingUpdate. It keeps no field values of its own: every overridden
 * accessor goes through the inherited row, so reads come from the stored row and writes go
 * straight to the table.
 */
public class RealmTrainingUpdateRealmProxy extends RealmTrainingUpdate implements RealmObjectProxy {

    /**
     * Holds the column index of each of the twelve fields for one table, looked up by name once so
     * that accessors need no name lookup on each call. The same indices are also registered as a
     * name-to-index map through setIndicesMap.
     */
    static final class RealmTrainingUpdateColumnInfo extends ColumnInfo {

        public final long databaseManifestIndex;
        public final long updateSizeIndex;
        public final long assetsManifestIndex;
        public final long requiredPlatformVersionIndex;
        public final long changelogIndex;
        public final long trainingIndex;
        public final long trainingManifestIndex;
        public final long userNotifiedNotEnoughSpaceIndex;
        public final long versionIndex;
        public final long downloadedSizeIndex;
        public final long rootURLIndex;
        public final long statusIndex;

        /**
         * Resolves each index with getValidColumnIndex and passes the Realm path and the class
         * name along with the column name. The map is presized for exactly the twelve entries that
         * follow.
         */
        RealmTrainingUpdateColumnInfo(Table table, String path) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.databaseManifestIndex = getValidColumnIndex(table, "databaseManifest", path, "RealmTrainingUpdate");
            indicesMap.put("databaseManifest", this.databaseManifestIndex);

            this.updateSizeIndex = getValidColumnIndex(table, "updateSize", path, "RealmTrainingUpdate");
            indicesMap.put("updateSize", this.updateSizeIndex);

            this.assetsManifestIndex = getValidColumnIndex(table, "assetsManifest", path, "RealmTrainingUpdate");
            indicesMap.put("assetsManifest", this.assetsManifestIndex);

            this.requiredPlatformVersionIndex = getValidColumnIndex(table, "requiredPlatformVersion", path, "RealmTrainingUpdate");
            indicesMap.put("requiredPlatformVersion", this.requiredPlatformVersionIndex);

            this.changelogIndex = getValidColumnIndex(table, "changelog", path, "RealmTrainingUpdate");
            indicesMap.put("changelog", this.changelogIndex);

            this.trainingIndex = getValidColumnIndex(table, "training", path, "RealmTrainingUpdate");
            indicesMap.put("training", this.trainingIndex);

            this.trainingManifestIndex = getValidColumnIndex(table, "trainingManifest", path, "RealmTrainingUpdate");
            indicesMap.put("trainingManifest", this.trainingManifestIndex);

            this.userNotifiedNotEnoughSpaceIndex = getValidColumnIndex(table, "userNotifiedNotEnoughSpace", path, "RealmTrainingUpdate");
            indicesMap.put("userNotifiedNotEnoughSpace", this.userNotifiedNotEnoughSpaceIndex);

            this.versionIndex = getValidColumnIndex(table, "version", path, "RealmTrainingUpdate");
            indicesMap.put("version", this.versionIndex);

            this.downloadedSizeIndex = getValidColumnIndex(table, "downloadedSize", path, "RealmTrainingUpdate");
            indicesMap.put("downloadedSize", this.downloadedSizeIndex);

            this.rootURLIndex = getValidColumnIndex(table, "rootURL", path, "RealmTrainingUpdate");
            indicesMap.put("rootURL", this.rootURLIndex);

            this.statusIndex = getValidColumnIndex(table, "status", path, "RealmTrainingUpdate");
            indicesMap.put("status", this.statusIndex);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Cast from the ColumnInfo passed to the constructor; a ColumnInfo of any other subtype makes
     * construction throw ClassCastException. All getters and setters index the row through it.
     */
    private final RealmTrainingUpdateColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns initTable adds. The list is wrapped
     * unmodifiable, so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("databaseManifest");
        fieldNames.add("updateSize");
        fieldNames.add("assetsManifest");
        fieldNames.add("requiredPlatformVersion");
        fieldNames.add("changelog");
        fieldNames.add("training");
        fieldNames.add("trainingManifest");
        fieldNames.add("userNotifiedNotEnoughSpace");
        fieldNames.add("version");
        fieldNames.add("downloadedSize");
        fieldNames.add("rootURL");
        fieldNames.add("status");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Receives the index table rather than resolving it, so one validated
     * RealmTrainingUpdateColumnInfo can be shared by every proxy of this table.
     */
    RealmTrainingUpdateRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmTrainingUpdateColumnInfo)columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public String getDatabaseManifest() {
        realm.checkIfValid();
        // The column is nullable, so this returns null for a stored null; the cast is a no-op on a
        // String.
        return (java.lang.String) row.getString(columnInfo.databaseManifestIndex);
    }

    /**
     * A null value goes through setNull and returns early, so setString is only ever called with a
     * non-null string. This matches the nullable string column that initTable creates.
     */
    @Override
    public void setDatabaseManifest(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.databaseManifestIndex);
            return;
        }
        row.setString(columnInfo.databaseManifestIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long getUpdateSize() {
        realm.checkIfValid();
        // The column is a 64-bit INTEGER, so the full long round-trips with no narrowing.
        return (long) row.getLong(columnInfo.updateSizeIndex);
    }

    @Override
    public void setUpdateSize(long value) {
        realm.checkIfValid();
        // The column is non-nullable; a primitive long cannot carry null, so no null branch is
        // needed here.
        row.setLong(columnInfo.updateSizeIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getAssetsManifest() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.assetsManifestIndex);
    }

    @Override
    public void setAssetsManifest(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.assetsManifestIndex);
            return;
        }
        row.setString(columnInfo.assetsManifestIndex, value);
    }

    /**
     * The column stores a long, and the int cast keeps only its low 32 bits. A stored 4294967297
     * would therefore come back as 1, while any value written through setRequiredPlatformVersion
     * round-trips unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int getRequiredPlatformVersion() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.requiredPlatformVersionIndex);
    }

    @Override
    public void setRequiredPlatformVersion(int value) {
        realm.checkIfValid();
        // Widening an int to long is lossless, so the stored value always fits back into the int
        // read by the getter.
        row.setLong(columnInfo.requiredPlatformVersionIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getChangelog() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.changelogIndex);
    }

    @Override
    public void setChangelog(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.changelogIndex);
            return;
        }
        row.setString(columnInfo.changelogIndex, value);
    }

    /**
     * A null link maps to null. Otherwise the target's row index is turned into a RealmTraining
     * object of this same Realm through realm.get, so a new accessor object is built on each call.
     */
    @Override
    public RealmTraining getTraining() {
        realm.checkIfValid();
        if (row.isNullLink(columnInfo.trainingIndex)) {
            return null;
        }
        return realm.get(RealmTraining.class, row.getLink(columnInfo.trainingIndex));
    }

    /**
     * Only the target's row index is stored in the link column, so value must be a managed object
     * whose row lives in the RealmTraining table of this Realm. Passing null clears the link
     * rather than writing any index.
     */
    @Override
    public void setTraining(RealmTraining value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.trainingIndex);
            return;
        }
        // The link records a row position, not a copy of the training data; later changes to that
        // training row show through getTraining.
        row.setLink(columnInfo.trainingIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public String getTrainingManifest() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.trainingManifestIndex);
    }

    @Override
    public void setTrainingManifest(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.trainingManifestIndex);
            return;
        }
        row.setString(columnInfo.trainingManifestIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isUserNotifiedNotEnoughSpace() {
        realm.checkIfValid();
        // Booleans have their own BOOLEAN column type, so they are read directly and need no
        // integer conversion.
        return (boolean) row.getBoolean(columnInfo.userNotifiedNotEnoughSpaceIndex);
    }

    @Override
    public void setUserNotifiedNotEnoughSpace(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.userNotifiedNotEnoughSpaceIndex, (boolean) value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getVersion() {
        realm.checkIfValid();
        // Same narrowing as the other int fields: the long column is cast to int, so only values
        // written as ints are guaranteed to come back unchanged.
        return (int) row.getLong(columnInfo.versionIndex);
    }

    @Override
    public void setVersion(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.versionIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public long getDownloadedSize() {
        realm.checkIfValid();
        // Read as a full long, like updateSize; both columns are non-nullable, so a row that was
        // never set reads back as that column's default.
        return (long) row.getLong(columnInfo.downloadedSizeIndex);
    }

    @Override
    public void setDownloadedSize(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.downloadedSizeIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getRootURL() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.rootURLIndex);
    }

    @Override
    public void setRootURL(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.rootURLIndex);
            return;
        }
        row.setString(columnInfo.rootURLIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int getStatus() {
        realm.checkIfValid();
        // Stored as a long and returned as an int by the same low-32-bit cast as version and
        // requiredPlatformVersion.
        return (int) row.getLong(columnInfo.statusIndex);
    }

    @Override
    public void setStatus(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.statusIndex, (long) value);
    }

    /**
     * Creates the table only when it is missing and returns it; an existing table is returned as
     * it stands, without any column check, which is validateTable's job. The column order here
     * must stay in step with FIELD_NAMES. String columns are created nullable, while integer and
     * boolean columns are created non-nullable, matching the nullability rules that validateTable
     * enforces.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmTrainingUpdate")) {
            Table table = transaction.getTable("class_RealmTrainingUpdate");
            // The third argument marks the column nullable; it is true for each String field and
            // false for each primitive field below.
            table.addColumn(ColumnType.STRING, "databaseManifest", true);
            table.addColumn(ColumnType.INTEGER, "updateSize", false);
            table.addColumn(ColumnType.STRING, "assetsManifest", true);
            table.addColumn(ColumnType.INTEGER, "requiredPlatformVersion", false);
            table.addColumn(ColumnType.STRING, "changelog", true);
            // A link column needs its target table to exist already, so the training table is
            // created on demand before addColumnLink. This is why initTable for this class may
            // have to run after, or trigger, the training table's own setup.
            if (!transaction.hasTable("class_RealmTraining")) {
                RealmTrainingRealmProxy.initTable(transaction);
            }
            // The column stores row indices into the RealmTraining table passed here, which is
            // what getTraining and setTraining rely on.
            table.addColumnLink(ColumnType.LINK, "training", transaction.getTable("class_RealmTraining"));
            table.addColumn(ColumnType.STRING, "trainingManifest", true);
            table.addColumn(ColumnType.BOOLEAN, "userNotifiedNotEnoughSpace", false);
            table.addColumn(ColumnType.INTEGER, "version", false);
            table.addColumn(ColumnType.INTEGER, "downloadedSize", false);
            table.addColumn(ColumnType.STRING, "rootURL", true);
            table.addColumn(ColumnType.INTEGER, "status", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_RealmTrainingUpdate");
    }

    /**
     * Checks an existing table against this model and returns the resolved column indices. It
     * throws RealmMigrationNeededException at the first mismatch, in this order: a missing table,
     * a column count other than 12, then for each field its presence, its type and its
     * nullability. Columns are found by name, so their position in the file does not matter here.
     */
    public static RealmTrainingUpdateColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmTrainingUpdate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmTrainingUpdate class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmTrainingUpdate");
        // The count is checked before any name, so a table that holds all twelve expected names
        // plus one extra column is rejected as a count mismatch.
        if (table.getColumnCount() != 12) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 12 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Reads names and types over exactly positions 0 to 11; this matches the table because the
        // count was confirmed as 12 just above.
        for (long i = 0; i < 12; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved before the per-field checks because the nullability checks
        // below read the columns through them. The same object is what the method returns on
        // success.
        final RealmTrainingUpdateColumnInfo columnInfo = new RealmTrainingUpdateColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("databaseManifest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'databaseManifest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("databaseManifest") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'databaseManifest' in existing Realm file.");
        }
        // String fields must be nullable in the file, matching the nullable string columns
        // initTable creates; a required, non-nullable string column is rejected.
        if (!table.isColumnNullable(columnInfo.databaseManifestIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'databaseManifest' is required. Either set @Required to field 'databaseManifest' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("updateSize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updateSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateSize") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'updateSize' in existing Realm file.");
        }
        // Primitive fields follow the opposite rule: a nullable column is rejected, because a long
        // field has no way to represent a stored null.
        if (table.isColumnNullable(columnInfo.updateSizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updateSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'updateSize' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("assetsManifest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'assetsManifest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("assetsManifest") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'assetsManifest' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.assetsManifestIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'assetsManifest' is required. Either set @Required to field 'assetsManifest' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("requiredPlatformVersion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'requiredPlatformVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("requiredPlatformVersion") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'requiredPlatformVersion' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.requiredPlatformVersionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'requiredPlatformVersion' does support null values in the existing Realm file. Use corresponding boxed type for field 'requiredPlatformVersion' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("changelog")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'changelog' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("changelog") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'changelog' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.changelogIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'changelog' is required. Either set @Required to field 'changelog' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("training")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'training' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The type check only proves the column is some link; which table it points to is checked
        // below.
        if (columnTypes.get("training") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmTraining' for field 'training'");
        }
        // The training table must exist, and the link column's target must have the same schema as
        // that table. Otherwise the message reports the target's name next to the training table's
        // name.
        if (!transaction.hasTable("class_RealmTraining")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmTraining' for field 'training'");
        }
        Table trainingTable = transaction.getTable("class_RealmTraining");
        if (!table.getLinkTarget(columnInfo.trainingIndex).hasSameSchema(trainingTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'training': '" + table.getLinkTarget(columnInfo.trainingIndex).getName() + "' expected - was '" + trainingTable.getName() + "'");
        }
        if (!columnTypes.containsKey("trainingManifest")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'trainingManifest' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trainingManifest") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'trainingManifest' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.trainingManifestIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'trainingManifest' is required. Either set @Required to field 'trainingManifest' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("userNotifiedNotEnoughSpace")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userNotifiedNotEnoughSpace' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userNotifiedNotEnoughSpace") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'userNotifiedNotEnoughSpace' in existing Realm file.");
        }
        // Boolean fields follow the primitive rule too, so the column must be non-nullable.
        if (table.isColumnNullable(columnInfo.userNotifiedNotEnoughSpaceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userNotifiedNotEnoughSpace' does support null values in the existing Realm file. Use corresponding boxed type for field 'userNotifiedNotEnoughSpace' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("downloadedSize")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'downloadedSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("downloadedSize") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'downloadedSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.downloadedSizeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'downloadedSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'downloadedSize' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("rootURL")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rootURL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rootURL") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'rootURL' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.rootURLIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'rootURL' is required. Either set @Required to field 'rootURL' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        // Reached only when all twelve fields passed their presence, type and nullability checks.
        return columnInfo;
    }

    /**
     * The table name is the class name with the fixed prefix also used by initTable and
     * validateTable; all three must agree.
     */
    public static String getTableName() {
        return "class_RealmTrainingUpdate";
    }

    /**
     * Returns the shared unmodifiable list, so no copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row, then sets only the keys present in json; absent keys leave the new
     * row with its column defaults. The update flag is not used for this object itself and is only
     * passed on to the nested training conversion. Like any createObject call, this has to run
     * inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static RealmTrainingUpdate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists from this point on, before any field is parsed, so an exception further
        // down comes after the row has been added.
        RealmTrainingUpdate obj = realm.createObject(RealmTrainingUpdate.class);
        if (json.has("databaseManifest")) {
            if (json.isNull("databaseManifest")) {
                // JSON null is accepted for String fields and stored as a null column value.
                obj.setDatabaseManifest(null);
            } else {
                obj.setDatabaseManifest((String) json.getString("databaseManifest"));
            }
        }
        if (json.has("updateSize")) {
            if (json.isNull("updateSize")) {
                // JSON null on a primitive field is refused with IllegalArgumentException; fields
                // handled before it have already been written to the new row.
                throw new IllegalArgumentException("Trying to set non-nullable field updateSize to null.");
            } else {
                obj.setUpdateSize((long) json.getLong("updateSize"));
            }
        }
        if (json.has("assetsManifest")) {
            if (json.isNull("assetsManifest")) {
                obj.setAssetsManifest(null);
            } else {
                obj.setAssetsManifest((String) json.getString("assetsManifest"));
            }
        }
        if (json.has("requiredPlatformVersion")) {
            if (json.isNull("requiredPlatformVersion")) {
                throw new IllegalArgumentException("Trying to set non-nullable field requiredPlatformVersion to null.");
            } else {
                obj.setRequiredPlatformVersion((int) json.getInt("requiredPlatformVersion"));
            }
        }
        if (json.has("changelog")) {
            if (json.isNull("changelog")) {
                obj.setChangelog(null);
            } else {
                obj.setChangelog((String) json.getString("changelog"));
            }
        }
        if (json.has("training")) {
            if (json.isNull("training")) {
                obj.setTraining(null);
            } else {
                // The nested JSON is converted recursively into its own new managed row and then
                // linked. This gives setTraining the managed object it needs; a JSON null instead
                // clears the link.
                RealmTraining trainingObj = RealmTrainingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("training"), update);
                obj.setTraining(trainingObj);
            }
        }
        if (json.has("trainingManifest")) {
            if (json.isNull("trainingManifest")) {
                obj.setTrainingManifest(null);
            } else {
                obj.setTrainingManifest((String) json.getString("trainingManifest"));
            }
        }
        if (json.has("userNotifiedNotEnoughSpace")) {
            if (json.isNull("userNotifiedNotEnoughSpace")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userNotifiedNotEnoughSpace to null.");
            } else {
                obj.setUserNotifiedNotEnoughSpace((boolean) json.getBoolean("userNotifiedNotEnoughSpace"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
            } else {
                obj.setVersion((int) json.getInt("version"));
            }
        }
        if (json.has("downloadedSize")) {
            if (json.isNull("downloadedSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field downloadedSize to null.");
            } else {
                obj.setDownloadedSize((long) json.getLong("downloadedSize"));
            }
        }
        if (json.has("rootURL")) {
            if (json.isNull("rootURL")) {
                obj.setRootURL(null);
            } else {
                obj.setRootURL((String) json.getString("rootURL"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
            } else {
                obj.setStatus((int) json.getInt("status"));
            }
        }
        return obj;
    }

    /**
     * Applies the same field mapping as the JSONObject variant but reads tokens in a single pass.
     * The reader must be positioned at the start of an object, and it is left just after that
     * object's end. Unknown names are skipped with their values, so extra keys do no harm.
     */
    @SuppressWarnings("cast")
    public static RealmTrainingUpdate createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // As in the JSONObject variant, the row is created before reading starts, so any failure
        // while parsing comes after the row has been added.
        RealmTrainingUpdate obj = realm.createObject(RealmTrainingUpdate.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("databaseManifest")) {
                // Peeks before reading because nextString would fail on a null token. skipValue
                // consumes the null so the reader stays positioned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDatabaseManifest(null);
                } else {
                    obj.setDatabaseManifest((String) reader.nextString());
                }
            } else if (name.equals("updateSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, but the exception still ends the
                    // whole parse at this field.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field updateSize to null.");
                } else {
                    obj.setUpdateSize((long) reader.nextLong());
                }
            } else if (name.equals("assetsManifest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAssetsManifest(null);
                } else {
                    obj.setAssetsManifest((String) reader.nextString());
                }
            } else if (name.equals("requiredPlatformVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field requiredPlatformVersion to null.");
                } else {
                    // nextInt rejects numbers that do not fit an int, so this field cannot be
                    // narrowed silently the way a raw long column read can.
                    obj.setRequiredPlatformVersion((int) reader.nextInt());
                }
            } else if (name.equals("changelog")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setChangelog(null);
                } else {
                    obj.setChangelog((String) reader.nextString());
                }
            } else if (name.equals("training")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTraining(null);
                } else {
                    // The nested call consumes the whole training object, including its closing
                    // brace, so the loop resumes at the next name of this object.
                    RealmTraining trainingObj = RealmTrainingRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setTraining(trainingObj);
                }
            } else if (name.equals("trainingManifest")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setTrainingManifest(null);
                } else {
                    obj.setTrainingManifest((String) reader.nextString());
                }
            } else if (name.equals("userNotifiedNotEnoughSpace")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userNotifiedNotEnoughSpace to null.");
                } else {
                    obj.setUserNotifiedNotEnoughSpace((boolean) reader.nextBoolean());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field version to null.");
                } else {
                    obj.setVersion((int) reader.nextInt());
                }
            } else if (name.equals("downloadedSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field downloadedSize to null.");
                } else {
                    obj.setDownloadedSize((long) reader.nextLong());
                }
            } else if (name.equals("rootURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRootURL(null);
                } else {
                    obj.setRootURL((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field status to null.");
                } else {
                    obj.setStatus((int) reader.nextInt());
                }
            } else {
                // Skipping the value, not just the name, is needed to keep the reader in step for
                // the next nextName call.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object can continue
        // from there.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already attached to a Realm with the same path;
     * otherwise it is copied into a new row of this Realm. Paths are the only thing compared, and
     * the update flag reaches only the copy path.
     */
    public static RealmTrainingUpdate copyOrUpdate(Realm realm, RealmTrainingUpdate object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and registers it in cache under the source object before any field is
     * copied. An object graph that leads back to newObject can then reuse this row from the cache
     * instead of copying it again. Plain fields are copied in column order, and the training link
     * is resolved through the cache first and through copyOrUpdate second.
     */
    public static RealmTrainingUpdate copy(Realm realm, RealmTrainingUpdate newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RealmTrainingUpdate realmObject = realm.createObject(RealmTrainingUpdate.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setDatabaseManifest(newObject.getDatabaseManifest());
        realmObject.setUpdateSize(newObject.getUpdateSize());
        realmObject.setAssetsManifest(newObject.getAssetsManifest());
        realmObject.setRequiredPlatformVersion(newObject.getRequiredPlatformVersion());
        realmObject.setChangelog(newObject.getChangelog());
        // A training object already copied during this same call tree is found in cache and linked
        // directly, so two references to one source object end up linked to one row instead of two
        // copies.
        RealmTraining trainingObj = newObject.getTraining();
        if (trainingObj != null) {
            RealmTraining cachetraining = (RealmTraining) cache.get(trainingObj);
            if (cachetraining != null) {
                realmObject.setTraining(cachetraining);
            } else {
                realmObject.setTraining(RealmTrainingRealmProxy.copyOrUpdate(realm, trainingObj, update, cache));
            }
        } else {
            // A null source link is written explicitly, so the new row's link is cleared.
            realmObject.setTraining(null);
        }
        realmObject.setTrainingManifest(newObject.getTrainingManifest());
        realmObject.setUserNotifiedNotEnoughSpace(newObject.isUserNotifiedNotEnoughSpace());
        realmObject.setVersion(newObject.getVersion());
        realmObject.setDownloadedSize(newObject.getDownloadedSize());
        realmObject.setRootURL(newObject.getRootURL());
        realmObject.setStatus(newObject.getStatus());
        return realmObject;
    }

    /**
     * Overwrites every field of an existing row with the values of newObject. Unlike copy it
     * creates no row and does not add realmObject to the cache, and it always passes true as the
     * update flag for the nested training object.
     */
    static RealmTrainingUpdate update(Realm realm, RealmTrainingUpdate realmObject, RealmTrainingUpdate newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setDatabaseManifest(newObject.getDatabaseManifest());
        realmObject.setUpdateSize(newObject.getUpdateSize());
        realmObject.setAssetsManifest(newObject.getAssetsManifest());
        realmObject.setRequiredPlatformVersion(newObject.getRequiredPlatformVersion());
        realmObject.setChangelog(newObject.getChangelog());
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
        realmObject.setTrainingManifest(newObject.getTrainingManifest());
        realmObject.setUserNotifiedNotEnoughSpace(newObject.isUserNotifiedNotEnoughSpace());
        realmObject.setVersion(newObject.getVersion());
        realmObject.setDownloadedSize(newObject.getDownloadedSize());
        realmObject.setRootURL(newObject.getRootURL());
        realmObject.setStatus(newObject.getStatus());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checks validity first because every getter calls checkIfValid, which would reject an
        // invalid object before any text is built.
        if (!isValid()) {
            return "Invalid object";
        }
        // Output has the form RealmTrainingUpdate = [{databaseManifest:null},{updateSize:0},...]
        // with one braced entry per field in column order.
        StringBuilder stringBuilder = new StringBuilder("RealmTrainingUpdate = [");
        stringBuilder.append("{databaseManifest:");
        stringBuilder.append(getDatabaseManifest() != null ? getDatabaseManifest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateSize:");
        stringBuilder.append(getUpdateSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assetsManifest:");
        stringBuilder.append(getAssetsManifest() != null ? getAssetsManifest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requiredPlatformVersion:");
        stringBuilder.append(getRequiredPlatformVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changelog:");
        stringBuilder.append(getChangelog() != null ? getChangelog() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{training:");
        // The linked training object is shown only by its type name or null, never by its
        // contents, so printing does not recurse into the linked object.
        stringBuilder.append(getTraining() != null ? "RealmTraining" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trainingManifest:");
        stringBuilder.append(getTrainingManifest() != null ? getTrainingManifest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userNotifiedNotEnoughSpace:");
        stringBuilder.append(isUserNotifiedNotEnoughSpace());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(getVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadedSize:");
        stringBuilder.append(getDownloadedSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rootURL:");
        stringBuilder.append(getRootURL() != null ? getRootURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same triple that equals compares, namely Realm path, table name and row index, so
     * equal proxies get equal hashes. For example, row index 4294967297 folds to (1 ^ 1) in the
     * high and low halves, which is 0, so it hashes the same way as row index 0.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32 bits keeps both halves of a long index in the int hash
        // instead of dropping the high half.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of a table with the same name in
     * a Realm with the same path; field values are never compared. Because of the getClass check,
     * this proxy is never equal to an instance of any other class, including a plain
     * RealmTrainingUpdate.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmTrainingUpdateRealmProxy aRealmTrainingUpdate = (RealmTrainingUpdateRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmTrainingUpdate.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and a null path against a non-null
        // one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmTrainingUpdate.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row identity is checked last, after path and table name, so identical indices in
        // different tables or files never match.
        if (row.getIndex() != aRealmTrainingUpdate.row.getIndex()) return false;

        return true;
    }

}
