/*
 * Shows one level of a coaching toolbox as a list and pushes the next screen when a row is tapped.
 * The fragment is built around either a coaching or a toolbox category, identified by a uid in its
 * arguments. onCreate resolves that uid to entities. onViewCreated fills the header and an adapter
 * with rows: sequences first (coaching only), then categories, each sorted by position.
 * onItemClick maps a tapped row back to those lists. Navigation is done by posting
 * NavigationEvents on the default EventBus, so a tapped row opens another level of this fragment,
 * a sequence list or a single sequence screen.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingToolbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.CoachingToolbox;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceOpenURL;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.messagePopup.MessagePopupFragment;
import com.cylelix.lom.singleTraining.coachingDetail.CoachingDetailFragment;
import com.cylelix.lom.singleTraining.coachingDetail.coachingToolbox.toolboxSequencesList.ToolboxSequenceListFragment;
import com.cylelix.lom.utils.analytics.GATracker;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.factories.SequenceFragmentFactory;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CoachingDetailToolboxFragment extends CoachingDetailFragment {

    /**
     * onViewCreated treats a non-null toolboxCategory as the category mode and otherwise uses
     * coaching, which must then be a CoachingToolbox.
     */
    private Coaching coaching;
    private List<ToolboxCategory> categoriesList;
    /**
     * Stays null on a category screen, where the list shows no sequence rows.
     */
    private List<Sequence> profilingList;
    private ToolboxCategory toolboxCategory;
    private CoachingDetailToolboxFragmentAdapter adapter;

    /**
     * Only the coaching's uid goes into the arguments, and onCreate looks the entity up again from
     * it.
     */
    public static CoachingDetailToolboxFragment newInstance(Coaching coachingInput) {
        Bundle arguments = new Bundle();
        arguments.putString("id", coachingInput.getUid());
        CoachingDetailToolboxFragment fragment = new CoachingDetailToolboxFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Uses the same "id" key as the coaching variant, so the bundle alone does not say which type
     * the uid belongs to.
     */
    public static CoachingDetailToolboxFragment newInstance(ToolboxCategory toolboxCategoryInput) {
        Bundle arguments = new Bundle();
        arguments.putString("id", toolboxCategoryInput.getUid());
        CoachingDetailToolboxFragment fragment = new CoachingDetailToolboxFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (coaching != null) {
            outState.putString("id", coaching.getUid());
        }
        if (toolboxCategory != null) {
            outState.putString("id", toolboxCategory.getUid());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The one uid is resolved both as a Coaching and as a ToolboxCategory, and later code
            // branches on which of the two fields is non-null.
            coaching = (Coaching) EntitiesFactory.entityForUID("Coaching", arguments.getString("id"));
            toolboxCategory = (ToolboxCategory) EntitiesFactory.entityForUID("ToolboxCategory", arguments.getString("id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_training_coaching_detail_toolbox, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConfigurationManager.sharedInstance().configureTextView(titleTextView, "toolbox.header.text", "bigTitle", "toolbox.header.text");

        if (toolboxCategory != null) {
            // Children are sorted ascending by position, so positions 2, 0, 1 become 0, 1, 2;
            // pushCategoryAtIndex indexes into this sorted order.
            this.categoriesList = toolboxCategory.getChildren().list();
            Collections.sort(categoriesList, new Comparator<ToolboxCategory>() {
                @Override
                public int compare(ToolboxCategory lhs, ToolboxCategory rhs) {
                    return lhs.getPosition() - rhs.getPosition();
                }
            });
            // With no sequence rows, a clicked row maps directly to a category index.
            this.profilingList = null;
            this.titleTextView.setText(toolboxCategory.getTitle());
            backgroundImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(toolboxCategory.getImage(), Bitmap.Config.RGB_565));
            this.adapter = new CoachingDetailToolboxFragmentAdapter(getActivity(), toolboxCategory);
        } else {
            // In this branch the coaching must be a CoachingToolbox, or the cast throws
            // ClassCastException.
            this.categoriesList = ((CoachingToolbox) coaching).getToolboxCategories().list();
            Collections.sort(categoriesList, new Comparator<ToolboxCategory>() {
                @Override
                public int compare(ToolboxCategory lhs, ToolboxCategory rhs) {
                    return lhs.getPosition() - rhs.getPosition();
                }
            });
            // Sequences are sorted by position as well, so their rows line up with the offset
            // arithmetic in onItemClick.
            this.profilingList = coaching.getSequences().list();
            Collections.sort(profilingList, new Comparator<Sequence>() {
                @Override
                public int compare(Sequence lhs, Sequence rhs) {
                    return lhs.getPosition() - rhs.getPosition();
                }
            });
            this.titleTextView.setText(coaching.getTitle());
            backgroundImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(coaching.getImage(), Bitmap.Config.RGB_565));
            this.adapter = new CoachingDetailToolboxFragmentAdapter(getActivity(), coaching);
        }

        listView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("cells.supportBackground"));

        titleTextView.setTextColor(ConfigurationManager.sharedInstance().colorForKey("toolbox.header.text"));

        // Sequences are added before categories, and onItemClick relies on this order when it
        // splits a row position.
        if (profilingList != null) {
            for (Sequence profiling : profilingList) {
                adapter.add(profiling);
            }
        }

        for (ToolboxCategory category : categoriesList) {
            adapter.add(category);
        }

        listView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        GATracker.sharedInstance().view("Toolbox");

        // If the configuration has no value for the key, the introduction is shown; a non-Boolean
        // value would fail the cast below.
        boolean hideCoachingIntroductionMessage = false;
        if (ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("hideCoachingIntroductionMessage") != null) {
            hideCoachingIntroductionMessage = (Boolean) ConfigurationManager.sharedInstance().valueForApplicationConfigurationKey("hideCoachingIntroductionMessage");
        }
        // Only a coaching screen can show the introduction popup.
        if (coaching != null && !hideCoachingIntroductionMessage && coaching.isShouldDisplayIntroduction()) {
            Realm realm = RealmManager.sharedInstance().getDefaultRealm();
            // The flag is cleared in a Realm write transaction before the popup is posted, so the
            // introduction appears once and not on later resumes.
            realm.beginTransaction();
            coaching.setShouldDisplayIntroduction(false);
            realm.commitTransaction();

            MessagePopupFragment messagePopup = MessagePopupFragment.newInstance();
            messagePopup.showMessage(coaching.coachingPresentationMessage(), AssetsManager.sharedInstance().imageForFile("ui/popup/coaching_introduction.png"));
            // The popup is pushed as a modal event, so showing it is left to whoever handles
            // NavigationEvents on the bus.
            EventBus.getDefault().post(NavigationEvent.pushModalEvent(messagePopup));
        }
    }

    @OnItemClick(R.id.list_view)
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (coaching != null) {
            // Sequences are listed first, followed by the categories
            if (position < coaching.getSequences().size()) {
                Sequence element = (Sequence) adapter.getItem(position);
                // URL sequences are pushed as the sequence object itself rather than as a fragment
                // from SequenceFragmentFactory.
                if (element instanceof SequenceOpenURL) {
                    EventBus.getDefault().post(NavigationEvent.pushNavigationEvent((SequenceOpenURL) element));
                } else {
                    EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(SequenceFragmentFactory.fragmentForSequence(element)));
                }
            } else {
                // Subtracting the sequence count turns a row into a category index: with 2
                // sequences, row 3 maps to categoriesList index 1.
                this.pushCategoryAtIndex(position - coaching.getSequences().size());
            }
        } else {
            // A category screen has no sequence rows, so the row position is already the category
            // index.
            this.pushCategoryAtIndex(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the view is destroyed so the fragment does not keep
        // them.
        ButterKnife.unbind(this);
    }

    @Bind(R.id.list_view)
    protected ListView listView;

    @Bind(R.id.toolbox_background_image_view)
    protected ImageView backgroundImageView;

    @Bind(R.id.toolbox_title_text_view)
    protected TextView titleTextView;

    /**
     * Chooses the next screen from the category's contents. Subcategories open another toolbox
     * level, exactly one sequence opens that sequence directly, and zero or several sequences open
     * the sequence list.
     */
    private void pushCategoryAtIndex(int index) {
        ToolboxCategory toolboxCategory = this.categoriesList.get(index);
        if (toolboxCategory.getChildren().size() > 0) {
            EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(CoachingDetailToolboxFragment.newInstance(toolboxCategory)));
        } else if (toolboxCategory.getSequences().size() == 1) {
            EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(SequenceFragmentFactory.fragmentForSequence((Sequence) toolboxCategory.getSequences().first())));
        } else {
            EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(ToolboxSequenceListFragment.newInstance(toolboxCategory)));
        }
    }
}
