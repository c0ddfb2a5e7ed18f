/*
 * Intro page with a title, a separator line and a caption, animated by how far the page has
 * entered or left the screen. init reads the vertical travel distance. configure pulls the title
 * and caption strings from the page map and styles both labels through ConfigurationManager. The
 * two animate methods map a progress value to alpha, translation and separator scale.
 */
package com.cylelix.lom.introduction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cylelix.framework.utils.StringUtils;
import com.cylelix.framework.utils.ValuesUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.Map;

public class IntroductionPageCenteredTitleView extends IntroductionPageView {
    private static final String CAPTION_KEY = "caption";
    private static final String TITLE_KEY = "title";

    /**
     * Vertical travel in pixels, read from a dimension in init; the title moves by this much and
     * the separator by half of it.
     */
    private float LABELS_Y_MOVE;

    protected String title;
    protected String caption;

    @Bind(R.id.title) TextView titleTextView;
    @Bind(R.id.separator) View separatorView;
    @Bind(R.id.subtitle) TextView subtitleView;

    /**
     * Cached reference width for the separator; -1 until first measured from the subtitle.
     */
    private int defaultSeparatorWidth = -1;

    public IntroductionPageCenteredTitleView(Context context) {
        super(context);
    }

    public IntroductionPageCenteredTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntroductionPageCenteredTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        LABELS_Y_MOVE = context.getResources().getDimensionPixelSize(R.dimen.introduction_title_translation);
    }

    @Override
    public int getLayout() {
        return R.layout.view_introduction_page_centered_title;
    }

    @Override
    public void configure(Map<String, Object> configurationData) {
        super.configure(configurationData);
        this.title = ValuesUtils.stringFromObject(configurationData.get(TITLE_KEY));
        this.caption = ValuesUtils.stringFromObject(configurationData.get(CAPTION_KEY));


        ConfigurationManager configuration = ConfigurationManager.sharedInstance();
        // The title font is 1.5 times the "introduction" size, rounded up; a size of 15 gives 23.
        configuration.configureLabel(this.titleTextView,"introduction.title.text",(float) Math.ceil(configuration.applicationUIFontSizeForKey("introduction") * 1.5));
        this.title = StringUtils.stringByAddingNonBreakingSpaceCharacters(this.title);
        this.titleTextView.setTypeface(configuration.typefaceForKey(null));
        this.titleTextView.setText(this.title);

        configuration.configureLabel(this.subtitleView, "introduction.caption.text", (float) configuration.applicationUIFontSizeForKey("introduction"));
        this.caption = StringUtils.stringByAddingNonBreakingSpaceCharacters(this.caption);
        this.subtitleView.setTypeface(configuration.typefaceForKey(null));
        this.subtitleView.setText(this.caption);
        // Multiplies the line height by 1.1 and adds no fixed extra spacing.
        this.subtitleView.setLineSpacing(0, 1.1f);
    }

    @Override
    protected void animateViewEntered(float progress) {
        this.titleTextView.setAlpha(progress);
        this.subtitleView.setAlpha(progress);

        // Equals LABELS_Y_MOVE × (1 − progress). At progress 0 the title sits a full LABELS_Y_MOVE
        // above its place; at 1 it is in place.
        float titleMoveY = LABELS_Y_MOVE - progress / 0.5f * 0.5f * LABELS_Y_MOVE;
        this.titleTextView.setTranslationY(-titleMoveY);
        this.separatorView.setTranslationY(-titleMoveY / 2f);

        // Measured lazily on the first animation call, when the subtitle has a width, then cached;
        // -1 or 0 means not measured yet.
        if (defaultSeparatorWidth <= 0) {
            defaultSeparatorWidth = (int) Math.ceil(subtitleView.getWidth() * 0.8);
        }
        // The separator stays hidden until progress 0.6 and reaches full scale near 0.93. At 0.8
        // the factor is 0.6; the width cancels in the next line, so scaleX is 0.8 × 0.6 = 0.48.
        float newSeparatorWidth = (float) defaultSeparatorWidth * Math.min(Math.max((progress - 0.6f) * 3, 0), 1);
        // The guard avoids dividing by zero while the subtitle has no width yet.
        this.separatorView.setScaleX(defaultSeparatorWidth > 0 ? 0.8f * newSeparatorWidth / (float) defaultSeparatorWidth : 0f);
    }

    @Override
    protected void animateViewExited(float progress) {
        // The labels fade out over the first half of the exit: at progress 0.25 alpha is 0.5, and
        // from 0.5 on it is 0.
        this.titleTextView.setAlpha(Math.max((1 - progress * 2f), 0));
        this.subtitleView.setAlpha(Math.max((1 - progress * 2f), 0));

        // Works out to progress × LABELS_Y_MOVE, so the title rises by the full distance as the
        // page leaves.
        float titleMoveY = progress / 0.5f;
        titleMoveY *= 0.5f;
        titleMoveY *= LABELS_Y_MOVE;
        this.titleTextView.setTranslationY(-titleMoveY);
        this.separatorView.setTranslationY(-titleMoveY / 2f);

        if (defaultSeparatorWidth == -1) {
            defaultSeparatorWidth = (int) Math.ceil(subtitleView.getWidth() * 0.8);
        }
        // The separator shrinks within the first third of the exit. At 0.1 scaleX is 0.8 × 0.7 =
        // 0.56, and from 1/3 on it is 0.
        float newSeparatorWidth = (float) defaultSeparatorWidth * Math.max((1 - progress * 3f), 0);
        this.separatorView.setScaleX(0.8f * newSeparatorWidth / (float) defaultSeparatorWidth);

    }
}
