/*
 * Wraps a stored RealmToolboxCategory. Configuration from a map passes the entries through as a
 * copy, and the hooks that run after configuration or conversion add nothing.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractToolboxCategory;
import com.cylelix.lom.data.model.realm.RealmToolboxCategory;

import java.util.HashMap;
import java.util.Map;

public class ToolboxCategory extends AbstractToolboxCategory
{
    /* Constructors */
    public ToolboxCategory(RealmToolboxCategory model)
    {
        super(model);
    }

    /* configuration & conversion methods */

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> objectMap)
    {
        // A copy keeps the caller's map free of changes made during configuration.
        return new HashMap<>(objectMap);
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> objectMap)
    {

    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> objectMap)
    {

    }
}
