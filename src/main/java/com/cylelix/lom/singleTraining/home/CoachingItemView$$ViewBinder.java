/*
 * Connects a CoachingItemView to the seven child views in its inflated layout. bind looks up each
 * id in the source, casts the view to the field's type and stores it on the target. unbind clears
 * the same seven fields.
 */
package com.cylelix.lom.singleTraining.home;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class CoachingItemView$$ViewBinder<T extends CoachingItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error carrying the given description when an id is absent, so
   * the layout must contain all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'cell'");
    target.cell = finder.castView(view, R.id.root_layout, "field 'cell'");
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.top_part_view, "field 'topPartView'");
    target.topPartView = finder.castView(view, R.id.top_part_view, "field 'topPartView'");
    view = finder.findRequiredView(source, R.id.preview_image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.preview_image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'donutProgress'");
    target.donutProgress = finder.castView(view, R.id.donut_progress, "field 'donutProgress'");
    view = finder.findRequiredView(source, R.id.locker_image_view, "field 'lockerImageView'");
    target.lockerImageView = finder.castView(view, R.id.locker_image_view, "field 'lockerImageView'");
    view = finder.findRequiredView(source, R.id.picto_image_view, "field 'pictoImageView'");
    target.pictoImageView = finder.castView(view, R.id.picto_image_view, "field 'pictoImageView'");
  }

  /**
   * Only the field references are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.cell = null;
    target.titleTextView = null;
    target.topPartView = null;
    target.imageView = null;
    target.donutProgress = null;
    target.lockerImageView = null;
    target.pictoImageView = null;
  }
}
