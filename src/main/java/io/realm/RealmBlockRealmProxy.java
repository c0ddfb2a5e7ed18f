/*
 * Maps the RealmBlock model onto a Realm table named "class_RealmBlock" with sixteen columns.
 * initTable creates that table, with its columns, search index and "uid" primary key, when it is
 * absent. validateTable checks an existing table column by column and returns a
 * RealmBlockColumnInfo holding the column indexes that every accessor here reads. Each getter and
 * setter first checks the inherited realm and then reads or writes the inherited row at an index
 * from that column info. Static helpers fill managed objects from a JSONObject or a streaming
 * JsonReader, and copy unmanaged objects in, either as a new row or by overwriting the row that
 * already has the same uid.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmBlock;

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
 * Managed proxy: an instance holds no property values of its own, and every read or write goes to
 * one table row through the inherited realm and row fields. The helpers below that build proxies
 * directly assign realm and row right after the constructor, so a proxy must not be used before
 * both are set.
 */
public class RealmBlockRealmProxy extends RealmBlock
    implements RealmObjectProxy {

    /**
     * Caches the position of each of the sixteen columns, so accessors never look a column up by
     * name on each call. The indexes are resolved once per table in the constructor and stay
     * correct only while that table's column layout is unchanged.
     */
    static final class RealmBlockColumnInfo extends ColumnInfo {

        /**
         * Each field holds the table's own index for the property of the same name. The values
         * come from the table and not from declaration order, so they need not run from 0 to 15 in
         * this order.
         */
        public final long imageIndex;
        public final long fitWidthIndex;
        public final long rightIndex;
        public final long typeIndex;
        public final long uidIndex;
        public final long fileIndex;
        public final long backgroundIndex;
        public final long cachedAttributedTextDescriptionIndex;
        public final long gapIndex;
        public final long zoomableIndex;
        public final long cachedHeightIndex;
        public final long actionIndex;
        public final long positionIndex;
        public final long textIndex;
        public final long backgroundInsetsIndex;
        public final long valueIndex;

        /**
         * Resolves every column through getValidColumnIndex, given the table, the Realm path and
         * the class name, and records each name with its index. Each assignment is made inside the
         * put call, so the final field and the map entry always receive the same value.
         */
        RealmBlockColumnInfo(Table table, String path) {
            // The capacity of 16 matches the number of properties, one entry per column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            indicesMap.put("image", this.imageIndex = getValidColumnIndex(
                    table, "image", path, "RealmBlock"));
            indicesMap.put("fitWidth", this.fitWidthIndex = getValidColumnIndex(
                    table, "fitWidth", path, "RealmBlock"));
            indicesMap.put("right", this.rightIndex = getValidColumnIndex(
                    table, "right", path, "RealmBlock"));
            indicesMap.put("type", this.typeIndex = getValidColumnIndex(
                    table, "type", path, "RealmBlock"));
            indicesMap.put("uid", this.uidIndex = getValidColumnIndex(
                    table, "uid", path, "RealmBlock"));
            indicesMap.put("file", this.fileIndex = getValidColumnIndex(
                    table, "file", path, "RealmBlock"));
            indicesMap.put("background", this.backgroundIndex = getValidColumnIndex(
                    table, "background", path, "RealmBlock"));
            indicesMap.put("cachedAttributedTextDescription", this.cachedAttributedTextDescriptionIndex = getValidColumnIndex(
                    table, "cachedAttributedTextDescription", path, "RealmBlock"));
            indicesMap.put("gap", this.gapIndex = getValidColumnIndex(
                    table, "gap", path, "RealmBlock"));
            indicesMap.put("zoomable", this.zoomableIndex = getValidColumnIndex(
                    table, "zoomable", path, "RealmBlock"));
            indicesMap.put("cachedHeight", this.cachedHeightIndex = getValidColumnIndex(
                    table, "cachedHeight", path, "RealmBlock"));
            indicesMap.put("action", this.actionIndex = getValidColumnIndex(
                    table, "action", path, "RealmBlock"));
            indicesMap.put("position", this.positionIndex = getValidColumnIndex(
                    table, "position", path, "RealmBlock"));
            indicesMap.put("text", this.textIndex = getValidColumnIndex(
                    table, "text", path, "RealmBlock"));
            indicesMap.put("backgroundInsets", this.backgroundInsetsIndex = getValidColumnIndex(
                    table, "backgroundInsets", path, "RealmBlock"));
            indicesMap.put("value", this.valueIndex = getValidColumnIndex(
                    table, "value", path, "RealmBlock"));

            // Hands the name-to-index map to the ColumnInfo base class, so columns can also be
            // found by property name rather than only through the typed fields.
            setIndicesMap(indicesMap);
        }

    }
    /**
     * Column layout shared by all accessors of this proxy. It is cast from the generic ColumnInfo
     * passed to the constructor, so passing a ColumnInfo of another subclass fails there with
     * ClassCastException.
     */
    private final RealmBlockColumnInfo columnInfo;

    /**
     * Property names in the same order as the columns that initTable adds, exposed read-only
     * through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("image");
        fieldNames.add("fitWidth");
        fieldNames.add("right");
        fieldNames.add("type");
        fieldNames.add("uid");
        fieldNames.add("file");
        fieldNames.add("background");
        fieldNames.add("cachedAttributedTextDescription");
        fieldNames.add("gap");
        fieldNames.add("zoomable");
        fieldNames.add("cachedHeight");
        fieldNames.add("action");
        fieldNames.add("position");
        fieldNames.add("text");
        fieldNames.add("backgroundInsets");
        fieldNames.add("value");
        // The unmodifiable wrapper stops callers of getFieldNames from adding or removing names.
        // The backing list is local to this block and reachable only through the wrapper.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Stores only the column layout. The realm and row fields stay unset here and are assigned by
     * the caller afterwards, as createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    RealmBlockRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmBlockColumnInfo) columnInfo;
    }

    /**
     * Every getter first calls realm.checkIfValid, so a read through a proxy whose Realm can no
     * longer be used fails before the row is touched. It then reads the column at its cached
     * index. image is a nullable string column, so a stored null comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getImage() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.imageIndex);
    }

    /**
     * Nullable string setter. A null value is written as an explicit null into the column, and the
     * early return keeps setString from ever receiving null. The same pattern is repeated for
     * every nullable string property below.
     */
    @Override
    public void setImage(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.imageIndex);
            return;
        }
        row.setString(columnInfo.imageIndex, value);
    }

    /**
     * Boolean columns are created non-nullable in initTable and checked as non-nullable in
     * validateTable, so this read always yields a plain true or false.
     */
    @Override
    public boolean isFitWidth() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.fitWidthIndex);
    }

    @Override
    public void setFitWidth(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.fitWidthIndex, value);
    }

    @Override
    public boolean isRight() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.rightIndex);
    }

    @Override
    public void setRight(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.rightIndex, value);
    }

    /**
     * The column stores a 64-bit integer that is narrowed to int here. A stored value outside the
     * int range keeps only its low 32 bits; for example, 4294967297 reads back as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int getType() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.typeIndex);
    }

    /**
     * Widening int to long loses nothing, so any int written here reads back unchanged through
     * getType.
     */
    @Override
    public void setType(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.typeIndex, (long) value);
    }

    /**
     * uid is the primary-key column and is created non-nullable, so for a valid row this getter
     * returns a stored string.
     */
    @Override
    @SuppressWarnings("cast")
    public String getUid() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.uidIndex);
    }

    /**
     * Unlike the other string setters, this one rejects null with IllegalArgumentException,
     * because the uid column is non-nullable and serves as the primary key. Writing a different
     * uid into a managed row changes the key that copyOrUpdate and createOrUpdateUsingJsonObject
     * search for.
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
    @SuppressWarnings("cast")
    public String getFile() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.fileIndex);
    }

    @Override
    public void setFile(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.fileIndex);
            return;
        }
        row.setString(columnInfo.fileIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getBackground() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.backgroundIndex);
    }

    @Override
    public void setBackground(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.backgroundIndex);
            return;
        }
        row.setString(columnInfo.backgroundIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCachedAttributedTextDescription() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.cachedAttributedTextDescriptionIndex);
    }

    @Override
    public void setCachedAttributedTextDescription(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cachedAttributedTextDescriptionIndex);
            return;
        }
        row.setString(columnInfo.cachedAttributedTextDescriptionIndex, value);
    }

    /**
     * gap is a non-nullable double column, so no null branch exists. The double is stored and
     * returned without any narrowing, unlike the int properties.
     */
    @Override
    @SuppressWarnings("cast")
    public double getGap() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.gapIndex);
    }

    @Override
    public void setGap(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.gapIndex, value);
    }

    @Override
    public boolean isZoomable() {
        realm.checkIfValid();
        return (boolean) row.getBoolean(columnInfo.zoomableIndex);
    }

    @Override
    public void setZoomable(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.zoomableIndex, value);
    }

    /**
     * cachedHeight is handled exactly like gap: a non-nullable double column read and written at
     * its cached index.
     */
    @Override
    @SuppressWarnings("cast")
    public double getCachedHeight() {
        realm.checkIfValid();
        return (double) row.getDouble(columnInfo.cachedHeightIndex);
    }

    @Override
    public void setCachedHeight(double value) {
        realm.checkIfValid();
        row.setDouble(columnInfo.cachedHeightIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getAction() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.actionIndex);
    }

    @Override
    public void setAction(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.actionIndex);
            return;
        }
        row.setString(columnInfo.actionIndex, value);
    }

    /**
     * Same narrowing as getType: the stored long is cut to int, so only values inside the int
     * range read back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int getPosition() {
        realm.checkIfValid();
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.positionIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getText() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.textIndex);
    }

    @Override
    public void setText(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.textIndex);
            return;
        }
        row.setString(columnInfo.textIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getBackgroundInsets() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.backgroundInsetsIndex);
    }

    @Override
    public void setBackgroundInsets(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.backgroundInsetsIndex);
            return;
        }
        row.setString(columnInfo.backgroundInsetsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getValue() {
        realm.checkIfValid();
        return (java.lang.String) row.getString(columnInfo.valueIndex);
    }

    @Override
    public void setValue(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.valueIndex);
            return;
        }
        row.setString(columnInfo.valueIndex, value);
    }

    /**
     * Creates the table only when the transaction lacks it. Otherwise it returns the existing
     * table untouched and does not check its columns, which is validateTable's job. The third
     * argument of addColumn marks a column nullable. Eight columns allow null: image, file,
     * background, cachedAttributedTextDescription, action, text, backgroundInsets and value. The
     * other eight, including uid, do not.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmBlock")) {
            // Inside this branch the table does not exist yet, so the table obtained here starts
            // empty and receives all sixteen columns in the order also used by FIELD_NAMES.
            Table table = transaction.getTable("class_RealmBlock");
            table.addColumn(ColumnType.STRING, "image", true);
            table.addColumn(ColumnType.BOOLEAN, "fitWidth", false);
            table.addColumn(ColumnType.BOOLEAN, "right", false);
            table.addColumn(ColumnType.INTEGER, "type", false);
            table.addColumn(ColumnType.STRING, "uid", false);
            table.addColumn(ColumnType.STRING, "file", true);
            table.addColumn(ColumnType.STRING, "background", true);
            table.addColumn(ColumnType.STRING, "cachedAttributedTextDescription", true);
            table.addColumn(ColumnType.DOUBLE, "gap", false);
            table.addColumn(ColumnType.BOOLEAN, "zoomable", false);
            table.addColumn(ColumnType.DOUBLE, "cachedHeight", false);
            table.addColumn(ColumnType.STRING, "action", true);
            table.addColumn(ColumnType.INTEGER, "position", false);
            table.addColumn(ColumnType.STRING, "text", true);
            table.addColumn(ColumnType.STRING, "backgroundInsets", true);
            table.addColumn(ColumnType.STRING, "value", true);
            // uid gets both a search index and the primary-key role. validateTable checks for
            // both, so removing either line would make a freshly created table fail validation the
            // next time it is opened.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        // An existing table is returned as-is, even if its layout differs from the one built
        // above.
        return transaction.getTable("class_RealmBlock");
    }

    /**
     * Compares the stored table with this model and throws RealmMigrationNeededException at the
     * first mismatch. It checks, in order: that the table exists; that there are exactly 16
     * columns; and then, for each field, that it is present, has the right type and has the right
     * nullability. For uid it also requires the primary key and a search index. On success it
     * returns the column info that proxies are built with.
     */
    public static RealmBlockColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmBlock")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmBlock class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmBlock");
        // The count must match exactly, so a table with 15 or 17 columns fails here before any
        // per-field check. For example, one extra column yields "expected 16 but was 17".
        if (table.getColumnCount() != 16) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 16 but was " + table.getColumnCount());
        }
        // Records the name and type of every column, so each field below can be checked by name
        // wherever its column sits. The loop bound of 16 is safe only because the count was just
        // confirmed.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 16; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved before the per-field checks, because the nullability checks
        // below address columns by index rather than by name.
        final RealmBlockColumnInfo columnInfo = new RealmBlockColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        // For the eight nullable string fields the rule is the reverse of the one for primitives:
        // the stored column must allow null, matching setters that write null into it.
        if (!table.isColumnNullable(columnInfo.imageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("fitWidth")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'fitWidth' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fitWidth") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'fitWidth' in existing Realm file.");
        }
        // Boolean, int and double fields must be stored as non-nullable, because their getters
        // return primitives that cannot carry a null.
        if (table.isColumnNullable(columnInfo.fitWidthIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'fitWidth' does support null values in the existing Realm file. Use corresponding boxed type for field 'fitWidth' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("right")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'right' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("right") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'right' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.rightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'right' does support null values in the existing Realm file. Use corresponding boxed type for field 'right' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // uid must be stored as non-nullable, which matches setUid rejecting null and the
        // primary-key role checked next.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey returns the index of the key column. Comparing it with uid's index
        // requires the key to be exactly uid, not merely that some key exists.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on uid is required as well, matching the addSearchIndex call in
        // initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("file")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'file' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("file") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'file' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.fileIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'file' is required. Either set @Required to field 'file' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("background")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'background' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("background") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'background' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.backgroundIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'background' is required. Either set @Required to field 'background' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("cachedAttributedTextDescription")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cachedAttributedTextDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedAttributedTextDescription") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cachedAttributedTextDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cachedAttributedTextDescriptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cachedAttributedTextDescription' is required. Either set @Required to field 'cachedAttributedTextDescription' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("gap")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'gap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gap") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'gap' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gapIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'gap' does support null values in the existing Realm file. Use corresponding boxed type for field 'gap' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("zoomable")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'zoomable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("zoomable") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'zoomable' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.zoomableIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'zoomable' does support null values in the existing Realm file. Use corresponding boxed type for field 'zoomable' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("cachedHeight")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cachedHeight' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedHeight") != ColumnType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'cachedHeight' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.cachedHeightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cachedHeight' does support null values in the existing Realm file. Use corresponding boxed type for field 'cachedHeight' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("action")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'action' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("action") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'action' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.actionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'action' is required. Either set @Required to field 'action' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("backgroundInsets")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'backgroundInsets' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("backgroundInsets") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'backgroundInsets' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.backgroundInsetsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'backgroundInsets' is required. Either set @Required to field 'backgroundInsets' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("value")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'value' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'value' is required. Either set @Required to field 'value' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        // Reached only when every check has passed. The returned layout is what
        // createOrUpdateUsingJsonObject and copyOrUpdate obtain later through realm.getColumnInfo.
        return columnInfo;
    }

    /**
     * Must return the same "class_"-prefixed name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_RealmBlock";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true and the JSON has a non-null "uid", this looks for an existing row with
     * that key and wraps it in a new proxy. In every other case (update false, uid missing or
     * null, or no matching row) it creates a new object through realm.createObject. It then
     * applies only the keys present in the JSON. Example: with update true, {"uid":"a","gap":2}
     * and a row "a" already stored, only uid is rewritten with the same string and gap becomes 2,
     * while the rest of that row stays unchanged.
     */
    @SuppressWarnings("cast")
    public static com.cylelix.lom.data.model.realm.RealmBlock createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.cylelix.lom.data.model.realm.RealmBlock obj = null;
        if (update) {
            Table table = realm.getTable(com.cylelix.lom.data.model.realm.RealmBlock.class);
            long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true both for a missing key and for an explicit JSON null, so
            // either case skips the lookup.
            if (!json.isNull("uid")) {
                // findFirstString returns -1 when no row has this uid, which leaves obj null and
                // lets the creation step below run.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // Wires a fresh proxy to the found row by hand: the column layout comes from
                    // the Realm, and realm and row are set before any setter is called.
                    obj = new io.realm.RealmBlockRealmProxy(realm.getColumnInfo(com.cylelix.lom.data.model.realm.RealmBlock.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(com.cylelix.lom.data.model.realm.RealmBlock.class);
        }
        // has distinguishes an absent key, which is skipped and leaves the field as it is, from a
        // key mapped to JSON null. For nullable strings such as image, that null is written to the
        // column.
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.setImage((java.lang.String) null);
            } else {
                obj.setImage((java.lang.String) json.getString("image"));
            }
        }
        // For primitive fields, a JSON null throws IllegalArgumentException. Fields applied
        // earlier in this method stay written to obj.
        if (json.has("fitWidth")) {
            if (json.isNull("fitWidth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field fitWidth to null.");
            } else {
                obj.setFitWidth((boolean) json.getBoolean("fitWidth"));
            }
        }
        if (json.has("right")) {
            if (json.isNull("right")) {
                throw new IllegalArgumentException("Trying to set non-nullable field right to null.");
            } else {
                obj.setRight((boolean) json.getBoolean("right"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                // org.json getInt accepts any number and truncates it, so a JSON value of 3.7 is
                // stored as 3. A numeric string is parsed as well.
                obj.setType((int) json.getInt("type"));
            }
        }
        // A JSON null for uid is passed on to setUid, which throws IllegalArgumentException
        // because the key column holds no nulls.
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                obj.setUid((java.lang.String) null);
            } else {
                obj.setUid((java.lang.String) json.getString("uid"));
            }
        }
        if (json.has("file")) {
            if (json.isNull("file")) {
                obj.setFile((java.lang.String) null);
            } else {
                obj.setFile((java.lang.String) json.getString("file"));
            }
        }
        if (json.has("background")) {
            if (json.isNull("background")) {
                obj.setBackground((java.lang.String) null);
            } else {
                obj.setBackground((java.lang.String) json.getString("background"));
            }
        }
        if (json.has("cachedAttributedTextDescription")) {
            if (json.isNull("cachedAttributedTextDescription")) {
                obj.setCachedAttributedTextDescription((java.lang.String) null);
            } else {
                obj.setCachedAttributedTextDescription((java.lang.String) json.getString("cachedAttributedTextDescription"));
            }
        }
        if (json.has("gap")) {
            if (json.isNull("gap")) {
                throw new IllegalArgumentException("Trying to set non-nullable field gap to null.");
            } else {
                // getDouble accepts numbers and numeric strings and throws JSONException for
                // anything else. That exception leaves obj with only the fields applied before
                // gap.
                obj.setGap((double) json.getDouble("gap"));
            }
        }
        if (json.has("zoomable")) {
            if (json.isNull("zoomable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field zoomable to null.");
            } else {
                obj.setZoomable((boolean) json.getBoolean("zoomable"));
            }
        }
        if (json.has("cachedHeight")) {
            if (json.isNull("cachedHeight")) {
                throw new IllegalArgumentException("Trying to set non-nullable field cachedHeight to null.");
            } else {
                obj.setCachedHeight((double) json.getDouble("cachedHeight"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                obj.setAction((java.lang.String) null);
            } else {
                obj.setAction((java.lang.String) json.getString("action"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                obj.setPosition((int) json.getInt("position"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                obj.setText((java.lang.String) null);
            } else {
                obj.setText((java.lang.String) json.getString("text"));
            }
        }
        if (json.has("backgroundInsets")) {
            if (json.isNull("backgroundInsets")) {
                obj.setBackgroundInsets((java.lang.String) null);
            } else {
                obj.setBackgroundInsets((java.lang.String) json.getString("backgroundInsets"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                obj.setValue((java.lang.String) null);
            } else {
                obj.setValue((java.lang.String) json.getString("value"));
            }
        }
        // Returns the managed object, either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Always creates a new object first, with no primary-key lookup, then reads one JSON object
     * from the stream and applies fields in the order they appear. Before acting on a NULL token,
     * each branch consumes it with skipValue, so the reader is positioned past that value.
     */
    @SuppressWarnings("cast")
    public static com.cylelix.lom.data.model.realm.RealmBlock createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.cylelix.lom.data.model.realm.RealmBlock obj = realm.createObject(com.cylelix.lom.data.model.realm.RealmBlock.class);
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are compared exactly and case-sensitively, so a key such as "Image" falls
            // through to the final skip branch.
            String name = reader.nextName();
            if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImage((java.lang.String) null);
                } else {
                    obj.setImage((java.lang.String) reader.nextString());
                }
            } else if (name.equals("fitWidth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, but the exception still ends reading
                    // with the reader inside the object and the new object only partly filled.
                    throw new IllegalArgumentException("Trying to set non-nullable field fitWidth to null.");
                } else {
                    obj.setFitWidth((boolean) reader.nextBoolean());
                }
            } else if (name.equals("right")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field right to null.");
                } else {
                    obj.setRight((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the value has a
                    // fraction or does not fit in an int; for example, 3.5 is rejected rather than
                    // truncated.
                    obj.setType((int) reader.nextInt());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null uid reaches setUid and throws there, just as in the JSONObject path.
                    obj.setUid((java.lang.String) null);
                } else {
                    obj.setUid((java.lang.String) reader.nextString());
                }
            } else if (name.equals("file")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setFile((java.lang.String) null);
                } else {
                    obj.setFile((java.lang.String) reader.nextString());
                }
            } else if (name.equals("background")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBackground((java.lang.String) null);
                } else {
                    obj.setBackground((java.lang.String) reader.nextString());
                }
            } else if (name.equals("cachedAttributedTextDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCachedAttributedTextDescription((java.lang.String) null);
                } else {
                    obj.setCachedAttributedTextDescription((java.lang.String) reader.nextString());
                }
            } else if (name.equals("gap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field gap to null.");
                } else {
                    obj.setGap((double) reader.nextDouble());
                }
            } else if (name.equals("zoomable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field zoomable to null.");
                } else {
                    obj.setZoomable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("cachedHeight")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field cachedHeight to null.");
                } else {
                    obj.setCachedHeight((double) reader.nextDouble());
                }
            } else if (name.equals("action")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setAction((java.lang.String) null);
                } else {
                    obj.setAction((java.lang.String) reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    obj.setPosition((int) reader.nextInt());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setText((java.lang.String) null);
                } else {
                    obj.setText((java.lang.String) reader.nextString());
                }
            } else if (name.equals("backgroundInsets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBackgroundInsets((java.lang.String) null);
                } else {
                    obj.setBackgroundInsets((java.lang.String) reader.nextString());
                }
            } else if (name.equals("value")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setValue((java.lang.String) null);
                } else {
                    obj.setValue((java.lang.String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra keys do not disturb parsing.
                reader.skipValue();
            }
        }
        // endObject succeeds only after every name in the object has been consumed, which the loop
        // guarantees on normal completion.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged if it already belongs to a Realm with the same path. Otherwise,
     * with update true, it looks up uid: a match leads to update on that row, and no match leads
     * to copy. With update false it goes straight to copy. The cache maps each source object to
     * the managed proxy produced for it.
     */
    public static com.cylelix.lom.data.model.realm.RealmBlock copyOrUpdate(Realm realm, com.cylelix.lom.data.model.realm.RealmBlock object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only the Realm path decides sameness, so an object managed by a Realm with a different
        // path is copied like an unmanaged one, whose realm field is null.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        com.cylelix.lom.data.model.realm.RealmBlock realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.cylelix.lom.data.model.realm.RealmBlock.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            String value = object.getUid();
            // A null uid is rejected before the lookup because the key column never stores null.
            if (value == null) {
                throw new IllegalArgumentException("Primary key value must not be null.");
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                realmObject = new io.realm.RealmBlockRealmProxy(realm.getColumnInfo(com.cylelix.lom.data.model.realm.RealmBlock.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source-to-row mapping is recorded here because update itself never writes to
                // the cache.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // With no row matching the key, control falls back to copy, and the original
                // update flag is passed along unchanged.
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
     * Creates the row with newObject's uid passed to createObject as its primary key, then
     * registers it in the cache before copying any field. After that it copies all sixteen
     * properties from newObject through its getters.
     */
    public static com.cylelix.lom.data.model.realm.RealmBlock copy(Realm realm, com.cylelix.lom.data.model.realm.RealmBlock newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        com.cylelix.lom.data.model.realm.RealmBlock realmObject = realm.createObject(com.cylelix.lom.data.model.realm.RealmBlock.class, newObject.getUid());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setImage(newObject.getImage());
        realmObject.setFitWidth(newObject.isFitWidth());
        realmObject.setRight(newObject.isRight());
        realmObject.setType(newObject.getType());
        // uid is written again with the value the row was created with, so the copied row ends up
        // with the same key.
        realmObject.setUid(newObject.getUid());
        realmObject.setFile(newObject.getFile());
        realmObject.setBackground(newObject.getBackground());
        realmObject.setCachedAttributedTextDescription(newObject.getCachedAttributedTextDescription());
        realmObject.setGap(newObject.getGap());
        realmObject.setZoomable(newObject.isZoomable());
        realmObject.setCachedHeight(newObject.getCachedHeight());
        realmObject.setAction(newObject.getAction());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setText(newObject.getText());
        realmObject.setBackgroundInsets(newObject.getBackgroundInsets());
        realmObject.setValue(newObject.getValue());
        return realmObject;
    }

    /**
     * Overwrites fifteen properties of an existing managed row with newObject's values, leaving
     * out only uid. uid is left out because the row was found by that same value, so it already
     * matches.
     */
    static com.cylelix.lom.data.model.realm.RealmBlock update(Realm realm, com.cylelix.lom.data.model.realm.RealmBlock realmObject, com.cylelix.lom.data.model.realm.RealmBlock newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setImage(newObject.getImage());
        realmObject.setFitWidth(newObject.isFitWidth());
        realmObject.setRight(newObject.isRight());
        realmObject.setType(newObject.getType());
        realmObject.setFile(newObject.getFile());
        realmObject.setBackground(newObject.getBackground());
        realmObject.setCachedAttributedTextDescription(newObject.getCachedAttributedTextDescription());
        realmObject.setGap(newObject.getGap());
        realmObject.setZoomable(newObject.isZoomable());
        realmObject.setCachedHeight(newObject.getCachedHeight());
        realmObject.setAction(newObject.getAction());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setText(newObject.getText());
        realmObject.setBackgroundInsets(newObject.getBackgroundInsets());
        realmObject.setValue(newObject.getValue());
        return realmObject;
    }

    /**
     * Builds a text form with every property in FIELD_NAMES order, such as "RealmBlock =
     * [{image:null},{fitWidth:false},...]". For a proxy that is no longer valid it returns
     * "Invalid object" instead of calling getters that would fail the validity check.
     */
    @Override
    public String toString() {
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmBlock = [");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? getImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fitWidth:");
        stringBuilder.append(isFitWidth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{right:");
        stringBuilder.append(isRight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        // uid is non-nullable, so it is appended without the null check used for the other
        // strings.
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file:");
        stringBuilder.append(getFile() != null ? getFile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{background:");
        stringBuilder.append(getBackground() != null ? getBackground() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedAttributedTextDescription:");
        stringBuilder.append(getCachedAttributedTextDescription() != null ? getCachedAttributedTextDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gap:");
        // Doubles and ints are appended through StringBuilder's numeric overloads, so 2.0 prints
        // as "2.0" and position 3 prints as "3".
        stringBuilder.append(getGap());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zoomable:");
        stringBuilder.append(isZoomable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedHeight:");
        stringBuilder.append(getCachedHeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(getAction() != null ? getAction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backgroundInsets:");
        stringBuilder.append(getBackgroundInsets() != null ? getBackgroundInsets() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getValue() != null ? getValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Identifies the row rather than its contents. The hash combines the Realm path, the table
     * name and the row index, so changing a property leaves the hash unchanged, while the same
     * values stored in another row hash differently.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Standard 17/31 accumulation: after this step result is 17, and after the path step it is
        // 527 plus the path's hash code.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its halves; a small index such as 5
        // contributes just 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, the same Realm path, the same
     * table name and the same row index. These are the three parts hashCode combines, so equal
     * proxies always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a plain unmanaged RealmBlock is never equal to a proxy, even
        // one with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        RealmBlockRealmProxy aRealmBlock = (RealmBlockRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmBlock.realm.getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmBlock.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table matching, the row index alone decides equality.
        if (row.getIndex() != aRealmBlock.row.getIndex()) return false;

        return true;
    }

}
