/*
 * Maps a RealmCard model onto one row of the class_RealmCard table, so each property getter and
 * setter reads or writes a single column through the inherited row after asking the inherited
 * realm whether it is still usable. Column positions come from RealmCardColumnInfo, which
 * validateTable builds after checking the stored schema column by column, while initTable creates
 * that schema when the table does not exist yet. The two JSON factories turn parsed objects or
 * streamed tokens into managed rows. copyOrUpdate, copy and update bring in unmanaged objects,
 * sharing a cache map so each source object ends up as one managed row. Equality and hashing rest
 * on realm path, table name and row index rather than on property values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cylelix.lom.data.model.realm.RealmBlock;
import com.cylelix.lom.data.model.realm.RealmCard;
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

/**
 * Overrides the accessors of RealmCard so that values live in the database row instead of in Java
 * fields. The inherited realm and row fields must be assigned before any accessor runs. The
 * factories here either set both right after calling the constructor or receive a ready object
 * from realm.createObject.
 */
public class RealmCardRealmProxy extends RealmCard implements RealmObjectProxy {

    /**
     * Holds the position of each of the 27 property columns in the table it was built from, so
     * accessors find a column by a stored index rather than by its name. An instance reaches each
     * proxy through the constructor, and the factories here obtain it from
     * realm.getColumnInfo(RealmCard.class).
     */
    static final class RealmCardColumnInfo extends ColumnInfo {

        /**
         * Each field below is a column index into the class_RealmCard table. Being final, they are
         * fixed once the constructor has run, and every accessor and validation check indexes the
         * row or table with them.
         */
        public final long buttonCaptionIndex;
        public final long typeIndex;
        public final long uidIndex;
        public final long relatedSequencesIndex;
        public final long blocksRectoIndex;
        public final long checkedIndex;
        public final long centerRectoContentIndex;
        public final long situationIndex;
        public final long timestampIndex;
        public final long displayedIndex;
        public final long centerVersoContentIndex;
        public final long imageIndex;
        public final long blocksIndex;
        public final long centerContentIndex;
        public final long relatedSequenceNotionsIndex;
        public final long toBeDoneIndex;
        public final long blocksAnswersIndex;
        public final long presentedCountIndex;
        public final long layoutIndex;
        public final long sequenceIndex;
        public final long cachedAttributedSituationIndex;
        public final long blocksCommentIndex;
        public final long blocksVersoIndex;
        public final long backgroundIndex;
        public final long positionIndex;
        public final long rightAnsweredIndex;
        public final long blocksQuestionIndex;

