/*
 * Draws one row with a profile's title and a rounded progress bar filled by a score. Each of the
 * three constructors goes through init, which inflates the item layout into this view, binds the
 * two fields and then styles them from the shared ConfigurationManager. configureWithProfileResult
 * fills in the data afterwards and can be called again to show a different profile and score in
 * the same view.
 */
package com.cylelix.lom.sequences.scroll.impl.end;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Profile;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

public class ProfilingResultItemView extends LinearLayout {

    @Bind(R.id.progress_bar)
    protected RoundCornerProgressBar progressBar;
    @Bind(R.id.title_text_view)
    protected TextView titleTextView;

    public ProfilingResultItemView(Context context) {
        super(context);
        init(context);
    }
    public ProfilingResultItemView(Context context,AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public ProfilingResultItemView(Context context,AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Binding has to follow inflate, because the fields are found among the children that inflate
     * has just attached; without that order the colour and text calls would hit null fields.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_profiling_result_item, this);
        ButterKnife.bind(this);

        ConfigurationManager configurationManager = ConfigurationManager.sharedInstance();
        progressBar.setProgressColor(configurationManager.colorForKey("sequence.profiling.profile.progress"));
        progressBar.setProgressBackgroundColor(configurationManager.colorForKey("sequence.profiling.profile.track"));
        configurationManager.configureTextView(titleTextView, "sequence.profiling.profile.text", "cellTitle", "sequence.profiling.profile.text");
    }

    /**
     * The bar's maximum is fixed at 1.0, so score is read on a 0 to 1 scale: a score of 0.75 fills
     * three quarters of the bar. The double is narrowed to float with no other change.
     */
    public void configureWithProfileResult(Profile profile, double score) {
        titleTextView.setText(profile.getTitle());
        progressBar.setMax(1.0f);
        progressBar.setProgress((float) score);
    }
}
