/*
 * Binds the three arrow ImageViews of CardSituationArrowsView by id; each is required, so a
 * missing one fails the bind with its quoted field name. Unbind sets all three fields back to
 * null.
 */
package com.cylelix.lom.cards.special.situation;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class CardSituationArrowsView$$ViewBinder<T extends com.cylelix.lom.cards.special.situation.CardSituationArrowsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.arrow1, "field 'arrow1'");
    target.arrow1 = finder.castView(view, R.id.arrow1, "field 'arrow1'");
    view = finder.findRequiredView(source, R.id.arrow2, "field 'arrow2'");
    target.arrow2 = finder.castView(view, R.id.arrow2, "field 'arrow2'");
    view = finder.findRequiredView(source, R.id.arrow3, "field 'arrow3'");
    target.arrow3 = finder.castView(view, R.id.arrow3, "field 'arrow3'");
  }

  /**
   * Unbind only drops the references; images and running animations on the arrows are left as they
   * are.
   */
  @Override public void unbind(T target) {
    target.arrow1 = null;
    target.arrow2 = null;
    target.arrow3 = null;
  }
}
