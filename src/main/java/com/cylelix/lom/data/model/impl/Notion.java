/*
 * Wraps a persisted notion and keeps a count of checked cards, which can be moved up or down one
 * at a time. It turns that count into a progress fraction for server data. Its map hooks only copy
 * the incoming map.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractNotion;
import com.cylelix.lom.data.model.realm.RealmNotion;

import java.util.HashMap;
import java.util.Map;

public class Notion extends AbstractNotion {
    public Notion(RealmNotion realmObject) {
        super(realmObject);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map) {
        return new HashMap<>(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map) {
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map) {

    }

    public void incrementCheckedCardsCount() {
        setCheckedCards(getCheckedCards() + 1);
    }

    public void decrementCheckedCardsCount() {
        setCheckedCards(getCheckedCards() - 1);
    }

    /**
     * Builds the per-notion entry that SequenceMemo.getNotionsSessionData gathers into its
     * "notions" list.
     */
    public Map<String, Object> getNotionServerData() {
        Map<String, Object> data = new HashMap<>();
        data.put("id", getUid());
        if (getCardsCount() > 0) {
            // The float cast comes before the division, so 3 checked cards out of 4 gives 0.75
            // rather than the integer result 0.
            data.put("progress", (float) getCheckedCards()/getCardsCount());
        } else {
            // With zero cards there is no ratio to compute, so progress is sent as null and no
            // division by zero occurs.
            data.put("progress", null);
        }
        return data;
    }
}
