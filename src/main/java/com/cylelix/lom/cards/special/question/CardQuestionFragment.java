/*
 * Base for quiz card fragments: it exposes the inherited card as a CardQuiz and defines the event
 * posted when the user picks an answer.
 */
package com.cylelix.lom.cards.special.question;

import com.cylelix.lom.cards.simple.CardSimpleFragment;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardQuiz;

public abstract class CardQuestionFragment extends CardSimpleFragment {
    /**
     * The cast throws ClassCastException if the fragment holds a card that is not a CardQuiz.
     */
    public CardQuiz cardQuiz() {
        return (CardQuiz) card;
    }

    public static class UserDidAnswerEvent {
        public Card card;
        public BlockInterface userAnswer;
    }
}
