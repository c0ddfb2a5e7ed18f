/*
 * Connects VideoPlayerActivity's video view, close button and close click to the inflated views,
 * and clears the fields again on unbind.
 */
package com.cylelix.lom.players.video;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

/**
 * Binds the video view and the close button of VideoPlayerActivity, both required. A close click
 * reaches onCloseClick through a debounced listener.
 */
public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text only names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClick'");
    target.closeButton = finder.castView(view, R.id.close_button, "field 'closeButton'");
    // The debounced listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields keeps the activity from holding its views after unbind.
    target.videoView = null;
    target.closeButton = null;
  }
}
