/*
 * Connects a HomeFragment to six views in its layout and wires the home image and the
 * next-activity button to its handlers. Both views call showSuggestedSequence on click. The image
 * also forwards touch events to onTouch, so the button can show a pressed state while the image is
 * touched. unbind clears the six field references.
 */
package com.cylelix.lom.singleTraining.home;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_image_view, "field 'imageView', method 'showSuggestedSequence', and method 'onTouch'");
    target.imageView = finder.castView(view, R.id.home_image_view, "field 'imageView'");
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a quick double tap
    // triggers the action only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.showSuggestedSequence();
        }
      });
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(View view, MotionEvent event) {
          // The fragment's return value is passed back; since onTouch returns false, the touch is
          // not consumed and the click listener still fires.
          return target.onTouch(view, event);
        }
      });
    // The button shares the image's click action but has no touch listener.
    view = finder.findRequiredView(source, R.id.next_activity_button, "field 'nextActivityButton' and method 'showSuggestedSequence'");
    target.nextActivityButton = finder.castView(view, R.id.next_activity_button, "field 'nextActivityButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.showSuggestedSequence();
        }
      });
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.caption_text_view, "field 'captionTextView'");
    target.captionTextView = finder.castView(view, R.id.caption_text_view, "field 'captionTextView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.header_content, "field 'headerContentView'");
    target.headerContentView = finder.castView(view, R.id.header_content, "field 'headerContentView'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.nextActivityButton = null;
    target.titleTextView = null;
    target.captionTextView = null;
    target.recyclerView = null;
    target.headerContentView = null;
  }
}
