/*
 * Shows the sequences of one toolbox category. newInstance stores the category's uid, onCreate
 * resolves it to the entity, onCreateView inflates and binds the views, and onViewCreated fills
 * the header and the list. A tap posts a navigation event carrying the fragment for the tapped
 * sequence, and onDestroyView unbinds the views. Create it through newInstance so that the
 * category is known by the time onViewCreated reads it.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingToolbox.toolboxSequencesList;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.SequenceToolbox;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.factories.SequenceFragmentFactory;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sequences of a toolbox category that has no sub-categories, by position, under the category's
 * image and title. A tap opens the sequence.
 */
public class ToolboxSequenceListFragment extends Fragment {

    @Bind(R.id.list_view)
    protected ListView listView;

    @Bind(R.id.toolbox_background_image_view)
    protected ImageView backgroundImageView;

    @Bind(R.id.toolbox_title_text_view)
    protected TextView titleTextView;

    private ToolboxCategory toolboxCategory;
    private ToolboxSequenceListFragmentAdapter adapter;

    public static ToolboxSequenceListFragment newInstance(ToolboxCategory toolboxCategoryInput) {
        Bundle arguments = new Bundle();
        // Only the uid goes into the arguments; onCreate looks the category up again from it, also
        // when the fragment is recreated from its saved arguments.
        arguments.putString("id", toolboxCategoryInput.getUid());
        ToolboxSequenceListFragment fragment = new ToolboxSequenceListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            toolboxCategory = (ToolboxCategory) EntitiesFactory.entityForUID("ToolboxCategory", arguments.getString("id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toolbox_sequence_list, container, false);
        // Binding here fills the three view fields and attaches the click listener, which
        // onViewCreated and onItemClick rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConfigurationManager configuration = ConfigurationManager.sharedInstance();

        configuration.configureTextView(titleTextView, "toolbox.header.text", "bigTitle", "toolbox.header.text");
        titleTextView.setText(toolboxCategory.getTitle());
        // RGB_565 stores each pixel in two bytes without alpha, half the memory of ARGB_8888.
        backgroundImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(toolboxCategory.getImage(), Bitmap.Config.RGB_565));
        listView.setBackgroundColor(configuration.colorForKey("cells.supportBackground"));

        adapter = new ToolboxSequenceListFragmentAdapter(getActivity(), toolboxCategory);
        // The rows are added in ascending position order before the adapter is given to the list.
        for (SequenceToolbox sequence : sortedSequences(toolboxCategory)) {
            adapter.add(sequence);
        }
        listView.setAdapter(adapter);
    }

    @OnItemClick(R.id.list_view)
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's rows, so it picks the sequence shown in the tapped row.
        SequenceToolbox sequence = (SequenceToolbox) adapter.getItem(position);
        // Navigation is requested by posting on the default EventBus rather than by a fragment
        // transaction here.
        EventBus.getDefault().post(NavigationEvent.pushNavigationEvent(SequenceFragmentFactory.fragmentForSequence(sequence)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null; the adapter field keeps the last adapter.
        ButterKnife.unbind(this);
    }

    /**
     * The rows of the list: the category's sequences by ascending position.
     */
    static List<SequenceToolbox> sortedSequences(ToolboxCategory toolboxCategory) {
        // The list from list() is sorted itself and returned. For example, positions 3 and 1 give
        // 3 - 1 = 2, a positive result, so position 1 comes first; equal positions give 0 and keep
        // their order, since Collections.sort is stable.
        List<SequenceToolbox> sequences = toolboxCategory.getSequences().list();
        Collections.sort(sequences, new Comparator<SequenceToolbox>() {
            @Override
            public int compare(SequenceToolbox lhs, SequenceToolbox rhs) {
                return lhs.getPosition() - rhs.getPosition();
            }
        });
        return sequences;
    }
}
