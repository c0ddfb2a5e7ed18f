/*
 * Butter Knife binder for LevelPopupView. Bind looks up the three required views in source, casts
 * them and stores them in the target's fields, and routes play-button clicks to startSequence;
 * unbind clears the fields again.
 */
package com.cylelix.lom.sequences.single.wordspicker;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class LevelPopupView$$ViewBinder<T extends LevelPopupView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.popup_layout, "field 'contentView'");
    target.contentView = view;
    view = finder.findRequiredView(source, R.id.level_text_view, "field 'levelTextView'");
    target.levelTextView = finder.castView(view, R.id.level_text_view, "field 'levelTextView'");
    view = finder.findRequiredView(source, R.id.play_button, "field 'playButton' and method 'startSequence'");
    target.playButton = finder.castView(view, R.id.play_button, "field 'playButton'");
    // The debouncing listener drops repeat clicks that arrive before its re-enable message runs on
    // the view, so a quick double tap calls startSequence once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.startSequence();
      }
    });
  }

  @Override public void unbind(T target) {
    target.contentView = null;
    target.levelTextView = null;
    target.playButton = null;
  }
}
