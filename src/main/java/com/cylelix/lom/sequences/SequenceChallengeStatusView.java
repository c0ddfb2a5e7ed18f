/*
 * A status strip for a timed card challenge. An optional pie timer shows elapsed seconds, and a
 * rounded bar shows the score out of challengeCount. It can also show a marker at the success
 * threshold and a percentage label. startWithConfiguration must come first: it resets the
 * counters, stores the Configuration that refreshProgressView reads, and starts the countdown.
 * Each refreshProgressView call adjusts the score, animates the bar colors and progress, and
 * counts one shown card. When the count reaches challengeCount, or when the timer finishes,
 * stopChallenge reports the score to the listener once.
 */
package com.cylelix.lom.sequences;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.filippudak.ProgressPieView.ProgressPieView;
import com.cylelix.lom.R;

public class SequenceChallengeStatusView extends LinearLayout
{

    /**
     * Counts refreshProgressView calls since the last start. Reaching challengeCount ends the
     * challenge.
     */
    private int displayCardCount;
    private Listener  listener;
    private Configuration config;
    /**
     * Guards stopChallenge so the timer end and the last card cannot both report.
     */
    private boolean challengeOver;
    private int userScore;
    /**
     * Stays null when the configuration has no duration, which is why stopChallenge checks it
     * first.
     */
    private CountDownTimer countDownTimer;

    @Bind(R.id.challenge_view_background)
    protected LinearLayout challengeStatusLayout;

    @Bind(R.id.progress_timer)
    protected ProgressPieView progressTimer;

    @Bind(R.id.progress_bar)
    protected RoundCornerProgressBar progressBar;

    @Bind(R.id.target_progress_view)
    protected View targetProgressView;

    @Bind(R.id.progress_text_view)
    protected TextView progressTextView;

