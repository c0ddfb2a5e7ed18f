/*
 * Supplies the rows of the training path list, one per remaining Step, loaded and sorted once when
 * the adapter is built. For a freshly inflated row, getView applies the fixed styling once; for
 * every row it sets the title, chooses between a locker icon and a coaching image, and writes a
 * date label with its own look for today. The row views are adapter fields rebound on each getView
 * call, so they refer only to the row being filled. dateValueForStep turns a step date into a
 * relative word or a formatted date, upper-cased.
 */
package com.cylelix.lom.dashboard.trainingPath;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.framework.utils.DateUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.model.RootObject;
import com.cylelix.lom.data.model.impl.SequenceToolbox;
import com.cylelix.lom.data.model.impl.Step;
import com.cylelix.lom.data.types.StepType;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 *
 * Adapter listing the remaining steps of the training path
 *
 */
public class TrainingPathFragmentAdapter extends ArrayAdapter<RootObject> {


    /**
     * These fields are shared by all rows and reassigned by ButterKnife.bind in getView, so they
     * are meaningful only during that call.
     */
    @Bind(R.id.date_text_view)
    protected TextView dateTextView;
    @Bind(R.id.coaching_title)
    protected TextView coachingTitleTextView;
    @Bind(R.id.coaching_image)
    protected ImageView coachingImageView;
    @Bind(R.id.locker_image)
    protected ImageView lockerImageView;
    @Bind(R.id.coaching_background)
    protected LinearLayout coachingBackground;
    @Bind(R.id.cell_background)
    protected LinearLayout cellBackground;
    private LayoutInflater mLayoutInflater;
    /**
     * Fetched lazily on the first getView and reused for all later rows.
     */
    protected ConfigurationManager configuration;

    public TrainingPathFragmentAdapter(Context context) {
        super(context, R.layout.fragment_training_path_fragment_adapter);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Steps are added in the order sortStepsList leaves them, which becomes the list order;
        // getItem later casts items back to Step.
        List<Step> steps = Step.remainingStepsRequest();
        Step.sortStepsList(steps);
        for (Step step : steps) {
            add(step);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(configuration == null)
            configuration = ConfigurationManager.sharedInstance();

        View rowView;
        // Colors, the locker image and the title style do not depend on the step, so they are
        // applied only when a row is first inflated, and a recycled row keeps them.
        if (convertView == null) {
            rowView = mLayoutInflater.inflate(R.layout.fragment_training_path_fragment_adapter, parent, false);
            ButterKnife.bind(this, rowView);
            cellBackground.setBackgroundColor(configuration.colorForKey("trainingPath.contentBorder"));
            coachingBackground.setBackgroundColor(configuration.colorForKey("trainingPath.contentBackground"));
            coachingImageView.setBackgroundColor(configuration.colorForKey("trainingPath.contentBorder"));
            lockerImageView.setBackgroundColor(configuration.colorForKey("trainingPath.contentBorder"));
            lockerImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile("ui/dashboard/picto_locker.png"));
            configuration.configureTextView(coachingTitleTextView, "trainingPath.step.text", "cellTitle", "trainingPath.step.text");

        } else {
            rowView = convertView;
            // Rebinding points the shared fields at this recycled row's views before they are
            // filled below.
            ButterKnife.bind(this, rowView);
        }

        Step step = (Step)getItem(position);
        // The title falls back to an empty string when there is no sequence, so a recycled row
        // never keeps the previous step's title.
        coachingTitleTextView.setText(step.getSequence() != null ? step.getSequence().getTitle() : "");
        // A missing or inaccessible sequence shows the locker instead of the coaching image. Both
        // branches set both visibilities, so a recycled row cannot keep the other state.
        if(step.getSequence() == null || !step.getSequence().isAccessible() ){
            lockerImageView.setVisibility(View.VISIBLE);
            coachingImageView.setVisibility(View.GONE);
        }else{
            if(step.stepType() == StepType.Exercise){
                // Exercise steps take their image from the coaching of the sequence's toolbox
                // category; the cast requires an exercise's sequence to be a SequenceToolbox.
                AssetsManager.sharedInstance().setImageFromFile(((SequenceToolbox)step.getSequence()).getToolboxCategory().getCoaching().getImage(), coachingImageView, true, false);
                // Exercise titles get a localized prefix, which overwrites the plain title set
                // above.
                coachingTitleTextView.setText(LocalizationManager.sharedInstance().localizedString("TrainingPathViewController.exercice.prefix") + step.getSequence().getTitle());

            }else if( step.getSequence().getCoaching() != null){
                AssetsManager.sharedInstance().setImageFromFile(step.getSequence().getCoaching().getImage(), coachingImageView, true, false);
            }else{
                // Clearing the drawable keeps a recycled row from showing the previous step's
                // image.
                coachingImageView.setImageDrawable(null);
            }
            coachingImageView.setVisibility(View.VISIBLE);
            lockerImageView.setVisibility(View.GONE);
        }
        dateTextView.setText(dateValueForStep(step));

        // Today's date gets its own background and text style, and every other date gets the
        // default pair, so each call resets whatever a recycled row had.
        if (DateUtils.isToday(step.getDate())) {
            dateTextView.setBackgroundColor(ConfigurationManager.sharedInstance().colorForKey("trainingPath.date.today.background"));
            configuration.configureTextView(dateTextView, "trainingPath.date.today.text", "body", "trainingPath.date.today.text");

        } else {
            dateTextView.setBackgroundColor(configuration.colorForKey("trainingPath.date.default.background"));
            configuration.configureTextView(dateTextView, "trainingPath.date.default.text", "body", "trainingPath.date.default.text");

        }
        return rowView;        
    }


    /**
     * get the Text of date depending on the format
     * @param step current step
     * @return String
     */
    private String dateValueForStep(Step step){
        String date;
        // The relative checks are tried in the order today, tomorrow, yesterday, so only dates
        // outside that three-day window reach the formatter.
        if (DateUtils.isToday(step.getDate()))
            date = LocalizationManager.sharedInstance().localizedString("globals.date.today");
        else if (DateUtils.isTomorrow(step.getDate()))
            date = LocalizationManager.sharedInstance().localizedString("globals.date.tomorrow");
        else if (DateUtils.isYesterday(step.getDate()))
            date = LocalizationManager.sharedInstance().localizedString("globals.date.yesterday");
        else {
            // Other dates use a localized pattern interpreted with the device's default locale.
            SimpleDateFormat dateFormatter = new SimpleDateFormat(LocalizationManager.sharedInstance().localizedString("TrainingPathViewControllerCell.date.format"), Locale.getDefault());
            date = dateFormatter.format(step.getDate());
        }
        // Every label, relative or formatted, is upper-cased using the default locale.
        return date.toUpperCase();
    }
}
