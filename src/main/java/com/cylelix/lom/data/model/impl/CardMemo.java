/*
 * Memo card with recto and verso block lists, plus links to the sequence notions it covers.
 * Configuration rebuilds the blocks and looks up the related notions by uid in the default Realm,
 * limited to the card's own sequence. Checking or unchecking the card moves the checked-cards
 * counter of each linked notion, so those counters follow the card's checked flag.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.definition.AbstractCardMemo;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmCard;

import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

public class CardMemo extends AbstractCardMemo {

    public CardMemo(RealmCard realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        for (Block block : this.getBlocksRecto())
            block.delete();
        for (Block block : this.getBlocksVerso())
            block.delete();
        return super.willConfigureWithMap(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
        super.didConfigureWithMap(map);

        //preprocess blocks
        List<Map<String, Object>> blocksVersoData = (List<Map<String, Object>>) ((Map) map.get(relationshipsMapping("blocksVerso"))).get("data");
        this.setBlocksVerso(this.insertBlocks(blocksVersoData, RealmManager.sharedInstance().getDefaultRealm()));

        List<Map<String, Object>> blocksRectoData = (List<Map<String, Object>>) ((Map) map.get(relationshipsMapping("blocksRecto"))).get("data");
        this.setBlocksRecto(this.insertBlocksWithBanner(blocksRectoData, map, RealmManager.sharedInstance().getDefaultRealm()));

        //related notions
        Object relatedIdentifiers = map.get(relationshipsKeyMapping("relatedSequenceNotions"));
        // A missing or empty identifier list sets the link to null. Otherwise the query matches
        // this sequence's uid and any of the given notion uids; for uids a and b, it requires
        // sequence.uid equal to the card's sequence and (notion.uid equal to a or notion.uid equal
        // to b).
        if (relatedIdentifiers != null && ((List) relatedIdentifiers).size() > 0) {
            List<String> relatedSequenceNotionsUids = (List<String>) relatedIdentifiers;
            RealmQuery query = RealmManager.sharedInstance().getDefaultRealm().where(SequenceNotion.REALM_CLASS);
            query.equalTo("sequence.uid", getSequence().getUid());
            query.beginGroup();
            for(int i = 0; i < relatedSequenceNotionsUids.size(); i++) {
                // or() goes only between terms, never before the first one, so the group stays a
                // valid chain of alternatives.
                if(i > 0) {
                    query.or();
                }
                query.equalTo("notion.uid", relatedSequenceNotionsUids.get(i));
            }
            query.endGroup();
            RealmResults results = query.findAll();
            List<SequenceNotion> relatedSequenceNotions = (List<SequenceNotion>) EntitiesFactory.entitiesForRealmObjects(results);
            this.setRelatedSequenceNotions(relatedSequenceNotions);
        }
        else {
            this.setRelatedSequenceNotions(null);
        }
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {
    }

    public void updateCheckedStatus(boolean checked) {
        // The counters change only when the flag actually changes, so calling twice with the same
        // value does not count twice.
        if(checked != isChecked()) {
            if(checked) {
                for(SequenceNotion sequenceNotion : this.getRelatedSequenceNotions()) {
                    sequenceNotion.incrementCheckedCardsCount();
                }
            }
            else {
                for(SequenceNotion sequenceNotion : this.getRelatedSequenceNotions()) {
                    sequenceNotion.decrementCheckedCardsCount();
                }
            }
            this.setChecked(checked);
        }
    }

}
