/*
 * Information card holding one block list, which is deleted and rebuilt from the card map on each
 * configuration, with an optional banner block first.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.definition.AbstractCardInfo;
import com.cylelix.lom.data.model.realm.RealmCard;

import java.util.List;
import java.util.Map;

public class CardInfo extends AbstractCardInfo {

    public CardInfo(RealmCard realmObject) {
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

        // The blocks relationship entry must be present, since its "data" list is read with no
        // null check; the whole card map is passed so that its activity entry can supply the
        // banner.
        List<Map<String, Object>> blocksData = (List<Map<String, Object>>) ((Map) map.get(relationshipsMapping("blocks"))).get("data");
        this.setBlocks(this.insertBlocksWithBanner(blocksData, map, RealmManager.sharedInstance().getDefaultRealm()));
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {

    }
}
