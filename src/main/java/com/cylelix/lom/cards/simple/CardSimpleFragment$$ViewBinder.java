/*
 * Binds the blocks list view from the layout into the fragment's field, requiring that the view
 * exists, and clears the field again on unbind.
 */
package com.cylelix.lom.cards.simple;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;

public class CardSimpleFragment$$ViewBinder<T extends CardSimpleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blocks_list, "field 'blocksList'");
    target.blocksList = finder.castView(view, R.id.blocks_list, "field 'blocksList'");
  }

  @Override public void unbind(T target) {
    target.blocksList = null;
  }
}
