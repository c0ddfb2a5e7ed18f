/*
 * Presents a RealmCard as a memo card with a checked flag, a presented count, recto and verso
 * block lists, related sequence notions and an owning sequence. Every getter and setter reads or
 * writes the wrapped realmObject directly, so the entity keeps no state of its own. List getters
 * wrap each realm child through EntitiesFactory and return a new ImmutableList on every call.
 * Notion and sequence links are kept on both sides: besides changing this card's list, setters
 * either remove realmObject from the other object's cards list or call setCardsInverseRelationship
 * on it. delete() removes the child blocks before deleting the card itself.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceNotion;
import com.cylelix.lom.data.model.realm.RealmBlock;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmSequenceNotion;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractCardMemo extends Card
{

    public static final String ENTITY_NAME = "CardMemo";

    public static final String CHECKED_KEY = "checked";
    public static final String PRESENTED_COUNT_KEY = "presented_count";

    /**
     * Static lookup tables filled once in the static block below and shared by every instance;
     * they map relationship constants to other names.
     */
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    
    public static final String BLOCKS_VERSO_RELATIONSHIP = "blocksVerso";
    public static final String BLOCKS_RECTO_RELATIONSHIP = "blocksRecto";
    public static final String RELATED_SEQUENCE_NOTIONS_RELATIONSHIP = "relatedSequenceNotions";
    public static final String CHECKED_ATTRIBUTE = "checked";
    public static final String PRESENTED_COUNT_ATTRIBUTE = "presentedCount";


    static {
        // Only relatedSequenceNotions gets a key mapping, and only the two block lists get a
        // relationship mapping; the checked and presented count attributes appear in neither
        // table.
        mapRelationshipsKeyMapping.put(RELATED_SEQUENCE_NOTIONS_RELATIONSHIP, "relatedNotions");

        mapRelationshipsMapping.put(BLOCKS_VERSO_RELATIONSHIP, "verso");
        mapRelationshipsMapping.put(BLOCKS_RECTO_RELATIONSHIP, "recto");

    }

    /**
     * Returns the alternate name registered for a relationship, so relatedSequenceNotions gives
     * "relatedNotions"; any other name, null included, gives null because HashMap.get finds no
     * entry.
     */
    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    /**
     * Same lookup on the second table: blocksVerso gives "verso", blocksRecto gives "recto" and
     * anything else gives null.
     */
    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    public static final Class REALM_CLASS = RealmCard.class;

    protected AbstractCardMemo(final RealmCard realmObject)
    {
        super(realmObject);
    }

    /**
     * Runs the base defaults first, then starts a new memo as unchecked with a presented count of
     * 0.
     */
    @Override
    public void configureWithDefaultValues() {
        super.configureWithDefaultValues();
        setChecked(false);
        setPresentedCount(0);
    }

    /**
     * Reads only the "id", "order" and "timestamp" keys and converts each through ValuesUtils. A
     * missing key or a null value leaves that field unchanged, and every other key is ignored,
     * including checked, presented count and relationships. A null map throws NullPointerException
     * at the first get.
     */
    @Override
    public void updateWithMap(Map<String, Object> map) {

        Object tmpValue;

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

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }

@Override
public int compareTo(Card object) {
    return 0;
}

/**
 * Cascades to owned blocks: each verso block and each recto block is deleted before the card
 * itself.
 */
