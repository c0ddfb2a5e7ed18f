/*
 * HomeSection wraps a stored home section record, copies the configuration map it receives, and
 * adds no work before or after configuration or conversion.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractHomeSection;
import com.cylelix.lom.data.model.realm.RealmHomeSection;

import java.util.HashMap;
import java.util.Map;

public class HomeSection extends AbstractHomeSection
{
    public HomeSection(RealmHomeSection object)
    {
        super(object);
    }

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> map)
    {
        // The copy keeps the caller's map unchanged by any later edits made during configuration.
        return new HashMap<>(map);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> map)
    {

    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> map)
    {

    }
}
