/*
 * Finds the required view with id image, failing if the layout lacks it, and stores it in
 * imageView. Unbind sets that field back to null. The final page's binder extends this one and
 * calls it first.
 */
package com.cylelix.lom.introduction;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class IntroductionPageView$$ViewBinder<T extends com.cylelix.lom.introduction.IntroductionPageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
  }

  @Override public void unbind(T target) {

    target.imageView = null;
  }
}
