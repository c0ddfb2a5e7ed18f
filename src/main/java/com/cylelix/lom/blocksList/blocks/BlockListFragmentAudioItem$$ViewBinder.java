/*
 * Connects a BlockListFragmentAudioItem to the views in its inflated layout. bind first lets the
 * media-item binder fill the inherited fields, then looks up each required view by id, stores it
 * in the matching field and wires click listeners. unbind clears the same fields after the
 * parent's unbind has run. The zoom button and the preview image both lead to showFullScreenImage,
 * and the play-pause button leads to togglePlayPause. Because the fields are assigned directly,
 * the item's fields cannot be private.
 */
package com.cylelix.lom.blocksList.blocks;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class BlockListFragmentAudioItem$$ViewBinder<T extends com.cylelix.lom.blocksList.blocks.BlockListFragmentAudioItem> extends com.cylelix.lom.blocksList.blocks.BlockListFragmentMediaItem$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields are bound by the parent binder before this class adds its own fields and
    // listeners.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method, so the failure message says what needed the view.
    view = finder.findRequiredView(source, R.id.zoom_button, "field 'zoomButton' and method 'showFullScreenImage'");
    target.zoomButton = finder.castView(view, R.id.zoom_button, "field 'zoomButton'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps do not fire the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.showFullScreenImage();
      }
    });
    view = finder.findRequiredView(source, R.id.play_pause_button, "field 'playPauseButton' and method 'togglePlayPause'");
    target.playPauseButton = finder.castView(view, R.id.play_pause_button, "field 'playPauseButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.togglePlayPause();
      }
    });
    view = finder.findRequiredView(source, R.id.elapsed_time_text_view, "field 'elapsedTimeTextView'");
    target.elapsedTimeTextView = finder.castView(view, R.id.elapsed_time_text_view, "field 'elapsedTimeTextView'");
    view = finder.findRequiredView(source, R.id.remaining_time_text_view, "field 'remainingTimeTextView'");
    target.remainingTimeTextView = finder.castView(view, R.id.remaining_time_text_view, "field 'remainingTimeTextView'");
    view = finder.findRequiredView(source, R.id.audio_seek_bar, "field 'audioSeekBar'");
    target.audioSeekBar = finder.castView(view, R.id.audio_seek_bar, "field 'audioSeekBar'");
    view = finder.findRequiredView(source, R.id.player_support_view, "field 'playerSupportView'");
    target.playerSupportView = finder.castView(view, R.id.player_support_view, "field 'playerSupportView'");
    // The preview image only gets a listener and is not stored in a field here. It is a second way
    // to reach showFullScreenImage besides the zoom button.
    view = finder.findRequiredView(source, R.id.preview_image_view, "method 'showFullScreenImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.showFullScreenImage();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only fields bound in this class are cleared; the click listeners stay attached to the views.
    target.zoomButton = null;
    target.playPauseButton = null;
    target.elapsedTimeTextView = null;
    target.remainingTimeTextView = null;
    target.audioSeekBar = null;
    target.playerSupportView = null;
  }
}
