/*
 * Wraps a persisted RealmCard as a transition card that has a background string and a single
 * ordered list of blocks. Accessors read and write the wrapped realm record directly, and
 * getBlocks rebuilds Block wrappers through EntitiesFactory on each call. updateWithMap copies
 * only the keys present in an incoming map onto the record. delete removes every block before the
 * card itself. setSequence detaches the card from its previous sequence's cards list before
 * linking the new one.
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

public abstract class AbstractCardTransition extends Card {

    // Object model key/value
    public static final String ENTITY_NAME = "CardTransition";
    public static final Class REALM_CLASS = RealmCard.class;
    // Attributes map
    public static final String BACKGROUND_KEY = "color";
    // Relationships map
    public static final String BLOCKS_RELATIONSHIP = "blocks";
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    static {
        // Maps the "blocks" relationship to the "recto" key used in incoming data; any other name
        // looks up to null.
        mapRelationshipsMapping.put("blocks", "recto");
    }

    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    // Fields model key/value
    public static final String BACKGROUND_ATTRIBUTE = "background";

    // Protected object initializer
    protected AbstractCardTransition(RealmCard realmObject) {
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
        // Each key is applied only when present and non-null. The "color" key feeds the
        // background, so a map with only "color" changes the background and nothing else.
        Object tmpValue;

        tmpValue = map.get(BACKGROUND_KEY);
        if (tmpValue != null) {
            setBackground(ValuesUtils.stringFromObject(tmpValue));
        }

        // "id", "order" and "timestamp" set uid, position and timestamp after conversion through
        // ValuesUtils.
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

    // Entity management
    @Override
    public void delete() {

        // Delete related "blocks"
        for (Block tmpBlocks : getBlocks()) {
            // Blocks are deleted while realmObject can still supply the list; super.delete() runs
            // last.
            tmpBlocks.delete();
        }

        // Object deletion from inherited superclass
        super.delete();
    }

    // Fields access
    public String getBackground() {
        return realmObject.getBackground();
    }

    // Relationships access
    public ImmutableList<Block> getBlocks() {
        // Returns a newly built list in the record's order, so edits to the relationship must use
        // the setters below.
        List<Block> res = new ArrayList<>();
        for (RealmBlock object : realmObject.getBlocks()) {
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
        // Null when no sequence is linked; otherwise a new wrapper from EntitiesFactory.
        return realmObject.getSequence() == null ? null : (Sequence)EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    // Fields setters
    public void setBackground(String background) {
        realmObject.setBackground(background);
    }

    public void setBlocks(List<Block> blocksList) {
        // Clears the live RealmList before refilling it, so a null or empty argument leaves the
        // card with no blocks.
        RealmList<RealmBlock> realmList = realmObject.getBlocks();
        realmList.clear();
        if (blocksList != null) {
            for (AbstractBlock object : blocksList) {
                realmList.add(object.realmObject);
            }
        }
    }

    public void addBlocksObject(Block object) {
        realmObject.getBlocks().add(object.realmObject);
    }

    public void addBlocksList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocks().add(object.realmObject);
        }
    }

    public void removeBlocksObject(Block object) {
        // Removes only the first matching entry, and does nothing when the block is absent.
        realmObject.getBlocks().remove(object.realmObject);
    }

    public void removeBlocksList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocks().remove(object.realmObject);
        }
    }

    public void insertBlocksObject(int location, Block object) {
        // location must lie from 0 to the list's current size, or List.add(int, E) throws
        // IndexOutOfBoundsException.
        realmObject.getBlocks().add(location, object.realmObject);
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
        // Does not call back into the sequence. It only drops the card from the old sequence's
        // cards and relinks or unlinks the record.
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
        // The card is removed from the old sequence's cards before the new link, so it never stays
        // listed in two sequences; a non-null sequence then receives this card through
        // setCardsInverseRelationship.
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
