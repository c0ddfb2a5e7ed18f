/*
 * Turns each push-message map into one pager page. getCount is the list size, and getItem pulls
 * the creation value and the message text out of the map at that position and builds a message
 * fragment from them. The state adapter lets pages that are off screen be destroyed and rebuilt
 * from their arguments.
 */
package com.cylelix.lom.pushsDialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;
import java.util.Map;

public class PushsDialogFragmentPagerAdapter extends FragmentStatePagerAdapter
{
    private List<Map<String, Object>> pushs;
    private static final String MESSAGE_KEY = "message";
    private static final String DATE_KEY = "created";

    public PushsDialogFragmentPagerAdapter(FragmentManager fm, List<Map<String, Object>> pushs)
    {
        super(fm);
        this.pushs = pushs;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Each map must hold non-null values under both keys. toString is called on them directly,
        // so a missing key fails here.
        Map<String, Object> pushDescription = pushs.get(position);
        // The value is only converted to text here. The message fragment later parses it as a
        // number of seconds.
        String dateMessage = pushDescription.get(DATE_KEY).toString();
        String message = pushDescription.get(MESSAGE_KEY).toString();

        return PushsDialogMessageFragment.newInstance(dateMessage, message);
    }

    @Override
    public int getCount()
    {
        return pushs.size();
    }

}
