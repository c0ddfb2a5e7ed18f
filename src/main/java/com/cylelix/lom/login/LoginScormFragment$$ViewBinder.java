/*
 * Binds a LoginScormFragment's own views after the parent binder has bound the inherited ones. The
 * help button is stored on the target and its clicks go to help(). The login button's clicks go to
 * login(). Unbinding clears only the help button reference, after the parent clears its own
 * fields.
 */
package com.cylelix.lom.login;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class LoginScormFragment$$ViewBinder<T extends LoginScormFragment> extends LoginFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.help_button, "field 'helpButton' and method 'help'");
    target.helpButton = finder.castView(view, R.id.help_button, "field 'helpButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.help();
      }
    });
    // The login button must exist in the layout but is kept in no field; only its click is wired.
    view = finder.findRequiredView(source, R.id.login_button, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.helpButton = null;
  }
}
