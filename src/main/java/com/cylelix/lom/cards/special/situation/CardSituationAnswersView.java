/*
 * Lists a situation card's answers in random order as CardSituationAnswerItemView rows and keeps
 * at most one row checked. The view listens to every row. A first tap clears all rows and checks
 * the tapped one, and a tap on the checked row is passed up to this view's own Listener as the
 * chosen answer. configureWithCard must run before any row callback, since answerViews is created
 * there.
 */
package com.cylelix.lom.cards.special.situation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.CardSituation;
import com.cylelix.lom.utils.audio.SoundEffectManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardSituationAnswersView extends LinearLayout implements CardSituationAnswerItemView.Listener {

    public interface Listener {
        void cardSituationAnswersDidAnswer(CardSituationAnswersView answersView, Block block);
    }

    @Bind(R.id.answers_layout) LinearLayout answersLayout;

    private List<CardSituationAnswerItemView> answerViews;
    private Listener listener;
    private CardSituation card;

    public CardSituationAnswersView(Context context) {
        super(context);
        init();
    }

    public CardSituationAnswersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardSituationAnswersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_card_situation_answers, this);
        ButterKnife.bind(this);
    }

    private void configureAnswers() {
        // shuffle reorders the list returned by list() in place, so each call picks a new order. A
        // second call adds another set of rows to answersLayout, while answerViews tracks only the
        // newest set.
        List<Block> answers = card.getBlocksAnswers().list();
        Collections.shuffle(answers);
        answerViews = new ArrayList<>();
        for (Block answer : answers) {
            final CardSituationAnswerItemView answerView = new CardSituationAnswerItemView(getContext());
            answerView.configureWithBlock(answer);
            answerView.setListener(this);
            answersLayout.addView(answerView);
            answerViews.add(answerView);
        }
        // A transparent divider of zero width whose height is training_game_question_spacing,
        // shown only between rows, spaces the answers without a gap above the first row or below
        // the last.
        GradientDrawable layoutSeparator = new GradientDrawable();
        layoutSeparator.setSize(0, getResources().getDimensionPixelSize(R.dimen.training_game_question_spacing));
        layoutSeparator.setColor(Color.TRANSPARENT);
        answersLayout.setDividerDrawable(layoutSeparator);
        answersLayout.setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    public void configureWithCard(CardSituation card) {
        this.card = card;
        configureAnswers();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnswerClicked(CardSituationAnswerItemView view, Block block) {
        for (CardSituationAnswerItemView answerView : answerViews) {
            answerView.setChecked(false);
        }
        view.setChecked(true);
        SoundEffectManager.sharedInstance().playSound(SoundEffectManager.SoundEffect.Button);
    }

    @Override
    public void onAnswerConfirmed(CardSituationAnswerItemView itemView, Block block) {
        if(listener != null) {
            listener.cardSituationAnswersDidAnswer(this, itemView.getBlock());
        }
    }
}
