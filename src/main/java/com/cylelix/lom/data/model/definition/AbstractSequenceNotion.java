/*
 * Wraps one persisted RealmSequenceNotion record, which links a sequence, a notion and an ordered
 * list of cards and holds three integer counters. Getters read straight from the record and turn
 * linked realm records into entity objects through EntitiesFactory, while setters write back into
 * it. Each public relationship setter first takes this record out of the old target's back-list,
 * then links the new target and calls the target's inverse setter so both sides agree. The
 * protected inverse setters change only this side. delete clears the links before it removes the
 * record from the realm.
 */
package com.cylelix.lom.data.model.definition;

import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.CardMemo;
import com.cylelix.lom.data.model.impl.Notion;
import com.cylelix.lom.data.model.impl.SequenceMemo;
import com.cylelix.lom.data.model.impl.SequenceNotion;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.model.realm.RealmSequenceNotion;
import com.cylelix.lom.data.types.ImmutableList;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public abstract class AbstractSequenceNotion extends RootObject {
    public static final Class REALM_CLASS = RealmSequenceNotion.class;

    public static final String ENTITY_NAME = "SequenceNotion";
    public static final String CARDS_COUNT_ATTRIBUTE = "cardsCount";
    public static final String POSITION_ATTRIBUTE = "position";
    public static final String CHECKED_CARDS_ATTRIBUTE = "checkedCards";

    /**
     * The *_ATTRIBUTE constants name the model fields and the *_KEY constants name keys in
     * external maps; they differ only for position, whose key is "order".
     */
    public static final String POSITION_KEY = "order";
    public static final String CHECKED_CARDS_KEY = "checkedCards";
    public static final String CARDS_COUNT_KEY = "cardsCount";

    public static final String SEQUENCE_RELATIONSHIP = "sequence";
    public static final String NOTION_RELATIONSHIP = "notion";
    public static final String CARDS_RELATIONSHIP = "cards";
    
    /**
    * Returns the entity mapping for the given relationship key
    *
    * @param key the relationship to be mapped
    * @return the mapping relationship
    */
    public static String relationshipsKeyMapping(String key){
        // Only CARDS_RELATIONSHIP has an entry here, mapped to "CardMemo", so any other key gives
        // null.
        return mapRelationshipsKeyMapping.get(key);
    }
     /**
    * Returns the entity mapping for the given relationship key
    *
    * @param key the relationship to be mapped
    * @return the mapping relationship
    */
    public static String relationshipsMapping(String key){
        return mapRelationshipsMapping.get(key);
    }
    
    private static Map<String, String> mapRelationshipsMapping = new HashMap<>();
    private static Map<String, String> mapRelationshipsKeyMapping = new HashMap<>();

    
    static {
        mapRelationshipsKeyMapping.put(CARDS_RELATIONSHIP, "CardMemo");
        
    }

    protected RealmSequenceNotion realmObject;

    protected AbstractSequenceNotion(RealmSequenceNotion realmObject) {
        this.realmObject = realmObject;
    }
    
    @Override
    public void configureWithDefaultValues() {
        // Only the three counters get defaults; sequence, notion and cards stay unset until a
        // setter links them.
        setCardsCount(0);
        setPosition(0);
        setCheckedCards(0);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void updateWithMap(Map<String, Object> map) {
    }

    @Override
    public Map<String, Object> convertToMap() {
        return null;
    }
    
    /**
    * Compare two objects
    * @return value of ordering
    */
    public int compareTo(SequenceNotion object) {
        // Orders by position ascending: positions 2 and 5 give a negative result, equal positions
        // give 0.
        int result = new Long(getPosition()).compareTo(new Long(object.getPosition()));
		return result;          
    }
    
    @Override
    public void delete() {
        // The back-references are cleared while the record still exists, so the old sequence and
        // notion no longer list this record once it is removed.
        setSequenceInverseRelationship(null);
        setNotionInverseRelationship(null);
    	setCardsInverseRelationship(null);
        realmObject.removeFromRealm();
    }

    

    public int getCardsCount() {
        return realmObject.getCardsCount();
    }

    public int getPosition() {
        return realmObject.getPosition();
    }

    public int getCheckedCards() {
        return realmObject.getCheckedCards();
    }

    public SequenceMemo getSequence() {
        return realmObject.getSequence() == null ? null : (SequenceMemo) EntitiesFactory.entityForRealmObject(realmObject.getSequence());
    }

    public Notion getNotion() {
        return realmObject.getNotion() == null ? null : (Notion) EntitiesFactory.entityForRealmObject(realmObject.getNotion());
    }

    public ImmutableList<CardMemo> getCards() {
        // Builds a new wrapper per linked card on every call; res is local and never changed
        // afterwards, so later card edits do not show up in a list that was already returned.
        List<CardMemo> res = new ArrayList<>();
        for(RealmCard object : realmObject.getCards()) {
            res.add((CardMemo) EntitiesFactory.entityForRealmObject(object));
        }

        return new ImmutableList<>(res);
    }

    public void setCardsCount(int cardsCount) {
        realmObject.setCardsCount(cardsCount);
    }

    public void setPosition(int position) {
        realmObject.setPosition(position);
    }

    

    public void setCheckedCards(int checkedCards) {
        realmObject.setCheckedCards(checkedCards);
    }

    protected void setSequenceInverseRelationship(AbstractSequenceMemo sequence) {
        // Unlike setSequence, this makes no call back into the sequence; it only drops this record
        // from the old sequence's list and stores the new link.
        if(realmObject.getSequence() != null) {
            realmObject.getSequence().getSequenceNotions().remove(realmObject);
        }
        if(sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);
        }
    }

    public void setSequence(SequenceMemo sequence) {
        // Detaching from the old sequence first keeps this record from staying in two sequences'
        // lists at once.
        if(realmObject.getSequence() != null) {
            realmObject.getSequence().getSequenceNotions().remove(realmObject);
        }
        if(sequence == null) {
            realmObject.setSequence(null);
        }
        else {
            realmObject.setSequence(sequence.realmObject);
            // The call back lets the new sequence record this notion on its side; passing null
            // skips it and leaves the record unlinked.
            sequence.setSequenceNotionsInverseRelationship(this);
        }
    }

    protected void setNotionInverseRelationship(AbstractNotion notion) {
        if(realmObject.getNotion() != null) {
            realmObject.getNotion().getSequenceNotions().remove(realmObject);
        }
        if(notion == null) {
            realmObject.setNotion(null);
        }
        else {
            realmObject.setNotion(notion.realmObject);
        }
    }

    public void setNotion(Notion notion) {
        if(realmObject.getNotion() != null) {
            realmObject.getNotion().getSequenceNotions().remove(realmObject);
        }
        if(notion == null) {
            realmObject.setNotion(null);
        }
        else {
            realmObject.setNotion(notion.realmObject);
            notion.setSequenceNotionsInverseRelationship(this);
        }
    }

    protected void setCardsInverseRelationship(AbstractCardMemo cards) {
        // Adds the card only if it is non-null and not already in the list, so repeated calls from
        // the card side do not add it twice.
        if(cards != null && !realmObject.getCards().contains(cards.realmObject)) {
            realmObject.getCards().add(cards.realmObject);
        }
    }

    public void setCards(List<CardMemo> cardsList) {
        RealmList<RealmCard> realmList = realmObject.getCards();
        // Each current card first drops this record from its related list, and only then is this
        // list cleared, so no card keeps a stale back-reference.
        for(RealmCard object : realmList) {
            object.getRelatedSequenceNotions().remove(realmObject);
        }
        realmList.clear();
        // A null list leaves the notion with no cards.
        if(cardsList != null) {
            for(AbstractCardMemo object : cardsList) {
                realmList.add(object.realmObject);
                object.setRelatedSequenceNotionsInverseRelationship(this);
            }
        }
    }

    public void addCardsObject(CardMemo object) {
        // Unlike setCardsInverseRelationship, there is no contains check before this append.
        realmObject.getCards().add(object.realmObject);
        object.setRelatedSequenceNotionsInverseRelationship(this);
    }

    public void addCardsList(List<CardMemo> list) {
        for(CardMemo object : list) {
            realmObject.getCards().add(object.realmObject);
            object.setRelatedSequenceNotionsInverseRelationship(this);
        }
    }

    public void removeCardsObject(CardMemo object) {
        // The card's back-reference is removed only when the card was actually in this list;
        // List.remove drops just the first match.
        if(realmObject.getCards().remove(object.realmObject)) {
            object.realmObject.getRelatedSequenceNotions().remove(realmObject);
        }
    }

    public void removeCardsList(List<CardMemo> list) {
        for(CardMemo object : list) {
            if (realmObject.getCards().remove(object.realmObject)) {
                object.realmObject.getRelatedSequenceNotions().remove(realmObject);
            }
        }
    }

    public void insertCardsObject(int location,CardMemo object) {
        // location must be between 0 and the current size, as List.add requires, or an
        // IndexOutOfBoundsException is thrown before any back-reference is set.
        realmObject.getCards().add(location, object.realmObject);
        object.setRelatedSequenceNotionsInverseRelationship(this);
    }

}
