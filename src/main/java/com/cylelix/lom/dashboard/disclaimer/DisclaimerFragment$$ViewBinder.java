/*
 * Binds the fragment's blocksList field to the required blocks_list view in the source and sets it
 * back to null on unbind.
 */
package com.cylelix.lom.dashboard.disclaimer;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;

public class DisclaimerFragment$$ViewBinder<T extends DisclaimerFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blocks_list, "field 'blocksList'");
    target.blocksList = finder.castView(view, R.id.blocks_list, "field 'blocksList'");
  }

  /**
   * Nulling the field drops the fragment's reference to the old view.
   */
  @Override public void unbind(T target) {
    target.blocksList = null;
  }
}
