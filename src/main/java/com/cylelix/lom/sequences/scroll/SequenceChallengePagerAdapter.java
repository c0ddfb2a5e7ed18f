package com.cylelix.lom.sequences.scroll;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.SequenceChallenge;
import com.cylelix.lom.sequences.scroll.impl.end.SequenceChallengeEndFragment;
import com.cylelix.lom.utils.factories.CardFragmentFactory;

import java.util.Collections;
import java.util.List;

/**
 * The questions of one challenge attempt, then the end page. The questions are drawn at random
 * from the challenge's cards when the adapter is built: questionsCount of them, or all the cards
 * when there are fewer. The end page follows the last question, at index questionsCount.
 */
public class SequenceChallengePagerAdapter extends FragmentStatePagerAdapter {

    private List<Card> questions;
    private SequenceChallengeEndFragment endFragment;

    public SequenceChallengePagerAdapter(SequenceChallenge sequence, SequenceChallengeEndFragment endFragment, FragmentManager fm) {
        super(fm);
        List<Card> cards = sequence.getCards().list();
        Collections.shuffle(cards);
        this.questions = cards.subList(0, Math.min(sequence.getQuestionsCount(), cards.size()));
        this.endFragment = endFragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (position < questions.size()) {
            return CardFragmentFactory.fragmentForCard(questions.get(position));
        }
        return endFragment;
    }

    @Override
    public int getCount() {
        return questions.size() + 1;
    }
}
