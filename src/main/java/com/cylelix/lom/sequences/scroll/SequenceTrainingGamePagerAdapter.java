package com.cylelix.lom.sequences.scroll;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.cylelix.lom.cards.special.situation.CardSituationFragment;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.SequenceTrainingGame;
import com.cylelix.lom.data.types.ImmutableList;
import com.cylelix.lom.sequences.scroll.impl.end.SequenceTrainingGameEndFragment;
import com.cylelix.lom.sequences.scroll.impl.trainingGame.TrainingGameManager;

/**
 * One situation card per card of the training game, all sharing the game's manager and listener,
 * then the end page at index getCardsCount(). The fragments currently instantiated can be read back
 * by position.
 */
public class SequenceTrainingGamePagerAdapter extends FragmentStatePagerAdapter {

    private ImmutableList<Card> cards;
    private TrainingGameManager trainingGameManager;
    private SequenceTrainingGameEndFragment endFragment;
    private CardSituationFragment.Listener listener;
    private SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SequenceTrainingGamePagerAdapter(SequenceTrainingGame sequence, TrainingGameManager trainingGameManager, SequenceTrainingGameEndFragment endFragment, CardSituationFragment.Listener listener, FragmentManager fm) {
        super(fm);
        this.cards = sequence.getCards();
        this.trainingGameManager = trainingGameManager;
        this.endFragment = endFragment;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        if (position < cards.size()) {
            CardSituationFragment fragment = CardSituationFragment.newInstance(cards.get(position));
            // Both must be set before the card's view is created.
            fragment.setTrainingGameManager(trainingGameManager);
            fragment.setListener(listener);
            return fragment;
        }
        return endFragment;
    }

    @Override
    public int getCount() {
        return cards.size() + 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * The fragment at this position while the pager holds it, else null.
     */
    public Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }
}
