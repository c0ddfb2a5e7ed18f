/*
 * Renders each list item as a row showing a toolbox sequence's title, a banner tinted with the
 * sequence's color and a list arrow picto. getView reuses the recycled row when one is passed in,
 * otherwise it inflates the row layout. It then casts the item at the position to SequenceToolbox
 * and styles the row through the ConfigurationManager and AssetsManager singletons. Items are held
 * as RootObject, so any added item that is not a SequenceToolbox fails the cast at runtime.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingToolbox.toolboxSequencesList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrora.colorUtils.ColorUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.impl.SequenceToolbox;
import com.cylelix.lom.data.model.impl.ToolboxCategory;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

public class ToolboxSequenceListFragmentAdapter extends ArrayAdapter<RootObject> {

    private LayoutInflater layoutInflater;
    private ToolboxCategory category;


    public ToolboxSequenceListFragmentAdapter(Context context, ToolboxCategory category) {
        // The row layout is passed to the base adapter but no items are, so the list starts empty
        // and rows appear only after items are added.
        super(context, R.layout.fragment_toolbox_sequence_list_fragment_adapter);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.category = category;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ROW INFLATION
        View rowView = convertView;
        SequenceToolbox sequence;

        // A null convertView means no recycled row is available; otherwise the old row is reused
        // and every view in it is overwritten below.
        if (rowView == null)
        {
            // Get a new instance of the row layout view
            rowView = layoutInflater.inflate(R.layout.fragment_toolbox_sequence_list_fragment_adapter, parent, false);
        }

        // Get the data item for this position
        sequence = (SequenceToolbox) getItem(position);

        // get references to view
        TextView title = (TextView)rowView.findViewById(R.id.title_text_view);
        ImageView pictoImageView = (ImageView) rowView.findViewById(R.id.picto_image_view);
        View banner = rowView.findViewById(R.id.banner_view);

        //color and font (from ConfigurationManager)
        ConfigurationManager.sharedInstance().configureTextView(title, "cells.text", "cellTitle", "cells.text");
        rowView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("cells.contentBackground"));
        banner.setBackgroundColor(ColorUtils.representedColorProtected(sequence.getColor()));
        pictoImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/picto/picto_list_arrow.png"));

        //set data
        title.setText(sequence.getTitle());

        return rowView;
    }

}
