/*
 * Connects the training game end layout to its fragment. bind looks up four required views by id,
 * casts them and stores them in the target's fields, and gives the continue button a debouncing
 * listener that calls continueTrainingGame. unbind clears those four fields.
 */
package com.cylelix.lom.sequences.scroll.impl.end;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class SequenceTrainingGameEndFragment$$ViewBinder<T extends com.cylelix.lom.sequences.scroll.impl.end.SequenceTrainingGameEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.result_text_view, "field 'resultTextView'");
    target.resultTextView = finder.castView(view, R.id.result_text_view, "field 'resultTextView'");
    view = finder.findRequiredView(source, R.id.result_image_view, "field 'resultImageView'");
    target.resultImageView = finder.castView(view, R.id.result_image_view, "field 'resultImageView'");
    view = finder.findRequiredView(source, R.id.continue_view, "field 'continueView'");
    target.continueView = finder.castView(view, R.id.continue_view, "field 'continueView'");
    // The continue button has no field of its own; it is looked up only to attach the listener,
    // and a missing id still throws.
    view = finder.findRequiredView(source, R.id.continue_button, "method 'continueTrainingGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.continueTrainingGame();
      }
    });
  }

  /**
   * The listener on the continue button is not removed here.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.resultTextView = null;
    target.resultImageView = null;
    target.continueView = null;
  }
}
