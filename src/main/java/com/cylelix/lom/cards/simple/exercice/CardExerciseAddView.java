/*
 * Inflates a small layout holding one action button into this LinearLayout and dresses that button
 * with an image from the app assets, a localized caption and a configured style. Both constructors
 * run init, so the button is ready as soon as the view exists, whether it is built in code or from
 * XML.
 */
package com.cylelix.lom.cards.simple.exercice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

public class CardExerciseAddView extends LinearLayout {
    @Bind(R.id.action_button) protected Button actionButton;

    private final static String BUTTON_EXERCISE_IMAGE_NAME = "ui/buttons/button_exercise.png";

    public CardExerciseAddView(Context context) {
        super(context);
        init();
    }

    public CardExerciseAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_card_exercise_add, this);
        // Binding must follow inflation, because actionButton is looked up among the children just
        // added; before it the field is null and the next lines could not use it.
        ButterKnife.bind(this);

        Drawable buttonExerciseImage = AssetsManager.sharedInstance().imageForFile(BUTTON_EXERCISE_IMAGE_NAME);
        // The image goes on the left side of the caption at its own intrinsic size, with no
        // drawables on the other three sides.
        actionButton.setCompoundDrawablesWithIntrinsicBounds(buttonExerciseImage, null, null, null);

        ConfigurationManager configurationManager = ConfigurationManager.sharedInstance();
        configurationManager.configureButton(actionButton, LocalizationManager.sharedInstance().localizedString("ExerciseCardViewController.done.caption"), "sequence.cards.button");
    }
}
