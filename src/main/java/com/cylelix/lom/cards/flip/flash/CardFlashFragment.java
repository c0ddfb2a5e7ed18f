/*
 * Flash-card variant of the flip fragment: both sides are information fragments built from the
 * same card, the recto one with true and the verso one with false. Only the card's uid travels in
 * the arguments, under "id".
 */
package com.cylelix.lom.cards.flip.flash;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cylelix.lom.R;
import com.cylelix.lom.cards.flip.CardFlipFragment;
import com.cylelix.lom.cards.simple.information.flip.CardInformationFlipFragment;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardFlash;

public class CardFlashFragment extends CardFlipFragment
{
    private CardInformationFlipFragment rectoFragment;
    private CardInformationFlipFragment versoFragment;

    ///////////////////////////////////////////////
    //region Lifecycle
    ///////////////////////////////////////////////

    public static CardFlashFragment newInstance(Card card)
    {
        Bundle arguments = new Bundle();
        arguments.putString("id", card.getUid());

        CardFlashFragment fragment = new CardFlashFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    //endregion

    ///////////////////////////////////////////////
    //region CardFragment
    ///////////////////////////////////////////////

    @Override
    protected int fragmentLayout()
    {
        return R.layout.fragment_card_flash;
    }

    //endregion

    ///////////////////////////////////////////////
    //region Layout
    ///////////////////////////////////////////////

    private CardFlash cardFlash()
    {
        // Casts the base class's card, so a card of any other type throws ClassCastException here.
        return (CardFlash) card;
    }

    @Override
    protected Fragment rectoFragment()
    {
        // Created on the first call and cached, so the instance that onViewCreated adds is the
        // same one this field holds.
        if (rectoFragment == null)
            rectoFragment = CardInformationFlipFragment.newInstance(cardFlash(), true);

        return rectoFragment;
    }

    @Override
    protected Fragment versoFragment()
    {
        // Same lazy creation as the recto, with false as the second argument.
        if (versoFragment == null)
            versoFragment = CardInformationFlipFragment.newInstance(cardFlash(), false);

        return versoFragment;
    }

    //endregion
}
