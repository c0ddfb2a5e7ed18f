/*
 * A vertical scrolling list that turns each block into a row view and stacks the rows inside one
 * vertical LinearLayout. The constructor builds that inner layout and adds it as the ScrollView's
 * single child. configureWithBlocks then asks BlockItemsFactory for a row per block, gives each
 * row the shared block delegate and the sequence color, and appends the rows in iteration order.
 * Each row receives the delegate value the field holds at that moment, so setBlockDelegate has to
 * be called before configureWithBlocks; rows added earlier keep their old delegate.
 */
package com.cylelix.lom.blocksList;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentItem;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.utils.factories.BlockItemsFactory;

public class BlocksList extends ScrollView {

    ///////////////////////////////////////////////////////
    // region Constructor
    ///////////////////////////////////////////////////////

    public BlocksList(Context context, AttributeSet attrs) {
        super(context, attrs);

        // ScrollView accepts only one direct child, so every row goes into this vertical
        // LinearLayout rather than into the ScrollView itself.
        scrollViewContentLayout = new LinearLayout(context, null);
        scrollViewContentLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        int scrollViewPadding = getResources().getDimensionPixelSize(R.dimen.block_list_padding);
        // The padding is on top only. With clipToPadding off, rows scroll up through the padded
        // band instead of being cut at its edge, so the padding works as an initial offset.
        setPadding(0, scrollViewPadding, 0, 0);
        setClipToPadding(false);
        scrollViewContentLayout.setLayoutParams(params);

        addView(scrollViewContentLayout);
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Configuration
    ///////////////////////////////////////////////////////

    public void configureWithBlocks(Context context, Iterable<? extends BlockInterface> blocks, @ColorInt int sequenceColor)
    {
        // Rows are appended after any that are already present, so calling this twice adds the
        // blocks again rather than replacing them. An empty iterable adds nothing.
        for (BlockInterface block: blocks) {
            BlockListFragmentItem blockListFragmentItem;

            blockListFragmentItem = BlockItemsFactory.blockItemForBlock(context, block);

            // The row gets the current field value, which is null if setBlockDelegate has not been
            // called yet.
            blockListFragmentItem.setDelegate(blockDelegate);
            blockListFragmentItem.configureWithBlockAndBackgroundColor(block, sequenceColor);

            // isSpecialCenterBlock is read only after configuration, because rows such as the gap
            // item decide it inside configureWithBlockAndBackgroundColor. A special row gets
            // height 0 and weight 1, so it takes the vertical space that fixed-height rows leave
            // over. With several such rows, that space is split evenly.
            if (blockListFragmentItem.isSpecialCenterBlock()) {
                LinearLayout.LayoutParams layoutParams;
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
                scrollViewContentLayout.addView(blockListFragmentItem, layoutParams);
            }
            else {
                // If the row carries no layout params of its own, LinearLayout's vertical defaults
                // apply: match-parent width and wrap-content height.
                scrollViewContentLayout.addView(blockListFragmentItem);
            }
        }
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Properties
    ///////////////////////////////////////////////////////

    private BlockListFragmentItem.Delegate blockDelegate;
    public BlockListFragmentItem.Delegate getBlockDelegate() {
        return blockDelegate;
    }
    public void setBlockDelegate(BlockListFragmentItem.Delegate blockDelegate) {
        this.blockDelegate = blockDelegate;
    }

    /**
     * This is the only child of the ScrollView and the parent of every row; the getter returns
     * this same instance.
     */
    protected LinearLayout scrollViewContentLayout;

    public LinearLayout getScrollViewContentLayout () {
        return scrollViewContentLayout;
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////

}
