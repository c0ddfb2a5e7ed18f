/*
 * Pages through a sequence's cards, followed by an end page, and remembers which cards were shown.
 * Each selected card is marked as displayed and saved as the sequence's last displayed card in a
 * Realm write transaction. The view reopens at that card. Resuming starts a tracked activity, and
 * stopping closes it with progress equal to the percentage of cards viewed.
 */
package com.cylelix.lom.sequences.scroll.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylelix.lom.R;
import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.sequences.scroll.SequenceScrollPagerAdapter;
import com.cylelix.lom.sequences.scroll.SequenceScrollProgressFragment;
import com.cylelix.lom.sequences.scroll.impl.end.SequenceDefaultEndFragment;

import io.realm.Realm;

public class SequenceDefaultFragment extends SequenceScrollProgressFragment {

    public static SequenceDefaultFragment newInstance(Sequence sequence)
    {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());

        SequenceDefaultFragment fragment = new SequenceDefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentStatePagerAdapter buildAdapter() {
        SequenceDefaultEndFragment sequenceEnd = SequenceDefaultEndFragment.newInstance(sequence);
        return new SequenceScrollPagerAdapter(sequence, sequenceEnd, getChildFragmentManager());
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_default;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions at or beyond the card count belong to the end page, which has no card
                // to mark.
                if(position<sequence.getCardsCount()) {
                    cardIsDiplayed(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tells the progress view that an extra end page follows the cards.
        scrollProgressView.setHasEndCard(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Finds the saved card's index by case-insensitive uid. If there is no saved card, or it
        // is not found, the index stays 0.
        Card lastDisplayedCard = sequence.getLastDisplayedCard();
        int i=0;
        int lastCardDisplayedIndex=0;
        if(lastDisplayedCard!=null) {
            for (Card card : sequence.getCards()) {
                if (card.getUid().equalsIgnoreCase(lastDisplayedCard.getUid())) {
                    lastCardDisplayedIndex = i;
                    break;
                }
                i++;
            }
        }
        // make sure the card shown first is marked as displayed
        if(sequence.getCardsCount()>0) {
            cardIsDiplayed(lastCardDisplayedIndex);
        }
        // The card was marked directly above, so the opening card is recorded whether or not this
        // jump fires onPageSelected; if both run, it is just marked again.
        viewPager.setCurrentItem(lastCardDisplayedIndex, false);
        scrollProgressView.setPosition(lastCardDisplayedIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivitiesTracker.sharedInstance().activityStarted(sequence);
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivitiesTracker.SessionBlock session = new ActivitiesTracker.SessionBlock() {
            @Override
            public void configureSession(Session session) {
                // Progress is the percentage of cards viewed; for example, 3 of 12 gives 25.0.
                // With zero cards the double division yields NaN.
                session.setProgress((((double)sequence.getViewedCardsCount())/((double)sequence.getCardsCount()))*100);
            }
        };
        ActivitiesTracker.sharedInstance().closeCurrentActivity(session);
    }

    /**
     * Card and sequence are changed inside a Realm write transaction, which Realm requires for
     * modifying managed objects. cardPosition must be a valid card index.
     */
    private void cardIsDiplayed(int cardPosition)
    {
        Realm realm = RealmManager.sharedInstance().getDefaultRealm();
        realm.beginTransaction();
        //mark card as displayed
        Card currentCard = sequence.getCards().get(cardPosition);
        currentCard.markAsDisplayed();
        //remember the last displayed card
        sequence.setLastDisplayedCard(currentCard);
        realm.commitTransaction();
    }
}