    /**
     * Inflates the layout straight into this view and binds the fields, so they are usable as soon
     * as construction ends.
     */
    public SequenceChallengeStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sequence_challenge_status_view, this, true);

        ButterKnife.bind(this);
    }

    /**
     * Resets the score, the card count and the finished flag before applying colors. This lets the
     * same view be started again for a new challenge.
     */
    public void startWithConfiguration(final Configuration configuration)
    {
        this.userScore = 0;
        displayCardCount = 0;
        challengeOver = false;
        this.progressTimer.setProgress(0);
        this.progressBar.setProgress(userScore);

        this.config = configuration;
        this.challengeStatusLayout.setBackgroundColor(configuration.challengeStatusLayoutBackgroundColor);

        progressTimer.setProgressColor(configuration.progressTimerProgressColor);
        progressTimer.setStrokeColor(configuration.progressTimerStrokeColor);
        progressTimer.setBackgroundColor(configuration.progressTimerBackgroundColor);

        progressBar.setProgressBackgroundColor(configuration.progressBarBorderColor);
        progressBar.setSecondaryProgressColor(configuration.progressBarTrackColor);
        progressBar.setProgressColor(configuration.progressBarProgressColor);

        targetProgressView.setBackgroundColor(configuration.targetProgressViewBackgroundColor);
        // With NO_THRESHOLD the marker is hidden, but its position is still computed below.
        targetProgressView.setVisibility(configuration.successThreshold == Configuration.NO_THRESHOLD
                ? GONE : VISIBLE);
        progressTextView.setVisibility(configuration.showPercentage ? VISIBLE : GONE);

        progressBar.setMax(configuration.challengeCount);
        // Secondary progress is held at the maximum, so it paints the whole track in the track
        // color behind the score.
        progressBar.setSecondaryProgress(configuration.challengeCount);

        // The marker's parent must be a FrameLayout, or this cast fails.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)targetProgressView.getLayoutParams();

        // Place the target marker at the success threshold once the bar has been measured
        ViewTreeObserver vto =  progressBar.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the marker is placed once,
                // after the bar has a measured width.
                progressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // For example, a 300 px bar with 10 cards and a threshold of 7 gives ceil(300 / 10
                // * 7) = 210. The marker's width is then subtracted, so its right edge sits at 210
                // px.
                double targetLeftMargin = Math.ceil((double) progressBar.getMeasuredWidth() /
                        configuration.challengeCount * configuration.successThreshold);
                layoutParams.setMargins((int)targetLeftMargin - layoutParams.width, 0, 0, 0);
            }
        });


        if (configuration.challengeDuration == Configuration.NO_DURATION)
        {
            progressTimer.setVisibility(GONE);
        }
        else
        {
            progressTimer.setVisibility(VISIBLE);
            progressTimer.setMax(configuration.challengeDuration);
            // challengeDuration is in seconds. The timer runs for that many milliseconds times a
            // thousand and ticks once a second.
            countDownTimer = new CountDownTimer(configuration.challengeDuration * 1000, 1000)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    // Shows elapsed whole seconds. With a 30 s duration and 29000 ms left,
                    // progress is 30 - 29 = 1.
                    progressTimer.setProgress((int) (configuration.challengeDuration - millisUntilFinished / 1000));
                }

                @Override
                public void onFinish()
                {
                    progressTimer.setProgress(configuration.challengeDuration);
                    // Reports the end without animation when time runs out.
                    stopChallenge(true, false);
                }
            };
            countDownTimer.start();
        }
    }

    public int getUserScore()
    {
        return userScore;
    }

    /**
     * This goes through the wrong-answer path, so it also counts a shown card and flashes
     * wrongAnswerColor. With decreaseWithWrongAnswer set, it may also lower the new score by one.
     */
    public void setUserScore(int userScore)
    {
        this.userScore = userScore;
        refreshProgressView(false);
    }

    public void refreshProgressView(boolean correctAnswer)
    {
        // The score from before this answer, which the progress animation starts from.
        int previousScore = userScore;
        final int resetColor;
        final Integer colorFrom;
        final Integer colorTo;
        final Integer colorTrack;

        if(correctAnswer)
        {
            userScore ++;

            colorFrom = progressBar.getProgressColor();
            colorTo = config.rightAnswerColor;
            colorTrack = config.progressBarTrackColor;
            // With NO_THRESHOLD (-1), any non-negative score meets the threshold, so the bar rests
            // in successColor.
            resetColor = userScore >= config.successThreshold ? config.successColor :  config.progressBarProgressColor;
        }
        else
        {
            // The score can only drop when the configuration allows it, and it never goes below
            // zero.
            if(config.decreaseWithWrongAnswer && userScore > 0)
            {
                userScore --;
            }

            colorFrom = progressBar.getProgressColor();
            colorTo = config.wrongAnswerColor;
            colorTrack = config.progressBarTrackColor;
            resetColor = userScore >= config.successThreshold ? config.successColor :  config.progressBarProgressColor;
        }

        // Flash the bar with the answer color, then fade back to the resting colors
        ValueAnimator colorAnimationBar = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        // The track flashes toward the same answer color as the bar, so the whole bar briefly
        // takes that color.
        ValueAnimator colorAnimationTrack = ValueAnimator.ofObject(new ArgbEvaluator(), colorTrack, colorTo);
        colorAnimationBar.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                progressBar.setProgressColor((Integer)animator.getAnimatedValue());
            }

        });
        colorAnimationTrack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                progressBar.setSecondaryProgressColor((Integer)animator.getAnimatedValue());
            }

        });
        AnimatorSet animColors = new AnimatorSet();
        // The flash takes 500 ms. The fade back starts only after it ends.
        animColors.setDuration(500);
        animColors.playTogether(colorAnimationBar, colorAnimationTrack);
        animColors.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The bar fades to the resting color worked out above, and the track fades back to
                // its configured color.
                ValueAnimator resetColorAnimationBar = ValueAnimator.ofObject(new ArgbEvaluator(), colorTo, resetColor);
                resetColorAnimationBar.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        progressBar.setProgressColor((Integer)animator.getAnimatedValue());
                    }

                });

                ValueAnimator resetColorAnimationTrack = ValueAnimator.ofObject(new ArgbEvaluator(), colorTo, colorTrack);
                resetColorAnimationTrack.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        progressBar.setSecondaryProgressColor((Integer)animator.getAnimatedValue());
                    }

                });

                resetColorAnimationBar.start();
                resetColorAnimationTrack.start();
            }
        });
        animColors.start();

        // Animates the bar's progress property from the old score to the new one, through its
        // setter, over 400 ms.
        ObjectAnimator progressAnimator = ObjectAnimator.ofFloat(progressBar, "progress", previousScore, userScore);
        progressAnimator.setDuration(400);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();

        displayCardCount++;

        // An equality test, so this fires only on the call that reaches challengeCount. The 1 s
        // delay lets the animations play before the challenge is reported as over.
        if(displayCardCount == config.challengeCount)
        {
            challengeStatusLayout.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    stopChallenge(true, true);
                }
            }, 1000);
        }

        if(config.showPercentage)
        {
            // The value is rounded up. For example, 1 of 3 gives 33.33, which becomes "34%", and 7
            // of 10 gives "70%".
            String percentage = (int)Math.ceil(((float) userScore / config.challengeCount) * 100) + "%";
            progressTextView.setText(percentage);
        }
    }

    /**
     * Only the first call has any effect. With informStopping false, the timer is still cancelled
     * but the listener is not called.
     */
    public void stopChallenge(boolean informStopping, boolean animated)
    {
        if(!challengeOver)
        {
            challengeOver = true;

            if (countDownTimer != null)
            {
                countDownTimer.cancel();
            }

            if(informStopping && listener != null)
            {
                listener.challengeOver(this, userScore, animated);
            }
        }
    }

    public Listener getListener()
    {
        return listener;
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Holds the settings read by startWithConfiguration and refreshProgressView. NO_DURATION hides
     * the timer, and NO_THRESHOLD hides the target marker.
     */
    public static class Configuration
    {
        public static final int NO_DURATION = -1;
        public static final int NO_THRESHOLD = -1;

        public int challengeCount;
        /**
         * In seconds, or NO_DURATION.
         */
        public int challengeDuration;
        public int successThreshold;
        public boolean showPercentage;
        public boolean decreaseWithWrongAnswer = false;
        public int challengeStatusLayoutBackgroundColor;
        public int progressTimerProgressColor;
        public int progressTimerBackgroundColor;
        public int progressTimerStrokeColor;
        public int progressBarBorderColor;
        public int progressBarTrackColor;
        public int progressBarProgressColor;
        public int targetProgressViewBackgroundColor;
        public int rightAnswerColor;
        public int wrongAnswerColor;
        public int successColor;
    }

    /**
     * Receives the final score once per challenge. animated is false when time ran out and true
     * when every card was shown.
     */
    public interface Listener
    {
        public void challengeOver(SequenceChallengeStatusView statusView, int score, boolean animated);
    }
}
