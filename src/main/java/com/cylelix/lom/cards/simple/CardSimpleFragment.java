/*
 * Base for cards whose content is a list of blocks. Once the view exists, the list is filled with
 * the blocks the subclass supplies and a cell background color, which by default comes from
 * configuration.
 */
package com.cylelix.lom.cards.simple;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;
import com.cylelix.lom.cards.CardFragment;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.List;

public abstract class CardSimpleFragment extends CardFragment {

    @Bind(R.id.blocks_list)
    protected BlocksList blocksList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        blocksList.configureWithBlocks(getActivity(), blocksList(), cellsBackgroundColor());
    }

    // region Methods to override
    protected int cellsBackgroundColor() {
        return ConfigurationManager.sharedInstance().colorForKey("sequence.cards.content");
    }

    /**
     * Called each time the list is configured, so implementations should build a fresh list from
     * the current state.
     */
    protected abstract List<? extends BlockInterface> blocksList();
    // endregion

}
