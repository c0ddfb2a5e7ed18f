/*
 * Binds the three views of the memo sequence layout onto a SequenceMemoFragment and clears them on
 * unbind. The parent binder runs first, so inherited fields are set before these. Each lookup is
 * required: a missing id or a view of the wrong type makes the finder fail, with the field name as
 * the description.
 */
package com.cylelix.lom.sequences.single;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.sequences.SequenceFragment$$ViewBinder;
import com.cylelix.lom.sequences.SequenceMemoStatusView;
import com.cylelix.lom.views.VerticalNonSwipeableViewPager;

// Generated code from Butter Knife. Do not modify!
public class SequenceMemoFragment$$ViewBinder<T extends SequenceMemoFragment> extends SequenceFragment$$ViewBinder<T> {
  /**
   * Each view is found by id and then cast to the field's declared type, so the cast checks the
   * layout against the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View viewPagerView;
    viewPagerView = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (VerticalNonSwipeableViewPager) finder.castView(viewPagerView, R.id.view_pager, "field 'viewPager'");
    View statusView;
    statusView = finder.findRequiredView(source, R.id.status_view, "field 'status'");
    target.status = (SequenceMemoStatusView) finder.castView(statusView, R.id.status_view, "field 'status'");
    View backgroundView;
    backgroundView = finder.findRequiredView(source, R.id.background_image_view, "field 'backgroundImageView'");
    target.backgroundImageView = (ImageView) finder.castView(backgroundView, R.id.background_image_view, "field 'backgroundImageView'");
  }

  /**
   * Nulls the same three fields that bind set, after the parent clears its own, so the fragment
   * keeps no view references once its view is gone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewPager = null;
    target.status = null;
    target.backgroundImageView = null;
  }
}
