/*
 * Wires MainActivity's two annotated views from a layout source: bind looks up each required view
 * by id, casts it into the target field, and gives the dashboard button a click handler. unbind
 * clears both fields.
 */
package com.cylelix.lom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends com.cylelix.lom.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_logo_image_view, "field 'bannerLogoImageView'");
    target.bannerLogoImageView = finder.castView(view, R.id.banner_logo_image_view, "field 'bannerLogoImageView'");
    view = finder.findRequiredView(source, R.id.dashboard_button, "field 'dashboardButton' and method 'showDashboard'");
    target.dashboardButton = finder.castView(view, R.id.dashboard_button, "field 'dashboardButton'");
    // The debouncing listener forwards a click to showDashboard and filters clicks that arrive too
    // close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDashboard();
      }
    });
  }

  /**
   * Only the fields are nulled; the click listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.bannerLogoImageView = null;
    target.dashboardButton = null;
  }
}
