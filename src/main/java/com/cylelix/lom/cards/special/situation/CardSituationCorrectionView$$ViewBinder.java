/*
 * Binds a CardSituationCorrectionView. It stores the block list and the nested continue view in
 * the target's fields and sends the continue button's clicks to continueTrainingGame. unbind
 * clears the two fields but leaves the click listener in place.
 */
package com.cylelix.lom.cards.special.situation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class CardSituationCorrectionView$$ViewBinder<T extends CardSituationCorrectionView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.block_list, "field 'blockList'");
    target.blockList = finder.castView(view, R.id.block_list, "field 'blockList'");
    view = finder.findRequiredView(source, R.id.continue_view, "field 'continueView'");
    target.continueView = finder.castView(view, R.id.continue_view, "field 'continueView'");
    // The continue button sits inside the continue view, but findRequiredView searches the whole
    // inflated hierarchy, so it is found from here; the debouncing listener ignores repeat clicks
    // that come in quick succession.
    view = finder.findRequiredView(source, R.id.continue_button, "method 'continueTrainingGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.continueTrainingGame();
      }
    });
  }

  @Override public void unbind(T target) {
    target.blockList = null;
    target.continueView = null;
  }
}
