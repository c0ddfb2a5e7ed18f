/*
 * Hosts a words-picking game inside a libGDX fragment. The game is created in onCreate, its view
 * is attached in onViewCreated, and each onResume resets the run, shows the intro view and
 * preloads the first level. Finishing the intro starts the status view and the tracked activity
 * and shows a level popup; dismissing the popup starts the level. The game reports answers and
 * level ends through its listener. After the last level the session is closed with the answers and
 * score, and an end fragment is added on top; onStop cancels the current activity.
 */
package com.cylelix.lom.sequences.single;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.badlogic.gdx.backends.android.SequenceGdxFragment;
import com.cylelix.lom.R;
import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceWordsPicker;
import com.cylelix.lom.data.model.impl.SequenceWordsPickerLevel;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.data.types.ImmutableList;
import com.cylelix.lom.sequences.SequenceChallengeStatusView;
import com.cylelix.lom.sequences.SequenceIntroView;
import com.cylelix.lom.sequences.single.end.SequenceWordsPickerEndFragment;
import com.cylelix.lom.sequences.single.wordspicker.LevelPopupView;
import com.cylelix.lom.sequences.single.wordspicker.WordsPickerGame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SequenceWordsPickerFragment extends SequenceGdxFragment implements SequenceIntroView.Listener, WordsPickerGame.Listener, LevelPopupView.Listener {

    /**
     * Created once per fragment instance and reused across resumes, with this fragment as its
     * listener.
     */
    private WordsPickerGame game;

    /**
     * One map per selected word, with "question" and "right"; it is recreated on each resume, so
     * it covers only the current run.
     */
    private List<Map<String, Object>> userAnswers;
    private int currentLevel = 0;
    /**
     * False until the first level popup is dismissed; answers before that are still recorded but
     * do not move the status view.
     */
    private boolean gameIsRunning;

    @Bind(R.id.gameContainer)
    protected ViewGroup gameContainer;

    @Bind(R.id.challenge_status_view)
    protected SequenceChallengeStatusView challengeStatusView;

    @Bind(R.id.card_support_layout)
    protected FrameLayout cardSupportFrameLayout;

    private LevelPopupView levelIntroPopup;
    private ImmutableList<SequenceWordsPickerLevel> levels;

    public static SequenceWordsPickerFragment newInstance(Sequence sequence) {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());
        SequenceWordsPickerFragment fragment = new SequenceWordsPickerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_words_picker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new WordsPickerGame(sequenceWordsPicker(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the bound gameContainer, so it runs after the superclass has created and bound the
        // view.
        attachGameEngine();
    }

    //  ---- GAME
    private void initWordsPicker() {
        this.currentLevel = 0;
        this.gameIsRunning = false;
        this.userAnswers = new ArrayList<>();

        // A level popup left from before the stop belongs to the earlier run.
        if (levelIntroPopup != null) {
            this.cardSupportFrameLayout.removeView(levelIntroPopup);
            levelIntroPopup = null;
        }

        this.sequenceIntroView.configureWithWordsPicker(sequenceWordsPicker());

        // Adds the intro view only if it has no parent, because adding a view that already has a
        // parent throws on Android.
        if(sequenceIntroView.getParent() == null) {
            this.cardSupportFrameLayout.addView(sequenceIntroView);
        }

        sequenceIntroView.setListener(this);

        // Prepare the first level immediately
        this.levels = sequenceWordsPicker().getLevels();
        // With no levels, nothing is preloaded.
        if (levels.size() > 0) {
            game.loadLevel(levels.get(0), currentLevel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the run from the intro, discarding earlier answers and level
        // progress.
        initWordsPicker();
    }

    // ---- GAME ENGINE ---- //

    private void attachGameEngine() {
        View gameEngine = initializeForView(game);
        gameContainer.addView(gameEngine);
        // Lets the back key reach Android instead of being consumed by the game.
        input.setCatchBackKey(false);
    }

    // ---- COMPLETION ---- //

    @Override
    public void sequenceIntroductionCompleted(SequenceIntroView sequenceIntroduction) {
        this.cardSupportFrameLayout.removeView(sequenceIntroduction);
        this.challengeStatusView.startWithConfiguration(sequenceWordsPicker().configurationForWordsPicker());
        ActivitiesTracker.sharedInstance().activityStarted(sequenceWordsPicker());

        showLevelPopup();
    }

    @Override
    public void sequenceLevelIntroductionCompleted(LevelPopupView levelPopup) {
        // The level starts only after its popup is dismissed, and from then on answers update the
        // status view.
        this.cardSupportFrameLayout.removeView(levelPopup);
        this.gameIsRunning = true;
        game.startLevel();
    }

    private SequenceWordsPicker sequenceWordsPicker() {
        return (SequenceWordsPicker) this.sequence;
    }

    @Override
    public void userDidSelectAnswer(WordsPickerGame wordsPickerGame, String theWord, boolean isRight) {
        Map<String, Object> userAnswerMap = new HashMap<>();
        userAnswerMap.put("question", theWord);
        userAnswerMap.put("right", isRight);
        this.userAnswers.add(userAnswerMap);
        if (this.gameIsRunning) {
            challengeStatusView.refreshProgressView(isRight);
        }
    }

    @Override
    public void levelCompleted(WordsPickerGame wordsPickerGame) {
        // With 3 levels, finishing level index 2 makes currentLevel 3, and 3 > 3 is false, so the
        // session is closed. The score is a percentage of all correct words, for example 8 of 10
        // gives 80.0, while success compares the raw score with the threshold.
        this.currentLevel++;
        if (this.levels.size() > this.currentLevel) {
            game.loadLevel(this.levels.get(this.currentLevel), this.currentLevel);
            showLevelPopup();
        } else {
            // Full success mark
            ActivitiesTracker.SessionBlock session = new ActivitiesTracker.SessionBlock() {
                @Override
                public void configureSession(Session session) {
                    session.setProgress(100);

                    ArchivableMap<Object> data = new ArchivableMap<>();

                    data.put("answers", userAnswers);
                    data.put("success", challengeStatusView.getUserScore() >= sequenceWordsPicker().getSuccessThreshold());
                    data.put("score", (double) challengeStatusView.getUserScore() / (double)sequenceWordsPicker().getTotalCorrectWordsCount() * 100);

                    session.setData(data);
                }
            };

            ActivitiesTracker.sharedInstance().closeCurrentActivity(session);

            SequenceWordsPickerEndFragment sequenceEnd = SequenceWordsPickerEndFragment.newInstance(this.sequence);
            sequenceEnd.configureEndWordsPicker(this.challengeStatusView.getUserScore());
            // The end fragment is added into the card support layout over the game.
            this.getChildFragmentManager().beginTransaction().add(R.id.card_support_layout, sequenceEnd).commit();
        }
    }

    @Override
    public void onStop() {
        // Cancels whatever activity is current when the fragment stops, before the superclass
        // stops.
        ActivitiesTracker.sharedInstance().cancelCurrentActivity();
        super.onStop();
    }

    /**
     * Reads currentLevel, so it must be called after levelCompleted advances the level. The popup
     * reference is kept so that initWordsPicker can remove a leftover popup.
     */
    private void showLevelPopup() {
        // Level popup
        levelIntroPopup = new LevelPopupView(this.cardSupportFrameLayout.getContext());
        this.cardSupportFrameLayout.addView(levelIntroPopup);
        levelIntroPopup.setListener(this);
        levelIntroPopup.configureLevelIntroduction(this.levels.get(this.currentLevel).getIntroduction());
    }
}
