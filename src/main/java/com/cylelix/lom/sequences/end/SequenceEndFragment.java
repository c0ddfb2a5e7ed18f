package com.cylelix.lom.sequences.end;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.events.NavigationEvent;

import de.greenrobot.event.EventBus;

/**
 * Base of the page shown after a sequence. The sequence is read from the "id" argument in
 * onCreate; subclasses inflate fragmentLayout() and bind their own views in onCreateView.
 */
public abstract class SequenceEndFragment extends Fragment {

    protected Sequence sequence;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            sequence = (Sequence) EntitiesFactory.entityForUID("Sequence", arguments.getString("id"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected abstract int fragmentLayout();

    /**
     * Leaves the sequence: the end page lives inside the sequence fragment, so popping the top
     * back stack entry closes both.
     */
    protected void back() {
        EventBus.getDefault().post(NavigationEvent.popNavigationEvent());
    }
}
