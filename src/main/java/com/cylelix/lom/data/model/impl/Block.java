/*
 * Wraps a stored block record for display: it gives the block a random UUID when it has none,
 * fills in a default type and prepares the text while the block is configured from a map, and
 * turns stored strings into Android values. Those values are markup-styled text, an inset Rect, a
 * color int and a BlockType enum. The type is stored as an int and converted back through
 * BlockType when read.
 */
package com.cylelix.lom.data.model.impl;

import android.graphics.Rect;
import android.text.SpannableString;

import com.galrora.colorUtils.ColorUtils;
import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.framework.utils.RectStringUtils;
import com.cylelix.framework.utils.StringUtils;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.definition.AbstractBlock;
import com.cylelix.lom.data.model.realm.RealmBlock;
import com.cylelix.lom.data.types.BlockType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Block extends AbstractBlock implements BlockInterface {

    /**
     * A record with an empty uid gets a fresh random UUID string, so each wrapped block has a uid;
     * a non-empty uid is kept as it is.
     */
    public Block(RealmBlock realmObject) {
        super(realmObject);

        if (getUid().length() == 0) {
            setUid(UUID.randomUUID().toString());
        }
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        // Copies the map so the caller's map is left unchanged; a type that is null, empty or only
        // whitespace (such as "  ") becomes the Text type value.
        Map<String, Object> newMap = new HashMap<>(map);
        String type = (String) newMap.get("type");
        if (type == null || type.trim().length() == 0)
            newMap.put("type", BlockType.Text.getValue());
        return newMap;
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        setText(StringUtils.stringByAddingNonBreakingSpaceCharacters(getText()));
        setType(BlockType.blockTypeFromString((String) map.get("type")).getIntValue());
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }

    @Override
    public SpannableString spannableText() {
        return SpannableString.valueOf(MarkupParserManager.sharedParser().spannableString(getText()));
    }

    @Override
    public Rect backgroundInsetsValue() {
        return RectStringUtils.rectFromString(getBackgroundInsets());
    }

    @Override
    public MarkupParser getParser() {
        return MarkupParser.defaultMarkupParser();
    }

    @Override
    public BlockType blockType() {
        return BlockType.blockTypeFromInteger(getType());
    }

    @Override
    public int backgroundColor() {
        return ColorUtils.representedColorWithDefault(getBackground(), android.graphics.Color.TRANSPARENT);
    }
}
