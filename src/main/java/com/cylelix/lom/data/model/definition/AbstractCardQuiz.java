/*
 * Presents a RealmCard as a quiz card with a right-answered flag, a presented count, question,
 * answer and comment block lists, related sequences and an owning sequence. Getters and setters
 * forward straight to the wrapped realmObject, and list getters build a fresh ImmutableList of
 * entities through EntitiesFactory on every call. Only the owning sequence link is kept on both
 * sides, through setSequence; changes to related sequences and blocks touch just this card's own
 * realm lists. delete() deletes every block in the three block lists and then calls
 * super.delete(), leaving related sequences in place.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.realm.RealmBlock;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmSequence;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractCardQuiz extends Card
{

    public static final String ENTITY_NAME = "CardQuiz";

    public static final String RIGHT_ANSWERED_KEY = "is_right_answered";
    public static final String PRESENTED_COUNT_KEY = "presented_count";

    /**
     * Static lookup tables filled once in the static block and shared by every instance; unknown
     * names give null from both lookups.
     */
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    
    public static final String RELATED_SEQUENCES_RELATIONSHIP = "relatedSequences";
    public static final String BLOCKS_COMMENT_RELATIONSHIP = "blocksComment";
    public static final String BLOCKS_ANSWERS_RELATIONSHIP = "blocksAnswers";
    public static final String BLOCKS_QUESTION_RELATIONSHIP = "blocksQuestion";
    public static final String RIGHT_ANSWERED_ATTRIBUTE = "rightAnswered";
    public static final String PRESENTED_COUNT_ATTRIBUTE = "presentedCount";


    static {
        // Here the key mapping keeps the same name, so relatedSequences maps to
        // "relatedSequences".
        mapRelationshipsKeyMapping.put(RELATED_SEQUENCES_RELATIONSHIP, "relatedSequences");

        // The comment blocks map to "verso" and the question blocks to "recto", so a lookup of
        // blocksComment returns "verso"; the answers map to "answers".
        mapRelationshipsMapping.put(BLOCKS_COMMENT_RELATIONSHIP, "verso");
        mapRelationshipsMapping.put(BLOCKS_ANSWERS_RELATIONSHIP, "answers");
        mapRelationshipsMapping.put(BLOCKS_QUESTION_RELATIONSHIP, "recto");

    }

    public static String relationshipsKeyMapping(String relationshipName) {
        return mapRelationshipsKeyMapping.get(relationshipName);
    }

    public static String relationshipsMapping(String relationshipName) {
        return mapRelationshipsMapping.get(relationshipName);
    }

    public static final Class REALM_CLASS = RealmCard.class;

    protected AbstractCardQuiz(final RealmCard realmObject)
    {
        super(realmObject);
    }

    /**
     * Runs the base defaults first, then starts a new quiz as not right-answered with a presented
     * count of 0.
     */
    @Override
    public void configureWithDefaultValues() {
        super.configureWithDefaultValues();
        setRightAnswered(false);
        setPresentedCount(0);
    }

    /**
     * Reads only the "id", "order" and "timestamp" keys, converting each through ValuesUtils; a
     * missing key or a null value keeps the current value. The right-answered and presented count
     * keys and all relationships are not read here. A null map throws NullPointerException.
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

/**
 * Cascades to owned blocks in three passes, comment, answers and then question, before deleting
 * the card. Related sequences are neither deleted nor unlinked.
 */