        /**
         * Resolves every property column by name in the given table and stores the index twice:
         * once in its final field, through the assignment inside each put call, and once in a map
         * keyed by the property name. The path and the class name go along with every
         * getValidColumnIndex call.
         */
        RealmCardColumnInfo(Table table, String path) {
            // Sized for the 27 properties. The keys put below are exactly the strings listed in
            // FIELD_NAMES, so a lookup by field name and a read of the matching field give the
            // same index.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(27);
            indicesMap.put("buttonCaption", buttonCaptionIndex = getValidColumnIndex(table, "buttonCaption", path, "RealmCard"));
            indicesMap.put("type", typeIndex = getValidColumnIndex(table, "type", path, "RealmCard"));
            indicesMap.put("uid", uidIndex = getValidColumnIndex(table, "uid", path, "RealmCard"));
            indicesMap.put("relatedSequences", relatedSequencesIndex = getValidColumnIndex(table, "relatedSequences", path, "RealmCard"));
            indicesMap.put("blocksRecto", blocksRectoIndex = getValidColumnIndex(table, "blocksRecto", path, "RealmCard"));
            indicesMap.put("checked", checkedIndex = getValidColumnIndex(table, "checked", path, "RealmCard"));
            indicesMap.put("centerRectoContent", centerRectoContentIndex = getValidColumnIndex(table, "centerRectoContent", path, "RealmCard"));
            indicesMap.put("situation", situationIndex = getValidColumnIndex(table, "situation", path, "RealmCard"));
            indicesMap.put("timestamp", timestampIndex = getValidColumnIndex(table, "timestamp", path, "RealmCard"));
            indicesMap.put("displayed", displayedIndex = getValidColumnIndex(table, "displayed", path, "RealmCard"));
            indicesMap.put("centerVersoContent", centerVersoContentIndex = getValidColumnIndex(table, "centerVersoContent", path, "RealmCard"));
            indicesMap.put("image", imageIndex = getValidColumnIndex(table, "image", path, "RealmCard"));
            indicesMap.put("blocks", blocksIndex = getValidColumnIndex(table, "blocks", path, "RealmCard"));
            indicesMap.put("centerContent", centerContentIndex = getValidColumnIndex(table, "centerContent", path, "RealmCard"));
            indicesMap.put("relatedSequenceNotions", relatedSequenceNotionsIndex = getValidColumnIndex(table, "relatedSequenceNotions", path, "RealmCard"));
            indicesMap.put("toBeDone", toBeDoneIndex = getValidColumnIndex(table, "toBeDone", path, "RealmCard"));
            indicesMap.put("blocksAnswers", blocksAnswersIndex = getValidColumnIndex(table, "blocksAnswers", path, "RealmCard"));
            indicesMap.put("presentedCount", presentedCountIndex = getValidColumnIndex(table, "presentedCount", path, "RealmCard"));
            indicesMap.put("layout", layoutIndex = getValidColumnIndex(table, "layout", path, "RealmCard"));
            indicesMap.put("sequence", sequenceIndex = getValidColumnIndex(table, "sequence", path, "RealmCard"));
            indicesMap.put("cachedAttributedSituation", cachedAttributedSituationIndex = getValidColumnIndex(table, "cachedAttributedSituation", path, "RealmCard"));
            indicesMap.put("blocksComment", blocksCommentIndex = getValidColumnIndex(table, "blocksComment", path, "RealmCard"));
            indicesMap.put("blocksVerso", blocksVersoIndex = getValidColumnIndex(table, "blocksVerso", path, "RealmCard"));
            indicesMap.put("background", backgroundIndex = getValidColumnIndex(table, "background", path, "RealmCard"));
            indicesMap.put("position", positionIndex = getValidColumnIndex(table, "position", path, "RealmCard"));
            indicesMap.put("rightAnswered", rightAnsweredIndex = getValidColumnIndex(table, "rightAnswered", path, "RealmCard"));
            indicesMap.put("blocksQuestion", blocksQuestionIndex = getValidColumnIndex(table, "blocksQuestion", path, "RealmCard"));

            // Hands the finished name-to-index map to the ColumnInfo base only after all 27
            // lookups, so the map and the final fields hold the same values.
            setIndicesMap(indicesMap);
        }

    }
    /**
     * Cast once from the ColumnInfo handed to the constructor. Every getter and setter indexes the
     * row through it, so a proxy is only usable with the column layout of its own table.
     */
    private final RealmCardColumnInfo columnInfo;
    /**
     * The property names in the same order as the ColumnInfo lookups and as the columns initTable
     * creates. The static block wraps the list as unmodifiable, so callers of getFieldNames cannot
     * add to it or reorder it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("buttonCaption");
        fieldNames.add("type");
        fieldNames.add("uid");
        fieldNames.add("relatedSequences");
        fieldNames.add("blocksRecto");
        fieldNames.add("checked");
        fieldNames.add("centerRectoContent");
        fieldNames.add("situation");
        fieldNames.add("timestamp");
        fieldNames.add("displayed");
        fieldNames.add("centerVersoContent");
        fieldNames.add("image");
        fieldNames.add("blocks");
        fieldNames.add("centerContent");
        fieldNames.add("relatedSequenceNotions");
        fieldNames.add("toBeDone");
        fieldNames.add("blocksAnswers");
        fieldNames.add("presentedCount");
        fieldNames.add("layout");
        fieldNames.add("sequence");
        fieldNames.add("cachedAttributedSituation");
        fieldNames.add("blocksComment");
        fieldNames.add("blocksVerso");
        fieldNames.add("background");
        fieldNames.add("position");
        fieldNames.add("rightAnswered");
        fieldNames.add("blocksQuestion");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes only the column layout. The realm and row must be assigned afterwards, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do on the following lines. Column info
     * belonging to another model class fails right here with ClassCastException.
     */
    RealmCardRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmCardColumnInfo) columnInfo;
    }

    @Override
    public String getButtonCaption() {
        // Every accessor starts with checkIfValid on the owning realm, so a proxy whose realm can
        // no longer be used fails on this call instead of going on to touch the row.
        realm.checkIfValid();
        // The buttonCaption column is created nullable in initTable, so this can return null for a
        // row that never got a caption.
        return row.getString(columnInfo.buttonCaptionIndex);
    }

    @Override
    public void setButtonCaption(String value) {
        realm.checkIfValid();
        // Because the column accepts null, a null caption is written with setNull rather than
        // being passed to setString. The same split is used by the other nullable String
        // properties.
        if (value == null) {
            row.setNull(columnInfo.buttonCaptionIndex);
        } else {
            row.setString(columnInfo.buttonCaptionIndex, value);
        }
    }

    @Override
    public int getType() {
        realm.checkIfValid();
        // The column stores a 64-bit integer and the cast keeps only its low 32 bits. A stored
        // 4294967301 (2^32 + 5) would come back as 5. Values written through setType always fit,
        // because they start as an int.
        return (int) row.getLong(columnInfo.typeIndex);
    }

    @Override
    public void setType(int value) {
        realm.checkIfValid();
        // The int widens to long with no loss, for example -1 is stored as -1, so a value written
        // here always reads back unchanged through getType.
        row.setLong(columnInfo.typeIndex, value);
    }

    @Override
    public String getUid() {
        realm.checkIfValid();
        // uid is the primary-key column and is created non-nullable. copyOrUpdate reads it to look
        // up an existing row, and copy reads it to key the new row.
        return row.getString(columnInfo.uidIndex);
    }

    @Override
    public void setUid(String value) {
        realm.checkIfValid();
        // Null is rejected before it reaches the non-nullable key column. This is also what
        // happens when either JSON factory meets a null uid, because both pass it straight to this
        // setter.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field uid to null.");
        }
        // Overwrites the key of the current row. copy calls this with the same value the row was
        // created with, so the key stays unchanged on that path.
        row.setString(columnInfo.uidIndex, value);
    }

    @Override
    public RealmList<RealmSequence> getRelatedSequences() {
        realm.checkIfValid();
        // use the cached value if available
        if (relatedSequencesRealmList != null) {
            // The first call wraps the column's link list in a RealmList and keeps it in
            // relatedSequencesRealmList. Every later call returns that same instance, so repeated
            // calls inside a loop, as in the JSON factory, do not build new wrappers.
            return relatedSequencesRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.relatedSequencesIndex);
            // When the row yields no link list, the shared static empty list is returned and
            // nothing is cached, so the next call asks the row again.
            if (linkView == null) {
                return EMPTY_REALM_LIST_RELATEDSEQUENCES;
            } else {
                relatedSequencesRealmList = new RealmList<RealmSequence>(RealmSequence.class, linkView, realm);
                return relatedSequencesRealmList;
            }
        }
    }

    @Override
    public void setRelatedSequences(RealmList<RealmSequence> value) {
        realm.checkIfValid();
        // Replaces the whole list. The stored links are cleared first, so passing null leaves the
        // card with no related sequences instead of keeping the old ones.
        LinkView links = row.getLinkList(columnInfo.relatedSequencesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Only each element's row index is stored, read through its row field, so every element
        // must be a managed object of the class_RealmSequence table. Each element adds one link,
        // so an element listed twice, as in [a, a], is linked twice.
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmBlock> getBlocksRecto() {
        realm.checkIfValid();
        // use the cached value if available
        if (blocksRectoRealmList != null) {
            return blocksRectoRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.blocksRectoIndex);
            // No link list from the row gives the shared empty list without caching it, as in the
            // other list getters.
            if (linkView == null) {
                return EMPTY_REALM_LIST_BLOCKSRECTO;
            } else {
                blocksRectoRealmList = new RealmList<RealmBlock>(RealmBlock.class, linkView, realm);
                return blocksRectoRealmList;
            }
        }
    }

    @Override
    public void setBlocksRecto(RealmList<RealmBlock> value) {
        realm.checkIfValid();
        // Clear-then-add, as in setRelatedSequences. A null value therefore empties the recto
        // blocks, and a list such as [b1, b2] replaces whatever links were stored before, in that
        // order.
        LinkView links = row.getLinkList(columnInfo.blocksRectoIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public boolean isChecked() {
        realm.checkIfValid();
        // Boolean columns are created non-nullable in initTable, so the row always yields true or
        // false here and never null.
        return row.getBoolean(columnInfo.checkedIndex);
    }

    @Override
    public void setChecked(boolean value) {
        realm.checkIfValid();
        // A primitive boolean has no null case, so the value is written directly with no branch,
        // unlike the String setters.
        row.setBoolean(columnInfo.checkedIndex, value);
    }

    @Override
    public boolean isCenterRectoContent() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.centerRectoContentIndex);
    }

    @Override
    public void setCenterRectoContent(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.centerRectoContentIndex, value);
    }

    @Override
    public String getSituation() {
        realm.checkIfValid();
        // situation is a nullable String column, so a row that was never given a situation returns
        // null here.
        return row.getString(columnInfo.situationIndex);
    }

    @Override
    public void setSituation(String value) {
        realm.checkIfValid();
        if (value == null) {
            // A null situation clears the cell with setNull. setString is only used for non-null
            // values.
            row.setNull(columnInfo.situationIndex);
        } else {
            row.setString(columnInfo.situationIndex, value);
        }
    }

    @Override
    public long getTimestamp() {
        realm.checkIfValid();
        // Read as a full long with no narrowing, unlike the int-typed properties, so every value
        // stored through setTimestamp comes back intact.
        return row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.timestampIndex, value);
    }

    @Override
    public boolean isDisplayed() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.displayedIndex);
    }

    @Override
    public void setDisplayed(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.displayedIndex, value);
    }

    @Override
    public boolean isCenterVersoContent() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.centerVersoContentIndex);
    }

    @Override
    public void setCenterVersoContent(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.centerVersoContentIndex, value);
    }

    @Override
    public String getImage() {
        realm.checkIfValid();
        // image is a nullable String column created in initTable with the nullable flag set, so
        // null is a normal result here.
        return row.getString(columnInfo.imageIndex);
    }

    @Override
    public void setImage(String value) {
        realm.checkIfValid();
        // A null image is stored with setNull, keeping the column's null distinct from an empty
        // string.
        if (value == null) {
            row.setNull(columnInfo.imageIndex);
        } else {
            row.setString(columnInfo.imageIndex, value);
        }
    }

    @Override
    public RealmList<RealmBlock> getBlocks() {
        realm.checkIfValid();
        // use the cached value if available
        if (blocksRealmList != null) {
            return blocksRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.blocksIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_BLOCKS;
            } else {
                blocksRealmList = new RealmList<RealmBlock>(RealmBlock.class, linkView, realm);
                return blocksRealmList;
            }
        }
    }

    @Override
    public void setBlocks(RealmList<RealmBlock> value) {
        realm.checkIfValid();
        // Replaces all block links: clear first, then one link per element in the given order,
        // with null meaning none.
        LinkView links = row.getLinkList(columnInfo.blocksIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public boolean isCenterContent() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.centerContentIndex);
    }

    @Override
    public void setCenterContent(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.centerContentIndex, value);
    }

    @Override
    public RealmList<RealmSequenceNotion> getRelatedSequenceNotions() {
        realm.checkIfValid();
        // use the cached value if available
        if (relatedSequenceNotionsRealmList != null) {
            return relatedSequenceNotionsRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.relatedSequenceNotionsIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_RELATEDSEQUENCENOTIONS;
            } else {
                relatedSequenceNotionsRealmList = new RealmList<RealmSequenceNotion>(RealmSequenceNotion.class, linkView, realm);
                return relatedSequenceNotionsRealmList;
            }
        }
    }

    @Override
    public void setRelatedSequenceNotions(RealmList<RealmSequenceNotion> value) {
        realm.checkIfValid();
        // Clear-then-add over the sequence-notion links. Elements must be managed
        // RealmSequenceNotion objects, because only their row index is recorded.
        LinkView links = row.getLinkList(columnInfo.relatedSequenceNotionsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public boolean isToBeDone() {
        realm.checkIfValid();
        // toBeDone is a non-nullable boolean column, like the other flags of this class.
        return row.getBoolean(columnInfo.toBeDoneIndex);
    }

    @Override
    public void setToBeDone(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.toBeDoneIndex, value);
    }

    @Override
    public RealmList<RealmBlock> getBlocksAnswers() {
        realm.checkIfValid();
        // use the cached value if available
        if (blocksAnswersRealmList != null) {
            return blocksAnswersRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.blocksAnswersIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_BLOCKSANSWERS;
            } else {
                blocksAnswersRealmList = new RealmList<RealmBlock>(RealmBlock.class, linkView, realm);
                return blocksAnswersRealmList;
            }
        }
    }

    @Override
    public void setBlocksAnswers(RealmList<RealmBlock> value) {
        realm.checkIfValid();
        // Clearing first means that passing an empty RealmList has the same effect as passing
        // null: no answer links remain.
        LinkView links = row.getLinkList(columnInfo.blocksAnswersIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public int getPresentedCount() {
        realm.checkIfValid();
        // Narrowing cast from the stored long. Within the int range values pass unchanged, for
        // example 3 stays 3, while a stored 2147483648 would read back as -2147483648.
        return (int) row.getLong(columnInfo.presentedCountIndex);
    }

    @Override
    public void setPresentedCount(int value) {
        realm.checkIfValid();
        // Widening store: any int written here is kept exactly and reads back unchanged through
        // getPresentedCount.
        row.setLong(columnInfo.presentedCountIndex, value);
    }

    @Override
    public int getLayout() {
        realm.checkIfValid();
        // Same long-to-int narrowing as getType. The column itself is a plain INTEGER column
        // created non-nullable.
        return (int) row.getLong(columnInfo.layoutIndex);
    }

    @Override
    public void setLayout(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.layoutIndex, value);
    }

    @Override
    public RealmSequence getSequence() {
        realm.checkIfValid();
        // sequence is a single LINK column. An unset link means the card has no sequence, and null
        // is returned without touching realm.get.
        if (row.isNullLink(columnInfo.sequenceIndex)) {
            return null;
        }
        // Builds an object for the linked row through realm.get on every call. Unlike the list
        // getters nothing is cached here, so the link is read anew each time.
        return realm.get(RealmSequence.class, row.getLink(columnInfo.sequenceIndex));
    }

    @Override
    public void setSequence(RealmSequence value) {
        realm.checkIfValid();
        if (value == null) {
            // A null value clears the link, and the early return keeps the null from being
            // dereferenced on the next line.
            row.nullifyLink(columnInfo.sequenceIndex);
            return;
        }
        // Stores the target's row index, so value must be a managed RealmSequence. copy and update
        // pass the managed result of copyOrUpdate for this reason rather than the source object.
        row.setLink(columnInfo.sequenceIndex, value.row.getIndex());
    }

    @Override
    public String getCachedAttributedSituation() {
        realm.checkIfValid();
        // cachedAttributedSituation is a nullable String column, so null is a regular value here.
        return row.getString(columnInfo.cachedAttributedSituationIndex);
    }

    @Override
    public void setCachedAttributedSituation(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.cachedAttributedSituationIndex);
        } else {
            row.setString(columnInfo.cachedAttributedSituationIndex, value);
        }
    }

    @Override
    public RealmList<RealmBlock> getBlocksComment() {
        realm.checkIfValid();
        // use the cached value if available
        if (blocksCommentRealmList != null) {
            return blocksCommentRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.blocksCommentIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_BLOCKSCOMMENT;
            } else {
                blocksCommentRealmList = new RealmList<RealmBlock>(RealmBlock.class, linkView, realm);
                return blocksCommentRealmList;
            }
        }
    }

    @Override
    public void setBlocksComment(RealmList<RealmBlock> value) {
        realm.checkIfValid();
        // Replaces the comment-block links with the given list, or with none when value is null.
        LinkView links = row.getLinkList(columnInfo.blocksCommentIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public RealmList<RealmBlock> getBlocksVerso() {
        realm.checkIfValid();
        // use the cached value if available
        if (blocksVersoRealmList != null) {
            return blocksVersoRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.blocksVersoIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_BLOCKSVERSO;
            } else {
                blocksVersoRealmList = new RealmList<RealmBlock>(RealmBlock.class, linkView, realm);
                return blocksVersoRealmList;
            }
        }
    }

    @Override
    public void setBlocksVerso(RealmList<RealmBlock> value) {
        realm.checkIfValid();
        // Replaces the verso-block links, keeping the order of value.
        LinkView links = row.getLinkList(columnInfo.blocksVersoIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    @Override
    public String getBackground() {
        realm.checkIfValid();
        // background is a nullable String column, so null comes back for rows without one.
        return row.getString(columnInfo.backgroundIndex);
    }

    @Override
    public void setBackground(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.backgroundIndex);
        } else {
            row.setString(columnInfo.backgroundIndex, value);
        }
    }

    @Override
    public int getPosition() {
        realm.checkIfValid();
        // Same narrowing as the other int properties: only the low 32 bits of the stored long are
        // returned.
        return (int) row.getLong(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        realm.checkIfValid();
        row.setLong(columnInfo.positionIndex, value);
    }

    @Override
    public boolean isRightAnswered() {
        realm.checkIfValid();
        // rightAnswered is another non-nullable boolean column.
        return row.getBoolean(columnInfo.rightAnsweredIndex);
    }

    @Override
    public void setRightAnswered(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.rightAnsweredIndex, value);
    }

    @Override
    public RealmList<RealmBlock> getBlocksQuestion() {
        realm.checkIfValid();
        // use the cached value if available
        if (blocksQuestionRealmList != null) {
            return blocksQuestionRealmList;
        } else {
            LinkView linkView = row.getLinkList(columnInfo.blocksQuestionIndex);
            if (linkView == null) {
                return EMPTY_REALM_LIST_BLOCKSQUESTION;
            } else {
                blocksQuestionRealmList = new RealmList<RealmBlock>(RealmBlock.class, linkView, realm);
                return blocksQuestionRealmList;
            }
        }
    }

    @Override
    public void setBlocksQuestion(RealmList<RealmBlock> value) {
        realm.checkIfValid();
        // Replaces the question-block links: cleared first, then one link per element, and none at
        // all for null.
        LinkView links = row.getLinkList(columnInfo.blocksQuestionIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmObject linkedObject : value) {
            links.add(linkedObject.row.getIndex());
        }
    }

    /**
     * Unmanaged empty lists returned by the list getters when the row gives no link list. They are
     * static, so all proxies share each one, and they are never written into the per-instance
     * cache fields.
     */
    private static RealmList<RealmBlock> EMPTY_REALM_LIST_BLOCKSVERSO = new RealmList<RealmBlock>();
    private static RealmList<RealmSequence> EMPTY_REALM_LIST_RELATEDSEQUENCES = new RealmList<RealmSequence>();
    private static RealmList<RealmBlock> EMPTY_REALM_LIST_BLOCKSRECTO = new RealmList<RealmBlock>();
    private static RealmList<RealmBlock> EMPTY_REALM_LIST_BLOCKSCOMMENT = new RealmList<RealmBlock>();
    private static RealmList<RealmBlock> EMPTY_REALM_LIST_BLOCKSQUESTION = new RealmList<RealmBlock>();
    private static RealmList<RealmBlock> EMPTY_REALM_LIST_BLOCKSANSWERS = new RealmList<RealmBlock>();
    private static RealmList<RealmBlock> EMPTY_REALM_LIST_BLOCKS = new RealmList<RealmBlock>();
    private static RealmList<RealmSequenceNotion> EMPTY_REALM_LIST_RELATEDSEQUENCENOTIONS = new RealmList<RealmSequenceNotion>();
    /**
     * Per-proxy caches filled lazily by the list getters. Each stays null until its first
     * successful read and is never reset in this class, so a proxy keeps returning the RealmList
     * it built first.
     */
    private RealmList<RealmSequence> relatedSequencesRealmList;
    private RealmList<RealmBlock> blocksRectoRealmList;
    private RealmList<RealmBlock> blocksRealmList;
    private RealmList<RealmSequenceNotion> relatedSequenceNotionsRealmList;
    private RealmList<RealmBlock> blocksAnswersRealmList;
    private RealmList<RealmBlock> blocksCommentRealmList;
    private RealmList<RealmBlock> blocksVersoRealmList;
    private RealmList<RealmBlock> blocksQuestionRealmList;

    /**
     * Creates the class_RealmCard table with its 27 columns, in the order of FIELD_NAMES, when the
     * transaction has no such table, and returns the existing table otherwise. In the second case
     * the existing columns are not inspected here; that check is left to validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmCard")) {
            // Inside this branch the table is new, and the columns added below make up its whole
            // schema. Their order decides the column positions that RealmCardColumnInfo later
            // resolves by name.
            Table table = transaction.getTable("class_RealmCard");
            // The third argument marks the column nullable. Here buttonCaption, situation, image,
            // cachedAttributedSituation and background accept null, while uid and every int, long
            // and boolean column do not.
            table.addColumn(ColumnType.STRING, "buttonCaption", true);
            table.addColumn(ColumnType.INTEGER, "type", false);
            table.addColumn(ColumnType.STRING, "uid", false);
            // A link column needs its target table to exist, so the RealmSequence table is created
            // first when it is missing, before relatedSequences is added.
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "relatedSequences", transaction.getTable("class_RealmSequence"));
            // The RealmBlock check is repeated before each of the six RealmBlock link columns.
            // Once the first call has created that table, the later checks find it and skip the
            // call.
            if (!transaction.hasTable("class_RealmBlock")) {
                RealmBlockRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "blocksRecto", transaction.getTable("class_RealmBlock"));
            table.addColumn(ColumnType.BOOLEAN, "checked", false);
            table.addColumn(ColumnType.BOOLEAN, "centerRectoContent", false);
            table.addColumn(ColumnType.STRING, "situation", true);
            table.addColumn(ColumnType.INTEGER, "timestamp", false);
            table.addColumn(ColumnType.BOOLEAN, "displayed", false);
            table.addColumn(ColumnType.BOOLEAN, "centerVersoContent", false);
            table.addColumn(ColumnType.STRING, "image", true);
            if (!transaction.hasTable("class_RealmBlock")) {
                RealmBlockRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "blocks", transaction.getTable("class_RealmBlock"));
            table.addColumn(ColumnType.BOOLEAN, "centerContent", false);
            if (!transaction.hasTable("class_RealmSequenceNotion")) {
                RealmSequenceNotionRealmProxy.initTable(transaction);
            }
            // Links to class_RealmSequenceNotion, whose table is made just above if it was
            // missing.
            table.addColumnLink(ColumnType.LINK_LIST, "relatedSequenceNotions", transaction.getTable("class_RealmSequenceNotion"));
            table.addColumn(ColumnType.BOOLEAN, "toBeDone", false);
            if (!transaction.hasTable("class_RealmBlock")) {
                RealmBlockRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "blocksAnswers", transaction.getTable("class_RealmBlock"));
            table.addColumn(ColumnType.INTEGER, "presentedCount", false);
            table.addColumn(ColumnType.INTEGER, "layout", false);
            if (!transaction.hasTable("class_RealmSequence")) {
                RealmSequenceRealmProxy.initTable(transaction);
            }
            // sequence is a single LINK column, unlike the LINK_LIST columns, so each card points
            // at no RealmSequence or exactly one.
            table.addColumnLink(ColumnType.LINK, "sequence", transaction.getTable("class_RealmSequence"));
            table.addColumn(ColumnType.STRING, "cachedAttributedSituation", true);
            if (!transaction.hasTable("class_RealmBlock")) {
                RealmBlockRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "blocksComment", transaction.getTable("class_RealmBlock"));
            if (!transaction.hasTable("class_RealmBlock")) {
                RealmBlockRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "blocksVerso", transaction.getTable("class_RealmBlock"));
            table.addColumn(ColumnType.STRING, "background", true);
            table.addColumn(ColumnType.INTEGER, "position", false);
            table.addColumn(ColumnType.BOOLEAN, "rightAnswered", false);
            if (!transaction.hasTable("class_RealmBlock")) {
                RealmBlockRealmProxy.initTable(transaction);
            }
            table.addColumnLink(ColumnType.LINK_LIST, "blocksQuestion", transaction.getTable("class_RealmBlock"));
            // uid gets a search index and then becomes the primary key. validateTable later
            // requires both, so a table created here passes those two checks.
            table.addSearchIndex(table.getColumnIndex("uid"));
            table.setPrimaryKey("uid");
            return table;
        }
        // An existing table is returned as it stands, so a file with an older layout is only
        // caught once validateTable runs.
        return transaction.getTable("class_RealmCard");
    }

    /**
     * Checks the stored class_RealmCard table against the expected schema and returns the column
     * indices the accessors will use. The first mismatch found stops the check with
     * RealmMigrationNeededException carrying the file's path, so no RealmCardColumnInfo is
     * returned for a table that differs.
     */
    public static RealmCardColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RealmCard")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RealmCard class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RealmCard");
        // The column count must be exactly 27. A table with one extra column fails here with
        // "expected 27 but was 28", even when all expected columns are present.
        if (table.getColumnCount() != 27) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 27 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Builds a name-to-type map from column positions 0 to 26. The count check above
        // guarantees that each of those positions exists.
        for (long i = 0; i < 27; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved before the per-field checks below, because the nullability,
        // link-target and primary-key checks need them.
        final RealmCardColumnInfo columnInfo = new RealmCardColumnInfo(table, transaction.getPath());

        // Each plain property goes through three checks in turn: present by name, stored as the
        // right column type, and with the expected nullability.
        if (!columnTypes.containsKey("buttonCaption")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'buttonCaption' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("buttonCaption") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'buttonCaption' in existing Realm file.");
        }
        // For String properties the column must be nullable, so a non-nullable buttonCaption
        // column fails at this step.
        if (!table.isColumnNullable(columnInfo.buttonCaptionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'buttonCaption' is required. Either set @Required to field 'buttonCaption' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
        }
        // For primitive properties the rule is reversed: a nullable INTEGER column for type is
        // rejected, since an int field cannot hold null.
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uid") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'uid' in existing Realm file.");
        }
        // uid must not be nullable even though it is a String, because it is the primary key.
        if (table.isColumnNullable(columnInfo.uidIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'uid' does support null values in the existing Realm file. Remove @Required or @PrimaryKey from field 'uid' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Compares the table's primary-key column index with uid's index. A table keyed on another
        // column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("uid")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'uid' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, matching what initTable adds before
        // setting the key.
        if (!table.hasSearchIndex(table.getColumnIndex("uid"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'uid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Link-list properties are checked for presence and LINK_LIST type. Then the target class
        // table must exist and have the same schema as the column's actual link target.
        if (!columnTypes.containsKey("relatedSequences")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relatedSequences'");
        }
        if (columnTypes.get("relatedSequences") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'relatedSequences'");
        }
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'relatedSequences'");
        }
        Table relatedSequencesTable = transaction.getTable("class_RealmSequence");
        // The table the column links to is compared with the class_RealmSequence table found by
        // name. On mismatch, the message names both tables.
        if (!table.getLinkTarget(columnInfo.relatedSequencesIndex).hasSameSchema(relatedSequencesTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'relatedSequences': '" + table.getLinkTarget(columnInfo.relatedSequencesIndex).getName() + "' expected - was '" + relatedSequencesTable.getName() + "'");
        }
        if (!columnTypes.containsKey("blocksRecto")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'blocksRecto'");
        }
        if (columnTypes.get("blocksRecto") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmBlock' for field 'blocksRecto'");
        }
        if (!transaction.hasTable("class_RealmBlock")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmBlock' for field 'blocksRecto'");
        }
        Table blocksRectoTable = transaction.getTable("class_RealmBlock");
        // Same link-target check for blocksRecto against class_RealmBlock. The same block table is
        // looked up again for each of the six block lists.
        if (!table.getLinkTarget(columnInfo.blocksRectoIndex).hasSameSchema(blocksRectoTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'blocksRecto': '" + table.getLinkTarget(columnInfo.blocksRectoIndex).getName() + "' expected - was '" + blocksRectoTable.getName() + "'");
        }
        if (!columnTypes.containsKey("checked")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'checked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("checked") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'checked' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.checkedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'checked' does support null values in the existing Realm file. Use corresponding boxed type for field 'checked' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("centerRectoContent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'centerRectoContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("centerRectoContent") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'centerRectoContent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.centerRectoContentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'centerRectoContent' does support null values in the existing Realm file. Use corresponding boxed type for field 'centerRectoContent' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("situation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'situation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("situation") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'situation' in existing Realm file.");
        }
        // situation must be nullable, like the other String properties apart from uid.
        if (!table.isColumnNullable(columnInfo.situationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'situation' is required. Either set @Required to field 'situation' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("timestamp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'timestamp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timestamp") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'timestamp' in existing Realm file.");
        }
        // timestamp is an INTEGER column read as a long, and must not be nullable.
        if (table.isColumnNullable(columnInfo.timestampIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'timestamp' does support null values in the existing Realm file. Use corresponding boxed type for field 'timestamp' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("displayed")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'displayed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("displayed") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'displayed' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.displayedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'displayed' does support null values in the existing Realm file. Use corresponding boxed type for field 'displayed' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("centerVersoContent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'centerVersoContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("centerVersoContent") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'centerVersoContent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.centerVersoContentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'centerVersoContent' does support null values in the existing Realm file. Use corresponding boxed type for field 'centerVersoContent' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("blocks")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'blocks'");
        }
        if (columnTypes.get("blocks") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmBlock' for field 'blocks'");
        }
        if (!transaction.hasTable("class_RealmBlock")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmBlock' for field 'blocks'");
        }
        Table blocksTable = transaction.getTable("class_RealmBlock");
        // blocks must link to a table with the same schema as class_RealmBlock.
        if (!table.getLinkTarget(columnInfo.blocksIndex).hasSameSchema(blocksTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'blocks': '" + table.getLinkTarget(columnInfo.blocksIndex).getName() + "' expected - was '" + blocksTable.getName() + "'");
        }
        if (!columnTypes.containsKey("centerContent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'centerContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("centerContent") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'centerContent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.centerContentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'centerContent' does support null values in the existing Realm file. Use corresponding boxed type for field 'centerContent' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("relatedSequenceNotions")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'relatedSequenceNotions'");
        }
        if (columnTypes.get("relatedSequenceNotions") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequenceNotion' for field 'relatedSequenceNotions'");
        }
        if (!transaction.hasTable("class_RealmSequenceNotion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequenceNotion' for field 'relatedSequenceNotions'");
        }
        Table relatedSequenceNotionsTable = transaction.getTable("class_RealmSequenceNotion");
        // relatedSequenceNotions must link to a table with the same schema as
        // class_RealmSequenceNotion.
        if (!table.getLinkTarget(columnInfo.relatedSequenceNotionsIndex).hasSameSchema(relatedSequenceNotionsTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'relatedSequenceNotions': '" + table.getLinkTarget(columnInfo.relatedSequenceNotionsIndex).getName() + "' expected - was '" + relatedSequenceNotionsTable.getName() + "'");
        }
        if (!columnTypes.containsKey("toBeDone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'toBeDone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("toBeDone") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'toBeDone' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.toBeDoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'toBeDone' does support null values in the existing Realm file. Use corresponding boxed type for field 'toBeDone' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("blocksAnswers")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'blocksAnswers'");
        }
        if (columnTypes.get("blocksAnswers") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmBlock' for field 'blocksAnswers'");
        }
        if (!transaction.hasTable("class_RealmBlock")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmBlock' for field 'blocksAnswers'");
        }
        Table blocksAnswersTable = transaction.getTable("class_RealmBlock");
        if (!table.getLinkTarget(columnInfo.blocksAnswersIndex).hasSameSchema(blocksAnswersTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'blocksAnswers': '" + table.getLinkTarget(columnInfo.blocksAnswersIndex).getName() + "' expected - was '" + blocksAnswersTable.getName() + "'");
        }
        if (!columnTypes.containsKey("presentedCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'presentedCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("presentedCount") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'presentedCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.presentedCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'presentedCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'presentedCount' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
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
        if (!columnTypes.containsKey("sequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sequence' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // sequence must be a single LINK. A LINK_LIST column with that name is rejected, so a list
        // in its place does not pass.
        if (columnTypes.get("sequence") != ColumnType.LINK) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmSequence' for field 'sequence'");
        }
        if (!transaction.hasTable("class_RealmSequence")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmSequence' for field 'sequence'");
        }
        Table sequenceTable = transaction.getTable("class_RealmSequence");
        // The single-link target is compared the same way as the list targets, against the
        // class_RealmSequence table.
        if (!table.getLinkTarget(columnInfo.sequenceIndex).hasSameSchema(sequenceTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmObject for field 'sequence': '" + table.getLinkTarget(columnInfo.sequenceIndex).getName() + "' expected - was '" + sequenceTable.getName() + "'");
        }
        if (!columnTypes.containsKey("cachedAttributedSituation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'cachedAttributedSituation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cachedAttributedSituation") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'cachedAttributedSituation' in existing Realm file.");
        }
        // cachedAttributedSituation must be a nullable String column.
        if (!table.isColumnNullable(columnInfo.cachedAttributedSituationIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'cachedAttributedSituation' is required. Either set @Required to field 'cachedAttributedSituation' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("blocksComment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'blocksComment'");
        }
        if (columnTypes.get("blocksComment") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmBlock' for field 'blocksComment'");
        }
        if (!transaction.hasTable("class_RealmBlock")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmBlock' for field 'blocksComment'");
        }
        Table blocksCommentTable = transaction.getTable("class_RealmBlock");
        if (!table.getLinkTarget(columnInfo.blocksCommentIndex).hasSameSchema(blocksCommentTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'blocksComment': '" + table.getLinkTarget(columnInfo.blocksCommentIndex).getName() + "' expected - was '" + blocksCommentTable.getName() + "'");
        }
        if (!columnTypes.containsKey("blocksVerso")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'blocksVerso'");
        }
        if (columnTypes.get("blocksVerso") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmBlock' for field 'blocksVerso'");
        }
        if (!transaction.hasTable("class_RealmBlock")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmBlock' for field 'blocksVerso'");
        }
        Table blocksVersoTable = transaction.getTable("class_RealmBlock");
        if (!table.getLinkTarget(columnInfo.blocksVersoIndex).hasSameSchema(blocksVersoTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'blocksVerso': '" + table.getLinkTarget(columnInfo.blocksVersoIndex).getName() + "' expected - was '" + blocksVersoTable.getName() + "'");
        }
        if (!columnTypes.containsKey("background")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'background' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("background") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'background' in existing Realm file.");
        }
        // background must be nullable as well.
        if (!table.isColumnNullable(columnInfo.backgroundIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'background' is required. Either set @Required to field 'background' or migrate using io.realm.internal.Table.convertColumnToNullable().");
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
        if (!columnTypes.containsKey("rightAnswered")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'rightAnswered' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rightAnswered") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'rightAnswered' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.rightAnsweredIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'rightAnswered' does support null values in the existing Realm file. Use corresponding boxed type for field 'rightAnswered' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("blocksQuestion")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'blocksQuestion'");
        }
        if (columnTypes.get("blocksQuestion") != ColumnType.LINK_LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'RealmBlock' for field 'blocksQuestion'");
        }
        if (!transaction.hasTable("class_RealmBlock")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_RealmBlock' for field 'blocksQuestion'");
        }
        Table blocksQuestionTable = transaction.getTable("class_RealmBlock");
        // The last of the 27 property checks. Reaching the return below means every name, type,
        // nullability, key and link target has matched.
        if (!table.getLinkTarget(columnInfo.blocksQuestionIndex).hasSameSchema(blocksQuestionTable)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'blocksQuestion': '" + table.getLinkTarget(columnInfo.blocksQuestionIndex).getName() + "' expected - was '" + blocksQuestionTable.getName() + "'");
        }
        return columnInfo;
    }

    public static String getTableName() {
        // The class_ prefix plus the class name, the same string initTable and validateTable use.
        return "class_RealmCard";
    }

    /**
     * Returns the names of the fields in this class.
     *
     * @return List of field names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies a JSON object to a card. With update set and a non-null uid, an existing row with
     * that uid is reused; otherwise a new row is created. Only keys present in the JSON are
     * written, so a stored card keeps every property the JSON leaves out.
     */
    public static RealmCard createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        RealmCard obj = null;
        if (update) {
            Table table = realm.getTable(RealmCard.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("uid")) {
                // findFirstString looks for the uid in the primary-key column and returns -1 when
                // no row has it. In that case obj stays null and the code falls through to
                // createObject.
                long rowIndex = table.findFirstString(pkColumnIndex, json.getString("uid"));
                if (rowIndex != -1L) {
                    // The found row is wrapped in a new proxy with the realm and row set by hand,
                    // the same way copyOrUpdate does it.
                    obj = new RealmCardRealmProxy(realm.getColumnInfo(RealmCard.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            // Reached when update is off, when the JSON uid is missing or null, or when no row
            // matched. The row is created without a key value, and uid is only filled in further
            // down from the JSON.
            obj = realm.createObject(RealmCard.class);
        }
        if (json.has("buttonCaption")) {
            if (json.isNull("buttonCaption")) {
                obj.setButtonCaption(null);
            } else {
                obj.setButtonCaption(json.getString("buttonCaption"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                // A JSON null for a primitive property throws instead of writing a default.
                // json.getInt throws JSONException when the value cannot be read as an int.
                throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
            } else {
                obj.setType(json.getInt("type"));
            }
        }
        if (json.has("uid")) {
            if (json.isNull("uid")) {
                // A JSON null uid is handed to setUid, which rejects it with
                // IllegalArgumentException.
                obj.setUid(null);
            } else {
                obj.setUid(json.getString("uid"));
            }
        }
        if (json.has("relatedSequences")) {
            if (json.isNull("relatedSequences")) {
                obj.setRelatedSequences(null);
            } else {
                // The list is cleared before refilling, so the JSON array replaces the stored
                // links rather than adding to them, and an empty array [] leaves none.
                obj.getRelatedSequences().clear();
                JSONArray array = json.getJSONArray("relatedSequences");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element goes through the RealmSequence factory with the same
                    // update flag, so nested objects are matched or created by the same rule as
                    // the card.
                    RealmSequence item = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // getRelatedSequences returns the proxy's cached RealmList after the first
                    // call, so each iteration adds to the same list.
                    obj.getRelatedSequences().add(item);
                }
            }
        }
        if (json.has("blocksRecto")) {
            if (json.isNull("blocksRecto")) {
                obj.setBlocksRecto(null);
            } else {
                obj.getBlocksRecto().clear();
                JSONArray array = json.getJSONArray("blocksRecto");
                for (int i = 0; i < array.length(); i++) {
                    // Nested blocks are created or updated first and then linked. An array of
                    // three block objects gives three links in array order.
                    RealmBlock item = RealmBlockRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBlocksRecto().add(item);
                }
            }
        }
        if (json.has("checked")) {
            if (json.isNull("checked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field checked to null.");
            } else {
                obj.setChecked(json.getBoolean("checked"));
            }
        }
        if (json.has("centerRectoContent")) {
            if (json.isNull("centerRectoContent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field centerRectoContent to null.");
            } else {
                obj.setCenterRectoContent(json.getBoolean("centerRectoContent"));
            }
        }
        if (json.has("situation")) {
            if (json.isNull("situation")) {
                obj.setSituation(null);
            } else {
                obj.setSituation(json.getString("situation"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
            } else {
                // getLong reads the full 64-bit value, so timestamps beyond the int range pass
                // through unchanged.
                obj.setTimestamp(json.getLong("timestamp"));
            }
        }
        if (json.has("displayed")) {
            if (json.isNull("displayed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field displayed to null.");
            } else {
                obj.setDisplayed(json.getBoolean("displayed"));
            }
        }
        if (json.has("centerVersoContent")) {
            if (json.isNull("centerVersoContent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field centerVersoContent to null.");
            } else {
                obj.setCenterVersoContent(json.getBoolean("centerVersoContent"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.setImage(null);
            } else {
                obj.setImage(json.getString("image"));
            }
        }
        if (json.has("blocks")) {
            if (json.isNull("blocks")) {
                obj.setBlocks(null);
            } else {
                obj.getBlocks().clear();
                JSONArray array = json.getJSONArray("blocks");
                for (int i = 0; i < array.length(); i++) {
                    RealmBlock item = RealmBlockRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBlocks().add(item);
                }
            }
        }
        if (json.has("centerContent")) {
            if (json.isNull("centerContent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field centerContent to null.");
            } else {
                obj.setCenterContent(json.getBoolean("centerContent"));
            }
        }
        if (json.has("relatedSequenceNotions")) {
            if (json.isNull("relatedSequenceNotions")) {
                obj.setRelatedSequenceNotions(null);
            } else {
                obj.getRelatedSequenceNotions().clear();
                JSONArray array = json.getJSONArray("relatedSequenceNotions");
                for (int i = 0; i < array.length(); i++) {
                    RealmSequenceNotion item = RealmSequenceNotionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getRelatedSequenceNotions().add(item);
                }
            }
        }
        if (json.has("toBeDone")) {
            if (json.isNull("toBeDone")) {
                throw new IllegalArgumentException("Trying to set non-nullable field toBeDone to null.");
            } else {
                obj.setToBeDone(json.getBoolean("toBeDone"));
            }
        }
        if (json.has("blocksAnswers")) {
            if (json.isNull("blocksAnswers")) {
                obj.setBlocksAnswers(null);
            } else {
                obj.getBlocksAnswers().clear();
                JSONArray array = json.getJSONArray("blocksAnswers");
                for (int i = 0; i < array.length(); i++) {
                    RealmBlock item = RealmBlockRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBlocksAnswers().add(item);
                }
            }
        }
        if (json.has("presentedCount")) {
            if (json.isNull("presentedCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field presentedCount to null.");
            } else {
                // getInt narrows the JSON number to int before it reaches the setter.
                obj.setPresentedCount(json.getInt("presentedCount"));
            }
        }
        if (json.has("layout")) {
            if (json.isNull("layout")) {
                throw new IllegalArgumentException("Trying to set non-nullable field layout to null.");
            } else {
                obj.setLayout(json.getInt("layout"));
            }
        }
        if (json.has("sequence")) {
            if (json.isNull("sequence")) {
                obj.setSequence(null);
            } else {
                // The nested sequence object is created or updated first, and the card then links
                // to the managed result it returns.
                RealmSequence sequenceObj = RealmSequenceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sequence"), update);
                obj.setSequence(sequenceObj);
            }
        }
        if (json.has("cachedAttributedSituation")) {
            if (json.isNull("cachedAttributedSituation")) {
                obj.setCachedAttributedSituation(null);
            } else {
                // A JSON string replaces the cached situation, and a JSON null clears it on the
                // branch above.
                obj.setCachedAttributedSituation(json.getString("cachedAttributedSituation"));
            }
        }
        if (json.has("blocksComment")) {
            if (json.isNull("blocksComment")) {
                obj.setBlocksComment(null);
            } else {
                obj.getBlocksComment().clear();
                JSONArray array = json.getJSONArray("blocksComment");
                for (int i = 0; i < array.length(); i++) {
                    RealmBlock item = RealmBlockRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBlocksComment().add(item);
                }
            }
        }
        if (json.has("blocksVerso")) {
            if (json.isNull("blocksVerso")) {
                obj.setBlocksVerso(null);
            } else {
                obj.getBlocksVerso().clear();
                JSONArray array = json.getJSONArray("blocksVerso");
                for (int i = 0; i < array.length(); i++) {
                    RealmBlock item = RealmBlockRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBlocksVerso().add(item);
                }
            }
        }
        if (json.has("background")) {
            if (json.isNull("background")) {
                obj.setBackground(null);
            } else {
                obj.setBackground(json.getString("background"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
            } else {
                obj.setPosition(json.getInt("position"));
            }
        }
        if (json.has("rightAnswered")) {
            if (json.isNull("rightAnswered")) {
                throw new IllegalArgumentException("Trying to set non-nullable field rightAnswered to null.");
            } else {
                obj.setRightAnswered(json.getBoolean("rightAnswered"));
            }
        }
        if (json.has("blocksQuestion")) {
            if (json.isNull("blocksQuestion")) {
                obj.setBlocksQuestion(null);
            } else {
                obj.getBlocksQuestion().clear();
                JSONArray array = json.getJSONArray("blocksQuestion");
                for (int i = 0; i < array.length(); i++) {
                    RealmBlock item = RealmBlockRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.getBlocksQuestion().add(item);
                }
            }
        }
        // Returns the managed card, whether an existing row was reused or a new one was created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new row. Unlike createOrUpdateUsingJsonObject
     * it never looks up an existing card by uid, and keys arrive in stream order rather than a
     * fixed order.
     */
    public static RealmCard createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RealmCard obj = realm.createObject(RealmCard.class);
        // The reader must be positioned at the start of an object. beginObject consumes it, and
        // endObject at the end consumes the matching close.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("buttonCaption")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed with skipValue before acting, so the reader stays
                    // in step for the next name.
                    reader.skipValue();
                    obj.setButtonCaption(null);
                } else {
                    obj.setButtonCaption(reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For primitives the null is skipped and then an exception is thrown, so a
                    // stream such as {"type": null} ends the read at that key.
                    throw new IllegalArgumentException("Trying to set non-nullable field type to null.");
                } else {
                    obj.setType(reader.nextInt());
                }
            } else if (name.equals("uid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUid(null);
                } else {
                    obj.setUid(reader.nextString());
                }
            } else if (name.equals("relatedSequences")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRelatedSequences(null);
                } else {
                    // Array elements are read in place by the nested factory and appended. The new
                    // row's list starts empty, so there is no clear step, unlike in the JSONObject
                    // path.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequence item = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getRelatedSequences().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("blocksRecto")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBlocksRecto(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmBlock item = RealmBlockRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBlocksRecto().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("checked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field checked to null.");
                } else {
                    obj.setChecked(reader.nextBoolean());
                }
            } else if (name.equals("centerRectoContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field centerRectoContent to null.");
                } else {
                    obj.setCenterRectoContent(reader.nextBoolean());
                }
            } else if (name.equals("situation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSituation(null);
                } else {
                    obj.setSituation(reader.nextString());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field timestamp to null.");
                } else {
                    obj.setTimestamp(reader.nextLong());
                }
            } else if (name.equals("displayed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field displayed to null.");
                } else {
                    obj.setDisplayed(reader.nextBoolean());
                }
            } else if (name.equals("centerVersoContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field centerVersoContent to null.");
                } else {
                    obj.setCenterVersoContent(reader.nextBoolean());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setImage(null);
                } else {
                    obj.setImage(reader.nextString());
                }
            } else if (name.equals("blocks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBlocks(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmBlock item = RealmBlockRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBlocks().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("centerContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field centerContent to null.");
                } else {
                    obj.setCenterContent(reader.nextBoolean());
                }
            } else if (name.equals("relatedSequenceNotions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setRelatedSequenceNotions(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmSequenceNotion item = RealmSequenceNotionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getRelatedSequenceNotions().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("toBeDone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field toBeDone to null.");
                } else {
                    obj.setToBeDone(reader.nextBoolean());
                }
            } else if (name.equals("blocksAnswers")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBlocksAnswers(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmBlock item = RealmBlockRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBlocksAnswers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("presentedCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field presentedCount to null.");
                } else {
                    obj.setPresentedCount(reader.nextInt());
                }
            } else if (name.equals("layout")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field layout to null.");
                } else {
                    obj.setLayout(reader.nextInt());
                }
            } else if (name.equals("sequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setSequence(null);
                } else {
                    // The nested sequence object is read directly from the stream, and the card
                    // links to the row created for it.
                    RealmSequence sequenceObj = RealmSequenceRealmProxy.createUsingJsonStream(realm, reader);
                    obj.setSequence(sequenceObj);
                }
            } else if (name.equals("cachedAttributedSituation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCachedAttributedSituation(null);
                } else {
                    obj.setCachedAttributedSituation(reader.nextString());
                }
            } else if (name.equals("blocksComment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBlocksComment(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmBlock item = RealmBlockRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBlocksComment().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("blocksVerso")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBlocksVerso(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmBlock item = RealmBlockRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBlocksVerso().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("background")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBackground(null);
                } else {
                    obj.setBackground(reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field position to null.");
                } else {
                    obj.setPosition(reader.nextInt());
                }
            } else if (name.equals("rightAnswered")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field rightAnswered to null.");
                } else {
                    obj.setRightAnswered(reader.nextBoolean());
                }
            } else if (name.equals("blocksQuestion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBlocksQuestion(null);
                } else {
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmBlock item = RealmBlockRealmProxy.createUsingJsonStream(realm, reader);
                        obj.getBlocksQuestion().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array, so extra
                // fields in the stream do not stop the read.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the card only after endObject, so the reader is left just past this object for
        // the caller.
        return obj;
    }

    /**
     * Makes a managed card from the given object. One already managed by a realm at the same path
     * is returned as is. With update set, a stored row having the same uid is overwritten through
     * update. Otherwise a new row is created by copy. cache maps source objects to managed rows
     * across the whole object graph.
     */
    public static RealmCard copyOrUpdate(Realm realm, RealmCard object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // objects already managed by this Realm are returned as they are
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        RealmCard realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RealmCard.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (object.getUid() == null) {
                // Only with update set does a null uid throw. Without update, the null goes on to
                // copy, where it becomes the key value given to createObject.
                throw new IllegalArgumentException("Primary key value must not be null.");
            }
            long rowIndex = table.findFirstString(pkColumnIndex, object.getUid());
            if (rowIndex != -1L) {
                realmObject = new RealmCardRealmProxy(realm.getColumnInfo(RealmCard.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The mapping is cached before update runs, so a nested object that links back to
                // this card finds the managed row in cache instead of being copied again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No stored card has this uid, so a new row is made instead. update is still
                // passed on to copy as given, which keeps nested objects matched by their own
                // keys.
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
     * Creates a new row keyed by newObject's uid and copies every property into it in column
     * order. Linked objects go through their own copyOrUpdate unless cache already holds a managed
     * counterpart.
     */
    public static RealmCard copy(Realm realm, RealmCard newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        RealmCard realmObject = realm.createObject(RealmCard.class, newObject.getUid());
        // Registered before any linked object is copied, so a cycle leading back to newObject
        // resolves to this row instead of recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setButtonCaption(newObject.getButtonCaption());
        realmObject.setType(newObject.getType());
        realmObject.setUid(newObject.getUid());

        RealmList<RealmSequence> relatedSequencesList = newObject.getRelatedSequences();
        // A null source list is skipped and leaves the new row's list empty. Otherwise each
        // element is appended in order: with a source [s1, s2] where s1 was copied earlier in this
        // call, the cached row for s1 is linked and s2 is copied.
        if (relatedSequencesList != null) {
            RealmList<RealmSequence> relatedSequencesRealmList = realmObject.getRelatedSequences();
            for (int i = 0; i < relatedSequencesList.size(); i++) {
                RealmSequence relatedSequencesItem = relatedSequencesList.get(i);
                // A cache hit means this object was already copied during the current call, so its
                // managed row is reused and no second row is made.
                RealmSequence cacherelatedSequences = (RealmSequence) cache.get(relatedSequencesItem);
                if (cacherelatedSequences != null) {
                    relatedSequencesRealmList.add(cacherelatedSequences);
                } else {
                    relatedSequencesRealmList.add(RealmSequenceRealmProxy.copyOrUpdate(realm, relatedSequencesList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmBlock> blocksRectoList = newObject.getBlocksRecto();
        if (blocksRectoList != null) {
            RealmList<RealmBlock> blocksRectoRealmList = realmObject.getBlocksRecto();
            for (int i = 0; i < blocksRectoList.size(); i++) {
                RealmBlock blocksRectoItem = blocksRectoList.get(i);
                RealmBlock cacheblocksRecto = (RealmBlock) cache.get(blocksRectoItem);
                if (cacheblocksRecto != null) {
                    blocksRectoRealmList.add(cacheblocksRecto);
                } else {
                    blocksRectoRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksRectoList.get(i), update, cache));
                }
            }
        }

        realmObject.setChecked(newObject.isChecked());
        realmObject.setCenterRectoContent(newObject.isCenterRectoContent());
        realmObject.setSituation(newObject.getSituation());
        realmObject.setTimestamp(newObject.getTimestamp());
        realmObject.setDisplayed(newObject.isDisplayed());
        realmObject.setCenterVersoContent(newObject.isCenterVersoContent());
        realmObject.setImage(newObject.getImage());

        RealmList<RealmBlock> blocksList = newObject.getBlocks();
        if (blocksList != null) {
            RealmList<RealmBlock> blocksRealmList = realmObject.getBlocks();
            for (int i = 0; i < blocksList.size(); i++) {
                RealmBlock blocksItem = blocksList.get(i);
                RealmBlock cacheblocks = (RealmBlock) cache.get(blocksItem);
                if (cacheblocks != null) {
                    blocksRealmList.add(cacheblocks);
                } else {
                    blocksRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksList.get(i), update, cache));
                }
            }
        }

        realmObject.setCenterContent(newObject.isCenterContent());

        RealmList<RealmSequenceNotion> relatedSequenceNotionsList = newObject.getRelatedSequenceNotions();
        if (relatedSequenceNotionsList != null) {
            RealmList<RealmSequenceNotion> relatedSequenceNotionsRealmList = realmObject.getRelatedSequenceNotions();
            for (int i = 0; i < relatedSequenceNotionsList.size(); i++) {
                RealmSequenceNotion relatedSequenceNotionsItem = relatedSequenceNotionsList.get(i);
                RealmSequenceNotion cacherelatedSequenceNotions = (RealmSequenceNotion) cache.get(relatedSequenceNotionsItem);
                if (cacherelatedSequenceNotions != null) {
                    relatedSequenceNotionsRealmList.add(cacherelatedSequenceNotions);
                } else {
                    relatedSequenceNotionsRealmList.add(RealmSequenceNotionRealmProxy.copyOrUpdate(realm, relatedSequenceNotionsList.get(i), update, cache));
                }
            }
        }

        realmObject.setToBeDone(newObject.isToBeDone());

        RealmList<RealmBlock> blocksAnswersList = newObject.getBlocksAnswers();
        if (blocksAnswersList != null) {
            RealmList<RealmBlock> blocksAnswersRealmList = realmObject.getBlocksAnswers();
            for (int i = 0; i < blocksAnswersList.size(); i++) {
                RealmBlock blocksAnswersItem = blocksAnswersList.get(i);
                RealmBlock cacheblocksAnswers = (RealmBlock) cache.get(blocksAnswersItem);
                if (cacheblocksAnswers != null) {
                    blocksAnswersRealmList.add(cacheblocksAnswers);
                } else {
                    blocksAnswersRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksAnswersList.get(i), update, cache));
                }
            }
        }

        realmObject.setPresentedCount(newObject.getPresentedCount());
        realmObject.setLayout(newObject.getLayout());

        RealmSequence sequenceObj = newObject.getSequence();
        // A set sequence is resolved through cache or copyOrUpdate like the list elements. A null
        // one leaves the new row's link explicitly cleared.
        if (sequenceObj != null) {
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, update, cache));
            }
        } else {
            realmObject.setSequence(null);
        }
        realmObject.setCachedAttributedSituation(newObject.getCachedAttributedSituation());

        RealmList<RealmBlock> blocksCommentList = newObject.getBlocksComment();
        if (blocksCommentList != null) {
            RealmList<RealmBlock> blocksCommentRealmList = realmObject.getBlocksComment();
            for (int i = 0; i < blocksCommentList.size(); i++) {
                RealmBlock blocksCommentItem = blocksCommentList.get(i);
                RealmBlock cacheblocksComment = (RealmBlock) cache.get(blocksCommentItem);
                if (cacheblocksComment != null) {
                    blocksCommentRealmList.add(cacheblocksComment);
                } else {
                    blocksCommentRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksCommentList.get(i), update, cache));
                }
            }
        }

        RealmList<RealmBlock> blocksVersoList = newObject.getBlocksVerso();
        if (blocksVersoList != null) {
            RealmList<RealmBlock> blocksVersoRealmList = realmObject.getBlocksVerso();
            for (int i = 0; i < blocksVersoList.size(); i++) {
                RealmBlock blocksVersoItem = blocksVersoList.get(i);
                RealmBlock cacheblocksVerso = (RealmBlock) cache.get(blocksVersoItem);
                if (cacheblocksVerso != null) {
                    blocksVersoRealmList.add(cacheblocksVerso);
                } else {
                    blocksVersoRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksVersoList.get(i), update, cache));
                }
            }
        }

        realmObject.setBackground(newObject.getBackground());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setRightAnswered(newObject.isRightAnswered());

        RealmList<RealmBlock> blocksQuestionList = newObject.getBlocksQuestion();
        if (blocksQuestionList != null) {
            RealmList<RealmBlock> blocksQuestionRealmList = realmObject.getBlocksQuestion();
            for (int i = 0; i < blocksQuestionList.size(); i++) {
                RealmBlock blocksQuestionItem = blocksQuestionList.get(i);
                RealmBlock cacheblocksQuestion = (RealmBlock) cache.get(blocksQuestionItem);
                if (cacheblocksQuestion != null) {
                    blocksQuestionRealmList.add(cacheblocksQuestion);
                } else {
                    blocksQuestionRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksQuestionList.get(i), update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Overwrites every property of the managed realmObject with newObject's values. Unlike copy,
     * each list is cleared before being refilled, and nested objects always go through
     * copyOrUpdate with update true. uid is not written, since realmObject was found by that same
     * value.
     */
    static RealmCard update(Realm realm, RealmCard realmObject, RealmCard newObject, Map<RealmObject,RealmObjectProxy> cache) {
        realmObject.setButtonCaption(newObject.getButtonCaption());
        realmObject.setType(newObject.getType());
        RealmList<RealmSequence> relatedSequencesList = newObject.getRelatedSequences();
        RealmList<RealmSequence> relatedSequencesRealmList = realmObject.getRelatedSequences();
        // Cleared before the null check, so a null source list empties the stored links instead of
        // leaving them in place.
        relatedSequencesRealmList.clear();
        if (relatedSequencesList != null) {
            for (int i = 0; i < relatedSequencesList.size(); i++) {
                RealmSequence relatedSequencesItem = relatedSequencesList.get(i);
                RealmSequence cacherelatedSequences = (RealmSequence) cache.get(relatedSequencesItem);
                if (cacherelatedSequences != null) {
                    relatedSequencesRealmList.add(cacherelatedSequences);
                } else {
                    // Nested sequences are always copied with update true here, so one that
                    // already exists by key is overwritten rather than duplicated.
                    relatedSequencesRealmList.add(RealmSequenceRealmProxy.copyOrUpdate(realm, relatedSequencesList.get(i), true, cache));
                }
            }
        }
        RealmList<RealmBlock> blocksRectoList = newObject.getBlocksRecto();
        RealmList<RealmBlock> blocksRectoRealmList = realmObject.getBlocksRecto();
        blocksRectoRealmList.clear();
        if (blocksRectoList != null) {
            for (int i = 0; i < blocksRectoList.size(); i++) {
                RealmBlock blocksRectoItem = blocksRectoList.get(i);
                RealmBlock cacheblocksRecto = (RealmBlock) cache.get(blocksRectoItem);
                if (cacheblocksRecto != null) {
                    blocksRectoRealmList.add(cacheblocksRecto);
                } else {
                    blocksRectoRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksRectoList.get(i), true, cache));
                }
            }
        }
        realmObject.setChecked(newObject.isChecked());
        realmObject.setCenterRectoContent(newObject.isCenterRectoContent());
        realmObject.setSituation(newObject.getSituation());
        realmObject.setTimestamp(newObject.getTimestamp());
        realmObject.setDisplayed(newObject.isDisplayed());
        realmObject.setCenterVersoContent(newObject.isCenterVersoContent());
        realmObject.setImage(newObject.getImage());
        RealmList<RealmBlock> blocksList = newObject.getBlocks();
        RealmList<RealmBlock> blocksRealmList = realmObject.getBlocks();
        blocksRealmList.clear();
        if (blocksList != null) {
            for (int i = 0; i < blocksList.size(); i++) {
                RealmBlock blocksItem = blocksList.get(i);
                RealmBlock cacheblocks = (RealmBlock) cache.get(blocksItem);
                if (cacheblocks != null) {
                    blocksRealmList.add(cacheblocks);
                } else {
                    blocksRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksList.get(i), true, cache));
                }
            }
        }
        realmObject.setCenterContent(newObject.isCenterContent());
        RealmList<RealmSequenceNotion> relatedSequenceNotionsList = newObject.getRelatedSequenceNotions();
        RealmList<RealmSequenceNotion> relatedSequenceNotionsRealmList = realmObject.getRelatedSequenceNotions();
        relatedSequenceNotionsRealmList.clear();
        if (relatedSequenceNotionsList != null) {
            for (int i = 0; i < relatedSequenceNotionsList.size(); i++) {
                RealmSequenceNotion relatedSequenceNotionsItem = relatedSequenceNotionsList.get(i);
                RealmSequenceNotion cacherelatedSequenceNotions = (RealmSequenceNotion) cache.get(relatedSequenceNotionsItem);
                if (cacherelatedSequenceNotions != null) {
                    relatedSequenceNotionsRealmList.add(cacherelatedSequenceNotions);
                } else {
                    relatedSequenceNotionsRealmList.add(RealmSequenceNotionRealmProxy.copyOrUpdate(realm, relatedSequenceNotionsList.get(i), true, cache));
                }
            }
        }
        realmObject.setToBeDone(newObject.isToBeDone());
        RealmList<RealmBlock> blocksAnswersList = newObject.getBlocksAnswers();
        RealmList<RealmBlock> blocksAnswersRealmList = realmObject.getBlocksAnswers();
        blocksAnswersRealmList.clear();
        if (blocksAnswersList != null) {
            for (int i = 0; i < blocksAnswersList.size(); i++) {
                RealmBlock blocksAnswersItem = blocksAnswersList.get(i);
                RealmBlock cacheblocksAnswers = (RealmBlock) cache.get(blocksAnswersItem);
                if (cacheblocksAnswers != null) {
                    blocksAnswersRealmList.add(cacheblocksAnswers);
                } else {
                    blocksAnswersRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksAnswersList.get(i), true, cache));
                }
            }
        }
        realmObject.setPresentedCount(newObject.getPresentedCount());
        realmObject.setLayout(newObject.getLayout());
        RealmSequence sequenceObj = newObject.getSequence();
        if (sequenceObj != null) {
            RealmSequence cachesequence = (RealmSequence) cache.get(sequenceObj);
            if (cachesequence != null) {
                realmObject.setSequence(cachesequence);
            } else {
                realmObject.setSequence(RealmSequenceRealmProxy.copyOrUpdate(realm, sequenceObj, true, cache));
            }
        } else {
            // A card without a sequence in the source loses its stored link too.
            realmObject.setSequence(null);
        }
        realmObject.setCachedAttributedSituation(newObject.getCachedAttributedSituation());
        RealmList<RealmBlock> blocksCommentList = newObject.getBlocksComment();
        RealmList<RealmBlock> blocksCommentRealmList = realmObject.getBlocksComment();
        blocksCommentRealmList.clear();
        if (blocksCommentList != null) {
            for (int i = 0; i < blocksCommentList.size(); i++) {
                RealmBlock blocksCommentItem = blocksCommentList.get(i);
                RealmBlock cacheblocksComment = (RealmBlock) cache.get(blocksCommentItem);
                if (cacheblocksComment != null) {
                    blocksCommentRealmList.add(cacheblocksComment);
                } else {
                    blocksCommentRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksCommentList.get(i), true, cache));
                }
            }
        }
        RealmList<RealmBlock> blocksVersoList = newObject.getBlocksVerso();
        RealmList<RealmBlock> blocksVersoRealmList = realmObject.getBlocksVerso();
        blocksVersoRealmList.clear();
        if (blocksVersoList != null) {
            for (int i = 0; i < blocksVersoList.size(); i++) {
                RealmBlock blocksVersoItem = blocksVersoList.get(i);
                RealmBlock cacheblocksVerso = (RealmBlock) cache.get(blocksVersoItem);
                if (cacheblocksVerso != null) {
                    blocksVersoRealmList.add(cacheblocksVerso);
                } else {
                    blocksVersoRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksVersoList.get(i), true, cache));
                }
            }
        }
        realmObject.setBackground(newObject.getBackground());
        realmObject.setPosition(newObject.getPosition());
        realmObject.setRightAnswered(newObject.isRightAnswered());
        RealmList<RealmBlock> blocksQuestionList = newObject.getBlocksQuestion();
        RealmList<RealmBlock> blocksQuestionRealmList = realmObject.getBlocksQuestion();
        // The last list is replaced the same way: cleared, then refilled from cache hits or
        // copyOrUpdate results.
        blocksQuestionRealmList.clear();
        if (blocksQuestionList != null) {
            for (int i = 0; i < blocksQuestionList.size(); i++) {
                RealmBlock blocksQuestionItem = blocksQuestionList.get(i);
                RealmBlock cacheblocksQuestion = (RealmBlock) cache.get(blocksQuestionItem);
                if (cacheblocksQuestion != null) {
                    blocksQuestionRealmList.add(cacheblocksQuestion);
                } else {
                    blocksQuestionRealmList.add(RealmBlockRealmProxy.copyOrUpdate(realm, blocksQuestionList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below calls realm.checkIfValid, so an invalid proxy
        // returns this fixed text instead.
        if (!isValid()) {
            return "Invalid object";
        }
        // The result reads like RealmCard = [{buttonCaption:null},{type:2},...]. Lists appear only
        // as a size, such as RealmList<RealmBlock>[3], so linked rows are never expanded.
        StringBuilder stringBuilder = new StringBuilder("RealmCard = [");
        stringBuilder.append("{buttonCaption:");
        stringBuilder.append(getButtonCaption() != null ? getButtonCaption() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uid:");
        // uid is appended as it is, with no null branch, because its column is non-nullable.
        stringBuilder.append(getUid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedSequences:");
        stringBuilder.append("RealmList<RealmSequence>[").append(getRelatedSequences().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocksRecto:");
        stringBuilder.append("RealmList<RealmBlock>[").append(getBlocksRecto().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checked:");
        stringBuilder.append(isChecked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{centerRectoContent:");
        stringBuilder.append(isCenterRectoContent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{situation:");
        stringBuilder.append(getSituation() != null ? getSituation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayed:");
        stringBuilder.append(isDisplayed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{centerVersoContent:");
        stringBuilder.append(isCenterVersoContent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(getImage() != null ? getImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocks:");
        stringBuilder.append("RealmList<RealmBlock>[").append(getBlocks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{centerContent:");
        stringBuilder.append(isCenterContent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedSequenceNotions:");
        stringBuilder.append("RealmList<RealmSequenceNotion>[").append(getRelatedSequenceNotions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{toBeDone:");
        stringBuilder.append(isToBeDone());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocksAnswers:");
        stringBuilder.append("RealmList<RealmBlock>[").append(getBlocksAnswers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{presentedCount:");
        stringBuilder.append(getPresentedCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{layout:");
        stringBuilder.append(getLayout());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        // Only the presence of the link is shown, as the word RealmSequence or null, which keeps
        // toString from walking into the linked row.
        stringBuilder.append(getSequence() != null ? "RealmSequence" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cachedAttributedSituation:");
        stringBuilder.append(getCachedAttributedSituation() != null ? getCachedAttributedSituation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocksComment:");
        stringBuilder.append("RealmList<RealmBlock>[").append(getBlocksComment().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocksVerso:");
        stringBuilder.append("RealmList<RealmBlock>[").append(getBlocksVerso().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{background:");
        stringBuilder.append(getBackground() != null ? getBackground() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rightAnswered:");
        stringBuilder.append(isRightAnswered());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blocksQuestion:");
        stringBuilder.append("RealmList<RealmBlock>[").append(getBlocksQuestion().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the identity of the row, not its values: realm path, table name and row index,
        // the same three things equals compares, so proxies that are equal hash alike.
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        // 17 and 31 are the seed and multiplier of the usual field-combining scheme. A null path
        // or table name contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its halves. Index 5 contributes 5, and
        // index 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which the cast turns into 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain unmanaged RealmCard is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmCardRealmProxy aRealmCard = (RealmCardRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aRealmCard.realm.getPath();
        // A null-safe comparison of the two realm paths: two null paths count as matching, and
        // null against a non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aRealmCard.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once realm and table are known to match, since an index
        // means nothing across different tables.
        if (row.getIndex() != aRealmCard.row.getIndex()) return false;

        return true;
    }

}
