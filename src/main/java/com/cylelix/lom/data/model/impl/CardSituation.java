/*
 * Situation card whose answer blocks and optional comment blocks are rebuilt from the card map.
 * Each answer carries a points value, which is used to find the highest score.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.model.definition.AbstractCardSituation;
import com.cylelix.lom.data.model.realm.RealmCard;

import java.util.List;
import java.util.Map;

public class CardSituation extends AbstractCardSituation {

    public CardSituation(RealmCard realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        for (Block block : this.getBlocksAnswers())
            block.delete();
        for (Block block : this.getBlocksComment())
            block.delete();
        return super.willConfigureWithMap(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        super.didConfigureWithMap(map);

        //preprocess blocks
        List<Map<String, Object>> blocksAnswersData = (List<Map<String, Object>>) ((Map) map.get(relationshipsMapping("blocksAnswers"))).get("data");
        // The answers keep the order given in the map and get no banner.
        this.setBlocksAnswers(this.insertBlocks(blocksAnswersData, RealmManager.sharedInstance().getDefaultRealm()));

        Map<String, Object> blocksCommentContainer = (Map<String, Object>) map.get(relationshipsMapping("blocksComment"));
        // A missing comment entry leaves the comments unset after the earlier deletion.
        if (blocksCommentContainer != null) {
            List<Map<String, Object>> blocksCommentData = (List<Map<String, Object>>) blocksCommentContainer.get("data");
            this.setBlocksComment(this.insertBlocks(blocksCommentData, RealmManager.sharedInstance().getDefaultRealm()));
        }
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }

    /**
     * Reads the "points" entry of each answer's value map and keeps the largest, skipping answers
     * with no points; points of 2, 5 and none give 5. With no scored answers, the result stays
     * Integer.MIN_VALUE.
     */
    public int maxPoints() {
        int max = Integer.MIN_VALUE;
        for (Block block : this.getBlocksAnswers()) {
            Integer value = (Integer)((ArchivableMap)block.getValue()).get("points");
            if (value != null && value > max) {
                max = value;
            }
        }
        return max;
    }
}
