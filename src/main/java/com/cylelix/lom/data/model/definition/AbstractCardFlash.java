/*
 * Exposes a two-sided card entity as a typed wrapper over a RealmCard record, and each getter and
 * setter here reads or writes that record directly. Verso and recto block lists are stored as
 * RealmBlock lists and are turned into Block wrappers through EntitiesFactory on each read.
 * updateWithMap applies incoming key/value data. delete removes the blocks on both sides before
 * the card itself. setSequence keeps the card's sequence pointer and the sequence's card list in
 * step.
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

public abstract class AbstractCardFlash extends Card {

    public static final String ENTITY_NAME = "CardFlash";
    /**
     * Stored in the same RealmCard record class as the info card kind.
     */
    public static final Class REALM_CLASS = RealmCard.class;
    public static final String CENTER_VERSO_CONTENT_KEY = "centerVersoContent";
    public static final String CENTER_VERSO_CONTENT_ATTRIBUTE = "centerVersoContent";
    /**
     * The *_KEY names are the keys read by updateWithMap and the *_ATTRIBUTE names are entity
     * attribute names; they match except for the button caption, which is read from the key
     * "button".
     */
    public static final String BUTTON_CAPTION_KEY = "button";
    public static final String BUTTON_CAPTION_ATTRIBUTE = "buttonCaption";
    public static final String CENTER_RECTO_CONTENT_KEY = "centerRectoContent";
    public static final String CENTER_RECTO_CONTENT_ATTRIBUTE = "centerRectoContent";
    public static final String BLOCKS_VERSO_RELATIONSHIP = "blocksVerso";
    public static final String BLOCKS_RECTO_RELATIONSHIP = "blocksRecto";

    /**
     * Translates a relationship name to a side name, such as blocksVerso to verso; it is filled
     * once in the static block and only read afterwards.
     */
    private static Map<String, String> mapRelationshipsMapping;

    /**
     * Created empty and not filled here, so relationshipsKeyMapping gives null for any name.
     */
    private static Map<String, String> mapRelationshipsKeyMapping;

    static {
        mapRelationshipsKeyMapping = new HashMap<>();
        mapRelationshipsMapping = new HashMap<>();
        mapRelationshipsMapping.put(BLOCKS_VERSO_RELATIONSHIP, "verso");
        mapRelationshipsMapping.put(BLOCKS_RECTO_RELATIONSHIP, "recto");
    }

    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    /**
     * Gives null for names not in the table: "blocksRecto" gives "recto", while "blocks" gives
     * null.
     */
    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    protected AbstractCardFlash(RealmCard realmObject) {
        super(realmObject);
    }

    /**
     * Card defaults run first, then both centering flags are set to false; the button caption
     * keeps whatever value it had.
     */
    public void configureWithDefaultValues() {
        super.configureWithDefaultValues();
        setCenterVersoContent(false);
        setCenterRectoContent(false);
    }

    /**
     * Applies only keys that are present with non-null values, converting each through
     * ValuesUtils, and absent keys leave the current value unchanged. The map itself must be
     * non-null. For example, {"button": "Next", "order": 3} sets the caption to "Next" and the
     * position to 3 and touches nothing else; block relationships are not read from the map.
     */
    public void updateWithMap(Map<String, Object> map) {
        Object tmpValue = map.get(CENTER_VERSO_CONTENT_KEY);
        if (tmpValue != null) {
            setCenterVersoContent(ValuesUtils.booleanFromObject(tmpValue));
        }
        tmpValue = map.get(BUTTON_CAPTION_KEY);
        if (tmpValue != null) {
            setButtonCaption(ValuesUtils.stringFromObject(tmpValue));
        }
        tmpValue = map.get(CENTER_RECTO_CONTENT_KEY);
        if (tmpValue != null) {
            setCenterRectoContent(ValuesUtils.booleanFromObject(tmpValue));
        }
        // The incoming keys id, order and timestamp feed uid, position and timestamp.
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
     * Deletes every verso block, then every recto block, then the card through Card.delete(); both
     * block lists are read from this card's record before that record goes to super.delete().
     */
    public void delete() {
        for (Block tmpBlocksVerso : getBlocksVerso()) {
            tmpBlocksVerso.delete();
        }
        for (Block tmpBlocksRecto : getBlocksRecto()) {
            tmpBlocksRecto.delete();
        }
        super.delete();
    }

    public boolean isCenterVersoContent() {
        return realmObject.isCenterVersoContent();
    }

    public String getButtonCaption() {
        return realmObject.getButtonCaption();
    }

    public boolean isCenterRectoContent() {
        return realmObject.isCenterRectoContent();
    }

    /**
     * Builds a new list on each call, wrapping each RealmBlock in stored order, so every call
     * yields fresh wrapper objects; the relationship itself changes only through the set, add,
     * remove and insert methods below.
     */
    public ImmutableList<Block> getBlocksVerso() {
        List<Block> res = new ArrayList<>();
        for (RealmBlock object : this.realmObject.getBlocksVerso()) {
            res.add((Block) EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<>(res);
    }

    public ImmutableList<Block> getBlocksRecto() {
        List<Block> res = new ArrayList<>();
        for (RealmBlock object : this.realmObject.getBlocksRecto()) {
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
     * Gives null when the card has no sequence, otherwise a wrapper made by EntitiesFactory from
     * the stored sequence record.
     */
    public Sequence getSequence() {
        return realmObject.getSequence() == null ? null : (Sequence) EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    public void setCenterVersoContent(boolean centerVersoContent) {
        realmObject.setCenterVersoContent(centerVersoContent);
    }

    public void setButtonCaption(String buttonCaption) {
        realmObject.setButtonCaption(buttonCaption);
    }

    public void setCenterRectoContent(boolean centerRectoContent) {
        realmObject.setCenterRectoContent(centerRectoContent);
    }

    /**
     * Clears the stored verso list and refills it in the given order, and null leaves it empty.
     * Setting [b1, b2] on a card that holds [b3] ends with [b1, b2], and b3 is unlinked but not
     * deleted. As with every mutator here, Realm requires a write transaction when the card is
     * managed.
     */
    public void setBlocksVerso(List<Block> blocksVersoList) {
        RealmList<RealmBlock> realmList = realmObject.getBlocksVerso();
        realmList.clear();
        if (blocksVersoList != null) {
            for (AbstractBlock object : blocksVersoList) {
                realmList.add(object.realmObject);
            }
        }
    }

    /**
     * Appends without a duplicate check, so adding the same block twice lists it twice.
     */
    public void addBlocksVersoObject(Block object) {
        realmObject.getBlocksVerso().add(object.realmObject);
    }

    public void addBlocksVersoList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocksVerso().add(object.realmObject);
        }
    }

    /**
     * Removes only the first matching entry; a block that is not listed leaves the list unchanged.
     */
    public void removeBlocksVersoObject(Block object) {
        realmObject.getBlocksVerso().remove(object.realmObject);
    }

    public void removeBlocksVersoList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocksVerso().remove(object.realmObject);
        }
    }

    /**
     * location must be from 0 to the list size inclusive, as for List.add(int, E), and later
     * blocks shift one place right.
     */
    public void insertBlocksVersoObject(int location, Block object) {
        realmObject.getBlocksVerso().add(location, object.realmObject);
    }

    /**
     * Same replace-all behaviour as setBlocksVerso, applied to the recto list.
     */
    public void setBlocksRecto(List<Block> blocksRectoList) {
        RealmList<RealmBlock> realmList = realmObject.getBlocksRecto();
        realmList.clear();
        if (blocksRectoList != null) {
            for (AbstractBlock object : blocksRectoList) {
                realmList.add(object.realmObject);
            }
        }
    }

    public void addBlocksRectoObject(Block object) {
        realmObject.getBlocksRecto().add(object.realmObject);
    }

    public void addBlocksRectoList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocksRecto().add(object.realmObject);
        }
    }

    public void removeBlocksRectoObject(Block object) {
        realmObject.getBlocksRecto().remove(object.realmObject);
    }

    public void removeBlocksRectoList(List<Block> list) {
        for (Block object : list) {
            realmObject.getBlocksRecto().remove(object.realmObject);
        }
    }

    public void insertBlocksRectoObject(int location, Block object) {
        realmObject.getBlocksRecto().add(location, object.realmObject);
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
     * Runs the same unlink-then-link steps as setSequence but does not call back into the
     * sequence, which leaves the sequence's card list to the caller.
     */
    protected void setSequenceInverseRelationship(AbstractSequence sequence) {
        // Drops this card from the old sequence's card list first, so the card is not left listed
        // under two sequences.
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
     * Moving a card from sequence A to B removes it from A's card list, points the card at B, then
     * passes the card to B.setCardsInverseRelationship. Passing null only unlinks the card from A.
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
