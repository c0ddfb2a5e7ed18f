/*
 * Connects the five view fields of SequenceWordsPoolEndFragment to views looked up by id in the
 * inflated layout, and sends clicks on the back button to the fragment's backButtonClick. bind and
 * unbind work on the same fields, so after unbind the fragment holds none of the layout's views.
 */
package com.cylelix.lom.sequences.single.end;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class SequenceWordsPoolEndFragment$$ViewBinder<T extends SequenceWordsPoolEndFragment> implements ButterKnife.ViewBinder<T> {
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
    // One required lookup serves both the backButton field and the click handler, and the
    // description names both so a missing id is reported for each use.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'backButtonClick'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    // DebouncingOnClickListener filters clicks that arrive in quick succession before it passes
    // them to doClick, so a fast double tap does not call backButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.backButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backgroundImageView = null;
    target.titleTextView = null;
    target.coachingTitleTextView = null;
    target.descriptionTextView = null;
    target.backButton = null;
  }
}
