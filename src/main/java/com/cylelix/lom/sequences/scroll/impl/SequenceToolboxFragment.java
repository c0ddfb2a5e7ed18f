/*
 * Shows a toolbox sequence through the shared scrolling fragment, using the default sequence
 * layout. newInstance puts only the sequence uid under "id" in the arguments. No adapter,
 * lifecycle or event handling is overridden here.
 */
package com.cylelix.lom.sequences.scroll.impl;

import android.os.Bundle;

import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceToolbox;
import com.cylelix.lom.sequences.scroll.SequenceScrollProgressFragment;

public class SequenceToolboxFragment extends SequenceScrollProgressFragment {

    public static SequenceToolboxFragment newInstance(Sequence sequence)
    {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());

        SequenceToolboxFragment fragment = new SequenceToolboxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_default;
    }

    private SequenceToolbox sequenceToolbox(){
        return (SequenceToolbox)sequence;
    }

}
