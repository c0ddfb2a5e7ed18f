/*
 * Shows a coaching's description as markup-parsed text on a rounded, coloured card. newInstance
 * puts only the coaching uid in the arguments, and onCreate looks the coaching up again from that
 * uid. onCreateView inflates and binds the views, onViewCreated builds the background and sets the
 * text, and onDestroyView unbinds. onViewCreated reads coaching, so it needs onCreate to have
 * found it through the arguments.
 */
package com.cylelix.lom.singleTraining.coachingDetail.coachingDefault;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.lom.R;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Coaching;
import com.cylelix.lom.utils.Utils;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.configurationManager.ParsersConfigurator;

/**
 * Second page of a standard coaching: its description (the coaching objectives), parsed for
 * markup, on a rounded background.
 */
public class CoachingDetailDescriptionFragment extends Fragment {

    @Bind(R.id.content_layout)
    protected View contentLayout;

    @Bind(R.id.description_text_view)
    protected TextView descriptionTextView;

    private Coaching coaching;

    /**
     * Only the uid goes into the bundle, so the fragment can be rebuilt from its arguments when
     * the system recreates it.
     */
    public static CoachingDetailDescriptionFragment newInstance(Coaching coachingInput) {
        Bundle arguments = new Bundle();
        arguments.putString("id", coachingInput.getUid());
        CoachingDetailDescriptionFragment fragment = new CoachingDetailDescriptionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The cast assumes the "Coaching" lookup returns a Coaching; coaching is set only
            // here.
            coaching = (Coaching) EntitiesFactory.entityForUID("Coaching", arguments.getString("id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_coaching_detail_description, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConfigurationManager configuration = ConfigurationManager.sharedInstance();

        // The configured radius is in dp.
        GradientDrawable background = new GradientDrawable();
        // The background colour and the corner radius both come from the configuration, so each
        // view creation makes a fresh drawable.
        background.setColor(configuration.colorForKey("coaching.objectives.background"));
        background.setCornerRadius(Utils.dpToPixel(getActivity(), configuration.integerForKey("coaching.objectives.background.radius")));
        contentLayout.setBackgroundDrawable(background);

        // The objectives parser carries the "coaching.objectives.text" colour.
        configuration.configureTextViewWithParser(descriptionTextView, coaching.getCoachingDescription(),
                MarkupParserManager.registeredMarkupParser(ParsersConfigurator.COACHING_OBJECTIVES_PARSER_KEY));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound views; the next onCreateView binds new ones.
        ButterKnife.unbind(this);
    }
}
