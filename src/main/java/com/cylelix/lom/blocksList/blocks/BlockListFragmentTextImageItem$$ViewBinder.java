/*
 * Binds the root layout, the preview image, its container, the zoom button and the title of a
 * BlockListFragmentTextImageItem, and sends zoom clicks to showFullScreenImage. Each lookup uses
 * findRequiredView, so a layout missing any of these five ids fails at bind time with the quoted
 * field name. unbind nulls all five fields again.
 */
package com.cylelix.lom.blocksList.blocks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class BlockListFragmentTextImageItem$$ViewBinder<T extends BlockListFragmentTextImageItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.preview_image_view, "field 'previewImageView'");
    target.previewImageView = finder.castView(view, R.id.preview_image_view, "field 'previewImageView'");
    view = finder.findRequiredView(source, R.id.preview_image_view_container, "field 'previewImageViewContainer'");
    target.previewImageViewContainer = finder.castView(view, R.id.preview_image_view_container, "field 'previewImageViewContainer'");
    // This one lookup provides both the zoomButton field and the view that gets the click
    // listener, which is why the description names the field and the method.
    view = finder.findRequiredView(source, R.id.zoom_button, "field 'zoomButton' and method 'showFullScreenImage'");
    target.zoomButton = finder.castView(view, R.id.zoom_button, "field 'zoomButton'");
    // The debouncing listener ignores repeated clicks until the first one has been processed, so
    // one tap posts one ShowImageEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showFullScreenImage();
      }
    });
    // The title lookup follows the listener setup, and the local view variable is reused for it.
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
  }

  /**
   * After this the fields are null, and configuring the item again would need a fresh bind.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.previewImageView = null;
    target.previewImageViewContainer = null;
    target.zoomButton = null;
    target.titleTextView = null;
  }
}
