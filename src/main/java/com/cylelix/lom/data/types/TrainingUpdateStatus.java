/*
 * Lists training update statuses with integer codes 0 to 3 and resolves a code back to its status
 * through a map built once from values().
 */
package com.cylelix.lom.data.types;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum TrainingUpdateStatus
{
    Downloading(0),
    UpdatingAssets(1),
    UpdatingDatabase(2),
    Completion(3);

    private static Map<Integer, TrainingUpdateStatus> typesIntMap = new HashMap<>();

    static
    {
        for (TrainingUpdateStatus type : values())
        {
            typesIntMap.put(type.getValue(), type);
        }
    }

    public int getValue()
    {
        return value;
    }

    private int value;

    public static TrainingUpdateStatus trainingUpdateStatusFromInteger(Integer value)
    {
        TrainingUpdateStatus type;
        // Null and unknown codes such as 4 resolve to Downloading, the status with code 0.
        if (value == null)
        {
            type = Downloading;
        }
        else
        {
            type = typesIntMap.get(value);
            if (type == null)
            {
                type = Downloading;
            }
        }
        return type;
    }

    TrainingUpdateStatus(int value)
    {
        this.value = value;
    }
}
