/*
 * Binds the browser screen's views to an InAppBrowserActivity. bind looks up each required view by
 * id in the source and casts it into the matching package-visible field of the target. It also
 * hooks the previous and next buttons to the activity's navigation methods. unbind clears the same
 * five fields, so the activity stops holding the views.
 */
package com.cylelix.lom.players.browser;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class InAppBrowserActivity$$ViewBinder<T extends InAppBrowserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'topToolbar'");
    target.topToolbar = finder.castView(view, R.id.toolbar, "field 'topToolbar'");
    view = finder.findRequiredView(source, R.id.bottom_toolbar, "field 'bottomToolbar'");
    target.bottomToolbar = finder.castView(view, R.id.bottom_toolbar, "field 'bottomToolbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.previous, "field 'previousButton' and method 'previous'");
    target.previousButton = finder.castView(view, R.id.previous, "field 'previousButton'");
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap steps back through history only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.previous();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'nextButton' and method 'next'");
    target.nextButton = finder.castView(view, R.id.next, "field 'nextButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Must list the same fields that bind sets, because any field left out keeps a reference to its
   * view after unbinding.
   */
  @Override public void unbind(T target) {
    target.topToolbar = null;
    target.bottomToolbar = null;
    target.webView = null;
    target.previousButton = null;
    target.nextButton = null;
  }
}
