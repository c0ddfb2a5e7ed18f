/*
 * Shows the end of a training game: the manager's score selects a result whose image and message
 * fill the screen, and a success marks the sequence's cards as displayed. onCreateView binds the
 * views, takes the shared markup parser and sets the fixed title and continue caption.
 * configureEndTrainingGame must come after it, since the refresh it triggers writes to those views
 * and uses the parser. Sounds play only when a caller asks, and the continue button leads back.
 */
package com.cylelix.lom.sequences.scroll.impl.end;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.lom.R;
import com.cylelix.lom.cards.special.situation.CardSituationContinueView;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceTrainingGame;
import com.cylelix.lom.data.model.impl.TrainingGameResult;
import com.cylelix.lom.sequences.end.SequenceEndFragment;
import com.cylelix.lom.sequences.scroll.impl.trainingGame.TrainingGameManager;
import com.cylelix.lom.utils.audio.SoundEffectManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import io.realm.Realm;

public class SequenceTrainingGameEndFragment extends SequenceEndFragment {

    @Bind(R.id.title_text_view)
    protected TextView titleTextView;
    @Bind(R.id.result_text_view)
    protected TextView resultTextView;
    @Bind(R.id.result_image_view)
    protected ImageView resultImageView;
    @Bind(R.id.continue_view)
    protected CardSituationContinueView continueView;

    /**
     * Supplied by configureEndTrainingGame; it provides the sequence, the user's score and whether
     * the game succeeded.
     */
    private TrainingGameManager manager;
    private MarkupParser parser;

    public static SequenceTrainingGameEndFragment newInstance(Sequence sequence) {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());
        SequenceTrainingGameEndFragment fragment = new SequenceTrainingGameEndFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_training_game_end;
    }

    public void configureEndTrainingGame(TrainingGameManager manager) {
        this.manager = manager;
        refreshCompletionMessage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fragmentLayout(), container, false);
        ButterKnife.bind(this, view);

        parser = MarkupParserManager.sharedParser();

        ConfigurationManager.sharedInstance().configureLabel(titleTextView, "trainingGame.end.title.text", ConfigurationManager.sharedInstance().applicationUIFontSizeForKey("title"));
        titleTextView.setText(LocalizationManager.sharedInstance().localizedString("SequenceTrainingGameEndViewController.title"));
        continueView.configure(LocalizationManager.sharedInstance().localizedString("globals.continue"));

        return view;
    }

    private void refreshCompletionMessage() {
        // The sequence maps the user's score to one of its results, which supplies both the image
        // and the message.
        TrainingGameResult result = manager.getSequence().resultForScore(manager.getUserScore());

        resultImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(result.getResultImage()));
        // The message is passed along with the markup parser rather than set on the view as plain
        // text.
        ConfigurationManager.sharedInstance().configureTextViewWithParser(resultTextView, result.getMessage(), parser);
        // Cards are marked displayed only on success, so a failed game leaves them unchanged; the
        // marking runs inside a transaction on the default realm.
        if(manager.hasSucceeded()) {
            Realm realm = RealmManager.sharedInstance().getDefaultRealm();
            realm.beginTransaction();
            for (Card card: manager.getSequence().getCards()) {
                card.markAsDisplayed();
            }
            realm.commitTransaction();
        }
    }

    /**
     * Does not use the stored manager; the caller passes the outcome, which selects the completed
     * sound on success and the game-over sound otherwise.
     */
    public void playTrainingGameEndSound(boolean success) {
        if(success) {
            SoundEffectManager.sharedInstance().playSound(SoundEffectManager.SoundEffect.ChallengeCompleted);
        }
        else {
            SoundEffectManager.sharedInstance().playSound(SoundEffectManager.SoundEffect.GameOver);
        }
    }

    @OnClick(R.id.continue_button)
    public void continueTrainingGame() {
        back();
    }

    private SequenceTrainingGame sequenceTrainingGame() {
        return (SequenceTrainingGame) sequence;
    }

}
