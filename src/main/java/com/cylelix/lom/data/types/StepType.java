/*
 * Resolves step kinds, Standard or Exercise, from a string key or an integer code through two maps
 * built once from values(); null or unknown input gives Standard.
 */
package com.cylelix.lom.data.types;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum StepType
{
    Standard("standard", 0),
    Exercise("exercise", 1);

    private static Map<String, StepType> stepTypeMap = new HashMap<>();
    private static Map<Integer, StepType> stepTypeIntMap = new HashMap<>();


    static
    {
        for (StepType stepType : values())
        {
            stepTypeMap.put(stepType.getValue(), stepType);
            stepTypeIntMap.put(stepType.getIntValue(), stepType);
        }
    }

    private String value;
    private int intValue;

    StepType(String value, int intValue)
    {
        this.value = value;
        this.intValue = intValue;
    }

    public static StepType stepTypeFromString(String value)
    {
        StepType stepType;
        // Null and unknown strings such as "quiz" resolve to Standard, and keys are
        // case-sensitive.
        if (value == null)
        {
            stepType = Standard;
        }
        else
        {
            stepType = stepTypeMap.get(value);
            if (stepType == null)
            {
                stepType = Standard;
            }
        }
        return stepType;
    }

    public static StepType stepTypeFromInteger(Integer value)
    {
        StepType stepType;
        // Only 0 and 1 are mapped, so null, 2 and -1 all come back as Standard.
        if (value == null)
        {
            stepType = Standard;
        }
        else
        {
            stepType = stepTypeIntMap.get(value);
            if (stepType == null)
            {
                stepType = Standard;
            }
        }
        return stepType;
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
