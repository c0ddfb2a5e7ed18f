/*
 * CoachingToolbox wraps the same stored coaching record as a toolbox-type coaching. It passes map
 * configuration straight to its parent. Its empty incrementViewedCardsCount means viewing toolbox
 * cards changes no counters, completion or learner totals. The static request lists every
 * Toolbox-type coaching by ascending position.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.definition.AbstractCoachingToolbox;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmCoaching;
import com.cylelix.lom.data.types.CoachingType;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;

public class CoachingToolbox extends AbstractCoachingToolbox
{
    public CoachingToolbox(RealmCoaching object)
    {
        super(object);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map)
    {
        return super.willConfigureWithMap(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map)
    {
        super.didConfigureWithMap(map);
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map)
    {

    }

    /**
     * The empty body replaces the inherited counting.
     */
    @Override
    public void incrementViewedCardsCount()
    {
    }

    public static List<CoachingToolbox> allCoachingToolboxesRequest()
    {
        Realm realm = RealmManager.sharedInstance().getDefaultRealm();
        // Unlike the visible-coaching request, this filter checks only the type, so hidden
        // toolboxes are included too.
        RealmResults coachings = realm.where(REALM_CLASS).equalTo("type", CoachingType.Toolbox.getIntValue()).findAll();
        coachings.sort("position", true);
        return EntitiesFactory.entitiesForRealmObjects(coachings);
    }
}
