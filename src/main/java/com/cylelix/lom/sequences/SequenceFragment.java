package com.cylelix.lom.sequences;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Sequence;

/**
 * Base of every sequence screen. The sequence is read from the "id" argument in onCreate, so
 * subclasses can use it right after super.onCreate. Each new view gets a fresh intro view, which
 * subclasses configure and add to their layout.
 */
public abstract class SequenceFragment extends Fragment {

    protected Sequence sequence;
    protected SequenceIntroView sequenceIntroView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The stored object may be a more specific sequence (challenge, memo...), which
            // subclasses cast to.
            sequence = (Sequence) EntitiesFactory.entityForUID("Sequence", arguments.getString("id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        sequenceIntroView = new SequenceIntroView(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected abstract int fragmentLayout();
}
