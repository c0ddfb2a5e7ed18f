/*
 * Connects the profiling end screen's layout to its fragment. bind finds each required view by
 * resource id in the source, casts it to the type of the matching field on the target and stores
 * it there. It also wires the back button to the fragment's click handler. unbind clears the same
 * seven fields, so the fragment may touch them only between the two calls.
 */
package com.cylelix.lom.sequences.scroll.impl.end;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class SequenceProfilingEndFragment$$ViewBinder<T extends com.cylelix.lom.sequences.scroll.impl.end.SequenceProfilingEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted description only
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.background_image_view, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.background_image_view, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.profiling_container_linear_layout, "field 'profilingContainer'");
    target.profilingContainer = finder.castView(view, R.id.profiling_container_linear_layout, "field 'profilingContainer'");
    view = finder.findRequiredView(source, R.id.header_image_view, "field 'headerImageView'");
    target.headerImageView = finder.castView(view, R.id.header_image_view, "field 'headerImageView'");
    view = finder.findRequiredView(source, R.id.profiling_title_text_view, "field 'profilingTitleTextView'");
    target.profilingTitleTextView = finder.castView(view, R.id.profiling_title_text_view, "field 'profilingTitleTextView'");
    view = finder.findRequiredView(source, R.id.profiling_profile_text_view, "field 'profilingProfileTextView'");
    target.profilingProfileTextView = finder.castView(view, R.id.profiling_profile_text_view, "field 'profilingProfileTextView'");
    view = finder.findRequiredView(source, R.id.profiling_result_text_view, "field 'profilingResultTextView'");
    target.profilingResultTextView = finder.castView(view, R.id.profiling_result_text_view, "field 'profilingResultTextView'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onButtonClick'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so a double tap does not run onButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onButtonClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the button
   * view.
   */
  @Override public void unbind(T target) {
    target.backgroundImageView = null;
    target.profilingContainer = null;
    target.headerImageView = null;
    target.profilingTitleTextView = null;
    target.profilingProfileTextView = null;
    target.profilingResultTextView = null;
    target.backButton = null;
  }
}
