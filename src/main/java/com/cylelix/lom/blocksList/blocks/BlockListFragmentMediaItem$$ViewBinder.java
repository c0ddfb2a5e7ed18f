/*
 * Binds the title, the preview image and its container for a BlockListFragmentMediaItem, and
 * clears them in unbind. BlockListFragmentVideoItem$$ViewBinder extends this class and calls super
 * first, so these fields are bound before the play button.
 */
package com.cylelix.lom.blocksList.blocks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

/**
 * findRequiredView throws, naming the field, when any of the three ids is missing from the
 * inflated layout.
 */
public class BlockListFragmentMediaItem$$ViewBinder<T extends BlockListFragmentMediaItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.preview_image_view, "field 'previewImageView'");
    target.previewImageView = finder.castView(view, R.id.preview_image_view, "field 'previewImageView'");
    view = finder.findRequiredView(source, R.id.preview_image_view_container, "field 'previewImageViewContainer'");
    target.previewImageViewContainer = finder.castView(view, R.id.preview_image_view_container, "field 'previewImageViewContainer'");
  }

  /**
   * Only these three fields are cleared. A subclass binder clears its own fields after calling
   * super.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.previewImageView = null;
    target.previewImageViewContainer = null;
  }
}
