/*
 * Transition card holding one block list, rebuilt from the card map on each configuration with no
 * banner. After insertion, the blocks are painted with the card's own background.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.definition.AbstractCardTransition;
import com.cylelix.lom.data.model.realm.RealmCard;

import java.util.List;
import java.util.Map;

public class CardTransition extends AbstractCardTransition {

    public CardTransition(RealmCard realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        for (Block block : this.getBlocks())
            block.delete();
        return super.willConfigureWithMap(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        super.didConfigureWithMap(map);

        //preprocess blocks
        List<Map<String, Object>> blocksData = (List<Map<String, Object>>) ((Map) map.get(relationshipsMapping("blocks"))).get("data");
        this.setBlocks(this.insertBlocks(blocksData, RealmManager.sharedInstance().getDefaultRealm()));
        // This runs after insertion, so the card's background replaces any background given in
        // each block's own map.
        for(Block block : this.getBlocks()) {
            block.setBackground(this.getBackground());
        }
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }
}
