/*
 * Connects SequenceChallengeEndFragment to its layout. It finds the background image, the title,
 * the coaching title, the description and the back button in the given source, and casts each one
 * into the matching field. It also attaches a click handler to the button that calls
 * backButtonClick. unbind sets the same five fields to null so the fragment no longer holds views
 * it has finished with.
 */
package com.cylelix.lom.sequences.scroll.impl.end;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class SequenceChallengeEndFragment$$ViewBinder<T extends SequenceChallengeEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_image_view, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.background_image_view, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.coaching_title_text_view, "field 'coachingTitleTextView'");
    target.coachingTitleTextView = finder.castView(view, R.id.coaching_title_text_view, "field 'coachingTitleTextView'");
    view = finder.findRequiredView(source, R.id.description_text_view, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.description_text_view, "field 'descriptionTextView'");
    // A single lookup serves both the field and the click method, so the description names both,
    // and a missing id reports each one that needed it.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'backButtonClick'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // click, so a quick double tap calls backButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backButtonClick();
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listener stays set on the button view itself.
   */
  @Override public void unbind(T target) {
    target.backgroundImageView = null;
    target.titleTextView = null;
    target.coachingTitleTextView = null;
    target.descriptionTextView = null;
    target.backButton = null;
  }
}
