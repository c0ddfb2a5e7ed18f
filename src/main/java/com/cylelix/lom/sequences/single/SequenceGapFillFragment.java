/*
 * Runs a gap-fill sentence game whose playing field is a game view built from GapFillGame and
 * placed in a container, with the sentence text shown above it in a view flipper. On each resume
 * the answer and tracking lists are reset and the intro view is shown; dismissing it starts the
 * challenge status view, the tracked activity and the first sentence. GapFillGame callbacks then
 * record answers, log answer loops and advance sentences, while the challenge status view reports
 * when the game ends, which triggers the session report and the end screen.
 */
package com.cylelix.lom.sequences.single;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.badlogic.gdx.backends.android.SequenceGdxFragment;
import com.cylelix.lom.R;
import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceGapFill;
import com.cylelix.lom.data.model.impl.SequenceGapFillSentence;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.sequences.SequenceChallengeStatusView;
import com.cylelix.lom.sequences.SequenceIntroView;
import com.cylelix.lom.sequences.single.end.SequenceGapFillEndFragment;
import com.cylelix.lom.sequences.single.gapfill.GapFillGame;
import com.cylelix.lom.sequences.single.gapfill.GapFillSentenceView;
import com.cylelix.lom.utils.audio.SoundEffectManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SequenceGapFillFragment extends SequenceGdxFragment implements SequenceChallengeStatusView.Listener, GapFillGame.Listener, SequenceIntroView.Listener
{
    private static final long ANIMATION_DURATION = 175;

    @Bind(R.id.view_flipper)            protected ViewFlipper viewFlipper;
    @Bind(R.id.challenge_status_view)   protected SequenceChallengeStatusView challengeStatusView;
    @Bind(R.id.card_support_layout)     protected FrameLayout cardSupportFrameLayout;
    @Bind(R.id.gameContainer)           protected ViewGroup gameContainer;

    /**
     * Index of the sentence being shown; -1 means none yet, so the first loadNextSentence moves it
     * to 0.
     */
    private int currentSentence = -1;
    private GapFillGame game;
    /**
     * One entry per selected answer, sent as the session's answers; reset on every resume.
     */
    private List<Map<String, Object>> userAnswers;
    /**
     * One entry per loop of a sentence's answer choices, sent under the session's metadatas.
     */
    private List<Map<String, Object>> sequenceTrackingData;

    public static SequenceGapFillFragment newInstance(Sequence sequence)
    {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());
        SequenceGapFillFragment fragment = new SequenceGapFillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int fragmentLayout()
    {
        return R.layout.fragment_sequence_gap_fill;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance and reused across resumes; loadNextSentence feeds it
        // each sentence.
        game = new GapFillGame(this, sequenceGapFill());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewFlipper.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("game.gapfill.question.background"));
        return view;
    }

    private void initGapFill()
    {
        // Resuming restarts from the intro, so the index and collected data are cleared before it
        // is shown again.
        currentSentence = -1;
        userAnswers = new ArrayList<>();
        sequenceTrackingData = new ArrayList<>();

        sequenceIntroView.configureWithGapFill(sequenceGapFill());
        // The intro view may still be attached from an earlier resume, and adding it twice would
        // throw, so it is only added when detached.
        if(sequenceIntroView.getParent() == null)
            cardSupportFrameLayout.addView(sequenceIntroView);
        sequenceIntroView.setListener(this);

        challengeStatusView.setListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        initGapFill();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attachGameEngine();
    }

    private void attachGameEngine()
    {
        // initializeForView is inherited from SequenceGdxFragment and returns the game's view; it
        // runs in onViewCreated, once gameContainer is bound.
        View gameView = initializeForView(game);
        gameContainer.addView(gameView);
    }

    private void loadNextSentence()
    {
        currentSentence++;
        // Past the last sentence nothing is loaded, and the null check skips the work once the
        // view is unbound; e.g. with 3 sentences, the fourth call raises currentSentence to 3 and
        // loads nothing.
        if(sequenceGapFill().getSentences().size() > currentSentence && viewFlipper != null)
        {
            GapFillSentenceView sentenceView = new GapFillSentenceView(viewFlipper.getContext());
            sentenceView.setText(sequenceGapFill().getSentences().get(currentSentence).getSentence());
            // Each sentence gets a new child view, and showNext flips to it using the in and out
            // animations that are current at that moment.
            viewFlipper.addView(sentenceView);
            viewFlipper.showNext();

            game.loadSentence(sequenceGapFill().getSentences().get(currentSentence));
        }
    }

    @Override
    public void sequenceIntroductionCompleted(SequenceIntroView sequenceIntroduction)
    {
        cardSupportFrameLayout.removeView(sequenceIntroduction);
        challengeStatusView.startWithConfiguration(sequenceGapFill().configurationForGapFill());
        ActivitiesTracker.sharedInstance().activityStarted(sequenceGapFill());
        // The first sentence is loaded before the slide animations are set, so on a fresh fragment
        // it appears without them and only later sentences slide.
        loadNextSentence();

        Animation inAnim = AnimationUtils.loadAnimation(challengeStatusView.getContext(),
                R.anim.slide_in_from_bottom);
        inAnim.setDuration(ANIMATION_DURATION);
        Animation outAnim = AnimationUtils.loadAnimation(challengeStatusView.getContext(),
                R.anim.slide_out_to_top);
        outAnim.setDuration(ANIMATION_DURATION);

        viewFlipper.setInAnimation(inAnim);
        viewFlipper.setOutAnimation(outAnim);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Re-registers the listener that onStop clears, so status callbacks reach the fragment
        // again after a restart.
        challengeStatusView.setListener(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stops the challenge and detaches from it before leaving; the tracked activity is
        // cancelled, and onResume later restarts from the intro.
        challengeStatusView.stopChallenge(false,false);
        challengeStatusView.setListener(null);
        ActivitiesTracker.sharedInstance().cancelCurrentActivity();
    }

    private SequenceGapFill sequenceGapFill()
    {
        return (SequenceGapFill) sequence;
    }

    @Override
    public void challengeOver(SequenceChallengeStatusView statusView, final int userScore, boolean animated)
    {
        // The report is built from the collected lists and the status view's score, not from the
        // userScore argument.
        ActivitiesTracker.SessionBlock sessionBlock = new ActivitiesTracker.SessionBlock() {
            @Override
            public void configureSession(Session session) {
                session.setProgress(100f);
                ArchivableMap sessionMap = new ArchivableMap();
                Map<String, Object> sessionMetadatas = new HashMap<>();
                sessionMetadatas.put("session", sequenceTrackingData);
                sessionMap.put("metadatas", sessionMetadatas);
                sessionMap.put("answers", userAnswers);
                // Success compares the raw status view score, not the percentage below, with the
                // threshold.
                sessionMap.put("success",challengeStatusView.getUserScore() >= sequenceGapFill().getSuccessThreshold());
                // Percentage of the question count: a status score of 7 with 10 questions gives
                // 70.0, and the double cast keeps integer division from giving 0.
                sessionMap.put("score", ((double)challengeStatusView.getUserScore()/sequenceGapFill().getQuestionsCount())*100.d );
                session.setData(sessionMap);
            }
        };
        ActivitiesTracker.sharedInstance().closeCurrentActivity(sessionBlock);
        configureEndSequence();
    }


    @Override
    public void userDidSelectAnswer(GapFillGame game, String answer, boolean correct)
    {
        Map<String, Object> userAnswerMap= new HashMap<>();
        // The answer is attributed to the sentence at currentSentence, which changes only when
        // rocketExit loads the next one.
        userAnswerMap.put("question", sequenceGapFill().getSentences().get(currentSentence).getUid());
        userAnswerMap.put("right", correct);
        userAnswers.add(userAnswerMap);

        challengeStatusView.refreshProgressView(correct);
        SoundEffectManager.sharedInstance().playSound(correct ? SoundEffectManager.SoundEffect.RightAnswer
                : SoundEffectManager.SoundEffect.WrongAnswer);

    }

    @Override
    public void rocketExit(GapFillGame game)
    {
        // Sentences advance only here, on the game's exit callback, not when an answer is
        // selected.
        loadNextSentence();
    }


    @Override
    public void rocketsLoop(GapFillGame game)
    {
        Map<String, Object> trackingMap = new HashMap<>();
        // Logged against the current sentence with one entry per loop callback, so a sentence can
        // appear more than once.
        trackingMap.put("id", sequenceGapFill().getSentences().get(currentSentence).getUid());
        trackingMap.put("sentenceAnswersDidLoop", true);
        sequenceTrackingData.add(trackingMap);
    }


    private void configureEndSequence()
    {
        SequenceGapFillEndFragment endFragment = SequenceGapFillEndFragment.newInstance(sequence);
        endFragment.configureEndGapFill(challengeStatusView.getUserScore());
        // The end screen is added as a child fragment inside card_support_layout, on top of the
        // game view.
        getChildFragmentManager().beginTransaction().add(R.id.card_support_layout, endFragment).commit();
    }



}
