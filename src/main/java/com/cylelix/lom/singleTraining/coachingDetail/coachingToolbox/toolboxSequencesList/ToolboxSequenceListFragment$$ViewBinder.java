/*
 * ButterKnife calls bind with the fragment's inflated view as source, which fills the fragment's
 * view fields and attaches the list's click listener, and calls unbind to clear those fields
 * again.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingToolbox.toolboxSequencesList;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

/**
 * Binds the three views by id and routes list-item clicks to onItemClick. Each id must exist in
 * the inflated layout or the required-view lookup throws.
 */
public class ToolboxSequenceListFragment$$ViewBinder<T extends ToolboxSequenceListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbox_background_image_view, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.toolbox_background_image_view, "field 'backgroundImageView'");
    // The description names both the field and the method because the same list view also gets the
    // item-click listener below.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // Forwards all four arguments unchanged to the fragment captured at bind time.
        @Override public void onItemClick( AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbox_title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.toolbox_title_text_view, "field 'titleTextView'");
  }

  @Override public void unbind(T target) {
    // After unbind the fields stay null until the next bind.
    target.backgroundImageView = null;
    target.listView = null;
    target.titleTextView = null;
  }
}
