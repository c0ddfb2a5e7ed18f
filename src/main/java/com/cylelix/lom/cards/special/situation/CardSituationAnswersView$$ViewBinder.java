/*
 * Binds the answers_layout container into CardSituationAnswersView.answersLayout and nulls it on
 * unbind; the bind fails if the inflated layout lacks that id.
 */
package com.cylelix.lom.cards.special.situation;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class CardSituationAnswersView$$ViewBinder<T extends com.cylelix.lom.cards.special.situation.CardSituationAnswersView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.answers_layout, "field 'answersLayout'");
    target.answersLayout = finder.castView(view, R.id.answers_layout, "field 'answersLayout'");
  }

  @Override public void unbind(T target) {
    target.answersLayout = null;
  }
}
