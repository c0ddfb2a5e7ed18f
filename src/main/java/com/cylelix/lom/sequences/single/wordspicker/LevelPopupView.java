/*
 * Android popup shown before a level. Init inflates the layout into this frame, binds its views,
 * and colours and labels them from configuration keys. The caller fills in the caption with
 * configureLevelIntroduction, and tapping play reports the end of the introduction to the
 * registered listener.
 */
package com.cylelix.lom.sequences.single.wordspicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrora.markupparser.MarkupParser;
import com.galrora.markupparser.MarkupParserManager;
import com.cylelix.lom.R;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;
import com.cylelix.lom.utils.localization.LocalizationManager;

public class LevelPopupView extends FrameLayout {

    public LevelPopupView(Context context) {
        super(context);
        init(context);
    }

    public LevelPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Protected so the generated binder in the same package can assign them.
     */
    @Bind(R.id.popup_layout) protected View contentView;
    @Bind(R.id.level_text_view) protected TextView levelTextView;
    @Bind(R.id.play_button) protected Button playButton;

    /**
     * startSequence uses it without a null check, so it must be set before the play button can be
     * tapped.
     */
    private Listener listener;
    private MarkupParser parser;

    public void init(Context context)
    {
        // Inflation must come before bind, because bind requires the three ids to exist in this
        // view's hierarchy.
        inflate(context, R.layout.view_level_popup, this);
        ButterKnife.bind(this);

        ConfigurationManager configuration = ConfigurationManager.sharedInstance();
        // Kept for configureLevelIntroduction, which renders captions through it.
        parser = MarkupParserManager.sharedParser();

        contentView.setBackgroundColor(configuration.colorForKey("game.wordsPicker.status.background"));
        configuration.configureButton(playButton, LocalizationManager.sharedInstance().localizedString("globals.play"), "game.wordsPicker.level.button");

        configuration.configureTextView(levelTextView,"game.wordsPicker.level.text", "body", "game.wordsPicker.level.text");
    }

    public void configureLevelIntroduction(String caption)
    {
        // Relies on init having stored the parser; both constructors run init.
        ConfigurationManager.sharedInstance().configureTextViewWithParser(levelTextView, caption, parser);
    }

    @OnClick(R.id.play_button) protected void startSequence()
    {
        listener.sequenceLevelIntroductionCompleted(this);
    }

    public interface Listener
    {
        void sequenceLevelIntroductionCompleted(LevelPopupView view);
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
