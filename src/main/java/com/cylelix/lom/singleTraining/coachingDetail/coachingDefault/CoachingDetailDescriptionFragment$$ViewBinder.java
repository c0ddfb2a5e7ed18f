/*
 * Sets the two @Bind fields of CoachingDetailDescriptionFragment from its layout and clears them
 * on unbind.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingDefault;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

/**
 * Binds the rounded background and the description text, both required.
 */
public class CoachingDetailDescriptionFragment$$ViewBinder<T extends CoachingDetailDescriptionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    // contentLayout is a plain View, so it is assigned without castView and a view of any type
    // with this id fits.
    target.contentLayout = view;
    view = finder.findRequiredView(source, R.id.description_text_view, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.description_text_view, "field 'descriptionTextView'");
  }

  @Override public void unbind(T target) {
    target.contentLayout = null;
    target.descriptionTextView = null;
  }
}
