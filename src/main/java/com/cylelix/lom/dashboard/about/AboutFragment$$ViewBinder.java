/*
 * Connects the about fragment's blocks list to its view: bind finds the required view by id in the
 * source and assigns it to the target's field.
 */
package com.cylelix.lom.dashboard.about;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.blocksList.BlocksList;

public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.blocks_list, "field 'blocksList'");
    target.blocksList = finder.castView(view, R.id.blocks_list, "field 'blocksList'");
  }

  @Override 
  public void unbind(T target) {
    // Dropping the reference lets the fragment outlive its view without holding it.
    target.blocksList = null;
  }
}
