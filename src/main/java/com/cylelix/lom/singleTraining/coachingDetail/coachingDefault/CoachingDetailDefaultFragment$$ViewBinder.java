/*
 * Fills the four @Bind fields of CoachingDetailDefaultFragment from its inflated layout and clears
 * them again on unbind. findRequiredView fails when an id is absent and castView fails when the
 * view has another type; the strings name the field in that error.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingDefault;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

/**
 * Binds the header image, the title, the pager and its indicator, all of them required.
 */
public class CoachingDetailDefaultFragment$$ViewBinder<T extends CoachingDetailDefaultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_image_view, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.background_image_view, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'pageIndicator'");
    target.pageIndicator = finder.castView(view, R.id.indicator, "field 'pageIndicator'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so no views are kept once
   * the view is gone.
   */
  @Override public void unbind(T target) {
    target.backgroundImageView = null;
    target.titleTextView = null;
    target.viewPager = null;
    target.pageIndicator = null;
  }
}
