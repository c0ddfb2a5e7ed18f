package com.cylelix.lom.sequences.scroll;

import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylelix.lom.sequences.scroll.impl.end.SequenceDefaultEndFragment;

/**
 * Scroll sequence with a progress strip under the pager. The strip follows the selected page and
 * counts getItemsCount() items.
 */
public abstract class SequenceScrollProgressFragment extends SequenceScrollFragment {

    protected SequenceScrollProgressView scrollProgressView;

    /**
     * The cards of the sequence followed by the default end page.
     */
    @Override
    protected FragmentStatePagerAdapter buildAdapter() {
        return new SequenceScrollPagerAdapter(sequence, SequenceDefaultEndFragment.newInstance(sequence), getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The strip goes right after the pager in the pager's parent.
        scrollProgressView = new SequenceScrollProgressView(getActivity());
        scrollProgressView.setItemsCount(getItemsCount());
        ((ViewGroup) viewPager.getParent()).addView(scrollProgressView);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollProgressView.setPosition(position);
            }
        });

        return view;
    }

    protected int getItemsCount() {
        return sequence.getCardsCount();
    }

    /**
     * Pages then move only through setCurrentItem.
     */
    protected void disableUserScroll() {
        viewPager.setIsSwipeable(false);
    }

    protected void hideProgressControl() {
        scrollProgressView.setVisibility(View.INVISIBLE);
    }

    protected void showProgressControl() {
        scrollProgressView.setVisibility(View.VISIBLE);
    }
}
