/*
 * Shows progress through memo cards as a rounded progress bar with an optional percentage label,
 * flashing a right-answer or wrong-answer color on each animated update. startWithConfiguration
 * must be called first. It stores the Configuration that refreshProgressView reads for every color
 * and for the percentage flag, styles the views and resets the score to 0. Later scores go through
 * setUserScore for an instant update or through refreshProgressView for an animated one. Both keep
 * userScore as the last value shown.
 */
package com.cylelix.lom.sequences;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cylelix.lom.R;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

public class SequenceMemoStatusView extends LinearLayout
{

    @Bind(R.id.challenge_view_background)
    protected LinearLayout challengeStatusLayout;
    @Bind(R.id.progress_bar)
    protected RoundCornerProgressBar progressBar;
    @Bind(R.id.progress_text_view)
    protected TextView progressTextView;

    /**
     * Null until startWithConfiguration runs. refreshProgressView dereferences it, so updates made
     * before that call throw.
     */
    private Configuration config;

    private int userScore;

    /**
     * Only the attribute-taking constructor exists, so the view is created with an AttributeSet,
     * as when it comes from a layout.
     */
    public SequenceMemoStatusView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sequence_memo_status_view, this, true);
        ButterKnife.bind(this);
    }

    public void startWithConfiguration(Configuration config)
    {
        this.config = config;

        this.challengeStatusLayout.setBackgroundColor(config.challengeStatusLayoutBackgroundColor);
        this.progressBar.setProgressBackgroundColor(config.progressBarBorderColor);
        this.progressBar.setSecondaryProgressColor(config.progressBarTrackColor);
        this.progressBar.setProgressColor(config.progressBarProgressColor);
        this.progressTextView.setVisibility(config.showPercentage ? View.VISIBLE : View.GONE);

        ConfigurationManager.sharedInstance().configureTextView(progressTextView, "memoCards.progress.title.text", "body", "memoCards.progress.title.text");

        // Scores are percentages, so a max of 100 maps a score directly onto the bar. A full
        // secondary progress paints the whole track in the track color behind the main bar.
        this.progressBar.setMax(100f);
        this.progressBar.setSecondaryProgress(100f);
        this.setUserScore(0);
    }

    public int getUserScore()
    {
        return userScore;
    }

    public void setUserScore(int score)
    {
        refreshProgressView(score, false, false);
    }

    /**
     * The previous userScore is read before it is overwritten so the animation can slide from it;
     * for example, going from 40 to 60 moves the bar from 40 to 60.
     */
    public void refreshProgressView(int score, boolean rightAnswer, boolean animated)
    {
        int firstScore = userScore;
        userScore = score;

        if (config.showPercentage)
            progressTextView.setText(userScore + "%");

        // col is the flash color for this answer. finishCol is the color the bar settles on:
        // successColor once the score reaches 100, and the normal progress color otherwise.
        int col = rightAnswer ? config.rightAnswerColor : config.wrongAnswerColor;
        int finishCol = (userScore >= 100) ? config.successColor : config.progressBarProgressColor;
        // Starting from the bar's current color means an update that arrives mid-animation blends
        // from whatever color is showing.
        Integer colorFrom = progressBar.getProgressColor();
        Integer colorTo = col;
        Integer colorTrackFrom = config.progressBarTrackColor;

        // Animated path, traced for a right answer at score 60. The bar and the track both fade to
        // rightAnswerColor over 500 ms. Then the bar fades to progressBarProgressColor and the
        // track back to progressBarTrackColor. Meanwhile the progress slides with deceleration
        // over 400 ms.
        if (animated)
        {
            ValueAnimator colorAnimationBar = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
            ValueAnimator colorAnimationTrack = ValueAnimator.ofObject(new ArgbEvaluator(), colorTrackFrom, colorTo);
            colorAnimationBar.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator)
                {
                    progressBar.setProgressColor((Integer) valueAnimator.getAnimatedValue());
                }
            });
            colorAnimationTrack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator)
                {
                    progressBar.setSecondaryProgressColor((Integer) valueAnimator.getAnimatedValue());
                }
            });
            AnimatorSet animColors = new AnimatorSet();
            animColors.setDuration(500);
            animColors.playTogether(colorAnimationBar, colorAnimationTrack);
            // Final copies let the end listener start the second phase with exactly these colors.
            final int finishColFinal = finishCol;
            final Integer colorToF = colorTo;
            final Integer colorTrackF = colorTrackFrom;
            animColors.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    super.onAnimationEnd(animation);
                    ValueAnimator colorAnimationBar = ValueAnimator.ofObject(new ArgbEvaluator(), colorToF, finishColFinal);
                    colorAnimationBar.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                    {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator)
                        {
                            progressBar.setProgressColor((Integer) valueAnimator.getAnimatedValue());
                        }
                    });
                    ValueAnimator colorAnimationTrack = ValueAnimator.ofObject(new ArgbEvaluator(), colorToF, colorTrackF);
                    colorAnimationTrack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
                    {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator)
                        {
                            progressBar.setSecondaryProgressColor((Integer) valueAnimator.getAnimatedValue());
                        }
                    });
                    colorAnimationBar.start();
                    colorAnimationTrack.start();
                }
            });
            animColors.start();
            ObjectAnimator progressAnim = ObjectAnimator.ofFloat(progressBar, "progress", firstScore, userScore);
            progressAnim.setDuration(400);
            progressAnim.setInterpolator(new DecelerateInterpolator());
            progressAnim.start();
        }
        else
        {
            // The instant path, used by setUserScore, has no flash, so rightAnswer has no effect
            // here and the colors jump straight to their settled values.
            progressBar.setProgress(userScore);
            progressBar.setProgressColor(finishCol);
            progressBar.setSecondaryProgressColor(colorTrackFrom);
        }
    }

    /**
     * A plain holder of ARGB color ints and the percentage flag, read on every refresh instead of
     * being applied to the views only once.
     */
    public static class Configuration
    {
        public int challengeStatusLayoutBackgroundColor;
        public int progressBarBorderColor;
        public int progressBarProgressColor;
        public int progressBarTrackColor;
        /**
         * When false, the label is GONE and its text is never updated.
         */
        public boolean showPercentage;
        public int rightAnswerColor;
        public int wrongAnswerColor;
        public int successColor;
    }

}
