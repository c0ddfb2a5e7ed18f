/*
 * Flash card with a front (recto) and a back (verso) block list, both cleared and rebuilt from the
 * card map on each configuration.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.definition.AbstractCardFlash;
import com.cylelix.lom.data.model.realm.RealmCard;

import java.util.List;
import java.util.Map;

public class CardFlash extends AbstractCardFlash {

    public CardFlash(RealmCard realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        // Both old lists are deleted before configuring, so the reinserted blocks replace the
        // earlier ones instead of joining them.
        for (Block block : getBlocksRecto()) {
            block.delete();
        }
        for (Block block : getBlocksVerso()) {
            block.delete();
        }
        return super.willConfigureWithMap(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        super.didConfigureWithMap(map);

        //preprocess blocks
        List<Map<String, Object>> blocksVersoData = (List<Map<String, Object>>) ((Map) map.get(relationshipsMapping("blocksVerso"))).get("data");
        // The verso blocks are inserted without a banner; only the recto list gets the banner
        // built from the map's activity entry, which lands first, at position 0.
        this.setBlocksVerso(this.insertBlocks(blocksVersoData, RealmManager.sharedInstance().getDefaultRealm()));

        List<Map<String, Object>> blocksRectoData = (List<Map<String, Object>>) ((Map) map.get(relationshipsMapping("blocksRecto"))).get("data");
        this.setBlocksRecto(this.insertBlocksWithBanner(blocksRectoData, map, RealmManager.sharedInstance().getDefaultRealm()));
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }

}
