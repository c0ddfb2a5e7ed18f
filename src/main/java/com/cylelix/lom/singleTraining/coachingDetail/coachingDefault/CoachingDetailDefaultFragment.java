package com.cylelix.lom.singleTraining.coachingDetail.coachingDefault;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.messagePopup.MessagePopupFragment;
import com.cylelix.lom.singleTraining.coachingDetail.CoachingDetailFragment;
import com.cylelix.lom.utils.analytics.GATracker;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.viewpagerindicator.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

/**
 * Detail of a standard coaching: a header with its image and title over a pager whose first page
 * lists the sequences and whose second page, present only when the coaching has a description,
 * shows that description.
 */
public class CoachingDetailDefaultFragment extends CoachingDetailFragment {

    @Bind(R.id.background_image_view)
    protected ImageView backgroundImageView;

    @Bind(R.id.title_text_view)
    protected TextView titleTextView;

    @Bind(R.id.view_pager)
    protected ViewPager viewPager;

    @Bind(R.id.indicator)
    protected CirclePageIndicator pageIndicator;

    private Coaching coaching;
    private CoachingDetailDefaultFragmentPagerAdapter adapter;

    public static CoachingDetailDefaultFragment newInstance(Coaching coachingInput) {
        Bundle arguments = new Bundle();
        arguments.putString("id", coachingInput.getUid());
        CoachingDetailDefaultFragment fragment = new CoachingDetailDefaultFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            coaching = (Coaching) EntitiesFactory.entityForUID("Coaching", arguments.getString("id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coaching_detail_default, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConfigurationManager configuration = ConfigurationManager.sharedInstance();

        configuration.configureTextView(titleTextView, "coaching.header.text", "bigTitle", "coaching.header.text");
        titleTextView.setText(coaching.getTitle());
        backgroundImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(coaching.getImage(), Bitmap.Config.RGB_565));

        // The pages are nested in this fragment, so they need the child fragment manager.
        adapter = new CoachingDetailDefaultFragmentPagerAdapter(getChildFragmentManager(), coaching);
        viewPager.setAdapter(adapter);
        viewPager.setBackgroundColor(configuration.colorForKey("cells.supportBackground"));

        // CirclePageIndicator requires the pager to already have its adapter.
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setFillColor(configuration.colorForKey("coaching.bullet.current"));
        pageIndicator.setPageColor(configuration.colorForKey("coaching.bullet.other"));
        // Without a description there is a single page, and no bullets to show.
        pageIndicator.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        GATracker.sharedInstance().view("Coaching");

        // Same introduction message as the toolbox detail: shown once, unless the application
        // configuration hides it.
        boolean hideCoachingIntroductionMessage = false;
        if (ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("hideCoachingIntroductionMessage") != null) {
            hideCoachingIntroductionMessage = (Boolean) ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("hideCoachingIntroductionMessage");
        }
        if (!hideCoachingIntroductionMessage && coaching.isShouldDisplayIntroduction()) {
            // The flag is persisted as false before the popup is posted, so later resumes do not
            // show the introduction again.
            Realm realm = RealmManager.sharedInstance().getDefaultRealm();
            realm.beginTransaction();
            coaching.setShouldDisplayIntroduction(false);
            realm.commitTransaction();

            MessagePopupFragment messagePopup = MessagePopupFragment.newInstance();
            messagePopup.showMessage(coaching.coachingPresentationMessage(), AssetsManager.sharedInstance().imageForFile("ui/popup/coaching_introduction.png"));
            EventBus.getDefault().post(NavigationEvent.pushModalEvent(messagePopup));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
