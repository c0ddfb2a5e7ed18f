/*
 * Shows the last introduction page, which has a continue button. The parent's init inflates the
 * layout, then this class reads the button's bottom gap. During configure the button is styled
 * with a localized start label. As the page scrolls in, the button slides up from below. A click
 * casts the view's context to IntroductionActivity and calls goToHome, so this view only works
 * inside that activity.
 */
package com.cylelix.lom.introduction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylelix.lom.R;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.Map;

public class IntroductionPageFinalView extends IntroductionPageView {


    @Bind(R.id.continue_button) Button continueButton;
    private static int BUTTON_BOTTOM_GAP;


    public IntroductionPageFinalView(Context context) {
        super(context);
    }

    public IntroductionPageFinalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntroductionPageFinalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        // Everything extending IntroductionPageFinalView must have the followings in its layout
        // - A Button with id R.id.continue_button
        // - Some elements that will animate once on view entered (override "animateViewEntered")

        super.init(context);
        // The field is static, so every instance writes the same dimension here. Only
        // animateViewEntered reads it.
        BUTTON_BOTTOM_GAP = getResources().getDimensionPixelSize(R.dimen.introduction_continue_button_gap);
    }


    // IntroductionPageView

    @Override
    public int getLayout() {
        return R.layout.view_introduction_page_final;
    }

    @Override
    public void configure(Map<String, Object> configurationData) {
        super.configure(configurationData);
        ConfigurationManager configurationManager = ConfigurationManager.sharedInstance();
        configurationManager.configureButton(continueButton,
                LocalizationManager.sharedInstance().localizedString("globals.start"),
                "introduction.button");
    }


    // Animations

    @Override
    protected void animateViewEntered(float positionOffset) {
        float buttonHeight = continueButton.getHeight();
        // At offset 0 the button sits one full height lower than its layout position, and at
        // offset 1 it is raised by the gap. For example, with height 100 and gap 20, offsets 0,
        // 0.5 and 1 give translations of 100, 40 and -20.
        continueButton.setTranslationY(buttonHeight - (BUTTON_BOTTOM_GAP + buttonHeight) * positionOffset);
    }

    @Override
    protected void animateViewExited(float positionOffset) {
        // Nothing
    }


    // Actions

    @OnClick(R.id.continue_button)
    public void onContinueClick() {
        ((IntroductionActivity) getContext()).goToHome();
    }

}
