/*
 * Wraps a persisted RealmCard as a situation card. Getters and setters read and write the wrapped
 * realm record directly, and the relationship getters rebuild Block wrappers through
 * EntitiesFactory on every call. updateWithMap copies only the keys present in an incoming map
 * onto the record. The archived attributed situation is stored as a string in the record and
 * unarchived lazily into a field that its setter keeps in step. delete removes comment blocks,
 * then answer blocks, then the card, and setSequence detaches the card from its previous sequence
 * before linking the new one.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.archive.ArchivableObject;
import com.cylelix.lom.data.archive.ObjectArchiver;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.realm.RealmBlock;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractCardSituation extends Card {

    // Object model key/value
    public static final String ENTITY_NAME = "CardSituation";
    public static final Class REALM_CLASS = RealmCard.class;
    // Attributes map
    public static final String IMAGE_KEY = "image";
    public static final String CACHED_ATTRIBUTED_SITUATION_KEY = "cached_attributed_situation";
    public static final String SITUATION_KEY = "text";
    // Relationships map
    public static final String BLOCKS_COMMENT_RELATIONSHIP = "blocksComment";
    public static final String BLOCKS_ANSWERS_RELATIONSHIP = "blocksAnswers";
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    static {
        // Maps each relationship name to the key used for it in incoming data, e.g.
        // relationshipsMapping("blocksComment") returns "comment"; names with no entry give null.
        mapRelationshipsMapping.put("blocksComment", "comment");
        mapRelationshipsMapping.put("blocksAnswers", "answers");
    }

    /**
     * Looks the name up in mapRelationshipsKeyMapping and returns null for any name it holds no
     * entry for.
     */
    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    // Fields model key/value
    public static final String IMAGE_ATTRIBUTE = "image";

    public static final String CACHED_ATTRIBUTED_SITUATION_ATTRIBUTE = "cachedAttributedSituation";

    public static final String SITUATION_ATTRIBUTE = "situation";


    /**
     * Unarchived form of the record's cached attributed situation. It is null until the first read
     * or after the value is cleared, so the next getCachedAttributedSituation call unarchives from
     * the record again.
     */
    protected ArchivableObject cachedCachedAttributedSituation;

    // Protected object initializer
    protected AbstractCardSituation(RealmCard realmObject) {
        super(realmObject);
    }

    // Default values configuration
    @Override
    public void configureWithDefaultValues() {
        super.configureWithDefaultValues();
    }

    // Map to object related methods
    @Override
    public void updateWithMap(Map<String, Object> map) {
        // Each key is applied only when present and non-null, so absent keys leave the current
        // value untouched; e.g. a map holding only "text" changes the situation and keeps image,
        // uid, position and timestamp as they were.
        Object tmpValue;

        tmpValue = map.get(IMAGE_KEY);
        if (tmpValue != null) {
            setImage(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(SITUATION_KEY);
        if (tmpValue != null) {
            setSituation(ValuesUtils.stringFromObject(tmpValue));
        }

        // Incoming "id" feeds the uid, "order" the position and "timestamp" the timestamp, each
        // converted through ValuesUtils.
        tmpValue = map.get("id");
        if (tmpValue != null) {
            setUid(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get("order");
        if (tmpValue != null) {
            setPosition(ValuesUtils.integerFromObject(tmpValue));
        }

        tmpValue = map.get("timestamp");
        if (tmpValue != null) {
            setTimestamp(ValuesUtils.longFromObject(tmpValue));
        }
    }

    // Key/Value coding related methods
    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }

    @Override
    public int compareTo(Card object) {
        return 0;
    }

    // Entity management
    @Override
    public void delete() {

        // Delete related "blocksComment"
        for (Block tmpBlocksComment : getBlocksComment()) {
            // Child blocks are deleted first, while realmObject still holds the lists they are
            // read from; super.delete() runs only after both loops.
            tmpBlocksComment.delete();
        }

        // Delete related "blocksAnswers"
        for (Block tmpBlocksAnswers : getBlocksAnswers()) {
            tmpBlocksAnswers.delete();
        }

        // Object deletion from inherited superclass
        super.delete();
    }

    // Fields access
    public String getImage() {
        return realmObject.getImage();
    }

    public ArchivableObject getCachedAttributedSituation() {

        if (cachedCachedAttributedSituation == null) {
            // Unarchives only on first access; later calls return the same cached object. A string
            // written to the record by other code is not seen until the cache is cleared through
            // setCachedAttributedSituation(null).
            cachedCachedAttributedSituation = ObjectArchiver.unarchiveObject(realmObject.getCachedAttributedSituation());
        }

        return cachedCachedAttributedSituation;
    }

    public String getSituation() {
        return realmObject.getSituation();
    }

    // Relationships access
    public ImmutableList<Block> getBlocksComment() {
        // Builds a new ArrayList of wrappers on each call, in the record's list order. Changing
        // the relationship therefore goes through the set, add, remove and insert methods below,
        // not through the returned list.
        List<Block> res = new ArrayList<>();
        for (RealmBlock object : realmObject.getBlocksComment()) {
            res.add((Block)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public ImmutableList<Block> getBlocksAnswers() {
        List<Block> res = new ArrayList<>();
        for (RealmBlock object : realmObject.getBlocksAnswers()) {
            res.add((Block)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    // Inherited fields access
    @Override
    public boolean isDisplayed() {
        return realmObject.isDisplayed();
    }

    @Override
    public int getLayout() {
        return realmObject.getLayout();
    }

    @Override
    public String getUid() {
        return realmObject.getUid();
    }

    @Override
    public int getPosition() {
        return realmObject.getPosition();
    }

    @Override
    public int getType() {
        return realmObject.getType();
    }

    @Override
    public long getTimestamp() {
        return realmObject.getTimestamp();
    }

    // Inherited relationships access
    @Override
    public Sequence getSequence() {
        // Null when no sequence is linked; otherwise a wrapper made by EntitiesFactory on each
        // call.
        return realmObject.getSequence() == null ? null : (Sequence)EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    // Fields setters
    public void setImage(String image) {
        realmObject.setImage(image);
    }

    public void setCachedAttributedSituation(ArchivableObject cachedAttributedSituation) {

        // A null value stores an empty string in the record and clears the cache, so the next read
        // unarchives whatever that string yields.
        if (cachedAttributedSituation == null) {
            realmObject.setCachedAttributedSituation("");
            cachedCachedAttributedSituation = null;
        }
        else {
            // The cache holds the given object itself, and the record holds its archived string,
            // so both describe the same value.
            cachedCachedAttributedSituation = cachedAttributedSituation;
            realmObject.setCachedAttributedSituation(ObjectArchiver.archiveObject(cachedAttributedSituation));
        }
    }

    public void setSituation(String situation) {
        realmObject.setSituation(situation);
    }

    public void setBlocksComment(List<Block> blocksCommentList) {
        // Replaces the whole relationship. The live RealmList is cleared first, so a null or empty
        // argument leaves the card with no comment blocks.
        RealmList<RealmBlock> realmList = realmObject.getBlocksComment();
        realmList.clear();
        if (blocksCommentList != null) {
            for (AbstractBlock object : blocksCommentList) {
                realmList.add(object.realmObject);
            }
        }
    }

    public void addBlocksCommentObject(Block object) {
        // Appends to the end of the record's list.
        realmObject.getBlocksComment().add(object.realmObject);
    }

    public void addBlocksCommentList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocksComment().add(object.realmObject);
        }
    }

    public void removeBlocksCommentObject(Block object) {
        // List.remove(Object) drops only the first matching entry and does nothing when the block
        // is absent.
        realmObject.getBlocksComment().remove(object.realmObject);
    }

    public void removeBlocksCommentList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocksComment().remove(object.realmObject);
        }
    }

    public void insertBlocksCommentObject(int location, Block object) {
        // location is an index from 0 to the current size; outside that range List.add(int, E)
        // throws IndexOutOfBoundsException.
        realmObject.getBlocksComment().add(location, object.realmObject);
    }

    public void setBlocksAnswers(List<Block> blocksAnswersList) {
        // Same replace-all behaviour as setBlocksComment, applied to the answers list.
        RealmList<RealmBlock> realmList = realmObject.getBlocksAnswers();
        realmList.clear();
        if (blocksAnswersList != null) {
            for (AbstractBlock object : blocksAnswersList) {
                realmList.add(object.realmObject);
            }
        }
    }

    public void addBlocksAnswersObject(Block object) {
        realmObject.getBlocksAnswers().add(object.realmObject);
    }

    public void addBlocksAnswersList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocksAnswers().add(object.realmObject);
        }
    }

    public void removeBlocksAnswersObject(Block object) {
        realmObject.getBlocksAnswers().remove(object.realmObject);
    }

    public void removeBlocksAnswersList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocksAnswers().remove(object.realmObject);
        }
    }

    public void insertBlocksAnswersObject(int location, Block object) {
        // Same index rule as insertBlocksCommentObject: 0 to the list's current size.
        realmObject.getBlocksAnswers().add(location, object.realmObject);
    }

    @Override
    public void setDisplayed(boolean displayed) {
        realmObject.setDisplayed(displayed);
    }

    @Override
    public void setLayout(int layout) {
        realmObject.setLayout(layout);
    }

    @Override
    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    @Override
    public void setPosition(int position) {
        realmObject.setPosition(position);
    }

    @Override
    public void setType(int type) {
        realmObject.setType(type);
    }

    @Override
    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    // Inverse relationships setters
    @Override
    protected void setSequenceInverseRelationship(AbstractSequence sequence) {
        // Unlike setSequence, this does not call back into the sequence. It only removes the card
        // from the old sequence's cards list and relinks or unlinks the record.
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().getCards().remove(realmObject);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);
        }
    }

    @Override
    public void setSequence(Sequence sequence) {
        // Removing the card from the old sequence's cards first keeps it out of two sequences. For
        // example, moving a card from A to B drops it from A's cards, links B in the record, then
        // passes this card to B's setCardsInverseRelationship.
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().getCards().remove(realmObject);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);

            sequence.setCardsInverseRelationship(this);
        }
    }


}
