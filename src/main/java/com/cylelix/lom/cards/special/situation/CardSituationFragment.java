/*
 * Runs one situation card of a training game, laid out in a scroll view that holds the situation
 * text, an image, the answers and a view flipper. The user cannot scroll; the page moves only when
 * scrollY is animated, after a tap on the question area or after an answer. Picking an answer
 * records it with the training game manager, animates the result view from the old score to the
 * new one and informs the listener. When the result view finishes, the card ends at once if it has
 * no comment blocks. Otherwise the flipper advances, and the card ends when the correction view's
 * continue button is pressed.
 */
package com.cylelix.lom.cards.special.situation;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.lom.R;
import com.cylelix.lom.cards.CardFragment;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardSituation;
import com.cylelix.lom.sequences.scroll.impl.trainingGame.TrainingGameManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.views.LockableScrollView;

public class CardSituationFragment extends CardFragment implements CardSituationAnswersView.Listener, CardSituationCorrectionView.Listener, CardSituationResultView.Listener
{
    // ==============================================
    // region Variables

    @Bind(R.id.flipper) ViewFlipper flipper;
    @Bind(R.id.scrollview) LockableScrollView scrollView;
    @Bind(R.id.correction_view) CardSituationCorrectionView correctionView;
    @Bind(R.id.result_view) CardSituationResultView resultView;
    @Bind(R.id.question_layout) LinearLayout questionLayout;
    @Bind(R.id.question) TextView situationTextView;
    @Bind(R.id.arrows) CardSituationArrowsView arrowsView;
    @Bind(R.id.answers_view) CardSituationAnswersView answersView;

    @Bind(R.id.image) ImageView imageImageView;
    @Bind(R.id.image_layout) FrameLayout imageLayout;

    /**
     * Must be set through setTrainingGameManager before the view is created, because onViewCreated
     * hands it to the result view and every answer is recorded through it.
     */
    private TrainingGameManager trainingGameManager;
    /**
     * Decides which way the next question tap scrolls and flips on every tap; it starts false, so
     * the first tap scrolls to the question layout's top.
     */
    private boolean isOnAnswers = false;

    private Listener listener;

    // endregion

    // ==============================================

    // region Lifecycle

    public static CardSituationFragment newInstance(Card card)
    {
        Bundle args = new Bundle();
        // Only the card's uid goes into the arguments, under the "id" key; the card itself is not
        // stored here.
        args.putString("id", card.getUid());
        CardSituationFragment fragment = new CardSituationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int fragmentLayout()
    {
        return R.layout.fragment_card_situation;
    }

    private CardSituation cardSituation()
    {
        // Casts CardFragment's card field, which throws ClassCastException if the card is not a
        // CardSituation.
        return (CardSituation) card;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // UI
        configureQuestionBlock();
        updateLayout(view);
        answersView.configureWithCard(cardSituation());
        resultView.setTrainingGameManager(trainingGameManager);
        correctionView.configureWithCard(cardSituation());

        // Delegates
        answersView.setListener(this);
        resultView.setListener(this);
        correctionView.setListener(this);

        // Scroll view
        scrollView.setScrollingEnabled(false);
    }

    private void configureQuestionBlock()
    {
        MarkupParser parser = MarkupParserManager.registeredMarkupParser("trainingGameQuestionParser");
        ConfigurationManager.sharedInstance().configureTextViewWithParser(situationTextView, cardSituation().getSituation(), parser);
        questionLayout.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("trainingGame.question.background"));
    }

