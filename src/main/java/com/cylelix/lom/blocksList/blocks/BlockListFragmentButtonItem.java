/*
 * A list row made of a single button that runs its block's action. finalizeConfiguration passes
 * the localized "globals.back" string and the "sequence.cards.button" key to configureButton.
 * configureWithBlockAndBackgroundColor stores the block and sets the button text from the block's
 * spannable text. A click hands the stored block to BlocksActionsManager, which decides what
 * happens.
 */
package com.cylelix.lom.blocksList.blocks;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.data.blockUtils.BlocksActionsManager;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

public class BlockListFragmentButtonItem extends BlockListFragmentItem {

    ///////////////////////////////////////////////////////
    // region Constructor
    ///////////////////////////////////////////////////////

    public BlockListFragmentButtonItem(Context context) {
        super(context);
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Properties
    ///////////////////////////////////////////////////////

    @Bind(R.id.action_button)
    protected Button actionButton;

    /**
     * Null until configureWithBlockAndBackgroundColor runs. executeAction passes along whatever is
     * stored, so a click before configuration hands null to the actions manager.
     */
    private BlockInterface block;

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Configuration
    ///////////////////////////////////////////////////////

    @Override
    public void finalizeConfiguration() {
        super.finalizeConfiguration();

        ConfigurationManager configurationManager = ConfigurationManager.sharedInstance();

        configurationManager.configureButton(actionButton,
                LocalizationManager.sharedInstance().localizedString("globals.back"),
                "sequence.cards.button");
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Actions
    ///////////////////////////////////////////////////////

    @OnClick(R.id.action_button)
    protected void executeAction() {
        // The block alone determines the action; this row only forwards it.
        BlocksActionsManager.sharedInstance().executeActionForBlock(block);
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    @Override
    public void configureWithBlockAndBackgroundColor(BlockInterface block, @ColorInt int backgroundColor)
    {
        super.configureWithBlockAndBackgroundColor(block, backgroundColor);

        this.block = block;
        // BufferType.SPANNABLE keeps the spans of block.spannableText() and stores the text as a
        // Spannable that can be changed later.
        actionButton.setText(block.spannableText(), TextView.BufferType.SPANNABLE);
    }

}
