/*
 * Binds the list of CoachingDetailSequencesListFragment and gives it a click listener that
 * forwards each item click, with all four arguments, to the fragment's onItemClick.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingDefault;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;

/**
 * Binds the list and routes its item clicks to onItemClick.
 */
public class CoachingDetailSequencesListFragment$$ViewBinder<T extends CoachingDetailSequencesListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // The listener holds target; unbind clears only listView and leaves this listener on the
        // view.
        @Override public void onItemClick( AdapterView<?> p0, View p1, int p2, long p3) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
