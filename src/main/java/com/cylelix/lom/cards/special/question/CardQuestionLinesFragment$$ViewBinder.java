/*
 * Extends the simple card binder: the parent's views are bound first, then the answers container.
 * Unbind clears the parent's fields before nulling answersLayout.
 */
package com.cylelix.lom.cards.special.question;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.cards.simple.CardSimpleFragment$$ViewBinder;

public class CardQuestionLinesFragment$$ViewBinder<T extends com.cylelix.lom.cards.special.question.CardQuestionLinesFragment> extends CardSimpleFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first fills the inherited fields before this binder adds its own, and a
    // missing parent view fails the bind early.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.answers_layout, "field 'answersLayout'");
    target.answersLayout = finder.castView(view, R.id.answers_layout, "field 'answersLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.answersLayout = null;
  }
}
