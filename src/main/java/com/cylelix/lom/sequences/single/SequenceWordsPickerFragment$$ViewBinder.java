/*
 * Binds the game container, challenge status view and card support layout of the words picker
 * layout onto its fragment, and nulls them on unbind. Binding runs after the parent binder, and
 * each view is a required lookup followed by a cast to the field's type, so a missing id or a
 * wrong view type fails with the field name given.
 */
package com.cylelix.lom.sequences.single;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.sequences.SequenceChallengeStatusView;
import com.cylelix.lom.sequences.SequenceFragment$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class SequenceWordsPickerFragment$$ViewBinder<T extends SequenceWordsPickerFragment> extends SequenceFragment$$ViewBinder<T> {
  /**
   * The superclass binds the inherited fields first; this fragment then binds its own three
   * required views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View gameContainerView;
    gameContainerView = finder.findRequiredView(source, R.id.gameContainer, "field 'gameContainer'");
    target.gameContainer = (ViewGroup) finder.castView(gameContainerView, R.id.gameContainer, "field 'gameContainer'");
    View challengeStatusView;
    challengeStatusView = finder.findRequiredView(source, R.id.challenge_status_view, "field 'challengeStatusView'");
    target.challengeStatusView = (SequenceChallengeStatusView) finder.castView(challengeStatusView, R.id.challenge_status_view, "field 'challengeStatusView'");
    View cardSupportView;
    cardSupportView = finder.findRequiredView(source, R.id.card_support_layout, "field 'cardSupportFrameLayout'");
    target.cardSupportFrameLayout = (FrameLayout) finder.castView(cardSupportView, R.id.card_support_layout, "field 'cardSupportFrameLayout'");
  }

  /**
   * Clears only the three fields bind set, after the parent has cleared its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.gameContainer = null;
    target.challengeStatusView = null;
    target.cardSupportFrameLayout = null;
  }
}
