/*
 * Builds a block list item for a block by reflection: the block type supplies the item class,
 * constructed through its Context constructor, and a layout that is inflated into the item before
 * it is finalized.
 */
package com.cylelix.lom.utils.factories;

import android.content.Context;
import android.view.LayoutInflater;

import com.cylelix.lom.blocksList.blocks.BlockListFragmentItem;
import com.cylelix.lom.data.interfaces.BlockInterface;

public class BlockItemsFactory {

    public static BlockListFragmentItem blockItemForBlock(Context context, BlockInterface block) {
        // The inflater is obtained from the context passed on each call.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        BlockListFragmentItem item = null;

        try {
            item = block.blockType().getItemClass().getDeclaredConstructor(Context.class).newInstance(context);
            layoutInflater.inflate(block.blockType().getLayout(), item, true);
            // Runs only after the layout has been attached to the item.
            item.finalizeConfiguration();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }

}
