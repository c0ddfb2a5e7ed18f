/*
 * Memo card variant with flipping turned off: only the recto side is added, and it shows a block
 * list passed in directly rather than one loaded from a card.
 */
package com.cylelix.lom.cards.flip.memo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cylelix.lom.data.interfaces.BlockInterface;

import java.util.List;

public class CardMemoCompletionFragment extends CardMemoFragment implements View.OnTouchListener
{
    ///////////////////////////////////////////////
    //region Lifecycle
    ///////////////////////////////////////////////

    public static CardMemoCompletionFragment newInstance()
    {
        return new CardMemoCompletionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disabling here, before onViewCreated runs, keeps the verso child from being added and
        // makes both flip methods do nothing.
        setIsFlipEnabled(false);
    }

    public void configureWithBlocks(List<BlockInterface> b)
    {
        // Must run before the view is created, since rectoFragment() caches its child on the first
        // call.
        rectoBlockList = b;
    }

    //endregion

    ///////////////////////////////////////////////
    //region Layout
    ///////////////////////////////////////////////

    @Override
    protected Fragment rectoFragment()
    {
        if (rectoFragment == null) {
            rectoFragment = CardMemoBlockListFragment.newInstance();
            rectoFragment.configureWithBlocks(rectoBlockList);
        }
        return rectoFragment;
    }

    //endregion
}
