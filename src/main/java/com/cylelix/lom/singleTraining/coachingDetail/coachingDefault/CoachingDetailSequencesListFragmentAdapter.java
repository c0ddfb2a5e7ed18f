/*
 * ArrayAdapter that lists a Coaching's sequences, copying them in order at construction and
 * rendering each row as a CoachingDetailItemView configured from its Sequence.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingDefault;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.model.impl.Sequence;

public class CoachingDetailSequencesListFragmentAdapter extends ArrayAdapter<Sequence> {

    public CoachingDetailSequencesListFragmentAdapter(Context context, Coaching coaching) {
        // The layout id given to super is not used for drawing rows, because getView is overridden
        // and creates its own views.
        super(context, R.layout.view_sequence_single_training_sequence_list);

        for(Sequence sequence: coaching.getSequences()) {
            add(sequence);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoachingDetailItemView view;

        // New rows use the single-Context constructor, which inflates and binds the layout;
        // recycled rows are cast back to CoachingDetailItemView and reconfigured for the current
        // position.
        if (convertView == null) {
            view = new CoachingDetailItemView(parent.getContext());

        } else {
            view = (CoachingDetailItemView) convertView;
        }
        view.configureWithSequence(getItem(position));

        return view;
    }
}
