/*
 * Fills the progress fragment's bound fields from the source: three text views, the donut progress
 * view and ten studiness bar views, each looked up as required, and nulls every one of them on
 * unbind.
 */
package com.cylelix.lom.dashboard.progress;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cylelix.lom.R;
import com.cylelix.lom.views.circleProgress.DonutProgress;

public class ProgressFragment$$ViewBinder<T extends ProgressFragment> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the field name in its message when
   * the id is absent, and castView converts the found view to the field's declared type.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field only for the error message.
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.studiness_text_view, "field 'studinessTextView'");
    target.studinessTextView = finder.castView(view, R.id.studiness_text_view, "field 'studinessTextView'");
    view = finder.findRequiredView(source, R.id.progress_text_view, "field 'progressTextView'");
    target.progressTextView = finder.castView(view, R.id.progress_text_view, "field 'progressTextView'");
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'donutProgress'");
    target.donutProgress = finder.castView(view, R.id.donut_progress, "field 'donutProgress'");
    // The ten bars are declared as plain View, so they are assigned directly without a cast; their
    // order from bar_1 to bar_10 is the order in which ProgressFragment later fills them.
    view = finder.findRequiredView(source, R.id.dashboard_studiness_bar_1, "field 'studinessBar1'");
    target.studinessBar1 = view;
    view = finder.findRequiredView(source, R.id.dashboard_studiness_bar_2, "field 'studinessBar2'");
    target.studinessBar2 = view;
    view = finder.findRequiredView(source, R.id.dashboard_studiness_bar_3, "field 'studinessBar3'");
    target.studinessBar3 = view;
    view = finder.findRequiredView(source, R.id.dashboard_studiness_bar_4, "field 'studinessBar4'");
    target.studinessBar4 = view;
    view = finder.findRequiredView(source, R.id.dashboard_studiness_bar_5, "field 'studinessBar5'");
    target.studinessBar5 = view;
    view = finder.findRequiredView(source, R.id.dashboard_studiness_bar_6, "field 'studinessBar6'");
    target.studinessBar6 = view;
    view = finder.findRequiredView(source, R.id.dashboard_studiness_bar_7, "field 'studinessBar7'");
    target.studinessBar7 = view;
    view = finder.findRequiredView(source, R.id.dashboard_studiness_bar_8, "field 'studinessBar8'");
    target.studinessBar8 = view;
    view = finder.findRequiredView(source, R.id.dashboard_studiness_bar_9, "field 'studinessBar9'");
    target.studinessBar9 = view;
    view = finder.findRequiredView(source, R.id.dashboard_studiness_bar_10, "field 'studinessBar10'");
    target.studinessBar10 = view;
  }

  /**
   * Clearing every field, bars included, drops the fragment's references to the old view hierarchy
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.studinessTextView = null;
    target.progressTextView = null;
    target.donutProgress = null;
    target.studinessBar1 = null;
    target.studinessBar2 = null;
    target.studinessBar3 = null;
    target.studinessBar4 = null;
    target.studinessBar5 = null;
    target.studinessBar6 = null;
    target.studinessBar7 = null;
    target.studinessBar8 = null;
    target.studinessBar9 = null;
    target.studinessBar10 = null;
  }
}
