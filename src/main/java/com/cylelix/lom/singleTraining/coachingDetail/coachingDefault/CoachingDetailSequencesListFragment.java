/*
 * Lists a coaching's sequences and opens one on tap. newInstance keeps only the coaching uid,
 * onCreate reloads the coaching from it, and onViewCreated builds the adapter for the list.
 * onItemClick, wired by the view binder, reads the tapped sequence back from that adapter.
 * Navigation happens only by posting a NavigationEvent, and only when the sequence says it can be
 * launched.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingDefault;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import de.greenrobot.event.EventBus;

/**
 * First page of a standard coaching: its sequences, each with its lock or progress. A tap opens
 * the sequence when it can be launched.
 */
public class CoachingDetailSequencesListFragment extends Fragment {

    @Bind(R.id.list_view)
    protected ListView listView;

    private Coaching coaching;
    private CoachingDetailSequencesListFragmentAdapter adapter;

    public static CoachingDetailSequencesListFragment newInstance(Coaching coachingInput) {
        Bundle arguments = new Bundle();
        arguments.putString("id", coachingInput.getUid());
        CoachingDetailSequencesListFragment fragment = new CoachingDetailSequencesListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // coaching is set only here, and onViewCreated passes it to the adapter.
            coaching = (Coaching) EntitiesFactory.entityForUID("Coaching", arguments.getString("id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coaching_detail_sequences_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same colour key as the pager background set by CoachingDetailDefaultFragment,
        // so the list page matches the pager behind it.
        listView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("cells.supportBackground"));
        adapter = new CoachingDetailSequencesListFragmentAdapter(getActivity(), coaching);
        listView.setAdapter(adapter);
    }

    /**
     * canBeLaunch shows the reason itself when the sequence cannot be opened yet.
     */
    @OnItemClick(R.id.list_view)
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter built in onViewCreated maps the row position to its Sequence.
        Sequence sequence = adapter.getItem(position);
        if (sequence.canBeLaunch(getActivity())) {
            // No fragment is opened here; the event goes on the default EventBus for whatever
            // subscriber handles navigation.
            EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(sequence));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listView after the view is destroyed; adapter stays set until the next
        // onViewCreated replaces it.
        ButterKnife.unbind(this);
    }
}
