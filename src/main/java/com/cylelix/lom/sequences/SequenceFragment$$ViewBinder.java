package com.cylelix.lom.sequences;

import butterknife.ButterKnife;

/**
 * SequenceFragment binds no view itself. Subclass binders extend this one and call super first.
 */
public class SequenceFragment$$ViewBinder<T extends SequenceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void unbind(T target) {
  }
}
