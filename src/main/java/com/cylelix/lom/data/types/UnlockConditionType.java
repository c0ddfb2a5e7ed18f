/*
 * Describes each unlock condition kind by a string key, an integer code, a canBeUnlockedByUser
 * flag and an optional strategy class. Two maps filled once from values() resolve a kind from its
 * string or its code, and both fall back to Default on null or unknown input. Only PinCode has the
 * flag set and only PinCode carries a strategy class. Default and DateServerConfiguration return
 * null from getStrategyClass, so callers must check the result before using it.
 */
package com.cylelix.lom.data.types;

import com.cylelix.lom.utils.unlockConditionManager.Strategies.pinCode.UnlockConditionManagerStrategyPin;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum UnlockConditionType
{
    Default("default", 0, false, null),
    PinCode("pin", 1, true, UnlockConditionManagerStrategyPin.class),
    DateServerConfiguration("dateServerConfiguration", 2, false, null);

    private static Map<String, UnlockConditionType> typesMap = new HashMap<String, UnlockConditionType>();
    private static Map<Integer, UnlockConditionType> typesIntMap = new HashMap<Integer, UnlockConditionType>();

    static
    {
        for (UnlockConditionType type : values())
        {
            typesMap.put(type.getValue(), type);
            typesIntMap.put(type.getIntValue(), type);
        }
    }

    private String value;
    private int intValue;
    private boolean canBeUnlockedByUser;
    private Class strategyClass;

    UnlockConditionType(String value, int intValue, boolean canBeUnlockedByUser, Class strategyClass)
    {
        this.value = value;
        this.intValue = intValue;
        this.canBeUnlockedByUser = canBeUnlockedByUser;
        this.strategyClass = strategyClass;
    }

    public static UnlockConditionType unlockConditionTypeFromString(String value)
    {
        UnlockConditionType type;
        // Null and unknown keys such as "PIN" resolve to Default, because PinCode's key is the
        // lowercase "pin".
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

    public static UnlockConditionType unlockConditionTypeFromInteger(Integer value)
    {
        UnlockConditionType type;
        // Codes 0 to 2 are mapped; null or any other code, such as 3, gives Default, which has no
        // strategy class.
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

    public Class getStrategyClass()
    {
        return strategyClass;
    }

    public boolean canBeUnlockedByUser()
    {
        return canBeUnlockedByUser;
    }
}
