/*
 * Fills two required views into the target: root_layout is cast to ViewFlipper, and
 * gesture_recognizer is kept as a plain View with no cast. A missing id makes findRequiredView
 * throw, and unbind sets both fields to null.
 */
package com.cylelix.lom.cards.flip.memo;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class CardMemoFragment$$ViewBinder<T extends CardMemoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.root_layout, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.gesture_recognizer, "field 'gestureRecognizer'");
    target.gestureRecognizer = view;
  }

  @Override public void unbind(T target) {
    target.viewFlipper = null;
    target.gestureRecognizer = null;
  }
}
