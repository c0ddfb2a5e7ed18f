package com.cylelix.lom.sequences.scroll;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.types.ImmutableList;
import com.cylelix.lom.utils.factories.CardFragmentFactory;

/**
 * One page per card of the sequence, in order, then the end page. With 3 cards, pages 0 to 2 are
 * the cards and page 3 is the end page.
 */
public class SequenceScrollPagerAdapter extends FragmentStatePagerAdapter {

    private ImmutableList<Card> cards;
    private Fragment endFragment;

    public SequenceScrollPagerAdapter(Sequence sequence, Fragment endFragment, FragmentManager fm) {
        super(fm);
        this.cards = sequence.getCards();
        this.endFragment = endFragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (position < cards.size()) {
            // The card fragment class comes from the cards configuration, by card and sequence type.
            return CardFragmentFactory.fragmentForCard(cards.get(position));
        }
        return endFragment;
    }

    @Override
    public int getCount() {
        return cards.size() + 1;
    }
}
