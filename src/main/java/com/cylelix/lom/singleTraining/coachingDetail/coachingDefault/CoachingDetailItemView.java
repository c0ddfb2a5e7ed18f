/*
 * Row view for one Sequence, showing a title plus a lock image, a picto icon or a donut with
 * viewed-card progress. The single-Context constructor inflates the layout, binds the fields
 * through ButterKnife and applies colours and fonts from ConfigurationManager.
 * configureWithSequence then chooses which of the three indicators is visible for each sequence it
 * receives.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingDefault;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.framework.utils.StringFileUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.views.circleProgress.DonutProgress;

public class CoachingDetailItemView extends LinearLayout {

    @Bind(R.id.donut_progress)
    DonutProgress donutProgress;
    @Bind(R.id.locker_image_view)
    ImageView lockerImageView;
    @Bind(R.id.icon_image_view)
    ImageView iconImageView;
    @Bind(R.id.cell_background)
    LinearLayout cellBackground;
    @Bind(R.id.title)
    TextView title;

    public CoachingDetailItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Unlike the single-Context constructor, this constructor and the next do not call init, so
     * the layout is not inflated and the bound fields stay null.
     */
    public CoachingDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoachingDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        // The layout must be inflated into this view before binding, because ButterKnife finds the
        // views by id among this view's children.
        inflate(context, R.layout.view_sequence_single_training_sequence_list, this);
        ButterKnife.bind(this);
        ConfigurationManager configuration = ConfigurationManager.sharedInstance();
        configuration.configureDonutProgressTheme(donutProgress);
        lockerImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/home/picto_locker.png"));
        cellBackground.setBackgroundColor(configuration.colorForKey("cells.contentBackground"));
        configuration.configureTextView(title, "cells.text", "cellTitle", "cells.text");
        // Doubles whatever text size the donut has at this point, which is after the theme has
        // been applied.
        if (ConfigurationManager.isTablet()) {
            donutProgress.setTextSize(donutProgress.getTextSize() * 2);
        }
    }

    public void configureWithSequence(Sequence sequence) {
        title.setText(sequence.getTitle());
        // A locked sequence shows only the lock image and hides both the icon and the donut,
        // whatever its picto or progress.
        if (!sequence.isAccessible()) {
            lockerImageView.setVisibility(VISIBLE);
            donutProgress.setVisibility(GONE);
            iconImageView.setVisibility(GONE);
        } else {
            lockerImageView.setVisibility(GONE);
            // A non-empty picto takes precedence over the donut.
            if (!TextUtils.isEmpty(sequence.getPicto())) {
                if (sequence.isCompleted()) {
                    // A completed sequence loads a separate asset whose name inserts _completed
                    // between the picto's base name and its extension.
                    String completedPictoName = StringFileUtils.fileWithoutExtension(sequence.getPicto()) + "_completed." + StringFileUtils.fileExtension(sequence.getPicto());
                    iconImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(completedPictoName));
                } else {
                    iconImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(sequence.getPicto()));
                }
                donutProgress.setVisibility(GONE);
                iconImageView.setVisibility(VISIBLE);
            } else {
                iconImageView.setVisibility(GONE);
                donutProgress.setVisibility(VISIBLE);
                if (sequence.getCardsCount() > 0) {
                    // The float cast avoids integer division; for example, 3 viewed of 8 cards
                    // gives 0.375 × 100 = 37.5, which rounds to 38.
                    int progress = Math.round(((float) sequence.getViewedCardsCount()) / sequence.getCardsCount() * 100);
                    donutProgress.setProgress(progress);
                } else {
                    // A sequence with zero or fewer cards shows as 100 percent, which also avoids
                    // a division by zero.
                    donutProgress.setProgress(100);
                }
            }
        }
    }
}
