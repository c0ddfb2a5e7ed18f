/*
 * Maps card kinds between a string key, an integer code and an entity name string, using two
 * lookup maps filled once from values() in the static block. Both lookups return Info when the
 * input is null or matches no constant.
 */
package com.cylelix.lom.data.types;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum CardType
{
    Info("info", 0, "CardInfo"),
    Transition("transition", 1, "CardTransition"),
    Quiz("quiz", 2, "CardQuiz"),
    Flash("flash", 3, "CardFlash"),
    Situation("situation", 4, "CardSituation"),
    Exercise("exercise", 5, "CardExercise"),
    Memo("memo", 6, "CardMemo");

    private static Map<String, CardType> typesMap = new HashMap<String, CardType>();
    private static Map<Integer, CardType> typesIntMap = new HashMap<Integer, CardType>();

    static
    {
        for (CardType type : values())
        {
            typesMap.put(type.getValue(), type);
            typesIntMap.put(type.getIntValue(), type);
        }
    }

    private String value;
    private int intValue;
    /**
     * Name string paired with each kind, such as "CardQuiz" for Quiz; nothing here interprets it.
     */
    private String entityName;

    CardType(String value, int intValue, String entityName)
    {
        this.value = value;
        this.intValue = intValue;
        this.entityName = entityName;
    }

    public static CardType cardTypeFromString(String value)
    {
        CardType type;
        // Null and unknown strings such as "poll" resolve to Info, and keys are case-sensitive.
        if (value == null)
        {
            type = Info;
        }
        else
        {
            type = typesMap.get(value);
            if (type == null)
            {
                type = Info;
            }
        }
        return type;
    }

    public static CardType cardTypeFromInteger(Integer value)
    {
        CardType type;
        // Codes run from 0 to 6; null or anything outside that range, such as 7 or -1, resolves to
        // Info.
        if (value == null)
        {
            type = Info;
        }
        else
        {
            type = typesIntMap.get(value);
            if (type == null)
            {
                type = Info;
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

    public String getEntityName()
    {
        return entityName;
    }
}
