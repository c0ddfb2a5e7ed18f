/*
 * Drives the home screen: a header promoting the learner's suggested step above a horizontal list
 * of coachings. onViewCreated builds the list and styles the header once per view. Each time the
 * screen resumes, onResume re-reads the suggested step and fills the header with that step's
 * sequence, a path-completed image or the last coaching toolbox. Clicking the header image or
 * button uses the stored suggestedStep to push the sequence's fragment over the event bus or to
 * open a coaching. Between onStart and onStop the fragment is registered on the EventBus,
 * refreshes the list on unlock events and reports its visibility to the host activity, which must
 * implement Listener.
 */
package com.cylelix.lom.singleTraining.home;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.CoachingToolbox;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceToolbox;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.events.UnlockConditionRefreshEvent;
import com.cylelix.lom.utils.analytics.GATracker;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.factories.SequenceFragmentFactory;
import com.cylelix.lom.utils.localization.LocalizationManager;
import com.cylelix.lom.views.DividerItemDecorator;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * When this asset exists it is shown once no suggested step remains; otherwise the header
     * falls back to the last coaching toolbox.
     */
    public static final String TRAINING_PATH_COMPLETED_IMAGE_NAME = "ui/home/training_path_completed.png";


    /**
     * Uses the simple class name as the back-stack tag.
     */
    public static final String backStackCode() {
        return HomeFragment.class.getSimpleName();
    }

    @Bind(R.id.home_image_view)
    protected ImageView imageView;

    @Bind(R.id.next_activity_button)
    protected ImageButton nextActivityButton;


    @Bind(R.id.title_text_view)
    protected TextView titleTextView;

    @Bind(R.id.caption_text_view)
    protected TextView captionTextView;

    @Bind(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @Bind(R.id.header_content)
    protected LinearLayout headerContentView;

    private CoachingsAdapter adapter;

    /**
     * Set in onResume and read by showSuggestedSequence; null means no step is left.
     */
    private Step suggestedStep;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding here fills the fields before onViewCreated uses them; onDestroyView undoes it.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConfigurationManager configuration = ConfigurationManager.sharedInstance();

        //Coaching Recycler View

        List<Coaching> coachings = Coaching.visiblesCoachingsRequest();

        adapter = new CoachingsAdapter(coachings);

        // Coachings scroll horizontally, in the order the request returns them.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        recyclerView.setBackgroundColor(configuration.colorForKey("cells.supportBackground"));

        int recyclerViewPadding = getResources().getDimensionPixelSize(R.dimen.home_coaching_list_padding);

        DividerItemDecorator spacingDecorator = new DividerItemDecorator(view.getContext(), recyclerViewPadding, true, true);
        recyclerView.addItemDecoration(spacingDecorator);


        StateListDrawable actionDrawable = new StateListDrawable();

        // StateListDrawable uses the first state set that matches, so the pressed image must be
        // added before the wildcard, which matches every state.
        actionDrawable.addState(new int[]{android.R.attr.state_pressed},
                AssetsManager.sharedInstance().imageForFile("ui/home/picto_suggested_activity_highlighted.png")
        );

        actionDrawable.addState(StateSet.WILD_CARD,
                AssetsManager.sharedInstance().imageForFile("ui/home/picto_suggested_activity.png")
        );

        nextActivityButton.setImageDrawable(actionDrawable);


        //TopView Texts

        configuration.configureTextView(titleTextView, "home.featured.text",
                "homeActivity", "home.featured.text");
        titleTextView.setLineSpacing(1.0f, 1.0f);

        configuration.configureTextView(captionTextView, "home.featured.text",
                "bigTitle", "home.featured.text");
        captionTextView.setLineSpacing(1.0f, 1.0f);

        // overlay

        GradientDrawable gd = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0, 0xB3000000});
        // The gradient runs from fully transparent at the top to black at alpha 0xB3 (179 of 255)
        // at the bottom, darkening the lower part behind the texts.
        headerContentView.setBackgroundDrawable(gd);

    }


    @Override
    public void onResume() {
        super.onResume();

        // Read on every resume, so progress made on other screens changes the header.
        suggestedStep = User.currentUser().getLearner().getSuggestedStep();

        GATracker.sharedInstance().view("Home");


        if (suggestedStep != null) {
            nextActivityButton.setVisibility(View.VISIBLE);
            Sequence sequence = suggestedStep.getSequence();

            String imagePath;
            // Toolbox sequences reach their coaching through their toolbox category and others
            // reach it directly, so the image lookup differs by type.
            if (sequence.sequenceType() == SequenceType.Toolbox) {
                // WARNING : Cast to specific SequenceToolbox type
                imagePath = ((SequenceToolbox) sequence).getToolboxCategory().getCoaching().getImage();
            } else {
                imagePath = sequence.getCoaching().getImage();
            }

            AssetsManager.sharedInstance().setImageFromFile(imagePath, imageView, true, false);

            titleTextView.setText(sequence.getTitle());
            // The caption differs for the learner's first step.
            captionTextView.setText(suggestedStep.isFirst() ?
                    LocalizationManager.sharedInstance().localizedString("HomeTopViewController.firstSuggestedActivity.caption") :
                    LocalizationManager.sharedInstance().localizedString("HomeTopViewController.suggestedActivity.caption")
            );

        } else {

            // show path completed or next upcoming coaching

            if (AssetsManager.sharedInstance().fileExists(TRAINING_PATH_COMPLETED_IMAGE_NAME)) {

                // The button is hidden and the header shows the completion text and image.
                nextActivityButton.setVisibility(View.GONE);

                titleTextView.setText(LocalizationManager.sharedInstance().localizedString("HomeTopViewController.noMoreSteps.caption"));
                captionTextView.setText("");

                AssetsManager.sharedInstance().setImageFromFile(TRAINING_PATH_COMPLETED_IMAGE_NAME, imageView, true, false);

            } else {
                List<CoachingToolbox> coachingToolboxes = CoachingToolbox.allCoachingToolboxesRequest();
                // Takes the last toolbox in the request's order; an empty list would make get
                // throw IndexOutOfBoundsException.
                Coaching coaching = coachingToolboxes.get(coachingToolboxes.size() - 1);

                nextActivityButton.setVisibility(View.VISIBLE);

                titleTextView.setText(coaching.getTitle());
                captionTextView.setText(LocalizationManager.sharedInstance().localizedString("HomeTopViewController.nextSteps.caption"));

                AssetsManager.sharedInstance().setImageFromFile(coaching.getImage(), imageView, true, false);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration pairs with the unregister in onStop, so onEvent runs only while the
        // fragment is started.
        EventBus.getDefault().register(this);


        // The host check runs on every start, after registering on the bus, and throws if the
        // activity lacks the interface.
        if (getActivity() instanceof Listener == false) {
            throw new IllegalStateException("Activity should implement HomeFragment.Listener");
        }

        listener = (Listener) getActivity();
        listener.onHomeFragmentShown(true);
    }

    @Override
    public void onStop() {
        // Unregistering first stops unlock events from reaching the list after the fragment stops.
        EventBus.getDefault().unregister(this);

        if (listener != null) {
            // Tells the host the home screen is hidden, mirroring the true sent in onStart.
            listener.onHomeFragmentShown(false);
        }

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields so the fragment does not hold views after they are
        // destroyed.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }


    // START suggested sequence

    @OnClick({R.id.home_image_view, R.id.next_activity_button})
    public void showSuggestedSequence() {

        // Without a suggested step, a click opens the last coaching toolbox, the same one onResume
        // shows when the completed image is absent.
        if (suggestedStep == null) {
            GATracker.sharedInstance().uiEvent("userDidSelectSuggestedActivityAllCoachingsCompleted");
            List<CoachingToolbox> coachingToolboxes = CoachingToolbox.allCoachingToolboxesRequest();
            Coaching coaching = coachingToolboxes.get(coachingToolboxes.size() - 1);
            MainActivity.showCoaching(getContext(), coaching);
        } else {

            Sequence sequence = suggestedStep.getSequence();

            GATracker.sharedInstance().uiEvent("userDidSelectSuggestedActivity");

            // Navigation happens only if canBeLaunch returns true; otherwise nothing is pushed
            // here.
            if (sequence.canBeLaunch(getActivity()) == true) {

                EventBus.getDefault().post(
                        NavigationEvent.pushNavigationEvent(
                                SequenceFragmentFactory.fragmentForSequence(sequence)
                        )
                );

            }
        }
    }

    @OnTouch(R.id.home_image_view)
    public boolean onTouch(View v, MotionEvent event) {

        // Mirrors the image's touch onto the button's pressed state, so the button's pressed image
        // shows while the image is held.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            nextActivityButton.setPressed(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            nextActivityButton.setPressed(false);
        }

        // Returning false leaves the touch unconsumed, so the click listener still runs.
        return false;
    }

    public void onEvent(UnlockConditionRefreshEvent ignored) {
        // Rebinds every card so lock and progress indicators reflect the refresh.
        adapter.notifyDataSetChanged();
    }

    // callback to the Activity

    private Listener listener;

    /**
     * The host activity implements this to learn when the home screen starts and stops being
     * shown.
     */
    public static interface Listener {
        void onHomeFragmentShown(boolean shown);
    }

}
