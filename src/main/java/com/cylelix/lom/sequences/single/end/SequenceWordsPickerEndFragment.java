/*
 * Shows the result screen after a words-picker challenge. The caller creates it with the sequence
 * and sets the score through configureEndWordsPicker. When the view is created, it styles the
 * title, coaching title, continue button and background, then chooses a result message from the
 * score. A passing score also raises the viewed cards count inside a Realm transaction, unless the
 * sequence is already completed. The continue button calls the inherited back().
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
import com.cylelix.lom.data.model.impl.SequenceWordsPicker;
import com.cylelix.lom.sequences.end.SequenceEndFragment;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.HashMap;

public class SequenceWordsPickerEndFragment extends SequenceEndFragment {

    @Bind(R.id.background_image_view) protected ImageView backgroundImageView;
    @Bind(R.id.title_text_view) protected TextView titleTextView;
    @Bind(R.id.coaching_title_text_view) protected TextView coachingTitleTextView;
    @Bind(R.id.description_text_view) protected TextView descriptionTextView;
    @Bind(R.id.back_button) protected Button backButton;

    /**
     * Number of right words; it must be set through configureEndWordsPicker before the view is
     * created, since onViewCreated reads it, and it is not kept in the arguments.
     */
    private int userScore;
    /**
     * Fetched by name in onViewCreated and used to format the description text.
     */
    private MarkupParser parser;

    /**
     * Only the sequence's uid is stored in the arguments, under "id".
     */
    public static SequenceWordsPickerEndFragment newInstance(Sequence sequence){
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());

        SequenceWordsPickerEndFragment fragment = new SequenceWordsPickerEndFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_words_picker_end;
    }

    public void configureEndWordsPicker(int userScore){
        this.userScore = userScore;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds here instead of calling super.onCreateView, so the bound fields are
        // set before onViewCreated uses them.
        View view = inflater.inflate(fragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parser = MarkupParserManager.registeredMarkupParser("endSequenceChallengeParser");
        ConfigurationManager configuration = ConfigurationManager.sharedInstance();
        // The title and button styles use the same challenge configuration keys as the other end
        // screens; only the result texts below use words-picker keys.
        configuration.configureTextView(titleTextView, "challenge.end.title.text", "title", "challenge.end.title.text");
        configuration.configureTextView(coachingTitleTextView, "challenge.end.coachingName.text", "title", "challenge.end.coachingName.text");
        configuration.configureButton(backButton, LocalizationManager.sharedInstance().localizedString("globals.continue"), "challenge.end.button");

        backgroundImageView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("sequence.end.background"));

        titleTextView.setText(LocalizationManager.sharedInstance().localizedString("SequenceChallengeEndViewController.title"));
        // With no coaching, an empty string is set so the label shows nothing.
        if (sequence.getCoaching() != null) {
            coachingTitleTextView.setText(sequence.getCoaching().getTitle());
        } else {
            coachingTitleTextView.setText("");
        }
        refreshCompletionMessage();
    }

    @OnClick(R.id.back_button) public void backButtonClick(){
        back();
    }

    private void refreshCompletionMessage() {
        String challengeResult;

        // Example: with a threshold of 4 and 6 correct words in total, a score of 6 gives the
        // perfect text, 4 or 5 gives the success text, and 0 to 3 gives a fail text.
        if (userScore >= sequenceWordsPicker().getSuccessThreshold()) {
            // The completion check keeps the count from rising again when a finished sequence is
            // replayed; Realm needs the write to happen between beginTransaction and
            // commitTransaction on the default realm.
            if (!sequenceWordsPicker().isCompleted()) {
                RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
                sequenceWordsPicker().incrementViewedCardsCount();
                RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
            }
            // Perfect means the score equals the total number of correct words, not a question
            // count.
            if (userScore == sequenceWordsPicker().getTotalCorrectWordsCount()) {
                challengeResult = LocalizationManager.sharedInstance().localizedString("SequenceWordsPickerEndViewController.result.perfect");
            } else {

                // The success text gets the score through the GOOD_ANSWER_NUMBER placeholder.
                String key = "SequenceWordsPickerEndViewController.result.success";
                HashMap<String, String> placeholder = new HashMap<>();
                placeholder.put("GOOD_ANSWER_NUMBER", String.valueOf(userScore));
                challengeResult = LocalizationManager.sharedInstance().localizedStringWithPlaceholders(key, placeholder);

            }
        } else {
            String tmpChallengeResult;
            String key;

            tmpChallengeResult = "";
            // The wording depends on the count: 0 and 1 have their own keys, and any other failing
            // score, such as 3, uses the many-answers key.
            switch (userScore) {
                case 0: {
                    key = "SequenceWordsPickerEndViewController.result.fail.noRightAnswers";
                }
                break;
                case 1: {
                    key = "SequenceWordsPickerEndViewController.result.fail.oneRightAnswer";
                }
                break;
                default: {
                    key = "SequenceWordsPickerEndViewController.result.fail.manyRightAnswers";
                }
                break;
            }

            HashMap<String, String> placeholder = new HashMap<>();
            placeholder.put("GOOD_ANSWER_NUMBER", String.valueOf(userScore));
            // The fail text is only the placeholder-filled message, with no review advice added
            // after it.
            tmpChallengeResult = tmpChallengeResult + LocalizationManager.sharedInstance().localizedStringWithPlaceholders(key, placeholder);
            challengeResult = tmpChallengeResult;
        }
        // The final message goes through the named markup parser into the description view.
        ConfigurationManager.sharedInstance().configureTextViewWithParser(descriptionTextView, challengeResult, parser);
    }

    private SequenceWordsPicker sequenceWordsPicker(){
        // The cast throws ClassCastException if the fragment was created for a sequence that is
        // not a words picker.
        return ((SequenceWordsPicker)sequence);
    }
}