@Override
    
    public void delete(){
        // Each loop walks a list built by a getter rather than the live realm list, so block
        // deletions cannot disturb the iteration.
        for (Block object : getBlocksComment()) {
            object.delete();
        }
        for (Block object : getBlocksAnswers()) {
            object.delete();
        }
        for (Block object : getBlocksQuestion()) {
            object.delete();
        }
        
        // Runs only after all three block lists have been emptied of their blocks.
        super.delete();
    }    
    
    // BEGIN GETTERS
    public boolean isRightAnswered(){
        return realmObject.isRightAnswered();
    }
    
    public int getPresentedCount(){
        return realmObject.getPresentedCount();
    }
    
    /**
     * Each call wraps every RealmSequence in order into a new ImmutableList that records
     * membership at call time; an empty realm list gives an empty list.
     */
    public ImmutableList<Sequence> getRelatedSequences(){
        List<Sequence> res = new ArrayList<>();
        for(RealmSequence object : realmObject.getRelatedSequences()){
            res.add((Sequence)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<Sequence>(res);
    }
    
    public ImmutableList<Block> getBlocksComment(){
        List<Block> res = new ArrayList<>();
        for(RealmBlock object : realmObject.getBlocksComment()){
            res.add((Block)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<Block>(res);
    }
    
    public ImmutableList<Block> getBlocksAnswers(){
        List<Block> res = new ArrayList<>();
        for(RealmBlock object : realmObject.getBlocksAnswers()){
            res.add((Block)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<Block>(res);
    }
    
    public ImmutableList<Block> getBlocksQuestion(){
        List<Block> res = new ArrayList<>();
        for(RealmBlock object : realmObject.getBlocksQuestion()){
            res.add((Block)EntitiesFactory.entityForRealmObject(object));
        }
        return new ImmutableList<Block>(res);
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

    @Override
    public Sequence getSequence() { return realmObject.getSequence() == null ? null : (Sequence) EntitiesFactory.entityForRealmObject(realmObject.getSequence()); }

    // BEGIN SETTERS
    
    public void setRightAnswered(boolean rightAnswered){
        realmObject.setRightAnswered(rightAnswered);
    }
    
    public void setPresentedCount(int presentedCount){
        realmObject.setPresentedCount(presentedCount);
    }
    
    /**
     * Clears the list and appends the given sequences in order, with null leaving it empty. Unlike
     * notions on memo cards, the sequences' own lists are not changed.
     */
    public void setRelatedSequences(List<Sequence> relatedSequencesList){
        RealmList<RealmSequence> realmList = realmObject.getRelatedSequences();
        realmList.clear();
        if(relatedSequencesList != null){
            for (AbstractSequence object : relatedSequencesList) {
                realmList.add(object.realmObject);
            }
        }
    }
    
    /**
     * Appends with no duplicate check, so the same sequence can appear more than once.
     */
    public void addRelatedSequencesObject(Sequence object){
        realmObject.getRelatedSequences().add(object.realmObject);
    }
    
    public void addRelatedSequencesList(List<Sequence> list){
        for (Sequence object : list) {
            realmObject.getRelatedSequences().add(object.realmObject);
        }
    }
    
    /**
     * Removes only the first matching entry and changes nothing when the sequence is absent.
     */
    public void removeRelatedSequencesObject(Sequence object){
        realmObject.getRelatedSequences().remove(object.realmObject);
    }
    
    public void removeRelatedSequencesList(List<Sequence> list){
        for (Sequence object : list) {
            realmObject.getRelatedSequences().remove(object.realmObject);
        }
    }
    
    /**
     * location must lie between 0 and the current size, or the list throws
     * IndexOutOfBoundsException.
     */
    public void insertRelatedSequencesObject(int location, Sequence object){
        realmObject.getRelatedSequences().add(location,object.realmObject);
    }
    
    /**
     * Replaces the comment blocks in place; dropped blocks are only unlinked, not deleted, and
     * null leaves the list empty.
     */
    public void setBlocksComment(List<Block> blocksCommentList){
        RealmList<RealmBlock> realmList = realmObject.getBlocksComment();
        realmList.clear();
        if(blocksCommentList != null){
            for (AbstractBlock object : blocksCommentList) {
                realmList.add(object.realmObject);
            }
        }
    }
    
    /**
     * Duplicates are allowed, so adding a block twice lists it twice.
     */
    public void addBlocksCommentObject(Block object){
        realmObject.getBlocksComment().add(object.realmObject);
    }
    
    public void addBlocksCommentList(List<Block> list){
        for (Block object : list) {
            realmObject.getBlocksComment().add(object.realmObject);
        }
    }
    
    /**
     * Removes only the first occurrence; a block that is not in the list is ignored.
     */
    public void removeBlocksCommentObject(Block object){
        realmObject.getBlocksComment().remove(object.realmObject);
    }
    
    public void removeBlocksCommentList(List<Block> list){
        for (Block object : list) {
            realmObject.getBlocksComment().remove(object.realmObject);
        }
    }
    
    /**
     * location must be from 0 to the list size, or IndexOutOfBoundsException follows.
     */
    public void insertBlocksCommentObject(int location, Block object){
        realmObject.getBlocksComment().add(location,object.realmObject);
    }
    
    /**
     * Same replace-in-place rule for the answer blocks: clear, then append in order, with null
     * meaning empty.
     */
    public void setBlocksAnswers(List<Block> blocksAnswersList){
        RealmList<RealmBlock> realmList = realmObject.getBlocksAnswers();
        realmList.clear();
        if(blocksAnswersList != null){
            for (AbstractBlock object : blocksAnswersList) {
                realmList.add(object.realmObject);
            }
        }
    }
    
    public void addBlocksAnswersObject(Block object){
        realmObject.getBlocksAnswers().add(object.realmObject);
    }
    
    public void addBlocksAnswersList(List<Block> list){
        for (Block object : list) {
            realmObject.getBlocksAnswers().add(object.realmObject);
        }
    }
    
    public void removeBlocksAnswersObject(Block object){
        realmObject.getBlocksAnswers().remove(object.realmObject);
    }
    
    public void removeBlocksAnswersList(List<Block> list){
        for (Block object : list) {
            realmObject.getBlocksAnswers().remove(object.realmObject);
        }
    }
    
    public void insertBlocksAnswersObject(int location, Block object){
        realmObject.getBlocksAnswers().add(location,object.realmObject);
    }

    /**
     * Same replace-in-place rule for the question blocks; only this card's realm list changes.
     */
    public void setBlocksQuestion(List<Block> blocksQuestionList){
        RealmList<RealmBlock> realmList = realmObject.getBlocksQuestion();
        realmList.clear();
        if(blocksQuestionList != null){
            for (AbstractBlock object : blocksQuestionList) {
                realmList.add(object.realmObject);
            }
        }
    }
    
    public void addBlocksQuestionObject(Block object){
        realmObject.getBlocksQuestion().add(object.realmObject);
    }
    
    public void addBlocksQuestionList(List<Block> list){
        for (Block object : list) {
            realmObject.getBlocksQuestion().add(object.realmObject);
        }
    }
    
    public void removeBlocksQuestionObject(Block object){
        realmObject.getBlocksQuestion().remove(object.realmObject);
    }
    
    public void removeBlocksQuestionList(List<Block> list){
        for (Block object : list) {
            realmObject.getBlocksQuestion().remove(object.realmObject);
        }
    }
    
    public void insertBlocksQuestionObject(int location, Block object){
        realmObject.getBlocksQuestion().add(location,object.realmObject);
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
     * Two-sided version: the card is first removed from the old sequence's cards list, so the old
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
            // Called only after realmObject points at the new sequence; passing null skips it and
            // leaves the card with no sequence.
            sequence.setCardsInverseRelationship(this);
        }

    }

}
