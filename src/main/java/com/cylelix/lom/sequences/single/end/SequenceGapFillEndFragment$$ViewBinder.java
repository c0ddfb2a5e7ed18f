/*
 * Connects the gap-fill end fragment's five views to its fields and wires its back button. bind
 * finds each view by id, requires it to exist and casts it into the matching field. For the back
 * button it also installs a debouncing click listener that calls setBackButtonClic. unbind nulls
 * the five fields but leaves the listener on the view.
 */
package com.cylelix.lom.sequences.single.end;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cylelix.lom.R;

public class SequenceGapFillEndFragment$$ViewBinder<T extends SequenceGapFillEndFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.background_image_view, "field 'backgroundImageView'");
        target.backgroundImageView = finder.castView(view, R.id.background_image_view, "field 'backgroundImageView'");
        view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
        view = finder.findRequiredView(source, R.id.coaching_title_text_view, "field 'coachingTitleTextView'");
        target.coachingTitleTextView = finder.castView(view, R.id.coaching_title_text_view, "field 'coachingTitleTextView'");
        view = finder.findRequiredView(source, R.id.description_text_view, "field 'descriptionTextView'");
        target.descriptionTextView = finder.castView(view, R.id.description_text_view, "field 'descriptionTextView'");
        // The description names both the field and the method, so a missing back_button is
        // reported against both.
        view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'setBackButtonClic'");
        target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
        // The debouncing listener drops taps that arrive before the previous click has been
        // handled, so a quick double tap calls setBackButtonClic only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBackButtonClic();
            }
        });
    }

    @Override
    public void unbind(T target) {

        // Only the fields are cleared; the click listener set in bind is not removed.
        target.backgroundImageView = null;
        target.titleTextView = null;
        target.coachingTitleTextView = null;
        target.descriptionTextView = null;
        target.backButton = null;
    }
}
