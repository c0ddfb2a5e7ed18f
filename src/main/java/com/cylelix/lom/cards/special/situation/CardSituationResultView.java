/*
 * Shows the result panel after a situation card. It picks a localized caption for how the user's
 * score changed, turns an arrow over a scale image to the angle for a score, adds a
 * remaining-cards caption and labels the continue button. init builds the layout and loads the
 * images. The caller must call setTrainingGameManager before prepareForAnimation or angleForScore,
 * because both read that manager. prepareForAnimation snaps the arrow to the previous score and
 * stores the new score's angle, then animateToCurrentScore turns the arrow to that angle. A click
 * on the continue button is passed to the Listener.
 */
package com.cylelix.lom.cards.special.situation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.impl.CardSituation;
import com.cylelix.lom.data.model.impl.TrainingGameResult;
import com.cylelix.lom.sequences.scroll.impl.trainingGame.TrainingGameManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.HashMap;

public class CardSituationResultView extends LinearLayout {

    public interface Listener {
        void cardSituationResultDidFinish(CardSituationResultView cardSituationResultView);
    }

    private static final String ARROW_IMAGE_NAME = "ui/traininggame/arrow.png";
    private static final String SCALE_IMAGE_NAME = "ui/traininggame/scale.png";

    private TrainingGameManager trainingGameManager;
    private LocalizationManager localization;
    private ConfigurationManager configuration;

    @Bind(R.id.score_caption) TextView scoreCaptionTextView;
    @Bind(R.id.caption) TextView captionTextView;
    @Bind(R.id.scale) ImageView scaleImageView;
    @Bind(R.id.arrow_layout) FrameLayout arrowLayout;
    @Bind(R.id.arrow) ImageView arrowImageView;
    @Bind(R.id.score) ImageView scoreImageView;
    @Bind(R.id.continue_view) CardSituationContinueView continueView;

    private Listener listener;
    /**
     * This angle is in degrees. prepareForAnimation writes it and animateToCurrentScore reads it,
     * and it stays 0 until prepareForAnimation has run.
     */
    private float animationTargetAngle;

    public CardSituationResultView(Context context) {
        super(context);
        init();
    }

    public CardSituationResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardSituationResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this, so the views are bound and styled however the view is created.
     */
    private void init() {
        inflate(getContext(), R.layout.view_card_situation_result, this);
        ButterKnife.bind(this);

        configuration = ConfigurationManager.sharedInstance();
        localization = LocalizationManager.sharedInstance();

        Drawable arrow = AssetsManager.sharedInstance().imageForFile(ARROW_IMAGE_NAME);
        Drawable scale = AssetsManager.sharedInstance().imageForFile(SCALE_IMAGE_NAME);

        arrowImageView.setImageDrawable(arrow);
        scaleImageView.setImageDrawable(scale);
        // arrow layout is twice the arrow's height
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) arrowLayout.getLayoutParams();
        // The default rotation pivot is the view's centre, so doubling the height puts that pivot
        // one arrow height below the layout's top edge.
        lp.height = arrow.getIntrinsicHeight() * 2;
        arrowLayout.setLayoutParams(lp);

        // This is a first label only; prepareForAnimation replaces it for each card.
        continueView.configure(localization.localizedString("globals.continue"));

