/*
 * ButterKnife binder that fills the five @Bind fields of CoachingDetailItemView from the inflated
 * view tree and clears them again. bind looks up each id under source as a required view and casts
 * it to the field's type, and unbind sets the same fields back to null.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingDefault;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.views.circleProgress.DonutProgress;

public class CoachingDetailItemView$$ViewBinder<T extends com.cylelix.lom.singleTraining.coachingDetail.coachingDefault.CoachingDetailItemView> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The field description string is what ButterKnife reports if the id is missing or the
        // view has a different type.
        view = (View) finder.findRequiredView(source, R.id.donut_progress, "field 'donutProgress'");
        target.donutProgress = (DonutProgress) finder.castView(view, R.id.donut_progress, "field 'donutProgress'");

        view = (View) finder.findRequiredView(source, R.id.locker_image_view, "field 'lockerImageView'");
        target.lockerImageView = (ImageView) finder.castView(view, R.id.locker_image_view, "field 'lockerImageView'");

        view = (View) finder.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'");
        target.iconImageView = (ImageView) finder.castView(view, R.id.icon_image_view, "field 'iconImageView'");

        view = (View) finder.findRequiredView(source, R.id.cell_background, "field 'cellBackground'");
        target.cellBackground = (LinearLayout) finder.castView(view, R.id.cell_background, "field 'cellBackground'");

        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the target's references to the views; nothing else is reset.
        target.donutProgress = null;
        target.lockerImageView = null;
        target.iconImageView = null;
        target.cellBackground = null;
        target.title = null;
    }

}
