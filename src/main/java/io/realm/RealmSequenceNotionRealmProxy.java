/*
 * Backs the RealmSequenceNotion model with one row of the Realm table "class_RealmSequenceNotion",
 * sending every getter and setter through that row at column indices held in
 * RealmSequenceNotionColumnInfo. initTable creates the table and its columns, first creating the
 * linked sequence, notion and card tables through their own proxies. validateTable checks an
 * existing file against the expected schema and returns the column info that the constructor
 * needs, so it must succeed before any proxy can be built. Objects enter the Realm by JSONObject
 * parsing, JsonReader streaming, or copying and updating from another object, and each path
 * creates linked objects through the sibling proxies. equals and hashCode identify an object by
 * realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmNotion;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.model.realm.RealmSequenceNotion;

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

public class RealmSequenceNotionRealmProxy extends RealmSequenceNotion
        implements RealmObjectProxy {

    /**
     * Returned by getCards when the row yields no LinkView; one instance is shared by every proxy
     * and is not backed by any row.
     */
    private static RealmList<RealmCard> EMPTY_REALM_LIST_CARDS = new RealmList<RealmCard>();

    /**
     * Order matches the order in which initTable adds the columns; the list is unmodifiable and
     * getFieldNames hands out this same instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("sequence");
        fieldNames.add("notion");
        fieldNames.add("position");
        fieldNames.add("cards");
        fieldNames.add("checkedCards");
        fieldNames.add("cardsCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Resolves each field's column index by name once per schema, so the accessors work by index
     * and do not depend on where a column sits in the file.
     */
    static final class RealmSequenceNotionColumnInfo extends ColumnInfo {

        public final long sequenceIndex;
        public final long notionIndex;
        public final long positionIndex;
        public final long cardsIndex;
        public final long checkedCardsIndex;
        public final long cardsCountIndex;

        RealmSequenceNotionColumnInfo(Table table, String ownerPath) {
            // Holds one entry per field (six in all) and is handed to the base class through
            // setIndicesMap, so field names can later be turned back into column indices.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.sequenceIndex = getValidColumnIndex(table, "sequence", ownerPath, "RealmSequenceNotion");
            indicesMap.put("sequence", this.sequenceIndex);
            this.notionIndex = getValidColumnIndex(table, "notion", ownerPath, "RealmSequenceNotion");
            indicesMap.put("notion", this.notionIndex);
            this.positionIndex = getValidColumnIndex(table, "position", ownerPath, "RealmSequenceNotion");
            indicesMap.put("position", this.positionIndex);
            this.cardsIndex = getValidColumnIndex(table, "cards", ownerPath, "RealmSequenceNotion");
            indicesMap.put("cards", this.cardsIndex);
            this.checkedCardsIndex = getValidColumnIndex(table, "checkedCards", ownerPath, "RealmSequenceNotion");
            indicesMap.put("checkedCards", this.checkedCardsIndex);
            this.cardsCountIndex = getValidColumnIndex(table, "cardsCount", ownerPath, "RealmSequenceNotion");
            indicesMap.put("cardsCount", this.cardsCountIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Supplied by the constructor; passing any other ColumnInfo subtype there fails with a
     * ClassCastException.
     */
    private final RealmSequenceNotionColumnInfo columnInfo;

    /**
     * Lazily built wrapper around the cards link list; once getCards creates it, later calls reuse
     * it instead of building a new one.
     */
    private RealmList<RealmCard> cardsRealmList;

    RealmSequenceNotionRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmSequenceNotionColumnInfo) columnInfo;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmSequence getSequence() {
        realm.checkIfValid();
        // A null link returns null at once instead of asking the Realm for a row.
        if (row.isNullLink(columnInfo.sequenceIndex)) {
            return null;
        }
        // The link holds only a target row index, and realm.get wraps that row as a RealmSequence
        // object.
        return realm.get(RealmSequence.class, row.getLink(columnInfo.sequenceIndex));
    }

    @Override
    public void setSequence(RealmSequence value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.sequenceIndex);
            return;
        }
        // Only the target's row index is stored, so value must already have a row in the
        // RealmSequence table.
        row.setLink(columnInfo.sequenceIndex, value.row.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmNotion getNotion() {
        realm.checkIfValid();
        // Same null-link handling as getSequence, applied to the notion column.
        if (row.isNullLink(columnInfo.notionIndex)) {
            return null;
        }
        return realm.get(RealmNotion.class, row.getLink(columnInfo.notionIndex));
    }

    @Override
    public void setNotion(RealmNotion value) {
        realm.checkIfValid();
        if (value == null) {
            row.nullifyLink(columnInfo.notionIndex);
            return;
        }
        // As in setSequence, value must have a row, and only its index is written.
        row.setLink(columnInfo.notionIndex, value.row.getIndex());
    }

    @Override
    public int getPosition() {
        realm.checkIfValid();
        // The column stores a 64-bit long that is narrowed to int, so a stored 4294967297 would
        // read back as 1.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.positionIndex, value);
    }

    @Override
    public RealmList<RealmCard> getCards() {
        realm.checkIfValid();
        // Returns the cached wrapper so that repeated calls share one RealmList over the same
        // LinkView.
        if (cardsRealmList != null) {
            return cardsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.cardsIndex);
            // With no link list, the shared empty list is returned and nothing is cached, so the
            // next call looks up the row again.
            if (linkView == null) {
                return EMPTY_REALM_LIST_CARDS;
            } else {
                cardsRealmList = new RealmList<RealmCard>(RealmCard.class, linkView, realm);
                return cardsRealmList;
            }
        }
    }

    @Override
    public void setCards(RealmList<RealmCard> value) {
        realm.checkIfValid();
        // Existing links are cleared before the null check, so passing null leaves an empty list
        // and a non-null value replaces the old entries instead of adding to them.
        LinkView links = row.getLinkList(columnInfo.cardsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            // Each element contributes only its row index, so every element must already have a
            // row in the card table; links keep the iteration order of value.
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public int getCheckedCards() {
        realm.checkIfValid();
        // The same long-to-int narrowing as getPosition applies here.
        return (int) row.getLong(columnInfo.checkedCardsIndex);
    }

    @Override
    public void setCheckedCards(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.checkedCardsIndex, value);
    }

    @Override
    public int getCardsCount() {
        realm.checkIfValid();
        // The same long-to-int narrowing as getPosition applies here.
        return (int) row.getLong(columnInfo.cardsCountIndex);
    }

    @Override
    public void setCardsCount(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.cardsCountIndex, value);
    }

    /**
     * Builds the table only if it does not exist yet; getTable is relied on to create the empty
     * table that the columns are then added to.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmSequenceNotion")) {
            Table table = transaction.getTable("class_RealmSequenceNotion");
            // A link column needs its target table, so the linked table is created first through
            // its own proxy, which may recurse into further tables.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "sequence", transaction.getTable("class_RealmSequence"));
            if (!transaction.hasTable("class_RealmNotion")) {
                RealmNotionRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK, "notion", transaction.getTable("class_RealmNotion"));
            // The false flag makes the column non-nullable, which matches the nullability check in
            // validateTable for the int fields.
            table.addColumn(ColumnType.INTEGER, "position", false);
            if (!transaction.hasTable("class_RealmCard")) {
                RealmCardRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "cards", transaction.getTable("class_RealmCard"));
            table.addColumn(ColumnType.INTEGER, "checkedCards", false);
            table.addColumn(ColumnType.INTEGER, "cardsCount", false);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without checking its columns; validateTable does that
        // check.
        return transaction.getTable("class_RealmSequenceNotion");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly six columns, and each field is
     * present with the right type. Link columns must also point at a table with the expected
     * schema, and integer columns must be non-nullable. The first mismatch throws
     * RealmMigrationNeededException carrying the file path.
     */
    public static RealmSequenceNotionColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmSequenceNotion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmSequenceNotion class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmSequenceNotion");
        // Six is the size of FIELD_NAMES, so an extra column fails just as a missing one does; for
        // example, a table with 7 columns is rejected here.
        if (table.getColumnCount() != 6) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 6 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Indices 0 to 5 are all valid because the column count was just confirmed to be six.
        for (long i = 0; i < 6; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because those checks use its indices for getLinkTarget
        // and isColumnNullable.
        final RealmSequenceNotionColumnInfo columnInfo = new RealmSequenceNotionColumnInfo(table, transaction.getPath());

        if (!columnTypes.containsKey("sequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequence' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sequence") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'sequence'");
        }
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequence'");
        }
        Table table_1 = transaction.getTable("class_RealmSequence");
        // The column's actual link target is compared with the expected table, so a link that
        // points at a table with a different schema is rejected.
        if (!table.getLinkTarget(columnInfo.sequenceIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sequence': '" + table.getLinkTarget(columnInfo.sequenceIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("notion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notion") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmNotion' for field 'notion'");
        }
        if (!transaction.hasTable("class_RealmNotion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmNotion' for field 'notion'");
        }
        Table table_2 = transaction.getTable("class_RealmNotion");
        if (!table.getLinkTarget(columnInfo.notionIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'notion': '" + table.getLinkTarget(columnInfo.notionIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'position' in existing Realm file.");
        }
        // position maps to a primitive int, which cannot hold null, so a nullable column is
        // refused.
        if (table.isColumnNullable(columnInfo.positionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'position' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'position' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("cards")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cards'");
        }
        // cards must be a LINK_LIST column, not a single LINK like sequence and notion.
        if (columnTypes.get("cards") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmCard' for field 'cards'");
        }
        if (!transaction.hasTable("class_RealmCard")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmCard' for field 'cards'");
        }
        Table table_3 = transaction.getTable("class_RealmCard");
        if (!table.getLinkTarget(columnInfo.cardsIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'cards': '" + table.getLinkTarget(columnInfo.cardsIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("checkedCards")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'checkedCards' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("checkedCards") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'checkedCards' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.checkedCardsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'checkedCards' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'checkedCards' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("cardsCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cardsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cardsCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'cardsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.cardsCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(),
                    "Field 'cardsCount' does support null values in the existing Realm file. " +
                            "Use corresponding boxed type for field 'cardsCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The returned info is what the constructor casts and keeps for all later column lookups.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_RealmSequenceNotion";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new row is always created here, even when update is true; update is only passed on to the
     * nested sequence, notion and card objects.
     */
    public static RealmSequenceNotion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final RealmSequenceNotion obj = realm.createObject(RealmSequenceNotion.class);
        // An absent key leaves the field at its default, while a key that is present but null
        // clears the link.
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                obj.setSequence(null);
            } else {
                RealmSequence sequenceObj = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sequence"), update);
                obj.setSequence(sequenceObj);
            }
        }
        if (json.has("notion")) {
            if (json.isNull("notion")) {
                obj.setNotion(null);
            } else {
                RealmNotion notionObj = RealmNotionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("notion"), update);
                obj.setNotion(notionObj);
            }
        }
        // A null value for an int field throws instead of falling back to a default value.
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                // org.json getInt also accepts a numeric string and truncates doubles, so "5"
                // becomes 5 and 3.9 becomes 3.
                obj.setPosition((int) json.getInt("position"));
            }
        }
        if (json.has("cards")) {
            if (json.isNull("cards")) {
                obj.setCards(null);
            } else {
                // The list is cleared first so that the JSON array replaces the contents; the
                // cards are then appended in array order, and an empty array leaves the list
                // empty.
                obj.getCards().clear();
                JSONArray array = json.getJSONArray("cards");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object; it becomes its own card row
                    // through the card proxy.
                    RealmCard item = RealmCardRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getCards().add(item);
                }
            }
        }
        if (json.has("checkedCards")) {
            if (json.isNull("checkedCards")) {
                throw new IllegalArgumentException("Trying to set non-nullable field checkedCards to null.");
            } else {
                obj.setCheckedCards((int) json.getInt("checkedCards"));
            }
        }
        if (json.has("cardsCount")) {
            if (json.isNull("cardsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field cardsCount to null.");
            } else {
                obj.setCardsCount((int) json.getInt("cardsCount"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object field by field in whatever key order it arrives; unlike the JSONObject
     * path, there is no update flag to forward.
     */
    public static RealmSequenceNotion createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final RealmSequenceNotion obj = realm.createObject(RealmSequenceNotion.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("sequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before setting the link so the reader is
                    // positioned at the next name.
                    reader.skipValue();
                    obj.setSequence(null);
                } else {
                    RealmSequence sequenceObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSequence(sequenceObj);
                }
            } else if (name.equals("notion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setNotion(null);
                } else {
                    RealmNotion notionObj = RealmNotionRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setNotion(notionObj);
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first, then the exception is thrown.
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    // JsonReader nextInt accepts only integral numbers, so a value such as 2.5
                    // throws NumberFormatException.
                    obj.setPosition((int) reader.nextInt());
                }
            } else if (name.equals("cards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCards(null);
                } else {
                    // Cards are appended without clearing the list first; obj is a new row, so the
                    // list starts empty.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmCard item = RealmCardRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getCards().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("checkedCards")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field checkedCards to null.");
                } else {
                    obj.setCheckedCards((int) reader.nextInt());
                }
            } else if (name.equals("cardsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field cardsCount to null.");
                } else {
                    obj.setCardsCount((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped as whole values, including nested objects and arrays,
                // so parsing can continue.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so that a caller parsing an enclosing array or object can
        // continue with the next token.
        reader.endObject();
        return obj;
    }

    public static RealmSequenceNotion copyOrUpdate(Realm realm, RealmSequenceNotion object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // An object that already belongs to a Realm with the same path is returned as is; an
        // unmanaged object or one from another file goes to copy.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies every field from newObject into it. The cache maps each source
     * object to its copy, so an object reached twice through links is copied only once.
     */
    public static RealmSequenceNotion copy(Realm realm, RealmSequenceNotion newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RealmSequenceNotion realmObject = realm.createObject(RealmSequenceNotion.class);
        // The new row is registered before the links are walked, so a link that leads back to
        // newObject resolves to this row instead of copying it again.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            }
            else {
                // A linked object that has not been copied yet goes through its own proxy, which
                // shares the same cache.
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, update, cache));
            }
        }
        else {
            realmObject.setSequence(null);
        }

        RealmNotion notionObj = newObject.getNotion();
        if (notionObj != null) {
            RealmNotion cachenotion = (RealmNotion) cache.get(notionObj);
            if (cachenotion != null) {
                realmObject.setNotion(cachenotion);
            }
            else {
                realmObject.setNotion(RealmNotionRealmProxy.copyOrUpdate(realm, notionObj, update, cache));
            }
        }
        else {
            realmObject.setNotion(null);
        }
        realmObject.setPosition(newObject.getPosition());

        RealmList<RealmCard> cardsList = newObject.getCards();
        // realmObject is new, so its list starts empty and the copied cards are appended in source
        // order.
        if (cardsList != null) {
            RealmList<RealmCard> cardsRealmList = realmObject.getCards();
            for (int i = 0; i < cardsList.size(); i++) {
                RealmCard cardsItem = cardsList.get(i);
                RealmCard cachecards = (RealmCard) cache.get(cardsItem);
                if (cachecards != null) {
                    cardsRealmList.add(cachecards);
                }
                else {
                    cardsRealmList.add(RealmCardRealmProxy.copyOrUpdate(realm, cardsList.get(i), update, cache));
                }
            }
        }
        realmObject.setCheckedCards(newObject.getCheckedCards());
        realmObject.setCardsCount(newObject.getCardsCount());
        return realmObject;
    }

    /**
     * Overwrites every field of the existing realmObject with the values from newObject; nested
     * objects are copied or updated with update set to true through the shared cache.
     */
    static RealmSequenceNotion update(Realm realm, RealmSequenceNotion realmObject, RealmSequenceNotion newObject, Map<RealmObject,RealmObjectProxy> cache) {
        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            }
            else {
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, true, cache));
            }
        }
        else {
            realmObject.setSequence(null);
        }
        RealmNotion notionObj = newObject.getNotion();
        if (notionObj != null) {
            RealmNotion cachenotion = (RealmNotion) cache.get(notionObj);
            if (cachenotion != null) {
                realmObject.setNotion(cachenotion);
            }
            else {
                realmObject.setNotion(RealmNotionRealmProxy.copyOrUpdate(realm, notionObj, true, cache));
            }
        }
        else {
            realmObject.setNotion(null);
        }
        realmObject.setPosition(newObject.getPosition());
        RealmList<RealmCard> cardsList = newObject.getCards();
        RealmList<RealmCard> cardsRealmList = realmObject.getCards();
        // Clearing before the copy loop makes the source list replace the old links; a null source
        // list leaves cards empty.
        cardsRealmList.clear();
        if (cardsList != null) {
            for (int i = 0; i < cardsList.size(); i++) {
                RealmCard cardsItem = cardsList.get(i);
                RealmCard cachecards = (RealmCard) cache.get(cardsItem);
                if (cachecards != null) {
                    cardsRealmList.add(cachecards);
                }
                else {
                    cardsRealmList.add(RealmCardRealmProxy.copyOrUpdate(realm, cardsList.get(i), true, cache));
                }
            }
        }
        realmObject.setCheckedCards(newObject.getCheckedCards());
        realmObject.setCardsCount(newObject.getCardsCount());
        return realmObject;
    }

    @Override
    public String toString() {
        // Guards against an invalid object so that the getters below, which call checkIfValid, are
        // not reached.
        if (!isValid()) {
            return "Invalid object";
        }
        // Links appear only as a class name or null and cards only as a count, for example
        // RealmSequenceNotion =
        // [{sequence:null},{notion:RealmNotion},{position:3},{cards:RealmList<RealmCard>[2]},{checkedCards:1},{cardsCount:2}].
        StringBuilder stringBuilder = new StringBuilder("RealmSequenceNotion = [");
        stringBuilder.append("{sequence:");
        stringBuilder.append(getSequence() != null ? "RealmSequence" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notion:");
        stringBuilder.append(getNotion() != null ? "RealmNotion" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cards:");
        stringBuilder.append("RealmList<RealmCard>[").append(getCards().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checkedCards:");
        stringBuilder.append(getCheckedCards());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardsCount:");
        stringBuilder.append(getCardsCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares, so two proxies that are equal produce
        // the same hash.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low 32; for row 5 this term adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means only proxies of this class can be equal, never a plain
        // RealmSequenceNotion instance.
        if (o == null || getClass() != o.getClass()) return false;

        RealmSequenceNotionRealmProxy aRealmSequenceNotion = (RealmSequenceNotionRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmSequenceNotion.realm.getPath();
        // Two distinct proxy instances over the same row are equal once path, table name and row
        // index all match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmSequenceNotion.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aRealmSequenceNotion.row.getIndex()) return false;

        return true;
    }

}
