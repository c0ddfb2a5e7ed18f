/*
 * Binds a CardSituationFragment's layout. bind looks up ten views by id, casts each to its field's
 * type and stores it on the target, failing with the quoted field description if a view is missing
 * or of the wrong type. The question layout is the only view that also gets a click handler, which
 * calls onQuestionClick. unbind sets every field back to null but does not remove that handler.
 */
package com.cylelix.lom.cards.special.situation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class CardSituationFragment$$ViewBinder<T extends CardSituationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.question, "field 'situationTextView'");
    target.situationTextView = finder.castView(view, R.id.question, "field 'situationTextView'");
    view = finder.findRequiredView(source, R.id.arrows, "field 'arrowsView'");
    target.arrowsView = finder.castView(view, R.id.arrows, "field 'arrowsView'");
    // This single lookup serves both the questionLayout field and the onQuestionClick binding,
    // which is why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.question_layout, "field 'questionLayout' and method 'onQuestionClick'");
    target.questionLayout = finder.castView(view, R.id.question_layout, "field 'questionLayout'");
    // The debouncing listener ignores repeat taps in quick succession, so one tap starts one
    // scroll animation and one toggle of isOnAnswers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onQuestionClick();
      }
    });
    view = finder.findRequiredView(source, R.id.image, "field 'imageImageView'");
    target.imageImageView = finder.castView(view, R.id.image, "field 'imageImageView'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'imageLayout'");
    target.imageLayout = finder.castView(view, R.id.image_layout, "field 'imageLayout'");
    view = finder.findRequiredView(source, R.id.flipper, "field 'flipper'");
    target.flipper = finder.castView(view, R.id.flipper, "field 'flipper'");
    view = finder.findRequiredView(source, R.id.answers_view, "field 'answersView'");
    target.answersView = finder.castView(view, R.id.answers_view, "field 'answersView'");
    view = finder.findRequiredView(source, R.id.result_view, "field 'resultView'");
    target.resultView = finder.castView(view, R.id.result_view, "field 'resultView'");
    view = finder.findRequiredView(source, R.id.correction_view, "field 'correctionView'");
    target.correctionView = finder.castView(view, R.id.correction_view, "field 'correctionView'");
  }

  @Override public void unbind(T target) {
    target.scrollView = null;
    target.situationTextView = null;
    target.arrowsView = null;
    target.questionLayout = null;
    target.imageImageView = null;
    target.imageLayout = null;
    target.flipper = null;
    target.answersView = null;
    target.resultView = null;
    target.correctionView = null;
  }
}
