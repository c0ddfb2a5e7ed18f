/*
 * Describes each sequence kind by a string key, an integer code, an entity name and the fragment
 * class that displays it. Two static maps filled from values() resolve a kind from its string or
 * integer form, and both fall back to Standard on null or unknown input. Several kinds share
 * SequenceDefaultFragment, and OpenURL carries no fragment class at all, so callers that use
 * getFragmentClass() must handle a null result.
 */
package com.cylelix.lom.data.types;

import com.cylelix.lom.sequences.scroll.impl.SequenceChallengeFragment;
import com.cylelix.lom.sequences.scroll.impl.SequenceDefaultFragment;
import com.cylelix.lom.sequences.scroll.impl.SequenceProfilingFragment;
import com.cylelix.lom.sequences.scroll.impl.SequenceToolboxFragment;
import com.cylelix.lom.sequences.scroll.impl.trainingGame.SequenceTrainingGameFragment;
import com.cylelix.lom.sequences.single.SequenceGapFillFragment;
import com.cylelix.lom.sequences.single.SequenceMemoFragment;
import com.cylelix.lom.sequences.single.SequenceWordsPickerFragment;
import com.cylelix.lom.sequences.single.SequenceWordsPoolFragment;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public enum SequenceType
{
    /**
     * Introduction and Standard differ only in key, code and entity name; both display through
     * SequenceDefaultFragment.
     */
    Introduction("introduction", 0, "SequenceIntroduction", SequenceDefaultFragment.class),
    Standard("standard", 1, "Sequence", SequenceDefaultFragment.class),
    Profiling("profiling", 2, "SequenceProfiling", SequenceProfilingFragment.class),
    Challenge("challenge", 3, "SequenceChallenge", SequenceChallengeFragment.class),
    TrainingGame("trainingGame", 4, "SequenceTrainingGame", SequenceTrainingGameFragment.class),
    GapFill("gapFill", 5, "SequenceGapFill", SequenceGapFillFragment.class),
    Memo("memo", 6, "SequenceMemo", SequenceMemoFragment.class),
    Toolbox("toolbox", 7, "SequenceToolbox", SequenceToolboxFragment.class),
    /**
     * OpenURL is the only constant with a null fragment class.
     */
    OpenURL("openURL", 8, "SequenceOpenURL", null),
    WordsPicker("wordsPicker", 9, "SequenceWordsPicker", SequenceWordsPickerFragment.class),
    WordsPool("wordsPool", 10, "SequenceWordsPool", SequenceWordsPoolFragment.class);

    private static Map<String, SequenceType> typesMap = new HashMap<String, SequenceType>();
    private static Map<Integer, SequenceType> typesIntMap = new HashMap<Integer, SequenceType>();

    static
    {
        for (SequenceType type : values())
        {
            typesMap.put(type.getValue(), type);
            typesIntMap.put(type.getIntValue(), type);
        }
    }

    private String value;
    private int intValue;
    private String entityName;
    private Class fragmentClass;

    SequenceType(String value, int intValue, String entityName, Class fragmentClass)
    {
        this.value = value;
        this.intValue = intValue;
        this.entityName = entityName;
        this.fragmentClass = fragmentClass;
    }

    public static SequenceType sequenceTypeFromString(String value)
    {
        SequenceType type;
        // Null and unknown keys resolve to Standard; matching is exact, so "gapfill" does not find
        // GapFill and also gives Standard.
        if (value == null)
        {
            type = Standard;
        }
        else
        {
            type = typesMap.get(value);
            if (type == null)
            {
                type = Standard;
            }
        }
        return type;
    }

    public static SequenceType sequenceTypeFromInteger(Integer value)
    {
        SequenceType type;
        // Codes 0 to 10 are mapped; null or anything else, such as 11, gives Standard, not
        // Introduction, which holds code 0.
        if (value == null)
        {
            type = Standard;
        }
        else
        {
            type = typesIntMap.get(value);
            if (type == null)
            {
                type = Standard;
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

    public Class getFragmentClass()
    {
        return fragmentClass;
    }
}
