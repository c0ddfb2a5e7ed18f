/*
 * Connects the training-game fragment's background image and fading overlay to views of the
 * inflated layout, after the parent binder has filled the inherited fields, and clears both
 * references again in unbind. findRequiredView fails with the quoted field name when an id is
 * missing from the layout.
 */
package com.cylelix.lom.sequences.scroll.impl.trainingGame;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.sequences.scroll.SequenceScrollFragment$$ViewBinder;

public class SequenceTrainingGameFragment$$ViewBinder<T extends com.cylelix.lom.sequences.scroll.impl.trainingGame.SequenceTrainingGameFragment> extends SequenceScrollFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.background_image_view, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.background_image_view, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.fading_view, "field 'fadingView'");
    target.fadingView = view;
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.backgroundImageView = null;
    target.fadingView = null;
  }
}
