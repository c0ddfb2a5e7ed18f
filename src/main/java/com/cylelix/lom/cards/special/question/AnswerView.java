/*
 * Renders one quiz answer as a button row and reports a tap to the quiz card and over the default
 * EventBus. Each constructor inflates the row layout into the view itself and binds its child
 * views. configureWithAnswer must then be called before the button shows any text or reacts to
 * taps. A tap plays the button sound, records the answer on the card, then posts a
 * UserDidAnswerEvent carrying the same card and answer.
 */
package com.cylelix.lom.cards.special.question;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Block;
import com.cylelix.lom.data.model.impl.CardQuiz;
import com.cylelix.lom.utils.audio.SoundEffectManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import de.greenrobot.event.EventBus;

public class AnswerView extends LinearLayout {

    @Bind(R.id.root_layout) protected LinearLayout cell;
    @Bind(R.id.answer_button) protected Button answerButton;

    /**
     * The answer block last passed to configureWithAnswer; null until then.
     */
    private Block answer;

    public AnswerView(Context context) {
        super(context);
        init(context);
    }

    public AnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as root places the layout's children under this LinearLayout, so
     * ButterKnife.bind(this) can find root_layout and answer_button; binding before inflating
     * would fail.
     */
    private void init(Context context){
        inflate(context, R.layout.item_line_answer_fragment_card_quiz, this);
        ButterKnife.bind(this);
    }

    /**
     * Colors and button style are read from configuration keys on every call. Calling it again
     * replaces the text and the click listener rather than adding a second listener.
     */
    public void configureWithAnswer(final CardQuiz card, final Block answer){
        this.answer = answer;

        cell.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("sequence.cards.content"));
        ConfigurationManager.sharedInstance().configureButton(answerButton, "sequence.quiz.button");
        SpannableString answerText = answer.spannableText();
        SpannableString spaces = new SpannableString("***");
        answerButton.setText(answerText, TextView.BufferType.SPANNABLE);

        this.answerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundEffectManager.sharedInstance().playSound(SoundEffectManager.SoundEffect.Button);
                // The card is told of the answer before the event goes out on the bus.
                card.userDidAnswer(answer);
                CardQuestionFragment.UserDidAnswerEvent event = new CardQuestionFragment.UserDidAnswerEvent();
                event.userAnswer = answer;
                event.card = card;
                EventBus.getDefault().post(event);
            }
        });
    }
}
