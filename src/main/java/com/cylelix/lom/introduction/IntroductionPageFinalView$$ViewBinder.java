/*
 * Binds the final introduction page. The parent binder first sets imageView. This binder then
 * finds the required continue button, stores it in continueButton and sends its clicks through a
 * debouncing listener to onContinueClick. Unbind clears the parent's field first, then its own.
 */
package com.cylelix.lom.introduction;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class IntroductionPageFinalView$$ViewBinder<T extends com.cylelix.lom.introduction.IntroductionPageFinalView> extends com.cylelix.lom.introduction.IntroductionPageView$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onContinueClick'");
    target.continueButton = finder.castView(view, R.id.continue_button, "field 'continueButton'");
    // The debouncing listener drops rapid repeat taps, so one press calls onContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onContinueClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.continueButton = null;
  }
}
