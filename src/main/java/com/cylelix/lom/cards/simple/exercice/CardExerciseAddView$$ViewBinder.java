/*
 * Connects a CardExerciseAddView to its inflated layout: bind finds the view with id
 * action_button, failing if it is absent, and stores it in actionButton; unbind clears that field
 * again.
 */
package com.cylelix.lom.cards.simple.exercice;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class CardExerciseAddView$$ViewBinder<T extends com.cylelix.lom.cards.simple.exercice.CardExerciseAddView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_button, "field 'actionButton'");
    target.actionButton = finder.castView(view, R.id.action_button, "field 'actionButton'");
  }

  @Override public void unbind(T target) {
    target.actionButton = null;
  }
}