    private void updateLayout(final View view)
    {
        ViewTreeObserver vto = questionLayout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                // The listener removes itself at once, so the sizing below runs only on the first
                // pre-draw, when the views have their measured sizes.
                questionLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                // Terrible HACK for image in situation
                final int situationHeight = questionLayout.getMeasuredHeight();
                final int scrollViewHeight = view.getMeasuredHeight();

                // Image height
                LinearLayout.LayoutParams imageLp = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
                // For example, a root view 1000 px high with a 300 px question gives the image 700
                // px, the answers 700 px and the flipper the full 1000 px.
                imageLp.height = scrollViewHeight-situationHeight;
                imageLayout.setLayoutParams(imageLp);

                // Load image
                imageLayout.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        AssetsManager.sharedInstance().setImageFromFile(cardSituation().getImage(), imageImageView, false);
                    }
                }, 200);

                // Answers height
                LinearLayout.LayoutParams answerLp = (LinearLayout.LayoutParams) answersView.getLayoutParams();
                answerLp.height = scrollViewHeight-situationHeight;
                answersView.setLayoutParams(answerLp);

                // View flipper
                LinearLayout.LayoutParams flipperLp = (LinearLayout.LayoutParams) flipper.getLayoutParams();
                flipperLp.height = scrollViewHeight;
                flipper.setLayoutParams(flipperLp);

                // Returning true proceeds with the current drawing pass
                return true;
            }
        });

        // Animations
        Animation inAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_from_right);
        Animation outAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_to_left);

        // Both slides last 350 ms, the same as every scroll animation in this class.
        inAnimation.setDuration(350);
        outAnimation.setDuration(350);

        flipper.setInAnimation(inAnimation);
        flipper.setOutAnimation(outAnimation);
    }

    // endregion

    // ==============================================

    // region User Interactions

    @SuppressWarnings("unused")
    @OnClick(R.id.question_layout)
    public void onQuestionClick()
    {
        if(isOnAnswers)
        {
            // On the answers, a tap scrolls back to the top. Otherwise it scrolls until the
            // question layout's top edge, read with getTop at tap time, meets the top of the
            // scroll view.
            ObjectAnimator.ofInt(
                    scrollView,
                    "scrollY",
                    0
            ).setDuration(350).start();
        }
        else
        {
            final int questionPosition = questionLayout.getTop();
            ObjectAnimator.ofInt(
                    scrollView,
                    "scrollY",
                    questionPosition
            ).setDuration(350).start();
        }

        // The flag and the arrows are toggled on every tap, whichever way the page scrolled.
        isOnAnswers = !isOnAnswers;
        arrowsView.rotate();
    }

    // endregion

    // ==============================================

    // region Listener

    public interface Listener
    {
        /**
         * Called once the card is done: right after the result when there are no comment blocks,
         * otherwise after the correction view's continue button is pressed.
         */
        void situationCardDidFinish(CardSituationFragment cardSituationFragment);
        /**
         * The duration passed is 350, the length in milliseconds of the scroll started just before
         * the call.
         */
        void situationCardDidAnswer(CardSituationFragment cardSituationFragment, long duration);
    }

    public void setTrainingGameManager(TrainingGameManager trainingGameManager)
    {
        this.trainingGameManager = trainingGameManager;
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    // endregion

    // ==============================================

    // region Situation answer delegate

    @Override
    public void cardSituationAnswersDidAnswer(CardSituationAnswersView view, Block answer)
    {
        // User Data
        int userScore = trainingGameManager.getUserScore();
        // The score is read before the answer is recorded, so resultView gets the scores before
        // and after it; recording first would pass the same value twice.
        trainingGameManager.userDidAnswerWithBlock(answer);

        // Result View
        resultView.prepareForAnimation(userScore, trainingGameManager.getUserScore(), cardSituation());

        // Scroll
        final int flipperTop = flipper.getTop();

        // Scrolls until the flipper's top edge meets the top of the scroll view.
        ObjectAnimator.ofInt(
                scrollView,
                "scrollY",
                flipperTop
        ).setDuration(350).start();

        // Animate to the current score
        resultView.animateToCurrentScore(true);

        if(listener != null)
        {
            listener.situationCardDidAnswer(this, 350);
        }
    }

    // endregion

    // ==============================================

    // region Situation result view delegate

    @Override
    public void cardSituationResultDidFinish(CardSituationResultView view)
    {
        // An empty comment list ends the card here. If there are comments, the flipper advances
        // and the end is reported later from cardSituationCorrectionDidFinish.
        if(cardSituation().getBlocksComment().isEmpty())
        {
            if(listener != null)
                listener.situationCardDidFinish(this);
        }
        else
        {
            flipper.showNext();
        }
    }

    // endregion

    // ==============================================

    // region Situation correction view delegate

    @Override
    public void cardSituationCorrectionDidFinish(CardSituationCorrectionView view)
    {
        // Ends the card after the comments have been shown; with no listener this does nothing.
        if(listener != null)
            listener.situationCardDidFinish(this);
    }

    // endregion

    // ==============================================

    // region Arrow Animation

    public void startArrowAnimation()
    {
        // Only forwards the call to arrowsView, which is bound once the view has been created.
        arrowsView.startAnimation();
    }

    // endregion
}
