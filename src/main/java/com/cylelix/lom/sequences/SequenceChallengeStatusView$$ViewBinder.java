/*
 * Binds the five child views of the challenge status view: the background layout, the pie timer,
 * the progress bar, the target marker and the percentage label. unbind clears every one of them.
 */
package com.cylelix.lom.sequences;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.filippudak.ProgressPieView.ProgressPieView;
import com.cylelix.lom.R;

public class SequenceChallengeStatusView$$ViewBinder<T extends SequenceChallengeStatusView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.challenge_view_background, "field 'challengeStatusLayout'");
    target.challengeStatusLayout = finder.castView(view, R.id.challenge_view_background, "field 'challengeStatusLayout'");
    view = finder.findRequiredView(source, R.id.progress_timer, "field 'progressTimer'");
    target.progressTimer = finder.castView(view, R.id.progress_timer, "field 'progressTimer'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.target_progress_view, "field 'targetProgressView'");
    // The target marker is kept as a plain View, with no cast.
    target.targetProgressView = view;
    view = finder.findRequiredView(source, R.id.progress_text_view, "field 'progressTextView'");
    target.progressTextView = finder.castView(view, R.id.progress_text_view, "field 'progressTextView'");
  }

  /**
   * Clears every field set in bind.
   */
  @Override public void unbind(T target) {
    target.challengeStatusLayout = null;
    target.progressTimer = null;
    target.progressBar = null;
    target.targetProgressView = null;
    target.progressTextView = null;
  }
}
