/*
 * Binds the situation result view's widgets by id and wires its continue button to the view's
 * click handler. bind looks up each required view, casts it to the field's type and assigns it to
 * the target's package-visible field. The quoted description names the field or method in the
 * error raised when a view is missing. unbind clears the seven view fields.
 */
package com.cylelix.lom.cards.special.situation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

// Generated code from Butter Knife. Do not modify!
public class CardSituationResultView$$ViewBinder<T extends CardSituationResultView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.score_caption, "field 'scoreCaptionTextView'");
    target.scoreCaptionTextView = finder.castView(view, R.id.score_caption, "field 'scoreCaptionTextView'");
    view = finder.findRequiredView(source, R.id.caption, "field 'captionTextView'");
    target.captionTextView = finder.castView(view, R.id.caption, "field 'captionTextView'");
    view = finder.findRequiredView(source, R.id.scale, "field 'scaleImageView'");
    target.scaleImageView = finder.castView(view, R.id.scale, "field 'scaleImageView'");
    view = finder.findRequiredView(source, R.id.arrow_layout, "field 'arrowLayout'");
    target.arrowLayout = finder.castView(view, R.id.arrow_layout, "field 'arrowLayout'");
    view = finder.findRequiredView(source, R.id.arrow, "field 'arrowImageView'");
    target.arrowImageView = finder.castView(view, R.id.arrow, "field 'arrowImageView'");
    view = finder.findRequiredView(source, R.id.score, "field 'scoreImageView'");
    target.scoreImageView = finder.castView(view, R.id.score, "field 'scoreImageView'");
    view = finder.findRequiredView(source, R.id.continue_view, "field 'continueView'");
    target.continueView = finder.castView(view, R.id.continue_view, "field 'continueView'");
    // The continue button has no field of its own and is looked up only to attach the click
    // listener.
    view = finder.findRequiredView(source, R.id.continue_button, "method 'continueTrainingGame'");
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a quick double tap calls continueTrainingGame once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.continueTrainingGame();
      }
    });
  }

  /**
   * Only the bound fields are nulled here, so the target must not touch its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.scoreCaptionTextView = null;
    target.captionTextView = null;
    target.scaleImageView = null;
    target.arrowLayout = null;
    target.arrowImageView = null;
    target.scoreImageView = null;
    target.continueView = null;
  }
}
