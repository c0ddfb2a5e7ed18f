/*
 * Binds the dashboard fragment's pager, baseline, page-control container, close button and page
 * indicator to their fields by id. unbind nulls all five fields.
 */
package com.cylelix.lom.dashboard;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.viewpagerindicator.CirclePageIndicator;

// Generated code from Butter Knife. Do not modify!
public class DashboardFragment$$ViewBinder<T extends DashboardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.baseline, "field 'baselineView'");
    // The baseline field is a plain View, so it is assigned without castView.
    target.baselineView = view;
    view = finder.findRequiredView(source, R.id.page_support_layout, "field 'pageControlSupportLayout'");
    target.pageControlSupportLayout = finder.castView(view, R.id.page_support_layout, "field 'pageControlSupportLayout'");
    view = finder.findRequiredView(source, R.id.close_button, "field 'closeButton'");
    target.closeButton = finder.castView(view, R.id.close_button, "field 'closeButton'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.indicator, "field 'pageIndicator'");
  }

  /**
   * DashboardFragment calls this through ButterKnife.unbind in onDestroyView, once the views are
   * gone.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.baselineView = null;
    target.pageControlSupportLayout = null;
    target.closeButton = null;
    target.pageIndicator = null;
  }
}
