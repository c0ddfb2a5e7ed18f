/*
 * Base card model that turns lists of block maps into stored Block entities, in order, and can put
 * a banner block first, built from the card map's activity entry. Subclasses call insertBlocks or
 * insertBlocksWithBanner from their configuration hooks and store the returned list. Display state
 * is a flag on the card plus a counter on its sequence, and markAsDisplayed changes both together.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.framework.utils.StringUtils;
import com.cylelix.lom.data.model.definition.AbstractCard;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmCard;
import com.cylelix.lom.data.types.BlockType;
import com.cylelix.lom.data.types.CardType;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Card extends AbstractCard {

    public static final String COLOR_KEY = "color";
    public static final String TEXT_KEY = "text";
    public static final String ACTIVITY_KEY = "activity";
    public static final String DATA_KEY = "data";

    public Card(RealmCard realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        return new HashMap<>(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        //preprocess type
        setType(CardType.cardTypeFromString((String) map.get("type")).getIntValue());
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }

    /**
     * Returns null for null input and an empty list for empty input. Otherwise it creates one
     * Block per map in the given database, configures it from that map and sets its position to
     * its index, so three maps give positions 0, 1 and 2.
     */
    public List<Block> insertBlocks(List<Map<String, Object>> blocksData, Realm database) {
        if (blocksData == null)
            return null;
        List<Block> blocks = new ArrayList<>(blocksData.size());
        Block block;
        int i = 0;
        for (Map<String, Object> blockData : blocksData) {
            block = (Block) EntitiesFactory.insertNewEntity("Block", database);
            block.configureWithMap(blockData);
            block.setPosition(i);
            blocks.add(block);
            i++;
        }
        return blocks;
    }

    /**
     * The banner is added only when the activity map has non-empty text. It goes in at index 0 of
     * a copy of the list, so the caller's list is left as it is, and two given blocks end up at
     * positions 1 and 2. With no banner, a null list still returns null.
     */
    public List<Block> insertBlocksWithBanner(List<Map<String, Object>> blocksData, Map<String, Object> box, Realm database) {

        Map<String, Object> bannerData = (Map<String, Object>) box.get(ACTIVITY_KEY);

        if (bannerData != null) {
            String bannerTitle = (String) bannerData.get(TEXT_KEY);

            if (bannerTitle != null && bannerTitle.length() > 0) {
                blocksData = blocksData == null ? new ArrayList<Map<String, Object>>() : new ArrayList<>(blocksData);
                Map<String, Object> bannerMap = new HashMap<>();
                bannerMap.put(TEXT_KEY, StringUtils.stringByCleaningHTMLEntities(bannerTitle));

                String color = (String) bannerData.get(COLOR_KEY);

                if (color != null && color.length() > 0) {
                    bannerMap.put("background", color);
                }

                bannerMap.put("type", BlockType.Banner.getValue());

                blocksData.add(0, bannerMap);
            }
        }
        return insertBlocks(blocksData, database);
    }

    /**
     * The sequence's viewed count rises only on the first call; later calls do nothing until reset
     * clears the flag, and reset does not lower the count.
     */
    public void markAsDisplayed() {
        if (!isDisplayed()) {
            setDisplayed(true);
            getSequence().incrementViewedCardsCount();
        }
    }

    public CardType cardType() {
        return CardType.cardTypeFromInteger(this.getType());
    }

    public void reset() {
        setDisplayed(false);
    }

}
