/*
 * Looks up the required view with id blocks_list, casts it to the field's BlocksList type and
 * stores it in the target; unbind sets the field back to null.
 */
package com.cylelix.lom.cards.flip.memo;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;

public class CardMemoBlockListFragment$$ViewBinder<T extends CardMemoBlockListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blocks_list, "field 'blocksList'");
    target.blocksList = finder.castView(view, R.id.blocks_list, "field 'blocksList'");
  }

  @Override public void unbind(T target) {
    target.blocksList = null;
  }
}
