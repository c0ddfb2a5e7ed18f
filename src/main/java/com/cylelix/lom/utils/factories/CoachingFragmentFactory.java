/*
 * Creates the detail fragment for a coaching by finding a static newInstance(Coaching) method on
 * the fragment class that its coaching type names, then calling it.
 */
package com.cylelix.lom.utils.factories;

import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.singleTraining.coachingDetail.CoachingDetailFragment;

import java.lang.reflect.Method;

public class CoachingFragmentFactory {

    private final static String FRAGMENT_NEW_INSTANCE_METHOD_NAME = "newInstance";

    public static CoachingDetailFragment fragmentForCoaching(Coaching coaching) {
        CoachingDetailFragment detail = null;
        Method newInstanceMethod;
        try {
            newInstanceMethod = coaching.coachingType().getFragmentClass().getMethod(FRAGMENT_NEW_INSTANCE_METHOD_NAME, Coaching.class);

        } catch (Exception e) {
            newInstanceMethod = null;
            e.printStackTrace();
        }
        // A failed lookup leaves the method null, so the call is skipped and null is returned.
        if (newInstanceMethod != null)
        {
            try
            {
                // The receiver is null, so newInstance must be static; a failure here also leaves
                // the result null.
                detail = (CoachingDetailFragment)newInstanceMethod.invoke(null, coaching);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return detail;
    }

}
