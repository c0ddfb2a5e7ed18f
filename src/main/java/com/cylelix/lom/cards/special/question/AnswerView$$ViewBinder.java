/*
 * Looks up the two views an AnswerView needs in its inflated layout and casts them into the
 * target's fields. Unbind sets both fields back to null.
 */
package com.cylelix.lom.cards.special.question;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class AnswerView$$ViewBinder<T extends com.cylelix.lom.cards.special.question.AnswerView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails at bind time, quoting the field description, if the layout lacks either
   * id, so neither field is left null after a successful bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'cell'");
    target.cell = finder.castView(view, R.id.root_layout, "field 'cell'");
    view = finder.findRequiredView(source, R.id.answer_button, "field 'answerButton'");
    target.answerButton = finder.castView(view, R.id.answer_button, "field 'answerButton'");
  }

  @Override public void unbind(T target) {
    target.cell = null;
    target.answerButton = null;
  }
}
