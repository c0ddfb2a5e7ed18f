/*
 * Ties each kind of content block to a string key, an integer code, the layout resource used to
 * render it and the BlockListFragmentItem subclass that shows it. Two static maps, built once from
 * values(), resolve a block from either its string or its integer form. Both lookups fall back to
 * Gap when the input is null or unknown. Callers then read the layout and item class from the
 * resolved constant, so a new block kind needs one constant with its own unique string and code.
 */
package com.cylelix.lom.data.types;

import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentAudioItem;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentBannerItem;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentButtonItem;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentGapItem;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentImageItem;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentItem;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentTextImageItem;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentTextItem;
import com.cylelix.lom.blocksList.blocks.BlockListFragmentVideoItem;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum BlockType
{
    Image("image", 1, R.layout.view_image_item_fragment_blocks_list, BlockListFragmentImageItem.class),
    TextImage("text-image", 2, R.layout.view_text_image_item_fragment_blocks_list, BlockListFragmentTextImageItem.class),
    Audio("audio", 3, R.layout.view_audio_item_fragment_blocks_list, BlockListFragmentAudioItem.class),
    Text("text", 4, R.layout.view_text_item_fragment_blocks_list, BlockListFragmentTextItem.class),
    Banner("banner", 5, R.layout.view_banner_item_fragment_blocks_list, BlockListFragmentBannerItem.class),
    Button("button", 6, R.layout.view_button_item_fragment_blocks_list, BlockListFragmentButtonItem.class),
    Video("video", 7, R.layout.view_video_item_fragment_blocks_list, BlockListFragmentVideoItem.class),
    Gap("gap", 8, R.layout.view_gap_item_fragment_blocks_list, BlockListFragmentGapItem.class);

    /**
     * Both maps are keyed by each constant's own value and code; if two constants shared a key,
     * the later one would overwrite the earlier one.
     */
    private static Map<String, BlockType> blockTypeMap = new HashMap<>();
    private static Map<Integer, BlockType> blockTypeIntMap = new HashMap<>();

    static
    {
        for (BlockType block : values())
        {
            blockTypeIntMap.put(block.getIntValue(), block);
            blockTypeMap.put(block.getValue(), block);
        }
    }

    private String value;
    private int intValue;
    private int layout;
    /**
     * Subclass of BlockListFragmentItem that displays this block kind, paired with the layout held
     * in the same constant.
     */
    private Class<? extends BlockListFragmentItem> itemClass;
    
    BlockType(String value, int intValue, int layout, Class<? extends BlockListFragmentItem> itemClass)
    {
        this.value = value;
        this.intValue = intValue;
        this.layout = layout;
        this.itemClass = itemClass;
    }

    public static BlockType blockTypeFromString(String value)
    {
        BlockType blockType;
        // Gap is the fallback for null and unknown keys, so "quote", or "Image" with the wrong
        // case, resolves to Gap rather than failing.
        if (value == null)
        {
            blockType = Gap;
        }
        else
        {
            blockType = blockTypeMap.get(value);
            if (blockType == null)
            {
                blockType = Gap;
            }
        }
        return blockType;
    }

    public static BlockType blockTypeFromInteger(Integer value)
    {
        // HashMap.get(null) returns null here because no null key is stored, so null falls back to
        // Gap, as does an unknown code such as 9.
        BlockType blockType = blockTypeIntMap.get(value);
        if (blockType == null)
        {
            blockType = Gap;
        }
        return blockType;
    }
    
    public String getValue()
    {
        return value;
    }

    public int getIntValue()
    {
        return intValue;
    }

    public int getLayout()
    {
        return layout;
    }

    public Class<? extends BlockListFragmentItem> getItemClass()
    {
        return itemClass;
    }
}