@Override
    
    public void delete(){
        // The loops walk lists built by the getters, not the realm lists, so a block's delete that
        // changes this card's realm lists cannot disturb the iteration.
        for (Block object : getBlocksVerso()) {
            object.delete();
        }
        for (Block object : getBlocksRecto()) {
            object.delete();
        }
        
        setRelatedSequenceNotionsInverseRelationship(null);
        
        // Runs last, after every block deletion, so the block lists are read while the card itself
        // has not yet been deleted.
        super.delete();
    }    
    
    // BEGIN GETTERS
    public boolean isChecked(){
        return realmObject.isChecked();
    }
    
    public int getPresentedCount(){
        return realmObject.getPresentedCount();
    }
    
    /**
     * Each call wraps every RealmBlock in order. The result records the list's membership at the
     * moment of the call, and an empty realm list gives an empty ImmutableList.
     */
    public ImmutableList<Block> getBlocksVerso(){
        List<Block> res = new ArrayList<>();
        for(RealmBlock object : realmObject.getBlocksVerso()){
            res.add((Block)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<Block>(res);
    }
    
    public ImmutableList<Block> getBlocksRecto(){
        List<Block> res = new ArrayList<>();
        for(RealmBlock object : realmObject.getBlocksRecto()){
            res.add((Block)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<Block>(res);
    }
    
    /**
     * Same snapshot for notions; each wrapped object is cast to SequenceNotion, which relies on
     * the factory returning that type for a RealmSequenceNotion.
     */
    public ImmutableList<SequenceNotion> getRelatedSequenceNotions(){
        List<SequenceNotion> res = new ArrayList<>();
        for(RealmSequenceNotion object : realmObject.getRelatedSequenceNotions()){
            res.add((SequenceNotion)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<SequenceNotion>(res);
    }

    // END GETTERS

    // INHERITED

    @Override
    public boolean isDisplayed()
    {
        return realmObject.isDisplayed();
    }

    @Override
    public int getLayout()
    {
        return realmObject.getLayout();
    }

    @Override
    public String getUid()
    {
        return realmObject.getUid();
    }

    @Override
    public int getPosition()
    {
        return realmObject.getPosition();
    }

    @Override
    public int getType()
    {
        return realmObject.getType();
    }

    @Override
    public long getTimestamp()
    {
        return realmObject.getTimestamp();
    }

    /**
     * Wraps the owning sequence through EntitiesFactory, or returns null when the card has none.
     */
    @Override
    public Sequence getSequence() { return realmObject.getSequence() == null ? null : (Sequence) EntitiesFactory.entityForRealmObject(realmObject.getSequence()); }

    // BEGIN SETTERS
    
    public void setChecked(boolean checked){
        realmObject.setChecked(checked);
    }
    
    public void setPresentedCount(int presentedCount){
        realmObject.setPresentedCount(presentedCount);
    }
    
    /**
     * Replaces the verso list in place: it is cleared, then the given blocks are appended in
     * order, and null leaves it empty. Dropped blocks are only unlinked, not deleted, and only
     * this card's list changes.
     */
    public void setBlocksVerso(List<Block> blocksVersoList){
        RealmList<RealmBlock> realmList = realmObject.getBlocksVerso();
        realmList.clear();
        if(blocksVersoList != null){
            for (AbstractBlock object : blocksVersoList) {
                realmList.add(object.realmObject);
            }
        }
    }
    
    /**
     * Appends with no duplicate check, so adding the same block twice lists it twice.
     */
    public void addBlocksVersoObject(Block object){
        realmObject.getBlocksVerso().add(object.realmObject);
    }
    
    public void addBlocksVersoList(List<Block> list){
        for (Block object : list) {
            realmObject.getBlocksVerso().add(object.realmObject);
        }
    }
    
    /**
     * Removes only the first matching entry; a block that is not in the list is ignored.
     */
    public void removeBlocksVersoObject(Block object){
        realmObject.getBlocksVerso().remove(object.realmObject);
    }
    
    public void removeBlocksVersoList(List<Block> list){
        for (Block object : list) {
            realmObject.getBlocksVerso().remove(object.realmObject);
        }
    }
    
    /**
     * location must lie between 0 and the current size; any other value makes the list throw
     * IndexOutOfBoundsException.
     */
    public void insertBlocksVersoObject(int location, Block object){
        realmObject.getBlocksVerso().add(location,object.realmObject);
    }

    /**
     * The recto methods mirror the verso ones, working on the recto realm list instead.
     */
    public void setBlocksRecto(List<Block> blocksRectoList){
        RealmList<RealmBlock> realmList = realmObject.getBlocksRecto();
        realmList.clear();
        if(blocksRectoList != null){
            for (AbstractBlock object : blocksRectoList) {
                realmList.add(object.realmObject);
            }
        }
    }
    
    public void addBlocksRectoObject(Block object){
        realmObject.getBlocksRecto().add(object.realmObject);
    }
    
    public void addBlocksRectoList(List<Block> list){
        for (Block object : list) {
            realmObject.getBlocksRecto().add(object.realmObject);
        }
    }
    
    public void removeBlocksRectoObject(Block object){
        realmObject.getBlocksRecto().remove(object.realmObject);
    }
    
    public void removeBlocksRectoList(List<Block> list){
        for (Block object : list) {
            realmObject.getBlocksRecto().remove(object.realmObject);
        }
    }
    
    public void insertBlocksRectoObject(int location, Block object){
        realmObject.getBlocksRecto().add(location,object.realmObject);
    }
    
    protected void setRelatedSequenceNotionsInverseRelationship(AbstractSequenceNotion relatedSequenceNotions){
        // delete() passes null; there is nothing to link then
        if(relatedSequenceNotions == null)
            return;
        // Adds only when the notion is absent, so repeated calls leave a single entry.
        if(!realmObject.getRelatedSequenceNotions().contains(relatedSequenceNotions.realmObject))
            realmObject.getRelatedSequenceNotions().add(relatedSequenceNotions.realmObject);
    }
    
    /**
     * Keeps both sides in step. Example: a card linked to A and B is called with [B, C]. A and B
     * first drop this card from their cards lists, then the list is cleared, then B and C are
     * appended and each is passed this card through setCardsInverseRelationship. Null unlinks
     * every notion on both sides.
     */
    public void setRelatedSequenceNotions(List<SequenceNotion> relatedSequenceNotionsList){
        RealmList<RealmSequenceNotion> realmList = realmObject.getRelatedSequenceNotions();
        // Back-links are removed before clear(), because once the list is cleared the old notions
        // can no longer be reached from this card.
        for (RealmSequenceNotion object : realmList) {
            object.getCards().remove(realmObject);
        }
        realmList.clear();
        if(relatedSequenceNotionsList != null){
            for (AbstractSequenceNotion object : relatedSequenceNotionsList) {
                realmList.add(object.realmObject);
                object.setCardsInverseRelationship(this);
            }
        }
    }
    
    /**
     * Unlike the inverse method, this appends without a contains check, so a notion already
     * present is listed twice here; the notion is then passed this card through
     * setCardsInverseRelationship.
     */
    public void addRelatedSequenceNotionsObject(SequenceNotion object){
        realmObject.getRelatedSequenceNotions().add(object.realmObject);
        object.setCardsInverseRelationship(this);
    }
    
    public void addRelatedSequenceNotionsList(List<SequenceNotion> list){
        for (SequenceNotion object : list) {
            realmObject.getRelatedSequenceNotions().add(object.realmObject);
            object.setCardsInverseRelationship(this);
        }
    }
    
    /**
     * The notion's cards list is changed only when remove found the notion here, so removing a
     * notion that is not linked changes neither side.
     */
    public void removeRelatedSequenceNotionsObject(SequenceNotion object){
        if(realmObject.getRelatedSequenceNotions().remove(object.realmObject))
            object.realmObject.getCards().remove(realmObject);
    }
    
    public void removeRelatedSequenceNotionsList(List<SequenceNotion> list){
        for (SequenceNotion object : list) {
            if(realmObject.getRelatedSequenceNotions().remove(object.realmObject))
                object.realmObject.getCards().remove(realmObject);
        }
    }
    
    /**
     * Inserts at location, which must be from 0 to size or IndexOutOfBoundsException follows, then
     * links the notion back like the add methods.
     */
    public void insertRelatedSequenceNotionsObject(int location, SequenceNotion object){
        realmObject.getRelatedSequenceNotions().add(location,object.realmObject);
        object.setCardsInverseRelationship(this);
    }

    // END SETTERS

    // INHERITED

    @Override
    public void setDisplayed(boolean displayed)
    {
        realmObject.setDisplayed(displayed);
    }

    @Override
    public void setLayout(int layout)
    {
        realmObject.setLayout(layout);
    }

    @Override
    public void setUid(String uid)
    {
        realmObject.setUid(uid);
    }

    @Override
    public void setPosition(int position)
    {
        realmObject.setPosition(position);
    }

    @Override
    public void setType(int type)
    {
        realmObject.setType(type);
    }

    @Override
    public void setTimestamp(long timestamp)
    {
        realmObject.setTimestamp(timestamp);
    }

    /**
     * One-sided update: detaches the card from its current sequence's cards list, then points it
     * at the given sequence, or at none for null, without calling back into that sequence.
     */
    @Override
    protected void setSequenceInverseRelationship(AbstractSequence sequence)
    {
        if(realmObject.getSequence() != null)
            realmObject.getSequence().getCards().remove(realmObject);
        if(sequence == null)
            realmObject.setSequence(null);
        else
            realmObject.setSequence(sequence.realmObject);
    }


    /**
     * Two-sided version: the card is first detached from the old sequence's cards list, so the old
     * sequence stops listing it, and then the new sequence is set.
     */
    @Override
    public void setSequence(Sequence sequence)
    {
        if(realmObject.getSequence() != null)
            realmObject.getSequence().getCards().remove(realmObject);
        if(sequence == null)
            realmObject.setSequence(null);
        else
        {
            realmObject.setSequence(sequence.realmObject);
            // Called only after realmObject points at the new sequence; a null sequence skips this
            // call.
            sequence.setCardsInverseRelationship(this);
        }

    }

}
