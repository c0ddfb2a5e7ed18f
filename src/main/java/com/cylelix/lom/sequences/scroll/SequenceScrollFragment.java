package com.cylelix.lom.sequences.scroll;

import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.cylelix.lom.R;
import com.cylelix.lom.sequences.SequenceFragment;
import com.cylelix.lom.views.VerticalNonSwipeableViewPager;

/**
 * Sequence shown as a horizontal pager of pages built by buildAdapter(). cardSupportFrameLayout
 * lies over the pager and hosts the intro view.
 */
public abstract class SequenceScrollFragment extends SequenceFragment {

    @Bind(R.id.view_pager) protected VerticalNonSwipeableViewPager viewPager;
    @Bind(R.id.card_support_layout) protected FrameLayout cardSupportFrameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewPager.setAdapter(buildAdapter());
        return view;
    }

    protected abstract FragmentStatePagerAdapter buildAdapter();
}
