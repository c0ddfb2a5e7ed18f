/*
 * Binds the centered-title page's title, separator and subtitle views after the base page binder
 * has bound its own fields, and clears them again on unbind. The separator is stored as a plain
 * View, so it needs no cast. In unbind, super.unbind runs first, then these three fields are set
 * to null.
 */
package com.cylelix.lom.introduction;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class IntroductionPageCenteredTitleView$$ViewBinder<T extends IntroductionPageCenteredTitleView> extends IntroductionPageView$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.separator, "field 'separatorView'");
    target.separatorView = view;
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitleView'");
    target.subtitleView = finder.castView(view, R.id.subtitle, "field 'subtitleView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleTextView = null;
    target.separatorView = null;
    target.subtitleView = null;
  }
}
