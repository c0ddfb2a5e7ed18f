/*
 * Turns the "dashboard" list from application configuration into pager pages. Each entry is either
 * a string naming a built-in page or a HashMap describing a text page. getItem builds a new
 * fragment for a position, getIndexForDashboardPage maps a string key back to its position, and
 * getCount is the list size. As a FragmentStatePagerAdapter it asks for pages on demand and drops
 * the ones that go off screen.
 */
package com.cylelix.lom.dashboard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cylelix.lom.dashboard.about.AboutFragment;
import com.cylelix.lom.dashboard.contact.ContactFragment;
import com.cylelix.lom.dashboard.dashboardText.DashboardTextFragment;
import com.cylelix.lom.dashboard.disclaimer.DisclaimerFragment;
import com.cylelix.lom.dashboard.progress.ProgressFragment;
import com.cylelix.lom.dashboard.settings.SettingsFragment;
import com.cylelix.lom.dashboard.trainingPath.TrainingPathFragment;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DashboardFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final static String DASHBOARD_TYPE_KEY = "type";

    /**
     * The list holds String or HashMap entries. DashboardFragment reads the same list through
     * getDashboardConfiguration to decide what to track.
     */
    private List<?> dashboardConfiguration;

    public DashboardFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        dashboardConfiguration = (ArrayList) ConfigurationManager
                .sharedInstance().valueForApplicationConfigurationKey("dashboard");
    }

    @Override
    public Fragment getItem(int position) {
        Fragment startFragment = null;
        Object fragmentConfig = dashboardConfiguration.get(position);

        // The class is compared exactly, so subclasses of String or HashMap match neither branch.
        if (fragmentConfig.getClass() == String.class) {

            switch (fragmentConfig.toString()) {
                case "progress":
                    startFragment = ProgressFragment.newInstance();
                    break;
                case "trainingPath":
                    startFragment = TrainingPathFragment.newInstance();
                    break;
                case "settings":
                    startFragment = SettingsFragment.newInstance();
                    break;
                case "about":
                    startFragment = AboutFragment.newInstance();
                    break;
                case "disclaimer":
                    startFragment = DisclaimerFragment.newInstance();
                    break;
                case "contact":
                    startFragment = ContactFragment.newInstance();
                    break;
                default:
                    // Any unrecognised string key shows the About page.
                    startFragment = AboutFragment.newInstance();
                    break;
            }

        } else if (fragmentConfig.getClass() == HashMap.class) {

            HashMap<String, String> configHashMap = (HashMap<String, String>) fragmentConfig;
            // The type value is compared ignoring case, so "Text" and "TEXT" both match.
            if (configHashMap.get(DASHBOARD_TYPE_KEY).toString().equalsIgnoreCase("text")) {
                DashboardTextFragment mDashboardTextFragment = DashboardTextFragment.newInstance();
                // The text fragment is given its own copy of the entry, widened to Object values.
                mDashboardTextFragment.configuration = new HashMap<String, Object>(configHashMap);
                startFragment = mDashboardTextFragment;
            }
        }

        return startFragment;
    }

    /**
     * Returns the index of the first string entry equal to the key; map entries never match. For
     * example, with ["progress", "about"], "about" gives 1, while an unknown key or a null list
     * gives 0.
     */
    public int getIndexForDashboardPage(String pageKey) {
        if (this.dashboardConfiguration != null) {

            for (int i = 0; i < dashboardConfiguration.size(); i++) {
                Object fragmentConfig = dashboardConfiguration.get(i);

                if (fragmentConfig.getClass() == String.class)
                    if (pageKey.equals(fragmentConfig.toString()))
                        return i;
            }

            // Page isn't found in configuration, so return 0 by default.
            return 0;

        }

        return 0;
    }

    @Override
    public int getCount() {
        // The page count is simply the number of configuration entries, one page per entry.
        return dashboardConfiguration.size();
    }

    public List<?> getDashboardConfiguration() {
        return dashboardConfiguration;
    }

}
