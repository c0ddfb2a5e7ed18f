/*
 * Binds the action button of a BlockListFragmentButtonItem by id, failing if the layout lacks it,
 * and routes its clicks to executeAction. unbind clears the field but leaves the listener on the
 * view.
 */
package com.cylelix.lom.blocksList.blocks;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class BlockListFragmentButtonItem$$ViewBinder<T extends com.cylelix.lom.blocksList.blocks.BlockListFragmentButtonItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'executeAction'");
    target.actionButton = finder.castView(view, R.id.action_button, "field 'actionButton'");
    // Taps that come in quick succession run executeAction only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.executeAction();
      }
    });
  }

  @Override public void unbind(T target) {

    target.actionButton = null;
  }
}
