/*
 * Shows a memo card whose recto and verso block lists sit in two child fragments inside a
 * ViewFlipper. A separate overlay view takes every touch and feeds it to two detectors: a drag
 * moves the flipper sideways, and a single tap on the visible side flips the card. When a drag
 * ends beyond a third of the flipper's width, the card counts as known (right) or not known
 * (left), tips over by 90 degrees, and the listener is told. Block lists come from the card in
 * onCreate, or subclasses set them before the view is created.
 */
package com.cylelix.lom.cards.flip.memo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.framework.animation.AnimationFactory;
import com.cylelix.framework.gestures.MoveGestureDetector;
import com.cylelix.lom.R;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardMemo;

import java.util.List;

public class CardMemoFragment extends Fragment implements View.OnTouchListener
{
    public interface Listener
    {
        /**
         * fromRectoToVerso is true when the card has just turned to its verso and false when it
         * has returned to the recto.
         */
        void onFlip(CardMemoFragment fragment, Card card, boolean fromRectoToVerso);
        void onPositiveAnswer(CardMemoFragment fragment, Card card);
        void onNegativeAnswer(CardMemoFragment fragment, Card card);
    }

    private static final long FALLOUT_DURATION = 600;

    @Bind(R.id.root_layout) protected ViewFlipper viewFlipper;

    @Bind(R.id.gesture_recognizer) protected View gestureRecognizer;

    protected GestureDetector gestureDetector;

    protected Card card;
    protected List<BlockInterface> rectoBlockList;
    protected List<BlockInterface> versoBlockList;

    protected boolean displayingVerso;
    /**
     * onViewCreated reads this to decide whether the verso child is added, so it must be set
     * before then.
     */
    protected boolean isFlipEnabled = true;

    protected CardMemoBlockListFragment rectoFragment;
    protected CardMemoBlockListFragment versoFragment;

    /**
     * Drag thresholds in pixels, shared by every instance. -1 means not measured yet;
     * processLimits fills both from the first flipper it measures.
     */
    protected static int OK_ANSWER_LIMIT = -1;
    protected static int NOK_ANSWER_LIMIT = -1;

    protected MoveGestureDetector moveDetector;

    protected Listener listener;

    ///////////////////////////////////////////////
    //region Lifecycle
    ///////////////////////////////////////////////

