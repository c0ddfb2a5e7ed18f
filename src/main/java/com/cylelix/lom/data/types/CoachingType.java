/*
 * Links each coaching kind to a string key, an integer code, an entity name and the fragment class
 * for its detail screen. Two maps filled once from values() resolve a kind from its string or its
 * code. Both fall back to Standard on null or unknown input, and both constants have a non-null
 * fragment class, so a resolved kind always has one.
 */
package com.cylelix.lom.data.types;

import com.cylelix.lom.singleTraining.coachingDetail.coachingDefault.CoachingDetailDefaultFragment;
import com.cylelix.lom.singleTraining.coachingDetail.coachingToolbox.CoachingDetailToolboxFragment;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum CoachingType
{
    Standard("standard", 0, "Coaching", CoachingDetailDefaultFragment.class),
    Toolbox("toolbox", 1, "CoachingToolbox", CoachingDetailToolboxFragment.class);

    private static Map<String, CoachingType> coachingTypeMap = new HashMap<String, CoachingType>();
    private static Map<Integer, CoachingType> coachingTypeIntMap = new HashMap<Integer, CoachingType>();

    static
    {
        for (CoachingType coachingType : values())
        {
            coachingTypeMap.put(coachingType.getValue(), coachingType);
            coachingTypeIntMap.put(coachingType.getIntValue(), coachingType);
        }
    }

    private String value;
    private int intValue;
    private String entityName;
    /**
     * Raw Class, so callers get no compile-time check that it is a fragment; each constant here
     * passes a fragment class.
     */
    private Class fragmentClass;

    CoachingType(String value, int intValue, String entityName, Class fragmentClass)
    {
        this.value = value;
        this.intValue = intValue;
        this.entityName = entityName;
        this.fragmentClass = fragmentClass;
    }

    public static CoachingType coachingTypeFromString(String value)
    {
        CoachingType coachingType;
        // Null and unknown keys, such as "Toolbox" with a capital T, resolve to Standard.
        if (value == null)
        {
            coachingType = Standard;
        }
        else
        {
            coachingType = coachingTypeMap.get(value);
            if (coachingType == null)
            {
                coachingType = Standard;
            }
        }
        return coachingType;
    }

    public static CoachingType coachingTypeFromInteger(Integer value)
    {
        CoachingType coachingType;
        // Only 0 and 1 are mapped; null or any other code, for example 2, gives Standard.
        if (value == null)
        {
            coachingType = Standard;
        }
        else
        {
            coachingType = coachingTypeIntMap.get(value);
            if (coachingType == null)
            {
                coachingType = Standard;
            }
        }
        return coachingType;
    }

    public String getValue()
    {
        return value;
    }

    public int getIntValue()
    {
        return intValue;
    }

    public String getEntityName()
    {
        return entityName;
    }

    public Class getFragmentClass()
    {
        return fragmentClass;
    }
}
