/*
 * Binds the words-pool fragment's two views for ButterKnife. The parent binder runs first and
 * fills the fields this fragment inherits. bind then looks up the game container and the card
 * support layout, requires both to exist, and casts each into its field. unbind clears both fields
 * after the parent has cleared its own.
 */
package com.cylelix.lom.sequences.single;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.sequences.SequenceFragment$$ViewBinder;

public class SequenceWordsPoolFragment$$ViewBinder<T extends SequenceWordsPoolFragment> extends SequenceFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first so the inherited views are set before these two are added.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.gameContainer, "field 'gameContainer'");
        target.gameContainer = finder.castView(view, R.id.gameContainer, "field 'gameContainer'");
        view = finder.findRequiredView(source, R.id.card_support_layout, "field 'cardSupportFrameLayout'");
        target.cardSupportFrameLayout = finder.castView(view, R.id.card_support_layout, "field 'cardSupportFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only these two fields are cleared here; the inherited ones were already cleared by
        // super.unbind.
        target.gameContainer = null;
        target.cardSupportFrameLayout = null;
    }
}
