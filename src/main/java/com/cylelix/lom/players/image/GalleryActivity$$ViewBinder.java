/*
 * Binds the gallery screen to a GalleryActivity. bind finds the root layout, the zoomable image
 * and the close button by id and casts each into the target's field. It also routes debounced
 * close-button clicks to onCloseClick, and unbind clears those three fields.
 */
package com.cylelix.lom.players.image;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class GalleryActivity$$ViewBinder<T extends GalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onCloseClick'");
    target.closeButton = finder.castView(view, R.id.close_button, "field 'closeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to its views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.rootLayout = null;
    target.imageView = null;
    target.closeButton = null;
  }
}
