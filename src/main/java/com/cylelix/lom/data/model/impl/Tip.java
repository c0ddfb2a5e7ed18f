/*
 * Wraps a stored RealmTip. It reads the tip's integer type as a TipType, counts how often the tip
 * was presented, and supplies the sort order used to pick tips by that count.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.SortDescriptor;
import com.cylelix.lom.data.model.definition.AbstractTip;
import com.cylelix.lom.data.model.realm.RealmTip;
import com.cylelix.lom.data.types.TipType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tip extends AbstractTip
{
    /* Constructors */
    public Tip(RealmTip model)
    {
        super(model);
    }

    /* configuration & conversion methods */

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> objectMap)
    {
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

    public TipType getTypeValue()
    {
        return TipType.tipTypeFromInteger(getType());
    }

    /* static methods */

    public static List<SortDescriptor> sortDescriptors()
    {
        List<SortDescriptor> _sortDescriptors =  new ArrayList<>();

        // Single sort key on presentedCount; the boolean flag sets the direction as SortDescriptor
        // defines it.
        _sortDescriptors.add(new SortDescriptor("presentedCount", false));

        return  _sortDescriptors;
    }

    /* Public methods */

    public void incrementPresentedCount()
    {
        // Reads the count from the model and writes it back, so two presentations raise a count of
        // 3 to 5.
        setPresentedCount(getPresentedCount() + 1);
    }
}
