/*
 * Connects a SettingsFragment to its settings views. bind looks up each view by resource id in
 * source and casts it into the matching target field. For the hour minus, hour plus, reset, intro
 * and logout buttons, it also attaches click listeners that call the fragment's handler methods.
 * unbind sets the same thirteen fields back to null. bind must run before the fragment uses any of
 * these fields.
 */
package com.cylelix.lom.dashboard.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class SettingsFragment$$ViewBinder<T extends com.cylelix.lom.dashboard.settings.SettingsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup. The description string passed with each id
   * names the field so that the error message points to it. findRequiredView fails when the id is
   * absent instead of leaving the field null, so each of these ids must exist in the layout.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.login_text_view, "field 'loginTextView'");
    target.loginTextView = finder.castView(view, R.id.login_text_view, "field 'loginTextView'");
    view = finder.findRequiredView(source, R.id.push_caption_text_view, "field 'pushCaptionTextView'");
    target.pushCaptionTextView = finder.castView(view, R.id.push_caption_text_view, "field 'pushCaptionTextView'");
    view = finder.findRequiredView(source, R.id.push_hour_text_view, "field 'pushHourTextView'");
    target.pushHourTextView = finder.castView(view, R.id.push_hour_text_view, "field 'pushHourTextView'");
    view = finder.findRequiredView(source, R.id.push_hour_value_text_view, "field 'pushHourValueTextView'");
    target.pushHourValueTextView = finder.castView(view, R.id.push_hour_value_text_view, "field 'pushHourValueTextView'");
    // When a button both fills a field and triggers a method, the description names both. A
    // missing id then reports the field and the handler together.
    view = finder.findRequiredView(source, R.id.hour_minus_button, "field 'hourMinusButton' and method 'decrementHour'");
    target.hourMinusButton = finder.castView(view, R.id.hour_minus_button, "field 'hourMinusButton'");
    // ButterKnife's DebouncingOnClickListener drops quick repeat taps. A rapid double tap
    // therefore moves the push hour by only one step.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The fragment does the wrapping, so this only forwards the tap; the view argument p0 is
          // ignored.
          target.decrementHour();
        }
      });
    view = finder.findRequiredView(source, R.id.hour_plus_button, "field 'hourPlusButton' and method 'incrementHour'");
    target.hourPlusButton = finder.castView(view, R.id.hour_plus_button, "field 'hourPlusButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.incrementHour();
        }
      });
    view = finder.findRequiredView(source, R.id.progress_reset_text_view, "field 'progressResetTextView'");
    target.progressResetTextView = finder.castView(view, R.id.progress_reset_text_view, "field 'progressResetTextView'");
    view = finder.findRequiredView(source, R.id.progress_reset_button, "field 'progressResetButton' and method 'onResetClick'");
    target.progressResetButton = finder.castView(view, R.id.progress_reset_button, "field 'progressResetButton'");
    // This listener only opens the fragment's confirmation dialog. The actual reset happens when
    // the user confirms it.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onResetClick();
        }
      });
    view = finder.findRequiredView(source, R.id.intro_text_view, "field 'introTextView'");
    target.introTextView = finder.castView(view, R.id.intro_text_view, "field 'introTextView'");
    view = finder.findRequiredView(source, R.id.intro_button, "field 'introButton' and method 'onIntroClick'");
    target.introButton = finder.castView(view, R.id.intro_button, "field 'introButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onIntroClick();
        }
      });
    view = finder.findRequiredView(source, R.id.logout_text_view, "field 'logoutTextView'");
    target.logoutTextView = finder.castView(view, R.id.logout_text_view, "field 'logoutTextView'");
    view = finder.findRequiredView(source, R.id.logout_button, "field 'logoutButton' and method 'onLogoutClick'");
    target.logoutButton = finder.castView(view, R.id.logout_button, "field 'logoutButton'");
    // As with reset, this tap only asks for confirmation, and the logout itself comes later from
    // the dialog.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLogoutClick();
        }
      });
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views and keep their
   * reference to target until the views themselves are dropped.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.loginTextView = null;
    target.pushCaptionTextView = null;
    target.pushHourTextView = null;
    target.pushHourValueTextView = null;
    target.hourMinusButton = null;
    target.hourPlusButton = null;
    target.progressResetTextView = null;
    target.progressResetButton = null;
    target.introTextView = null;
    target.introButton = null;
    target.logoutTextView = null;
    target.logoutButton = null;
  }
}
