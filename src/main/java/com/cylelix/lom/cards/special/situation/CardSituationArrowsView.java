/*
 * Shows three stripe images that can flip together and blink in a staggered wave. The image is
 * loaded when the view is attached and released when it is detached. startAnimation starts
 * fadeArrow on each arrow a third of a step apart, and fadeArrow reposts itself on the arrow until
 * its count reaches zero.
 */
package com.cylelix.lom.cards.special.situation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;

public class CardSituationArrowsView extends LinearLayout {

    /**
     * Length of one fade in milliseconds; the repost delay and the stagger between arrows are both
     * derived from it.
     */
    private static final long STEP_ARROW_ANIMATION_DURATION = 600;
    /**
     * Fade steps per arrow; four steps starting at full alpha go 0, 1, 0, 1 and end opaque.
     */
    private static final int ANIMATION_REPETITIONS = 4;

    @Bind(R.id.arrow1)
    ImageView arrow1;
    @Bind(R.id.arrow2)
    ImageView arrow2;
    @Bind(R.id.arrow3)
    ImageView arrow3;

    public CardSituationArrowsView(Context context) {
        super(context);
        init();
    }

    public CardSituationArrowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardSituationArrowsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_card_situation_arrows, this);
        ButterKnife.bind(this);
    }

    /**
     * Each call turns every arrow 180 degrees further over 350 ms, so two completed calls bring
     * them back to their starting angle.
     */
    public void rotate() {
        arrow1.animate().rotationBy(180).setDuration(350);
        arrow2.animate().rotationBy(180).setDuration(350);
        arrow3.animate().rotationBy(180).setDuration(350);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set on each attach, since detaching clears them. One drawable instance is shared by all
        // three images.
        Drawable drawable = AssetsManager.sharedInstance().imageForFile("ui/traininggame/button_stripe.png");
        arrow1.setImageDrawable(drawable);
        arrow2.setImageDrawable(drawable);
        arrow3.setImageDrawable(drawable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        arrow1.setImageDrawable(null);
        arrow2.setImageDrawable(null);
        arrow3.setImageDrawable(null);
    }

    /**
     * Each step fades to the opposite of the current alpha (exactly 1 goes to 0, anything else to
     * 1). The next step is posted after 4 * 600 / 3 = 800 ms, leaving a 200 ms pause after each
     * 600 ms fade. A count of zero does nothing, and a negative count keeps stepping without end.
     */
    protected void fadeArrow(final ImageView arrow, final int count) {
        if (count != 0) {
            float alpha = arrow.getAlpha() == 1f ? 0f : 1f;
            arrow.animate().alpha(alpha).setDuration(STEP_ARROW_ANIMATION_DURATION);
            arrow.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fadeArrow(arrow, count - 1);
                }
            }, 4 * STEP_ARROW_ANIMATION_DURATION / 3);
        }
    }

    /**
     * arrow1 starts at once, arrow2 after 600 / 3 = 200 ms and arrow3 after 2 * 600 / 3 = 400 ms,
     * so the blinks run as a wave across the three arrows.
     */
    protected void startAnimation() {
        fadeArrow(arrow1, ANIMATION_REPETITIONS);
        arrow2.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeArrow(arrow2, ANIMATION_REPETITIONS);
            }
        }, STEP_ARROW_ANIMATION_DURATION / 3);
        arrow3.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeArrow(arrow3, ANIMATION_REPETITIONS);
            }
        }, 2 * STEP_ARROW_ANIMATION_DURATION / 3);
    }
}
