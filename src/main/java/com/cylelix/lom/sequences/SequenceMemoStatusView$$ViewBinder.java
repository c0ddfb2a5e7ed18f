/*
 * Binds SequenceMemoStatusView's three required children by id into its fields: the background
 * layout, the rounded progress bar and the percentage text. unbind clears those fields again.
 */
package com.cylelix.lom.sequences;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cylelix.lom.R;

public class SequenceMemoStatusView$$ViewBinder<T extends com.cylelix.lom.sequences.SequenceMemoStatusView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.challenge_view_background, "field 'challengeStatusLayout'");
    target.challengeStatusLayout = finder.castView(view, R.id.challenge_view_background, "field 'challengeStatusLayout'");
    // Cast into the target's RoundCornerProgressBar field, so a view of another type at this id
    // makes bind fail.
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.progress_text_view, "field 'progressTextView'");
    target.progressTextView = finder.castView(view, R.id.progress_text_view, "field 'progressTextView'");
  }

  /**
   * Drops the view references so the target no longer keeps them.
   */
  @Override public void unbind(T target) {
    target.challengeStatusLayout = null;
    target.progressBar = null;
    target.progressTextView = null;
  }
}
