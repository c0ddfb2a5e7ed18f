/*
 * Empty abstract subclass of the support-library Fragment; it adds no members.
 */
package com.cylelix.lom.singleTraining.coachingDetail;

import android.support.v4.app.Fragment;

public abstract class CoachingDetailFragment extends Fragment {
}
