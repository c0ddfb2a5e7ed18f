/*
 * Binds a BlockListFragmentBannerItem's title text view and banner container by id, failing if
 * either id is missing from the layout, and clears both fields on unbind. It implements ViewBinder
 * directly, so no base-item binder runs here.
 */
package com.cylelix.lom.blocksList.blocks;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class BlockListFragmentBannerItem$$ViewBinder<T extends com.cylelix.lom.blocksList.blocks.BlockListFragmentBannerItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
  }

  @Override public void unbind(T target) {

    target.titleTextView = null;
    target.bannerView = null;
  }
}
