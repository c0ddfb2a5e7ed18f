/*
 * Builds the learner progress screen: a title, a ten-segment studiousness bar and a donut chart of
 * viewed cards, all colored and styled from ConfigurationManager keys and labeled through
 * LocalizationManager. onCreateView inflates and binds the views, caches the configuration
 * manager, and sets the background and title; onViewCreated then fills the bars and the donut from
 * the current user's learner. The order matters because configureStudiness and configureProgress
 * read the cached configuration and the bound views set during onCreateView.
 */
package com.cylelix.lom.dashboard.progress;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Learner;
import com.cylelix.lom.data.model.impl.User;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;
import com.cylelix.lom.utils.progressGradientColor.ProgressGradientColor;
import com.cylelix.lom.views.circleProgress.DonutProgress;
import com.cylelix.lom.views.circleProgress.DonutProgressTheme;

import java.util.Arrays;
import java.util.List;

public class ProgressFragment extends Fragment {

    public static final String ProgressFragment_DASHBOARD_KEY = "progress";

    @Bind(R.id.title_text_view) protected TextView titleTextView;
    @Bind(R.id.studiness_text_view) protected TextView studinessTextView;
    @Bind(R.id.progress_text_view) protected TextView progressTextView;

    @Bind(R.id.donut_progress) protected DonutProgress donutProgress;

    @Bind(R.id.dashboard_studiness_bar_1) protected View studinessBar1;
    @Bind(R.id.dashboard_studiness_bar_2) protected View studinessBar2;
    @Bind(R.id.dashboard_studiness_bar_3) protected View studinessBar3;
    @Bind(R.id.dashboard_studiness_bar_4) protected View studinessBar4;
    @Bind(R.id.dashboard_studiness_bar_5) protected View studinessBar5;
    @Bind(R.id.dashboard_studiness_bar_6) protected View studinessBar6;
    @Bind(R.id.dashboard_studiness_bar_7) protected View studinessBar7;
    @Bind(R.id.dashboard_studiness_bar_8) protected View studinessBar8;
    @Bind(R.id.dashboard_studiness_bar_9) protected View studinessBar9;
    @Bind(R.id.dashboard_studiness_bar_10) protected View studinessBar10;


    /**
     * Assigned in onCreateView and read by both configure methods, so it is null until the view
     * has been created.
     */
    private ConfigurationManager configuration;

    public static ProgressFragment newInstance()
    {
        return new ProgressFragment();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        ButterKnife.bind(this, view);

        configuration = ConfigurationManager.sharedInstance();
        view.setBackgroundColor(configuration.colorForKey("progress.background"));

        titleTextView.setText(LocalizationManager.sharedInstance().localizedString("ProgressViewController.title"));
        configuration.configureTextView(titleTextView, "progress.title.text", "dashboardTitle",
                "progress.title.text");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        configureStudiness();
        configureProgress();
    }

    private void configureStudiness()
    {
        // Studiousness is treated as a fraction, where 1.0 or more fills all ten bars.
        double studinessValue = User.currentUser().getLearner().getStudiousness();
        List<View> studinessBars = Arrays.asList(studinessBar1, studinessBar2, studinessBar3, studinessBar4,
                studinessBar5, studinessBar6, studinessBar7, studinessBar8, studinessBar9, studinessBar10);
        for (int i = 0; i < studinessBars.size(); i++) {
            // Segments below floor(10 × value) get the gradient color for that value and the rest
            // get the border color; for 0.37, floor(3.7) = 3 fills bars 1 to 3 and leaves 4 to 10
            // in the border color, and anything under 0.1 fills none.
            if (i < Math.floor(10 * studinessValue)) {
                studinessBars.get(i).setBackgroundColor(ProgressGradientColor.sharedInstance()
                        .colorForProgress(studinessValue));
            }
            else {
                studinessBars.get(i).setBackgroundColor(configuration.colorForKey("progress.progression.border"));
            }
        }

        configuration.configureTextView(studinessTextView, "progress.statistic.text", "body",
                "progress.statistic.text");
        studinessTextView.setText(LocalizationManager.sharedInstance().localizedString(
                "ProgressViewController.studiousness.title"));
    }

    private void configureProgress()
    {
        // The unfinished ring shares the bars' border color, while the finished ring and the
        // center text share the content color over a transparent center.
        DonutProgressTheme theme = new DonutProgressTheme();

        theme.setUnfinishedStrokeColor(configuration.colorForKey("progress.progression.border"));
        theme.setFinishedStrokeColor(configuration.colorForKey("progress.progression.content"));
        theme.setInnerBackgroundColor(Color.TRANSPARENT);
        theme.setTextColor(configuration.colorForKey("progress.progression.content"));
        donutProgress.setTheme(theme);
        // Tablets get the donut's current text size doubled, on top of whatever size the layout
        // set.
        if(ConfigurationManager.isTablet()){
            donutProgress.setTextSize(donutProgress.getTextSize() * 2);
        }

        configuration.configureTextView(progressTextView, "progress.statistic.text", "body", "progress.statistic.text");
        progressTextView.setText(LocalizationManager.sharedInstance().localizedString(
                "ProgressViewController.progress.title"));
        Learner learner = User.currentUser().getLearner();
        // Percent viewed, truncated toward zero: 45 of 120 cards gives 37.5 and then 37. With a
        // total of zero, the double division yields NaN for zero viewed cards, which casts to 0,
        // or Infinity otherwise, which casts to Integer.MAX_VALUE.
        int progress = (int)((double)learner.getTotalViewedCards() / (double)learner.getTotalCardsCount() * 100);
        donutProgress.setProgress(progress);
    }

}
