/*
 * Resolves tip kinds, Default or Author, from a string key or an integer code through two maps
 * filled once in the static block; null or unknown input gives Default.
 */
package com.cylelix.lom.data.types;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum TipType
{
    Default("default", 0),
    Author("author", 1);

    private static Map<String, TipType> typesMap = new HashMap<String, TipType>();
    private static Map<Integer, TipType> typesIntMap = new HashMap<Integer, TipType>();

    static
    {
        for (TipType type : values())
        {
            typesMap.put(type.getValue(), type);
            typesIntMap.put(type.getIntValue(), type);
        }
    }

    private String value;
    private int intValue;

    TipType(String value, int intValue)
    {
        this.value = value;
        this.intValue = intValue;
    }

    public static TipType tipTypeFromString(String value)
    {
        TipType type;
        // Null and unmatched strings, including "Author" with a capital A, give Default.
        if (value == null)
        {
            type = Default;
        }
        else
        {
            type = typesMap.get(value);
            if (type == null)
            {
                type = Default;
            }
        }
        return type;
    }

    public static TipType tipTypeFromInteger(Integer value)
    {
        TipType type;
        // Only 0 and 1 map to constants; null or any other code, for example 5, gives Default.
        if (value == null)
        {
            type = Default;
        }
        else
        {
            type = typesIntMap.get(value);
            if (type == null)
            {
                type = Default;
            }
        }
        return type;
    }

    public String getValue()
    {
        return value;
    }

    public int getIntValue()
    {
        return intValue;
    }
}
