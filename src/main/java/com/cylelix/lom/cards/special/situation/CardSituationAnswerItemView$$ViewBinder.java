/*
 * Binds the four child views of a situation answer row into a CardSituationAnswerItemView and
 * routes taps on the row layout to its onAnswerClick. Unbind nulls the four fields; the click
 * listener stays on the layout view.
 */
package com.cylelix.lom.cards.special.situation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class CardSituationAnswerItemView$$ViewBinder<T extends com.cylelix.lom.cards.special.situation.CardSituationAnswerItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout' and method 'onAnswerClick'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onAnswerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAnswerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.answer, "field 'answerTextView'");
    target.answerTextView = finder.castView(view, R.id.answer, "field 'answerTextView'");
    view = finder.findRequiredView(source, R.id.validate, "field 'validateTextView'");
    target.validateTextView = finder.castView(view, R.id.validate, "field 'validateTextView'");
    view = finder.findRequiredView(source, R.id.validate_background, "field 'validateBackground'");
    // validateBackground is a plain View field, so the found view is assigned without a cast.
    target.validateBackground = view;
  }

  @Override public void unbind(T target) {
    target.layout = null;
    target.answerTextView = null;
    target.validateTextView = null;
    target.validateBackground = null;
  }
}
