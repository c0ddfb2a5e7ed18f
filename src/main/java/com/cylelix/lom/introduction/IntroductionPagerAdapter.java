/*
 * Supplies pager pages from the "cards" list in the configuration map. Each position gets a new
 * IntroductionPageFragment configured with that card's map, and the page count is the list size.
 */
package com.cylelix.lom.introduction;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;
import java.util.Map;

public class IntroductionPagerAdapter extends FragmentStatePagerAdapter {

    protected Map<String, Object> configurationData;
    protected List<Map<String, Object>> cardsData;
    private static final String CARDS_KEY = "cards";


    public IntroductionPagerAdapter(Map<String, Object> configurationData, FragmentManager fm) {
        super(fm);
        this.configurationData = configurationData;
        // This cast is unchecked. If "cards" is missing, cardsData is null, and getCount then
        // reports zero pages.
        this.cardsData = (List<Map<String, Object>>) this.configurationData.get(CARDS_KEY);
    }


    // FragmentStatePagerAdapter

    @Override
    public Fragment getItem(int position) {
        IntroductionPageFragment fragment = IntroductionPageFragment.newInstance();
        fragment.configure(this.cardsData.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return this.cardsData == null ? 0 : this.cardsData.size();
    }

}
