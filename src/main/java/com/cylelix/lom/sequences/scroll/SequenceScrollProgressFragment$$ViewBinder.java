package com.cylelix.lom.sequences.scroll;

import butterknife.ButterKnife;

/**
 * The progress strip is built in code, so this binder adds nothing to the parent's bindings.
 */
public class SequenceScrollProgressFragment$$ViewBinder<T extends SequenceScrollProgressFragment> extends SequenceScrollFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
