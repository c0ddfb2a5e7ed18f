/*
 * Shows a quiz card as a two-sided flip, with the question lines fragment on the front and the
 * answer fragment on the back, both built from the same card. When an answer event for this card
 * is delivered, the fragment records the chosen position and passes it to the answer fragment in
 * the verso container. It then flips to the back.
 */
package com.cylelix.lom.cards.flip.quiz;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cylelix.lom.R;
import com.cylelix.lom.cards.flip.CardFlipFragment;
import com.cylelix.lom.cards.simple.answer.CardAnswerFragment;
import com.cylelix.lom.cards.special.question.CardQuestionFragment;
import com.cylelix.lom.cards.special.question.CardQuestionLinesFragment;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardQuiz;

public class CardQuizFragment extends CardFlipFragment {

    private int userAnswerIndex;

    public static CardQuizFragment newInstance(Card card) {
        Bundle args = new Bundle();
        args.putString("id", card.getUid());
        CardQuizFragment fragment = new CardQuizFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_card_quiz;
    }

    @Override
    protected Fragment rectoFragment() {
        return CardQuestionLinesFragment.newInstance(card);
    }

    @Override
    protected Fragment versoFragment() {
        return CardAnswerFragment.newInstance(card);
    }

    private CardQuiz cardQuiz() {
        return (CardQuiz) card;
    }

    /**
     * Events carrying another card's uid are ignored. If no answer fragment sits in the verso
     * container yet, the index is kept only in this fragment, and the flip still runs.
     */
    public void onEventMainThread(CardQuestionFragment.UserDidAnswerEvent event) {
        if (event.card.getUid().equals(card.getUid())) {
            userAnswerIndex = event.userAnswer.getPosition();
            Fragment versoFragment = getChildFragmentManager().findFragmentById(R.id.verso_layout);
            if (versoFragment != null && versoFragment instanceof CardAnswerFragment)
                ((CardAnswerFragment) versoFragment).setAnswerIndex(userAnswerIndex);
            flipToVerso(true);
        }
    }

}
