/*
 * Realm-persisted record that places one RealmNotion at a position inside a RealmSequence,
 * together with a list of RealmCard links and two card counters. It holds fields only, and any
 * consistency between them is left to the callers.
 */
package com.cylelix.lom.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RealmSequenceNotion extends RealmObject {

    private RealmSequence sequence;
    private RealmNotion notion;
    private int position;
    /**
     * On a managed object Realm returns a live list here, never null; on an unmanaged object this
     * is null until setCards is called.
     */
    private RealmList<RealmCard> cards;
    /**
     * checkedCards and cardsCount are stored apart from cards, so nothing ties cardsCount to
     * cards.size(); code that changes the list must update both counters itself.
     */
    private int checkedCards;
    private int cardsCount;

    public RealmSequence getSequence() {
        return sequence;
    }

    public RealmNotion getNotion() {
        return notion;
    }

    public int getPosition() {
        return position;
    }

    public RealmList<RealmCard> getCards() {
        return cards;
    }

    public int getCheckedCards() {
        return checkedCards;
    }

    public int getCardsCount() {
        return cardsCount;
    }

    public void setSequence(RealmSequence sequence) {
        this.sequence = sequence;
    }

    public void setNotion(RealmNotion notion) {
        this.notion = notion;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCards(RealmList<RealmCard> cards) {
        this.cards = cards;
    }

    public void setCheckedCards(int checkedCards) {
        this.checkedCards = checkedCards;
    }

    public void setCardsCount(int cardsCount) {
        this.cardsCount = cardsCount;
    }
}
