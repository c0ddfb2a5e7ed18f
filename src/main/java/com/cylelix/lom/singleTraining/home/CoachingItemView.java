/*
 * A home-screen card for one coaching, showing a title, a preview image and one indicator: a lock,
 * a progress donut or a picto. Every constructor runs init, which inflates the layout into this
 * view, binds the fields, registers the view as its own click listener and applies theme colors
 * and fonts once. configureWithCoaching is then called, possibly many times as the card is reused,
 * to fill in the coaching's data and choose the indicator. A click opens the coaching from the
 * latest configureWithCoaching call.
 */
package com.cylelix.lom.singleTraining.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.framework.utils.StringFileUtils;
import com.cylelix.lom.MainActivity;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.data.types.CoachingType;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.views.circleProgress.DonutProgress;

public class CoachingItemView extends LinearLayout implements View.OnClickListener {

    @Bind(R.id.root_layout)
    protected LinearLayout cell;

    @Bind(R.id.title_text_view)
    protected TextView titleTextView;

    @Bind(R.id.top_part_view)
    protected LinearLayout topPartView;

    @Bind(R.id.preview_image_view)
    protected ImageView imageView;

    @Bind(R.id.donut_progress)
    protected DonutProgress donutProgress;

    @Bind(R.id.locker_image_view)
    protected ImageView lockerImageView;

    @Bind(R.id.picto_image_view)
    protected ImageView pictoImageView;


    // value

    private Coaching coaching;


    public CoachingItemView(Context context) {
        super(context);
        init(context);
    }

    public CoachingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoachingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.item_vertical_fragment_single_training_home, this);
        // Binding must follow the inflate above, because the bound fields are looked up among the
        // children it adds.
        ButterKnife.bind(this);
        setOnClickListener(this);

        cell.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("cells.contentBackground"));

        // donut
        ConfigurationManager.sharedInstance().configureDonutProgressTheme(donutProgress);

        // title

        ConfigurationManager.sharedInstance().configureTextView(titleTextView, "cells.text", "cellTitle", "cells.text");
        titleTextView.setLineSpacing(1.0f, 1.0f);

        //tablet ui fix

        if (ConfigurationManager.isTablet() == true) {
            // On tablets the donut's label size is doubled, e.g. 20 becomes 40.
            donutProgress.setTextSize(donutProgress.getTextSize() * 2);
        }

        // locker

        lockerImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/home/picto_locker.png"));
    }

    public void configureWithCoaching(Coaching coaching) {

        this.coaching = coaching;

        titleTextView.setText(coaching.getTitle());
        AssetsManager.sharedInstance().setImageFromFile(coaching.getImage(), imageView, true, false);

        // Each branch leaves exactly one indicator visible: the lock for inaccessible coachings,
        // otherwise either the donut or the picto.
        if (coaching.isAccessible() == false) {
            lockerImageView.setVisibility(View.VISIBLE);
            pictoImageView.setVisibility(View.GONE);
            donutProgress.setVisibility(View.GONE);
        } else {
            lockerImageView.setVisibility(View.GONE);

            // The donut is used only for standard coachings without a picto; toolbox coachings and
            // any coaching with a picto take the else branch.
            if (coaching.coachingType() == CoachingType.Standard
                    && TextUtils.isEmpty(coaching.getPicto())) {
                coaching.getAvailableSequencesCount();
                coaching.getProgressSum();
                if (coaching.getAvailableSequencesCount() != 0) {
                    // Progress is the sum divided by the number of available sequences, e.g. 150
                    // over 3 sequences gives 50; a zero count sets 0 instead of dividing by zero.
                    donutProgress.setProgress(coaching.getProgressSum() / coaching.getAvailableSequencesCount());
                } else {
                    donutProgress.setProgress(0);
                }
                donutProgress.setVisibility(View.VISIBLE);
                pictoImageView.setVisibility(View.GONE);
            } else {
                if (coaching.coachingType() == CoachingType.Toolbox) {
                    pictoImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(coaching.getPicto()));
                } else if (coaching.isCompleted()) {
                    // The completed variant inserts "_completed" before the extension, e.g. parts
                    // "picto" and "png" give "picto_completed.png".
                    String fileName = StringFileUtils.fileWithoutExtension(coaching.getPicto()) + "_completed." + StringFileUtils.fileExtension(coaching.getPicto());
                    pictoImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(fileName));
                } else {
                    pictoImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(coaching.getPicto()));
                }

                donutProgress.setVisibility(View.GONE);
                pictoImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the coaching from the latest configureWithCoaching call, so it is null if the card
        // is clicked before being configured.
        MainActivity.showCoaching(getContext(), coaching);
    }
}
