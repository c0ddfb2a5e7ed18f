/*
 * Extends Card with a to-be-done flag and an ordered list of blocks, both kept on the same Realm
 * card record that the card fields use. Reading the blocks wraps each linked block record through
 * EntitiesFactory into a new list returned as an ImmutableList. The set, add, remove and insert
 * methods change the record's block list directly. The card-level accessors and the sequence
 * linking repeat AbstractCard's logic against the shared record. updateWithMap reads the same
 * three keys as the card version and does not read is_to_be_done.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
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

/**
 * Abstract definition of CardExercise
 */
public abstract class AbstractCardExercise extends Card {

    public static final String ENTITY_NAME = "CardExercise";
    public static final Class REALM_CLASS = RealmCard.class;

    public static final String TO_BE_DONE_ATTRIBUTE = "toBeDone";
    public static final String BLOCKS_RELATIONSHIP = "blocks";
    public static final String TO_BE_DONE_KEY = "is_to_be_done";
    private static Map<String, String> mapRelationshipsMapping = new HashMap<String, String>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<String, String>();

    static {
        // The blocks relationship maps to the stored name recto. The key table stays empty, so
        // relationshipsKeyMapping returns null for every name, sequence included.
        mapRelationshipsMapping.put("blocks", "recto");
    }

    protected AbstractCardExercise(RealmCard realmObject) {
        super(realmObject);
    }

    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    /**
     * Applies the inherited card defaults first and then clears the flag.
     */
    public void configureWithDefaultValues() {
        super.configureWithDefaultValues();
        setToBeDone(false);
    }

    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue;
        tmpValue = map.get(UID_KEY);
        if (tmpValue != null) {
            setUid(ValuesUtils.stringFromObject(tmpValue));
        }

        tmpValue = map.get(POSITION_KEY);
        if (tmpValue != null) {
            setPosition(ValuesUtils.integerFromObject(tmpValue));
        }

        tmpValue = map.get(TIMESTAMP_KEY);
        if (tmpValue != null) {
            setTimestamp(ValuesUtils.longFromObject(tmpValue));
        }

    }

    public Map<String, Object> convertToMap() {
        return null;
    }

    /**
     * Returns 0 for every card, replacing AbstractCard's ordering by position.
     */
    public int compareTo(Card object) {
        return 0;
    }

    /**
     * Hands deletion to the inherited card logic.
     */
    public void delete() {
        super.delete();
    }

    public boolean isToBeDone() {
        boolean res;
        res = realmObject.isToBeDone();
        return res;
    }

    /**
     * Builds a new list on every call and wraps each block record in stored order. The result is
     * therefore a snapshot: later calls to setBlocks or the add and remove methods do not change a
     * list that was already returned.
     */
    public ImmutableList<Block> getBlocks() {
        List<Block> res;
        List<RealmBlock> realmRes = realmObject.getBlocks();
        res = new ArrayList<Block>();
        for (RealmBlock object : realmRes) {
            res.add((Block) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<Block>(res);
    }

    public boolean isDisplayed() {
        return realmObject.isDisplayed();
    }

    public int getLayout() {
        return realmObject.getLayout();
    }

    public String getUid() {
        return realmObject.getUid();
    }

    public int getPosition() {
        return realmObject.getPosition();
    }

    public int getType() {
        return realmObject.getType();
    }

    public long getTimestamp() {
        return realmObject.getTimestamp();
    }

    public Sequence getSequence() {
        if (realmObject.getSequence() == null) {
            return null;
        }
        return (Sequence) EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    public void setToBeDone(boolean toBeDone) {
        realmObject.setToBeDone(toBeDone);
    }

    /**
     * Replaces the whole list by clearing the links and then adding each block in order. A null
     * list leaves the card with no blocks.
     */
    public void setBlocks(List<Block> blocksList) {
        RealmList<RealmBlock> realmList = realmObject.getBlocks();
        realmList.clear();
        if (blocksList != null) {
            for (AbstractBlock object : blocksList) {
                realmList.add(object.realmObject);
            }
        }
    }

    /**
     * Adds the block at the end; there is no duplicate check, so the same block can end up linked
     * twice.
     */
    public void addBlocksObject(Block object) {
        realmObject.getBlocks().add(object.realmObject);
    }

    /**
     * Adds the blocks in list order. Unlike setBlocks, a null list throws as soon as it is
     * iterated.
     */
    public void addBlocksList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocks().add(object.realmObject);
        }
    }

    /**
     * Removes the first link that matches the block's record, if there is one.
     */
    public void removeBlocksObject(Block object) {
        realmObject.getBlocks().remove(object.realmObject);
    }

    public void removeBlocksList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocks().remove(object.realmObject);
        }
    }

    /**
     * Inserts at location and shifts later blocks back; location must be from 0 to the current
     * size.
     */
    public void insertBlocksObject(int location, Block object) {
        realmObject.getBlocks().add(location, object.realmObject);
    }

    public void setDisplayed(boolean displayed) {
        realmObject.setDisplayed(displayed);
    }

    public void setLayout(int layout) {
        realmObject.setLayout(layout);
    }

    public void setUid(String uid) {
        realmObject.setUid(uid);
    }

    public void setPosition(int position) {
        realmObject.setPosition(position);
    }

    public void setType(int type) {
        realmObject.setType(type);
    }

    public void setTimestamp(long timestamp) {
        realmObject.setTimestamp(timestamp);
    }

    /**
     * Uses the same one-sided relinking as AbstractCard, applied to the shared record.
     */
    protected void setSequenceInverseRelationship(AbstractSequence sequence) {
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().getCards().remove(realmObject);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        } else {
            realmObject.setSequence(sequence.realmObject);
        }
    }

    /**
     * Uses the same two-sided linking as AbstractCard.setSequence, including the callback to the
     * sequence.
     */
    public void setSequence(Sequence sequence) {
        if (realmObject.getSequence() != null) {
            realmObject.getSequence().getCards().remove(realmObject);
        }
        if (sequence == null) {
            realmObject.setSequence(null);
        } else {
            realmObject.setSequence(sequence.realmObject);
            sequence.setCardsInverseRelationship(this);
        }
    }
}
