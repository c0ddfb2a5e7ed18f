/*
 * Binds MessagePopupFragment's four views from its inflated layout, and each one must be present:
 * background image, content layout, help image and message text. Clicks on the content layout are
 * routed to dismiss() through a debouncing listener, which ignores rapid repeat clicks. Unbinding
 * sets all four fields back to null.
 */
package com.cylelix.lom.messagePopup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class MessagePopupFragment$$ViewBinder<T extends MessagePopupFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_image_view, "field 'background'");
    target.background = finder.castView(view, R.id.background_image_view, "field 'background'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentView' and method 'dismiss'");
    // The field is a plain View, so no cast is needed here.
    target.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dismiss();
      }
    });
    view = finder.findRequiredView(source, R.id.help_image_view, "field 'helpImageView'");
    target.helpImageView = finder.castView(view, R.id.help_image_view, "field 'helpImageView'");
    view = finder.findRequiredView(source, R.id.message_text_view, "field 'messageTextView'");
    target.messageTextView = finder.castView(view, R.id.message_text_view, "field 'messageTextView'");
  }

  @Override public void unbind(T target) {
    target.background = null;
    target.contentView = null;
    target.helpImageView = null;
    target.messageTextView = null;
  }
}
