/*
 * Passes each pager page transform on to pages that implement AnimatorListener, with the page and
 * its position unchanged. Other pages are not touched.
 */
package com.cylelix.lom.introduction;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ViewPagerAnimatorTransform implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (page instanceof ViewPagerAnimatorTransform.AnimatorListener) {
            ((ViewPagerAnimatorTransform.AnimatorListener) page).transformPage(page, position);
        }
    }

    public interface AnimatorListener {

        void transformPage(View page, float position);

    }

}
