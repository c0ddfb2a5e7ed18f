/*
 * Connects SequenceDefaultEndFragment to its layout. It finds the background image, the card check
 * image, the title, the description, the message block layout and the back button in the given
 * source, and casts each one into its field. A debouncing click handler on the button calls
 * onBackClick, so a quick double tap triggers it only once. The check image is the one pair whose
 * id and field name differ in word order: card_check_image_view becomes checkCardImageView. unbind
 * sets all six fields back to null.
 */
package com.cylelix.lom.sequences.scroll.impl.end;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class SequenceDefaultEndFragment$$ViewBinder<T extends SequenceDefaultEndFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_image_view, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.background_image_view, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, R.id.card_check_image_view, "field 'checkCardImageView'");
    target.checkCardImageView = finder.castView(view, R.id.card_check_image_view, "field 'checkCardImageView'");
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.description_text_view, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.description_text_view, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.block_message_layout, "field 'blockMessageLayout'");
    target.blockMessageLayout = finder.castView(view, R.id.block_message_layout, "field 'blockMessageLayout'");
    // One lookup serves both the field and the click method, and the description names both so a
    // missing id reports each one that needed it.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackClick'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.backgroundImageView = null;
    target.checkCardImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.blockMessageLayout = null;
    target.backButton = null;
  }
}
