/*
 * Shows the result screen at the end of a challenge sequence: a title, the coaching name, a
 * continue button and a message built from the user's score. The sequence field is inherited and
 * is cast to SequenceChallenge to read its success threshold and its question count.
 * refreshCompletionMessage rebuilds the message both when onViewCreated finishes styling the views
 * and whenever configureEndChallenge supplies a score. A passing score also marks every card of
 * the sequence as displayed, inside a Realm write transaction.
 */
package com.cylelix.lom.sequences.scroll.impl.end;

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
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceChallenge;
import com.cylelix.lom.sequences.end.SequenceEndFragment;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import io.realm.Realm;

import java.util.HashMap;

public class SequenceChallengeEndFragment extends SequenceEndFragment {

    @Bind(R.id.background_image_view)
    protected ImageView backgroundImageView;

    @Bind(R.id.title_text_view)
    protected TextView titleTextView;

    @Bind(R.id.coaching_title_text_view)
    protected TextView coachingTitleTextView;

    @Bind(R.id.description_text_view)
    protected TextView descriptionTextView;

    @Bind(R.id.back_button)
    protected Button backButton;

    /**
     * Stays zero until configureEndChallenge runs, so a message drawn before that shows the
     * no-right-answers failure text, unless the success threshold is zero or below.
     */
    private int userScore;
    /**
     * Null means there is no single sequence to suggest, and the failure text then advises
     * reviewing all training sets instead.
     */
    private Sequence leastSucceededSequence;
    private MarkupParser parser;

    /**
     * The arguments hold only the sequence uid under "id". The score and the weakest sequence are
     * not stored there, so they reach the fragment only through configureEndChallenge.
     */
    public static SequenceChallengeEndFragment newInstance(Sequence sequence) {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());

        SequenceChallengeEndFragment f = new SequenceChallengeEndFragment();
        f.setArguments(args);

        return f;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_challenge_end;
    }

    public void configureEndChallenge(int userScore, Sequence leastSucceededSequence) {
        this.userScore = userScore;
        this.leastSucceededSequence = leastSucceededSequence;
        refreshCompletionMessage();
    }

    /**
     * Inflates without attaching to the container, because the fragment's view is added by its
     * parent, and binds the annotated fields before onViewCreated styles them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parser = MarkupParserManager.registeredMarkupParser("endSequenceChallengeParser");
        final ConfigurationManager configuration = ConfigurationManager.sharedInstance();

        configuration.configureTextView(titleTextView,"challenge.end.title.text","title","challenge.end.title.text");
        configuration.configureTextView(coachingTitleTextView,"challenge.end.coachingName.text","title","challenge.end.coachingName.text");

        configuration.configureButton(backButton, LocalizationManager.sharedInstance().localizedString("globals.continue"),"challenge.end.button");

        backgroundImageView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("sequence.end.background"));

        titleTextView.setText(LocalizationManager.sharedInstance().localizedString("SequenceChallengeEndViewController.title"));
        // A sequence without coaching shows an empty coaching title rather than any default text
        // from the layout.
        if (sequence.getCoaching() != null) {
            coachingTitleTextView.setText(sequence.getCoaching().getTitle());
        } else {
            coachingTitleTextView.setText("");
        }

        refreshCompletionMessage();
    }

    @OnClick(R.id.back_button)
    public void backButtonClick() {
        back();
    }

    private void refreshCompletionMessage() {
        String challengeResult;

        // A score at or above the threshold counts as success. With a threshold of 7 out of 10
        // questions, scores of 7 to 9 give the success text with GOOD_ANSWER_NUMBER filled in, and
        // exactly 10 gives the perfect text.
        if (userScore >= sequenceChallenge().getSuccessThreshold()) {
            if (userScore == sequenceChallenge().getQuestionsCount()) {
                challengeResult = LocalizationManager.sharedInstance().localizedString("SequenceChallengeEndViewController.result.perfect");
            }
            else {
                final HashMap<String,String> placeholder = new HashMap<>();
                placeholder.put("GOOD_ANSWER_NUMBER",String.valueOf(userScore));

                challengeResult = LocalizationManager.sharedInstance().localizedStringWithPlaceholders("SequenceChallengeEndViewController.result.success",placeholder);
            }

            // Mark every card of the sequence as displayed
            Realm realm = RealmManager.sharedInstance().getDefaultRealm();
            // markAsDisplayed runs between begin and commit, so whatever it changes on the cards
            // is written in a single transaction on the default realm.
            realm.beginTransaction();
            for (Card card : sequence.getCards()) {
                card.markAsDisplayed();
            }
            realm.commitTransaction();
        }
        else {
            String tmpChallengeResult = "";

            String key;
            // Failure wording depends on the score: 0 and 1 each have their own key, and any other
            // score below the threshold, such as 4, uses the many-answers key. The score is passed
            // as GOOD_ANSWER_NUMBER for every key.
            switch (userScore) {
                case 0:
                    key = "SequenceChallengeEndViewController.result.fail.noRightAnswers";
                    break;
                case 1:
                    key = "SequenceChallengeEndViewController.result.fail.oneRightAnswer";
                    break;
                default:
                    key = "SequenceChallengeEndViewController.result.fail.manyRightAnswers";
            }

            final HashMap<String,String> placeholder = new HashMap<>();
            placeholder.put("GOOD_ANSWER_NUMBER",String.valueOf(userScore));
            tmpChallengeResult += LocalizationManager.sharedInstance().localizedStringWithPlaceholders(key, placeholder);

            // A single space joins the score sentence to the review advice. For example, a score
            // of 4 is followed by the review text with the weakest sequence's title in place of
            // SEQUENCE_NAME.
            if (leastSucceededSequence != null) {
                tmpChallengeResult += " ";

                final HashMap<String,String> placeholderSequence = new HashMap<>();
                placeholderSequence.put("SEQUENCE_NAME",leastSucceededSequence.getTitle());

                tmpChallengeResult += LocalizationManager.sharedInstance().localizedStringWithPlaceholders("SequenceChallengeEndViewController.result.fail.reviewOneTrainingSet",placeholderSequence);
            } else {
                tmpChallengeResult += " ";
                tmpChallengeResult += LocalizationManager.sharedInstance().localizedString("SequenceChallengeEndViewController.result.fail.reviewAllTrainingSets");
            }
            challengeResult = tmpChallengeResult;
        }
        // The finished text is styled through the parser fetched in onViewCreated.
        ConfigurationManager.sharedInstance().configureTextViewWithParser(descriptionTextView, challengeResult, parser);
    }

    /**
     * The cast fails with ClassCastException if the fragment was created for a sequence that is
     * not a SequenceChallenge, so only challenge sequences may be passed to newInstance.
     */
    private SequenceChallenge sequenceChallenge() {
        return (SequenceChallenge) sequence;
    }

}
