/*
 * A banner row: a colored panel holding a title, laid out according to the configured title style.
 * finalizeConfiguration applies the themed text settings and the text gravity for that style.
 * configureWithBlockAndBackgroundColor fills the row background, panel color and text, sets the
 * panel's bottom margin from the block's gap, and sets its side margins, width and gravity from
 * the style. Both methods read "sequence.cards.title.style" from ConfigurationManager, so every
 * banner in a list gets the same alignment.
 */
package com.cylelix.lom.blocksList.blocks;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cylelix.lom.R;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.types.BannerType;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

public class BlockListFragmentBannerItem extends BlockListFragmentItem {

    ///////////////////////////////////////////////////////
    // region Constructor
    ///////////////////////////////////////////////////////

    public BlockListFragmentBannerItem(Context context) {
        super(context);
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Properties
    ///////////////////////////////////////////////////////

    @Bind(R.id.title_text_view)
    protected TextView titleTextView;

    @Bind(R.id.banner_view)
    protected LinearLayout bannerView;

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////
    // region Configuration
    ///////////////////////////////////////////////////////

    @Override
    public void finalizeConfiguration() {
        super.finalizeConfiguration();

        ConfigurationManager configurationManager = ConfigurationManager.sharedInstance();

        configurationManager.configureTextView(titleTextView,"sequence.cards.title.text", "bannerTitle", "sequence.cards.title.text");

        BannerType bannerType = BannerType.bannerTypeFromString(ConfigurationManager.sharedInstance().stringForKey("sequence.cards.title.style"));

        // Full span also centers the text, because the panel then covers the whole width. A value
        // without a case here keeps the gravity it already has.
        switch (bannerType)
        {
            case AlignmentCenter:
                titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                break;

            case AlignmentLeft:
                titleTextView.setGravity(Gravity.LEFT);
                break;

            case AlignmentRight:
                titleTextView.setGravity(Gravity.RIGHT);
                break;

            case AlignmentFullSpan:
                titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    @Override
    public void configureWithBlockAndBackgroundColor(BlockInterface block, @ColorInt int backgroundColor)
    {
        // The row background takes the sequence color while the panel inside takes the block's own
        // color.
        setBackgroundColor(backgroundColor);

        bannerView.setBackgroundColor(block.backgroundColor());
        titleTextView.setText(block.getText());

        titleTextView.setLineSpacing(block.getParser().getLineSpacing(), 1.0f);

        // The cast expects the panel's parent to supply margin layout params. Calling
        // setLayoutParams afterwards makes the new margin take effect in layout.
        LinearLayout.MarginLayoutParams layoutParams = (LinearLayout.MarginLayoutParams)bannerView.getLayoutParams();
        // A positive gap sets the space below the panel, minus the label's inner vertical margin;
        // for example, gap 40 with a 12px margin gives bottomMargin 28. A gap of zero or less
        // falls back to the standard inner margin.
        if (block.getGap() > 0) {
            layoutParams.bottomMargin = (int)(block.getGap() - getResources().getDimension(R.dimen.banner_label_inner_vertical_margin));
        }
        else {
            layoutParams.bottomMargin = (int)getResources().getDimension(R.dimen.banner_block_inner_margin);
        }
        bannerView.setLayoutParams(layoutParams);

        BannerType bannerType = BannerType.bannerTypeFromString(ConfigurationManager.sharedInstance().stringForKey("sequence.cards.title.style"));
        // getLayoutParams returns the instance set just above, and each case passes
        // params.bottomMargin back in, so the bottom margin chosen from the gap survives.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerView.getLayoutParams();

        // Each aligned style wraps the panel around its text and keeps an inner margin on the
        // sides away from the edge it aligns to: left gets a right margin, right a left margin,
        // center both. Full span drops the side margins and matches the parent width. The top
        // margin is kept in every case.
        switch (bannerType)
        {
            case AlignmentLeft:
            {
                params.setMargins(0, params.topMargin, (int) getResources().getDimension(R.dimen.banner_block_inner_margin), params.bottomMargin);
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.LEFT;
            }
            break;

            case AlignmentCenter:
            {
                params.setMargins((int) getResources().getDimension(R.dimen.banner_block_inner_margin), params.topMargin, (int) getResources().getDimension(R.dimen.banner_block_inner_margin), params.bottomMargin);
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER_HORIZONTAL;
            }
            break;

            case AlignmentRight:
            {
                params.setMargins((int) getResources().getDimension(R.dimen.banner_block_inner_margin), params.topMargin, 0, params.bottomMargin);
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.RIGHT;
            }
            break;

            case AlignmentFullSpan:
            {
                params.setMargins(0, params.topMargin, 0, params.bottomMargin);
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER_HORIZONTAL;
            }
            break;
        }

        bannerView.setLayoutParams(params);
    }

    ///////////////////////////////////////////////////////
    // endregion
    ///////////////////////////////////////////////////////

}
