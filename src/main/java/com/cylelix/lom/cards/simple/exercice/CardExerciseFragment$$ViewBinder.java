/*
 * Extends the base card binder so that, after the parent's bindings, a click on the action_button
 * view calls markAsDone on the fragment. The button is optional: when it is not in the view tree,
 * no listener is attached and binding still succeeds.
 */
package com.cylelix.lom.cards.simple.exercice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;
import com.cylelix.lom.cards.simple.CardSimpleFragment$$ViewBinder;

public class CardExerciseFragment$$ViewBinder<T extends com.cylelix.lom.cards.simple.exercice.CardExerciseFragment> extends CardSimpleFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findOptionalView(source, R.id.action_button, null);
    if (view != null) {
      // The debouncing listener drops rapid repeat clicks, so one tap marks the exercise done
      // once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.markAsDone();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
