/*
 * Binds the views of a BlockListFragmentImageItem by resource id and routes zoom-button clicks to
 * its showFullScreenImage. findRequiredView throws when an id is absent from the layout, and the
 * quoted description names the field and method in that error. unbind clears the same three
 * fields.
 */
package com.cylelix.lom.blocksList.blocks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class BlockListFragmentImageItem$$ViewBinder<T extends BlockListFragmentImageItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.preview_image_view, "field 'previewImageView'");
    target.previewImageView = finder.castView(view, R.id.preview_image_view, "field 'previewImageView'");
    view = finder.findRequiredView(source, R.id.preview_image_view_container, "field 'previewImageViewContainer'");
    target.previewImageViewContainer = finder.castView(view, R.id.preview_image_view_container, "field 'previewImageViewContainer'");
    view = finder.findRequiredView(source, R.id.zoom_button, "field 'zoomButton' and method 'showFullScreenImage'");
    target.zoomButton = finder.castView(view, R.id.zoom_button, "field 'zoomButton'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap posts one full-screen event, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showFullScreenImage();
      }
    });
  }

  /**
   * Nulling the fields releases the item's references to its views, so each field must be bound
   * again before reuse.
   */
  @Override public void unbind(T target) {
    target.previewImageView = null;
    target.previewImageViewContainer = null;
    target.zoomButton = null;
  }
}
