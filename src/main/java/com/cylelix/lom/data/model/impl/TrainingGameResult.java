/*
 * Wraps a stored RealmTrainingGameResult, a score band from "from" to "to". Missing bounds are
 * filled with Integer.MIN_VALUE or Integer.MAX_VALUE before configuration to mark an open end.
 * range and matchesUserScore treat those values as unbounded.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.lom.data.model.definition.AbstractTrainingGameResult;
import com.cylelix.lom.data.model.realm.RealmTrainingGameResult;

import java.util.HashMap;
import java.util.Map;

public class TrainingGameResult extends AbstractTrainingGameResult
{
    /* Constructors */
    public TrainingGameResult(RealmTrainingGameResult model)
    {
        super(model);
    }

    /* configuration & conversion methods */

    @Override
    public Map<String, Object> willConfigureWithMap(Map<String, Object> objectMap)
    {
        Map<String, Object> map = new HashMap<>(objectMap);

        Object from = map.get("from");

        // A missing lower bound becomes Integer.MIN_VALUE, so the band has no lower limit.
        if (from == null)
        {
            map.put("from", Integer.MIN_VALUE);
        }

        Object to = map.get("to");

        if (to == null)
        {
            map.put("to", Integer.MAX_VALUE);
        }

        return map;
    }

    @Override
    public void didConfigureWithMap(Map<String, Object> objectMap)
    {

    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> objectMap)
    {

    }

    /* Public methods */

    public int range()
    {
        if (getFrom() == Integer.MIN_VALUE)
        {
            // An open lower end is measured from the game's quit threshold: a "to" of 10 with a
            // threshold of 4 gives 6, and the result is never less than 1.
            return Math.max(getTo() - getSequenceTrainingGame().getQuitThreshold(), 1);
        }
        else if (getTo() == Integer.MAX_VALUE)
        {
            // An open upper end is measured up to the game's max points: 100 points with a "from"
            // of 80 gives 20, and the result is at least 1.
            return Math.max(getSequenceTrainingGame().getMaxPoints() - getFrom(), 1);
        }
        else
        {
            return getTo() - getFrom();
        }
    }

    public boolean matchesUserScore(int userScore)
    {
        // Rejects a score beyond any closed bound; with from at MIN_VALUE and to at 10, a score of
        // 12 fails here while 7 passes the next test.
        if (!((getTo() == Integer.MAX_VALUE) || (getTo() >= userScore)) || !((getFrom() == Integer.MIN_VALUE) || (getFrom() <= userScore)))
        {
            return false;
        }

        if ((getFrom() == Integer.MIN_VALUE) && (getTo() >= userScore))
        {
            return true;
        }
        else if ((getTo() == Integer.MAX_VALUE) && (getFrom() <= userScore))
        {
            return true;
        }
        else if ((getTo() != Integer.MAX_VALUE) && (getFrom() != Integer.MIN_VALUE) && (getFrom() <= userScore) && (getTo() >= userScore))
        {
            return true;
        }

        return false;
    }
}