    public static CardMemoFragment newInstance(Card card)
    {
        CardMemoFragment fragment = new CardMemoFragment();

        // With a null card no arguments are set, and onCreate leaves the card and both block lists
        // null for a subclass to fill.
        if (card != null)
        {
            Bundle arguments = new Bundle();
            arguments.putString("id", card.getUid());
            fragment.setArguments(arguments);
        }

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null)
        {
            String cardUid = arguments.getString("id", null);
            if (cardUid != null)
            {
                // An unknown uid leaves card null and both block lists unset. The cast to CardMemo
                // assumes that any card found here is a memo card.
                card = (Card) EntitiesFactory.entityForUID("Card", cardUid);
                if (card != null)
                {
                    rectoBlockList = (List<BlockInterface>) (List) ((CardMemo) card).getBlocksRecto().list();
                    versoBlockList = (List<BlockInterface>) (List) ((CardMemo) card).getBlocksVerso().list();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_memo, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On a fresh creation the children are built and added. After a restore the child fragment
        // manager has already re-created them, so they are looked up by container id instead of
        // being added twice. When flipping is off no verso was added, and versoFragment stays
        // null.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.recto_layout, rectoFragment());

            if (isFlipEnabled) {
                fragmentTransaction.add(R.id.verso_layout, versoFragment());
            }
            fragmentTransaction.commit();
        } else {
            rectoFragment = (CardMemoBlockListFragment) getChildFragmentManager().findFragmentById(R.id.recto_layout);
            versoFragment = (CardMemoBlockListFragment) getChildFragmentManager().findFragmentById(R.id.verso_layout);
        }

        moveDetector = new MoveGestureDetector(view.getContext().getApplicationContext(), new MoveListener());
        gestureDetector = new GestureDetector(getActivity(), simpleOnGestureListener);
        gestureRecognizer.setOnTouchListener(this);

        processLimits();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (card != null) {
            outState.putString("id", card.getUid());
        }
    }

    private void processLimits()
    {
        // Posting reads the width on a later pass of the main thread's queue instead of inside
        // onViewCreated, where the flipper is not yet measured. Example: a width of 900 gives a
        // limit of 300, so NOK_ANSWER_LIMIT becomes -300 and OK_ANSWER_LIMIT 300, and later
        // instances keep these values.
        viewFlipper.post(new Runnable() {
            @Override
            public void run()
            {
                if (NOK_ANSWER_LIMIT == -1)
                {
                    int limit = viewFlipper.getMeasuredWidth() / 3;
                    NOK_ANSWER_LIMIT = -limit;
                    OK_ANSWER_LIMIT = limit;
                }
            }
        });
    }

    //endregion

    ///////////////////////////////////////////////
    //region Layout
    ///////////////////////////////////////////////

    protected CardMemo cardMemo()
    {
        return (CardMemo) card;
    }

    protected Fragment rectoFragment()
    {
        if (rectoFragment == null) {
            rectoFragment = CardMemoBlockListFragment.newInstance();
            rectoFragment.configureWithBlocks(rectoBlockList);
        }
        return rectoFragment;
    }

    protected Fragment versoFragment()
    {
        if(versoFragment == null)
        {
            versoFragment = CardMemoBlockListFragment.newInstance();
            versoFragment.configureWithBlocks(versoBlockList);
        }
        return versoFragment;
    }

    //endregion

    ///////////////////////////////////////////////
    //region Gestures
    ///////////////////////////////////////////////

    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener()
    {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent event)
        {
            boolean flip = false;

            // Only the side on screen is hit-tested, shifted by the flipper's current translation
            // so that a dragged card is tested where it appears. versoFragment is not dereferenced
            // while displayingVerso is false, which covers the case where no verso child exists.
            boolean tapRecto = !displayingVerso && rectoFragment.isTouchInside(event, (int)viewFlipper.getTranslationX(), 0);
            boolean tapVerso = displayingVerso && versoFragment.isTouchInside(event, (int)viewFlipper.getTranslationX(), 0);

            if (tapRecto || tapVerso)
            {
                flip = true;
            }

            if (flip)
            {
                flipCard();
            }

            return super.onSingleTapConfirmed(event);
        }
    };

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener
    {
        @Override
        public boolean onMove(MoveGestureDetector detector)
        {
            viewFlipper.setTranslationX(detector.getFocusX());

            return true;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector)
        {
            super.onMoveEnd(detector);
            // The answer is decided once per drag, at its end, from the last translation.
            checkCardTranslation();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Each event goes to both detectors, so drags and taps are recognised from the same
        // stream. Returning true keeps the overlay receiving the rest of each gesture.
        moveDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        return true;
    }

    //endregion

    ///////////////////////////////////////////////
    //region Answer/Rotation
    ///////////////////////////////////////////////

    private void checkCardTranslation()
    {
        float transX = viewFlipper.getTranslationX();

        // The comparisons are strict. With limits of ±300, a translation of -350 is not known and
        // 320 is known, while anything from -300 to 300 gives no answer and leaves the card where
        // it was dropped.
        if(transX < NOK_ANSWER_LIMIT)
        {
            //Mauvaise carte
            answerNotKnown();
        }
        else if(transX > OK_ANSWER_LIMIT)
        {
            //Bonne carte
            answerKnown();
        }
    }

    protected void answerKnown()
    {
        setCardPivot(true);//TODO remplacer le booléen par un type énéré
        rotateCard(true);

        if (listener != null)
        {
            listener.onPositiveAnswer(this, cardMemo());
        }
    }

    protected void answerNotKnown()
    {
        setCardPivot(false);
        rotateCard(false);

        if (listener != null)
        {
            listener.onNegativeAnswer(this, cardMemo());
        }
    }

    protected void setCardPivot(boolean positiveAnswer)
    {
        if (positiveAnswer)
        {
            // The pivot is the bottom-left corner, so the positive 90 degree rotation in
            // rotateCard tips the card clockwise to the right. The other branch uses the
            // bottom-right corner, so the card falls counter-clockwise to the left.
            viewFlipper.setPivotX(0);
            viewFlipper.setPivotY(viewFlipper.getHeight());
        }
        else
        {
            viewFlipper.setPivotX(viewFlipper.getWidth());
            viewFlipper.setPivotY(viewFlipper.getHeight());
        }
    }

    @SuppressLint("NewApi")
    protected void rotateCard(boolean positiveAnswer)
    {
        final ViewPropertyAnimator animator = viewFlipper.animate().rotation(positiveAnswer ? 90f : -90f).setDuration(FALLOUT_DURATION);
        // withLayer exists only from API 16, hence the version check and the lint suppression. It
        // renders the view through a hardware layer for the length of the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            animator.withLayer();
        }
        animator.start();
    }

    //endregion

    ///////////////////////////////////////////////
    //region Flip
    ///////////////////////////////////////////////

    protected void flipToVerso(boolean animated)
    {
        // When flipping is disabled nothing moves, displayingVerso keeps its value and the
        // listener is not called.
        if (isFlipEnabled)
        {
            if (animated)
            {
                AnimationFactory.flipTransition(viewFlipper, AnimationFactory.FlipDirection.RIGHT_LEFT, 350);
            }
            else
            {
                viewFlipper.showPrevious();
            }
            displayingVerso = true;

            if (listener != null)
            {
                // The listener is called after the state change, so the flag passed is the new
                // side: true here, false in flipToRecto.
                listener.onFlip(this, cardMemo(), displayingVerso);
            }
        }
    }

    protected void flipToRecto(boolean animated)
    {
        if(isFlipEnabled)
        {
            if (animated)
            {
                AnimationFactory.flipTransition(viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT, 350);
            }
            else
            {
                viewFlipper.showNext();
            }
            displayingVerso = false;

            if (listener != null)
            {
                listener.onFlip(this, cardMemo(), displayingVerso);
            }
        }
    }

    public void flipCard()
    {
        if (displayingVerso)
        {
            flipToRecto(true);
        }
        else
        {
            flipToVerso(true);
        }
    }

    //endregion

    public void setListener(final Listener listener)
    {
        this.listener = listener;
    }

    /**
     * This affects which children are added only if called before onViewCreated; after that it
     * still gates the flip methods.
     */
    public void setIsFlipEnabled(boolean isFlipEnabled) {
        this.isFlipEnabled = isFlipEnabled;
    }
}
