/*
 * Wires SequenceIntroView to its inflated layout through ButterKnife's ViewBinder contract. bind
 * looks up each required child by id, casts it into the matching field of the target and attaches
 * the start button's click handler. unbind clears those fields so the target no longer holds the
 * views.
 */
package com.cylelix.lom.sequences;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class SequenceIntroView$$ViewBinder<T extends com.cylelix.lom.sequences.SequenceIntroView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.sequence_description_text_view, "field 'sequenceDescriptionTextView'");
    target.sequenceDescriptionTextView = finder.castView(view, R.id.sequence_description_text_view, "field 'sequenceDescriptionTextView'");
    // The start button view fills startButton and also gets a debouncing click listener that
    // forwards to startSequence, so rapid repeated taps collapse into one call.
    view = finder.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'startSequence'");
    target.startButton = finder.castView(view, R.id.start_button, "field 'startButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.startSequence();
      }
    });
    view = finder.findRequiredView(source, R.id.intro_layout, "field 'introSupportLayout'");
    target.introSupportLayout = finder.castView(view, R.id.intro_layout, "field 'introSupportLayout'");
    view = finder.findRequiredView(source, R.id.countdown_text_view, "field 'countdowntextView'");
    target.countdowntextView = finder.castView(view, R.id.countdown_text_view, "field 'countdowntextView'");
  }

  /**
   * Nulls each of the five fields that bind set; the click listener stays attached to the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.sequenceDescriptionTextView = null;
    target.startButton = null;
    target.introSupportLayout = null;
    target.countdowntextView = null;
  }
}
