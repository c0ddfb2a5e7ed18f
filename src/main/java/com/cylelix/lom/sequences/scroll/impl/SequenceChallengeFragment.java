/*
 * Runs a quiz challenge over a sequence. Each resume resets the score, the answer log and the
 * per-sequence error counts, returns to the first question and shows the intro view. Finishing the
 * intro starts the status view and a tracked activity. Bus answer events for this sequence either
 * raise the score or, for wrong answers, count an error against each related sequence of the quiz
 * card, and then advance the pager. When the status view reports the challenge over, the pager
 * jumps to the end page, the sequence with the most errors is looked up, and the activity is
 * closed with the answers, success flag and percent score.
 */
package com.cylelix.lom.sequences.scroll.impl;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import butterknife.Bind;

import com.cylelix.lom.R;
import com.cylelix.lom.cards.special.question.CardQuestionFragment;
import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.CardQuiz;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceChallenge;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.sequences.SequenceChallengeStatusView;
import com.cylelix.lom.sequences.SequenceIntroView;
import com.cylelix.lom.sequences.scroll.SequenceChallengePagerAdapter;
import com.cylelix.lom.sequences.scroll.SequenceScrollProgressFragment;
import com.cylelix.lom.sequences.scroll.impl.end.SequenceChallengeEndFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SequenceChallengeFragment extends SequenceScrollProgressFragment implements SequenceIntroView.Listener,SequenceChallengeStatusView.Listener {

    /**
     * Maps a sequence uid to the number of wrong answers whose card lists that sequence as
     * related; initChallenge recreates it and configureEndSequence clears it.
     */
    private Map<String, Integer> mapSequencesErrors;
    private int userScore;
    /**
     * Uid of the last card answered, compared case-insensitively so a second event for the same
     * card is not scored twice.
     */
    private String lastCardAnswered;
    private Sequence leastSucceededSequence;

    protected SequenceChallengeEndFragment sequenceEnd;
    /**
     * One map per accepted answer, holding the card uid under "question" and the correctness under
     * "right"; it is archived under "answers".
     */
    private List<Map<String,Object>> userAnswers;

    @Bind(R.id.challenge_status_view) protected SequenceChallengeStatusView challengeStatusView;

    /**
     * Only the sequence uid goes into the arguments bundle, which the framework keeps across
     * fragment recreation.
     */
    public static SequenceChallengeFragment newInstance(Sequence sequence)
    {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());

        SequenceChallengeFragment fragment = new SequenceChallengeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentStatePagerAdapter buildAdapter() {
        // The end fragment is kept in a field so configureEndSequence can hand it the final score
        // and weakest sequence.
        sequenceEnd = SequenceChallengeEndFragment.newInstance(sequence);
        return new SequenceChallengePagerAdapter(sequenceChallenge(), sequenceEnd, getChildFragmentManager());
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_challenge;
    }

    @Override
    protected int getItemsCount() {
        // The pager's last page is the end page, at index equal to this question count, which
        // challengeOver jumps to.
        return sequenceChallenge().getQuestionsCount();
    }

    /**
     * Called on every resume, so coming back to the fragment restarts the challenge from the first
     * question with empty results.
     */
    private void initChallenge(){
        userScore=0;
        lastCardAnswered ="";
        mapSequencesErrors =new HashMap<>();
        viewPager.setCurrentItem(0, false);
        scrollProgressView.resetProgress();
        userAnswers = new ArrayList<Map<String,Object>>();
        sequenceIntroView.configureWithChallenge(sequenceChallenge());
        // The intro view is added only when detached, since adding a view that already has a
        // parent throws IllegalStateException.
        if(sequenceIntroView.getParent()==null)
        {
            cardSupportFrameLayout.addView(sequenceIntroView);
        }
        sequenceIntroView.setListener(this);

        // Swiping is off so the pager moves only when an answer is accepted or the challenge ends.
        disableUserScroll();
        hideProgressControl();

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The listener is set here and cleared in onStop, so challengeOver only arrives while the
        // fragment is started.
        challengeStatusView.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initChallenge();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen halts the status view and cancels the tracked activity, so an
        // unfinished challenge is not closed as a completed session.
        challengeStatusView.stopChallenge(false, false);
        challengeStatusView.setListener(null);
        ActivitiesTracker.sharedInstance().cancelCurrentActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration spans attach to detach, so onEventMainThread receives answer events for
        // that whole period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EVENTS CALLBACK
     */

    public void onEventMainThread(CardQuestionFragment.UserDidAnswerEvent event){
        // Events from other sequences, and repeats for the last answered card, are ignored.
        if(event.card.getSequence().getUid().equals(sequence.getUid()) && !lastCardAnswered.equalsIgnoreCase(event.card.getUid()))
        {
            lastCardAnswered =event.card.getUid();

            Map<String, Object> userAnswerMap = new HashMap<>();
            userAnswerMap.put("question",event.card.getUid());
            userAnswerMap.put("right",event.userAnswer.isRight());
            userAnswers.add(userAnswerMap);

            if(event.userAnswer.isRight()){
                userScore++;
            }
            else {
                // A wrong answer adds one error to each related sequence; for example, with A at 1
                // and a card related to A and B, the counts become A=2 and B=1.
                CardQuiz card = (CardQuiz)event.card;
                List<Sequence> listSequences = card.getRelatedSequences().list();
                for(Sequence sequence : listSequences){
                    Integer sequenceError;
                    if(mapSequencesErrors.get(sequence.getUid())==null)
                    {
                        sequenceError = 1;
                    }
                    else {
                        sequenceError = mapSequencesErrors.get(sequence.getUid())+1;
                    }
                    mapSequencesErrors.put(sequence.getUid(), sequenceError);
                }
            }
            challengeStatusView.refreshProgressView(event.userAnswer.isRight());

            // The pager advances only while another question remains. After the last answer it
            // stays put, and the end page is reached through challengeOver.
            if(viewPager.getCurrentItem()+1 < sequenceChallenge().getQuestionsCount()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem()+1,true);
            }

        }
    }

    private SequenceChallenge sequenceChallenge(){
        return (SequenceChallenge)sequence;
    }

    /**
     * INTRO COMPLETED
     */

    public void sequenceIntroductionCompleted(SequenceIntroView sequenceIntroduction) {
        if(cardSupportFrameLayout!=null) {
            cardSupportFrameLayout.removeView(sequenceIntroduction);
        }
        showProgressControl();
        challengeStatusView.startWithConfiguration(sequenceChallenge().configurationForChallenge());
        ActivitiesTracker.sharedInstance().activityStarted(sequenceChallenge());
    }


    /**
     * CHALLENGE END
     */

    @Override
    public void challengeOver(SequenceChallengeStatusView statusView, int userScore, boolean animated) {
        // Jumping to index getQuestionsCount lands on the end page; without animation the progress
        // control is hidden at once.
        challengeStatusView.setVisibility(View.GONE);
        viewPager.setCurrentItem(sequenceChallenge().getQuestionsCount(),animated);
        if(!animated) {
            hideProgressControl();
        }
        configureEndSequence();
    }

    /**
     * Picks the sequence with the highest error count. Because the comparison is strict, ties keep
     * whichever key the HashMap yields first. With no errors, a null sequence is passed to the end
     * fragment.
     */
    private void configureEndSequence(){

        Sequence sequence = null;

        // Starting at Integer.MIN_VALUE makes the first entry always become the current maximum.
        Integer enterErrors = Integer.MIN_VALUE;
        String uidErrors=null;

        for (String key : mapSequencesErrors.keySet()) {
            if(mapSequencesErrors.get(key)>enterErrors)
            {
                enterErrors = mapSequencesErrors.get(key);
                uidErrors = key;

            }
        }
        if(uidErrors!=null)
        {
            sequence= (Sequence)EntitiesFactory.entityForUID("Sequence",uidErrors);
        }

        ActivitiesTracker.SessionBlock session = new ActivitiesTracker.SessionBlock() {
            @Override
            public void configureSession(Session session) {
                session.setProgress(100d);
                ArchivableMap dto = new ArchivableMap();
                dto.put("answers",userAnswers);
                // Success means the score reached the threshold. The score is a percentage; for
                // example, 7 right out of 10 questions gives 70.0.
                dto.put("success",userScore >= sequenceChallenge().getSuccessThreshold());
                dto.put("score",((((double)SequenceChallengeFragment.this.userScore)/((double)sequenceChallenge().getQuestionsCount()))*100d));

                session.setData(dto);
            }
        };
        ActivitiesTracker.sharedInstance().closeCurrentActivity(session);
        sequenceEnd.configureEndChallenge(userScore, sequence);
        // The map is cleared after use; initChallenge creates a fresh one on the next resume.
        mapSequencesErrors =null;
    }


}
