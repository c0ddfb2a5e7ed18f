/*
 * Looks up the list, empty-state and title views of a TrainingPathFragment by id in the given
 * source and stores them in the fragment's fields, and routes list item clicks to the fragment's
 * onItemClick; unbind nulls the same three fields so the fragment stops holding the views.
 */
package com.cylelix.lom.dashboard.trainingPath;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

public class TrainingPathFragment$$ViewBinder<T extends TrainingPathFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so if the id is missing, the
    // failure report says which bindings needed this view.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.empty, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.empty, "field 'emptyTextView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title, "field 'titleTextView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.emptyTextView = null;
    target.titleTextView = null;
  }
}
