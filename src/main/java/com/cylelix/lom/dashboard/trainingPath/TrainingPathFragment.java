/*
 * Shows the remaining training steps in a list under a title, with an empty-state message, and
 * launches a step's sequence when its row is tapped. onCreateView inflates the layout and binds
 * the views, and then onViewCreated styles and fills them and builds the adapter, so the bound
 * fields are usable only after onCreateView. A tap looks up the Step at that position and, if its
 * sequence can be launched, posts a push navigation event on the default EventBus.
 */
package com.cylelix.lom.dashboard.trainingPath;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import de.greenrobot.event.EventBus;

public class TrainingPathFragment extends Fragment{

    public static final String TrainingPathFragment_DASHBOARD_KEY = "trainingPath";

    @Bind(R.id.list_view)
    protected ListView listView;
    @Bind(R.id.empty)
    protected TextView emptyTextView;
    @Bind(R.id.title)
    protected TextView titleTextView;
    private TrainingPathFragmentAdapter adapter;


    public TrainingPathFragment() {
    }

    public static TrainingPathFragment newInstance() {
        TrainingPathFragment fragment = new TrainingPathFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_training_path, container, false);
        // Binding fills listView, emptyTextView and titleTextView, which onViewCreated
        // dereferences right after this returns.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // configure TextViews
        ConfigurationManager.sharedInstance().configureTextView(titleTextView, "settings.title.text", "dashboardTitle", "settings.title.text");
        ConfigurationManager.sharedInstance().configureTextView(emptyTextView, "trainingPath.emptyPath.text", "title", "trainingPath.emptyPath.text");

        // set text of TextViews
        titleTextView.setText(LocalizationManager.sharedInstance().localizedString("TrainingPathViewController.title"));
        emptyTextView.setText(LocalizationManager.sharedInstance().localizedString("TrainingPathViewController.noSteps.caption"));

        listView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("trainingPath.background"));

        // The adapter loads and sorts the remaining steps in its constructor, so whether it is
        // empty is known immediately below.
        adapter = new TrainingPathFragmentAdapter(getActivity());
        listView.setAdapter(adapter);

        // Exactly one of the list and the empty message is visible: with zero steps the list is
        // GONE and the message is shown, otherwise the reverse.
        listView.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
        emptyTextView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);

    }


    @OnItemClick(R.id.list_view)
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cast holds because the adapter only ever adds Step objects. A step without a
        // sequence, or one whose sequence cannot be launched, ignores the tap.
        Sequence sequence = ((Step)adapter.getItem(position)).getSequence();
        if ( sequence != null && sequence.canBeLaunch(getActivity())) {
            EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(sequence));
        }

    }
}
