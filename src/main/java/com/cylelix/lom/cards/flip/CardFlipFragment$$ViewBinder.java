/*
 * Binds the view with id root_layout to the fragment's viewFlipper field and sets that field back
 * to null on unbind; the quoted field name only appears in ButterKnife's error messages.
 */
package com.cylelix.lom.cards.flip;

import android.view.View;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class CardFlipFragment$$ViewBinder<T extends CardFlipFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.root_layout, "field 'viewFlipper'");
  }

  @Override public void unbind(T target) {
    target.viewFlipper = null;
  }
}
