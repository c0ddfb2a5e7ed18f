/*
 * Binds the challenge status view into a SequenceChallengeFragment after the parent binder has
 * bound the inherited views. findRequiredView fails if the layout lacks this id. Unbind lets the
 * parent clear its fields and then drops this reference, so the fragment does not hold the view
 * after teardown.
 */
package com.cylelix.lom.sequences.scroll.impl;

import android.view.View;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.sequences.SequenceChallengeStatusView;
import com.cylelix.lom.sequences.scroll.SequenceScrollProgressFragment$$ViewBinder;

public class SequenceChallengeFragment$$ViewBinder<T extends SequenceChallengeFragment> extends SequenceScrollProgressFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.challenge_status_view, "field 'challengeStatusView'");
        target.challengeStatusView = finder.castView(view, R.id.challenge_status_view, "field 'challengeStatusView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.challengeStatusView = null;
    }
}
