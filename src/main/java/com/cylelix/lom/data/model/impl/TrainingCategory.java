/*
 * Wraps a stored RealmTrainingCategory. Configuration from a map passes the entries through as a
 * copy, and the hooks that run after configuration or conversion add nothing.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractTrainingCategory;
import com.cylelix.lom.data.model.realm.RealmTrainingCategory;

import java.util.HashMap;
import java.util.Map;

public class TrainingCategory extends AbstractTrainingCategory
{
    /* Constructors */
    public TrainingCategory(RealmTrainingCategory model)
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
