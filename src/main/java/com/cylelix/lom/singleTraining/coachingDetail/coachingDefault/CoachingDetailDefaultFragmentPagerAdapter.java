/*
 * Pager adapter that shows the coaching's sequence list at position 0 and its description at
 * position 1, building each fragment from the same Coaching.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingDefault;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.cylelix.lom.data.model.impl.Coaching;

public class CoachingDetailDefaultFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private Coaching coaching;

    public CoachingDetailDefaultFragmentPagerAdapter(FragmentManager fm, Coaching coaching) {
        super(fm);
        this.coaching = coaching;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return CoachingDetailSequencesListFragment.newInstance(coaching);
        } else {
            return CoachingDetailDescriptionFragment.newInstance(coaching);
        }
    }

    @Override
    public int getCount() {
        // The description page exists only when the description is non-empty; for example, a null
        // or "" description gives a count of 1, so position 1 is never requested.
        return TextUtils.isEmpty(coaching.getCoachingDescription()) ? 1 : 2;
    }
}
