/*
 * Connects a LoginFragment's view fields to views in an inflated layout and installs its click
 * handlers, using ButterKnife's Finder. bind looks each view up by id, casts it to the field's
 * type and stores it on the target. It adds debounced click listeners for the forgotten-password
 * text and the login button. unbind drops every view reference that bind stored.
 */
package com.cylelix.lom.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class LoginFragment$$ViewBinder<T extends com.cylelix.lom.login.LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_image_view, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.background_image_view, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.banner_logo_image_view, "field 'bannerLogoImageView'");
    target.bannerLogoImageView = finder.castView(view, R.id.banner_logo_image_view, "field 'bannerLogoImageView'");
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.login_edit_text, "field 'loginEditText'");
    target.loginEditText = finder.castView(view, R.id.login_edit_text, "field 'loginEditText'");
    // The password field and the forgotten-password text are looked up as optional, so a layout
    // without them leaves those fields null instead of failing. That is why the listener below is
    // attached only when the view exists.
    view = finder.findOptionalView(source, R.id.password_edit_text, null);
    target.passwordEditText = finder.castView(view, R.id.password_edit_text, "field 'passwordEditText'");
    view = finder.findOptionalView(source, R.id.forgotten_password_text_view, null);
    target.forgottenPasswordTextView = finder.castView(view, R.id.forgotten_password_text_view, "field 'forgottenPasswordTextView'");
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.askForCredentials(p0);
        }
      });
    }
    // This is a required lookup; the description names both the field and the login method, so an
    // error for a missing view points at both.
    view = finder.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'login'");
    target.loginButton = finder.castView(view, R.id.login_button, "field 'loginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls each of the seven fields set in bind, so the fragment keeps no references to views
    // from a layout it no longer shows.
    target.backgroundImageView = null;
    target.bannerLogoImageView = null;
    target.titleTextView = null;
    target.loginEditText = null;
    target.passwordEditText = null;
    target.forgottenPasswordTextView = null;
    target.loginButton = null;
  }
}
