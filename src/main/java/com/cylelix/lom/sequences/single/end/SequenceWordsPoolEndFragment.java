/*
 * Shows the end screen of a words-pool challenge: a title, the coaching title and a result message
 * chosen from the user's score, with a continue button that goes back. The caller builds it with
 * newInstance and then passes the score to configureEndWordsPool before the view is created. This
 * order matters because onViewCreated styles the views through the configuration and localization
 * managers and then calls refreshCompletionMessage, which reads that score. When the score reaches
 * the pool's success threshold and the pool is not yet completed, the message step also records
 * progress in Realm.
 */
package com.cylelix.lom.sequences.single.end;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.lom.R;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceWordsPool;
import com.cylelix.lom.sequences.end.SequenceEndFragment;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.HashMap;

public class SequenceWordsPoolEndFragment extends SequenceEndFragment
{

    // region Properties
    @Bind(R.id.background_image_view) protected ImageView backgroundImageView;
    @Bind(R.id.title_text_view) protected TextView titleTextView;
    @Bind(R.id.coaching_title_text_view) protected TextView coachingTitleTextView;
    @Bind(R.id.description_text_view) protected TextView descriptionTextView;
    @Bind(R.id.back_button) protected Button backButton;

    private MarkupParser parser;
    /**
     * Set to zero or more by configureEndWordsPool; it stays 0 if that method is never called,
     * which selects the no-right-answers message.
     */
    private int userScore;

    // endregion

    // region Constructor

    public static SequenceWordsPoolEndFragment newInstance(Sequence sequence)
    {
        Bundle arguments = new Bundle();
        arguments.putString("id", sequence.getUid());

        SequenceWordsPoolEndFragment fragment = new SequenceWordsPoolEndFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    // endregion

    // region Helpers

    @Override
    protected int fragmentLayout()
    {
        return R.layout.fragment_sequence_words_pool_end;
    }

    public void configureEndWordsPool(int userScore)
    {
        // Negative scores are clamped, so -2 becomes 0, and the fail switch below never sees a
        // value under zero.
        this.userScore = Math.max(userScore, 0);
    }

    // endregion

    // region Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(fragmentLayout(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The parser must be fetched before refreshCompletionMessage runs at the end of this
        // method, because that method uses it to style the result text.
        parser = MarkupParserManager.registeredMarkupParser("endSequenceChallengeParser");

        ConfigurationManager cm = ConfigurationManager.sharedInstance();
        cm.configureTextView(titleTextView, "challenge.end.title.text", "title", "challenge.end.title.text");
        cm.configureTextView(coachingTitleTextView, "challenge.end.coachingName.text", "title", "challenge.end.coachingName.text");
        cm.configureButton(backButton, LocalizationManager.sharedInstance().localizedString("globals.continue"), "challenge.end.button");

        backgroundImageView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("sequence.end.background"));
        titleTextView.setText(LocalizationManager.sharedInstance().localizedString("SequenceChallengeEndViewController.title"));
        if(sequence.getCoaching() != null)
        {
            coachingTitleTextView.setText(sequence.getCoaching().getTitle());
        }
        else
        {
            // The text is cleared when the sequence has no coaching, so the view never keeps the
            // text it had from its layout.
            coachingTitleTextView.setText("");
        }
        refreshCompletionMessage();
    }

    // endregion

    // region User Interaction

    @OnClick(R.id.back_button)
    public void backButtonClick()
    {
        back();
    }

    // endregion

    // region Refresh
    private void refreshCompletionMessage()
    {
        String challengeResult;

        // Worked example, with a threshold of 7 and 10 words in total: a score of 10 gives the
        // perfect message, 8 gives the success message with GOOD_ANSWER_NUMBER set to "8", and 6
        // falls to the fail branch.
        if(userScore >= sequenceWordsPool().getSuccessThreshold())
        {
            if(!sequenceWordsPool().isCompleted())
            {
                // Realm requires model writes inside a transaction, so the count change is wrapped
                // in begin and commit; it runs only while isCompleted is false.
                RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
                sequenceWordsPool().incrementViewedCardsCount();
                RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
            }

            if(userScore == sequenceWordsPool().getTotalWordsCount())
            {
                challengeResult = LocalizationManager.sharedInstance().localizedString("SequenceWordsPoolEndViewController.result.perfect");
            }
            else
            {
                HashMap<String,String> placeholder = new HashMap<>();
                placeholder.put("GOOD_ANSWER_NUMBER", String.valueOf(userScore));
                challengeResult = LocalizationManager.sharedInstance().localizedStringWithPlaceholders("SequenceWordsPoolEndViewController.result.success", placeholder);
            }
        }
        else
        {
            String key;
            String tmpChallengeResult = "";

            // The fail key is chosen by count: 0 uses noRightAnswers, 1 uses oneRightAnswer, and
            // any higher score below the threshold uses manyRightAnswers, each filled with the
            // score as GOOD_ANSWER_NUMBER.
            switch (userScore)
            {
                case 0:
                    key = "SequenceWordsPoolEndViewController.result.fail.noRightAnswers";
                    break;
                case 1:
                    key = "SequenceWordsPoolEndViewController.result.fail.oneRightAnswer";
                    break;
                default:
                    key = "SequenceWordsPoolEndViewController.result.fail.manyRightAnswers";
                    break;
            }

            HashMap<String,String> placeholder = new HashMap<>();
            placeholder.put("GOOD_ANSWER_NUMBER", String.valueOf(userScore));
            tmpChallengeResult += LocalizationManager.sharedInstance().localizedStringWithPlaceholders(key, placeholder);
            challengeResult = tmpChallengeResult;
        }

        // The localized text goes through the markup parser and is set as spannable, so the styled
        // spans it produces are kept.
        descriptionTextView.setText(parser.spannableString(challengeResult), TextView.BufferType.SPANNABLE);
    }

    private SequenceWordsPool sequenceWordsPool()
    {
        // Casts the inherited sequence field; this throws ClassCastException if the fragment was
        // given any other kind of sequence.
        return (SequenceWordsPool)sequence;
    }

    // endregion
}
