/*
 * Connects IntroductionFragment's four view fields to views in an inflated layout. bind looks up
 * each view by its ID in source, then casts it to the field's type. The quoted field description
 * is used in the error message when a required view is missing or has the wrong type. unbind sets
 * all four fields back to null, so the fragment drops its view references.
 */
package com.cylelix.lom.introduction;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.viewpagerindicator.CirclePageIndicator;

public class IntroductionFragment$$ViewBinder<T extends IntroductionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.background_image_view, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.background_image_view, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.logo, "field 'logoImageView'");
    view = finder.findRequiredView(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'");
    target.viewPagerIndicator = finder.castView(view, R.id.view_pager_indicator, "field 'viewPagerIndicator'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.backgroundImageView = null;
    target.logoImageView = null;
    target.viewPagerIndicator = null;
  }
}
