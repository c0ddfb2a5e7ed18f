/*
 * Exposes a single-sided card entity over a RealmCard record, and its getters and setters read and
 * write that record directly. Its one block list is turned into Block wrappers through
 * EntitiesFactory on each read. updateWithMap applies incoming key/value data, delete removes the
 * card's blocks before the card, and setSequence keeps the card's sequence pointer and the
 * sequence's card list in step.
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

public abstract class AbstractCardInfo extends Card {

    public static final String ENTITY_NAME = "CardInfo";
    /**
     * Stored in the same RealmCard record class as the flash card kind.
     */
    public static final Class REALM_CLASS = RealmCard.class;
    public static final String CENTER_CONTENT_KEY = "centerContent";
    public static final String CENTER_CONTENT_ATTRIBUTE = "centerContent";
    public static final String BLOCKS_RELATIONSHIP = "blocks";

    private static Map<String, String> mapRelationshipsMapping;

    private static Map<String, String> mapRelationshipsKeyMapping;

    static {
        // Created empty and not filled here, so relationshipsKeyMapping gives null for any name.
        mapRelationshipsKeyMapping = new HashMap<>();
        mapRelationshipsMapping = new HashMap<>();
        // The single blocks relationship is looked up as "recto", and any other name gives null.
        mapRelationshipsMapping.put(BLOCKS_RELATIONSHIP, "recto");
    }

    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    protected AbstractCardInfo(RealmCard realmObject) {
        super(realmObject);
    }

    /**
     * Card defaults run first, then the centering flag is cleared.
     */
    public void configureWithDefaultValues() {
        super.configureWithDefaultValues();
        setCenterContent(false);
    }

    /**
     * Sets only fields whose keys are present with non-null values, and the map must be non-null.
     * For example, {"centerContent": true, "id": "c1"} sets the flag and the uid and leaves
     * position and timestamp unchanged.
     */
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue = map.get(CENTER_CONTENT_KEY);
        if (tmpValue != null) {
            setCenterContent(ValuesUtils.booleanFromObject(tmpValue));
        }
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

    public Map<String, Object> convertToMap() {
        return null;
    }

    /**
     * Deletes each block before handing the card to Card.delete(), while the block list can still
     * be read from the card's record.
     */
    public void delete() {
        for (Block tmpBlocks : getBlocks()) {
            tmpBlocks.delete();
        }
        super.delete();
    }

    public boolean isCenterContent() {
        return realmObject.isCenterContent();
    }

    /**
     * Wraps each stored RealmBlock, in order, into a new list on every call.
     */
    public ImmutableList<Block> getBlocks() {
        List<Block> res = new ArrayList<>();
        for (RealmBlock object : this.realmObject.getBlocks()) {
            res.add((Block) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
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

    /**
     * Gives null when no sequence is linked, otherwise a wrapper built from the stored sequence
     * record.
     */
    public Sequence getSequence() {
        return realmObject.getSequence() == null ? null : (Sequence) EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    public void setCenterContent(boolean centerContent) {
        realmObject.setCenterContent(centerContent);
    }

    /**
     * Clears the stored list, then adds the given blocks in order; null leaves it empty. Blocks
     * dropped this way are unlinked, not deleted, and a managed card needs a Realm write
     * transaction.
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
     * Appends without a duplicate check, so the same block can appear twice.
     */
    public void addBlocksObject(Block object) {
        realmObject.getBlocks().add(object.realmObject);
    }

    public void addBlocksList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocks().add(object.realmObject);
        }
    }

    /**
     * Removes only the first matching entry, and a missing block changes nothing.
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
     * location must lie from 0 to the list size inclusive, and later blocks shift right.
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
     * Same unlink-then-link steps as setSequence without calling back into the sequence.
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
     * Moving from sequence A to B drops the card from A's card list, points it at B, then passes
     * it to B.setCardsInverseRelationship; null only unlinks it from A.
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
