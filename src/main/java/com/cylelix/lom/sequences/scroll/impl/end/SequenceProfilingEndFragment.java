/*
 * Shows the result of a profiling sequence: each profile's points become a share of a total, and
 * the highest-scoring visible profile becomes the user's profile. The screen shows that profile's
 * description, optionally a per-profile breakdown, and a button that leads either back or to the
 * training path. onViewCreated styles the views. configureEndProfiling must come after it, because
 * it fills the bound views, uses the parser and reads the inherited sequence. It computes
 * profilesData and profilingData, optionally reorders the profiles into the learner's training
 * agenda, and then refreshProfileResult renders everything and decides what the button does.
 */
package com.cylelix.lom.sequences.scroll.impl.end;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.dashboard.DashboardFragment;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.Profile;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceProfile;
import com.cylelix.lom.data.model.impl.SequenceProfiling;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.sequences.end.SequenceEndFragment;
import com.cylelix.lom.singleTraining.home.HomeFragment;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SequenceProfilingEndFragment extends SequenceEndFragment {

    @Bind(R.id.background_image_view)
    protected ImageView backgroundImageView;
    @Bind(R.id.profiling_container_linear_layout)
    protected LinearLayout profilingContainer;
    @Bind(R.id.header_image_view)
    protected ImageView headerImageView;

    @Bind(R.id.profiling_title_text_view)
    protected TextView profilingTitleTextView;
    @Bind(R.id.profiling_profile_text_view)
    protected TextView profilingProfileTextView;
    @Bind(R.id.profiling_result_text_view)
    protected TextView profilingResultTextView;

    @Bind(R.id.back_button)
    protected Button backButton;

    /**
     * Set by configureEndProfiling to the visible profile with strictly the most points; stays
     * null when no visible profile scored above zero, which switches the screen to the
     * no-recommendation text.
     */
    private Profile userProfile;
    private MarkupParser parser;
    /**
     * Decided in refreshProfileResult and read by onButtonClick, so a tap before
     * configureEndProfiling runs takes the plain back path.
     */
    private boolean shouldShowTrainingPath = false;

    /**
     * Visible profiles only, in the sequence's order; one breakdown row is built per entry.
     */
    private List<SequenceProfile> profilesData;
    /**
     * Maps a profile uid to its share of the total points, a Double, or Integer 0 when the total
     * is zero; readers go through Number or ValuesUtils, so both types work.
     */
    private Map<String,Object> profilingData;

    public static SequenceProfilingEndFragment newInstance(Sequence sequence) {
        Bundle args = new Bundle();
        // Only the uid is stored under the "id" key, not the sequence object itself.
        args.putString("id", sequence.getUid());
        SequenceProfilingEndFragment fragment = new SequenceProfilingEndFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_profiling_end;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parser = MarkupParserManager.registeredMarkupParser("endSequenceProfilingParser");

        ConfigurationManager configuration = ConfigurationManager.sharedInstance();
        configuration.configureButton(backButton, "sequence.end.button");
        backButton.setPadding(0,0,0,0);
        // The title gets the "body" style when a detailed breakdown follows and the "bannerTitle"
        // style otherwise.
        configuration.configureTextView(profilingTitleTextView, "sequence.profiling.header.title.text", sequenceProfiling().isShowsDetailedResult() ? "body" : "bannerTitle", "sequence.profiling.header.title.text");
        configuration.configureAlignment(profilingTitleTextView, configuration.alignmentForKey("sequence.profiling.header.title.text"));
        configuration.configureTextView(profilingProfileTextView, "sequence.profiling.header.profile.text", "body", "sequence.profiling.header.profile.text");
        configuration.configureTextView(profilingResultTextView, "sequence.profiling.result.text", "body", "sequence.profiling.result.text");
        backgroundImageView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("sequence.profiling.background"));
        headerImageView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("sequence.profiling.result.overlay.background"));
    }

    @OnClick(R.id.back_button)
    public void onButtonClick() {
        if(shouldShowTrainingPath) {
            // Popping back to the home back-stack entry before pushing the dashboard puts the
            // dashboard on top of home rather than on top of this screen.
            EventBus.getDefault().post(NavigationEvent.popNavigationEvent(HomeFragment.backStackCode()));
            EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(DashboardFragment.newInstance("trainingPath")));
        }
        else {
            back();
        }
    }

    public void configureEndProfiling(Map<String, Object> results) {
        List<SequenceProfile> displayedProfilesData = new ArrayList<>();
        List<SequenceProfile> allProfilesData = new ArrayList<>();
        Map<String,Object> profilingData = new HashMap<>();

        userProfile = null;

        Integer totalPoints = extractTotalPoints(results);
        int maxPoints = 0;
        boolean ignoresEmptyProfiles = sequenceProfiling().isIgnoresEmptyProfiles();
        for (SequenceProfile sequenceProfile: sequenceProfiling().getSequenceProfiles()) {
            Integer points = ValuesUtils.integerFromObject(results.get(sequenceProfile.getProfile().getUid()));
            // With ignoresEmptyProfiles set, a zero-point profile is left out of both lists and of
            // profilingData; otherwise it is kept with share 0.
            if(!(points.intValue()==0 && ignoresEmptyProfiles)) {
                allProfilesData.add(sequenceProfile);
                if(!sequenceProfile.getProfile().isHiddenFromResults()) {
                    displayedProfilesData.add(sequenceProfile);
                    // Strict greater-than keeps the first profile in sequence order on a tie, and
                    // since maxPoints starts at 0 a zero-point profile is never picked.
                    if(points.intValue()>maxPoints) {
                        maxPoints = points.intValue();
                        userProfile = sequenceProfile.getProfile();
                    }
                }
                // Example: with visible A=3 and B=1 and a hidden C=2, totalPoints is 4, so A maps
                // to 0.75, B to 0.25 and C to 0.5, and A becomes userProfile.
                if(totalPoints.intValue()!=0) {
                    profilingData.put(sequenceProfile.getProfile().getUid(), ((double)points.intValue())/(totalPoints.intValue()));
                }
                else {
                    profilingData.put(sequenceProfile.getProfile().getUid(), 0);
                }
            }
        }

        profilesData = displayedProfilesData;
        // The field must be assigned before refreshTrainingAgenda, because its comparator reads
        // this.profilingData rather than the local map.
        this.profilingData = profilingData;

        if(sequenceProfiling().isUpdatesTrainingPath()) {
            // The agenda receives allProfilesData, so hidden profiles take part even though they
            // are not displayed.
            refreshTrainingAgenda(allProfilesData);
        }
        refreshProfileResult();
    }

    /**
     * Sums points of profiles not hidden from results, including profiles that
     * configureEndProfiling drops as empty.
     */
    private int extractTotalPoints(Map<String, Object> results) {
        int totalPoints = 0;
        for (SequenceProfile sequenceProfile: sequenceProfiling().getSequenceProfiles()) {
            // Hidden profiles are left out of the total, so their shares are measured against the
            // visible points only.
            if(!sequenceProfile.getProfile().isHiddenFromResults()) {
                int points = ValuesUtils.integerFromObject(results.get(sequenceProfile.getProfile().getUid()));
                totalPoints += points;
            }
        }
        return totalPoints;
    }

    private void refreshTrainingAgenda(List<SequenceProfile> allProfiles) {
        // Sorts ascending by share: with shares 0.25 and 0.75, the 0.25 profile goes first. On
        // equal shares, the profile with the higher position comes first.
        Collections.sort(allProfiles, new Comparator<SequenceProfile>() {
            @Override
            public int compare(SequenceProfile lhs, SequenceProfile rhs) {
                double rhsScore = ((Number)profilingData.get(rhs.getProfile().getUid())).doubleValue();
                double lhsScore = ((Number)profilingData.get(lhs.getProfile().getUid())).doubleValue();
                return rhsScore < lhsScore ? 1 :
                        rhsScore == lhsScore ? rhs.getPosition() - lhs.getPosition() :
                                -1;
            }
        });
        // The agenda update runs inside a transaction on the default realm, opened here and
        // committed right after.
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        User.currentUser().getLearner().refreshTrainingAgendaWithProfiling(sequenceProfiling(), allProfiles);
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
    }

    private void refreshProfileResult() {
        if(userProfile!=null) {
            profilingTitleTextView.setVisibility(View.VISIBLE);
            profilingTitleTextView.setText(sequenceProfiling().getProfilingResult());
            ConfigurationManager.sharedInstance().configureTextViewWithParser(profilingResultTextView, userProfile.getProfileDescription(), parser);
        }
        else {
            profilingTitleTextView.setVisibility(View.GONE);
            ConfigurationManager.sharedInstance().configureTextViewWithParser(profilingResultTextView, sequenceProfiling().getNoRecommandationText(), parser);
        }

        // The profile title and the breakdown rows appear only when the sequence asks for detailed
        // results and a profile was found.
        if(sequenceProfiling().isShowsDetailedResult() && userProfile!=null) {
            profilingProfileTextView.setVisibility(View.VISIBLE);
            profilingProfileTextView.setText(userProfile.getTitle());
        }
        else {
            profilingProfileTextView.setVisibility(View.GONE);
        }

        if(sequenceProfiling().isShowsDetailedResult() && userProfile!=null) {
            // Each call appends new rows to profilingContainer without removing earlier ones.
            for (int index=0; index<profilesData.size(); index++) {
                ProfilingResultItemView resultItem = new ProfilingResultItemView(getActivity());
                Profile profile = profilesData.get(index).getProfile();
                double value = ValuesUtils.doubleFromObject(profilingData.get(profile.getUid()));
                resultItem.configureWithProfileResult(profile, value);
                profilingContainer.addView(resultItem);
            }
        }

        // Every card of the sequence is marked as displayed, whichever profile won, inside one
        // transaction.
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        for (Card card: sequence.getCards()) {
            card.markAsDisplayed();
        }
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();

        // The training-path button needs both that this sequence updates the training path and
        // that the application's "dashboard" configuration list contains "trainingPath"; that
        // value is cast to ArrayList.
        shouldShowTrainingPath = sequenceProfiling().isUpdatesTrainingPath() && ((ArrayList)ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("dashboard")).contains("trainingPath");
        if(shouldShowTrainingPath) {
            backButton.setText(LocalizationManager.sharedInstance().localizedString("SequenceProfilingEndViewController.showTrainingPath.caption"));
        }
        else {
            backButton.setText(LocalizationManager.sharedInstance().localizedString("globals.continue"));
        }

        // The header image is replaced only when an image name is set and non-empty; otherwise the
        // layout's image stays.
        if(sequenceProfiling().getProfilingImage()!=null && sequenceProfiling().getProfilingImage().length()>0) {
            headerImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(sequenceProfiling().getProfilingImage()));
        }
    }

    private SequenceProfiling sequenceProfiling() {
        // Casting the inherited sequence throws ClassCastException if this fragment holds another
        // kind of sequence.
        return (SequenceProfiling)sequence;
    }

}
