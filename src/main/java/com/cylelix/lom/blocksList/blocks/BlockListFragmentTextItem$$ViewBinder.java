/*
 * Binds the single title TextView of a BlockListFragmentTextItem by id, failing with the quoted
 * field name if it is absent, and nulls it in unbind.
 */
package com.cylelix.lom.blocksList.blocks;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class BlockListFragmentTextItem$$ViewBinder<T extends BlockListFragmentTextItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
  }
}
