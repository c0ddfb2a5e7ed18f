/*
 * Shows a strip with a colored baseline and a continue button. The button's title, text style and
 * pressed/unpressed arrow icon come from the shared configuration and asset managers. Every
 * constructor inflates the layout into this frame and binds both child views, so configure can be
 * called any time after construction.
 */
package com.cylelix.lom.cards.special.situation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cylelix.lom.R;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.Locale;

public class CardSituationContinueView extends FrameLayout
{
    /**
     * Asset paths passed to AssetsManager for the arrow icon in its normal and pressed states.
     */
    private static final String NEXT_IMAGE_NAME = "ui/traininggame/next_button.png";
    private static final String NEXT_IMAGE_NAME_HIGHLIGHTED = "ui/traininggame/next_button_highlighted.png";

    @Bind(R.id.baseline) View baselineView;
    @Bind(R.id.continue_button) Button continueButton;

    // ==============================================
    // region Lifecycle

    public CardSituationContinueView(Context context)
    {
        super(context);
        init();
    }

    public CardSituationContinueView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CardSituationContinueView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void init()
    {
        // Inflating has to come before binding, because the bound fields are looked up inside the
        // inflated layout.
        inflate(getContext(), R.layout.view_card_situation_continue, this);
        ButterKnife.bind(this);
    }

    public void configure(String title)
    {
        ConfigurationManager configuration = ConfigurationManager.sharedInstance();

        baselineView.setBackgroundColor(configuration.colorForKey("sequence.baseline"));

        // The title is upper-cased with the device's default locale, and a null title throws here.
        continueButton.setText(title.toUpperCase(Locale.getDefault()));
        configuration.configureTextView(continueButton, "trainingGame.button.text", "buttonTitle", "trainingGame.button.text");

        StateListDrawable arrowDrawable = new StateListDrawable();
        Drawable defaultDrawable = AssetsManager.sharedInstance().imageForFile(NEXT_IMAGE_NAME);
        Drawable pressedDrawable = AssetsManager.sharedInstance().imageForFile(NEXT_IMAGE_NAME_HIGHLIGHTED);
        // The pressed state is added first because a StateListDrawable uses the first entry that
        // matches; WILD_CARD matches every state, so adding it first would keep the highlighted
        // image from ever showing.
        arrowDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        arrowDrawable.addState(StateSet.WILD_CARD, defaultDrawable);
        // Puts the arrow to the right of the text, at the drawable's own size.
        continueButton.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
    }

    // endregion
}
