/*
 * Connects a CardSituationContinueView to the views it inflated. bind looks up the baseline view
 * and the continue button by id and stores them in the target's fields, and unbind clears both
 * fields again.
 */
package com.cylelix.lom.cards.special.situation;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class CardSituationContinueView$$ViewBinder<T extends CardSituationContinueView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baseline, "field 'baselineView'");
    target.baselineView = view;
    view = finder.findRequiredView(source, R.id.continue_button, "field 'continueButton'");
    target.continueButton = finder.castView(view, R.id.continue_button, "field 'continueButton'");
  }

  @Override public void unbind(T target) {
    target.baselineView = null;
    target.continueButton = null;
  }
}
