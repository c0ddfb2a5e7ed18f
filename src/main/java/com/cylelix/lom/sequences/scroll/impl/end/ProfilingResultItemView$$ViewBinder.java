/*
 * Finds the title text view and the progress bar inside a ProfilingResultItemView's inflated
 * layout and stores them in its fields, then sets both fields back to null in unbind.
 */
package com.cylelix.lom.sequences.scroll.impl.end;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cylelix.lom.R;

public class ProfilingResultItemView$$ViewBinder<T extends ProfilingResultItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // absent, so the item layout must contain both ids.
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.progressBar = null;
  }
}
