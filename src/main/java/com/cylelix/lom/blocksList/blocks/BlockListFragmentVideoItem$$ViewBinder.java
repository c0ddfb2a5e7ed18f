/*
 * Extends the media binder with the play button: super.bind binds the title, the image and the
 * container first, then the play button is bound and its clicks go to playVideo. unbind clears the
 * parent's fields, then the button.
 */
package com.cylelix.lom.blocksList.blocks;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class BlockListFragmentVideoItem$$ViewBinder<T extends BlockListFragmentVideoItem> extends BlockListFragmentMediaItem$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding must come first so that the inherited media fields are set.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.play_button, "field 'playButton' and method 'playVideo'");
    target.playButton = finder.castView(view, R.id.play_button, "field 'playButton'");
    // The debounced listener keeps a fast double tap from posting two ShowVideoEvents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playVideo();
      }
    });
  }

  @Override public void unbind(T target) {
    // The inherited fields are cleared by super before the play button.
    super.unbind(target);
    target.playButton = null;
  }
}
