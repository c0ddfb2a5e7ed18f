/*
 * A blank spacer row whose height comes from the block's gap. configureWithBlockAndBackgroundColor
 * gives the root layout either a fixed height or, for the center gap value, zero height while
 * setting the special-center flag. BlocksList reads that flag through isSpecialCenterBlock after
 * configuring the row.
 */
package com.cylelix.lom.blocksList.blocks;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cylelix.lom.R;
import com.cylelix.lom.data.blockUtils.BlockElement;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.utils.Utils;

public class BlockListFragmentGapItem extends BlockListFragmentItem {

    ///////////////////////////////////////////////////////
    // region Constructor
    ///////////////////////////////////////////////////////

    public BlockListFragmentGapItem(Context context) {
        super(context);
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Properties
    ///////////////////////////////////////////////////////

    @Bind(R.id.root_layout)
    protected LinearLayout gapView;

    /**
     * Starts false and is only ever set to true. A row configured once with the center gap keeps
     * the flag even if it is configured again with a fixed gap.
     */
    private boolean specialCenterBlock = false;

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Configuration
    ///////////////////////////////////////////////////////

    @Override
    public void configureWithBlockAndBackgroundColor(BlockInterface block, @ColorInt int backgroundColor)
    {
        super.configureWithBlockAndBackgroundColor(block, backgroundColor);
        // The cast expects the root layout's parent to be a FrameLayout. Its params are edited in
        // place and then applied again below.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gapView.getLayoutParams();

        // A gap of -1 marks a flexible spacer: height 0 and the special-center flag set, so
        // BlocksList gives it weight 1. Any other gap goes through Utils.dpToPixel.
        if (block.getGap() == BlockElement.CENTER_ELEMENT_GAP_VALUE) {
            layoutParams.height = 0;
            specialCenterBlock = true;
        }
        else {
            // The gap is truncated to int before conversion, so 12.7 becomes 12.
            layoutParams.height = Utils.dpToPixel(getContext(), (int) block.getGap());
        }

        gapView.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isSpecialCenterBlock() {
        // Meaningful only after configureWithBlockAndBackgroundColor; before that it returns
        // false.
        return specialCenterBlock;
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////

}
