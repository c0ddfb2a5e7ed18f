/*
 * Joins a sequence to a notion and keeps three card counters in step: this link's own, the
 * notion's and the sequence's. finalizeConfiguration adds this link's card count into the notion's
 * total, and the increment and decrement methods move the checked-card count on all three objects
 * by one. reset takes this link's checked cards back out of the notion's total before zeroing its
 * own.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractSequenceNotion;
import com.cylelix.lom.data.model.realm.RealmSequenceNotion;

import java.util.HashMap;
import java.util.Map;

public class SequenceNotion extends AbstractSequenceNotion {

    public SequenceNotion(RealmSequenceNotion realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> dictionary) {
        return new HashMap<>(dictionary);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> dictionary) {
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> dictionary) {
    }


    /// MARK: - Public methods

    public void reset() {
        // Subtracts before zeroing; in the other order the notion would lose nothing. Example:
        // notion has 7 checked, this link 3, so the notion drops to 4. The sequence's counter is
        // left as it is.
        getNotion().setCheckedCards(getNotion().getCheckedCards() - getCheckedCards());
        setCheckedCards(0);
    }

    public void finalizeConfiguration() {
        setCardsCount(getCards().size());
        // Each call adds again, so this runs once per link. Example: notion total 10 and a link
        // with 3 cards gives 13.
        getNotion().setCardsCount(getNotion().getCardsCount() + getCardsCount());
    }

    public void incrementCheckedCardsCount() {
        getSequence().incrementCheckedCardsCount();
        getNotion().incrementCheckedCardsCount();
        setCheckedCards(getCheckedCards()+1);
    }

    public void decrementCheckedCardsCount() {
        getNotion().decrementCheckedCardsCount();
        getSequence().decrementCheckedCardsCount();
        setCheckedCards(getCheckedCards()-1);
    }

    @Override
    public String getUid() {
        // This link carries no uid of its own.
        return null;
    }
}
