/*
 * Runs a training game as a paged sequence of situation cards followed by a single end page. Each
 * resume builds a fresh TrainingGameManager and pager adapter, shows the intro view, and hooks a
 * page listener that swaps the blurred background and starts card arrows. Card callbacks drive the
 * flow: an answer dims the overlay, and finishing a card either pages to the manager's next card
 * index or closes the tracked activity with the score and jumps to the end page. The manager is
 * the shared score and position state read by the adapter, the page listener and the end fragment.
 */
package com.cylelix.lom.sequences.scroll.impl.trainingGame;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.cylelix.lom.R;
import com.cylelix.lom.cards.special.situation.CardSituationFragment;
import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceTrainingGame;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.sequences.SequenceIntroView;
import com.cylelix.lom.sequences.scroll.SequenceScrollFragment;
import com.cylelix.lom.sequences.scroll.SequenceTrainingGamePagerAdapter;
import com.cylelix.lom.sequences.scroll.impl.end.SequenceTrainingGameEndFragment;

import java.util.HashMap;
import java.util.Map;

public class SequenceTrainingGameFragment extends SequenceScrollFragment implements SequenceIntroView.Listener, CardSituationFragment.Listener
{
    /**
     * Assigned in buildAdapter and used later by the page listener and by situationCardDidFinish
     * to configure and sound the end page.
     */
    protected SequenceTrainingGameEndFragment sequenceEnd;
    protected TrainingGameManager trainingGameManager;
    protected SequenceTrainingGamePagerAdapter adapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    @Bind(R.id.background_image_view) ImageView backgroundImageView;
    @Bind(R.id.fading_view) View fadingView;

    public static SequenceTrainingGameFragment newInstance(Sequence sequence)
    {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());
        SequenceTrainingGameFragment fragment = new SequenceTrainingGameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentStatePagerAdapter buildAdapter()
    {
        // buildAdapter reads trainingGameManager, so the manager must exist before it runs, as
        // initTrainingGame ensures by creating it first.
        sequenceEnd = SequenceTrainingGameEndFragment.newInstance(sequence);
        adapter = new SequenceTrainingGamePagerAdapter(sequenceTrainingGame(), trainingGameManager, sequenceEnd, this, getChildFragmentManager());
        return adapter;
    }

    @Override
    protected int fragmentLayout()
    {
        return R.layout.fragment_sequence_training_game;
    }

    private SequenceTrainingGame sequenceTrainingGame()
    {
        return (SequenceTrainingGame) sequence;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    /**
     * Restarts the game from its first card on every call, because a new manager starts at index 0
     * with the sequence's start points.
     */
    private void initTrainingGame()
    {
        trainingGameManager = TrainingGameManager.managerForSequence(sequenceTrainingGame());
        viewPager.setAdapter(buildAdapter());

        sequenceIntroView.configureWithTrainingGame(sequenceTrainingGame());
        // The intro view may still be attached from an earlier resume, and adding a view that
        // already has a parent throws, so it is only added when detached.
        if(sequenceIntroView.getParent() == null)
            cardSupportFrameLayout.addView(sequenceIntroView);
        sequenceIntroView.setListener(this);

        fadingView.setAlpha(0.f);
        AssetsManager.sharedInstance().setBlurredImageFromFile(trainingGameManager.getCurrentCard().getImage(), backgroundImageView, 25, 4);

        // Each call creates a new listener, so the previous one is removed first; otherwise every
        // resume would add another and each page change would run the handler several times.
        if (pageChangeListener != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener()
        {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            // The background image is taken from the manager's current card index, not from the
            // selected position.
            @Override
            public void onPageSelected(int position)
            {

                if(viewPager.getCurrentItem() < sequence.getCardsCount()) //Else, this means we shifted on the end card. No image to change.
                    AssetsManager.sharedInstance().setBlurredImageFromFile(trainingGameManager.getCurrentCard().getImage(), backgroundImageView, 25, 4);
                animateArrows(position);

                // Page index cardsCount is the end page; with 5 cards, reaching page 5 plays the
                // success or failure sound chosen by hasSucceeded.
                if(viewPager.getCurrentItem() == sequence.getCardsCount()){
                    sequenceEnd.playTrainingGameEndSound(trainingGameManager.hasSucceeded());
                }
            }

            @Override public void onPageScrollStateChanged(int state) { }
        });

    }

    @Override
    public void onResume()
    {
        super.onResume();
        initTrainingGame();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Leaving the screen cancels the tracked activity; a game in progress restarts from the
        // intro on the next onResume.
        ActivitiesTracker.sharedInstance().cancelCurrentActivity();
    }

    @Override
    public void sequenceIntroductionCompleted(SequenceIntroView sequenceIntroduction)
    {
        cardSupportFrameLayout.removeView(sequenceIntroduction);
        // Tracking starts when the intro is dismissed, and the first card's arrows are started
        // here because page 0 is already shown and gets no selection event.
        ActivitiesTracker.sharedInstance().activityStarted(sequenceTrainingGame());
        animateArrows(0);
    }

    @Override
    public void situationCardDidFinish(CardSituationFragment cardSituationFragment)
    {
        // The manager's index is used as the next page, so by this point it must already point
        // past the card that just finished.
        boolean hasMoreCards = trainingGameManager.hasMoreCards();
        boolean gameOver = trainingGameManager.isGameOver();
        // The game ends when the cards run out or the score drops to the quit threshold; e.g. with
        // a threshold of -20, a score of -25 ends it with cards left, which
        // hasGameStoppedBeforeEnd then records as true.
        if (hasMoreCards && !gameOver)
        {
            viewPager.setCurrentItem(trainingGameManager.getCurrentCardIndex(), true);
            fadingView.animate().alpha(0.f).setDuration(175);
        }
        else
        {
            ActivitiesTracker.SessionBlock sessionBlock = new ActivitiesTracker.SessionBlock() {
                @Override
                public void configureSession(Session session) {
                    // Session data stores success, the server-scale score and whether the game
                    // ended before the last card.
                    session.setProgress(100f);
                    ArchivableMap sessionMap = new ArchivableMap();
                    sessionMap.put("success", trainingGameManager.hasSucceeded());
                    sessionMap.put("score", trainingGameManager.getServerUserScore());
                    Map<String, Object> sessionMetadatas = new HashMap<>();
                    sessionMetadatas.put("trainingGameStoppedBeforeEnd", trainingGameManager.hasGameStoppedBeforeEnd());
                    sessionMap.put("metadatas", sessionMetadatas);
                    session.setData(sessionMap);
                }
            };
            ActivitiesTracker.sharedInstance().closeCurrentActivity(sessionBlock);
            // The end page sits at index cardsCount, right after the last card.
            viewPager.setCurrentItem(sequence.getCardsCount(), true);
            sequenceEnd.configureEndTrainingGame(trainingGameManager);
        }
    }

    @Override
    public void situationCardDidAnswer(CardSituationFragment cardSituationFragment, long animationDuration)
    {
        // Fades the overlay to half opacity over the card's answer animation;
        // situationCardDidFinish fades it back to 0 when the next card is shown.
        fadingView.animate().alpha(0.5f).setDuration(animationDuration);
    }

    private void animateArrows(int position)
    {
        // The registered fragment may be the end page or null if not yet created; instanceof
        // rejects both, so only situation cards get arrows.
        Fragment currentFragment = adapter.getRegisteredFragment(position);
        if (currentFragment instanceof CardSituationFragment)
        {
            ((CardSituationFragment) currentFragment).startArrowAnimation();
        }
    }
    
}
