package com.cylelix.lom.cards;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Card;

/**
 * Base of every card page. The card is read from the "id" argument in onCreate, so subclasses can
 * use it from super.onCreate on; the view is fragmentLayout(), bound before onViewCreated.
 */
public abstract class CardFragment extends Fragment {

    protected Card card;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The stored object may be a more specific card (quiz, flash...), which subclasses
            // cast to.
            card = (Card) EntitiesFactory.entityForUID("Card", arguments.getString("id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fragmentLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    protected abstract int fragmentLayout();
}
