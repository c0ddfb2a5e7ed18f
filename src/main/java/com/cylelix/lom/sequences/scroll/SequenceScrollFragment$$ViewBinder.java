package com.cylelix.lom.sequences.scroll;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.sequences.SequenceFragment$$ViewBinder;

/**
 * Binds the pager and the intro support layout after the parent binder. Both are required, so
 * every scroll sequence layout must have view_pager and card_support_layout.
 */
public class SequenceScrollFragment$$ViewBinder<T extends SequenceScrollFragment> extends SequenceFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.card_support_layout, "field 'cardSupportFrameLayout'");
    target.cardSupportFrameLayout = finder.castView(view, R.id.card_support_layout, "field 'cardSupportFrameLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewPager = null;
    target.cardSupportFrameLayout = null;
  }
}
