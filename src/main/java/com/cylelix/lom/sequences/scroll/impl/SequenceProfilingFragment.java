/*
 * Runs a profiling sequence that adds up points per profile. Each resume clears the totals,
 * returns to the first card and shows the intro view. Finishing the intro starts a tracked
 * activity and shows the progress control. Each answer event for this sequence carries a list of
 * profile and points maps that are summed into mapProfilesPoints. On the last card's answer the
 * totals go to the end fragment and the activity is closed with the visible profiles' scores,
 * before the pager moves onto the end page.
 */
package com.cylelix.lom.sequences.scroll.impl;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylelix.lom.R;
import com.cylelix.lom.cards.special.question.CardQuestionFragment;
import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.model.impl.Profile;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceProfile;
import com.cylelix.lom.data.model.impl.SequenceProfiling;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.sequences.SequenceIntroView;
import com.cylelix.lom.sequences.scroll.SequenceScrollPagerAdapter;
import com.cylelix.lom.sequences.scroll.SequenceScrollProgressFragment;
import com.cylelix.lom.sequences.scroll.impl.end.SequenceProfilingEndFragment;

import de.greenrobot.event.EventBus;

import com.cylelix.lom.data.types.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SequenceProfilingFragment extends SequenceScrollProgressFragment implements SequenceIntroView.Listener {

    /**
     * Maps a profile uid to its summed points, stored as an Integer.
     */
    private Map<String, Object> mapProfilesPoints;
    protected SequenceProfilingEndFragment sequenceEnd;

    public static SequenceProfilingFragment newInstance(Sequence sequence)
    {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());

        SequenceProfilingFragment fragment = new SequenceProfilingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentStatePagerAdapter buildAdapter() {
        // Kept so the last answer can hand the point totals to the end fragment.
        sequenceEnd = SequenceProfilingEndFragment.newInstance(sequence);
        return new SequenceScrollPagerAdapter(sequenceProfiling(), sequenceEnd, getChildFragmentManager());
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_profiling;
    }

    private SequenceProfiling sequenceProfiling(){
        return (SequenceProfiling)sequence;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * Runs on every resume, so returning to the fragment restarts profiling from the first card
     * with no points.
     */
    private void initProfiling() {
        disableUserScroll();
        mapProfilesPoints = new HashMap<>();
        viewPager.setCurrentItem(0, false);
        scrollProgressView.resetProgress();

        sequenceIntroView.configureWithProfiling(sequenceProfiling());
        // The intro view is added only when detached, since adding a view that already has a
        // parent throws IllegalStateException.
        if(sequenceIntroView.getParent()==null) {
            cardSupportFrameLayout.addView(sequenceIntroView);
        }
        sequenceIntroView.setListener(this);

        hideProgressControl();
    }

    @Override
    public void onResume() {
        super.onResume();
        initProfiling();
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivitiesTracker.sharedInstance().cancelCurrentActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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

    public void onEventMainThread(CardQuestionFragment.UserDidAnswerEvent event) {
        if(event.card.getSequence().getUid().equals(sequence.getUid())) {
            // The answer value must be a list of maps with an Integer under "points" and a String
            // under "profile", or the casts throw. For example, totals {A:2} plus [{A,3},{B,1}]
            // become {A:5, B:1}.
            List<Map<String, Object>> listProfilesPoints = (List<Map<String, Object>>)event.userAnswer.getValue();
            for(Map<String, Object> mapPoints : listProfilesPoints){
                Integer value = (Integer)mapPoints.get("points");
                String profileUid = (String)mapPoints.get("profile");
                int profileTotal;
                if(mapProfilesPoints.get(profileUid)==null){
                    profileTotal = value;
                }
                else {
                    int points = (Integer) mapProfilesPoints.get(profileUid);
                    profileTotal = value + points;
                }
                mapProfilesPoints.put(profileUid, profileTotal);
            }
            // A current index one below the card count means this answer was for the last card, so
            // results are finalized now.
            if(viewPager.getCurrentItem()+1==sequenceProfiling().getCardsCount()) {
                sequenceEnd.configureEndProfiling(mapProfilesPoints);
                ActivitiesTracker.SessionBlock session = new ActivitiesTracker.SessionBlock() {
                    @Override
                    public void configureSession(Session session) {
                        session.setProgress(100d);
                        session.setData(new ArchivableMap(generateProfilesSessionData()));
                    }
                };
                ActivitiesTracker.sharedInstance().closeCurrentActivity(session);
            }
            // The pager always advances; after the last card this lands on the end page at index
            // getCardsCount.
            viewPager.setCurrentItem(viewPager.getCurrentItem()+1,true);
        }
    }

    /**
     * Follows the sequence's own profile order and skips profiles hidden from results. A profile
     * that never scored gets 0 points. The result is {"profiles": [{profile, title, points},
     * ...]}.
     */
    private Map<String, Object> generateProfilesSessionData() {
        List<Map<String,Object>> profilesAnswered = new ArrayList<>();
        ImmutableList<SequenceProfile> profilesInSequence = sequenceProfiling().getSequenceProfiles();
        for(SequenceProfile sequenceProfile : profilesInSequence) {
            Profile profile = sequenceProfile.getProfile();
            if(profile.isHiddenFromResults()) {
                continue;
            }
            Map<String, Object> profileDto = new HashMap<>();
            profileDto.put("profile", profile.getUid());
            profileDto.put("title", profile.getTitle());
            Integer points = (Integer)mapProfilesPoints.get(profile.getUid());
            if(points == null) {
                points = 0;
            }
            profileDto.put("points", points);
            profilesAnswered.add(profileDto);
        }

        Map<String, Object> data = new HashMap<>();
        data.put("profiles", profilesAnswered);
        return data;
    }

    /**
     * INTRO COMPLETED
     * @param sequenceIntroduction instance of intro view
     */

    public void sequenceIntroductionCompleted(SequenceIntroView sequenceIntroduction) {
        // The intro is removed before the tracked activity starts and the progress control
        // appears.
        cardSupportFrameLayout.removeView(sequenceIntroduction);
        ActivitiesTracker.sharedInstance().activityStarted(sequenceProfiling());
        showProgressControl();
    }


}
