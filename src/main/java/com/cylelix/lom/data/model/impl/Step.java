/*
 * Wraps a stored RealmStep, a dated item of a sequence that the learner can mark done.
 * didConfigureWithMap turns the server's "date" in seconds into a Date. stepServerData turns it
 * back into seconds, together with the coaching, sequence, done and type entries keyed by Session
 * constants. refreshStepType sets the stored type from the step's sequence, and
 * remainingStepsRequest loads the undone steps from the default Realm. sortStepsList orders a list
 * by date, then sequence type, sequence position and coaching position.
 */
package com.cylelix.lom.data.model.impl;

import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.model.SortDescriptor;
import com.cylelix.lom.data.model.definition.AbstractStep;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.realm.RealmStep;
import com.cylelix.lom.data.types.CardType;
import com.cylelix.lom.data.types.SequenceType;
import com.cylelix.lom.data.types.StepType;

import io.realm.RealmResults;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Step extends AbstractStep
{
    /* Constructors */
    public Step(RealmStep model)
    {
        super(model);

        if (getUid().length() == 0)
        {
            setUid(UUID.randomUUID().toString());
        }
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
        // Server dates are in seconds; multiplying by 1000 gives milliseconds, so 90 becomes 90000
        // ms after the epoch.
        long timestamp = ValuesUtils.longFromObject(objectMap.get(Session.SESSION_STEPS_DATE_SERVER_KEY)) * 1000;
        setDate(new Date(timestamp));
    }

    @Override
    public void didConvertObjectToMap(Map<String, Object> objectMap)
    {

    }

    public boolean isFirst()
    {
        return getPosition() == 0;
    }

    public void refreshStepType()
    {
        // A step is Exercise only when its sequence is a Toolbox sequence with exactly one card
        // and that card is an exercise; every other case is Standard.
        if ((getSequence().sequenceType() == SequenceType.Toolbox) && (getSequence().getCardsCount() == 1) && (getSequence().getCards().first().getType() == CardType.Exercise.getIntValue()))
        {
            setType(StepType.Exercise.getIntValue());
        }
        else
        {
            setType(StepType.Standard.getIntValue());
        }
    }

    public StepType stepType()
    {
        return StepType.stepTypeFromInteger(getType());
    }

    public static List<Step> remainingStepsRequest()
    {
        // Only undone steps that have a sequence are kept, so callers can use getSequence() on the
        // results.
        RealmResults<RealmStep> todoSteps = RealmManager.sharedInstance().getDefaultRealm().where(REALM_CLASS).equalTo("done", false).isNotNull("sequence").findAll();

        SortDescriptor.sort(todoSteps, sortDescriptors());

        return (List<Step>) EntitiesFactory.entitiesForRealmObjects(todoSteps);
    }

    public void toggleDone()
    {
        setDone(!isDone());
    }

    public Map<String, Object> stepServerData()
    {
        Map<String, Object> stepServerData = new HashMap<>();

        // A step whose sequence has no coaching still sends the "level" key, with a null value.
        if (getSequence().getCoaching() == null)
        {
            stepServerData.put(Session.SESSION_STEPS_COACHING_ID_SERVER_KEY, null);
        }
        else
        {
            stepServerData.put(Session.SESSION_STEPS_COACHING_ID_SERVER_KEY, getSequence().getCoaching().getUid());
        }

        stepServerData.put(Session.SESSION_STEPS_SEQUENCE_SERVER_KEY, getSequence().getUid());
        stepServerData.put(Session.SESSION_STEPS_TITLE_SERVER_KEY, getSequence().getTitle());
        // Converts milliseconds back to whole seconds and drops the remainder: 90999 ms is sent as
        // 90.
        stepServerData.put(Session.SESSION_STEPS_DATE_SERVER_KEY, getDate().getTime() / 1000l);
        stepServerData.put(Session.SESSION_STEPS_DONE_SERVER_KEY, isDone());

        stepServerData.put(Session.SESSION_TYPE_SERVER_KEY, StepType.stepTypeFromInteger(getType()).getValue());

        return stepServerData;
    }

    public static void sortStepsList(List<Step> steps)
    {
        Collections.sort(steps, new Comparator<Step>()
        {
            @Override
            public int compare(Step lhs, Step rhs)
            {
                // The comparator returns the sign of the long difference rather than the
                // difference itself, which could overflow if cast to int.
                long dateInterval = lhs.getDate().getTime() - rhs.getDate().getTime();

                if (dateInterval > 0)
                {
                    return 1;
                }
                else if (dateInterval < 0)
                {
                    return -1;
                }

                int sequenceTypeDifference = lhs.getSequence().getType() - rhs.getSequence().getType();

                if (sequenceTypeDifference != 0)
                {
                    return sequenceTypeDifference;
                }

                int positionDifference = lhs.getSequence().getPosition() - rhs.getSequence().getPosition();

                // Coaching positions can only be compared when both sequences have one
                if ((positionDifference != 0)||(lhs.getSequence().getCoaching() == null)||(rhs.getSequence().getCoaching() == null))
                {
                    // With equal positions and a missing coaching on either side, this returns 0
                    // and the two steps count as equal.
                    return positionDifference;
                }

                // Last tie-break: coaching positions 2 and 5 give -3, so the lhs step sorts first.
                return lhs.getSequence().getCoaching().getPosition() - rhs.getSequence().getCoaching().getPosition();
            }
        });
    }
}
