/*
 * Turns the toolbox fragment's mixed list of Sequence and ToolboxCategory objects into rows that
 * share one cell layout. The fragment adds rows through ArrayAdapter.add. getView styles each row
 * with ConfigurationManager colors, then sets the title and icon by the row's runtime type: a
 * fixed completed-profiling picto for sequences, and a next arrow that changes when pressed for
 * categories.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingToolbox;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

public class CoachingDetailToolboxFragmentAdapter extends ArrayAdapter<RootObject> {

    private Coaching coaching;
    private LayoutInflater layoutInflater;
    private ToolboxCategory toolboxCategory;

    //region Lifecycle
    public CoachingDetailToolboxFragmentAdapter(Context context, Coaching coachingInput) {
        // getView inflates this same layout itself, so ArrayAdapter's default row building is not
        // used.
        super(context, R.layout.view_sequence_toolbox_line_cell);
        // The inflater is fetched once here and reused for every row.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coaching = coachingInput;
    }

    public CoachingDetailToolboxFragmentAdapter(Context context, ToolboxCategory toolboxCategory) {
        super(context, R.layout.view_sequence_toolbox_line_cell);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.toolboxCategory = toolboxCategory;
    }
    //endregion

    //region ListAdapter
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // A recycled view still shows its previous row, which is why colors, text style and
        // content are set again below on each call.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.view_sequence_toolbox_line_cell, parent, false);
        } else {
            view = convertView;
        }

        TextView titleTextView = (TextView) view.findViewById(R.id.toolboox_cell_title_text_view);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.toolboox_cell_picto_image_view);

        titleTextView.setTextColor(ConfigurationManager.sharedInstance().colorForKey("toolbox.cell.text"));
        view.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("cells.contentBackground"));
        ConfigurationManager.sharedInstance().configureTextView(titleTextView, "cells.text", "title", "toolbox.cell.text");

        // Sequence rows get a static icon with no pressed state, unlike category rows.
        if (getItem(position) instanceof Sequence) {
            Sequence profiling = (Sequence) getItem(position);
            titleTextView.setText(profiling.getTitle());
            imageButton.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/picto/picto_profiling_completed.png"));
        }

        if (getItem(position) instanceof ToolboxCategory) {
            ToolboxCategory toolboxCategory = (ToolboxCategory) getItem(position);

            titleTextView.setText(toolboxCategory.getTitle());

            // The pressed state is added before the wildcard because a StateListDrawable uses the
            // first entry that matches, and WILD_CARD matches every state.
            StateListDrawable actionDrawable = new StateListDrawable();
            actionDrawable.addState(new int[]{android.R.attr.state_pressed}, AssetsManager.sharedInstance().imageForFile("ui/toolbox/picto_toolbox_next_highlighted.png"));
            actionDrawable.addState(StateSet.WILD_CARD, AssetsManager.sharedInstance().imageForFile("ui/toolbox/picto_toolbox_next.png"));

            imageButton.setImageDrawable(actionDrawable);
        }

        return view;
    }
    //endregion
}
