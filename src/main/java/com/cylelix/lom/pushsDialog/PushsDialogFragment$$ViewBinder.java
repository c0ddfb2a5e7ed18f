/*
 * Binds the push-message popup's views onto a PushsDialogFragment. It routes taps on both the
 * content area and the close button to the fragment's dismiss method, and unbind clears every
 * bound field again.
 */
package com.cylelix.lom.pushsDialog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;
import com.viewpagerindicator.CirclePageIndicator;

public class PushsDialogFragment$$ViewBinder<T extends PushsDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a layout that lacks one of these ids fails here rather than leaving a
   * field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_image_view, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.background_image_view, "field 'backgroundImageView'");
    // The content layout is stored as a plain View, so it needs no cast. Tapping anywhere on it
    // dismisses the popup, just like the close button.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentView' and method 'dismiss'");
    target.contentView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap reaches dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dismiss();
      }
    });
    view = finder.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'dismiss'");
    target.closeButton = finder.castView(view, R.id.close_button, "field 'closeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.dismiss();
      }
    });
    view = finder.findRequiredView(source, R.id.notification_image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.notification_image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'pagerIndicator'");
    target.pagerIndicator = finder.castView(view, R.id.indicator, "field 'pagerIndicator'");
  }

  /**
   * Drops the view references so the fragment does not hold its old view hierarchy after it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.backgroundImageView = null;
    target.contentView = null;
    target.closeButton = null;
    target.imageView = null;
    target.viewPager = null;
    target.pagerIndicator = null;
  }
}