        configuration.configureLabel(scoreCaptionTextView, "trainingGame.result.status.text", configuration.applicationUIFontSizeForKey("title"));
        configuration.configureLabel(captionTextView, "trainingGame.result.caption.text", configuration.applicationUIFontSizeForKey("body"));
    }

    public void prepareForAnimation(int previousScore, int newScore, CardSituation cardSituation) {
        String caption;

        // The branch compares the manager's current user score, not the newScore argument, with
        // previousScore.
        if (trainingGameManager.getUserScore() > previousScore) {
            caption = trainingGameManager.getSequence().getScoreIncreasedCaption();
            if (TextUtils.isEmpty(caption)) {
                // TextUtils.isEmpty treats null and "" alike, so either one falls back to this
                // built-in key. The sequence's own caption and the fallback both go through
                // localizedString below.
                caption = "SituationCardVersoViewController.userScoreIncreased.message";
            }
        } else if(trainingGameManager.getUserScore() < previousScore) {
            caption = trainingGameManager.getSequence().getScoreDecreasedCaption();
            if (TextUtils.isEmpty(caption)) {
                caption = "SituationCardVersoViewController.userScoreDecreased.message";
            }
        } else {
            caption = trainingGameManager.getSequence().getScoreUnchangedCaption();
            if (TextUtils.isEmpty(caption)) {
                caption = "SituationCardVersoViewController.userScoreUnchanged.message";
            }
        }
        scoreCaptionTextView.setText(localization.localizedString(caption));

        // A zero duration makes the arrow jump straight to the previous score's angle without any
        // visible motion.
        arrowLayout.animate()
                .rotation(angleForScore(previousScore))
                .setDuration(0)
                .start();
        // The new angle is only stored here; the arrow moves when animateToCurrentScore is called.
        animationTargetAngle = angleForScore(newScore);

        Drawable scoreImage = AssetsManager.sharedInstance().imageForFile(trainingGameManager.getSequence().resultForScore(newScore).getImage());
        scoreImageView.setImageDrawable(scoreImage);

        caption = localization.localizedString("SituationCardVersoViewController.currentClientSatisfaction.caption");
        // For example, with 5 cards, position 3 gives 1 remaining card and position 4 gives 0.
        int cardsRemaining = cardSituation.getSequence().getCardsCount() - 1 - cardSituation.getPosition();
        // At 0 nothing is added, at 1 the singular text is appended, and any other value is put
        // into the REMAINING_CARD_COUNT placeholder.
        switch (cardsRemaining) {
            case 0:
                break;
            case 1:
                caption += "\n\n";
                caption += localization.localizedString("SituationCardVersoViewController.oneCardRemaining.caption");
                break;
            default:
                caption += "\n\n";
                HashMap<String, String> placeholders = new HashMap<>();
                placeholders.put("REMAINING_CARD_COUNT", String.valueOf(cardsRemaining));
                caption += localization.localizedStringWithPlaceholders("SituationCardVersoViewController.nCardsRemaining.caption", placeholders);
        }
        captionTextView.setText(caption);

        String continueText;
        // When the card has comment blocks, the button reads "comment" whatever number of cards
        // remain.
        if (!cardSituation.getBlocksComment().isEmpty()) {
            continueText = localization.localizedString("globals.comment");
        } else {
            // "finish" is used only when the cards-remaining count is 0 or below.
            continueText = localization.localizedString((cardsRemaining > 0) ? "globals.continue" : "globals.finish");
        }
        continueView.configure(continueText);
    }

    /**
     * The 350 ms start delay applies even when animated is false, so a non-animated call still
     * moves the arrow after the delay.
     */
    public void animateToCurrentScore(boolean animated) {
        arrowLayout.animate()
                .rotation(animationTargetAngle)
                .setDuration(animated ? 350 : 0)
                .setStartDelay(350)
                .start();
    }

    /**
     * The dial is a half circle from -90° to +90°, split into one equal zone per result. The
     * zone's start is found from the result's position, then the angle moves by one step per point
     * above the zone's lower bound. For example, with 4 results each zone is 45°. If a result at
     * position 2 has from 10 and a finite upper bound with range() of 4, there are 5 steps of 9°.
     * A score of 12 then gives -90 + 90 + 2×9 = 18°.
     */
    public float angleForScore(int score) {
        TrainingGameResult result = trainingGameManager.getSequence().resultForScore(score);

        double startAngle = -1 * Math.PI / 2;
        double secondaryArcAngle = Math.PI / trainingGameManager.getSequence().getResults().size();
        int secondaryArcSteps;
        // A zone with a finite upper bound counts its top value as one more step. An open-ended
        // zone uses range() as it is.
        if (result.getTo() != Integer.MAX_VALUE) {
            secondaryArcSteps = (result.range() + 1);
        } else {
            secondaryArcSteps = result.range();
        }

        double angle = startAngle + result.getPosition() * secondaryArcAngle; // start of zone
        // When the zone has no lower bound, the offset is measured from zero.
        int decrement = score - ((result.getFrom() == Integer.MIN_VALUE) ? 0 : result.getFrom());
        angle += (secondaryArcAngle / secondaryArcSteps) * decrement;

        // The result is clamped so the arrow never leaves the half dial, even when the step count
        // leaves the angle outside ±90°.
        return Math.min(Math.max((float) Math.toDegrees(angle), -90f), 90f);
    }

    public void setTrainingGameManager(TrainingGameManager trainingGameManager) {
        this.trainingGameManager = trainingGameManager;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Butter Knife's generated binder calls this method. It does nothing when no listener has been
     * set.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.continue_button)
    public void continueTrainingGame() {
        if (listener != null) {
            listener.cardSituationResultDidFinish(this);
        }
    }

}
