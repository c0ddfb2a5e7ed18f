/*
 * Tracks one run of a training game: the index of the card being played and a running score that
 * starts at the sequence's start points and changes by each answer's points. Callers read the
 * current card, decide whether to continue with hasMoreCards and isGameOver, and convert the final
 * score for the server.
 */
package com.cylelix.lom.sequences.scroll.impl.trainingGame;

import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardSituation;
import com.cylelix.lom.data.model.impl.SequenceTrainingGame;
import com.cylelix.lom.data.types.ImmutableList;

import java.util.Map;

public class TrainingGameManager
{
    private SequenceTrainingGame sequence;
    private ImmutableList<Card> cards;
    private int currentCardIndex = 0;
    private int userScore;

    public static TrainingGameManager managerForSequence(SequenceTrainingGame sequence)
    {
        return new TrainingGameManager(sequence);
    }

    private TrainingGameManager(SequenceTrainingGame sequence)
    {
        this.sequence = sequence;
        this.userScore = sequence.getStartPoints();
        this.cards = sequence.getCards();
    }

    public CardSituation getCurrentCard()
    {
        // Every card is cast to CardSituation, and currentCardIndex must be below cards.size() for
        // the lookup to succeed.
        return cards == null ? null : (CardSituation) cards.get(currentCardIndex);
    }

    public int userDidAnswerWithBlock(Block block)
    {
        // The block's value must be a map whose points entry is an Integer; the score changes by
        // that amount and the index moves to the next card.
        Map<String, Object> value = (Map<String, Object>) block.getValue();
        userScore += (Integer) value.get("points");
        currentCardIndex++;
        return userScore;
    }

    public boolean isGameOver()
    {
        // Inclusive: a score exactly equal to the quit threshold ends the game.
        return userScore <= sequence.getQuitThreshold();
    }

    public boolean hasMoreCards()
    {
        return currentCardIndex < cards.size();
    }

    public boolean hasSucceeded()
    {
        return userScore >= sequence.getSuccessThreshold();
    }

    public boolean hasGameStoppedBeforeEnd()
    {
        return hasMoreCards() && isGameOver();
    }

    // Maps the user score onto the server scale, where a score of zero gives 50.
    public float getServerUserScore()
    {
        float scoreToServerCoeff;
        // A positive score scales so maxPoints maps to 100: with maxPoints 40, a score of 20 gives
        // 20*1.25+50 = 75. Otherwise the quit threshold maps to 0: with threshold -20, a score of
        // -10 gives -10*2.5+50 = 25.
        if(userScore > 0)
            scoreToServerCoeff = 50f / sequence.getMaxPoints();
        else
            scoreToServerCoeff = -50f / sequence.getQuitThreshold();

        return (userScore*scoreToServerCoeff) + 50f ;
    }

    public int getCurrentCardIndex()
    {
        return currentCardIndex;
    }

    public ImmutableList<Card> getCards()
    {
        return cards;
    }

    public int getUserScore()
    {
        return userScore;
    }

    public SequenceTrainingGame getSequence()
    {
        return sequence;
    }
}
