/*
 * Connects the gap-fill fragment's view flipper, challenge status view, card support frame and
 * game container to the inflated layout after the parent binder fills the inherited fields, and
 * clears all four references in unbind. findRequiredView fails with the quoted field description
 * when an id is missing, and castView fails when the found view is not of the field's type.
 */
package com.cylelix.lom.sequences.single;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.sequences.SequenceChallengeStatusView;
import com.cylelix.lom.sequences.SequenceFragment$$ViewBinder;

public class SequenceGapFillFragment$$ViewBinder<T extends com.cylelix.lom.sequences.single.SequenceGapFillFragment> extends SequenceFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_flipper, "field 'viewFlipper'");
    target.viewFlipper = finder.castView(view, R.id.view_flipper, "field 'viewFlipper'");
    view = finder.findRequiredView(source, R.id.challenge_status_view, "field 'challengeStatusView'");
    target.challengeStatusView = finder.castView(view, R.id.challenge_status_view, "field 'challengeStatusView'");
    view = finder.findRequiredView(source, R.id.card_support_layout, "field 'cardSupportFrameLayout'");
    target.cardSupportFrameLayout = finder.castView(view, R.id.card_support_layout, "field 'cardSupportFrameLayout'");
    view = finder.findRequiredView(source, R.id.gameContainer, "field 'gameContainer'");
    target.gameContainer = finder.castView(view, R.id.gameContainer, "field 'gameContainer'");
  }

  @Override public void unbind(T target) {
    // Clearing the references once the view is gone lets code such as loadNextSentence detect an
    // unbound view through its null check.
    super.unbind(target);

    target.viewFlipper = null;
    target.challengeStatusView = null;
    target.cardSupportFrameLayout = null;
    target.gameContainer = null;
  }
}
