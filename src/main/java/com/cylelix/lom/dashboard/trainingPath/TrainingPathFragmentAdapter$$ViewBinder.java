/*
 * Finds the six views of one training path row by id in the given source and stores them in the
 * adapter's fields, replacing whatever row was bound before; unbind sets the same six fields to
 * null. The fields live on the adapter rather than on a per-row holder, so they always point at
 * the row bound most recently, which is why getView rebinds on every call, recycled rows included.
 */
package com.cylelix.lom.dashboard.trainingPath;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class TrainingPathFragmentAdapter$$ViewBinder<T extends TrainingPathFragmentAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout lacking any of these ids makes binding fail instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.cell_background, "field 'cellBackground'");
    target.cellBackground = finder.castView(view, R.id.cell_background, "field 'cellBackground'");
    view = finder.findRequiredView(source, R.id.coaching_background, "field 'coachingBackground'");
    target.coachingBackground = finder.castView(view, R.id.coaching_background, "field 'coachingBackground'");
    view = finder.findRequiredView(source, R.id.date_text_view, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.date_text_view, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.coaching_title, "field 'coachingTitleTextView'");
    target.coachingTitleTextView = finder.castView(view, R.id.coaching_title, "field 'coachingTitleTextView'");
    view = finder.findRequiredView(source, R.id.coaching_image, "field 'coachingImageView'");
    target.coachingImageView = finder.castView(view, R.id.coaching_image, "field 'coachingImageView'");
    view = finder.findRequiredView(source, R.id.locker_image, "field 'lockerImageView'");
    target.lockerImageView = finder.castView(view, R.id.locker_image, "field 'lockerImageView'");
  }

  @Override public void unbind(T target) {
    target.cellBackground = null;
    target.coachingBackground = null;
    target.dateTextView = null;
    target.coachingTitleTextView = null;
    target.coachingImageView = null;
    target.lockerImageView = null;
  }
}
