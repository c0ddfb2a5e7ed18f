/*
 * Wires the seven view fields of a PinLockFragment to the views of its layout: bind looks each one
 * up by id in the given source, casts it to the field's type and stores it on the target, and
 * unbind clears the same fields. The text passed with each lookup names the field in the error
 * raised when a view is absent.
 */
package com.cylelix.lom.pinLock;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class PinLockFragment$$ViewBinder<T extends PinLockFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * null field for later use.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pin_code_step_textview, "field 'mStepTextView'");
    target.mStepTextView = finder.castView(view, R.id.pin_code_step_textview, "field 'mStepTextView'");
    view = finder.findRequiredView(source, R.id.pin_code_forgot_textview, "field 'mForgotTextView'");
    target.mForgotTextView = finder.castView(view, R.id.pin_code_forgot_textview, "field 'mForgotTextView'");
    view = finder.findRequiredView(source, R.id.pin_code_round_view, "field 'mPinCodeRoundView'");
    target.mPinCodeRoundView = finder.castView(view, R.id.pin_code_round_view, "field 'mPinCodeRoundView'");
    view = finder.findRequiredView(source, R.id.pin_code_keyboard_view, "field 'mKeyboardView'");
    target.mKeyboardView = finder.castView(view, R.id.pin_code_keyboard_view, "field 'mKeyboardView'");
    view = finder.findRequiredView(source, R.id.pin_code_fingerprint_imageview, "field 'mFingerprintImageView'");
    target.mFingerprintImageView = finder.castView(view, R.id.pin_code_fingerprint_imageview, "field 'mFingerprintImageView'");
    view = finder.findRequiredView(source, R.id.pin_code_fingerprint_textview, "field 'mFingerprintTextView'");
    target.mFingerprintTextView = finder.castView(view, R.id.pin_code_fingerprint_textview, "field 'mFingerprintTextView'");
    view = finder.findRequiredView(source, R.id.pin_code_logo_imageview, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.pin_code_logo_imageview, "field 'logoImageView'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no view references once unbind runs.
   */
  @Override public void unbind(T target) {
    target.mStepTextView = null;
    target.mForgotTextView = null;
    target.mPinCodeRoundView = null;
    target.mKeyboardView = null;
    target.mFingerprintImageView = null;
    target.mFingerprintTextView = null;
    target.logoImageView = null;
  }
}
