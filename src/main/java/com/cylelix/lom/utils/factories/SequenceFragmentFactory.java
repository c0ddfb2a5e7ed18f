/*
 * Creates the fragment for a sequence by finding a static newInstance(Sequence) method on the
 * fragment class that its sequence type names, then calling it.
 */
package com.cylelix.lom.utils.factories;

import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.sequences.SequenceFragment;

import java.lang.reflect.Method;

public class SequenceFragmentFactory {

    private final static String FRAGMENT_NEW_INSTANCE_METHOD_NAME = "newInstance";

    public static SequenceFragment fragmentForSequence(Sequence sequence) {
        SequenceFragment detail = null;
        Method newInstanceMethod;
        try {
            newInstanceMethod = sequence.sequenceType().getFragmentClass().getMethod(FRAGMENT_NEW_INSTANCE_METHOD_NAME, Sequence.class);

        } catch (Exception e) {
            newInstanceMethod = null;
            e.printStackTrace();
        }
        // A failed lookup leaves the method null; a failure in either step is printed and null is
        // returned.
        if (newInstanceMethod != null) {
            try {
                detail = (SequenceFragment)newInstanceMethod.invoke(null, sequence);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return detail;
    }

}
