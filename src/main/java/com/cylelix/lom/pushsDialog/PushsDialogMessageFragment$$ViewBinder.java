/*
 * Binds the date and message text views of one push-message page, and clears both fields on
 * unbind.
 */
package com.cylelix.lom.pushsDialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class PushsDialogMessageFragment$$ViewBinder<T extends PushsDialogMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_text_view, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.date_text_view, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.message_text_view, "field 'messageTextView'");
    target.messageTextView = finder.castView(view, R.id.message_text_view, "field 'messageTextView'");
  }

  @Override public void unbind(T target) {
    target.dateTextView = null;
    target.messageTextView = null;
  }
}
