/*
 * Binds SplashActivity's layout field to the view with id R.id.layout when ButterKnife binds the
 * activity, and sets the field back to null on unbind.
 */
package com.cylelix.lom;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  @Override
  public void unbind(T target) {
    target.layout = null;
  }
}
