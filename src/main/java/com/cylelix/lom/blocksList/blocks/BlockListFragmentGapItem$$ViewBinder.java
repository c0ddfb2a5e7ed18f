/*
 * Binds the root layout of a BlockListFragmentGapItem to its gapView field, failing if the id is
 * absent, and clears that field on unbind.
 */
package com.cylelix.lom.blocksList.blocks;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class BlockListFragmentGapItem$$ViewBinder<T extends com.cylelix.lom.blocksList.blocks.BlockListFragmentGapItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'gapView'");
    target.gapView = finder.castView(view, R.id.root_layout, "field 'gapView'");
  }

  @Override public void unbind(T target) {

    target.gapView = null;
  }
}
